// Stand-in for a B4A RecyclerView library: text measuring.
package com.aghajari.rv;

import android.text.StaticLayout;
import android.view.View;
import android.widget.TextView;

public class Amir_RVUtils {
    /** The height the text needs at the view's width (from its layout params) and text size. */
    public float GetTextHeight(View view, CharSequence text) {
        TextView tv = (TextView) view;
        int width = Math.max(1, view.getLayoutParams().width - tv.getPaddingLeft() - tv.getPaddingRight());
        return StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), width).build().getHeight()
                + tv.getPaddingTop() + tv.getPaddingBottom();
    }
}
