/*
 * Shows the splash screen while app services start, then sends the user onward. onCreate reads the
 * stored user state with Paper and starts a remote config fetch; the fetch result builds the
 * auto-advancing carousel. It also picks paid or free analytics, reports the ringer mode and
 * install referrer, and may clear an unfinished trial session. All navigation goes through one
 * Handler: scheduleNavigation replaces any pending jump, and onDestroy clears the handler, cancels
 * the carousel timer and closes the referrer connection. A background task stores the advertising
 * id.
 */
package com.octo.learnerapp.splash

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.crashlytics.android.Crashlytics
import com.facebook.FacebookSdk
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.octo.learnerapp.BuildConfig
import com.octo.learnerapp.R
import com.octo.learnerapp.home.DatePicker
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.login.InitLogin
import com.octo.learnerapp.model.Carousel
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.SplashDetails
import com.octo.learnerapp.model.State
import com.octo.learnerapp.utility.AppSetup
import com.octo.learnerapp.utility.LearnerAnalytics
import com.viewpagerindicator.CirclePageIndicator

import io.paperdb.Paper

import java.util.Timer
import java.util.TimerTask

class SplashActivity : AppCompatActivity() {

    /**
     * Next page the carousel timer will show. It wraps to 0 on reaching pageCount and is
     * overwritten when a page is selected.
     */
    private var pageIndex: Int = 0
    private var pageCount: Int = 0
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Filled from storage in onCreate. scheduleNavigation reads this field, not the local copy
     * read later in onCreate.
     */
    private var userState: State = InitState.state
    private lateinit var referrerClient: InstallReferrerClient
    /**
     * Set only after a referrer was read successfully, and onDestroy calls endConnection only when
     * it is true.
     */
    private var referrerReady: Boolean = false

