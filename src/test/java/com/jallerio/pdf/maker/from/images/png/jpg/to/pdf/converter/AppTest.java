/*
 * Runs the real activities under Robolectric on PDFs built with iText in a temporary folder. Most
 * tests start main with a VIEW intent on such a file, click its row and build act_pdfpageadd from
 * the intent main started. They then check the picker's entries, cards and dialogs, and what main
 * receives when resumed. The main looper is idled after each step so posted work runs: layout
 * polls, dialogs and resume messages. Picker entries are maps in _listtrang whose "page" values
 * count from 1.
 */
package com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/** The app's features, run as the program runs them: main opened on a PDF, its row opening the page picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AppTest {
    /**
     * Deleted after each test, so every test writes its own doc.pdf.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ActivityController<main> mainController;
    private main screen;
    private act_pdfpageadd picker;

    /**
     * Only processBA is nulled, so each activity's onCreate builds a new process BA.
     */
    @Before
    public void newProcess() {
        main.processBA = null;
        act_pdfpageadd.processBA = null;
        act_detailpageimage.processBA = null;
    }

    /**
     * Runs main-looper tasks due within the next second, which covers the repeated 5 ms layout
     * polls.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A PDF whose page i is widths[i] points wide and widths[i] + 100 high. */
    private File pdf(int... widths) throws Exception {
        // The size is set before open and newPage so it applies to the page that follows. The
        // document opens on the first pass. For example, pdf(100, 200, 300) gives pages of
        // 100x200, 200x300 and 300x400.
        File f = new File(tmp.getRoot(), "doc.pdf");
        Document d = new Document();
        PdfWriter.getInstance(d, new FileOutputStream(f));
        for (int w : widths) {
            d.setPageSize(new Rectangle(w, w + 100));
            if (!d.isOpen())
                d.open();
            d.newPage();
            d.add(new Paragraph("page"));
        }
        d.close();
        return f;
    }

    /**
     * A null file gives an intent without data, so main shows "No PDF given".
     */
    private void startMain(File pdf) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (pdf != null)
            intent.setData(Uri.fromFile(pdf));
        mainController = Robolectric.buildActivity(main.class, intent).setup();
        screen = mainController.get();
        idle();
    }

    /**
     * Pops the next started intent, or null when nothing was started.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** main on a PDF of n pages, its row tapped, and the picker it starts over main. */
    private void openPicker(int n) throws Exception {
        int[] widths = new int[n];
        Arrays.fill(widths, 200);
        startMain(pdf(widths));
        row().performClick();
        idle();
        mainController.pause();
        picker = Robolectric.buildActivity(act_pdfpageadd.class, started()).setup().get();
        idle();
    }

    private View row() {
        // main adds its RecyclerView as layout child 0, and its child 0 is row 0.
        return ((RecyclerView) screen.layout.getChildAt(0)).getChildAt(0);
    }

    private RecyclerView grid() {
        return (RecyclerView) picker._recycler.getObject();
    }

    /** The section panel of the card at place i: image, title, description, check box, ..., remove label. */
    private ViewGroup card(int i) {
        return (ViewGroup) ((ViewGroup) grid().findViewHolderForAdapterPosition(i).itemView).getChildAt(0);
    }

    /** Save in the picker; main gets the pages when it resumes. */
    private void saveToMain() {
        // The empty-list check before resume shows that delivery waits for main's resume.
        picker._cmdsave_result.getObject().performClick();
        assertTrue(picker.isFinishing());
        idle();
        assertEquals(0, screen._listpdf.getSize());
        mainController.resume();
        idle();
    }

    /** The value under key of each entry of a list of maps, in list order. */
    private static ArrayList<Object> values(ArrayList<Object> maps, String key) {
        ArrayList<Object> values = new ArrayList<Object>();
        for (Object m : maps)
            values.add(((Map.MyMap) m).get(key));
        return values;
    }

    private ArrayList<Object> pages() {
        return values(picker._listtrang.getObject(), "page");
    }

    private ArrayList<Object> checks() {
        return values(picker._listtrang.getObject(), "checked");
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * The toast is reset first, so a null latest toast afterward means the dialog showed no error.
     */
    private void rangeDialog(String typed, int button) {
        ShadowToast.reset();
        picker._cmdremoverange.getObject().performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(typed);
        assertTrue(contains(dialog.getWindow().getDecorView(), "Range page to select:(Ex: 2-8)"));
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * Depth-first search that returns the first match in child order, or null.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Exact text match only, searching depth-first.
     */
    private static boolean contains(View v, String text) {
        if (v instanceof TextView && text(v).equals(text))
            return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (contains(((ViewGroup) v).getChildAt(i), text))
                    return true;
        return false;
    }

    @Test
    public void pickerOpensOnThePdfWithEveryPageChecked() throws Exception {
        openPicker(3);
        assertEquals("doc.pdf (3 pages)", picker._lbltitlecurrentpdffile.getText());
        assertEquals(3, grid().getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("Page " + (i + 1), text(card(i).getChildAt(2)));
            assertTrue(((CheckBox) card(i).getChildAt(3)).isChecked());
        }
        // The bitmap width equals the generated page width of 200.
        assertEquals(200, ((BitmapDrawable) ((ImageView) card(0).getChildAt(0)).getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, picker._cmdsave_result.getObject().getVisibility());
    }

    @Test
    public void sortTogglesBetweenDescendingAndAscending() throws Exception {
        openPicker(3);
        picker._cmd_sortpage.getObject().performClick();
        // The first click orders descending and the second ascending.
        assertEquals(Arrays.asList(3, 2, 1), pages());
        picker._cmd_sortpage.getObject().performClick();
        assertEquals(Arrays.asList(1, 2, 3), pages());
    }

    @Test
    public void selectAllTogglesEveryCheckAndTheSaveButton() throws Exception {
        openPicker(3);
        picker._cmdselectall.getObject().performClick();
        assertEquals(Arrays.asList(false, false, false), checks());
        // With nothing checked, the save button is hidden.
        assertEquals(View.GONE, picker._cmdsave_result.getObject().getVisibility());
        picker._cmdselectall.getObject().performClick();
        assertEquals(Arrays.asList(true, true, true), checks());
        assertEquals(View.VISIBLE, picker._cmdsave_result.getObject().getVisibility());
    }

    @Test
    public void aCardsCheckBoxUnchecksThatPageOnly() throws Exception {
        openPicker(3);
        card(1).getChildAt(3).performClick();
        assertEquals(Arrays.asList(true, false, true), checks());
    }

    @Test
    public void rangeChecksThoseListPlacesOnly() throws Exception {
        openPicker(4);
        rangeDialog("2-3", AlertDialog.BUTTON_POSITIVE);
        // "2-3" on four entries checks places 2 and 3 and unchecks the others, including place 1,
        // which started checked.
        assertEquals(Arrays.asList(false, true, true, false), checks());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBadRangeShowsTheErrorAndChangesNothing() throws Exception {
        openPicker(4);
        card(0).getChildAt(3).performClick();
        // Each input is rejected: a missing dash, non-numbers, a start of 0, a reversed range, an
        // end past 4 entries, or an empty side. Checks stay as left by the first click.
        for (String typed : new String[] {"4", "a-b", "0-2", "3-2", "2-5", "-5", "2-"}) {
            rangeDialog(typed, AlertDialog.BUTTON_POSITIVE);
            assertEquals(typed, "Error range page...", ShadowToast.getTextOfLatestToast());
            assertEquals(Arrays.asList(false, true, true, true), checks());
        }
        // The neutral button leaves checks unchanged even with a valid range, and shows no toast.
        rangeDialog("2-3", AlertDialog.BUTTON_NEUTRAL);
        assertEquals(Arrays.asList(false, true, true, true), checks());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDragMoveChangesTheOrderSaveHandsOn() throws Exception {
        openPicker(3);
        RecyclerView.ViewHolder from = grid().findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder to = grid().findViewHolderForAdapterPosition(2);
        // Moving place 0 to place 2 turns pages 1,2,3 into 2,3,1. The move returns true, and the
        // restore event finishes the drag.
        assertEquals(true, act_pdfpageadd.processBA.raiseEvent(from, "amir_onmove", from, 0, to, 2));
        act_pdfpageadd.processBA.raiseEvent(from, "amir_onrestoreitem", from);
        idle();
        assertEquals(Arrays.asList(2, 3, 1), pages());
        saveToMain();
        assertEquals(Arrays.asList(2, 3, 1), values(screen._listpdf.getObject(), "page"));
    }

    @Test
    public void tappingACardOpensThatPage() throws Exception {
        openPicker(3);
        grid().findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        Intent next = started();
        assertEquals(act_detailpageimage.class.getName(), next.getComponent().getClassName());
        act_detailpageimage detail = Robolectric.buildActivity(act_detailpageimage.class, next).setup().get();
        idle();
        assertEquals("doc.pdf - Page 3", detail._lblpagename.getText());
        // Place 2 is page 3, and its bitmap is 200 + 100 = 300 high.
        assertEquals(300, ((BitmapDrawable) detail._imgpage.getObject().getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void theRemoveLabelRemovesThatEntry() throws Exception {
        openPicker(3);
        // Child 6 is the remove label. The entry goes at once, and the grid drops a child after
        // idling.
        card(1).getChildAt(6).performClick();
        assertEquals(Arrays.asList(1, 3), pages());
        idle();
        assertEquals(2, grid().getChildCount());
    }

    @Test
    public void saveHandsTheCheckedPagesToMain() throws Exception {
        openPicker(3);
        // Unchecking page 2 leaves pages 1 and 3, so index 1 is page 3.
        card(1).getChildAt(3).performClick();
        saveToMain();
        assertEquals(2, screen._listpdf.getSize());
        Map.MyMap first = (Map.MyMap) screen._listpdf.Get(1);
        assertEquals(3, first.get("page"));
        assertEquals("pdf", first.get("type"));
        // "path" holds the folder and "name" the file name, as main set them for the picker.
        assertEquals(tmp.getRoot().getPath(), first.get("path"));
        assertEquals("doc.pdf", first.get("name"));
        assertTrue(contains(row(), "2 pages added"));
    }

    @Test
    public void exitClosesThePicker() throws Exception {
        openPicker(1);
        picker._cmd_exitpagemode.getObject().performClick();
        assertTrue(picker.isFinishing());
    }

    /** Receives the events of InitializeAsyncXuLy1PDF. */
    private static class Events implements BA.SubDelegator {
        final ArrayList<String> got = new ArrayList<String>();

        public Object callSub(String sub, Object sender, Object[] args) {
            got.add(sub + Arrays.toString(args));
            return null;
        }

        /** Runs the call on picker, then waits for its finishedmergepdf event. */
        void merge(act_pdfpageadd picker, File source, File out, Map.MyMap... entries) throws Exception {
            got.clear();
            picker.InitializeAsyncXuLy1PDF(new BA(picker.activityBA, this, null, "events"), "merge", new ArrayList<Object>(Arrays.asList(entries)), source.getPath(), out.getPath());
            for (int i = 0; i < 100 && !got.toString().contains("finishedmergepdf"); i++) {
                Thread.sleep(20);
                idle();
            }
        }
    }

    private static Map.MyMap entry(int page, int rotate) {
        Map.MyMap m = new Map.MyMap();
        m.put("page", page);
        m.put("rotate", rotate);
        return m;
    }

    @Test
    public void xuly1PdfWritesTheListedPagesRotated() throws Exception {
        openPicker(1);
        File source = pdf(100, 200, 300);
        File out = new File(tmp.getRoot(), "out.pdf");
        Events events = new Events();
        // Source pages are 100x200, 200x300 and 300x400. Page 3 at 0 degrees stays 300x400, page 1
        // at 90 becomes 200x100, page 2 at 180 stays 200x300, and page 3 at 270 becomes 400x300.
        events.merge(picker, source, out, entry(3, 0), entry(1, 90), entry(2, 180), entry(3, 270));
        assertEquals("[merge_process[1, 4], merge_process[2, 4], merge_process[3, 4], merge_process[4, 4], merge_finishedmergepdf[true]]", events.got.toString());
        PdfReader reader = new PdfReader(out.getPath());
        assertEquals(4, reader.getNumberOfPages());
        int[][] sizes = {{300, 400}, {200, 100}, {200, 300}, {400, 300}};
        for (int i = 0; i < 4; i++) {
            assertEquals(sizes[i][0], (int) reader.getPageSize(i + 1).getWidth());
            assertEquals(sizes[i][1], (int) reader.getPageSize(i + 1).getHeight());
        }
        // Page 9 is past the three source pages, so the merge reports false.
        events.merge(picker, source, out, entry(9, 0));
        assertTrue(events.got.toString(), events.got.toString().endsWith("merge_finishedmergepdf[false]]"));
    }

    @Test
    public void settingsRowShowsThePdfAndOpensThePicker() throws Exception {
        startMain(pdf(200, 200));
        assertTrue(contains(row(), "Add pages from PDF"));
        assertTrue(contains(row(), "doc.pdf"));
        row().performClick();
        idle();
        assertEquals(act_pdfpageadd.class.getName(), started().getComponent().getClassName());
        assertEquals(tmp.getRoot().getPath(), act_pdfpageadd._folder);
        assertEquals("doc.pdf", act_pdfpageadd._filename);
    }

    @Test
    public void designerScriptScalesTheLayout() throws Exception {
        openPicker(1);
        View layout = picker.layout;
        // scale = 1 + 0.3 × ((width + height) / (750 × density) − 1). If width + height is 1500 ×
        // density, scale is 1.3, giving a width of 83 and a margin of 59.
        double scale = 1 + 0.3 * ((layout.getWidth() + layout.getHeight()) / (750 * BA.applicationContext.getResources().getDisplayMetrics().density) - 1);
        View exit = picker._cmd_exitpagemode.getObject();
        assertEquals((int) (64 * scale), exit.getLayoutParams().width);
        assertEquals((int) (46 * scale), ((ViewGroup.MarginLayoutParams) exit.getLayoutParams()).topMargin);
    }

    @Test
    public void mainWithoutAPdfShowsAToastAndOpensNothing() throws Exception {
        startMain(null);
        assertTrue(contains(row(), "No PDF given"));
        row().performClick();
        idle();
        // Without a PDF, the row starts nothing and shows only the toast.
        assertNull(started());
        assertEquals("Open a PDF with this app first", ShadowToast.getTextOfLatestToast());
    }
}
