/*
 * Drives a grammar item's countdown label. Android's CountDownTimer calls onTick about every
 * countDownInterval, which rewrites host.owner.topText as "Starts in MM:SSmins". It calls onFinish
 * once when millisInFuture has run out, which shows zero and enables host.owner.background.
 */
package com.octo.learnerapp.home.ui.dashboard

import android.os.CountDownTimer
import android.util.Log
import com.octo.learnerapp.R
import java.util.concurrent.TimeUnit

class GrammarCountDownTimer(
    private val host: StartCountdownTaskTwo,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        try {
            // When topText is null the whole finish step is skipped, so background keeps its
            // current enabled state.
            if (host.owner.topText == null)
                return
            host.owner.background.isEnabled = true
            host.owner.topText.text = "Starts in 00:00mins"
            // activity!! throws if the fragment has no activity; the surrounding catch swallows
            // that exception.
            host.owner.topText.setBackgroundDrawable(host.owner.adapter.fragment.activity!!.resources.getDrawable(R.drawable.quiz_yellow_bg))
        }catch (e: Exception) {

        }
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            Log.d("log_value", millisUntilFinished.toString())
            // Total minutes and seconds within the minute: 3,725,000 ms gives 62 min = "62" and
            // 3725 s minus 3720 = "05", so "62:05".
            val hms = java.lang.String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
            // The time text is built before this check, but a null topText ends the tick without
            // touching any view.
            if (host.owner.topText == null)
                return
            host.owner.topText.text = "Starts in ${hms}mins"
            host.owner.topText.setBackgroundDrawable(host.owner.adapter.fragment.activity!!.resources.getDrawable(R.drawable.quiz_yellow_bg))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
