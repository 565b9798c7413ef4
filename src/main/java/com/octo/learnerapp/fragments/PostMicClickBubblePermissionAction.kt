/*
 * An action object whose invoke is empty, so calling it does nothing.
 */
package com.octo.learnerapp.fragments

internal object PostMicClickBubblePermissionAction : () -> Unit {
    override fun invoke() {
    }
}
