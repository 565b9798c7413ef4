package com.octo.learnerapp.model;

/**
 * Singleton that holds one shared initial State with an empty user.
 */
public final class InitState {
    public static final InitState INSTANCE;
    // Every State argument except the user takes its default value (per the bit mask).
    private static final State state = new State(false, new User("", "", "", "", "", "", "", "", "", ""), false, false, false, false, false, false, null, null, null, null, null, null, false, null, 0, null, 0, false, null, false, null, null, null, null, null, 134217725, null);

    static {
        INSTANCE = new InitState();
    }

    private InitState() {
    }

    /**
     * Every caller gets the same State instance.
     */
    public final State getState() {
        return state;
    }
}
