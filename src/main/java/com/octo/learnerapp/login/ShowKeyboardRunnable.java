/*
 * Gives the holder's focus view input focus, then asks its InputMethodManager to show the soft
 * keyboard for that view with flag 1, which is SHOW_IMPLICIT.
 */
package com.octo.learnerapp.login;

final class ShowKeyboardRunnable implements Runnable {
    final LoginFragment.KeyboardFocusHolder owner;

    ShowKeyboardRunnable(LoginFragment.KeyboardFocusHolder keyboardFocusHolder) {
        this.owner = keyboardFocusHolder;
    }

    public final void run() {
        this.owner.getFocusView().requestFocus();
        this.owner.getInputMethodManager().showSoftInput(this.owner.getFocusView(), 1);
    }
}
