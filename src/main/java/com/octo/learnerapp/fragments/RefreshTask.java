/*
 * Calls ChatFragment.refreshChat on the fragment reached through owner.task.task.owner; exceptions
 * are dropped.
 */
package com.octo.learnerapp.fragments;

final class RefreshTask implements Runnable {
    final PermissionCheckRunnable owner;

    RefreshTask(PermissionCheckRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            ChatFragment.refreshChat(this.owner.task.task.owner.chatFragment);
        } catch (Exception e) {
        }
    }
}
