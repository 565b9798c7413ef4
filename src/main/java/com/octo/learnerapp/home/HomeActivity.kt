package com.octo.learnerapp.home

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.octo.learnerapp.LearnerApp
import com.octo.learnerapp.R
import com.octo.learnerapp.gift_class.CongratulationsActivity
import com.octo.learnerapp.gift_class.ReferClassActivity
import com.octo.learnerapp.home.ui.dashboard.DashboardFragment
import com.octo.learnerapp.home.ui.home.HomeFragment
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper

/**
 * The main screen: the day plan (HomeFragment) and the daily practice (DashboardFragment), one at a
 * time above the bottom navigation. Splash, the login and loading screens, the games and the push
 * service start it; a push puts its details as extras, and a call push asks to join the class.
 */
class HomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        Paper.init(applicationContext)
        // Splash ends a trial session whose learner never reached this screen; from now on it stays.
        Paper.book().write("is_logged1", true)
        val state = Paper.book().read("user_state", InitState.state)
        val isPaid = Paper.book().read("isPaid", false)
        if (isPaid && !state.isTrial) {
            LearnerAnalytics.initAnalytics(this)
            state.isMixpanelInit = true
            Paper.book().write("user_state", state)
        } else {
            LearnerAnalytics.initAnalyticsAndState(this)
        }

        val navView = findViewById<ListenableBottomNavigationView>(R.id.nav_view)
        navView.addIndexSelectedListener { index -> showTab(index) }
        // The index listener never marks an item as selected; this one does.
        navView.setOnNavigationItemSelectedListener { true }
        // A recreated screen has handled its push already.
        if (savedInstanceState == null) {
            showTab(0)
            handleExtras(intent)
        }

        // A friend's referral link that installed the app opens the referral gift once; that
        // screen deletes the code when it is used.
        if (Paper.book().read("refer_value", "") != "") {
            startActivity(Intent(this, ReferClassActivity::class.java))
        }
        // The gifted classes are celebrated once, on the first home after they were given.
        if (Paper.book().read("isGiftCongratulation", false)) {
            startActivity(Intent(this, CongratulationsActivity::class.java))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleExtras(intent)
    }

    private fun showTab(index: Int) {
        val fragment: Fragment = if (index == 1) DashboardFragment() else HomeFragment()
        supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, fragment).commit()
    }

    /**
     * A push opened this screen: its details go to analytics. A call push ("join_session") stops
     * the ringing and joins the teacher's meeting.
     */
    private fun handleExtras(intent: Intent) {
        val classNumber = intent.getIntExtra("class_number", 0).toString()
        if (intent.getBooleanExtra("is_pushnotification", false)) {
            LearnerAnalytics.trackScreenViewFirebase(
                intent.getStringExtra("title"), intent.getStringExtra("body"), classNumber,
                intent.getStringExtra("contextPage"), intent.getStringExtra("sequence"), "notification_clicked", this
            )
        }
        val zoomLink = intent.getStringExtra("zoom_call")
        if (intent.getBooleanExtra("is_join_call", false) && zoomLink != null) {
            try {
                LearnerApp.stopRingtone()
            } catch (e: Exception) {
            }
            val shownAs = if (intent.getBooleanExtra("is_heads_up", false)) "heads-up" else "full-screen"
            LearnerAnalytics.trackEventWithKeyValue("join_call", "shown_as", shownAs)
            val join = Intent(this, ZoomCallActivity::class.java)
            join.putExtra("zoom_link", zoomLink)
            join.putExtra("class_number", classNumber)
            startActivity(join)
        }
    }
}
