// Stand-in for a B4A PDF renderer library. A renderer is not rebuilt here: the page count and page
// sizes come from iText's PdfReader on the real file, and a page renders as a plain white bitmap of
// that page's size.
package de.donmanfred;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;

import java.io.File;
import java.io.IOException;

import anywheresoftware.b4a.BA;

public class PDFRendererwrapper {
    private PdfReader reader;

    public void Initialize(BA ba, String eventName, String dir, String fileName) throws IOException {
        reader = new PdfReader(new File(dir, fileName).getPath());
    }

    public int getPageCount() {
        return reader.getNumberOfPages();
    }

    /** index counts from 0. */
    public Bitmap renderPageforDisplay(int index) {
        Rectangle size = reader.getPageSizeWithRotation(index + 1);
        Bitmap bitmap = Bitmap.createBitmap((int) size.getWidth(), (int) size.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }
}
