/*
 * An Android activity that shows every page of one PDF as a card in a two-column recycler grid and
 * lets the user tick, reorder, remove and range-select pages. The static folder, file name and
 * display name must hold the PDF's location before activity_create runs, because it opens the
 * renderer from them. _listtrang is the shared model: the adapter callbacks and click handlers
 * read and write its per-page maps by adapter position. Saving hands the ticked maps to main's
 * BoSungTuPDF and closes the activity. Xuly1PDF separately copies listed pages, with a rotation
 * each, from one PDF into a new file using iText, and InitializeAsyncXuLy1PDF runs it on a
 * background thread.
 */
package com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import com.aghajari.rv.Amir_RVAdapter;
import com.aghajari.rv.Amir_RVUtils;
import com.aghajari.rv.Amir_RecyclerView;
import com.aghajari.rv.ViewHolderData;
import com.itextpdf.text.Document;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

import de.donmanfred.NumberProgressBarWrapper;
import de.donmanfred.PDFRendererwrapper;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Callable;

@SuppressWarnings("deprecation")
public class act_pdfpageadd extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set; every static event handler below reaches its views through it.
	 */
	public static act_pdfpageadd mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a measured layout. onCreate resets it, so each new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed to that
	 * handler as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Event runtime for the whole process. The first onCreate builds it, and later instances reuse
	 * it, so handler lookups made by loadHtSubs happen once.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to the layout. It stays null until afterFirstLayout, and onResume
	 * tests it to tell a first creation from a return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress handler exists. It is null until the first key
     * press, then looked up once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * Calls the static initializeProcessGlobals of the package's main class through reflection. Any
 * failure, such as the class or method not being found, is rethrown unchecked and stops activity
 * creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in a process builds processBA and loads the handlers from this
		// class. Later creations instead finish an older instance that was left paused.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter", "com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.act_pdfpageadd");
			processBA.loadHtSubs(this.getClass());
	        // Screen density is handed to BALayout so dip values scale to pixels; for example,
	        // density 2.0 turns 110dip into 220px.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_pdfpageadd).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is a false constant, so the title bar is always removed. requestFeature has
		// to run before setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Drops the shared link to the old activity runtime until afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is handed to the starter helper. When the helper returns true, the first layout poll
        // is also posted here, 5 ms later.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins its size and runs
	 * afterFirstLayout exactly once. It stops early if that already happened or if no instance is
	 * current.
	 */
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
			// Copies the measured pixel size into the layout params so later child placement works
			// against fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance runtime, then raises globals, activity_create(isFirst) and
	 * activity_resume in that order. _globals must create the view wrappers before
	 * _activity_create loads the layout and reads them.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter", "com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.act_pdfpageadd");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering before any view of this instance is created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Extra SHELL and CREATE events are raised only when running in shell mode, and SHELL only
        // on the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter.act_pdfpageadd", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_pdfpageadd) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another instance, so resume is raised only if this one
		// is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_pdfpageadd) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection so that items
        // added during create appear. A failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}



	/**
	 * Collects menu items lazily; they reach the screen only the next time onCreateOptionsMenu
	 * runs.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely. With no collected items,
        // false is returned and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises a lower-cased click event, so an event name of "mnuSave" raises
			// "mnusave_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button raises its own event and consumes the selection; every other
        // item falls through to the platform.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
     }
     @Override
     public boolean onPrepareOptionsMenu(Menu menu) {
         super.onPrepareOptionsMenu(menu);
         processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
         return true;
         
     }
     @Override
     protected void onStart() {
         super.onStart();
         processBA.runHook("onstart", this, null);
     }
     @Override
     protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
     }
     @Override
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
     }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself, so other code can start this activity or call into it by class.
     */
    public static Class<?> getObject() {
		return act_pdfpageadd.class;
	}
    /**
     * Hooks get the first chance at the key. With an activity_keypress handler, Back on API 18 and
     * later is consumed at once and handled on a later loop pass; other keys are handled here and
     * fall through only when the handler declines them.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && 
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		/**
		 * A null or true result from the handler consumes the key. A false result for Back
		 * finishes the activity; for any other key it returns false so the platform handles it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same rule as onKeyDown: a null or true result from activity_keyup consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so getIntent afterwards returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early while create is still waiting for layout, because _activity is null then,
        // and for any instance that is no longer current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_pdfpageadd) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_pdfpageadd) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent here means static handlers must not run between pause and the next
        // resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first creation activityBA is still null, and afterFirstLayout raises resume
        // itself instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later loop pass. The weak reference lets it drop the resume if
     * another instance became current in the meantime.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// A stale message, one whose instance is gone or replaced, does nothing.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_pdfpageadd) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissions and grantResults are read at the same index, so the event pairs each name
        // with whether it was granted.
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }


public Common __c = null;
/**
 * Static values, so they outlive a single instance. _folder and _filename locate the PDF opened
 * and saved; _orginal_filename is used only for display.
 */
public static String _filename = "";
public static String _folder = "";
public static String _orginal_filename = "";
public PDFRendererwrapper _pdfr = null;
/**
 * Page count reported by the renderer, and the highest page number _sapxeptheoaz creates.
 */
public static int _pdfpages = 0;
public B4XViewWrapper.XUI _xui = null;
public Amir_RecyclerView _recycler = null;
/**
 * One map per card, in display order, with "page" as the 1-based source page, "rotate" and
 * "checked". Binding adds "image" and "vh". Adapter position i is always element i.
 */
public List _listtrang = null;
public ButtonWrapper _cmd_sortpage = null;
public ButtonWrapper _cmdsave_result = null;
public ButtonWrapper _cmdremoverange = null;
public LabelWrapper _lbltitlecurrentpdffile = null;
public ButtonWrapper _cmd_exitpagemode = null;
public PanelWrapper _pnlshowmerging = null;
public LabelWrapper _lblphantrammerging = null;
public NumberProgressBarWrapper _phantrammerging = null;
public ButtonWrapper _cmdselectall = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public act_detailpageimage _act_detailpageimage = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded first, so the title label and the buttons are usable in the lines below.
mostCurrent._activity.LoadLayout("layout_pagemode",mostCurrent.activityBA);
mostCurrent._pdfr.Initialize(processBA,"pdf",_folder,_filename);
_pdfpages = mostCurrent._pdfr.getPageCount();
// A file named a.pdf with 12 pages shows "a.pdf (12 pages)".
mostCurrent._lbltitlecurrentpdffile.setText(BA.ObjectToCharSequence((_orginal_filename+" ("+BA.NumberToString(_pdfpages)+" pages)")));
// Starts with every page in ascending order and every page ticked, which also builds the recycler.
_sapxeptheoaz(Common.True);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The recycler asks this for its size, so every change to _listtrang needs a matching adapter
 * notification.
 */
