/*
 * Bare RecyclerView holder for a file row; it ignores the adapter argument.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class FileItemViewHolder extends RecyclerView.ViewHolder {

    FileItemViewHolder(MessageListAdapter adapter, View view) {
        super(view);
    }
}
