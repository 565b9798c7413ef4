/*
 * Stand-in for the meeting SDK's list adapter base: the listener its rows report clicks to, the
 * item a click concerns and the extra value a row click carries.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, Object item);

        void onItemViewClick(View view, int position, Object extra);
    }

    public OnItemClickListener clickListener;
    public Object item;
    public Object extra;
}
