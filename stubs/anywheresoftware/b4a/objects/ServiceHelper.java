// Stand-in for B4A's core runtime: the starter service helper. This project has no starter
// service to run first, so activities go on at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStarted, boolean isService) {
            return true;
        }
    }
}
