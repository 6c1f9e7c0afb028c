// Stand-in for B4A's core runtime: the keywords generated code calls (Common.*).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final TypefaceWrapper Typeface = null;
    public static final Bit Bit = null;

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Only a Class is accepted; B4A also takes an Intent or the module's name as a string, which
     * throw ClassCastException here.
     */
    public static void StartActivity(BA ba, Object activity) {
        Intent intent = new Intent(ba.context, (Class<?>) activity);
        if (!(ba.context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(intent);
    }

    /** Calls the sub of an activity after the current event, or when that activity resumes if it is paused. */
    public static void CallSubDelayed2(BA mine, final Object component, final String sub, final Object argument) {
        // This never starts a target activity that is not running, unlike B4A; the call only goes
        // through the target's processBA.
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    final BA target = (BA) ((Class<?>) component).getField("processBA").get(null);
                    target.runWhenResumed(new Runnable() {
                        public void run() {
                            target.raiseEvent(null, sub, argument);
                        }
                    });
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** Resumes rs with {result} once the waited resumable sub has returned, also when it already has. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        // The event name is ignored, and senderFilter must wrap a resumable sub; B4A's Wait For
        // can wait on any named event.
        BA.ResumableSub waited = ((ResumableSubWrapper) senderFilter).getObject();
        waited.setWaiter(rs, ba);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object result) {
        rs.complete(result);
    }
}
