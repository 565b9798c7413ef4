/*
 * Runnable that asks the activity of its RetryCallback owner to rejoin the mentor trial and
 * discards any exception the attempt throws.
 */
package com.octo.learnerapp.home.mentor_demo;

final class MentorDemoRetryTask implements Runnable {
    final MentorDemoActivity.RetryCallback owner;

    MentorDemoRetryTask(MentorDemoActivity.RetryCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            owner.activity.rejoinMentorTrial();
        } catch (Exception ignored) {
        }
    }
}
