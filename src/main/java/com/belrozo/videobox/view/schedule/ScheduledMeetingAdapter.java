/*
 * Feeds a list view with scheduled meeting rows, binding the topic, start time, meeting identifier
 * and a start, join or back button for each item. setItems replaces the list and triggers a
 * redraw, and a null list counts as empty. Button clicks on every row go to the single listener
 * given at construction, which receives the tapped button; its tag holds the row's meeting item.
 */
package com.belrozo.videobox.view.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.util.ConfLocalHelper;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import app.resources.drawable.IdResources;
import app.resources.drawable.LayoutResources;
import app.resources.drawable.StringResources;

import java.util.List;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.TimeUtil;

public class ScheduledMeetingAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context mContext;
    @Nullable
    private List<ScheduledMeetingItem> mMeetingItems;
    private final OnMeetingClickListener mOnMeetingClickListener;

    public interface OnMeetingClickListener {
        void onItemClick(View view);
    }

    @Override // android.widget.Adapter
    public ScheduledMeetingItem getItem(int position) {
        List<ScheduledMeetingItem> list = this.mMeetingItems;
        return list.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // Ids are positions, so they follow the order of the current list rather than the meetings
        // themselves.
        return position;
    }

    public ScheduledMeetingAdapter(Context context, OnMeetingClickListener listener) {
        this.mContext = context;
        this.mOnMeetingClickListener = listener;
    }

    public void setItems(@Nullable List<ScheduledMeetingItem> list) {
        this.mMeetingItems = list;
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        if (this.mMeetingItems == null) {
            return 0;
        }
        return this.mMeetingItems.size();
    }

    @Override // android.widget.Adapter
    @Nullable
    public View getView(int position, @Nullable View view, ViewGroup viewGroup) {
        LayoutInflater inflater;
        Object tag;
        // A recycled view is reused only if it carries the tag set below. Any other view is
        // replaced by a freshly inflated row.
        if (view == null || (tag = view.getTag()) == null || !"ZMLatestMeetingAdapter".equals(tag)) {
            inflater = LayoutInflater.from(this.mContext);
            if (inflater == null) {
                return null;
            }
            view = inflater.inflate(LayoutResources.zm_item_latest_upcoming_meeting_item, viewGroup, false);
            view.setTag("ZMLatestMeetingAdapter");
        }
        ScheduledMeetingItem item = getItem(position);
        if (item == null) {
            return view;
        }
        TextView topicView = (TextView) view.findViewById(IdResources.txtTopic);
        TextView timeView = (TextView) view.findViewById(IdResources.txtTime);
        TextView meetingIdView = (TextView) view.findViewById(IdResources.txtMeetingId);
        Button button = (Button) view.findViewById(IdResources.btnStart);
        String startTime = TimeUtil.formatDateTime(item.getRealStartTime());
        if (!StringUtil.isEmptyOrNull(startTime)) {
            // Each space becomes a line break, spreading the formatted date and time over several
            // lines.
            timeView.setText(startTime.replace(" ", "\n"));
            timeView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, so the slot keeps its space. It is set back to visible when a later bind
            // of the recycled view has a start time.
            timeView.setVisibility(View.INVISIBLE);
        }
        topicView.setText(item.getTopic());
        if (item.ismIsZoomMeeting()) {
            // A meeting number of 0 is treated as absent, and the personal link follows the label
            // instead.
            if (item.getMeetingNo() != 0) {
                meetingIdView.setText(this.mContext.getText(StringResources.zm_lbl_meeting_id) + " " + StringUtil.formatMeetingNumber(item.getMeetingNo()));
            } else {
                meetingIdView.setText(this.mContext.getText(StringResources.zm_lbl_meeting_id) + " " + item.getPersonalLink());
            }
            button.setVisibility(View.VISIBLE);
            // The label is chosen in order: back if this meeting is the active call, otherwise
            // start if the user may start it, otherwise join.
            button.setText(ConfLocalHelper.isSameActiveCall(item) ? StringResources.zm_btn_back : item.ismIsCanStartMeetingForMySelf() ? StringResources.zm_btn_start : StringResources.zm_btn_join);
            // The click listener gets only the view, so the item travels in the button's tag.
            button.setTag(item);
            button.setOnClickListener(this);
        } else {
            meetingIdView.setText(StringResources.zm_description_not_zoom_meeting_63007);
            // Items where ismIsZoomMeeting is false get no button. The VISIBLE call above restores
            // it when a recycled row later shows such a meeting.
            button.setVisibility(View.GONE);
        }
        return view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.mOnMeetingClickListener.onItemClick(view);
    }
}
