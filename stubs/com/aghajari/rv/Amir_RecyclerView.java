// Stand-in for a B4A RecyclerView library: a RecyclerView grid on androidx.recyclerview.
package com.aghajari.rv;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Amir_RecyclerView extends ViewWrapper<RecyclerView> {
    private BA ba;
    private int span = 1;

    public Amir_RecyclerView Initializer(BA ba, String eventName) {
        this.ba = ba;
        return this;
    }

    public Amir_RecyclerView GridView(int spanCount) {
        span = spanCount;
        return this;
    }

    public void Build() {
        RecyclerView rv = new RecyclerView(ba.context);
        rv.setLayoutManager(new GridLayoutManager(ba.context, span));
        setObject(rv);
    }

    /** Sets the adapter; a long press then drags items, which the adapter reports as moves. */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        getObject().setAdapter(adapter);
        new ItemTouchHelper(((Amir_RVAdapter.Adapter) adapter).dragCallback()).attachToRecyclerView(getObject());
    }

    public Amir_RVAdapter getAdapter2() {
        return (Amir_RVAdapter) AbsObjectWrapper.ConvertToWrapper(new Amir_RVAdapter(), getObject().getAdapter());
    }

    /** 2 for a grid. */
    public int getLayoutType() {
        return 2;
    }

    public int getLayoutSpanCount() {
        return span;
    }
}
