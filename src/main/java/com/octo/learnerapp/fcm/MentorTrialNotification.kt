/*
 * Shows a full-screen mentor trial prompt that can appear over the lock screen, with a button that
 * opens MentorDemoActivity. onCreate sets up analytics by payment state and clears notification 0.
 * It then shows an optional image from the launching intent over a fixed gradient and configures
 * Remote Config. When the intent carries a sequence number, loadSequence fetches the
 * reminder_mentor_trial JSON and, once the fetch completes, replaces the button text, gradient and
 * image for that sequence. Back presses do nothing, so back does not close the screen.
 */
package com.octo.learnerapp.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.octo.learnerapp.R
import com.octo.learnerapp.home.mentor_demo.MentorDemoActivity
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.MentorTrialRC
import com.octo.learnerapp.model.Sequence
import com.octo.learnerapp.utility.LearnerAnalytics
import com.squareup.picasso.Picasso
import io.paperdb.Paper

class MentorTrialNotification : AppCompatActivity() {
    private lateinit var remoteConfig: FirebaseRemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the activity show over the lock screen, dismiss the keyguard and turn the screen
        // on.
        window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_FULLSCREEN or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        setContentView(R.layout.mentor_trial)
        // Paper is initialised before the reads below; when absent, isPaid defaults to false and
        // user_state to InitState.state.
        Paper.init(applicationContext)
        val isPaidUser = Paper.book().read("isPaid", false)
        val userState = Paper.book().read("user_state", InitState.state)
        // Only a paid user outside a trial takes initAnalytics; every unpaid or trial user takes
        // initAnalyticsAndState.
        if (isPaidUser && !userState.isTrial) {
            LearnerAnalytics.getInstance().initAnalytics(this)
        } else {
            LearnerAnalytics.getInstance().initAnalyticsAndState(this)
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes this app's notification with id 0 from the tray when the screen opens.
        notificationManager.cancel(0)

        val strUrl = intent.getStringExtra("strUrl")

        // A null or empty strUrl leaves the layout's image as it is.
        if (strUrl != "" && strUrl != null) {

            Picasso.get().load(strUrl).into(findViewById<ImageView>(R.id.ivMentorTrialImage))
        }
        // Default background of two fixed colours, replaced by loadSequence when the remote values
        // parse.
        val colors = IntArray(2)
        colors[0] = Color.parseColor("#9f6eff")
        colors[1] = Color.parseColor("#5e2fb1")

        val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                colors)
        gd.cornerRadius = 0f
        findViewById<ConstraintLayout>(R.id.clBackground).setBackgroundDrawable(gd)

        findViewById<TextView>(R.id.tvJoin).setOnClickListener {
            val intent = Intent(this, MentorDemoActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops the existing task so MentorDemoActivity becomes its
            // new root; finish() also ends this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Shorter fetch interval for the test environment
        val cacheExpiration = if ("prod" == "test") 36L else 3600L

        // The literal comparison above is always false, so the minimum fetch interval is 3600
        // seconds and a fetch within an hour of the last one serves cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(cacheExpiration)
                .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        val sequence = intent.getIntExtra("sequence", -1)

        // -1 is the default when the intent has no sequence extra, and it skips the remote
        // override entirely.
        if (sequence != -1) {
            loadSequence(sequence)
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }

    private fun loadSequence(sequence: Int) {
        // The listener is bound to this activity and runs on success and failure alike; after a
        // failed fetch getString returns the values already active.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) {
                    try {
                        // This local remoteConfig holds the JSON string and shadows the field.
                        val remoteConfig = this@MentorTrialNotification.remoteConfig.getString("reminder_mentor_trial")
                        val rewardsRc = Gson().fromJson(remoteConfig, MentorTrialRC::class.java)

                        // Only sequences 1 to 4 map to a Sequence. For sequence 5 rewardImage is
                        // null, so cta is "" and is set on the button before Color.parseColor("")
                        // throws, leaving the onCreate image and gradient in place.
                        val rewardImage: Sequence? = when (sequence) {
                            1 -> rewardsRc.sequence_1
                            2 -> rewardsRc.sequence_2
                            3 -> rewardsRc.sequence_3
                            4 -> rewardsRc.sequence_4
                            else -> null
                        }

                        val cta = rewardImage?.cta ?: ""
                        // bg needs at least two entries; a shorter list or an invalid colour
                        // string throws and the catch below swallows it.
                        val bg0 = rewardImage?.bg?.get(0) as String? ?: ""
                        val bg1 = rewardImage?.bg?.get(1) as String? ?: ""

                        val imageUrl = rewardImage?.image_url ?: ""

                        val tvJoin = findViewById<TextView>(R.id.tvJoin)
                        tvJoin.text = cta
                        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                intArrayOf(Color.parseColor(bg0), Color.parseColor(bg1)))
                        drawable.cornerRadius = 0f
                        // An empty image_url keeps whatever image onCreate loaded.
                        if (imageUrl != "")
                            Picasso.get().load(imageUrl).into(findViewById<ImageView>(R.id.ivMentorTrialImage))
                        findViewById<ConstraintLayout>(R.id.clBackground).setBackgroundDrawable(drawable)
                    } catch (e: Exception) {
                    }
                }
    }
}
