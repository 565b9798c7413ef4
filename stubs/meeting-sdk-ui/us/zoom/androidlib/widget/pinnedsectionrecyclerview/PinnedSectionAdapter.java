/*
 * Stand-in for the meeting SDK's pinned-section adapter: it prepares its rows again from its data
 * each time the data is said to have changed. It is the library's own view.mm.PinnedSectionAdapter
 * (and ScoreProvider) too, whose row click listeners it holds.
 */
package us.zoom.androidlib.widget.pinnedsectionrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class PinnedSectionAdapter<T> extends com.belrozo.videobox.view.mm.PinnedSectionAdapter {
    public PinnedSectionAdapter(Context context) {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                prepareData();
            }
        });
    }

    public abstract T getItem(int position);

    public abstract List<T> getDataList();

    public abstract void prepareData();
}
