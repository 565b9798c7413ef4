/*
 * Hands the response_array of the owning ResponseArrayRetry's response to
 * ChatFragment.handleResponseArray; exceptions are caught without logging.
 */
package com.octo.learnerapp.fragments;

final class ResponseTask implements Runnable {
    final ResponseArrayRetry owner;

    ResponseTask(ResponseArrayRetry owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            ChatFragment.handleResponseArray(this.owner.chatFragment, this.owner.response.getResponse().getResponse_array());
        } catch (Exception e) {
        }
    }
}
