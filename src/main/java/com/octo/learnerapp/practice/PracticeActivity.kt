/*
 * Sets up the practice screen. It stores the stage and class number from the launch intent in the
 * user state, starts analytics by payment status, and then places a PracticeFragment carrying the
 * score into the rearrange container. Paper must be initialised before the state is read. The
 * fragment is added last, after the state has been saved.
 */
package com.octo.learnerapp.practice

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.octo.learnerapp.R
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper

class PracticeActivity : AppCompatActivity (){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rearrange)

        val clBase = findViewById<ConstraintLayout>(R.id.rearrange)

        // A light status bar needs API 23 (M) or newer, so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            clBase.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        Paper.init(applicationContext)
        // When nothing is stored yet, the shared InitState.state default is used and then updated.
        var state = Paper.book().read("user_state", InitState.state)
        // Missing extras default to 0. A stage of 3 is saved as the string "3" in user_state and
        // as the number 3 under pr_stage.
        val score=intent.getFloatExtra("score",0f)
        val stage=intent.getIntExtra("stage",0)
        val classNumber=intent.getIntExtra("class_no",0)


        state.stage=stage.toString()
        state.classNumber=classNumber.toString()
        Paper.book().write("user_state", state)
        Paper.book().write("pr_stage", stage)
        Paper.book().write("class_number",classNumber)

        val isPaid=Paper.book().read("isPaid", false) as Boolean
        // Unpaid or trial users get initAnalyticsAndState, and paid non-trial users get
        // initAnalytics only.
        if(!isPaid || state.isTrial)
        {
            Log.d("isPaid", "false")
            LearnerAnalytics.initAnalyticsAndState(this)
        }
        else
        {
            Log.d("isPaid", "true")
            LearnerAnalytics.initAnalytics(this)
        }
        try {
            val transaction = supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim)
                    .replace(R.id.rearrange, PracticeFragment.newInstance(score, ""))
            // Committing while allowing state loss means the commit does not throw if state was
            // already saved. Any other exception is swallowed and no fragment is shown.
            transaction.commitAllowingStateLoss()
        } catch (e3: Exception) {
        }
    }
}