public static int  _amir_getitemcount() throws Exception{
return mostCurrent._listtrang.getSize();
}
public static String  _amir_onbindviewholder(PanelWrapper _panel,int _position1) throws Exception{
ViewHolderData _holder = null;
_holder = new ViewHolderData();
// The sender of this event is the view holder, and it is passed on so that child views can
// remember it.
_holder.setObject((RecyclerView.ViewHolder)(Common.Sender(mostCurrent.activityBA)));
_card_mobile_onbind(_panel,(Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap)(mostCurrent._listtrang.Get(_position1))),_position1,mostCurrent._recycler.getLayoutType(),_holder);
return "";
}
public static String  _amir_oncreateviewholder(PanelWrapper _panel,int _type) throws Exception{
// The span count is passed in as the layout type argument.
_card_mobile_oncreate(_panel,mostCurrent._recycler.getLayoutSpanCount());
return "";
}
/**
 * Opens the detail screen for the source page of the tapped card, not for its display position.
 * The static fields on act_detailpageimage must be set before StartActivity.
 */
public static String  _amir_onitemclick(PanelWrapper _panel,int _position) throws Exception{
Map _maptmp = null;
Common.LogImpl("78257537",BA.NumberToString(_position),0);
_maptmp = new Map();
_maptmp.setObject((Map.MyMap)(mostCurrent._listtrang.Get(_position)));
Common.LogImpl("78257541",BA.ObjectToString(_maptmp),0);
act_detailpageimage._mode = "pdf";
act_detailpageimage._rotate = (int) (0);
act_detailpageimage._name = _orginal_filename;
act_detailpageimage._path = _folder;
// the detail view works with zero-based page indexes
act_detailpageimage._page = (int) (BA.ObjectToNumber(_maptmp.Get((Object)("page")))-1);
Common.StartActivity(processBA,(Object)(act_detailpageimage.getObject()));
return "";
}
/**
 * Moves the entry from _from to _to and accepts the drag by returning true. For example, with
 * pages [1,2,3], from 0 to 2: the removal gives [2,3] and the insert gives [2,3,1].
 */
public static boolean  _amir_onmove(ViewHolderData _viewholderfrom,int _from,ViewHolderData _viewholderto,int _to) throws Exception{
Object _tmp = null;
_tmp = mostCurrent._listtrang.Get(_from);
mostCurrent._listtrang.RemoveAt(_from);
mostCurrent._listtrang.InsertAt(_to,_tmp);
mostCurrent._recycler.getAdapter2().NotifyItemMoved(_from,_to);
Common.LogImpl("78781830","Da thay doi1",0);
return Common.True;
}
public static String  _amir_onrestoreitem(ViewHolderData _viewholder) throws Exception{
Common.LogImpl("78847361","Da thay doi3",0);
// A full refresh, so every visible card rebinds from _listtrang.
mostCurrent._recycler.getAdapter2().NotifyDataSetChanged();
return "";
}
/**
 * Fills a recycled card from one page map. Children are fetched by index in the order
 * _card_mobile_oncreate adds them, so changing that order breaks the casts here. The branches size
 * the card for layout types 1, 2 and 3, and 4.
 */
