/*
 * Runnable that updates the mentor demo connection dialog from the state of its
 * ConnectionCheckCallback owner. State 2 shows the success view and hides the progress, error and
 * footer views. Any other state logs bandwidth to analytics and, on a fast connection, dismisses
 * the dialog and joins the class; then it shows the error view with a Retry Again label and hides
 * progress and footer.
 */
package com.octo.learnerapp.home.mentor_demo;

import android.view.View;

import com.octo.learnerapp.networking.NetworkUtil;
import com.octo.learnerapp.utility.LearnerAnalytics;

final class MentorDemoResultTask implements Runnable {
    final MentorDemoActivity.ConnectionCheckCallback owner;

    MentorDemoResultTask(MentorDemoActivity.ConnectionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            if(owner.state.element == 2){
                owner.progressView.setVisibility(View.GONE);
                owner.errorView.setVisibility(View.GONE);
                owner.footerView.setVisibility(View.GONE);
                owner.successView.setVisibility(View.VISIBLE);
            } else {
                try {
                    LearnerAnalytics.instance.trackInternetBandwidth(NetworkUtil.INSTANCE.getNetworkStatus(owner.activity));
                } catch (Exception ignored) {
                }
                if(NetworkUtil.INSTANCE.isConnectedFast(owner.activity)){
                    owner.dialog.dismiss();
                    owner.activity.joinClass();
                }
                owner.progressView.setVisibility(View.GONE);
                owner.errorView.setVisibility(View.VISIBLE);
                owner.retryButton.setText("Retry Again");
                owner.footerView.setVisibility(View.GONE);
            }
        } catch (Exception ignored){
        }
    }
}
