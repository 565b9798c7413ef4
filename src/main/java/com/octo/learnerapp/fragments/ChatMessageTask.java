/*
 * Posted step that hands the owner's fragment and subFlow to ChatFragment.handleSubFlow, printing
 * any exception's stack trace rather than rethrowing.
 */
package com.octo.learnerapp.fragments;

final class ChatMessageTask implements Runnable {
    final ChatMessageRunnable owner;

    ChatMessageTask(ChatMessageRunnable owner) {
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
