package com.octo.learnerapp.payments;

import com.octo.learnerapp.model.InitState;
import com.octo.learnerapp.model.State;

/**
 * Process-wide holder for the payment state; it starts from the initial state and is replaced
 * through the setter.
 */
public abstract class PaymentStateHolder {
    /**
     * Static, so every caller shares one value until it is replaced; public, as Kotlin reads it.
     */
    public static State currentState = InitState.INSTANCE.getState();

    public static final State getCurrentState() {
        return PaymentStateHolder.currentState;
    }

    public static final void setCurrentState(State state) {
        PaymentStateHolder.currentState = state;
    }
}
