/*
 * Clears the flag as soon as the screen opens. It then schedules two callbacks on one main-thread
 * handler, at 500 ms and 1500 ms; each switches to the UI thread and runs its play task, which
 * reaches views through findCachedViewById. The next button only closes the screen.
 */
package com.octo.learnerapp.gift_class

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.octo.learnerapp.R

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_congratulations.*

/**
 * Celebrates the gifted classes once: the checked animation plays, then the ribbon, and the
 * isGiftCongratulation flag that the gift screens set is cleared.
 */
class CongratulationsActivity : AppCompatActivity() {

    private val handler = Handler()
    private val viewCache = HashMap<Int, View?>()

    /**
     * Looks a view up once and keeps it, for the animation tasks.
     */
    fun findCachedViewById(id: Int): View? {
        // getOrPut treats a stored null as absent, so an id with no view is searched again on
        // every call.
        return viewCache.getOrPut(id) { findViewById(id) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_congratulations)
        Paper.init(applicationContext)
        // Cleared before anything is shown, so the home screen opens this screen only once, even
        // if the learner leaves early.
        Paper.book().write("isGiftCongratulation", false)

        handler.postDelayed(ShowCheckedCallback(this), 500)
        handler.postDelayed(ShowRibbonCallback(this), 1500)

        nextButton.setOnClickListener {
            finish()
        }
    }

    class ShowCheckedCallback(@JvmField val activity: CongratulationsActivity) : Runnable {
        override fun run() {
            activity.runOnUiThread(PlayCheckedAnimationTask(this))
        }
    }

    class ShowRibbonCallback(@JvmField val activity: CongratulationsActivity) : Runnable {
        override fun run() {
            activity.runOnUiThread(PlayRibbonAnimationTask(this))
        }
    }
}