public static String  _card_mobile_onbind(PanelWrapper _card,Map _maptmp,int _position1,int _layouttype,ViewHolderData _holder) throws Exception{
PanelWrapper _sectionparent = null;
ImageViewWrapper _sectionimage = null;
LabelWrapper _sectiontitle = null;
LabelWrapper _sectiondescription = null;
CompoundButtonWrapper.CheckBoxWrapper _sectiondraghandler = null;
LabelWrapper _sectioncmdrotateleft = null;
LabelWrapper _sectioncmdrotateright = null;
LabelWrapper _sectioncmdremovepage = null;
PanelWrapper _sectionitemaction = null;
_sectionparent = new PanelWrapper();
// The section panel is the card's only child; the eight widgets below are its children 0 to 7.
_sectionparent.setObject((ViewGroup)(_card.GetView((int) (0)).getObject()));
_sectionimage = new ImageViewWrapper();
_sectionimage.setObject((ImageView)(_sectionparent.GetView((int) (0)).getObject()));
_sectiontitle = new LabelWrapper();
_sectiontitle.setObject((TextView)(_sectionparent.GetView((int) (1)).getObject()));
_sectiondescription = new LabelWrapper();
_sectiondescription.setObject((TextView)(_sectionparent.GetView((int) (2)).getObject()));
_sectiondraghandler = new CompoundButtonWrapper.CheckBoxWrapper();
_sectiondraghandler.setObject((CheckBox)(_sectionparent.GetView((int) (3)).getObject()));
_sectioncmdrotateleft = new LabelWrapper();
_sectioncmdrotateleft.setObject((TextView)(_sectionparent.GetView((int) (4)).getObject()));
_sectioncmdrotateright = new LabelWrapper();
_sectioncmdrotateright.setObject((TextView)(_sectionparent.GetView((int) (5)).getObject()));
_sectioncmdremovepage = new LabelWrapper();
_sectioncmdremovepage.setObject((TextView)(_sectionparent.GetView((int) (6)).getObject()));
_sectionitemaction = new PanelWrapper();
_sectionitemaction.setObject((ViewGroup)(_sectionparent.GetView((int) (7)).getObject()));
// The checkbox keeps the view holder, so _draghandler_click can read its current adapter position.
_sectiondraghandler.setTag((Object)(_holder.getObject()));
// The bound image view and holder are written into this page's map under "image" and "vh".
_maptmp.Put((Object)("image"),(Object)(_sectionimage.getObject()));
_maptmp.Put((Object)("vh"),(Object)(_holder.getObject()));
_sectioncmdrotateleft.setTextSize((float) (24));
_sectioncmdrotateleft.setTypeface(TypefaceWrapper.getMATERIALICONS());
_sectioncmdrotateleft.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (0xe419)))));
// Both rotate labels carry the page's map as their tag, unlike the remove label, which carries the
// holder.
_sectioncmdrotateleft.setTag((Object)(_maptmp.getObject()));
_sectioncmdrotateleft.setTextColor(Colors.Black);
_sectioncmdrotateright.setTextSize((float) (24));
_sectioncmdrotateright.setTypeface(TypefaceWrapper.getMATERIALICONS());
_sectioncmdrotateright.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (0xe41a)))));
_sectioncmdrotateright.setTag((Object)(_maptmp.getObject()));
_sectioncmdrotateright.setTextColor(Colors.Black);
_sectioncmdremovepage.setTextSize((float) (24));
_sectioncmdremovepage.setTypeface(TypefaceWrapper.getMATERIALICONS());
_sectioncmdremovepage.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (0xe92b)))));
// _cmdremovepage_click reads this holder to find which entry to remove.
_sectioncmdremovepage.setTag((Object)(_holder.getObject()));
_sectioncmdremovepage.setTextColor(Colors.Red);
_sectiontitle.setText(BA.ObjectToCharSequence(""));
// The label shows display position plus one, not the source page. After a descending sort of 10
// pages, the first card reads "Page 1" while it renders page 10.
_sectiondescription.setText(BA.ObjectToCharSequence(("Page "+BA.NumberToString(_position1+1))));
// Type 1 keeps the card's default side-by-side layout and grows the parent only when the
// description's bottom passes 112dip.
if (_layouttype == 1) {
_sectiontitle.setHeight(Common.DipToCurrent((int) (0)));
_sectiondescription.setHeight((int) (_gettextheight(_sectiondescription)));
_sectiondescription.setTop(_sectiontitle.getTop()+_sectiontitle.getHeight()+Common.DipToCurrent((int) (4)));
if (_sectiondescription.getTop()+_sectiondescription.getHeight()>Common.DipToCurrent((int) (112))) { 
_sectionparent.setHeight(_sectiondescription.getTop()+_sectiondescription.getHeight()+Common.DipToCurrent((int) (8)));
 };
} else if (_layouttype == 2 || _layouttype == 3) {
// The image is a square whose side is the parent width minus 16dip, placed at (8dip, 36dip); a
// 160dip parent gives 144×144. The 36dip top leaves room for the icon row.
_sectionimage.SetLayout(Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (36)),_sectionparent.getWidth()-Common.DipToCurrent((int) (16)),(int) (_sectionparent.getWidth()-Common.DipToCurrent((int) (16))));
_sectiontitle.SetLayout(Common.DipToCurrent((int) (8)),_sectionimage.getTop()+_sectionimage.getHeight()+Common.DipToCurrent((int) (4)),_sectionparent.getWidth()-Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (0)));
_sectiontitle.setHeight(Common.DipToCurrent((int) (0)));
_sectiondescription.SetLayout(_sectiontitle.getLeft(),_sectiontitle.getTop()+_sectiontitle.getHeight()+Common.DipToCurrent((int) (4)),_sectiontitle.getWidth()-Common.DipToCurrent((int) (50)),_sectionimage.getWidth()+Common.DipToCurrent((int) (56))-_sectiontitle.getTop()-_sectiontitle.getHeight());
if (_layouttype == 2) { 
_sectiondescription.setHeight((int) (_gettextheight(_sectiondescription)));
 };
_sectiondraghandler.SetLayout(Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (36)),Common.DipToCurrent((int) (36)));
// The three 36dip icons are right-aligned with 1dip gaps: remove at width−37dip, rotate right at
// width−74dip and rotate left at width−111dip, each in dip.
_sectioncmdrotateleft.SetLayout(_sectionparent.getWidth()-(Common.DipToCurrent((int) (36))*3+Common.DipToCurrent((int) (3))),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (36)),Common.DipToCurrent((int) (36)));
_sectioncmdrotateright.SetLayout(_sectionparent.getWidth()-(Common.DipToCurrent((int) (36))*2+Common.DipToCurrent((int) (2))),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (36)),Common.DipToCurrent((int) (36)));
_sectioncmdremovepage.SetLayout(_sectionparent.getWidth()-(Common.DipToCurrent((int) (36))+Common.DipToCurrent((int) (1))),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (36)),Common.DipToCurrent((int) (36)));
// The parent ends 8dip below the description, so its height follows the text.
_sectionparent.setHeight(_sectiondescription.getTop()+_sectiondescription.getHeight()+Common.DipToCurrent((int) (8)));
} else if (_layouttype == 4) {
// Type 4 insets the parent 12dip from the card and keeps it roughly full-height.
_sectionparent.SetLayout(Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (12)),_card.getWidth()-Common.DipToCurrent((int) (24)),_card.getHeight()-Common.DipToCurrent((int) (12)));
_sectionimage.SetLayout(Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (8)),_sectionparent.getWidth()-Common.DipToCurrent((int) (16)),_sectionparent.getWidth()-Common.DipToCurrent((int) (16)));
_sectiontitle.SetLayout(Common.DipToCurrent((int) (12)),_sectionimage.getTop()+_sectionimage.getHeight()+Common.DipToCurrent((int) (4)),_sectionparent.getWidth()-Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (32)));
_sectiontitle.setHeight((int) (_gettextheight(_sectiontitle)));
_sectiondescription.SetLayout(_sectiontitle.getLeft(),_sectiontitle.getTop()+_sectiontitle.getHeight()+Common.DipToCurrent((int) (4)),_sectiontitle.getWidth(),_sectionimage.getWidth()+Common.DipToCurrent((int) (76))-_sectiontitle.getTop()-_sectiontitle.getHeight());
_sectiondescription.setHeight((int) (_gettextheight(_sectiondescription)));
// Parent height is the screen height minus 80dip; on a 700dip screen that is 620dip.
_sectionparent.setHeight(Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))-Common.DipToCurrent((int) (24)));
}
// Every bind resets the checkbox from the map, so a recycled card never keeps the state of the
// page it showed before.
if (BA.ObjectToBoolean(_maptmp.Get((Object)("checked")))) { 
_sectiondraghandler.setChecked(Common.True);
 }else {
_sectiondraghandler.setChecked(Common.False);
 };
