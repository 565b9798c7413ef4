/*
 * Runnable that calls onStateChanged, with the boolean captured at construction, on the state
 * listener's outer object.
 */
package com.belrozo.videobox.view.mm;

class SetBooleanRunnable implements Runnable {
    final MMContentFragment.StateListener owner;
    final boolean enabled;

    SetBooleanRunnable(MMContentFragment.StateListener owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        owner.outer.onStateChanged(this.enabled);
    }
}
