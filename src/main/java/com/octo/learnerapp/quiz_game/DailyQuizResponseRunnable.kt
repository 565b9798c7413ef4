/*
 * When run, replaces the quizLayout container with a DailyQuizFragment built from the callback's
 * quiz id, title and activity flags, plus the class number, day and quiz title taken from the
 * response body.
 */
package com.octo.learnerapp.quiz_game

import com.octo.learnerapp.R
import com.octo.learnerapp.model.QuizDataModel

import retrofit2.Response

@Suppress("DEPRECATED_IDENTITY_EQUALS", "CAST_NEVER_SUCCEEDS", "FoldInitializerAndIfToElvis", "NAME_SHADOWING", "UNCHECKED_CAST")
internal class DailyQuizResponseRunnable(private val mListener: DailyQuizCallback, private val mResponse: Response<QuizDataModel>) : Runnable {

    override fun run() {
        try {
            // A null body fails the !! and, like any other error here, is swallowed, so the screen
            // is left unchanged.
            mListener.activity.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim).replace(R.id.quizLayout, DailyQuizFragment.newInstance(mListener.quizId.toInt(), mListener.activity.pushNotification, mResponse.body()!!.app_class_number, mResponse.body()!!.day, mResponse.body()!!.quiz_title, mListener.quizTitle, mListener.activity.source)).commitAllowingStateLoss()
        } catch (ex: Exception) {
        }
    }


}
