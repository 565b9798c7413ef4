/*
 * Forwards the owning ChatSendRunnable's fragment and subFlow to ChatFragment.handleSubFlow; an
 * exception is caught and its stack trace printed.
 */
package com.octo.learnerapp.fragments;

final class ChatSendTask implements Runnable {
    final ChatSendRunnable owner;

    ChatSendTask(ChatSendRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            ChatFragment.handleSubFlow(this.owner.chatFragment, this.owner.subFlow);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
