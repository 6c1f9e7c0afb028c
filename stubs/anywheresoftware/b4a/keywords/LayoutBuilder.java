// Stand-in for B4A's core runtime: loads a layout (here res/layout/NAME.xml), binds its views to the
// module's globals by id, then runs the layout's designer script (designerscripts.LS_NAME).
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;
    private static int width, height;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(
                ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName()), null);
        Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        // Only the inflated root's direct children are bound to globals and passed to the designer
        // script; B4A binds nested views too.
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            parent.addView(v);
            if (v.getId() == View.NO_ID)
                continue;
            String id = ba.context.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            Field field = null;
            try {
                field = module.getClass().getField("_" + id);
            } catch (NoSuchFieldException e) {
            }
            ViewWrapper vw = field != null ? (ViewWrapper) field.getType().newInstance() : new ConcreteViewWrapper();
            vw.setObject(v);
            vw.innerInitialize(ba, id);
            if (field != null)
                field.set(module, vw);
            views.put(id, new ViewWrapperAndAnchor(vw));
        }
        width = parent.getWidth();
        height = parent.getHeight();
        // Only LS_general runs; B4A also runs the script of the layout variant matched to the
        // screen.
        Class.forName(ba.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, Common.Density);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales each view's place, size and text by 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double scale = 1 + scaleRate * ((double) (width + height) / (Common.DipToCurrent(320) + Common.DipToCurrent(430)) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> vw = v.vw;
            vw.SetLayout((int) (vw.getLeft() * scale), (int) (vw.getTop() * scale), (int) (vw.getWidth() * scale), (int) (vw.getHeight() * scale));
            if (vw.getObject() instanceof TextView) {
                TextView tv = (TextView) vw.getObject();
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
            }
        }
    }
}
