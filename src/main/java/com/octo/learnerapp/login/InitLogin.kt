/*
 * Sends a launched user to the first unfinished onboarding step, judged from the saved user state,
 * or straight to the home screen when every step is filled in. onCreate initializes Paper and
 * analytics before reading the state, then commits one fragment replacement into the login
 * container. Activity results with request code 123 are passed on to all attached fragments.
 */
package com.octo.learnerapp.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper

class InitLogin : AppCompatActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 123 are forwarded; any exception while forwarding is
        // swallowed.
        if (requestCode == 123) {
            try {
                dispatchActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {

            }
        }
    }

    private fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            val fm = supportFragmentManager
            // Every fragment currently in the manager receives the result, whichever one started
            // the request.
            if (fm.fragments.size > 0){
                for (i in 0 until fm.fragments.size){
                    val frag = fm.fragments[i]
                    frag.onActivityResult(requestCode, resultCode, data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.init_login)
        Paper.init(applicationContext)

        LearnerAnalytics.instance.initAnalyticsAndState(this)
        LearnerAnalytics.instance.trackEventWithMapNoMixpanel("login_screen",null)

        // Falls back to InitState.state when no user_state has been saved.
        val state = Paper.book().read("user_state", InitState.state)!!

        if (state != null) {
            Log.d("null", state.isInitialized.toString())
            Log.d("null", "null")
        }  else {
            Log.d("notnull", "notnull")
        }

        // Checks the fields in a fixed order and picks the first empty one: name or gender, then
        // city, designation, dailyTime, level and carousel. For example, a saved name and gender
        // with an empty city opens CityFragment even if later fields are set.
        val fragment =
            if (state.user.firstName == "" || state.user.gender == "") {
                supportFragmentManager.beginTransaction().replace(R.id.login, LoginFragment.newInstance("", ""))
            } else {
                if (state.user.city == "") {
                    supportFragmentManager.beginTransaction().replace(R.id.login, CityFragment.newInstance("", ""))

                } else if (state.user.designation == "") {
                    supportFragmentManager.beginTransaction().replace(R.id.login, ProfessionFragment.newInstance("", ""))

                } else if (state.user.dailyTime == "") {
                    supportFragmentManager.beginTransaction().replace(R.id.login, CoursesFragment.newInstance("", ""))

                } else if (state.user.level == "") {
                    supportFragmentManager.beginTransaction().replace(R.id.login, SelectCourseFragment.newInstance("", ""))
                } else {
                    if (state.user.carousel == "") {
                        supportFragmentManager.beginTransaction().replace(R.id.login, CarouselFragment.newInstance("", ""))
                    } else {
                        // With every field set, no transaction is built, and return skips the
                        // commit below.
                        startActivity(Intent(this, HomeActivity::class.java))
                        finish()
                        return
                    }
                }
            }
        // Lets the commit go through after state has been saved instead of throwing.
        fragment.commitAllowingStateLoss()
    }
}
