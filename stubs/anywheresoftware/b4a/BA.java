// Stand-in for B4A's core runtime class BA (event dispatch by sub name, activity pause state,
// resumable subs, async tasks), written from this project's callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final String packageName;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    private boolean activityPaused;
    private final ArrayList<Runnable> messagesWhilePaused = new ArrayList<Runnable>();
    private Exception lastException;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    /** A sub that can wait: resume() runs it from its current state. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        private boolean completed;
        private Object returnValue;
        private ResumableSub waiter;
        private BA waiterBA;

        public abstract void resume(BA ba, Object[] result) throws Exception;

        /** w resumes, on ba, once this sub has returned. */
        public void setWaiter(ResumableSub w, BA ba) {
            waiter = w;
            waiterBA = ba;
            if (completed)
                resumeWaiter();
        }

        public void complete(Object result) {
            completed = true;
            returnValue = result;
            if (waiter != null)
                resumeWaiter();
        }

        private void resumeWaiter() {
            final ResumableSub w = waiter;
            waiter = null;
            handler.post(new Runnable() {
                public void run() {
                    try {
                        w.resume(waiterBA, new Object[] {returnValue});
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }
    }

    /** A process BA (processBA null) or an activity BA, which raises its events on processBA. */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        if (processBA == null)
            applicationContext = context.getApplicationContext();
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.packageName = packageName;
        this.eventsTarget = null;
    }

    /** The BA of a class instance: its subs are instance methods of eventsTarget. */
    public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = ba.context;
        this.activity = ba.activity;
        this.vg = ba.vg;
        this.processBA = null;
        this.sharedProcessBA = ba.sharedProcessBA;
        this.packageName = ba.packageName;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        if (processBA != null)
            return processBA.subExists(sub);
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if (processBA != null)
            return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        if (activityPaused && !allowDuringPause)
            return null;
        event = event.toLowerCase(cul);
        if (params == null)
            params = new Object[0];
        try {
            senderHolder.set(sender);
            if (eventsTarget instanceof SubDelegator) {
                Object o = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (o != SubDelegator.SubNotFound)
                    return o;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null) {
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            Class<?>[] types = m.getParameterTypes();
            for (int i = 0; i < types.length; i++) {
                if (params[i] != null && !types[i].isPrimitive() && !types[i].isInstance(params[i])) {
                    if (params[i] instanceof AbsObjectWrapper)
                        params[i] = ((AbsObjectWrapper<?>) params[i]).getObject();
                    else
                        params[i] = AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) types[i].newInstance(), params[i]);
                }
            }
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, boolean throwErrorIfMissingSub, final Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    /** Runs callable off the main thread, then raises event with its result (errorResult when it throws). */
    public static void runAsync(final BA ba, final Object sender, final String event, final Object[] errorResult, final Callable<Object[]> callable) {
        new Thread(new Runnable() {
            public void run() {
                Object[] result;
                try {
                    result = callable.call();
                } catch (Exception e) {
                    Log.e("B4A", event, e);
                    ba.setLastException(e);
                    result = errorResult;
                }
                ba.raiseEventFromDifferentThread(sender, null, 0, event, false, result);
            }
        }).start();
    }

    /** On a process BA: runs r now, or once the activity resumes when it is paused. */
    public void runWhenResumed(Runnable r) {
        if (activityPaused)
            messagesWhilePaused.add(r);
        else
            r.run();
    }

    public void setActivityPaused(boolean value) {
        activityPaused = value;
        if (!value) {
            for (Runnable r : messagesWhilePaused)
                handler.post(r);
            messagesWhilePaused.clear();
        }
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /**
     * Always false here, so generated code never takes its debug-shell branch; B4A returns true
     * when the app runs in its rapid debugger's shell.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /**
     * The body is empty, so activity results reach no one; B4A hands each result to the object
     * that started that activity for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static String TypeToString(Object o, boolean clsName) {
        return o.getClass().getSimpleName();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    /** Whole numbers are written without a decimal part. */
    public static String NumberToString(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
    }
}
