/*
 * Counts down to a scheduled time and writes the remaining time into the fragment's
 * scheduled-timer TextView on each tick. On finish it sets the TextView to "00:00" and may ask the
 * fragment to refresh. The fragment is reached through the host's outer reference.
 */
package com.octo.learnerapp.home.ui.home

import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView
import com.octo.learnerapp.ViewIds
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES

class CountdownTimerTicker(
    private val owner: HomeFragment.TimerHost,
    millisInFuture: Long,
    countDownInterval: Long
) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        try {
            // The running flag is set again on every tick, not once at start.
            owner.`outer`.`setTimerRunning` (true)
            Log.d("log_value", millisUntilFinished.toString())
            // Formats as hours:minutes within the hour. For example, 3,725,000 ms is 1 hour and 62
            // minutes in total, so it shows 62 - 60 = 2 minutes and the text is "01:02".
            val hms = String.format(
                "%02d:%02d", MILLISECONDS.toHours(millisUntilFinished),
                MILLISECONDS.toMinutes(millisUntilFinished) - HOURS.toMinutes(
                    MILLISECONDS.toHours(millisUntilFinished)
                ),
                MILLISECONDS.toSeconds(millisUntilFinished) - MINUTES.toSeconds(
                    MILLISECONDS.toMinutes(millisUntilFinished)
                )
            )
            // The fragment's view can be null, for example after it is destroyed. In that case the
            // text update is skipped.
            if (owner.`outer`.view?.findViewById<TextView>(ViewIds.tvScheduledTimer) != null)
                owner.`outer`.view!!.findViewById<TextView>(ViewIds.tvScheduledTimer).text = hms
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any exception raised here is swallowed without logging.
     */
    override fun onFinish() {
        try {
            if (owner.`outer`.view?.findViewById<TextView>(ViewIds.tvScheduledTimer) != null)
                owner.`outer`.view!!.findViewById<TextView>(ViewIds.tvScheduledTimer).text = "00:00"
            // The refresh happens only when the fragment's flag asks for it.
            if (owner.`outer`.`shouldRefreshOnFinish`) owner.`outer`.`refreshAfterTimer`()
        } catch (e: Exception) {

        }

    }
}