_sectiondescription.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("Gilroy-Light.ttf"),Typeface.BOLD));
// Renders the source page again on every bind, and this happens on the calling thread.
_loadimage(_sectionimage,(int) (BA.ObjectToNumber(_maptmp.Get((Object)("page")))));
// The overlay panel keeps this bind's position and spans the parent from 10dip below its top.
_sectionitemaction.setTag((Object)(_position1));
_sectionitemaction.setTop(Common.DipToCurrent((int) (10)));
_sectionitemaction.setHeight(_sectionparent.getHeight()-Common.DipToCurrent((int) (10)));
_card.setColor(Colors.RGB((int) (32),(int) (33),(int) (36)));
// The card ends 6dip below the parent, so the row height follows the content.
_card.setHeight(_sectionparent.getTop()+_sectionparent.getHeight()+Common.DipToCurrent((int) (6)));
return "";
}
/**
 * Builds the empty widgets for a new holder: a white rounded panel with an image, title,
 * description, checkbox, three hidden action labels and a full-size overlay panel, added in the
 * order that _card_mobile_onbind relies on.
 */
public static String  _card_mobile_oncreate(PanelWrapper _card,int _layouttype) throws Exception{
PanelWrapper _sectionparent = null;
GradientDrawable _gd = null;
ImageViewWrapper _sectionimage = null;
LabelWrapper _sectiontitle = null;
LabelWrapper _sectiondescription = null;
CompoundButtonWrapper.CheckBoxWrapper _sectiondraghandler = null;
LabelWrapper _sectioncmdrotateleft = null;
LabelWrapper _sectioncmdrotateright = null;
LabelWrapper _sectioncmdremovepage = null;
PanelWrapper _sectionitemaction = null;
_card.setHeight(Common.DipToCurrent((int) (124)));
_sectionparent = new PanelWrapper();
_sectionparent.Initialize(mostCurrent.activityBA,"SectionHolder");
// The parent starts at (12dip, 6dip) with the card width minus 24dip and a height of 112dip;
// onbind later resizes it per layout type.
_card.AddView((View)(_sectionparent.getObject()),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (6)),_card.getWidth()-Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (112)));
_gd = new GradientDrawable();
// Two equal colours give a flat white fill, and the drawable adds rounded corners.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Colors.White,Colors.White});
_gd.setCornerRadius((float) (Common.DipToCurrent((int) (4))));
_sectionparent.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_sectionparent.setElevation((float) (Common.DipToCurrent((int) (2))));
_sectionimage = new ImageViewWrapper();
_sectionimage.Initialize(mostCurrent.activityBA,"Image");
_sectionimage.setGravity(Gravity.FILL);
_sectionparent.AddView((View)(_sectionimage.getObject()),Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (96)),Common.DipToCurrent((int) (96)));
_sectiontitle = new LabelWrapper();
_sectiontitle.Initialize(mostCurrent.activityBA,"Title");
_sectiontitle.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_sectiontitle.setTextColor(Colors.DarkGray);
_sectiontitle.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_sectiontitle.setTextSize((float) (14));
_sectionparent.AddView((View)(_sectiontitle.getObject()),_sectionimage.getLeft()+_sectionimage.getWidth()+Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (8)),_sectionparent.getWidth()-(_sectionimage.getLeft()+_sectionimage.getWidth()+Common.DipToCurrent((int) (16))),Common.DipToCurrent((int) (32)));
_sectiondescription = new LabelWrapper();
_sectiondescription.Initialize(mostCurrent.activityBA,"Description");
_sectiondescription.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_sectiondescription.setTextColor(Colors.Gray);
_sectiondescription.setTextSize((float) (12));
_sectiondescription.setEllipsize("END");
_sectionparent.AddView((View)(_sectiondescription.getObject()),_sectiontitle.getLeft(),_sectiontitle.getTop()+_sectiontitle.getHeight(),_sectiontitle.getWidth(),Common.DipToCurrent((int) (32)));
_sectiondraghandler = new CompoundButtonWrapper.CheckBoxWrapper();
_sectiondraghandler.Initialize(mostCurrent.activityBA,"DragHandler");
_sectiondraghandler.setText(BA.ObjectToCharSequence(""));
// The checkbox sits under the description. Its events use the prefix DragHandler, so clicks reach
// _draghandler_click.
_sectionparent.AddView((View)(_sectiondraghandler.getObject()),_sectiontitle.getLeft(),_sectiondescription.getTop()+_sectiondescription.getHeight(),Common.DipToCurrent((int) (56)),Common.DipToCurrent((int) (56)));
_sectioncmdrotateright = new LabelWrapper();
_sectioncmdrotateright.Initialize(mostCurrent.activityBA,"CmdRotateright");
_sectioncmdrotateright.setText(BA.ObjectToCharSequence("RIGHT"));
// The three action labels are created hidden with placeholder text; onbind sets their icon glyphs,
// colours and tags.
_sectioncmdrotateright.setVisible(Common.False);
_sectionparent.AddView((View)(_sectioncmdrotateright.getObject()),_sectiondraghandler.getLeft()+_sectiondraghandler.getWidth()+Common.DipToCurrent((int) (2)),_sectiondraghandler.getTop(),Common.DipToCurrent((int) (36)),Common.DipToCurrent((int) (36)));
_sectioncmdrotateleft = new LabelWrapper();
_sectioncmdrotateleft.Initialize(mostCurrent.activityBA,"CmdRotateLeft");
_sectioncmdrotateleft.setText(BA.ObjectToCharSequence("LEFT"));
_sectioncmdrotateleft.setVisible(Common.False);
_sectionparent.AddView((View)(_sectioncmdrotateleft.getObject()),_sectioncmdrotateright.getLeft()+_sectioncmdrotateright.getWidth()+Common.DipToCurrent((int) (2)),_sectiondraghandler.getTop(),Common.DipToCurrent((int) (36)),Common.DipToCurrent((int) (36)));
_sectioncmdremovepage = new LabelWrapper();
_sectioncmdremovepage.Initialize(mostCurrent.activityBA,"CmdRemovePage");
_sectioncmdremovepage.setText(BA.ObjectToCharSequence("DELETE"));
_sectioncmdremovepage.setVisible(Common.False);
_sectionparent.AddView((View)(_sectioncmdremovepage.getObject()),_sectioncmdrotateleft.getLeft()+_sectioncmdrotateleft.getWidth()+Common.DipToCurrent((int) (2)),_sectiondraghandler.getTop(),Common.DipToCurrent((int) (36)),Common.DipToCurrent((int) (36)));
_sectionitemaction = new PanelWrapper();
_sectionitemaction.Initialize(mostCurrent.activityBA,"ItemAction");
// The overlay panel is added last and covers the whole parent, so it draws above the other
// children.
_sectionparent.AddView((View)(_sectionitemaction.getObject()),(int) (0),(int) (0),_sectionparent.getWidth(),_sectionparent.getHeight());
return "";
}
/**
 * Shows the save button only while at least one entry is ticked, stopping at the first one found.
 * An empty list hides it.
 */
