/*
 * Passes the owner response's response_array to ChatFragment.handleResponseArray for the owner's
 * fragment, printing the stack trace if anything throws.
 */
package com.octo.learnerapp.fragments;

final class ResponseArrayTask implements Runnable {
    final ResponseArrayRunnable owner;

    ResponseArrayTask(ResponseArrayRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            ChatFragment.handleResponseArray(this.owner.chatFragment, this.owner.response.getResponse().getResponse_array());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
