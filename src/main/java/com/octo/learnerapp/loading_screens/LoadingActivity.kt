/*
 * Shows a progress bar while it sets the learner up on the server, loads their learning plan and
 * then opens the next screen. onCreate restores the saved State from Paper and starts an
 * asynchronous Firebase token request, then calls initUser. A successful init response with a body
 * is the only path into fetchLearningPlan. The plan response updates the shared state field and
 * several Paper keys, saves the whole state under "user_state", and replaces this screen with
 * RearrangeActivity or HomeActivity. Token storage and the plan request run independently, with
 * nothing ordering one before the other.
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

class LoadingActivity : AppCompatActivity() {

    /**
     * Shared by every callback below. onCreate replaces this default with the stored copy, the
     * plan response changes its fields, and the result is written back under "user_state".
     */
    private var state: State = InitState.state

    /**
     * Called only from initUser's success path. It sends the stored token and date, the user id
     * and an endpoint name chosen from state.lessonPlan.
     */
    private fun fetchLearningPlan() {
        // The token is written by TokenListener only after the Firebase instance-id task succeeds.
        // That task runs asynchronously from retrieveFcmToken, so on a first launch this read may
        // happen before any token has been stored; an empty one is sent then.
        val token: String = Paper.book().read("token", "")
        // "v2" and "v4" map to their own endpoints, and any other lessonPlan value uses v5. If
        // reading lessonPlan throws, the endpoint name is empty.
        val version = try {
            when (state.lessonPlan) {
                "v2" -> "fetch_learning_plan_v2"
                "v4" -> "fetch_learning_plan_v4"
                else -> "fetch_learning_plan_v5"
            }
        } catch (e: Exception) {
            ""
        }

        // Falls back to an empty string when no date has been stored yet.
        val date: String = Paper.book().read<String>("date", "")
        // The call is enqueued, so this method returns at once and the outcome arrives later in
        // one of the two callbacks.
        ApiClient.getRetrofit().create(SignupApiConfig::class.java).getLearningPlan(state.server, version, state.user.id, date, token, 156.toString()).enqueue(object : Callback<UserInfo> {
            // A failure is only logged. The screen is neither closed nor retried, so the progress
            // bar stays visible.
            override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                try {
                    // Connection, socket, timeout, I/O and JSON parse errors skip the first stack
                    // trace, while other throwables print it. Both kinds print it again further
                    // down.
                    if (t is ConnectException || t is SocketException ||
                            t is JsonSyntaxException ||
                            t is IOException ||
                            t is TimeoutException ||
                            t is NetworkErrorException) {

                    } else {
                            t.printStackTrace()
                    }
                    try {
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)
                        t.printStackTrace(pw)
                        sw.toString()
                    } catch (e: Exception) {

                    }
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (ee: Exception) {

                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }

            // An unsuccessful response, or one without a body, falls through without navigating,
            // so the loading screen stays up.
            override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                val userCreated: Boolean
                try {
                    if (response.isSuccessful && response.body() != null) {
                        LearnerAnalytics.instance.trackEventWithMapNoMixpanel("loading_over", null)
                        // Set to true on every successful plan response, whatever the plan
                        // contains.
                        state.isGift = true
                        // current_app_class_index indexes lesson_plan directly. An index past the
                        // end throws here, and the surrounding catch closes the screen.
                        val index: Int = response.body()!!.current_app_class_index
                        // Written before lesson_plan is indexed, so the day index is saved even
                        // when the lookup below then throws.
                        Paper.book().write("day_index", index)
                        state.isTrial = response.body()!!.is_trial
                        // For example, with index 2 and lesson_plan[2] holding three activities,
                        // stage, class number and type all come from activities[0], and
                        // userCreated becomes true.
                        if (response.body()!!.lesson_plan[index].activities.isNotEmpty()) {
                            state.stage = response.body()!!.lesson_plan[index].activities[0].stage.toString()
                            // A null class_number or type makes the !! throw. That is caught
                            // below, which shows the toast and closes the screen.
                            state.classNumber = response.body()!!.lesson_plan[index].activities[0].class_number!!.toString()
                            Paper.book().write("class_number", response.body()!!.lesson_plan[index].activities[0].class_number)
                            val type = response.body()!!.lesson_plan[index].activities[0].type!!
                            state.conVersationType = type
                            Paper.book().write("type", type)
                            Paper.book().write("stage", response.body()!!.lesson_plan[index].activities[0].stage!!)
                            userCreated = true
                        } else {
                            userCreated = false
                        }
                        // Runs only when the plan day has activities, so the first activity
                        // exists here.
                        if (userCreated) {
                            state.stage = response.body()!!.lesson_plan[index].activities[0].stage.toString()
                            state.classNumber = response.body()!!.lesson_plan[index].activities[0].class_number!!.toString()
                            val conversationType = response.body()!!.lesson_plan[index].activities[0].type!!
                            state.conVersationType = conversationType
                            Paper.book().write("type", conversationType)
                            Paper.book().write("stage", response.body()!!.lesson_plan[index].activities[0].stage!!)
                        }
                        // Stored for both outcomes, whether or not the day had activities.
                        Paper.book().write("on_client_asr", response.body()!!.on_client_asr)
                        state.isOnClientAsr = response.body()!!.on_client_asr
                        // Saved after every field above is set, so the next onCreate restores this
                        // updated state.
                        Paper.book().write("user_state", state)

                        // Navigation follows the outcome of the isNotEmpty check above: a day with
                        // activities opens RearrangeActivity, and an empty day opens HomeActivity.
                        val intent: Intent = if (userCreated) {
                            Intent(this@LoadingActivity, RearrangeActivity::class.java)
                        } else {
                            Intent(this@LoadingActivity, HomeActivity::class.java)
                        }
                        startActivity(intent)
                        // Finishing right after starting the next screen takes the loading screen
                        // off the back stack.
                        finish()
                    }
                } catch (e: Exception) {
                    // A plan that can't be read closes the screen with a message, so the learner
                    // is not left waiting.
                    Toast.makeText(this@LoadingActivity, R.string.home_went_wrong, Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        })
    }

    /**
     * Sends the server, the user id and two fixed values. Only a successful response with a body
     * goes on to request the plan, so an init failure leaves the plan unrequested.
     */
    private fun initUser() {
        ApiClient.getRetrofit().create(SignupApiConfig::class.java).initUserWithhV5(state.server, state.user.id, 156.toString(), "2").enqueue(object : Callback<InitUserV5> {
            override fun onFailure(call: Call<InitUserV5>, t: Throwable) {
                try {
                    if (t is ConnectException || t is SocketException ||
                            t is JsonSyntaxException ||
                            t is IOException ||
                            t is TimeoutException ||
                            t is NetworkErrorException) {

                    } else {
                            t.printStackTrace()
                    }
                    try {
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)
                        t.printStackTrace(pw)
                        sw.toString()
                    } catch (e: Exception) {

                    }
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (ee: Exception) {

                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }

            override fun onResponse(call: Call<InitUserV5>, response: Response<InitUserV5>) {
                // A non-success response is logged. A success with a null body is ignored without
                // a log.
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

    /**
     * Only the success listener is registered, so a failed token request leaves any previously
     * stored token in place. Exceptions during setup are printed and do not stop onCreate from
     * calling initUser.
     */
    private fun retrieveFcmToken() {
        try {
            FirebaseApp.initializeApp(this)
            val instanceId: FirebaseInstanceId = FirebaseInstanceId.getInstance()
            instanceId.instanceId.addOnSuccessListener(TokenListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Declared as an object, it holds no reference to the activity. Each success overwrites the
     * "token" key that fetchLearningPlan reads.
     */
    private object TokenListener : OnSuccessListener<InstanceIdResult> {
        override fun onSuccess(instanceIdResult: InstanceIdResult) {
            val token = instanceIdResult.token
            Paper.book().write<String>("token", token)
        }
    }

    /**
     * The state must be restored before initUser, because initUser reads state.server and
     * state.user.id. retrieveFcmToken runs first but returns before the token arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)
        LearnerAnalytics.instance.trackEventWithMapNoMixpanel("loading_called", null)
        // Uses InitState.state when no state has been saved yet, for example on a first launch.
        state = Paper.book().read<State>("user_state", InitState.state)
        val progressBar = findViewById<ProgressBar>(ViewIds.progressLoading)
        progressBar.visibility = View.VISIBLE
        retrieveFcmToken()
        initUser()
    }

}
