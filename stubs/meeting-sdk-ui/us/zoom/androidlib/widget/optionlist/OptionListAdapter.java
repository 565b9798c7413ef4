/*
 * Stand-in for the meeting SDK's option list: one checkable text row per option, the selected
 * one marked with its icon.
 */
package us.zoom.androidlib.widget.optionlist;

import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OptionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<OptionItem> items = new ArrayList<>();

    public void setData(List<OptionItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public OptionItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckedTextView row = new CheckedTextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OptionItem item = items.get(position);
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(item.label);
        row.setChecked(item.selected);
        row.setCheckMarkDrawable(item.selected ? item.selectedIcon : 0);
        row.setContentDescription(item.selected ? item.label + ", " + item.selectedDescription : item.label);
    }
}
