/*
 * Shows a one-off gift animation and, when the next button is tapped, fetches the user's learning
 * plan and moves on to RearrangeActivity or HomeActivity. onCreate starts Paper, restores the
 * stored user state, picks an analytics setup from the paid and trial flags, schedules the
 * animation and wires the button. requestLearningPlan picks an endpoint from state.lessonPlan,
 * sends the stored token and date, copies the day's first activity into both state and Paper, then
 * opens the next screen and finishes. On a failed request it maps the exception type to a label
 * and reports it to analytics with the endpoint name.
 */
package com.octo.learnerapp.gift_class

import android.accounts.NetworkErrorException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.RearrangeActivity
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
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

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftClassActivity : AppCompatActivity() {

    // declare
    private var state: State = InitState.state
    /**
     * Made with the no-argument constructor while the activity is built on the main thread, so
     * posted runnables run on the UI thread.
     */
    private val handler = Handler()

    // -------------------- START NETWORK REQUEST BLOCK --------------------- //

    private fun requestLearningPlan() {
        // Paper.init runs in onCreate, and this method is only reached from the button click, so
        // Paper is ready before this read.
        val token = Paper.book().read<String>("token")
        var endpoint = ""
        endpoint = try {
            // Any value other than "v2" or "v4", including an unknown one such as "v3", falls to
            // the v5 endpoint; if evaluating the lessonPlan throws, the endpoint becomes empty.
            when (state.lessonPlan) {
                "v2" -> {
                    "fetch_learning_plan_v2"
                }
                "v4" -> {
                    "fetch_learning_plan_v4"
                }
                "v5" -> {
                    "fetch_learning_plan_v5"
                }
                else -> {
                    "fetch_learning_plan_v5"
                }
            }
        } catch (e: Exception) {
            ""
        }
        val systemDate = Paper.book().read("date", "")
        // Besides the server, endpoint, user id, date and token, the request sends the fixed value
        // "156"; Retrofit on Android runs the callback on the main thread.
        ApiClient.getRetrofit().create(SignupApiConfig::class.java)
            .getLearningPlan(
                state.server,
                endpoint,
                state.user.id,
                systemDate,
                token,
                156.toString()
            )
            .enqueue(object : Callback<UserInfo> {
                override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                    // A non-2xx response or a missing body does nothing, so the user stays on this
                    // screen and can tap again.
                    if (response.isSuccessful && response.body() != null) {
                        try {
                            // Written before the plan is read, so the flag stays set even when a
                            // later step throws and navigation is skipped.
                            Paper.book().write("isGiftCongratulation", true)
                            var isLessonPlanOk = true;
                            // dayIndex indexes lesson_plan; an index outside the list throws, the
                            // empty catch below takes it, and neither navigation nor the later
                            // writes happen.
                            val dayIndex = response.body()!!.current_app_class_index
                            Paper.book().write("day_index", dayIndex)
                            // A day with no activities sends the user to HomeActivity instead of
                            // RearrangeActivity.
                            if (response.body()!!.lesson_plan[dayIndex].activities.isEmpty()) {
                                isLessonPlanOk = false;
                            } else {
                                // The !! on class_number and type throw if the server leaves them
                                // null, which also ends in the empty catch.
                                state.stage = "${response.body()!!.lesson_plan[dayIndex].activities[0].stage}"
                                state.classNumber =
                                    response.body()!!.lesson_plan[dayIndex].activities[0].class_number!!.toString()
                                state.conVersationType =
                                    response.body()!!.lesson_plan[dayIndex].activities[0].type!!
                                Paper.book()
                                    .write("type", response.body()!!.lesson_plan[dayIndex].activities[0].type!!)
                                Paper.book()
                                    .write("stage", response.body()!!.lesson_plan[dayIndex].activities[0].stage!!)
                            }
                            // Stored whether or not the day has activities.
                            Paper.book().write("isNewJumbledV2", response.body()!!.jumbled_with_reset)
                            // the first activity only exists when the day's plan is not empty
                            if (isLessonPlanOk) {
                                state.stage = "${response.body()!!.lesson_plan[dayIndex].activities[0].stage}"
                                state.classNumber =
                                    response.body()!!.lesson_plan[dayIndex].activities[0].class_number!!.toString()
                                state.conVersationType =
                                    response.body()!!.lesson_plan[dayIndex].activities[0].type!!
                                Paper.book()
                                    .write("type", response.body()!!.lesson_plan[dayIndex].activities[0].type!!)
                                Paper.book()
                                    .write("stage", response.body()!!.lesson_plan[dayIndex].activities[0].stage!!)
                            }
                            Paper.book().write("on_client_asr", response.body()!!.on_client_asr)
                            state.isOnClientAsr = response.body()!!.on_client_asr
                            // Saves the updated stage, class, type and ASR flag under the key
                            // onCreate reads from.
                            Paper.book().write("user_state", state)
                            val mainIntent: Intent = if (isLessonPlanOk) {
                                Intent(
                                    this@GiftClassActivity,
                                    RearrangeActivity::class.java
                                )
                            } else {
                                Intent(
                                    this@GiftClassActivity,
                                    HomeActivity::class.java
                                )
                            }
                            startActivity(mainIntent)
                            // Finishing removes this screen from the back stack, so Back does not
                            // return to the gift.
                            finish()
                        } catch (exception: Exception) {
                        }
                    }
                }

                override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                    // track api error to analytics
                    try {
                        // ConnectException and SocketException are IOExceptions, so they must be
                        // checked before IOException; for example, a SocketTimeoutException
                        // matches no earlier case and becomes "IOException". Any other type gets
                        // the text of Unit.
                        val error = when (t) {
                            is ConnectException -> "ConnectException"
                            is SocketException -> "SocketException"
                            is JsonSyntaxException -> "JsonSyntaxException"
                            is IOException -> "IOException"
                            is TimeoutException -> "TimeoutException"
                            is NetworkErrorException -> "NetworkErrorException"
                            else -> {
                                t.printStackTrace()
                                Unit.toString()
                            }
                        }
                        try {
                            // Kept in its own try so that a failure while building or sending the
                            // stack trace still lets trackApiError run.
                            val sw = StringWriter()
                            val pw = PrintWriter(sw)
                            t.printStackTrace(pw)
                            val stackTrace = sw.toString()
                            LearnerAnalytics.instance.trackApiErrorWithMixpanel(
                                endpoint,
                                error,
                                stackTrace
                            )
                        } catch (ignored: Exception) {
                        }
                        LearnerAnalytics.instance.trackApiError(endpoint, error)
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (ignored: Exception) {
                    }
                    // Runs outside the try, so the failure is logged even if the analytics calls
                    // throw.
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }
            })
    }

    // -------------------- END NETWORK REQUEST BLOCK --------------------- //

    private fun playGiftAnimation(){
        // Both delays count from this call, so the clear runs about 500 ms after playback starts.
        try {
            // wait a little bit first
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // load the gift animation
                    findViewById<LottieAnimationView>(ViewIds.animationView).setAnimation("gift_class.json")
                    findViewById<LottieAnimationView>(ViewIds.animationView).loop(false)
                    findViewById<LottieAnimationView>(ViewIds.animationView).playAnimation()
                }
            }, 500L)
        } catch (e : Exception) {}

        // then clear the animation
        handler.postDelayed(object : Runnable {
            override fun run() {
                try { findViewById<LottieAnimationView>(ViewIds.animationView).clearAnimation() } catch (e : Exception) {}
            }
        }, 1000L)
    }

    // -------------------- START LIFE CYCLE BLOCK --------------------- //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before findViewById is used in playGiftAnimation and for the
        // button.
        setContentView(R.layout.activity_gift_class)

        // init paper
        Paper.init(applicationContext)

        val isPaidBefore = Paper.book().read<Boolean>("isPaid", false)
        state = Paper.book().read("user_state", InitState.state)
        when {
            // Only a stored paid flag together with a non-trial state takes this branch; paid but
            // still trial goes to initAnalyticsAndState.
            isPaidBefore && !state.isTrial -> { // isPaid
                Log.d("isPaid", "true")
                LearnerAnalytics.instance.initAnalytics(this)
            }
            else -> { // isNotPaid
                Log.d("isPaid", "false")
                LearnerAnalytics.instance.initAnalyticsAndState(this)
            }
        }

        // play animation
        playGiftAnimation()

        // Each tap sends a new request, and nothing blocks another tap while one is in flight.
        findViewById<TextView>(ViewIds.nextButton).setOnClickListener {
            LearnerAnalytics.instance.trackEventWithMap("click_start_gift", null)
            requestLearningPlan()
        }

        // Tracked after the listener is attached, each time onCreate runs.
        LearnerAnalytics.instance.trackEventWithMap("open_gift", null)
    }

    // -------------------- END LIFE CYCLE BLOCK --------------------- //
}
