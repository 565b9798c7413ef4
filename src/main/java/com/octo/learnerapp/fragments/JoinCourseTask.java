/*
 * Logs the bottom_sheet_to_join_or_try_course analytics event with no properties, shows the
 * join-course sheet and resets the recorder, in that order.
 */
package com.octo.learnerapp.fragments;

import com.octo.learnerapp.utility.LearnerAnalytics;

final class JoinCourseTask implements Runnable {
    final JoinCourseRunnable owner;

    JoinCourseTask(JoinCourseRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            LearnerAnalytics.INSTANCE.trackEventWithMap("bottom_sheet_to_join_or_try_course", null);
            ChatFragment.showJoinCourseSheet(this.owner.chatFragment);
            // Skipped if showing the sheet throws, since one catch covers all three calls.
            ChatFragment.resetRecorder(this.owner.chatFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
