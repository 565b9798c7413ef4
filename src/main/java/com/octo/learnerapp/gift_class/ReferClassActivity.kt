/*
 * Shows a referral gift screen. On creation it loads the paid flag and saved user state from
 * Paper, sets up analytics, asks Firebase for a token and plays a gift animation. It then starts a
 * chain of requests: referrer info, then user init, then the learning plan, where each step starts
 * only after the previous one succeeds with a body. The last step saves the day index, stage, type
 * and updated user_state, and it may set rearrangeAfterInit. The next button reads that flag to
 * pick RearrangeActivity or HomeActivity; if tapped before the chain finishes, the flag is still
 * false.
 */
package com.octo.learnerapp.gift_class

import android.accounts.NetworkErrorException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.RearrangeActivity
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.InitUserV5
import com.octo.learnerapp.model.ReferCode
import com.octo.learnerapp.model.UserInfo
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

import kotlinx.android.synthetic.main.activity_refer_class.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferClassActivity : AppCompatActivity() {

    /**
     * Built with the creating thread's looper, so the runnables posted in playGiftAnimation run on
     * the main thread and may touch animationView.
     */
    private val handler = Handler()
    /**
     * Replaced in onCreate by the stored user_state. All three requests read server and user.id
     * from it, and fetchLearningPlan changes it and saves it back.
     */
    private var state = InitState.state
    /**
     * elapsedRealtime in milliseconds of the most recent tap, ignored or not, used to drop taps
     * that come too soon.
     */
    private var lastClickTime: Long = 0
    /**
     * Set to true only when the learning plan's current day has a first activity; navigateNext
     * uses it to choose the next screen.
     */
    private var rearrangeAfterInit: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer_class)
        // Paper must be initialized before any book read below.
        Paper.init(applicationContext)
        val isPaid = Paper.book().read("isPaid", false)

        state = Paper.book().read("user_state", InitState.state)

        // Only a paid user whose saved state is not a trial gets initAnalytics; everyone else goes
        // through initAnalyticsAndState.
        if (isPaid && !state.isTrial) {
            LearnerAnalytics.initAnalytics(this)
        } else {
            LearnerAnalytics.initAnalyticsAndState(this)
        }
        // The token arrives asynchronously, so fetchLearningPlan sends whatever "token" holds at
        // that moment, or its default if the listener has not run yet.
        fetchFirebaseToken()
        playGiftAnimation()

        nextButton.setOnClickListener {
            // Taps closer than 1000 ms are dropped, and lastClickTime moves even on a dropped tap.
            // For taps at 5000, 5600 and 6200 ms, each gap is 600, so only the first navigates.
            if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                val l = LearnerAnalytics
                l.trackEventWithMap(l.clickStartReferral, null)
                navigateNext()
            }
            lastClickTime = SystemClock.elapsedRealtime()
        }

        // Started last; its success is what leads to initUser and then fetchLearningPlan.
        loadReferrerInfo()
    }

    private fun navigateNext() {
        // Removed before leaving so a later read of refer_value does not get this referral code
        // again.
        Paper.book().delete("refer_value")
        val intent =
            if (rearrangeAfterInit) Intent(this, RearrangeActivity::class.java)
            else Intent(this, HomeActivity::class.java)
        startActivity(intent)
        // Finishing keeps this gift screen off the back stack.
        finish()
    }

    private fun fetchFirebaseToken() {
        // Only exceptions thrown while setting up are caught here. A failed token task has no
        // listener, so "token" is simply not written.
        try {
            FirebaseApp.initializeApp(this)
            FirebaseInstanceId
                .getInstance()
                .instanceId
                .addOnSuccessListener {
                    Paper.book().write("token", it.token)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called only from a successful referrer lookup, with trial_days as text and the same
     * refer_value that was sent there. The constant 156 is sent as "156", as in fetchLearningPlan.
     */
    private fun initUser(trialDays: String, referValue: String) {
        val apiConfig = ApiClient.getRetrofit().create(
            SignupApiConfig::class.java
        )
        apiConfig.initUserWithhV5(state.server, state.user.id, 156.toString(), trialDays, referValue)
            .enqueue(object : Callback<InitUserV5> {
                override fun onFailure(call: Call<InitUserV5>, t: Throwable) {
                    // Classify the failure and report it
                    try {
                        // when takes the first match. ConnectException is a SocketException, which
                        // is an IOException, so the narrower cases must come first or they would
                        // be reported as IOException.
                        val errorType = when (t) {
                            is ConnectException -> "ConnectException"
                            is SocketException -> "SocketException"
                            is JsonSyntaxException -> "JsonSyntaxException"
                            is IOException -> "IOException"
                            is TimeoutException -> "TimeoutException"
                            is NetworkErrorException -> "NetworkErrorException"
                            else -> t.printStackTrace().toString()
                        }
                        // Nested so that a failure while capturing the trace still lets
                        // logNetworkFailure run.
                        try {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val stackTrace = sw.toString()
                            LearnerAnalytics.logNetworkFailureTrace("onTrial", errorType, stackTrace)
                        } catch (e: Exception) {
                        }
                        LearnerAnalytics.logNetworkFailure("onTrial", errorType)
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {
                    }
                    // Runs whether or not the block above threw.
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<InitUserV5>,
                    response: Response<InitUserV5>
                ) {
                    // A successful response with an empty body stops the chain here; the body's
                    // fields are not used, only its presence.
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            fetchLearningPlan()
                        }
                    } else {
                        Log.d("network", "failure response not successful")
                    }
                }
            })
    }

    private fun loadReferrerInfo() {
        // Whatever refer_value holds is sent as-is.
        val referValue: String = Paper.book().read("refer_value", "")
        val apiConfig = ApiClient.getRetrofit().create(
            SignupApiConfig::class.java
        )
        apiConfig.refererInfo(state.server, referValue)
            .enqueue(object : Callback<ReferCode> {
                override fun onFailure(call: Call<ReferCode>, t: Throwable) {
                    // Classify the failure and report it
                    try {
                        // Same classification as in initUser, including the "onTrial" label.
                        val errorType = when (t) {
                            is ConnectException -> "ConnectException"
                            is SocketException -> "SocketException"
                            is JsonSyntaxException -> "JsonSyntaxException"
                            is IOException -> "IOException"
                            is TimeoutException -> "TimeoutException"
                            is NetworkErrorException -> "NetworkErrorException"
                            else -> t.printStackTrace().toString()
                        }
                        try {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val stackTrace = sw.toString()
                            LearnerAnalytics.logNetworkFailureTrace("onTrial", errorType, stackTrace)
                        } catch (e: Exception) {
                        }
                        LearnerAnalytics.logNetworkFailure("onTrial", errorType)
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {
                    }
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }

                // Retrofit on Android delivers this callback on the main thread, so tvMessage can
                // be set directly.
                override fun onResponse(call: Call<ReferCode>, response: Response<ReferCode>) {
                    if (response.isSuccessful) {
                        val value = response.body()
                        if (value != null) {
                            val referrerName = value.user_name
                            val referralAmount = value.trial_value
                            // trial_days is turned into text because initUser passes it on as a
                            // string.
                            val trialDays = value.trial_days.toString()
                            tvMessage.text =
                                "आपके friend $referrerName ने आपको\nRs $referralAmount worth की classes gift \uD83C\uDF81 में\nदी है \nYayy!!"
                            // User init starts only after the message has been filled in from a
                            // non-null body.
                            initUser(trialDays, referValue)
                        }
                    } else {
                        Log.d("network", "failure response not successful")
                    }
                }
            })
    }

    /**
     * The animation loads and plays once after 500 ms, and clearAnimation is called 1000 ms after
     * posting. Both are timed from this call, not from each other.
     */
    private fun playGiftAnimation() {
        try {
            handler.postDelayed(object : Runnable {
                override fun run() {
                    animationView.setAnimation("gift_class.json")
                    animationView.loop(false)
                    animationView.playAnimation()
                }
            }, 500)
        } catch (ignored: Exception) {
        }

        handler.postDelayed(object : Runnable {
            override fun run() {
                try {
                    animationView.clearAnimation()
                } catch (ignored: Exception) {

                }
            }
        }, 1000)
    }

    /**
     * Called only after initUser succeeds with a body. The event name chosen here is sent in the
     * request and is also the analytics label for failures.
     */
    private fun fetchLearningPlan() {
        val token: String = Paper.book().read("token", "")
        var learningPlanEvent: String = ""
        try {

            // "v2" and "v4" map to their own events; any other lessonPlan value, including null,
            // falls to v5.
            learningPlanEvent = when (state.lessonPlan) {
                "v2" -> "fetch_learning_plan_v2"
                "v4" -> "fetch_learning_plan_v4"
                else -> "fetch_learning_plan_v5"
            }
        } catch (e: Exception) {
        }

        // The stored date, or its default, is passed as-is.
        val date: String = Paper.book().read("date", "")
        val apiConfig =
            ApiClient.getRetrofit().create(SignupApiConfig::class.java)

        apiConfig.getLearningPlan(
            state.server,
            learningPlanEvent,
            state.user.id,
            date,
            token,
            156.toString()
        ).enqueue(object : Callback<UserInfo> {
            override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                // Classify the failure and report it
                try {
                    // Same classification as the other failure handlers, except the label is
                    // learningPlanEvent.
                    val errorType = when (t) {
                        is ConnectException -> "ConnectException"
                        is SocketException -> "SocketException"
                        is JsonSyntaxException -> "JsonSyntaxException"
                        is IOException -> "IOException"
                        is TimeoutException -> "TimeoutException"
                        is NetworkErrorException -> "NetworkErrorException"
                        else -> t.printStackTrace().toString()
                    }
                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val stackTrace = sw.toString()
                        LearnerAnalytics.logNetworkFailureTrace(learningPlanEvent, errorType, stackTrace)
                    } catch (e: Exception) {
                    }
                    LearnerAnalytics.logNetworkFailure(learningPlanEvent, errorType)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (e: Exception) {
                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<UserInfo>,
                response: Response<UserInfo>
            ) {
                // Only a successful response with a body changes any stored state.
                if (response.isSuccessful && response.body() != null) {
                    // Tracked outside the try, so it is recorded even if reading the plan below
                    // throws.
                    LearnerAnalytics.trackEventWithMap("install_via_referral", null)
                    try {
                        LearnerAnalytics.trackEventWithMap("gift_initialized", null)

                        Paper.book().write("isGiftCongratulation", true)
                        // The body was checked for null in the condition above.
                        val userinfo = response.body()!!
                        // day is both saved and used as the lesson_plan index. A null lesson_plan
                        // or an out-of-range day throws into the catch. Then isGiftCongratulation
                        // and day_index are already written, but user_state is not.
                        val day = userinfo.current_app_class_index
                        Paper.book().write("day_index", day)
                        // Changed only in memory here; it is saved with the rest of state at the
                        // end.
                        state.isTrial = userinfo.is_trial
                        // lesson_plan is indexed by current_app_class_index. A day with no
                        // activities has no first activity, so its values are not written, but
                        // user_state still is.
                        val data = userinfo.lesson_plan!![day].activities.firstOrNull()

                        // The guarded assignments are repeated below, so this block only adds the
                        // rearrangeAfterInit flag.
                        if (data != null) {
                            // Set before the !! reads, so a null class_number or type still leaves
                            // the flag true even though the catch skips saving user_state.
                            setRearrangeAfterInit(true)

                            // stage goes through toString, so null becomes "null" in state, but
                            // the write of stage below uses !! and would throw.
                            state.stage = data.stage.toString()
                            state.classNumber = data.class_number!!.toString()
                            state.conVersationType = data.type!!

                            Paper.book().write("type", data.type)
                            Paper.book().write("stage", data.stage!!)

                        }

                        if (data != null) {
                            state.stage = data.stage.toString()
                            state.classNumber = data.class_number!!.toString()
                            state.conVersationType = data.type!!

                            Paper.book().write("type", data.type)
                            Paper.book().write("stage", data.stage!!)
                        }
                        // on_client_asr is saved both on its own key and inside state.
                        Paper.book().write("on_client_asr", userinfo.on_client_asr)
                        state.isOnClientAsr = userinfo.on_client_asr
                        // Written last, so it persists only if every step above succeeded;
                        // onCreate reads it on the next launch.
                        Paper.book().write("user_state", state)

                    } catch (e: Exception) {

                    }

                }
            }
        })
    }
    /**
     * In the code shown, only the learning-plan response calls this, and only with true.
     */
    fun setRearrangeAfterInit(value: Boolean) {
        rearrangeAfterInit = value
    }
}
