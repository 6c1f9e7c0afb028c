// Stand-in for a B4A RecyclerView library: an adapter that asks its module for the items through
// events (EVENT_GetItemCount, EVENT_onCreateViewHolder, EVENT_onBindViewHolder, EVENT_onItemClick,
// EVENT_onMove, EVENT_onRestoreItem).
package com.aghajari.rv;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Amir_RVAdapter extends AbsObjectWrapper<Amir_RVAdapter.Adapter> {
    public static final int LOOP_NEVER = 0;

    /**
     * The loop argument is ignored in this stub, so the adapter never loops its items, unlike the
     * library, which honours the chosen loop mode.
     */
    public void Initialize(BA ba, String eventName, int loop) {
        setObject(new Adapter(ba, eventName.toLowerCase(BA.cul)));
    }

    public RippleBuilder Ripple() {
        return new RippleBuilder();
    }

    public void NotifyDataSetChanged() {
        getObject().notifyDataSetChanged();
    }

    public void NotifyItemMoved(int from, int to) {
        getObject().notifyItemMoved(from, to);
    }

    public class RippleBuilder {
        private int color;
        private float alpha = 1;

        public RippleBuilder Color(int color) {
            this.color = color;
            return this;
        }

        public RippleBuilder Alpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * The duration is ignored in this stub and has no effect on the ripple, unlike the
         * library's builder, which applies it to the ripple animation.
         */
        public RippleBuilder Duration(int ms) {
            return this;
        }

        public void Build() {
            getObject().rippleColor = Color.argb((int) (alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
        }
    }

    public static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final BA ba;
        private final String event;
        private int rippleColor = Color.TRANSPARENT;

        Adapter(BA ba, String event) {
            this.ba = ba;
            this.event = event;
        }

        private Object raise(Object sender, String sub, Object... params) {
            return ba.raiseEvent2(sender, true, event + sub, false, params);
        }

        private static PanelWrapper panel(View v) {
            return (PanelWrapper) ConvertToWrapper(new PanelWrapper(), v);
        }

        private static ViewHolderData data(RecyclerView.ViewHolder vh) {
            return (ViewHolderData) ConvertToWrapper(new ViewHolderData(), vh);
        }

        @Override
        public int getItemCount() {
            Object n = raise(null, "_getitemcount");
            return n == null ? 0 : ((Number) n).intValue();
        }

        /** The item is a panel as wide as one column. */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView rv = (RecyclerView) parent;
            int span = rv.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) rv.getLayoutManager()).getSpanCount() : 1;
            BALayout item = new BALayout(parent.getContext());
            item.setLayoutParams(new RecyclerView.LayoutParams(rv.getMeasuredWidth() / span, ViewGroup.LayoutParams.WRAP_CONTENT));
            item.setForeground(new RippleDrawable(ColorStateList.valueOf(rippleColor), null, new ColorDrawable(Color.WHITE)));
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {
            };
            item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    raise(holder, "_onitemclick", panel(v), holder.getAdapterPosition());
                }
            });
            raise(null, "_oncreateviewholder", panel(item), viewType);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            raise(holder, "_onbindviewholder", panel(holder.itemView), position);
        }

        ItemTouchHelper.Callback dragCallback() {
            return new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder vh) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                }

                @Override
                public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                    return Boolean.TRUE.equals(raise(from, "_onmove", data(from), from.getAdapterPosition(), data(to), to.getAdapterPosition()));
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder vh, int direction) {
                }

                @Override
                public void clearView(RecyclerView rv, RecyclerView.ViewHolder vh) {
                    super.clearView(rv, vh);
                    raise(vh, "_onrestoreitem", data(vh));
                }
            };
        }
    }
}
