/*
 * Checks whether a pending fetch can be retried and updates the views of the retry dialog to
 * match. Its state, views, dialog and fragment all come from the shared FetchRetryState.
 */
package com.octo.learnerapp.home.ui.home

import android.view.View
import com.octo.learnerapp.networking.NetworkUtil
import com.octo.learnerapp.utility.LearnerAnalytics

class FetchRetryRunnable(private val owner: HomeFragment.FetchRetryState) : Runnable {
        override fun run() {
            try {
                // State 2 means the fetch is done. It shows only the done view and returns before
                // any network check.
                if (owner.`state`.element == 2) {
                    owner.`progress`.visibility = View.GONE
                    owner.`retry`.visibility = View.GONE
                    owner.`message`.visibility = View.GONE
                    owner.`done`.visibility = View.VISIBLE
                    return
                }
                // A failure in bandwidth tracking is ignored so that the connectivity check still
                // runs.
                try {
                    LearnerAnalytics.instance.trackInternetBandwidth(NetworkUtil.getNetworkStatus(owner.`outer`.requireActivity()))
                } catch (e: Exception) {

                }
                // On a fast connection the dialog closes and the pending request is retried.
                // pendingRequestId must be non-null, or the outer catch swallows the exception.
                if (NetworkUtil.isConnectedFast(owner.`outer`.requireActivity())) {
                    owner.`dialog`.dismiss()
                    owner.`outer`.`retryRequest`(owner.`outer`.`pendingRequestId`!!)
                }
                // These steps run whether or not the retry fired, leaving the retry button visible
                // with the text "Retry Again".
                owner.`progress`.visibility = View.GONE
                owner.`retry`.visibility = View.VISIBLE
                owner.`buttonText`.text = "Retry Again"
                owner.`message`.visibility = View.GONE
            } catch (e: Exception) {

            }
        }

}
