/*
 * Displays a single rendered PDF page, picked by statics that a caller assigns before starting the
 * activity. onCreate installs an empty BALayout and posts WaitForLayout, which polls every 5 ms
 * until the layout has a nonzero width. afterFirstLayout then builds the activity BA, runs the
 * globals event and raises activity_create. That order matters: _activity_create uses the wrappers
 * that _globals creates. The activity has no pause or resume handling, so it raises no
 * activity_resume event.
 */
package com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import de.donmanfred.PDFRendererwrapper;

/**
 * Shows one page of a PDF. The statics _mode, _rotate, _name, _path and _page are set before
 * StartActivity.
 */
public class act_detailpageimage extends Activity implements B4AActivity{
	/**
	 * The instance that last ran onCreate. WaitForLayout and afterFirstLayout act only on it, so
	 * an instance replaced mid-startup stops there.
	 */
	public static act_detailpageimage mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create and cleared after the first create in the process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Process-wide BA, built only when null. The density-based device scale is set only at that
	 * point.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean includeTitle = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter", "com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.act_detailpageimage");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        // Stays marked paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
		if (!includeTitle) {
        	// Android only accepts requestFeature before content is set, so this must come before
        	// setContentView.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, fixing the layout at that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter", "com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.act_detailpageimage");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // This does nothing once main has already run it, so the statics set before StartActivity
        // survive. If it were the first call in the process, _process_globals below would reset
        // them to their defaults.
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (act_detailpageimage) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during the event, this one stays marked paused.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return act_detailpageimage.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public Common __c = null;
public static String _mode = "";
public static int _rotate = 0;
public static String _name = "";
public static String _path = "";
/**
 * Also the index passed to renderPageforDisplay.
 */
public static int _page = 0;
public PDFRendererwrapper _pdfr = null;
public ImageViewWrapper _imgpage = null;
public LabelWrapper _lblpagename = null;
/**
 * _page counts from 0, and the label shows it counted from 1.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded before the page is drawn into its views.
mostCurrent._activity.LoadLayout("xml_detailsimage",mostCurrent.activityBA);
// Opens the file _name inside folder _path, with event prefix "pdf".
mostCurrent._pdfr.Initialize(processBA,"pdf",_path,_name);
mostCurrent._imgpage.setBitmap(mostCurrent._pdfr.renderPageforDisplay(_page));
// _rotate is in degrees, for example 90 for a quarter turn.
mostCurrent._imgpage.setRotation((float) (_rotate));
// For example, _name "doc.pdf" and _page 2 give "doc.pdf - Page 3".
mostCurrent._lblpagename.setText(BA.ObjectToCharSequence(_name+" - Page "+BA.NumberToString(_page+1)));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._pdfr = new PDFRendererwrapper();
mostCurrent._imgpage = new ImageViewWrapper();
mostCurrent._lblpagename = new LabelWrapper();
return "";
}
/**
 * Resets every static to its default. It only takes effect through main.initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_mode = "";
_rotate = (int) (0);
_name = "";
_path = "";
_page = (int) (0);
return "";
}
}
