/*
 * On click, logs the teacher_video analytics event and starts YtPlayerActivity with the video link
 * as the link extra and request code 111.
 */
package com.octo.learnerapp.fragments;

import android.content.Intent;
import android.view.View;

import com.octo.learnerapp.YtPlayerActivity;
import com.octo.learnerapp.utility.LearnerAnalytics;

final class VideoOpenClickListener implements View.OnClickListener {

    final ChatFragment.ChatAdapter.VideoViewHolder2 holder;

    final String videoLink;

    VideoOpenClickListener(ChatFragment.ChatAdapter.VideoViewHolder2 holder, String videoLink) {
        this.holder = holder;
        this.videoLink = videoLink;
    }


    @Override
    public final void onClick(View view) {
        LearnerAnalytics.INSTANCE.trackEventWithMapNoMixpanel("teacher_video", null);
        Intent mIntent = new Intent(holder.chatAdapter.getChatFragment().getActivity(), YtPlayerActivity.class);
        mIntent.putExtra("link", this.videoLink);
        // The activity, not the fragment, starts it, so the result with request code 111 goes to
        // the activity's onActivityResult.
        holder.chatAdapter.getChatFragment().requireActivity().startActivityForResult(mIntent, 111);
    }
}
