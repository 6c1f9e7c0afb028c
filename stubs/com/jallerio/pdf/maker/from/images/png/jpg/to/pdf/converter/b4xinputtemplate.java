// Stand-in for XUI Views' B4XInputTemplate, compiled into the app: a title label over a text field,
// shown by b4xdialog. _text is what was typed when OK closed the dialog.
package com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter;

import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class b4xinputtemplate {
public PanelWrapper _mbase = null;
public LabelWrapper _lbltitle = null;
public EditText _textfield1 = null;
public String _text = "";
public String  _initialize(BA _ba) throws Exception{
_mbase = new PanelWrapper();
_mbase.Initialize(_ba,"");
_lbltitle = new LabelWrapper();
_lbltitle.Initialize(_ba,"");
_mbase.AddView(_lbltitle.getObject(),Common.DipToCurrent(16),Common.DipToCurrent(8),Common.DipToCurrent(280),Common.DipToCurrent(40));
_textfield1 = new EditText(_ba.context);
_textfield1.setSingleLine(true);
_mbase.AddView(_textfield1,Common.DipToCurrent(16),Common.DipToCurrent(48),Common.DipToCurrent(280),Common.DipToCurrent(50));
return "";
}
}
