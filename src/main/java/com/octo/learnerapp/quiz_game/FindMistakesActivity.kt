/*
 * Opens a find-the-mistakes exercise: onCreate loads the paid flag and stored user state from
 * Paper and starts analytics, then takes the "mistakes_id" intent extra and requests that exercise
 * through Retrofit. A successful, non-empty response replaces the mistakesLayout container with a
 * FindMistakesFragment; a failed call is classified and reported to analytics instead. The request
 * uses the server from the stored user state, so that state must be loaded before the intent is
 * handled, and onCreate's order ensures this.
 */
package com.octo.learnerapp.quiz_game

import android.accounts.NetworkErrorException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.fragments.FindMistakesFragment
import com.octo.learnerapp.model.FindMistakesModel
import com.octo.learnerapp.model.InitState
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

class FindMistakesActivity : AppCompatActivity() {
    /**
     * Holds InitState.state until onCreate swaps in the stored copy; getData reads its server
     * field.
     */
    private var userState = InitState.state
    private var isPushNotification = false
    init {
        Handler()
    }

    private fun getData(mistakesId: String) {
        val apiService = ApiClient.retrofit.create(SignupApiConfig::class.java)

        // enqueue runs the call asynchronously; Retrofit on Android delivers these callbacks on
        // the main thread, where the fragment transaction can run.
        apiService.getMistakes(userState.server, mistakesId).enqueue(object : Callback<FindMistakesModel?> {
            override fun onResponse(call: Call<FindMistakesModel?>, response: Response<FindMistakesModel?>) {
                // An unsuccessful status or an empty body does nothing at all: no fragment is
                // shown and no error is tracked.
                if (response.isSuccessful && response.body() != null) {
                    supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim).replace(R.id.mistakesLayout, FindMistakesFragment.newInstance(response.body()!!)).commitAllowingStateLoss()
                }
            }

            override fun onFailure(call: Call<FindMistakesModel?>, t: Throwable) {
                try {
                    val err_type: String
                    // Order matters here: ConnectException is a SocketException and both are
                    // IOExceptions, so they must be tested first. A SocketTimeoutException, being
                    // an IOException, is labelled "IOException", not "TimeoutException".
                    err_type = when (t) {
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
                            // Any throwable not listed above gets the label "kotlin.Unit", which
                            // is Unit's string form.
                            Unit.toString()
                        }
                    }
                    // This separate try means a failure while building or sending the stack-trace
                    // report still lets trackApiError run.
                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val stack_trace = sw.toString()
                        LearnerAnalytics.trackApiErrorWithMixpanel("getMistakes", err_type, stack_trace)
                    } catch (ex: Exception) {
                    }
                    LearnerAnalytics.trackApiError("getMistakes", err_type)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (ex: Exception) {
                }
                // This sits outside the outer try, so the logging happens even if tracking throws.
                Log.d("network", "failure network")
                t.printStackTrace()
            }
        })
    }

    private fun intentListener(intent: Intent?) {
        try {
            // A null intent throws here and is caught below; a missing extra skips the request, so
            // nothing is loaded.
            val mistakesID = intent!!.getStringExtra("mistakes_id")
            mistakesID?.let { getData(it)}
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_mistakes)
        Paper.init(applicationContext)
        val isPaid = Paper.book().read("isPaid", false)!!
        userState = Paper.book().read("user_state", InitState.state)!!
        // Only unpaid trial users go through initAnalyticsAndState; paid or non-trial users get
        // plain initAnalytics.
        if (!isPaid && userState.isTrial) {
            Log.d("isPaid", "false")
            LearnerAnalytics.initAnalyticsAndState(this)
        } else {
            Log.d("isPaid", "true")
            LearnerAnalytics.initAnalytics(this)
        }

        if (intent.hasExtra("is_pushnotification"))
          isPushNotification = intent.getBooleanExtra("is_pushnotification",false)
        if (intent.hasExtra("popup_home"))
            intent.getBooleanExtra("popup_home", false)
        intentListener(intent)
    }

}
