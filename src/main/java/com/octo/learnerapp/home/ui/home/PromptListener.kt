package com.octo.learnerapp.home.ui.home

import h.a.a.a.p
import h.a.a.a.t

/**
 * Used where a p is required. Every state change is ignored.
 */
object PromptListener : p {
    // prompt state changes need no handling
    override fun a(prompt :t, state :Int) {

    }
}
