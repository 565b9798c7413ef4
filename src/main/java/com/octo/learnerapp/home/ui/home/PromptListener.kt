package com.octo.learnerapp.home.ui.home

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

/**
 * Used where a PromptStateChangeListener is required. Every state change is ignored.
 */
object PromptListener : MaterialTapTargetPrompt.PromptStateChangeListener {
    // prompt state changes need no handling
    override fun onPromptStateChanged(prompt :MaterialTapTargetPrompt, state :Int) {

    }
}
