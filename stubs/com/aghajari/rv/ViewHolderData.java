// Stand-in for a B4A RecyclerView library: a wrapped ViewHolder.
package com.aghajari.rv;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ViewHolderData extends AbsObjectWrapper<RecyclerView.ViewHolder> {
    public int getAdapterPosition() {
        return getObject().getAdapterPosition();
    }
}
