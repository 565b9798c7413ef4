/*
 * Drives a loading screen that registers the saved user profile with the server through two
 * chained network calls, then opens the home screen. onCreate loads the stored user state, starts
 * a 50-second progress countdown and sends the login request. A successful login reply with a body
 * triggers the initialization request, and an accepted initialization marks the state initialized,
 * saves it and hands off to HomeActivity. Each failure slides up a try-again panel whose text
 * depends on the error name; its retry button cancels the running timer, hides the panel, restarts
 * the countdown and repeats the chain with the same code. Both requests read and mutate the shared
 * state field and write it back to Paper under user_state.
 */
package com.octo.learnerapp.login

import android.accounts.NetworkErrorException
import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import at.grabner.circleprogress.CircleProgressView
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.model.ClassFeedback
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.UserState
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InitAppOnlyActivity : AppCompatActivity() {

    /**
     * Holds the default only until onCreate replaces it with the stored user state; both network
     * callbacks work on this same object.
     */
    private var state = InitState.state

    private fun slideTryAgainDown() {
        // 200 dp converted to pixels for the current screen density, the same offset
        // showErrorMessage starts the panel from.
        val dP =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200F, resources.displayMetrics)
        // Moves the panel down over 500 ms; TryAgainHideListener then hides it and resets its
        // offset so the next showErrorMessage starts from a known position.
        findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).animate().setDuration(500L).translationY(dP).setListener(TryAgainHideListener())
    }

    /**
     * Stores the Firebase instance-ID token in Paper under token once it is available; the one
     * shared instance is reused for every registration.
     */
    class FirebaseTokenListener : OnSuccessListener<InstanceIdResult> {
        companion object {
            val instance = FirebaseTokenListener()
        }

        override fun onSuccess(p0: InstanceIdResult?) {
            // The !! throws if the success callback is given a null result.
            Paper.book().write("token", p0!!.token)
        }
    }

    private fun initFirebaseToken() {
        // Any exception from Firebase setup is printed and swallowed, so screen creation goes on
        // without a token.
        try {
            FirebaseApp.initializeApp(this)
            val instanceId = FirebaseInstanceId.getInstance()
            instanceId.instanceId.addOnSuccessListener(FirebaseTokenListener.instance)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Second request of the chain, called only from requestUserLogin after a successful login
     * reply with a body. It sends the profile with paid as 0 and the promo code as JSON, and
     * accepts a reply whose response text is initialized or user is already in database.
     */
    private fun initializeApp(code: String) {
        val data: MutableMap<String, String?> = ArrayMap()
        data["user_id"] = state.user.id
        data["user_name"] = state.user.firstName
        data["user_sex"] = state.user.gender
        data["phone_number"] = state.user.id
        data["paid"] = "0"
        data["promocode"] = code

        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSONObject(data).toString()
        )

        val service: SignupApiConfig = ApiClient.retrofit.create(SignupApiConfig::class.java)
        val call: Call<ClassFeedback?> = service.initializationFromApp(body)

        call.enqueue(object : Callback<ClassFeedback?> {
            override fun onResponse(call: Call<ClassFeedback?>, response: Response<ClassFeedback?>) {
                if (response.isSuccessful && response.body() != null) {
                    // Both replies count as success, so a user already registered on the server
                    // still moves on to the home screen.
                    if (response.body()!!.response == "initialized" || response.body()!!.response == "user is already in database") {
                        LearnerAnalytics.instance.trackEventWithMapNoMixpanel(
                            "init_through_code",
                            null
                        )
                        // Set before the save so the stored state records that initialization
                        // completed.
                        state.isInitialized = true
                        Paper.book().write("user_state", state)
                        // Jumps the progress ring and label to complete with no animation just
                        // before leaving.
                        findViewById<CircleProgressView>(ViewIds.mCircleView).setValueAnimated(100F, 0L)
                        findViewById<TextView>(ViewIds.tvTop).text = "100"
                        val intent = Intent(this@InitAppOnlyActivity, HomeActivity::class.java)
                        startActivity(intent)
                        // finish removes this screen, so going back from home does not return
                        // here.
                        finish()
                    } else {
                        showErrorMessage("error")
                    }
                } else {
                    showErrorMessage("error")
                }
            }

            override fun onFailure(call: Call<ClassFeedback?>, t: Throwable) {
                try {
                    // Maps the failure to a name used for analytics and the error panel. Order
                    // matters: ConnectException is a SocketException, which is an IOException, so
                    // each subtype is tested before its parent; a SocketTimeoutException, for
                    // example, falls through to IOException. Anything unmatched gets Unit's string
                    // form, which showErrorMessage treats as a generic error.
                    val er = when (t) {
                        is ConnectException -> {
                            "ConnectException"
                        }
                        is SocketException -> {
                            "SocketException"
                        }
                        is JsonSyntaxException -> {
                            "JsonSyntaxException"
                        }
                        is IOException -> {
                            "IOException"
                        }
                        is TimeoutException -> {
                            "TimeoutException"
                        }
                        is NetworkErrorException -> {
                            "NetworkErrorException"
                        }
                        else -> {
                            t.printStackTrace()
                            Unit.toString()
                        }
                    }
                    try {
                        // Captures the full stack trace as text for the Mixpanel report; a failure
                        // while doing so is dropped so the plain API error below is still tracked.
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)

                        t.printStackTrace(pw)
                        val sStackTrace = sw.toString() // stack trace as a string
                        LearnerAnalytics.instance.trackApiErrorWithMixpanel("initializationFromApp", er, sStackTrace)
                    } catch (e: Exception) {}
                    LearnerAnalytics.instance.trackApiError("initializationFromApp", er)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                    // This path shows a toast and the try-again panel, so the user can retry.
                    showErrorMessage(er)
                    Toast.makeText(this@InitAppOnlyActivity, "initializationFromApp failed", Toast.LENGTH_LONG).show()
                } catch (e: Exception) {}
            }
        })
    }

    /**
     * Animates the ring up to its maximum of 10 over milli ms and starts a one-second timer that
     * rewrites the label. The timer is kept in CountDownTimerHolder so the retry handler can
     * cancel it before starting a new one.
     */
    private fun startCountdown(milli: Long) {
        findViewById<CircleProgressView>(ViewIds.mCircleView).maxValue = 10F
        findViewById<CircleProgressView>(ViewIds.mCircleView).setValueAnimated(10F, milli)
        findViewById<TextView>(ViewIds.tvTop).setTextColor(resources.getColor(R.color.green_game))
        findViewById<CircleProgressView>(ViewIds.mCircleView).setBarColor(resources.getColor(R.color.green_game))

        try {
            val timer = object: CountDownTimer(milli, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val newValue = 1000L
                    try {
                        // Whole seconds left, by integer division. The label shows 100 minus twice
                        // that: with 30000 ms left d is 30 and the text is 40, so a 50 s countdown
                        // moves the label from about 0 up to 98.
                        val d = (millisUntilFinished/newValue)
                        Log.d("log_value", d.toString())
                        findViewById<TextView>(ViewIds.tvTop).text = (100-d*2).toString()
                        findViewById<TextView>(ViewIds.tvTop).setTextColor(resources.getColor(R.color.green_game))
                        findViewById<CircleProgressView>(ViewIds.mCircleView).setBarColor(resources.getColor(R.color.green_game))
                    } catch (e: Exception) { e.printStackTrace() }
                }

                // Nothing happens when the time runs out; the screen keeps waiting for the network
                // callbacks.
                override fun onFinish() {
                }

            }
            timer.start()
            CountDownTimerHolder.countDownTimer = timer
        } catch (e: Exception) {}
    }

    /**
     * Attached by showErrorMessage: makes the panel visible as the slide-up begins and logs that
     * it was shown.
     */
    inner class TryAgainShowListener : Animator.AnimatorListener{
        override fun onAnimationStart(p0: Animator?) {
            if (findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).visibility != View.VISIBLE) {
                findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).visibility = View.VISIBLE
            }
            LearnerAnalytics.instance.trackEventWithMapNoMixpanel(
                "no_internet_bottomsheet",
                null
            )
        }

        override fun onAnimationEnd(p0: Animator?) {
            try {
                findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).clearAnimation()
            } catch (e: Exception) {}
        }

        override fun onAnimationCancel(p0: Animator?) {

        }

        override fun onAnimationRepeat(p0: Animator?) {
        }

    }

    /**
     * Attached by slideTryAgainDown: once the panel has slid away it becomes GONE and its
     * translation returns to 0.
     */
    inner class TryAgainHideListener : Animator.AnimatorListener{
        override fun onAnimationStart(p0: Animator?) {

        }

        override fun onAnimationEnd(p0: Animator?) {
            try {
                findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).visibility = View.GONE
                findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).translationY = 0F
                findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).clearAnimation()
            } catch (e: Exception) {}
        }

        override fun onAnimationCancel(p0: Animator?) {
        }

        override fun onAnimationRepeat(p0: Animator?) {
        }

    }

    /**
     * Shows the try-again panel by placing it 200 dp below its resting spot and animating it up to
     * 0 over 500 ms. Only the name ConnectException selects the no-internet image and text; every
     * other name, including error and the fallback from onFailure, gets the generic message.
     */
    private fun showErrorMessage(er: String) {
        try {
            val dP =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200F, resources.displayMetrics)
            findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).translationY = dP
            findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).animate().setDuration(500L).translationY(0F).setListener(TryAgainShowListener())
            if (er == "ConnectException") {
                findViewById<ImageView>(ViewIds.ivImage).setImageResource(R.drawable.img_no_internet)
                findViewById<TextView>(ViewIds.tvBody1).text =
                    "No internet \uD83D\uDE1E\nInternet नहीं है \uD83D\uDE1E"
            } else {
                findViewById<TextView>(ViewIds.tvBody1).text =
                    "Something went wrong \uD83D\uDE1E\nकुछ तो ग़लत होगया \uD83D\uDE1E"
                findViewById<ImageView>(ViewIds.ivImage).setImageResource(R.drawable.logo_error)
            }
        } catch (e: Exception) {}
    }

    /**
     * First request of the chain. It sends the profile with native_language fixed to hindi, and
     * adds advertiser_id only when a non-empty one is stored. On success it updates the state,
     * analytics and install source, then calls initializeApp with the same code.
     */
    private fun requestUserLogin(code: String) {
        val advertiserId = Paper.book().read("advertiser_id", "")!!
        val body: RequestBody

        val data: MutableMap<String, String?> = ArrayMap()
        if (advertiserId != "") {
            data["advertiser_id"] = advertiserId
        }
        data["user_id"] = state.user.id
        data["user_name"] = state.user.firstName
        data["user_sex"] = state.user.gender
        data["phone_number"] = state.user.id
        data["native_language"] = "hindi"

        body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSONObject(data).toString()
        )

        val service: SignupApiConfig = ApiClient.retrofit.create(SignupApiConfig::class.java)
        val call: Call<UserState?> = service.userLoginState(body)

        call.enqueue(object : Callback<UserState?> {
            override fun onResponse(call: Call<UserState?>, response: Response<UserState?>) {
                if (response.isSuccessful) {
                    try {
                        // The state is changed and saved before the body is checked, so these
                        // flags persist even when an empty body then leads to the error panel.
                        state.user.language = "hindi"
                        state.withoutMixpanel = true

                        Paper.book().write("isPaid", false)
                        Paper.book().write("isNotification", false)

                        Paper.book().write("user_state", state)
                        val params = Bundle()
                        params.putString(
                            "fb_currency",
                            "INR"
                        )
                        params.putString(
                            "fb_registration_method",
                            "app"
                        )
                        LearnerAnalytics.instance.logFacebookEvent(
                            "fb_mobile_complete_registration",
                            params
                        )
                        LearnerAnalytics.instance.syncFirebaseUserProperties()
                        LearnerAnalytics.instance.registerFacebookUser()

                        // Install source precedence: a stored app link wins and is reported as
                        // facebook; otherwise an empty referrer, or one containing organic,
                        // utm_source or utm_medium, is reported as organic; any other referrer is
                        // reported as referral. For example, a referrer of utm_source=x with no
                        // app link gives organic.
                        val appLinkData = Paper.book().read("appLinkData", "")!!
                        val reffer = Paper.book().read("refer_value", "")!!
                        val organic = Paper.book().read("organic_users", "")!!

                        if (appLinkData != "") {
                            // ads is set after the save above, so it reaches storage only through
                            // the write in initializeApp's success path.
                            state.ads = appLinkData
                            LearnerAnalytics.instance.setFacebookUserProperty("ad", appLinkData)
                            LearnerAnalytics.instance.setFacebookUserProperty(
                                "source_of_install",
                                "facebook"
                            )
                        } else if (reffer == "" || reffer.contains("organic") || reffer.contains(
                                "utm_source"
                            ) || reffer.contains("utm_medium")
                        ) {
                            if (organic != "" && organic.contains("organic")) {
                                LearnerAnalytics.instance.setFacebookUserProperty(
                                    "source_of_install",
                                    "organic"
                                )
                            } else {
                                LearnerAnalytics.instance.setFacebookUserProperty(
                                    "source_of_install",
                                    "organic"
                                )
                            }
                        } else {
                            LearnerAnalytics.instance.setFacebookUserProperty(
                                "source_of_install",
                                "referral"
                            )
                        }
                        LearnerAnalytics.instance.setFacebookUserProperty("Android App Version Code", 156.toString())
                        LearnerAnalytics.instance.setFacebookUserProperty("Android App Version", "0.7.11-prod")

                        // The login body is checked only for presence; an empty successful reply
                        // stops the chain with the error panel instead of calling initializeApp.
                        if (response.body() != null) {
                            initializeApp(code)
                        } else {
                            showErrorMessage("error")
                            LearnerAnalytics.instance.trackEventWithMapNoMixpanel(LearnerAnalytics.instance.falseResponse, null)
                        }
                    } catch (e: Exception) {}
                } else {
                    // A non-2xx HTTP reply also shows the panel, so the user can retry.
                    showErrorMessage("error")
                    LearnerAnalytics.instance.trackEventWithMapNoMixpanel(LearnerAnalytics.instance.invalidResponse, null)
                    Log.d("network", "failure response not successful")
                }
            }

            override fun onFailure(call: Call<UserState?>, t: Throwable) {
                try {
                    // Same error-name mapping as in initializeApp; here the panel is shown before
                    // the trace is reported.
                    val er = when (t) {
                        is ConnectException -> {
                            "ConnectException"
                        }
                        is SocketException -> {
                            "SocketException"
                        }
                        is JsonSyntaxException -> {
                            "JsonSyntaxException"
                        }
                        is IOException -> {
                            "IOException"
                        }
                        is TimeoutException -> {
                            "TimeoutException"
                        }
                        is NetworkErrorException -> {
                            "NetworkErrorException"
                        }
                        else -> {
                            t.printStackTrace()
                            Unit.toString()
                        }
                    }
                    // As with the init call, a login failure shows the slide-up panel with the
                    // retry button.
                    showErrorMessage(er)
                    try {
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)

                        t.printStackTrace(pw)
                        val sStackTrace = sw.toString() // stack trace as a string
                        LearnerAnalytics.instance.trackApiErrorWithMixpanel("user_login_state", er, sStackTrace)
                    } catch (e: Exception) {}
                    LearnerAnalytics.instance.trackApiError("user_login_state", er)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (e: Exception) {}
            }
        })
    }

    override fun onBackPressed() {
        // Back press is ignored on this screen
    }

    /**
     * Order matters: Paper is initialized before the state is read and before any callback writes
     * to it. The code extra is required, since the !! throws if the launching intent lacks it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_init_apponly)
        Paper.init(applicationContext)
        initFirebaseToken()

        LearnerAnalytics.instance.trackEventWithMapNoMixpanel("loading_called",null)

        // Falls back to InitState.state when nothing has been saved under user_state.
        state = Paper.book().read("user_state", InitState.state)!!
        val b = intent.getStringExtra("code")!!
        requestUserLogin(b)
        startCountdown(50000L)

        // Retry cancels the current timer first so the old one stops updating the label, then
        // clears the label and restarts both the countdown and the login chain with the original
        // code.
        findViewById<RelativeLayout>(ViewIds.rlRetry).setOnClickListener {
            CountDownTimerHolder.countDownTimer.cancel()
            slideTryAgainDown()
            findViewById<TextView>(ViewIds.tvTop).text = ""
            startCountdown(50000L)
            requestUserLogin(b)
        }

    }

}
