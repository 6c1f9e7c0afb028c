/*
 * Acts as the entry activity. It reads a PDF location from the launching intent and shows a
 * one-row list filling the screen, whose row starts the page picker. Entries handed back
 * accumulate in _listpdf, and the row's subtitle shows their total. Startup polls for the first
 * layout, then afterFirstLayout raises activity_create and the first activity_resume. Later
 * resumes go through ResumeMessage, and onPause raises activity_pause and clears mostCurrent.
 * initializeProcessGlobals is where the process globals of all three activities run, once per
 * process.
 */
package com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.aghajari.rv.Amir_RecyclerView;

/**
 * The launcher. It takes the PDF it is opened with and shows the settings list; its row opens
 * act_pdfpageadd on that PDF, which hands the chosen pages back to BoSungTuPDF.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Null between onPause and the next onResume. Queued WaitForLayout and ResumeMessage runs then
	 * do nothing.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Static, so it survives activity recreation. act_detailpageimage depends on it already being
     * true.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean includeTitle = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA and the device scale are set up only on the first creation in the
		// process.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter", "com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        processBA.setActivityPaused(true);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// No width means no layout pass yet, so the poll is rescheduled.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The first activity_resume is raised here rather than from onResume. onResume runs while
	 * activityBA is still null, so it posts nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter", "com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Must run before the globals event and activity_create, which read the state these set
        // up.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so no pause event is raised for an
        // unfinished create.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed: true when the activity is closing rather than only
        // going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Subs called with CallSubDelayed while paused wait for the resume.
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any ResumeMessage still queued from before the pause skip its
        // event.
        mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity only weakly, so a queued message does not keep a finished activity
     * reachable.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event if this activity was paused again or replaced before the post ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * The flag is set before the calls, so a throwing _process_globals is not retried. The checked
 * exception is rethrown unchecked. Order: main, act_pdfpageadd, act_detailpageimage.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
act_pdfpageadd._process_globals();
act_detailpageimage._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

public Common __c = null;
/**
 * Parent directory of the intent's file path, or "" when there was no data.
 */
public String _pdffolder = "";
public String _pdfname = "";
/**
 * Accumulates every entry handed back by _bosungtupdf across calls. It is cleared only when
 * _globals runs on a new creation.
 */
public List _listpdf = null;
public Amir_RecyclerView _rvsettings = null;
public configitems _settings = null;
/**
 * The PDF comes as the starting intent's data (a file URI). The list holds one row, whose subtitle
 * names that PDF.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
List _items = null;
configitems._settingsitem _item = null;
Uri _data = null;
mostCurrent._listpdf.Initialize();
// For a URI whose path is /a/b/doc.pdf, the folder becomes "/a/b" and the name "doc.pdf".
_data = mostCurrent.getIntent().getData();
// Without data, both values keep the "" from _globals. That drives the "No PDF given" subtitle and
// the toast on click.
if (_data!= null) { 
mostCurrent._pdffolder = new java.io.File(_data.getPath()).getParent();
mostCurrent._pdfname = _data.getLastPathSegment();
 };
// A one-column grid.
mostCurrent._rvsettings.Initializer(mostCurrent.activityBA,"rvSettings").GridView((int) (1)).Build();
// Added as the first child of the activity layout, covering 100% of width and height.
mostCurrent._activity.AddView((View)(mostCurrent._rvsettings.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._rvsettings.setColor(Colors.RGB((int) (32),(int) (33),(int) (36)));
_item = new configitems._settingsitem();
_item.Initialize();
_item.Icon = Common.Chr((int) (0xe89c));
_item.IconColor = Colors.White;
_item.Title = "Add pages from PDF";
// The subtitle is the file name, or "No PDF given" when the intent carried none.
if ((mostCurrent._pdfname).equals("")) { 
_item.Subtitle = "No PDF given";
 }else {
_item.Subtitle = mostCurrent._pdfname;
 };
_items = new List();
_items.Initialize();
_items.Add((Object)(_item));
// Items are handed over before the list is attached to the RecyclerView.
mostCurrent._settings._initialize(mostCurrent.activityBA,_items);
mostCurrent._settings._intorecyclerview(mostCurrent._rvsettings);
return "";
}
/**
 * Adds the pages chosen in act_pdfpageadd to this list; the row then tells how many there are.
 */
public static String  _bosungtupdf(List _pages) throws Exception{
// Appends entries in their given order; when size is 0, limit1 is -1 and the loop is skipped. The
// subtitle counts the whole list, so 2 then 3 pages give "5 pages added". An empty call still
// rewrites it with the unchanged total. Row 0 must exist, as built in _activity_create.
int _j = 0;
configitems._settingsitem _item = null;
{
final int step1 = 1;
final int limit1 = (int) (_pages.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit1 ;_j = _j + step1 ) {
mostCurrent._listpdf.Add(_pages.Get(_j));
 }
};
_item = (configitems._settingsitem)(mostCurrent._settings._getitems().Get((int) (0)));
_item.Subtitle = BA.NumberToString(mostCurrent._listpdf.getSize())+" pages added";
// Without this, the RecyclerView keeps showing the old subtitle.
mostCurrent._settings._getadapter().NotifyDataSetChanged();
return "";
}
public static String  _globals() throws Exception{
// Runs on each creation, so a recreated main starts with an empty _listpdf and no PDF.
mostCurrent._rvsettings = new Amir_RecyclerView();
mostCurrent._settings = new configitems();
mostCurrent._pdffolder = "";
mostCurrent._pdfname = "";
mostCurrent._listpdf = new List();
return "";
}
/**
 * Row 0 opens act_pdfpageadd on the PDF main was opened with.
 */
public static String  _menuseting_click(int _position) throws Exception{
// Only position 0 does anything; other positions return "" at once.
switch (_position) {
case 0: {
if ((mostCurrent._pdfname).equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Open a PDF with this app first"),Common.False);
return "";
 };
// The picker reads these statics, so they must be set before StartActivity.
act_pdfpageadd._folder = mostCurrent._pdffolder;
act_pdfpageadd._filename = mostCurrent._pdfname;
act_pdfpageadd._orginal_filename = mostCurrent._pdfname;
Common.StartActivity(processBA,(Object)(act_pdfpageadd.getObject()));
break; }
}
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
