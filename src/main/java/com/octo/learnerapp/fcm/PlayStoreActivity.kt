/*
 * Sends the user to this app's Play Store listing and routes them back into the app when they
 * return. onCreate sets up analytics, logs app_update_opened and starts the store intent. Once the
 * store screen has taken over, onRestart fires on return. After a one-second delay it opens
 * InitLogin or HomeActivity and then finishes.
 */
package com.octo.learnerapp.fcm

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.login.InitLogin
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper

class PlayStoreActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_store)
        Paper.init(applicationContext)
        val isPaidUser = Paper.book().read("isPaid", false)
        val userState = Paper.book().read("user_state", InitState.state)
        if (isPaidUser && !userState.isTrial) {
            LearnerAnalytics.getInstance().initAnalytics(this)
        } else {
            LearnerAnalytics.getInstance().initAnalyticsAndState(this)
        }
        LearnerAnalytics.getInstance().trackEventWithMap("app_update_opened", null)
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.octo.learnerapp")
            // Restricting the package to the Play Store app means a device without it throws, and
            // the catch swallows that.
            intent.setPackage("com.android.vending")
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Created when the activity is constructed, so it posts to the main thread's looper.
     */
    private var handler: Handler = Handler()


    override fun onRestart() {
        super.onRestart()
        try {
            val userState = Paper.book().read("user_state", InitState.state)
            handler.postDelayed({
                val intent: Intent
                // The user counts as signed out only when both firstName and id are empty; either
                // one set leads to HomeActivity.
                intent = if (userState.user.firstName == "" && userState.user.id == "") {
                    Intent(this@PlayStoreActivity, InitLogin::class.java)
                } else {
                    Intent(this@PlayStoreActivity, HomeActivity::class.java)
                }
                startActivity(intent)
                finish()
            }, 1000)
        } catch (ignored: Exception) {
        }
    }
}
