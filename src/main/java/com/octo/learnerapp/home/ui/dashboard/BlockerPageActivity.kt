/*
 * Shows the screen that asks the learner to join the course. onCreate reads the user state and the
 * paid flag from Paper and configures Firebase Remote Config. It then starts an asynchronous fetch
 * whose JSON, parsed with Gson into NewBlocker, fills the header image, gradient background,
 * carousel pager, indicator and button text, and starts a repeating auto-scroll timer. Tapping the
 * button either opens WhatsappLoadingButton for a result, in the sales and mentor-trial flows, or
 * logs the tap and opens a WhatsApp chat. Analytics use the full tracker only for a paid learner
 * who is not on trial and the NoMixpanel variants otherwise. onDestroy cancels the timer.
 */
package com.octo.learnerapp.home.ui.dashboard

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.home.carousel.CarouselAdapter
import com.octo.learnerapp.loading_screens.WhatsappLoadingButton
import com.octo.learnerapp.model.Carousel
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.NewBlocker
import com.octo.learnerapp.model.State
import com.octo.learnerapp.utility.LearnerAnalytics
import com.squareup.picasso.Picasso
import com.viewpagerindicator.CirclePageIndicator
import io.paperdb.Paper
import java.util.HashMap
import java.util.Timer

class BlockerPageActivity : AppCompatActivity() {
    /**
     * Public mutable page index, readable and writable from outside this class.
     */
    var currentPage = 0
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Replaced in onCreate by the stored user state once Paper is initialised.
     */
    private var state: State = InitState.state
    var isPaid = false
    /**
     * Set to the number of carousel pages when the remote config is applied.
     */
    var pageCount: Int = 0
    /**
     * Kept so that onDestroy can cancel the auto-scroll timer.
     */
    private var autoScrollTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent: Intent = getIntent()
        // May be null; when it is, the open_join_course event is not sent.
        val fromScreen = intent.getStringExtra("via")
        // Paper must be initialised before the reads below.
        Paper.init(this)
        state = Paper.book().read("user_state", InitState.state)
        isPaid = Paper.book().read("isPaid", false)
        val isSalesFlow = getIntent().getBooleanExtra("isSalesFlow", false)
        val isMentorTrail = getIntent().getBooleanExtra("isMentorTrail", false)
        //-----------------------REMOTE CONFIG---------------------------------------------------------------------------------------//
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum interval of 0 seconds lets every fetchAndActivate go to the server instead of
        // returning values held from an earlier fetch.
        val configSettings: com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings =
            com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The XML defaults answer getString when no fetched value is active for a key.
        remoteConfig.setDefaultsAsync(R.xml.remote_config) //-----------------------REMOTE CONFIG---------------------------------------------------------------------------------------//
        var key = "new_blocker_screen"
        // The mentor-trial flow reads its page from its own config key.
        if (isMentorTrail) key = "mentor_trial_landing_page"
        // The completion listener is posted to the main thread and runs after onCreate returns, so
        // the setContentView below has already run.
        fetchRemoteBlocker(key)
        setContentView(R.layout.activity_blocker_page)


