/*
 * Starts main under Robolectric, optionally on the file given by the pdf system property, and
 * prints the texts on its screen. It then clicks row 0 and prints either the toast shown or the
 * texts of the picker it started.
 */
package com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: main under Robolectric, opened with the PDF named by -Dpdf (none if not given). Prints
 * main's screen, taps its row and prints what that opens.
 * Run: mvn -B test -Dtest=StartApp -Dpdf=/path/to/file.pdf
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class StartApp {
    @Test
    public void start() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An empty property gives an intent without data, which leads to main's toast path.
        String pdf = System.getProperty("pdf", "");
        if (!pdf.isEmpty())
            intent.setData(Uri.fromFile(new File(pdf).getAbsoluteFile()));
        main screen = Robolectric.buildActivity(main.class, intent).setup().get();
        idle();
        System.out.println("main:" + texts(screen.layout));
        ((RecyclerView) screen.layout.getChildAt(0)).getChildAt(0).performClick();
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent means main started nothing and showed a toast instead.
        if (next == null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        act_pdfpageadd picker = Robolectric.buildActivity(act_pdfpageadd.class, next).setup().get();
        idle();
        System.out.println("act_pdfpageadd:" + texts(picker.layout));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The texts the screen shows, in view order; a check box shows as [x] or [ ]. */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE)
            return "";
        if (v instanceof android.widget.CheckBox)
            return ((android.widget.CheckBox) v).isChecked() ? " [x]" : " [ ]";
        if (v instanceof TextView)
            return ((TextView) v).getText().length() == 0 ? "" : " | " + ((TextView) v).getText();
        String s = "";
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }
}
