/*
 * Runnable that asks the fragment to retryLoad through the callback's outer reference and discards
 * any Exception the retry throws.
 */
package com.octo.learnerapp.home.ui.home;

final class RetryLoadRunnable implements Runnable {
    final HomeFragment.RetryCallback owner;

    RetryLoadRunnable(HomeFragment.RetryCallback retryCallback) {
        this.owner = retryCallback;
    }

    public final void run() {
        try {
            this.owner.outer.retryLoad();
        } catch (Exception e) {
        }
    }
}