        //-----------------------getting height for dynamically adjusting image layout---------------------------------------------------------------------------------------//
        val density = resources.displayMetrics.density.toInt()
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val height = metrics.heightPixels
        // Only displays under 2000 pixels tall get the extra image margins.
        if (height < 2000) {
            // The cast works because LinearLayout.LayoutParams extends MarginLayoutParams.
            val imageLayoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            (imageLayoutParams as ViewGroup.MarginLayoutParams).setMargins(
                30 * density,
                0 * density,
                30 * density,
                180 * density
            )
            val image = findViewById<ImageView>(ViewIds.image)
            image.setLayoutParams(imageLayoutParams)
        }
        val tvPayFee: TextView = findViewById(ViewIds.tvPayFee)
        tvPayFee.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The sales and mentor-trial flows skip the direct chat and start the loading
                // screen with request code 112.
                if (isSalesFlow || isMentorTrail) {
                    LearnerAnalytics.instance.trackEventWithMapNoMixpanel("whatsapp_clicked_without_trial", null)
                    val i = Intent(this@BlockerPageActivity, WhatsappLoadingButton::class.java)
                    if (isMentorTrail) {
                        i.putExtra("mentor_trail_blocker", true)
                    }
                    startActivityForResult(i, 112)
                } else {
                    // A paid learner who is not on trial is tracked with the full tracker;
                    // everyone else uses the NoMixpanel call.
                    if (isPaid && !state.isTrial) {
                        LearnerAnalytics.instance.trackEventWithMap("click_talk_to_us_join_course", null)
                    } else {
                        LearnerAnalytics.instance
                            .trackEventWithMapNoMixpanel("click_talk_to_us_join_course", null)
                    }

                    //-----------------------WHATSAPP ---------------------------------------------------------------------------------------//
                    openWhatsAppChat()
                } //-----------------------WHATSAPP ---------------------------------------------------------------------------------------//
            }
        })
        if (isPaid && !state.isTrial) {
            if (fromScreen != null) {
                LearnerAnalytics.instance.trackEventWithKeyValue("open_join_course", "source", fromScreen)
            }
        } else {
            if (fromScreen != null) {
                LearnerAnalytics.instance.trackEventWithKeyValueNoMixpanel("open_join_course", "source", fromScreen)
            }
        }
        // The flag is written only when true, so a false value never replaces a true one already
        // stored.
        if (isSalesFlow) {
            Paper.book().write("isSalesFlow", isSalesFlow)
        }
    }

    //-----------------------getting home header image,carousals and text from REMOTE CONFIG---------------------------------------------------------------------------------------//
    private fun fetchRemoteBlocker(key: String) {
        // Passing the activity ties the listener to its lifecycle, so it is removed when the
        // activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this,
            object : OnCompleteListener<Boolean?> {
                override fun onComplete(task: Task<Boolean?>) {
                    if (task.isSuccessful()) {
                    }
                    var image: ImageView
                    var cta: TextView
                    var carousels: List<Carousel>
                    // The value of the chosen key is a JSON string for the NewBlocker model.
                    val logo = remoteConfig.getString(key)
                    try {
                        val g = Gson()
                        val newBlocker = g.fromJson(logo, NewBlocker::class.java)
                        carousels = newBlocker.carousels
                        // An empty carousel list leaves the whole screen as the layout defines it.
                        if (!carousels.isEmpty()) {
                            val curl = newBlocker.image_url
                            image = findViewById(ViewIds.image)
                            Picasso.get().load(curl).into(image)
                            val adapter = CarouselAdapter(this@BlockerPageActivity, carousels)
                            val gd = GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM,
                                intArrayOf(Color.parseColor(newBlocker.start_colour), Color.parseColor(newBlocker.end_colour))
                            )
                            gd.cornerRadius = 0f
                            val blocker_screen: ConstraintLayout = findViewById(ViewIds.clBlockerScreen)
                            blocker_screen.setBackgroundDrawable(gd)
                            val viewPager: ViewPager = findViewById(ViewIds.viewPager)
                            viewPager.setAdapter(adapter)
                            val indicator: CirclePageIndicator = findViewById(ViewIds.indicator)
                            indicator.setViewPager(viewPager)
                            val density = resources.displayMetrics.density
                            //-----------------------pay_fee_offer---------------------------------------------------------------------------------------//
                            cta = findViewById(ViewIds.tvPayFee)
                            cta.setText(newBlocker.cta)
                            val indicator1: CirclePageIndicator = findViewById(ViewIds.indicator)
                            // The radius is 5 dp converted to pixels, for example 15 px at density
                            // 3.
                            indicator1.setRadius(5 * density)
                            pageCount = carousels.size
                            val mHandler = Handler()
                            val task = BlockerAutoScrollTask(AutoScrollCallback(this@BlockerPageActivity))
                            val timer = Timer()
                            autoScrollTimer = timer
                            // The first run is after 1500 ms and then every 1500 ms on the Timer's
                            // own thread; the Handler made above is bound to the main looper and
                            // is handed to HandlerPostTimerTask with the scroll task.
                            timer.schedule(HandlerPostTimerTask(mHandler, task), 1500, (1500).toLong())
                            val indicator2: CirclePageIndicator = findViewById(ViewIds.indicator)
                            indicator2.setOnPageChangeListener(BlockerPageChangeListener(this@BlockerPageActivity))
                            //                auto scroll//
                        }
                    } catch (ig: Exception) {
                    }
                }
            })
    }

    /**
     * Cancelling stops all future auto-scroll runs, so none are scheduled against a destroyed
     * activity.
     */
    override fun onDestroy() {
        autoScrollTimer?.cancel()
        autoScrollTimer = null
        super.onDestroy()
    }

    /** What the carousel's auto-scroll task runs against. */
    class AutoScrollCallback(@JvmField val activity: BlockerPageActivity)

    /**
     * Sends the click event with an empty property map, ignoring any failure, then opens a wa.me
     * link with prefilled text for the stored number through ACTION_VIEW.
     */
    private fun openWhatsAppChat() {
        try {
            val properties: MutableMap<String, String> = HashMap()
            LearnerAnalytics.instance.trackEventWithMap("click_whatsapp_quiz_join", properties)
        } catch (ig: java.lang.Exception) {
        }
        /**
         * Reads the number from Paper, falling back to the literal default given here.
         */
        val phoneInDB: String? = Paper.book().read("selectedNumber", "910000000000")
        val openWhatsappIntent = Intent(Intent.ACTION_VIEW)
        openWhatsappIntent.data = Uri.parse("https://wa.me/" + phoneInDB + "/?text=Hello, I want to join Brightleaf English speaking course")
        startActivity(openWhatsappIntent)
    }
}
