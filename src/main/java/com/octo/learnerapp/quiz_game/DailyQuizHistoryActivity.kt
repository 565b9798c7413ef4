/*
 * Shows the user's daily quiz history in a RecyclerView and handles quiz selections reported
 * through onStringLongString, either with an expired-quiz popup or by opening DailyQuizActivity.
 * onCreate restores user state from Paper, picks the analytics setup and configures Remote Config.
 * It then starts two independent async jobs: fetchExpiredMessage caches the popup text in Paper
 * under "expired_message", and loadQuizHistory requests the history and fills the list. onRestart
 * repeats the history request.
 */
package com.octo.learnerapp.quiz_game

import android.accounts.NetworkErrorException
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.adapter2.StringLongStringCallback
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.QuizDataModelV1
import com.octo.learnerapp.model.QuizOrderModel
import com.octo.learnerapp.model.ScoringQuizModel
import com.octo.learnerapp.model.State
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DailyQuizHistoryActivity: AppCompatActivity() {

    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Holds InitState.state until onCreate replaces it with the stored "user_state";
     * loadQuizHistory reads its server and user id, so onCreate must load it first.
     */
    private var userState: State = InitState.state

    private fun loadQuizHistory() {

        // Local class serving as both the Retrofit callback for the history request and the
        // StringLongStringCallback handed to the list adapter, so one object with access to the
        // activity handles the response and list events.
        class QuizOrderCallback : Callback<QuizOrderModel>, StringLongStringCallback {

            private fun showExpiredDialog() {

                // The literal default is used when fetchExpiredMessage has not yet stored a value
                // in Paper, for example before Remote Config first completes.
                val message = Paper.book().read<String>("expired_message", "Daily live quiz \u0938\u093f\u0930\u094d\u092b\u093c \u090f\u0915\ndecided timings \u092a\u0947 \u0939\n\u0939\u094b\u0924\u0940 \u0939\u0948 \u0914\u0930 15 minutes \u0915\u0947 \u0932\u093f\u090f\nactive \u0930\u0939\u0924\u0940 \u0939\u0948\n\nTimings -\n10:00AM,\n02:00PM,\n08:00PM")
                val mDialogView = LayoutInflater.from(this@DailyQuizHistoryActivity).inflate(R.layout.alert_dialog_expired, null)
                val mBuilder = AlertDialog.Builder(this@DailyQuizHistoryActivity)
                        .setView(mDialogView)
                val mAlertDialog = mBuilder.create()
                mAlertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val displayText: TextView = mDialogView.findViewById<TextView>(R.id.tvText)
                val bCloseDialog: TextView = mDialogView.findViewById<TextView>(R.id.bCloseDialog)
                displayText.text = message
                bCloseDialog.setOnClickListener(DialogDismissClickListener(mAlertDialog))
                mAlertDialog.show()
            }

            /**
             * categoryName "expired" only shows the popup; any other value opens
             * DailyQuizActivity, so quizId "q1", 900 and "live" become the extras quiz_id,
             * expiry_time and quiz_state, and this screen finishes.
             */
            override fun onStringLongString(quizId: String, i: Long, categoryName: String) {
                if(categoryName == "expired"){
                    LearnerAnalytics.instance.trackEventWithMap("show_expired_quiz_popup", null)
                    showExpiredDialog()
                }else {
                    LearnerAnalytics.instance.trackEventWithMap("click_start_now_quiz", null)
                    val intent = Intent(this@DailyQuizHistoryActivity, DailyQuizActivity::class.java)
                    intent.putExtra("quiz_id", quizId)
                    intent.putExtra("expiry_time", i)
                    intent.putExtra("quiz_state", categoryName)
                    startActivity(intent)
                    finish()
                }
            }

            /**
             * A failed request only prints the stack trace; the list keeps its previous adapter,
             * or stays empty on the first load.
             */
            override fun onFailure(call: Call<QuizOrderModel>, t: Throwable) {
                try {
                    val reason = if (t is ConnectException) "ConnectException"
                    else if (t is SocketException) "SocketException"
                    else if (t is JsonSyntaxException) "JsonSyntaxException"
                    else if (t is IOException) "IOException"
                    else if (t is TimeoutException) "TimeoutException"
                    else if (t is NetworkErrorException) "NetworkErrorException"
                    else t.printStackTrace()
                }catch (e: Exception){

                }
                t.printStackTrace()
            }

            override fun onResponse(call: Call<QuizOrderModel>, response: Response<QuizOrderModel>) {
                if(response.isSuccessful){
                    val quiz_order = response.body()!!.quiz_order
                    val quiz_data = response.body()!!.quiz_data
                    val orderedQuizdata: MutableList<QuizDataModelV1> = mutableListOf()
                    // Orders quizzes by quiz_order, looking each up in quiz_data by its string
                    // form: order [7, 2] with keys "2" and "7" yields quiz 7 then quiz 2, and an
                    // id without a key is skipped.
                    for (i in quiz_order.indices) {
                        val quiz = quiz_data[quiz_order[i].toString()]
                        if (quiz != null) {
                            orderedQuizdata.add(quiz)
                        }
                    }
                    // A new adapter and layout manager are installed on each successful load, so a
                    // reload from onRestart replaces the previous list entirely; a non-successful
                    // reply changes nothing.
                    val adapter = QuizListAdapter(orderedQuizdata, applicationContext, this)
                    val mLayoutManager = LinearLayoutManager(this@DailyQuizHistoryActivity)
                    findViewById<RecyclerView>(ViewIds.quiz_recycler_view).layoutManager = mLayoutManager
                    findViewById<RecyclerView>(ViewIds.quiz_recycler_view).adapter = adapter
                }
            }
        }

        val quizHistoryService = ApiClient.retrofit.create(SignupApiConfig::class.java);
        // Identifies the user by the stored server and user id, so it relies on userState already
        // being loaded from Paper.
        val call = quizHistoryService.getUserQuizHistory(userState.server, userState.user.id)
        call.enqueue(QuizOrderCallback())
    }

    private fun fetchExpiredMessage(){
        // The listener is bound to this activity's lifecycle and runs whether or not the fetch
        // succeeded, reading the active "scoring_quiz" value, which may still be the XML default.
        remoteConfig!!.fetchAndActivate()
                .addOnCompleteListener(this, OnCompleteListener<Boolean?> { task ->
                    val scoringQuizConfig = remoteConfig!!.getString("scoring_quiz")
                    val gson = Gson()
                    // Parses the JSON config into ScoringQuizModel and caches its expired_message
                    // in Paper, where showExpiredDialog reads it later.
                    val scoringQuizModel = gson.fromJson<ScoringQuizModel>(scoringQuizConfig, ScoringQuizModel::class.java)
                    val expiredMsg = scoringQuizModel.expired_message
                    Paper.book().write("expired_message", expiredMsg)
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_quiz_v1)

        Paper.init(applicationContext)
        val isPaid = Paper.book().read<Boolean>("isPaid", false)
        userState = Paper.book().read("user_state", InitState.state)
        // Paid users not on trial get initAnalytics; everyone else, including when the isPaid flag
        // is absent and read as false, gets initAnalyticsAndState.
        if(isPaid && !userState.isTrial){
            Log.d("isPaid", "true")
            LearnerAnalytics.instance.initAnalytics(this)
        }else{
            Log.d("isPaid", "false")
            LearnerAnalytics.instance.initAnalyticsAndState(this)
        }

        remoteConfig = FirebaseRemoteConfig.getInstance()
        val builder = FirebaseRemoteConfigSettings.Builder()
        // Permits a new Remote Config fetch at most every 36 seconds; defaults from
        // R.xml.remote_config cover the time before any fetch is activated.
        builder.setMinimumFetchIntervalInSeconds(36)
        val configSettings = builder.build()
        remoteConfig!!.setConfigSettingsAsync(configSettings)
        remoteConfig!!.setDefaultsAsync(R.xml.remote_config)

        // Both calls return immediately and complete independently, so the list can appear before
        // or after the expired message is cached.
        fetchExpiredMessage()
        loadQuizHistory()

        LearnerAnalytics.instance.trackEventWithMap("open_quiz_history", null)

        findViewById<ImageView>(ViewIds.backArrow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

    }

    override fun onRestart() {
        super.onRestart()
        loadQuizHistory()
    }
}
