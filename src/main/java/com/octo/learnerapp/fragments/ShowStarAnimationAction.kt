/*
 * An action object with an empty invoke, so calling it has no effect.
 */
package com.octo.learnerapp.fragments

internal object ShowStarAnimationAction : () -> Unit {
    override fun invoke() {
    }
}
