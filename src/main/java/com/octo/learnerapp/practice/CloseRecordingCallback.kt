package com.octo.learnerapp.practice

/**
 * A no-op callback object whose invoke does nothing when called.
 */
internal object CloseRecordingCallback : () -> Unit {
    override fun invoke() {}
}
