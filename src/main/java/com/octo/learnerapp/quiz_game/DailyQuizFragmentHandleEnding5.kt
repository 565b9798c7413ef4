/*
 * Stateless singleton usable as a () -> Unit whose invoke body is empty.
 */
package com.octo.learnerapp.quiz_game

internal object DailyQuizFragmentHandleEnding5 : () -> kotlin.Unit {
    override fun invoke() {}
}
