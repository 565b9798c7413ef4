/*
 * Counts down to a quiz item's start. On each onTick, which Android's CountDownTimer calls about
 * every countDownInterval, it writes the remaining time into host.owner.topText. The single
 * onFinish call after millisInFuture shows 00:00 and enables host.owner.quizBackground.
 */
package com.octo.learnerapp.home.ui.dashboard

import android.os.CountDownTimer
import android.util.Log
import com.octo.learnerapp.R
import java.util.concurrent.TimeUnit

class QuizCountDownTimer(
    private val host: StartCountdownTaskThree,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        try {
            // A null topText skips the whole finish step, including enabling quizBackground.
            if (host.owner.topText == null)
                return
            host.owner.quizBackground.isEnabled = true
            host.owner.topText.text = "Starts in 00:00mins"
            // requireActivity() throws if the fragment is detached; the surrounding catch drops
            // that exception, so the timer ends without error.
            host.owner.topText.setBackgroundDrawable(host.owner.adapter.fragment.requireActivity().resources.getDrawable(R.drawable.quiz_yellow_bg))
        }catch (e: Exception) {

        }
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            Log.d("log_value", millisUntilFinished.toString())
            // Total minutes and seconds within the minute: 125,000 ms gives "02:05", and
            // 3,725,000 ms gives "62:05".
            val hms = java.lang.String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
            if (host.owner.topText == null)
                return
            host.owner.topText.text = "Starts in ${hms}mins"
            // Any failure here, such as a detached fragment, is printed, and the next tick tries
            // again.
            host.owner.topText.setBackgroundDrawable(host.owner.adapter.fragment.requireActivity().resources.getDrawable(R.drawable.quiz_yellow_bg))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
