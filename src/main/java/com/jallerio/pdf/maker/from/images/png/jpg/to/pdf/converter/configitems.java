/*
 * Drives a settings-style menu shown in a RecyclerView, with one row per _settingsitem record held
 * in _data. _initialize must run first: it sets up the BA context, which resets the fields through
 * class_globals, then fills _data and initializes the adapter under the event name "Amir". That
 * name ties the adapter's callbacks to the _amir_ methods. The adapter builds each row's three
 * labels once in _amir_oncreateviewholder, then refills them for each position in
 * _amir_onbindviewholder. A click is passed on to Main by position, so positions always index
 * _data.
 */
package com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class configitems extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one table of subs, loaded from whichever instance is
     * initialized first.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is only created on the first call, so calling _initialize again reuses
        // it.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.configitems");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, so each _initialize call replaces _data and _madapter
        // with new objects.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", configitems.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One menu row. Initialize() resets it to an empty title and subtitle, a zero icon char and colour
 * 0.
 */
public static class _settingsitem{
public boolean IsInitialized;
public char Icon;
public int IconColor;
public String Title;
public String Subtitle;
public void Initialize() {
IsInitialized = true;
Icon = (char) 0;
IconColor = 0;
Title = "";
Subtitle = "";
}
@Override
 public String toString() {
     return BA.TypeToString(this, false);
 }}
public anywheresoftware.b4a.objects.collections.List _data = null;
public com.aghajari.rv.Amir_RVAdapter _madapter = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _mview = null;
public b4a.example.dateutils _dateutils = null;
public com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.main _main = null;
public com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.starter _starter = null;
public com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.act_detailpageimage _act_detailpageimage = null;
public com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.act_pdfpageadd _act_pdfpageadd = null;
public com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.xuiviewsutils _xuiviewsutils = null;
public com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.httputils2service _httputils2service = null;
public String  _amir_onbindviewholder (anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.configitems._settingsitem _item = null;
anywheresoftware.b4a.objects.LabelWrapper _lblicon = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsubtitle = null;
// The adapter asks for positions up to _amir_getitemcount minus one, which is _data's size, so the
// index stays inside the list.
_item = (com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.configitems._settingsitem)(_getitems().Get(_position));
 //child views in the order added by _amir_oncreateviewholder: icon, title, subtitle
_lblicon = new anywheresoftware.b4a.objects.LabelWrapper();
_lblicon = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_holder.GetView((int)(0)).getObject())));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_holder.GetView((int)(1)).getObject())));
_lblsubtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsubtitle = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_holder.GetView((int)(2)).getObject())));
// The label uses the Material Icons typeface set at creation, so this single char picks the icon
// glyph rather than a letter.
_lblicon.setText(BA.ObjectToCharSequence(_item.Icon));
_lblicon.setTextColor(_item.IconColor);
_lbltitle.setText(BA.ObjectToCharSequence(_item.Title));
// Bind time sets White here, overriding the Black set at creation. The subtitle's LightGray
// likewise overrides Gray, so bind colours are the ones shown.
_lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblsubtitle.setText(BA.ObjectToCharSequence(_item.Subtitle));
_lblsubtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// Keeps each row at 67dip, the same height as the icon column.
_holder.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(67)));
return "";
}
public int  _amir_getitemcount () throws Exception{
return _getitems().getSize();
}
public String  _amir_oncreateviewholder (anywheresoftware.b4a.objects.PanelWrapper _panel,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblicon = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsubtitle = null;
_lblicon = new anywheresoftware.b4a.objects.LabelWrapper();
_lblicon.Initialize(ba,"");
// The icon fills a 76dip-wide column on the left, from the top to the full 67dip row height.
_panel.AddView((android.view.View)(_lblicon.getObject()),(int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(76)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(67)));
_lblicon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_lblicon.setTextSize((float)(30));
_lblicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(ba,"");
// The title starts after the 76dip icon column and is 100%x minus 94dip wide, which leaves 18dip
// at the right. On a 360dip-wide screen it is 266dip wide, spanning 14dip to 36dip vertically.
_panel.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(76)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(14)),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(94))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(22)));
_lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbltitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbltitle.setEllipsize("END");
_lbltitle.setTextSize((float)(15));
_lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Gilroy-Light.ttf"),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblsubtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsubtitle.Initialize(ba,"");
// Starts at 36dip, right where the title ends, and runs to 54dip inside the 67dip row.
_panel.AddView((android.view.View)(_lblsubtitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(76)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(36)),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(94))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(18)));
_lblsubtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lblsubtitle.setTextSize((float)(13));
_lblsubtitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Gilroy-Light.ttf"),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
_lblsubtitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblsubtitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lblsubtitle.setEllipsize("END");
return "";
}
public String  _amir_onitemclick (anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
 //hands the clicked position on to Main
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(_main.getObject()),"MenuSeting_Click",(Object)(_position));
return "";
}
public String  _class_globals() throws Exception{
// These are new, empty objects. _data only becomes usable once _initialize calls Initialize2 on
// it.
_data = new anywheresoftware.b4a.objects.collections.List();
_madapter = new com.aghajari.rv.Amir_RVAdapter();
_mview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
return "";
}
public com.aghajari.rv.Amir_RVAdapter  _getadapter() throws Exception{
return _madapter;
}
public anywheresoftware.b4a.objects.collections.List  _getitems() throws Exception{
return _data;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _itemslist) throws Exception{
innerInitialize(_ba);
// _data must be filled before the adapter starts, because the adapter's item count and bindings
// read from it.
_data.Initialize2(_itemslist);
// The event name "Amir" is why the callbacks here are named _amir_getitemcount,
// _amir_oncreateviewholder, and so on.
_madapter.Initialize(ba,"Amir",_madapter.LOOP_NEVER);
// Touch feedback: a dark gray ripple at 10% alpha that lasts 100 ms.
_madapter.Ripple().Color(anywheresoftware.b4a.keywords.Common.Colors.DarkGray).Alpha((float)(0.1)).Duration((int)(100)).Build();
return "";
}
/**
 * Only valid after _initialize, because it attaches the adapter that _initialize prepared.
 */
public String  _intorecyclerview(com.aghajari.rv.Amir_RecyclerView _mamirrv) throws Exception{
_mamirrv.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_getadapter().getObject()));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