public static String  _checknutxoa() throws Exception{
Map _maptmp2 = null;
boolean _demco = false;
_demco = Common.False;
_maptmp2 = new Map();
{
final BA.IterableList group3 = mostCurrent._listtrang;
final int groupLen3 = group3.getSize();
int index3 = 0;
for (; index3 < groupLen3;index3++){
_maptmp2.setObject((Map.MyMap)(group3.Get(index3)));
if (_maptmp2.Get((Object)("checked")).equals((Object)(Common.True))) { 
_demco = Common.True;
break;
 };
 }
};
if (_demco==Common.True) { 
mostCurrent._cmdsave_result.setVisible(Common.True);
 }else {
mostCurrent._cmdsave_result.setVisible(Common.False);
 };
return "";
}
public static Common.ResumableSubWrapper  _checkrange(String _dauvao) throws Exception{
// The parsing runs in a resumable sub; callers wait for its complete event and receive a map or
// Null.
ResumableSub_Checkrange rsub = new ResumableSub_Checkrange(null,_dauvao);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Validates text of the form "first-last" against _listtrang's size. For "2-8" with 12 entries it
 * returns a map with "trangdau" set to "2" and "trangsau" set to "8". It returns Null when there
 * is no dash, when the text without dashes is not a number, or when first is greater than last,
 * first is below 1 or last exceeds the size.
 */
public static class ResumableSub_Checkrange extends BA.ResumableSub {
public ResumableSub_Checkrange(act_pdfpageadd parent,String _dauvao) {
this.parent = parent;
this._dauvao = _dauvao;
}
act_pdfpageadd parent;
String _dauvao;
String _tmpdauvao = "";
String _trangdau = "";
String _trangsau = "";
Map _maptmp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            // Each case sets the next state before it acts, and returning out of the loop ends the
            // sub.
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 30;
// Text without a dash, such as "5", goes to state 29 and returns Null.
if (_dauvao.contains("-")) { 
this.state = 3;
}else {
this.state = 29;
}
break;

case 3:
this.state = 4;
_tmpdauvao = "";
// All dashes are removed before the number test, so "2-8" is tested as "28" and "1-2-3" as "123".
_tmpdauvao = _dauvao.replace("-","");
break;

case 4:
this.state = 27;
if (Common.IsNumber(_tmpdauvao)) { 
this.state = 6;
}else {
this.state = 26;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 24;
// From here on, exceptions jump to state 23, which returns Null instead of throwing.
this.catchState = 23;
this.state = 9;
break;

case 9:
this.state = 10;
this.catchState = 23;
_trangdau = "";
_trangsau = "";
// Only the first two pieces are used, so "1-2-3" is treated as 1 to 2. "-5" gives an empty first
// piece; parsing it throws, and the result is Null.
_trangdau = Regex.Split("\\-",_dauvao)[(int) (0)];
_trangsau = Regex.Split("\\-",_dauvao)[(int) (1)];
break;

case 10:
this.state = 21;
// pages are numbered from 1
if (Double.parseDouble(_trangdau)>Double.parseDouble(_trangsau) || Double.parseDouble(_trangdau)<1) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 21;
// Example: "8-2" or "0-3" ends here with Null.
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 14:
this.state = 15;
break;

case 15:
this.state = 20;
// The range is checked against the number of cards, not the PDF's page count, so after removals
// "2-12" fails on a list of 11 entries.
if (Double.parseDouble(_trangsau)>act_pdfpageadd.mostCurrent._listtrang.getSize()) { 
this.state = 17;
}else {
this.state = 19;
}
break;

case 17:
this.state = 20;
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 19:
this.state = 20;
// The bounds stay strings here; the caller converts them to numbers.
_maptmp = new Map();
_maptmp.Initialize();
_maptmp.Put((Object)("trangdau"),(Object)(_trangdau));
_maptmp.Put((Object)("trangsau"),(Object)(_trangsau));
Common.ReturnFromResumableSub(this, _maptmp);
return;

case 20:
this.state = 21;
break;

case 21:
this.state = 24;
break;

case 23:
this.state = 24;
this.catchState = 0;
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 24:
this.state = 27;
this.catchState = 0;
break;

case 26:
this.state = 27;
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 27:
this.state = 30;
break;

case 29:
this.state = 30;
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 30:
this.state = -1;
break;

default:
break;
}
} 
       catch (Exception e) {
			// catchState 0 means no protected block is active, so the exception propagates;
			// otherwise it is recorded and the sub jumps to the handler state.
			if (catchState == 0) {
				throw e;
			}
			state = catchState;
			act_pdfpageadd.processBA.setLastException(e);
}
}}
}
public static String  _cmd_exitpagemode_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _cmd_sortpage_click() throws Exception{
// The button text is compared with one icon glyph to tell the current direction. The tag records
// the new direction, and either branch rebuilds the list, so all ticks, reordering and removals
// are discarded.
if (mostCurrent._cmd_sortpage.getText().equals(BA.ObjectToString(Common.Chr((int) (0xf162))))) { 
mostCurrent._cmd_sortpage.setTag((Object)(Common.False));
mostCurrent._cmd_sortpage.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (0xf163)))));
_sapxeptheoaz(Common.False);
 }else {
mostCurrent._cmd_sortpage.setTag((Object)(Common.True));
mostCurrent._cmd_sortpage.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (0xf162)))));
_sapxeptheoaz(Common.True);
 };
