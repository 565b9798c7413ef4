/*
 * Loads a grammar game: onCreate initializes Paper, reads the paid flag and stored user state and
 * picks the analytics setup, then reads the "grammar_id" extra and fetches that game through
 * Retrofit. On a successful response with a body, a GrammarGameFragment replaces the
 * mistakesLayout container of activity_grammar_game; on failure the error is named and sent to
 * analytics under "getGrammarGame". Because getData uses the stored user state's server, onCreate
 * must read that state before it calls intentListener.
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
import com.octo.learnerapp.fragments.GrammarGameFragment
import com.octo.learnerapp.model.GrammarGameModel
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

class GrammarGameActivity : AppCompatActivity() {
    /**
     * Starts as InitState.state and is replaced in onCreate; the request's server value is taken
     * from here.
     */
    private var userState = InitState.state
    private var isPushNotification = false
    init {
        Handler()
    }

    private fun getData(grammarId: String) {
        val apiService = ApiClient.retrofit.create(SignupApiConfig::class.java)

        // The callback runs later and asynchronously; on Android, Retrofit calls it on the main
        // thread, which the fragment commit needs.
        apiService.getGrammarData(userState.server, grammarId).enqueue(object : Callback<GrammarGameModel?> {
            override fun onResponse(call: Call<GrammarGameModel?>, response: Response<GrammarGameModel?>) {

                // With a non-2xx status or a missing body, the screen stays as it is and nothing
                // is reported.
                if (response.isSuccessful && response.body() != null) {
                    supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim).replace(R.id.mistakesLayout, GrammarGameFragment.newInstance(response.body()!!)).commitAllowingStateLoss()
                }
            }

            override fun onFailure(call: Call<GrammarGameModel?>, t: Throwable) {
                try {
                    val err_type: String
                    // ConnectException and SocketException both extend IOException, so they are
                    // checked before it. A TimeoutException is not an IOException, so it reaches
                    // its own branch; a socket timeout does not.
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
                            // Unlisted throwables are reported with the label "kotlin.Unit".
                            Unit.toString()
                        }
                    }
                    // A nested try keeps a failing Mixpanel report from skipping the trackApiError
                    // call below.
                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val stack_trace = sw.toString()
                        LearnerAnalytics.trackApiErrorWithMixpanel("getGrammarGame", err_type, stack_trace)
                    } catch (ex: Exception) {
                    }
                    LearnerAnalytics.trackApiError("getGrammarGame", err_type)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (ex: Exception) {
                }
                // Runs whether or not the tracking above threw.
                Log.d("network", "failure network")
                t.printStackTrace()
            }
        })
    }

    private fun intentListener(intent: Intent?) {
        try {
            // The !! turns a null intent into an exception handled below; without the extra, no
            // request is sent.
            val grammarId = intent!!.getStringExtra("grammar_id")
            grammarId?.let { getData(it)}
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grammar_game)
        Paper.init(applicationContext)
        val isPaid = Paper.book().read("isPaid", false)!!
        // read returns a nullable value, hence !!; if nothing is stored, InitState.state is used.
        userState = Paper.book().read("user_state", InitState.state)!!

        // Unpaid trial users get initAnalyticsAndState; all other users get initAnalytics.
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
