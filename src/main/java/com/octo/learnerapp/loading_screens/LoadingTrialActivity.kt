/*
 * Shows a loading screen while it asks the server to set the user up for a trial, then downloads
 * the learning plan and sends the learner on. onCreate loads the saved user state from Paper,
 * starts a Firebase token lookup and calls requestExtendedTrial. Only a successful response with a
 * body there chains into fetchLearningPlan. That callback copies the current day's first activity
 * into the shared state object and Paper, saves the state, then opens RearrangeActivity or
 * HomeActivity. Failed or unsuccessful calls only log and leave the screen as it is.
 */
package com.octo.learnerapp.loading_screens

import android.accounts.NetworkErrorException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.RearrangeActivity
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.InitUserV5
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

class LoadingTrialActivity : AppCompatActivity() {
    /**
     * Starts as InitState.state and is replaced in onCreate by the persisted copy; both callbacks
     * read and change this field, and fetchLearningPlan saves it back under "user_state".
     */
    private var state = InitState.state

    private fun fetchLearningPlan() {
        var token = ""
        try {
            // The token is written by initFirebaseToken's asynchronous listener, so it may not be
            // stored yet; a failed read keeps the default and the request still goes out.
            token = Paper.book().read("token")
        } catch (e: Exception) {
        }
        var endpointKey = ""
        try {
            // Any value other than "v2" or "v4" falls back to the v5 key, e.g. "v3" gives
            // "fetch_learning_plan_v5".
            endpointKey = when (state.lessonPlan) {
                "v2" -> "fetch_learning_plan_v2"
                "v4" -> "fetch_learning_plan_v4"
                "v5" -> "fetch_learning_plan_v5"
                else -> "fetch_learning_plan_v5"
            }
        } catch (e: Exception) {
        }
        val date = Paper.book().read("date", "")
        val service = ApiClient.retrofit.create(SignupApiConfig::class.java)
        service.getLearningPlan(
            state.server,
            endpointKey,
            state.user.id,
            date,
            token,
            156.toString()
        ).enqueue(object : Callback<UserInfo> {
            override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                try {
                    // ConnectException and SocketException are IOExceptions, so this prints only
                    // for throwables outside the IOException, JsonSyntaxException,
                    // TimeoutException and NetworkErrorException types; the lines below print the
                    // trace for every failure anyway.
                    if (t !is ConnectException &&
                        t !is SocketException &&
                        t !is JsonSyntaxException &&
                        t !is IOException &&
                        t !is TimeoutException &&
                        t !is NetworkErrorException
                    ) {
                        t.printStackTrace()
                    }
                    try {
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)
                        t.printStackTrace(pw)
                        val stackTrace = sw.toString() // stack trace as a string
                    } catch (e: Exception) {
                    }

                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (ex: Exception) {
                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }

            override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                // A non-2xx status returns without navigating or logging, so the progress bar
                // keeps showing.
                if (!response.isSuccessful) {
                    return
                }
                if (response.body() != null) {
                    try {
                        LearnerAnalytics.instance.trackEventWithMapNoMixpanel("loading_over", null)
                        var isLearningPlanAvailable = false
                        // Set on every readable plan, before any indexing can fail.
                        state.isGift = true
                        val userInfo = response.body() ?: return
                        // Picks the day within lesson_plan, e.g. index 2 reads lesson_plan[2], and
                        // is saved as "day_index" for later screens.
                        val currentIndex = userInfo.current_app_class_index
                        Paper.book().write("day_index", currentIndex)
                        state.isTrial = userInfo.is_trial
                        // Indexes lesson_plan by the server's current index; an out-of-range index
                        // throws, and the catch below closes the screen.
                        val activities = userInfo.lesson_plan[currentIndex].activities
                        if (!activities.isEmpty()) {
                            isLearningPlanAvailable = true
                            state.stage = activities[0].stage.toString()
                            // A null class_number leaves onResponse here: state.stage is already
                            // changed in memory, but nothing else is saved and no screen opens.
                            state.classNumber = activities[0].class_number?.toString() ?: return
                            Paper.book().write("class_number", activities[0].class_number)
                            state.conVersationType = activities[0].type ?: return
                            Paper.book().write("type", activities[0].type)
                            Paper.book().write("stage", activities[0].stage ?: return)
                        }
                        Paper.book().write("isNewJumbledV2", userInfo.jumbled_with_reset)
                        // Repeats the assignments above with the same first activity, so the
                        // stored values end up identical.
                        if (isLearningPlanAvailable) {
                            state.stage = activities[0].stage.toString()
                            state.classNumber = activities[0].class_number?.toString() ?: return
                            state.conVersationType = activities[0].type ?: return
                            Paper.book().write("type", activities[0].type ?: return)
                            Paper.book().write("stage", activities[0].stage ?: return)
                        }
                        Paper.book().write("on_client_asr", userInfo.on_client_asr)
                        state.isOnClientAsr = userInfo.on_client_asr
                        // Saves everything set above (isGift, isTrial, stage, classNumber,
                        // conVersationType, isOnClientAsr) as one object that later screens can
                        // read.
                        Paper.book().write("user_state", state)
                        // A day with at least one activity opens RearrangeActivity; an empty
                        // activity list opens HomeActivity.
                        val intent = if (isLearningPlanAvailable) {
                            Intent(this@LoadingTrialActivity, RearrangeActivity::class.java)
                        } else {
                            Intent(this@LoadingTrialActivity, HomeActivity::class.java)
                        }
                        startActivity(intent)
                        // Finishing removes the loading screen from the back stack, so Back does
                        // not return here.
                        finish()
                    } catch (e: Exception) {
                        // A plan that can't be read closes the screen with a message, so the learner
                        // is not left waiting.
                        Toast.makeText(this@LoadingTrialActivity, R.string.home_went_wrong, Toast.LENGTH_LONG).show()
                        finish()
                    }
                }
            }
        })
    }

    private fun requestExtendedTrial() {
        LearnerAnalytics.instance.trackEventWithMapNoMixpanel("click_extended_trial", null)
        val service = ApiClient.retrofit.create(SignupApiConfig::class.java)
        // Sends the same server, user id and constant as the plan request; only its success leads
        // on to the plan.
        service.initUserWithV5(state.server, state.user.id, 156.toString())
            .enqueue(object : Callback<InitUserV5> {
                override fun onFailure(call: Call<InitUserV5>, t: Throwable) {
                    try {
                        if (t !is ConnectException &&
                            t !is SocketException &&
                            t !is JsonSyntaxException &&
                            t !is IOException &&
                            t !is TimeoutException &&
                            t !is NetworkErrorException
                        ) {
                            t.printStackTrace()
                        }

                        try {
                            val sw = StringWriter()
                            val pw = PrintWriter(sw)
                            t.printStackTrace(pw)
                            val stackTrace = sw.toString() // stack trace as a string
                        } catch (e: Exception) {
                        }

                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (ex: Exception) {
                    }
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<InitUserV5>,
                    response: Response<InitUserV5>,
                ) {
                    if (response.isSuccessful) {
                        if (response.body() != null) {


                            // Runs before fetchLearningPlan changes state.stage, so it deletes the
                            // key for the previous stage, e.g. stage "3" deletes "event_array_3",
                            // along with the saved bubble id.
                            Paper.book().delete("event_array_" + state.stage)
                            Paper.book().delete("current_bubble_id")

                            // The one place the plan request starts, so it always runs after the
                            // trial request has succeeded.
                            fetchLearningPlan()
                        }
                    } else {
                        // Logs only; no retry and no navigation follow.
                        Log.d("network", "failure response not successful")
                    }
                }
            })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trial_loading)
        // Must come before any Paper.book() call, including the token listener and the state read
        // below.
        Paper.init(applicationContext)
        initFirebaseToken()
        LearnerAnalytics.instance.trackEventWithMapNoMixpanel("loading_called",null)
        // Has to run before requestExtendedTrial, which reads state.server and state.user.id.
        state = Paper.book().read("user_state",InitState.state)
        val progressBar: ProgressBar = findViewById(ViewIds.progressLoading)
        // Nothing in this class hides the bar again; the screen ends through finish instead.
        progressBar.visibility = View.VISIBLE
        requestExtendedTrial()
    }

    private fun initFirebaseToken() {
        try {
            // Any exception here is printed and swallowed, so loading continues even if no token
            // is ever stored.
            FirebaseApp.initializeApp(this)
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(
                OnSuccessListener<InstanceIdResult> { instanceIdResult ->
                    val deviceToken = instanceIdResult.token
                    Paper.book().write("token", deviceToken)
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