return "";
}
public static String  _cmdremovepage_click() throws Exception{
LabelWrapper _tmpsender = null;
ViewHolderData _vh = null;
try { Common.LogImpl("79371650","Click xoa",0);
_tmpsender = new LabelWrapper();
_tmpsender.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
_vh = new ViewHolderData();
_vh.setObject((RecyclerView.ViewHolder)(_tmpsender.getTag()));
Common.LogImpl("79371655",BA.NumberToString(_vh.getAdapterPosition()),0);
// Removes the entry at the holder's current position, not the position it was bound at, so earlier
// moves and removals are respected.
mostCurrent._listtrang.RemoveAt(_vh.getAdapterPosition());
mostCurrent._recycler.getAdapter2().NotifyDataSetChanged();
 } 
       catch (Exception e8) {
			// Errors are only recorded, so a tap on a card that is no longer attached leaves the
			// list unchanged.
			processBA.setLastException(e8);};
return "";
}
/**
 * Despite its name, this sub selects a range: it unticks every entry and then ticks only the
 * entries at display positions first to last.
 */
public static void  _cmdremoverange_click() throws Exception{
ResumableSub_cmdremoverange_Click rsub = new ResumableSub_cmdremoverange_Click(null);
rsub.resume(processBA, null);
}
/**
 * For "2-8" it unticks all entries and ticks the entries at indexes 1 to 7, counted by display
 * position. After a descending sort of 10 pages, those are source pages 9 down to 3.
 */
public static class ResumableSub_cmdremoverange_Click extends BA.ResumableSub {
public ResumableSub_cmdremoverange_Click(act_pdfpageadd parent) {
this.parent = parent;
}
act_pdfpageadd parent;
b4xdialog _dialog = null;
b4xinputtemplate _input = null;
int _result = 0;
String _res = "";
Map _ketqua = null;
int _trangdau = 0;
int _trangsau = 0;
int _i = 0;
Map _mapchoi = null;
int step19;
int limit19;
int step26;
int limit26;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The dialog covers the activity's root view. The input label shows the expected format.
_dialog = new b4xdialog();
_dialog._initialize(act_pdfpageadd.mostCurrent.activityBA,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),act_pdfpageadd.mostCurrent._activity.getObject()));
_input = new b4xinputtemplate();
_input._initialize(act_pdfpageadd.mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence("Range page to select:(Ex: 2-8)"));
// Suspends until the dialog completes; resume then re-enters at state 18 with the button result.
Common.WaitFor("complete", processBA, this, _dialog._showtemplate(_input,"OK","","CANCEL"));
this.state = 18;
return;
case 18:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 17;
// Only a positive response continues; cancelling goes straight to the end.
if (_result==act_pdfpageadd.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_res = _input._text;
// Suspends again until _checkrange reports, then resumes at state 19 with its map or Null.
Common.WaitFor("complete", processBA, this, act_pdfpageadd._checkrange(_res));
this.state = 19;
return;
case 19:
this.state = 4;
_ketqua = (Map) result[0];
break;

case 4:
this.state = 16;
// A Null result shows an error toast and changes nothing.
if (_ketqua!= null) {
this.state = 6;
}
else {
this.state = 15;
}
break;

case 6:
this.state = 7;
Common.LogImpl("79568269","Tien hanh chon trang o day nhe",0);
_trangdau = (int) (0);
_trangsau = (int) (0);
_trangdau = (int) (BA.ObjectToNumber(_ketqua.Get((Object)("trangdau"))));
_trangsau = (int) (BA.ObjectToNumber(_ketqua.Get((Object)("trangsau"))));
Common.LogImpl("79568275",BA.NumberToString(_trangdau),0);
Common.LogImpl("79568276",BA.NumberToString(_trangsau),0);
Common.LogImpl("79568277",BA.NumberToString((_trangsau-_trangdau)),0);
break;

case 7:
this.state = 10;
step19 = 1;
// The first loop unticks every index from 0 to size−1; an empty list skips it.
limit19 = (int) (act_pdfpageadd.mostCurrent._listtrang.getSize()-1);
_i = (int) (0) ;
this.state = 20;
break;

case 9:
this.state = 21;
_mapchoi = new Map();
_mapchoi.Initialize();
_mapchoi.setObject((Map.MyMap)(act_pdfpageadd.mostCurrent._listtrang.Get(_i)));
_mapchoi.Put((Object)("checked"),(Object)(Common.False));
act_pdfpageadd.mostCurrent._listtrang.Set(_i,(Object)(_mapchoi.getObject()));
break;

case 10:
this.state = 13;
step26 = 1;
// The second loop runs over 1-based positions from first to last, both inclusive, and index i−1 is
// written.
limit26 = _trangsau;
_i = _trangdau ;
this.state = 22;
break;

case 12:
this.state = 23;
_mapchoi = new Map();
_mapchoi.Initialize();
_mapchoi.setObject((Map.MyMap)(act_pdfpageadd.mostCurrent._listtrang.Get((int) (_i-1))));
_mapchoi.Put((Object)("checked"),(Object)(Common.True));
act_pdfpageadd.mostCurrent._listtrang.Set((int) (_i-1),(Object)(_mapchoi.getObject()));
break;

case 13:
this.state = 16;
// A full refresh redraws the checkboxes, then the save button's visibility follows the new ticks.
act_pdfpageadd.mostCurrent._recycler.getAdapter2().NotifyDataSetChanged();
act_pdfpageadd._checknutxoa();
break;

case 15:
this.state = 16;
Common.LogImpl("79568307","Bao loi so trang o day",0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Error range page..."),Common.False);
break;

case 16:
this.state = 17;
break;

case 17:
this.state = -1;
break;

case 20:
this.state = 10;
if ((step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19)) this.state = 9;
break;

case 21:
this.state = 20;
_i = ((int)(0 + _i + step19)) ;
break;

case 22:
this.state = 13;
if ((step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26)) this.state = 12;
break;

case 23:
this.state = 22;
_i = ((int)(0 + _i + step26)) ;
break;

default:
break;
}
}
}
}
public static String  _cmdrotateleft_click() throws Exception{
return "";
}
public static String  _cmdrotateright_click() throws Exception{
return "";
}
/**
 * Collects the ticked entries in display order, unticks each one and stamps it with type "pdf",
 * the source file's date, size, folder and name. The list then goes to main's BoSungTuPDF and this
 * activity finishes. Each entry keeps its "page" source number and its "rotate" value.
 */
