package com.octo.learnerapp.model

/**
 * Singleton that holds one shared initial State with an empty user.
 */
object InitState {
    // Every State argument except the user takes its default value.
    /**
     * Every caller gets the same State instance.
     */
    val state = State(user = User("", "", "", "", "", "", "", "", "", ""))
}
