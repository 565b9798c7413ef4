/*
 * Keeps a single static State for the process, initialised from InitState's state and swapped via
 * the static setter.
 */
package com.octo.learnerapp.fragments;

import com.octo.learnerapp.model.InitState;
import com.octo.learnerapp.model.State;

public abstract class SessionStateHolder {
    private static State currentState = InitState.INSTANCE.getState();

    public static final State getState() {
        return currentState;
    }

    public static final void setState(State state) {
        currentState = state;
    }
}