public static String  _cmdsave_result_click() throws Exception{
Map _maptmp = null;
List _listpdfdabc = null;
int _j = 0;
Common.LogImpl("79502723","Xoa cac cai duoc chon",0);
_listpdfdabc = new List();
_listpdfdabc.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._listtrang.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit3 ;_j = _j + step3 ) {
_maptmp = new Map();
_maptmp.setObject((Map.MyMap)(mostCurrent._listtrang.Get(_j)));
// An entry whose "checked" is false is left out; display order decides the order of pages passed
// on.
if (_maptmp.Get((Object)("checked")).equals((Object)(Common.True))) { 
_maptmp.Put((Object)("checked"),(Object)(Common.False));
_maptmp.Put((Object)("type"),(Object)("pdf"));
_maptmp.Put((Object)("date"),(Object)(File.LastModified(_folder,_filename)));
_maptmp.Put((Object)("size"),(Object)(File.Size(_folder,_filename)));
_maptmp.Put((Object)("path"),(Object)(_folder));
_maptmp.Put((Object)("name"),(Object)(_filename));
_listpdfdabc.Add((Object)(_maptmp.getObject()));
 };
 }
};
Common.LogImpl("79502744",BA.ObjectToString(_listpdfdabc),0);
// CallSubDelayed2 delivers the list to main when main is able to handle it, so finishing right
// after is fine.
Common.CallSubDelayed2(processBA,(Object)(main.getObject()),"BoSungTuPDF",(Object)(_listpdfdabc));
mostCurrent._activity.Finish();
return "";
}
public static String  _cmdselectall_click() throws Exception{
int _j = 0;
Map _maptmp = null;
boolean _demco = false;
// The button's tag holds the last state it applied; each click negates it and writes it into every
// entry.
try { _demco = BA.ObjectToBoolean(mostCurrent._cmdselectall.getTag());
_demco = Common.Not(_demco);
mostCurrent._cmdselectall.setTag((Object)(_demco));
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._listtrang.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit3 ;_j = _j + step3 ) {
_maptmp = new Map();
_maptmp.Initialize();
_maptmp.setObject((Map.MyMap)(mostCurrent._listtrang.Get(_j)));
_maptmp.Put((Object)("checked"),(Object)(_demco));
mostCurrent._listtrang.Set(_j,(Object)(_maptmp.getObject()));
 }
};
// Errors in the loop are recorded, but the save button's visibility is still recomputed
// afterwards.
mostCurrent._recycler.getAdapter2().NotifyDataSetChanged();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);};
_checknutxoa();
return "";
}
public static void  _complete(int _result) throws Exception{
}
/**
 * Copies the checkbox's new state into the map at the holder's current position, refreshes the
 * grid and updates the save button.
 */
public static String  _draghandler_click() throws Exception{
CompoundButtonWrapper.CheckBoxWrapper _tmpsender = null;
ViewHolderData _vh = null;
Map _maptmp = null;
try { _tmpsender = new CompoundButtonWrapper.CheckBoxWrapper();
_tmpsender.setObject((CheckBox)(Common.Sender(mostCurrent.activityBA)));
_vh = new ViewHolderData();
_vh.setObject((RecyclerView.ViewHolder)(_tmpsender.getTag()));
_maptmp = new Map();
_maptmp.Initialize();
_maptmp.setObject((Map.MyMap)(mostCurrent._listtrang.Get(_vh.getAdapterPosition())));
_maptmp.Put((Object)("checked"),(Object)(_tmpsender.getChecked()));
mostCurrent._listtrang.Set(_vh.getAdapterPosition(),(Object)(_maptmp.getObject()));
mostCurrent._recycler.getAdapter2().NotifyDataSetChanged();
_checknutxoa();
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);};
return "";
}
public static float  _gettextheight(LabelWrapper _label) throws Exception{
Amir_RVUtils _rvutils = null;
_rvutils = new Amir_RVUtils();
// Measures the height the label's current text needs at its current width, so _card_mobile_onbind
// can size labels to fit.
return _rvutils.GetTextHeight((View)(_label.getObject()),BA.ObjectToCharSequence(_label.getText()));
}
/**
 * Creates fresh wrappers for this instance. afterFirstLayout runs it before activity_create, which
 * depends on these objects.
 */
public static String  _globals() throws Exception{
mostCurrent._pdfr = new PDFRendererwrapper();
_pdfpages = (int) (0);
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._recycler = new Amir_RecyclerView();
mostCurrent._listtrang = new List();
mostCurrent._cmd_sortpage = new ButtonWrapper();
mostCurrent._cmdsave_result = new ButtonWrapper();
mostCurrent._cmdremoverange = new ButtonWrapper();
mostCurrent._lbltitlecurrentpdffile = new LabelWrapper();
mostCurrent._cmd_exitpagemode = new ButtonWrapper();
mostCurrent._pnlshowmerging = new PanelWrapper();
mostCurrent._lblphantrammerging = new LabelWrapper();
mostCurrent._phantrammerging = new NumberProgressBarWrapper();
mostCurrent._cmdselectall = new ButtonWrapper();
return "";
}
public static String  _loadimage(ImageViewWrapper _image,int _page) throws Exception{
// Map pages are 1-based and the renderer is 0-based, so page 1 renders index 0.
_image.setBitmap(mostCurrent._pdfr.renderPageforDisplay((int) (_page-1)));
return "";
}
public static String  _loadimage_ready(CanvasWrapper.BitmapWrapper _bitmap1,ImageViewWrapper _imageview) throws Exception{
Common.LogImpl("79175041","Xoing",0);
return "";
}
/**
 * Empties the three static values, so they must be set again before the next activity_create opens
 * a file.
 */
public static String  _process_globals() throws Exception{
_filename = "";
_folder = "";
_orginal_filename = "";
return "";
}
/**
 * Rebuilds _listtrang from scratch, with every page rotate 0 and ticked, then rebuilds the
 * recycler. With 3 pages, ascending gives pages 1,2,3 and descending gives 3,2,1; with 0 pages the
 * list is empty.
 */