    /**
     * Created on the main thread. It holds the single pending navigation so that it can be
     * replaced or cancelled.
     */
    private val handler = Handler()
    private var carouselTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_splash)
        Paper.init(this.applicationContext)

        userState = Paper.book().read("user_state", InitState.state)

        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The fetch is asynchronous, so the carousel is built only when it completes.
        fetchRemoteConfig()
        // This runs before AdvertisingIdTask starts at the end of onCreate, and that task takes
        // its context from FacebookSdk.
        FacebookSdk.sdkInitialize(applicationContext)

        val isPaid = Paper.book().read("isPaid", false)
        // This local shadows the field for the rest of onCreate. Both read the same key, so they
        // hold the same state here.
        val userState = Paper.book().read("user_state", InitState.state)

        // A user counts as paid only when the stored state is not a trial; a trial user gets the
        // free setup even if isPaid is true.
        if (isPaid && !userState.isTrial) {
            Log.d("isPaid", "true")
            LearnerAnalytics.initPaidUserAnalytics(this)
        } else {
            Log.d("isPaid", "false")
            LearnerAnalytics.initFreeUserAnalytics(this)
        }
        AppSetup.initialize(this)
        reportPhoneMode()

        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Only response code 0 reads the referrer. Any other code leaves referrerReady
                // false, so onDestroy skips endConnection.
                when (responseCode) {
                    // connection established
                    0 -> {
                        try {
                            val response = referrerClient.installReferrer
                            val referrerUrl: String = response.installReferrer

                            // A referrer with utm_source, utm_medium or organic is stored under
                            // organic_users only when it contains organic; any other referrer is
                            // stored as refer_value. For example, utm_source=x&utm_medium=cpc
                            // stores nothing, while abc is stored as refer_value.
                            if (referrerUrl.contains("utm_source") || referrerUrl.contains("utm_medium") || referrerUrl.contains("organic")) {
                                if (referrerUrl.contains("organic")) {
                                    Paper.book().write("organic_users", referrerUrl)
                                }
                            } else {
                                Paper.book().write("refer_value", referrerUrl)
                            }

                            setReferrerReady(true)

                            // isPaid is the value captured at the start of onCreate; it is not
                            // read again when this callback fires.
                            if (isPaid) {
                                LearnerAnalytics.trackReferrer("", referrerUrl, "refer_value")
                            } else {
                                LearnerAnalytics.trackReferrerNoMixpanel("", referrerUrl, "refer_value")
                            }

                        } catch (e: Exception) {
                            // referrer details are optional
                        }
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {

            }

        })
        if (isPaid) {
            LearnerAnalytics.trackScreenView(LearnerAnalytics.splashScreen, null)
        } else {
            LearnerAnalytics.trackScreenViewNoMixpanel(LearnerAnalytics.splashScreen, null)
        }

        Paper.book().write("version", true)
        Paper.book().write("position", "-1")
        Paper.book().write("class_done", false)

        // Skipped in the test flavor, so test builds keep their trial session.
        if (BuildConfig.FLAVOR != "test") {
            clearTrialSession(userState)
        }

        // A user without an initialized state sees the register button and stays on this screen
        // until tapping it, because no automatic navigation is scheduled for them.
        if (!userState.isInitialized) {
            val flRegisterNow = findViewById<FrameLayout>(R.id.flRegisterNow)


            flRegisterNow.visibility = View.VISIBLE

            val scale = resources.displayMetrics.density

            val llLogoLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // The top margin is 28 times the density truncated to an int. For example, density
            // 2.75 truncates to 2, giving a 56 px margin.
            llLogoLayoutParams.setMargins(0 * scale.toInt(), 28 * scale.toInt(), 0 * scale.toInt(), 0 * scale.toInt())
            val llLogo = findViewById<LinearLayout>(R.id.llLogo)
            llLogo.layoutParams = llLogoLayoutParams
        }

        val registerNow = findViewById<TextView>(R.id.registerNow)

        // Tapping navigates at once and replaces any delayed navigation already posted.
        registerNow.setOnClickListener {
            scheduleNavigation(0)
        }

        // Initialized users are moved on automatically after 7 seconds.
        if (userState.isInitialized) {
            scheduleNavigation(7000)
        }

        AdvertisingIdTask().execute()
    }

    /**
     * Nested without inner, so it holds no reference to the activity. Any failure to get the id,
     * including a null info object, ends in a null result.
     */
    class AdvertisingIdTask: AsyncTask<Void, Void, String>() {

        override fun doInBackground(vararg params: Void?): String? {
            var idInfo: AdvertisingIdClient.Info? = null
            try {
                idInfo = AdvertisingIdClient.getAdvertisingIdInfo(FacebookSdk.getApplicationContext())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return try {
                idInfo!!.id
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

        }

        /**
         * Runs on the main thread. It stores the id only when it is non-empty and otherwise keeps
         * any earlier value.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            if (result != null && result != "") {
                Paper.book().write("advertiser_id", result)
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the handler drops a pending navigation, so no activity is started after
        // destroy.
        handler.removeCallbacksAndMessages(null)
        carouselTimer?.cancel()
        carouselTimer = null
        if (referrerReady) {
            referrerClient.endConnection()
        }
    }

    private fun reportPhoneMode() {
        val isPaid = Paper.book().read("isPaid", false)

        val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Ringer modes other than these three send no event.
        when (audio.ringerMode) {
            AudioManager.RINGER_MODE_NORMAL -> {
                if (isPaid) {
                    LearnerAnalytics.trackEventWithKeyValue("phone_mode", "mode", "normal_mode")
                } else {
                    LearnerAnalytics.trackEventWithKeyValueNoMixpanel("phone_mode", "mode", "normal_mode")
                }
            }
            AudioManager.RINGER_MODE_SILENT -> {
                if (isPaid) {
                    LearnerAnalytics.trackEventWithKeyValue("phone_mode", "mode", "silent_mode")
                } else {
                    LearnerAnalytics.trackEventWithKeyValueNoMixpanel("phone_mode", "mode", "silent_mode")
                }
            }
            AudioManager.RINGER_MODE_VIBRATE -> {
                if (isPaid) {
                    LearnerAnalytics.trackEventWithKeyValue("phone_mode", "mode", "vibrate_mode")
                }
                else {
                    LearnerAnalytics.trackEventWithKeyValueNoMixpanel("phone_mode", "mode", "vibrate_mode")
                }
            }
        }
    }

    /**
     * Clears a trial that never reached the home screen (is_logged1 false) and is not a gift, then
     * closes this task's activities. onCreate keeps running after this returns, still using the
     * state it had already read.
     */
    private fun clearTrialSession(state: State) {
        val visitedHomeScreen: Boolean = Paper.book().read("is_logged1", false)

        if (state.isTrial && !visitedHomeScreen && !state.isGift && !state.isGiftAppOnly) {
            Paper.book().delete("isPaid")
            Paper.book().delete("user_state")
            finishAffinity()
        }
    }

    private fun fetchRemoteConfig() {
        try {
            // Passing the activity scopes the listener to it. The listener runs on success or
            // failure, so a failed fetch still parses the currently active value.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, OnCompleteListener {
                val result = remoteConfig.getString("splash_details")
                if (result != null) {
                    val details: SplashDetails? = Gson().fromJson(result, SplashDetails::class.java)
                    if (details != null) {
                        val carouselArrayList = details.carousels
                        setupCarousels(carouselArrayList)
                    }
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("remote", e.message!!)
        }

    }

    /**
     * Called from the remote config listener on the main thread. It builds the pager, indicator
     * and auto-advance timer for a non-empty list and does nothing for an empty one.
     */
    private fun setupCarousels(carouselArrayList: List<Carousel>) {
        if (carouselArrayList.isNotEmpty()) {


            val scale = resources.displayMetrics.density
            val oScale = scale.toInt()

            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)

            val height = metrics.heightPixels
            Log.d("height", height.toString())

            // Only screens 2001 to 2110 px tall resize the pager, to 180 times the truncated
            // density (for example 540 px at density 3.0). Other heights keep the layout's height.
            when (height) {
                in 2001..2110 -> {
                    val viewPager = findViewById<ViewPager>(R.id.viewPager1)
                    val params = viewPager.layoutParams
                    params.height = oScale * 180
                    findViewById<ViewPager>(R.id.viewPager1).layoutParams = params
                }
            }

            if (carouselArrayList.isNotEmpty()) {
                val customPagerAdapter = CarouselPagerAdapter(this, carouselArrayList)
                findViewById<ViewPager>(R.id.viewPager1).adapter = customPagerAdapter
                val pageIndicator = findViewById<CirclePageIndicator>(R.id.indicatorSplash)

                pageIndicator.setViewPager(findViewById<ViewPager>(R.id.viewPager1))
                val density = resources.displayMetrics.density
                pageIndicator.radius = 5 * density

                pageCount = carouselArrayList.size

                // The Timer fires on its own thread, so each page change is posted to this
                // main-thread handler.
                val pageHandler = Handler()
                val update = Runnable {
                    // With 3 pages the runnable shows 0, 1 and 2, then finds the index at 3,
                    // resets it and shows 0 again.
                    if (pageIndex == pageCount) {
                        pageIndex = 0
                    }
                    findViewById<ViewPager>(R.id.viewPager1).setCurrentItem(pageIndex++, true)
                }

                val swipeTimer = Timer()
                // Cancelling the previous timer keeps only one running if the carousel is set up
                // again; onDestroy cancels the current one.
                carouselTimer?.cancel()
                carouselTimer = swipeTimer
                // The first tick comes after 2 seconds, then one every 2 seconds.
                swipeTimer.schedule(object : TimerTask() {
                    override fun run() {
                        pageHandler.post(update)
                    }
                }, 2000, 2000)

                pageIndicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

                    // Stores the page the pager reports as selected, so the next timer tick works
                    // from it.
                    override fun onPageSelected(i: Int) {
                        pageIndex = i
                    }

                    override fun onPageScrollStateChanged(i: Int) {

                    }
                })
            }
        }
    }

    /**
     * Removing all callbacks first keeps at most one navigation pending. The test flavor always
     * opens DatePicker. Otherwise an uninitialized user goes to InitLogin and everyone else to
     * HomeActivity, and this activity then finishes.
     */
    private fun scheduleNavigation(time: Long) {

        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            val intent = if (BuildConfig.FLAVOR == "test") Intent(this@SplashActivity, DatePicker::class.java) else {
                if (!userState.isInitialized) Intent(this@SplashActivity, InitLogin::class.java)
                else Intent(this@SplashActivity, HomeActivity::class.java)
            }
            startActivity(intent)
            finish()

        }, time)

    }

    /**
     * On Android M and above, it opens the overlay settings for this package when the permission
     * is missing. When the permission is granted, it navigates after 5 seconds and treats a user
     * with blank first name and id as not logged in. Below M it does nothing.
     */
    fun requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                val intent = Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName))
                startActivityForResult(intent, SplashRequestCodes.overlayRequestCode())

            } else {
                // Reads a fresh state from storage instead of using the field.
                val userState: State = Paper.book().read("user_state", InitState.state)
                handler.postDelayed(
                    {
                        val intent = if (BuildConfig.FLAVOR == "test") Intent(this@SplashActivity, DatePicker::class.java) else {
                            if (userState.user.firstName == "" && userState.user.id == "") Intent(this@SplashActivity, InitLogin::class.java)
                            else {
                                Crashlytics.v(userState.user.id)
                                Intent(this@SplashActivity, HomeActivity::class.java)
                            }
                        }
                        startActivity(intent)
                        finish()

                    }, 5000)
            }
        }

    }

    /**
     * Called from the referrer callback after a successful read.
     */
    fun setReferrerReady(ready: Boolean) {
        referrerReady = ready
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //Check if the permission is granted or not.
        if (requestCode == SplashRequestCodes.overlayRequestCode()) {
            // If the user comes back from the overlay settings without granting, the request is
            // made again, so they are sent back until the permission is given.
            if (!Settings.canDrawOverlays(this@SplashActivity)) { //If permission is not granted
                requestOverlayPermission()
            }
        }
    }
}
