// Stand-in for B4A's XUI library: a cross-platform view, and XUI's dialog results.
package anywheresoftware.b4a.objects;

import android.content.DialogInterface;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    public static class XUI {
        public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE,
                DialogResponse_Negative = DialogInterface.BUTTON_NEGATIVE, DialogResponse_Cancel = DialogInterface.BUTTON_NEUTRAL;
    }
}