public static String  _sapxeptheoaz(boolean _ascending) throws Exception{
Map _maptmp = null;
int _i = 0;
if (_ascending) { 
mostCurrent._listtrang.Initialize();
mostCurrent._listtrang.Clear();
{
final int step3 = 1;
final int limit3 = _pdfpages;
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_maptmp = new Map();
_maptmp.Initialize();
_maptmp.Put((Object)("page"),(Object)(_i));
_maptmp.Put((Object)("rotate"),(Object)(0));
_maptmp.Put((Object)("checked"),(Object)(Common.True));
mostCurrent._listtrang.Add((Object)(_maptmp.getObject()));
 }
};
_taolairecycleview();
 }else {
mostCurrent._listtrang.Initialize();
mostCurrent._listtrang.Clear();
{
final int step11 = -1;
final int limit11 = (int) (1);
_i = _pdfpages ;
for (;_i >= limit11 ;_i = _i + step11 ) {
_maptmp = new Map();
_maptmp.Initialize();
_maptmp.Put((Object)("page"),(Object)(_i));
_maptmp.Put((Object)("rotate"),(Object)(0));
_maptmp.Put((Object)("checked"),(Object)(Common.True));
mostCurrent._listtrang.Add((Object)(_maptmp.getObject()));
 }
};
_taolairecycleview();
 };
return "";
}
public static String  _taolairecycleview() throws Exception{
Amir_RVAdapter _rvadapter = null;
// An existing recycler is removed first, so a rebuild never stacks two grids.
if (mostCurrent._recycler.IsInitialized()) { 
mostCurrent._recycler.RemoveView();
 };
// The event prefix "Amir" routes the recycler's callbacks to the _amir_ handlers above, and the
// grid has two columns.
mostCurrent._recycler.Initializer(mostCurrent.activityBA,"Amir").GridView((int) (2)).Build();
// The grid fills the full width and everything below the top 110dip; on a 700dip screen it is
// 590dip tall.
mostCurrent._activity.AddView((View)(mostCurrent._recycler.getObject()),(int) (0),Common.DipToCurrent((int) (110)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (110))));
// The recycler is added after the layout's views and would draw over the sort button, so the
// button is raised back to the front.
mostCurrent._cmd_sortpage.BringToFront();
_rvadapter = new Amir_RVAdapter();
_rvadapter.Initialize(processBA,"Amir",_rvadapter.LOOP_NEVER);
_rvadapter.Ripple().Color(Colors.LightGray).Build();
mostCurrent._recycler.setAdapter((RecyclerView.Adapter)(_rvadapter.getObject()));
mostCurrent._recycler.setColor(Colors.RGB((int) (32),(int) (33),(int) (36)));
return "";
}
/**
 * Runs Xuly1PDF on a background thread. The event EventName_finishedmergepdf carries true when it
 * completes and the given false when it throws.
 */
public  void  InitializeAsyncXuLy1PDF(final BA ba, final String EventName, final ArrayList _listmappdfpageinput, final String _pathfilepdf, final String _outputpdf)
{
BA.runAsync(ba, this, EventName+"_finishedmergepdf",  new Object[]{false},new Callable<Object[]>() {
public Object[] call() throws Exception {
Xuly1PDF(ba, EventName, _listmappdfpageinput, _pathfilepdf, _outputpdf);
return new Object[]{true};
}});}

/**
 * Writes one output page for each map, in list order, copying the 1-based "page" from the source
 * PDF and turning it by "rotate". Only 0, 90, 180 and 270 produce a page; any other value adds
 * nothing for that entry. A _process event with the current and total counts precedes each page.
 */
public  void  Xuly1PDF(final BA ba, final String EventName, final ArrayList _listmappdfpageinput, final String _pathfilepdf, final String _outputpdf) throws Exception{
final Document _document = new Document();
final FileOutputStream _fos = new FileOutputStream(_outputpdf);
final PdfWriter _writer = PdfWriter.getInstance(_document,_fos);
// Compression has to be set on the writer before the document is opened.
_writer.setFullCompression();
_document.open();
final PdfReader _reader = new PdfReader(_pathfilepdf);
try {
for (int _i = 0;_i < _listmappdfpageinput.size();_i++) {
// Progress is raised from this worker thread; for 3 entries the events carry (1,3), (2,3) and
// (3,3).
ba.raiseEventFromDifferentThread(this, null, 0, EventName+"_process", false, new Object[]{(_i+1),_listmappdfpageinput.size()});
final Map.MyMap _mappdfpageinput = (Map.MyMap)(_listmappdfpageinput.get(_i));
final String _trang = _mappdfpageinput.get("page").toString();
final String _rotate = _mappdfpageinput.get("rotate").toString();
final PdfImportedPage _page1 = _writer.getImportedPage(_reader,Integer.parseInt(_trang));
// This size already accounts for the page's own rotation and is used for the 0 and 180 cases.
final Rectangle _rec = _reader.getPageSizeWithRotation(Integer.parseInt(_trang));
final PdfContentByte _cb = _writer.getDirectContent();
if (Integer.parseInt(_rotate)==0) { 
_document.setPageSize(_rec);
_document.newPage();
// Identity matrix: the page is copied unchanged at the origin.
_cb.addTemplate(_page1,1,0,0,1,0,0);
 };
if (Integer.parseInt(_rotate)==90) { 
// The output page swaps width and height. The matrix maps (x,y) to (y, w−x), so for a 600×800 page
// the corner (0,0) lands at (0,600) and (600,800) lands at (800,0), inside the 800×600 page.
_document.setPageSize(new Rectangle(_page1.getHeight(),_page1.getWidth()));
_document.newPage();
_cb.addTemplate(_page1,0,-1,1,0,0,_page1.getWidth());
 };
if (Integer.parseInt(_rotate)==180) { 
_document.setPageSize(_rec);
_document.newPage();
// Maps (x,y) to (w−x, h−y), turning the page upside down within the same size.
_cb.addTemplate(_page1,-1,0,0,-1,_page1.getWidth(),_page1.getHeight());
 };
if (Integer.parseInt(_rotate)==270) { 
_document.setPageSize(new Rectangle(_page1.getHeight(),_page1.getWidth()));
_document.newPage();
// Maps (x,y) to (h−y, x), so for a 600×800 page (0,0) goes to (800,0) and (600,800) goes to
// (0,600), inside the 800×600 page.
_cb.addTemplate(_page1,0,1,-1,0,_page1.getHeight(),0);
 };
// Writes out the source resources used so far and flushes after every page, so output reaches the
// stream as it goes instead of only at close.
_writer.freeReader(_reader);
_writer.flush();
 }
} finally {
// The document must close before the reader and the stream, so a page that was imported but not
// yet written still can be, and the end of the PDF reaches the file. All three close also when an
// entry throws.
try {
_document.close();
} finally {
_reader.close();
_fos.flush();
_fos.close();
}
}
}
}
