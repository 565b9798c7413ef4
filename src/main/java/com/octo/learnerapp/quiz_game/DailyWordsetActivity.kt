/*
 * Opens the daily wordset named by the launching intent and shows it in a LearnWordsFragment.
 * onCreate restores user state and analytics mode from Paper, then handleIntent reads
 * "wordset_id", requests that wordset from the API using the stored server, and tracks a heads-up
 * notification click. When the response arrives, the fetched wordset replaces the content of
 * wordsetLayout.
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
import com.octo.learnerapp.fragments.LearnWordsFragment
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.LearnWords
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
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DailyWordsetActivity: AppCompatActivity() {

    init {
        Handler()
    }
    /**
     * Replaced by the stored "user_state" in onCreate before handleIntent runs, since fetchWordset
     * needs its server.
     */
    private var userState: State = InitState.state
    private var isPushNotification = false

    private fun fetchWordset(wordsetId: String) {
        val service = ApiClient.retrofit.create(SignupApiConfig::class.java)
        val call = service.getWordset(userState.server, wordsetId)
        call.enqueue(object : Callback<LearnWords> {
            override fun onFailure(call: Call<LearnWords>, t: Throwable) {
                try {
                    // Same classification as the other failure handlers: the specific socket
                    // exceptions are tested before IOException, and failures are reported under
                    // "getWordset".
                    val reason = if (t is ConnectException) "ConnectException"
                    else if (t is SocketException) "SocketException"
                    else if (t is JsonSyntaxException) "JsonSyntaxException"
                    else if (t is IOException) "IOException"
                    else if (t is TimeoutException) "TimeoutException"
                    else if (t is NetworkErrorException) "NetworkErrorException"
                    else t.printStackTrace()

                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString = sw.toString()
                        LearnerAnalytics.instance.trackApiErrorWithMixpanel("getWordset", reason.toString(), exceptionAsString)
                    } catch (ignored: Exception){

                    }
                    LearnerAnalytics.instance.trackApiError("getWordset", reason.toString())

                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (e: Exception) {
                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }

            override fun onResponse(call: Call<LearnWords>, response: Response<LearnWords>) {
                // A successful response with a null body is ignored, leaving the layout empty.
                if (response.isSuccessful && response.body() != null) {
                    // commitAllowingStateLoss avoids the IllegalStateException that commit throws
                    // when the response arrives after the activity saved its state, at the cost of
                    // the transaction possibly being lost on restore.
                    val wordsetFragment = supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim)
                    wordsetFragment.replace(R.id.wordsetLayout,
                        LearnWordsFragment.newInstance(response.body()!!)
                    ).commitAllowingStateLoss()
                }
            }
        })
    }

    private fun handleIntent(intent: Intent?){
        var wordsetId: String? = null
        try {
            // A null intent throws here and is caught, returning before any tracking; a missing
            // wordset_id simply skips the fetch.
            wordsetId = intent!!.getStringExtra("wordset_id")
            if(wordsetId!=null){
                fetchWordset(wordsetId)
            }
        } catch (e: Exception){
            e.printStackTrace()
            return
        }
        try {
            val shownAs = intent!!.getStringExtra("shownAs")
            // The heads-up click is tracked only when a wordset id was also present.
            if(shownAs == "heads-up"){
                if(wordsetId!=null){
                    LearnerAnalytics.instance.trackWordset(wordsetId, "daily_words_small_normal_notification_clicked")
                }

            }
        } catch (e: Exception){

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_wordset)

        // Paper is initialised before isPaid and user_state are read, and user_state is loaded
        // before handleIntent starts the request.
        Paper.init(applicationContext)
        val isPaid = Paper.book().read<Boolean>("isPaid", false)
        userState = Paper.book().read("user_state", InitState.state)
        // Paid non-trial users get initAnalytics; all others, including when isPaid is absent, get
        // initAnalyticsAndState.
        if(isPaid && !userState.isTrial){
            Log.d("isPaid", "true")
            LearnerAnalytics.instance.initAnalytics(this)
        }else{
            Log.d("isPaid", "false")
            LearnerAnalytics.instance.initAnalyticsAndState(this)
        }

        // isPushNotification changes only when the extra exists; otherwise it stays false.
        if(intent.hasExtra("is_pushnotification")){
            isPushNotification = intent.getBooleanExtra("is_pushnotification", false)
        }
        if(intent.hasExtra("popup_home")){
            intent.getBooleanExtra("popup_home", false)
        }
        handleIntent(intent)

    }

}
