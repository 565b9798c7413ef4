/*
 * Prepares and hosts a lesson screen. Before anything is shown, it copies the stage, lesson type,
 * day and class number saved in Paper into the stored learner state. It then starts analytics and
 * logs the opening, and only then adds ChatFragment. The order matters because ChatFragment reads
 * the same user_state and stage keys back from Paper when its view is created, so it must find
 * them already written.
 */
package com.octo.learnerapp

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.octo.learnerapp.fragments.ChatFragment
import com.octo.learnerapp.model.ExpCtum
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper

/**
 * The day's lesson: the stage, its type and the day chosen before (Paper stage, type, day_index,
 * class_number; selectedNumber1 in the sales chat) go into the learner's state, and ChatFragment
 * plays the lesson. The word games of the lesson take the chat's place in R.id.rearrange.
 */
class RearrangeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rearrange)
        val clBase = findViewById<ConstraintLayout>(R.id.rearrange)
        // Dark status bar icons only exist from API 23 (M) up, so older devices skip the flag and
        // keep the default bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            clBase.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Keeps the display awake while this activity is in front, so the screen does not dim
        // while audio plays or while the learner holds the mic to speak.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        Paper.init(applicationContext)
        val state = Paper.book().read("user_state", InitState.state)
        val stage = Paper.book().read("stage", 0)
        val type = Paper.book().read("type", "conversation")
        val dayIndex = Paper.book().read("day_index", 0)
        // class_number falls back to the stage when it was never saved. For example, stage 3 with
        // no class_number stores "3" as the class number below.
        val classNumber = Paper.book().read("class_number", stage)
        val offer: ExpCtum? = Paper.book().read("selectedNumber1")
        state.stage = stage.toString()
        state.dayIndex = dayIndex
        state.classNumber = classNumber.toString()
        state.conVersationType = type
        Paper.book().write("user_state", state)

        // A learner takes the initAnalytics path only when isPaid is true and the state is not a
        // trial; unpaid or trial learners go through initAnalyticsAndState.
        val isPaid = Paper.book().read("isPaid", false) as Boolean
        if (!isPaid || state.isTrial) {
            LearnerAnalytics.initAnalyticsAndState(this)
        } else {
            LearnerAnalytics.initAnalytics(this)
        }
        // With no offer saved under selectedNumber1, the offer value is sent as an empty string
        // rather than being left out.
        LearnerAnalytics.trackEventWithThreeKeyValues("lesson_opened", "stage", stage.toString(), "day_index", dayIndex.toString(),
            "offer", offer?.title ?: "")
        // Only on a fresh start: after recreation the fragment manager restores the chat itself,
        // and a second replace here would throw it away and start a new chat.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim)
                .replace(R.id.rearrange, ChatFragment())
                .commitAllowingStateLoss()
        }
    }
}
