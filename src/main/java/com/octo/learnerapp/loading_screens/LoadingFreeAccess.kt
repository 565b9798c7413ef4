/*
 * Runs the free-access loading screen: it reads the saved user state, starts a 50-second progress
 * countdown and posts a CRM record built from Paper values. Only a successful CRM call leads to
 * the free-access initialisation request. Only an "initialized" or "user is already in database"
 * reply marks the stored state initialised and opens HomeActivity as a fresh task. Any failure on
 * either call slides up a retry panel through showErrorState. The retry button cancels the running
 * timer, hides the panel and repeats the countdown and CRM call. The "token" key is written
 * asynchronously by FcmTokenListener, so it may not be set yet when the CRM body is built.
 */
package com.octo.learnerapp.loading_screens

import android.accounts.NetworkErrorException
import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.InitUserV5
import com.octo.learnerapp.model.InternetData
import com.octo.learnerapp.model.State
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.HashMap
import java.util.concurrent.TimeoutException
import kotlinx.android.synthetic.main.activity_free_access_loading.*
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadingFreeAccess : AppCompatActivity() {


    /**
     * Holds InitState.state until onCreate replaces it with the stored "user_state". sendCrmDumps
     * reads this field for every request, retries included.
     */
    private var userState: State = InitState.state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_access_loading)


        // Sent to the server as "access_days"; it is 2 when the launching intent has no
        // "no_of_days" extra.
        val days = intent.getIntExtra("no_of_days", 2)



        // Paper must be initialised before any book() read or write below, including the token
        // write in FcmTokenListener.
        Paper.init(applicationContext)

        // The token arrives asynchronously, so the CRM call started below may read an older stored
        // token or the empty default.
        initFirebaseToken()

        LearnerAnalytics.instance.trackEventWithMapNoMixpanel("loading_called", null)

        userState = Paper.book().read("user_state", InitState.state)



        // The timer and the CRM call start together; the countdown only animates progress, and its
        // empty onFinish never times out the request.
        startCountdown(50000)
        sendCrmDumps(days)

        rlRetry.setOnClickListener {


            // Cancelling first keeps the old timer from writing to tvTop alongside the new one.
            countDownTimer.cancel()

            hideTryAgainLayout()

            tvTop.text = ""
            startCountdown(50000)
            sendCrmDumps(days)
        }
    }

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    /**
     * Builds a JSON map from the user state and Paper values and posts it. Only a successful HTTP
     * status moves on to initializeFreeAccess, so this call gates the whole flow.
     */
    private fun sendCrmDumps(days: Int) {

        val registration_id = Paper.book().read("token", "")
        val earlierMail = Paper.book().read("selectedEmail", "")
        val userDesignation = Paper.book().read("userDesignation", "")

        val requestBodyArrayMap = HashMap<String, Any?>()

        // The user id is sent under both "mobile_phone" and "Number".
        requestBodyArrayMap["mobile_phone"] = userState!!.user.id
        requestBodyArrayMap["Number"] = userState!!.user.id
        requestBodyArrayMap["first_name"] = userState!!.user.firstName
        requestBodyArrayMap["registration_id"] = registration_id
        requestBodyArrayMap["handler_uid"] = earlierMail
        requestBodyArrayMap["not_for_lead"] = true
        requestBodyArrayMap["build_no"] = 156.toString()

        // Optional fields are added only when non-empty, so blank values for them are left out of
        // the body.
        if (userState!!.user.gender != null && userState!!.user.gender != "")
            requestBodyArrayMap["gender"] = userState!!.user.gender
        requestBodyArrayMap["Stage"] = userState!!.stage


        if (userState!!.user.dailyTime != "") {
            requestBodyArrayMap["Time Commitment"] = userState!!.user.dailyTime
        }

        if (userState!!.user.level != "") {
            requestBodyArrayMap["Sentence Level"] = userState!!.user.level
        }

        if (userState!!.user.city != "") {
            requestBodyArrayMap["City"] = userState!!.user.city
        }

        if (userState!!.modeOfpayment != "") {
            requestBodyArrayMap["Mode of Payment"] = userState!!.modeOfpayment
        }

        // "Profession" has two sources: the stored "userDesignation" goes in first, and a
        // non-empty user.designation overwrites it. For example, stored "teacher" with designation
        // "engineer" sends "engineer".
        if (userDesignation != "")
            requestBodyArrayMap["Profession"] = userDesignation

        if (userState!!.user.designation != null && userState!!.user.designation != "") {
            requestBodyArrayMap["Profession"] = userState!!.user.designation
        }


        // This read defaults to 0 when "stage" was never written. When it holds a nonzero value it
        // overrides the "Stage" taken from the user state.
        val stage = Paper.book().read("stage", 0)

        if (stage != 0) {

            // A stored stage of 3 becomes the string "3", replacing the state's stage.
            requestBodyArrayMap["Stage"] = "" + stage
        }

        val appLinkDatax = Paper.book().read("appLinkData", "")

        // When app-link data was saved, the request is tagged with it and with the fixed source
        // "facebook_android".
        if (appLinkDatax != "") {

            requestBodyArrayMap["Ad"] = appLinkDatax
            requestBodyArrayMap["source"] = "facebook_android"
        }


        val body = RequestBody.create(
            okhttp3.MediaType.parse("application/json; charset=utf-8"),
            JSONObject(requestBodyArrayMap).toString()
        )


        val signupApiConfig = ApiClient.getRetrofit().create(SignupApiConfig::class.java)


        signupApiConfig.crmDumps(body).enqueue(object : Callback<InternetData> {
            override fun onFailure(call: Call<InternetData>, t: Throwable) {

                try {

                    // The order matters: ConnectException is a SocketException, which is an
                    // IOException. Checking the narrower types first keeps them from being
                    // reported as "IOException". Only "ConnectException" changes what
                    // showErrorState displays.
                    val errorType = when (t) {
                        is ConnectException -> "ConnectException"
                        is SocketException -> "SocketException"
                        is JsonSyntaxException -> "JsonSyntaxException"
                        is IOException -> "IOException"
                        is TimeoutException -> "TimeoutException"
                        is NetworkErrorException -> "NetworkErrorException"

                        else -> {
                            t.printStackTrace()
                            // any other error is reported as "kotlin.Unit"
                            Unit.toString()
                        }
                    }

                    showErrorState(errorType)

                    // The stack-trace report is wrapped on its own, so a failure there still lets
                    // the plain error tracking and the toast run.
                    try {
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)
                        t.printStackTrace(pw)
                        val sStackTrace = sw.toString()

                        LearnerAnalytics.instance.trackApiErrorWithMixpanel("easyDumps", errorType, sStackTrace)
                    } catch (ex: Exception) {

                    }

                    LearnerAnalytics.instance.trackApiError("easyDumps", errorType)


                    Log.d("network", "failure network")
                    t.printStackTrace()
                    Toast.makeText(this@LoadingFreeAccess, "easyDumps failed", Toast.LENGTH_LONG).show()

                } catch (e: Exception) {

                }
            }

            override fun onResponse(call: Call<InternetData>, response: Response<InternetData>) {

                // Only the HTTP status is checked; the InternetData body is ignored.
                if (response.isSuccessful) {
                    initializeFreeAccess(days)

                } else {

                    // A non-2xx reply shows the generic error panel and logs an invalid-response
                    // event; the countdown keeps running.
                    showErrorState("error")

                    LearnerAnalytics.instance.trackEventWithMap(LearnerAnalytics.instance.invalidResponse, null)


                }
            }
        })
    }

    /**
     * Slides the retry panel 200 dp down over 500 ms; TryAgainHideListener then removes it from
     * the layout.
     */
    private fun hideTryAgainLayout() {

        val pxVal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, resources.displayMetrics)


        tryAgainLayout.animate().translationY(pxVal).setDuration(500).setListener(TryAgainHideListener())

    }


    /**
     * Firebase is initialised before the instance ID is requested. Any exception is only printed,
     * which leaves the stored token unchanged.
     */
    private fun initFirebaseToken() {


        try {
            FirebaseApp.initializeApp(this)
            val instanceId: FirebaseInstanceId = FirebaseInstanceId.getInstance()
            instanceId.instanceId.addOnSuccessListener(FcmTokenListener)
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }


    /**
     * Re-reads "user_state" instead of using the field, so the state written back on success is
     * this freshly loaded copy with isInitialized set.
     */
    private fun initializeFreeAccess(days: Int) {
        try {

            val userStateX: State = Paper.book().read("user_state", InitState.state)

            val requestBodyArrayMap = ArrayMap<String, Any?>()
            requestBodyArrayMap["user_id"] = userStateX!!.user.id
            requestBodyArrayMap["user_name"] = userStateX!!.user.firstName
            requestBodyArrayMap["user_sex"] = userStateX!!.user.gender
            requestBodyArrayMap["access_days"] = days

            val body = RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"),
                JSONObject(requestBodyArrayMap).toString()
            )
            val signupApiConfig = ApiClient.getRetrofit().create(SignupApiConfig::class.java)

            signupApiConfig.initializationFromAppForFreeAccess(body).enqueue(object : Callback<InitUserV5> {


                override fun onFailure(call: Call<InitUserV5>, t: Throwable) {


                    try {

                        val errorType = when (t) {
                            is ConnectException -> "ConnectException"
                            is SocketException -> "SocketException"
                            is JsonSyntaxException -> "JsonSyntaxException"
                            is IOException -> "IOException"
                            is TimeoutException -> "TimeoutException"
                            is NetworkErrorException -> "NetworkErrorException"

                            else -> {
                                t.printStackTrace()
                                // any other error is reported as "kotlin.Unit"
                                Unit.toString()
                            }
                        }

                        showErrorState(errorType)


                        try {
                            val sw = StringWriter()
                            val pw = PrintWriter(sw)
                            t.printStackTrace(pw)
                            val sStackTrace = sw.toString()

                            LearnerAnalytics.instance.trackApiErrorWithMixpanel("initializationFromAppForFreeAccess", errorType, sStackTrace)
                        } catch (ex: Exception) {

                        }

                        LearnerAnalytics.instance.trackApiError("initializationFromAppForFreeAccess", errorType)


                        Log.d("network", "failure network")
                        t.printStackTrace()
                        Toast.makeText(this@LoadingFreeAccess, "initializationFromAppForFreeAccess failed", Toast.LENGTH_LONG).show()

                    } catch (e: Exception) {

                    }
                }

                override fun onResponse(call: Call<InitUserV5>, response: Response<InitUserV5>) {

                    // A 2xx reply with an empty body is treated as an error.
                    if (response.isSuccessful && response.body() != null) {
                        val timeServer = response.raw().receivedResponseAtMillis().toString()
                        Log.d("time", timeServer)
                        // Either reply text counts as success, so a user already known to the
                        // server still proceeds to home.
                        if (response.body()!!.response == "initialized" || response.body()!!.response == "user is already in database") {

                            val params = Bundle()
                            params.putString("fb_currency", "INR")
                            params.putString("_valueToSum", "0")
                            LearnerAnalytics.instance.logFacebookEvent("StartTrial", params)



                            userStateX?.isInitialized = true
                            Paper.book().write("user_state", userStateX)

                            // Sets the circle value with no animation and shows 100, wherever the
                            // countdown had reached.
                            mCircleView.setValueAnimated(100f, 0)
                            tvTop.text = 100.toString()
                            val i = Intent(this@LoadingFreeAccess, HomeActivity::class.java)
                            // CLEAR_TASK together with NEW_TASK makes HomeActivity the only
                            // activity in the task, so back cannot return to this screen.
                            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(i)

                            finish()


                        } else {

                            showErrorState("error")

                        }
                    } else {

                        showErrorState("error")


                    }
                }
            })


        } catch (e: Exception) {

        }

    }

    /**
     * Animates the circle to its maximum of 10 over the same millis the timer runs. Each
     * one-second tick converts the remaining time into the number shown in tvTop.
     */
    private fun startCountdown(millis: Long) {


        mCircleView.maxValue = 10f


        mCircleView.setValueAnimated(10f, millis)


        tvTop.setTextColor(resources.getColor(R.color.green_game))
        mCircleView.barColor = resources.getColor(R.color.green_game)


        try {

            val cdt = object : CountDownTimer(millis, 1000) {
                override fun onFinish() {

                }

                override fun onTick(millisUntilFinished: Long) {

                    try {

                        val seconds = millisUntilFinished / 1000
                        Log.d("log_value", seconds.toString())

                        // The value rises two points per elapsed second over 50 seconds: 50000 ms
                        // left gives 0, 20000 ms gives 60, and a last tick near 1000 ms gives 98.
                        // The value 100 appears only after initialisation succeeds.
                        tvTop.text = (100 - seconds * 2).toString()
                        tvTop.setTextColor(resources.getColor(R.color.green_game))
                        mCircleView.barColor = resources.getColor(R.color.green_game)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.start()

            // Kept so the retry button can cancel it before starting a new one.
            countDownTimer = cdt

        } catch (e: Exception) {

        }

    }

    /**
     * Slides the retry panel up from 200 dp below its place over 500 ms. "ConnectException" gets
     * the no-internet image and text; every other value gets the generic error image and text.
     */
    private fun showErrorState(errorType: String) {
        try {


            val pxVal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, resources.displayMetrics)


            tryAgainLayout.setTranslationY(pxVal)
            tryAgainLayout.animate().translationY(0f).setDuration(500).setListener(TryAgainShowListener())


            if (errorType == "ConnectException") {
                ivImage.setImageResource(R.drawable.img_no_internet)
                tvBody1.text = "No internet \uD83D\uDE1E\nInternet नहीं है \uD83D\uDE1E"
            } else {

                tvBody1.text = "Something went wrong \uD83D\uDE1E\n\u0915\u0941\u091B \u0924\u094B \u0917\u093C\u0932\u0924 \u0939\u094B\u0917\u092F\u093E \uD83D\uDE1E"
                ivImage.setImageResource(R.drawable.logo_error)
            }


        } catch (e: Exception) {

        }
    }


    inner class TryAgainShowListener : Animator.AnimatorListener {

        override fun onAnimationRepeat(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            try {

                tryAgainLayout.clearAnimation()
            } catch (e: Exception) {

            }

        }

        /**
         * The panel becomes visible when the slide starts, and the bottom-sheet event is tracked
         * on every show, whatever the error.
         */
        override fun onAnimationStart(animator: Animator) {

            if (tryAgainLayout.visibility != View.VISIBLE) {
                tryAgainLayout.visibility = View.VISIBLE
            }

            LearnerAnalytics.instance.trackEventWithMapNoMixpanel("no_internet_bottomsheet", null)
        }

        override fun onAnimationCancel(animator: Animator) {

        }
    }

    inner class TryAgainHideListener : Animator.AnimatorListener {

        override fun onAnimationRepeat(animator: Animator) {

        }

        /**
         * The panel ends up gone with its translation reset to 0; showErrorState sets its own
         * start offset before the next show.
         */
        override fun onAnimationEnd(animator: Animator) {

            try {

                tryAgainLayout.visibility = View.GONE

                tryAgainLayout.setTranslationY(0f)
                tryAgainLayout.clearAnimation()


            } catch (e: Exception) {

            }
        }

        override fun onAnimationStart(animator: Animator) {

        }

        override fun onAnimationCancel(animator: Animator) {

        }
    }


}
