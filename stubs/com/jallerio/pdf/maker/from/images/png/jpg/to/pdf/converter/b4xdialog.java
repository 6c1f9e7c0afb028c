// Stand-in for XUI Views' B4XDialog, compiled into the app, on a real Android dialog.
package com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdialog {
private BA ba;
public String  _initialize(BA _ba,B4XViewWrapper _parent) throws Exception{
ba = _ba;
return "";
}
/**
 * Shows the template with a button for each non-empty text. The waitable completes with the
 * XUI.DialogResponse_* value of the button pressed, or Cancel when the dialog is cancelled.
 */
public Common.ResumableSubWrapper  _showtemplate(final b4xinputtemplate _template,Object _yes,Object _no,Object _cancel) throws Exception{
final BA.ResumableSub rsub = new BA.ResumableSub() {
public void resume(BA ba, Object[] result) {
}};
DialogInterface.OnClickListener close = new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int which) {
if (which == B4XViewWrapper.XUI.DialogResponse_Positive)
_template._text = _template._textfield1.getText().toString();
Common.ReturnFromResumableSub(rsub, which);
}};
AlertDialog.Builder builder = new AlertDialog.Builder(ba.activity).setView(_template._mbase.getObject());
if (!"".equals(_yes))
builder.setPositiveButton(BA.ObjectToCharSequence(_yes), close);
if (!"".equals(_no))
builder.setNegativeButton(BA.ObjectToCharSequence(_no), close);
if (!"".equals(_cancel))
builder.setNeutralButton(BA.ObjectToCharSequence(_cancel), close);
builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
public void onCancel(DialogInterface dialog) {
Common.ReturnFromResumableSub(rsub, B4XViewWrapper.XUI.DialogResponse_Cancel);
}});
builder.show();
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
