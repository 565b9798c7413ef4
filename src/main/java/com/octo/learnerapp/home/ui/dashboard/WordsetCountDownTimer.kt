/*
 * Shows the countdown for a wordset item. Android's CountDownTimer calls onTick about every
 * countDownInterval to refresh host.owner.topText with the remaining minutes and seconds. It then
 * calls onFinish once after millisInFuture, which sets the label to 00:00 and enables
 * host.owner.background.
 */
package com.octo.learnerapp.home.ui.dashboard

import android.os.CountDownTimer
import android.util.Log
import com.octo.learnerapp.R
import java.util.concurrent.TimeUnit

class WordsetCountDownTimer(
    private val host: StartCountdownTaskFour,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        try {
            // With a null topText nothing is changed, so background is not enabled either.
            if (host.owner.topText == null)
                return
            host.owner.background.isEnabled = true
            host.owner.topText.text = "Starts in 00:00mins"
            host.owner.topText.setBackgroundDrawable(host.owner.adapter.fragment.requireActivity().resources.getDrawable(R.drawable.quiz_yellow_bg))
        }catch (e: Exception) {

        }
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            // Logs the raw remaining milliseconds on every tick under the tag log_value.
            Log.d("log_value", millisUntilFinished.toString())
            // Total minutes and seconds within the minute: 3,725,000 ms gives "62:05", since
            // whole minutes are subtracted from seconds.
            val hms = java.lang.String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                )
            )
            if (host.owner.topText == null)
                return
            host.owner.topText.text = "Starts in ${hms}mins"
            // requireActivity() throws when the fragment is detached; the catch prints the
            // exception and leaves the label as it was.
            host.owner.topText.setBackgroundDrawable(host.owner.adapter.fragment.requireActivity().resources.getDrawable(R.drawable.quiz_yellow_bg))
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
