/*
 * Runs one daily quiz screen. onCreate loads the stored user state, starts analytics by payment
 * status and derives a source label from the intent. handleIntent then uses quiz_state,
 * is_split_screen and expiry_time to show the expired screen or an expiry label, or to stop early.
 * Only a non-empty quiz_id reaches fetchQuiz. fetchQuiz calls getQuiz with the stored server
 * value. A good response logs a start_quiz event, loads the quiz image, stores the story list and,
 * if the list has entries, posts a DailyQuizResponseRunnable on this activity's handler two
 * seconds later. Failures only go to logs and analytics.
 */
package com.octo.learnerapp.quiz_game

import android.accounts.NetworkErrorException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.QuizDataModel
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.utility.LearnerAnalytics
import com.squareup.picasso.Picasso
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Response

class DailyQuizActivity : AppCompatActivity() {

    /**
     * Becomes true only when the launch intent has is_pushnotification set to true.
     */
    var pushNotification = false
        private set
    private var state = InitState.state
    /**
     * Starts as "history". onCreate can change it to "notification" and then to "popup_home", with
     * the later check winning. handleIntent changes it to "daily_practice" for split-screen
     * launches.
     */
    var source = "history"
        private set
    /**
     * This handler is created with the activity and runs the delayed response work; getHandler
     * exposes it to the callback object.
     */
    private val handler = Handler()

    companion object {
        fun getHandler(activity: DailyQuizActivity): Handler = activity.handler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_quiz)

        Paper.init(applicationContext)
        val isPaid=Paper.book().read("isPaid", false) as Boolean
        state=Paper.book().read("user_state", InitState.state)
        // This uses the same paid-or-trial rule as the practice screen to choose which analytics
        // setup to run.
        if(!isPaid || state.isTrial)
        {
            Log.d("isPaid", "false")
            LearnerAnalytics.initAnalyticsAndState(this)
        }
        else
        {
            Log.d("isPaid", "true")
            LearnerAnalytics.initAnalytics(this)
        }

        if (intent.hasExtra("is_pushnotification")) {
            pushNotification = intent.getBooleanExtra("is_pushnotification", false)
            if (pushNotification) {
                source = "notification"
            }
        }

        if (intent.hasExtra("popup_home"))
        {
            if(intent.getBooleanExtra("popup_home",false))
                source="popup_home"
        }

        // handleIntent runs before the click listener is attached, and it may return early without
        // fetching the quiz.
        handleIntent(intent)

        // The Keep learning button logs an event, opens HomeActivity and finishes this screen.
        findViewById<TextView>(ViewIds.tvKeepLearning).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                LearnerAnalytics.trackEventWithMap("click_keep_learning", null)
                val intent = Intent(this@DailyQuizActivity, HomeActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
    }

    interface QuizEventListener {
        fun onEvent(type: String, eventPosition: Int)
    }

    /**
     * Every path that fetches needs a non-null, non-empty quiz_id. Any exception, including one
     * for a null intent, is only printed.
     */
    private fun handleIntent(intent: Intent?) {
        try {
            if (intent != null) {
                var quiz_Id = intent.getStringExtra("quiz_id")
                var expiryTime = intent.getLongExtra("expiry_time", 0)
                // When quiz_state is present, the expiry label is hidden first, before the checks
                // below.
                if (intent.hasExtra("quiz_state")) {
                    findViewById<TextView>(ViewIds.tvExpiryDate).visibility = View.GONE

                    var quizStatus = intent.getStringExtra("quiz_state")
                    val isSplitScreen = intent.getBooleanExtra("is_split_screen", false)
                    // Split-screen launches skip the expiry check and only need a quiz id.
                    if (isSplitScreen) {
                        source = "daily_practice"
                        if (quiz_Id == null || quiz_Id == "") {
                            return
                        }
                    } else if (!(quizStatus == "attempted" || quizStatus == "pop_up")) {
                        if (expiryTime == 0L)
                            return
                        // expiry_time is read as seconds and converted to milliseconds to compare
                        // with currentTimeMillis. An expiry 60 s before now gives remainingTime of
                        // about -60000, so the expired screen is shown.
                        expiryTime *= 1000
                        val remainingTime = (expiryTime - System.currentTimeMillis())
                        if (remainingTime < 0)
                        {
                            findViewById<ConstraintLayout>(ViewIds.clExpiredScreen).visibility = View.VISIBLE
                            LearnerAnalytics.trackEventWithMap("show_quiz_expired",null)
                            return
                        }
                        findViewById<ConstraintLayout>(ViewIds.clExpiredScreen).visibility = View.GONE
                        if (expiryTime != 0L) {
                            val sdf = SimpleDateFormat("hh:mm a")
                            var string : String? = null
                            try {
                                // The time is formatted in the Asia/Calcutta zone as a 12-hour
                                // clock. If formatting fails, the label reads "Expires at null".
                                sdf.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
                                string = sdf.format(Date(expiryTime)).toString()
                            } catch (e: Exception) {
                            }
                            findViewById<TextView>(ViewIds.tvExpiryDate).text = "Expires at " + string
                        }

                        if (quiz_Id == null || quiz_Id == "") {
                            return
                        }
                    } else {
                        if (quiz_Id == null || quiz_Id == "") {
                            return
                        }
                    }
                } else {
                    // Without quiz_state, the same expiry check runs but no show_quiz_expired
                    // event is logged. A zero or missing expiry returns without fetching.
                    if (expiryTime == 0L)
                        return
                    expiryTime *= 1000
                    val remainingTime = (expiryTime - System.currentTimeMillis())
                    if (remainingTime < 0)
                    {
                        findViewById<ConstraintLayout>(ViewIds.clExpiredScreen).visibility = View.VISIBLE
                        return
                    }
                    findViewById<ConstraintLayout>(ViewIds.clExpiredScreen).visibility = View.GONE
                    if (expiryTime != 0L) {
                        val sdf = SimpleDateFormat("hh:mm a")
                        var string : String? = null
                        try {
                            sdf.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
                            string = sdf.format(Date(expiryTime)).toString()
                        } catch (e: Exception) {
                        }
                        findViewById<TextView>(ViewIds.tvExpiryDate).text = "Expires at " + string
                    }

                    if (quiz_Id == null || quiz_Id == "") {
                        return
                    }
                }

                // Reaching this line means the checks above found quiz_id non-null and non-empty.
                fetchQuiz(quiz_Id!!)
            } else {
                throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fetchQuiz(quiz_Id: String) {
        val millisecond = System.currentTimeMillis()
        val timeFormat = SimpleDateFormat("HH").format(millisecond)
        // The hour comes from the device's default time zone on a 24-hour clock. For example, hour
        // 9 gives "10:00PM", hour 13 gives "02:00PM" and hour 18 gives "08:00PM".
        val time = Integer.parseInt(timeFormat)
        // Time slot label sent with the start_quiz event
        val time_of_the_day = if (time < 12) {
            "10:00PM"
        } else if (time < 15) {
            "02:00PM"
        } else {
            "08:00PM"
        }
        val retrofit = ApiClient.getRetrofit().create(SignupApiConfig::class.java)
        // The anonymous DailyQuizCallback receives this activity, the quiz id and the slot label.
        // Inside it, this refers to the callback, not the activity.
        retrofit.getQuiz(state.server, quiz_Id).enqueue(object: DailyQuizCallback(this, quiz_Id, time_of_the_day) {

            override fun onFailure(call: Call<QuizDataModel>, t: Throwable) {
                try {
                    // Known network and parsing exception types map to their class name for the
                    // analytics label.
                    val exceptionString = when (t) {
                        is ConnectException -> { "ConnectException" }
                        is SocketException -> { "SocketException" }
                        is JsonSyntaxException -> { "JsonSyntaxException" }
                        is IOException -> { "IOException" }
                        is TimeoutException -> { "TimeoutException" }
                        is NetworkErrorException -> { "NetworkErrorException" }
                        else -> { t.printStackTrace().toString() }
                    }
                    // Sending the full stack trace to Mixpanel is wrapped separately, so a failure
                    // there still lets trackApiError run.
                    try {
                        val errors = StringWriter()
                        t.printStackTrace(PrintWriter(errors))
                        val stackTrace = errors.toString()
                        LearnerAnalytics.trackApiErrorWithMixpanel("getQuiz", exceptionString, stackTrace)
                    } catch (e2: Exception) { }
                    LearnerAnalytics.trackApiError("getQuiz", exceptionString)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (e: Exception) { }
                Log.d("network", "failure network")
                t.printStackTrace()
            }

            override fun onResponse(call: Call<QuizDataModel>, response: Response<QuizDataModel>) {
                // A non-2xx response or an empty body does nothing at all, with no error tracking.
                if (response.isSuccessful() && response.body() != null) {
                    // Analytics map failures are swallowed, so the image and story steps still
                    // run.
                    try {val map = HashMap<String, String>()
                        val quizDate = response.body()!!.day
                        val quizTitle = response.body()!!.quiz_title
                        val quizId = response.body()!!.quiz_id
                        val appClass = response.body()!!.app_class_number
                        // The via value is always "notification" here, whatever the source field
                        // holds.
                        map["via"]= "notification"
                        map["level"] = appClass.toString()
                        map["day"] = quizDate
                        map["quiz"] = quizTitle
                        map["id"] = quizId.toString()
                        map["time_of_the_day"] = time_of_the_day.toString()
                        map["app_class_number"] = appClass.toString()

                        LearnerAnalytics.trackEventWithMap("start_quiz", map)
                    } catch (e2: Exception) {
                    }

                    val pictureUrl = response.body()!!.quiz_image_url
                    // The image is loaded only when the URL is non-null and non-empty.
                    if (!(pictureUrl == null || pictureUrl == "")) {
                        Picasso.get()
                            .load(pictureUrl)
                            .into(findViewById<ImageView>(ViewIds.ivImage))
                    }

                    val storyQuiz = response.body()!!.story
                    // The story list is saved even when it is empty, replacing any earlier
                    // stories_array.
                    Paper.book().write("stories_array", storyQuiz)

                    if (storyQuiz.isNotEmpty()) {
                        // The two-second delay runs on the activity's handler, and the runnable
                        // gets the callback object and the response.
                        getHandler(this@DailyQuizActivity).postDelayed(DailyQuizResponseRunnable(this, response), 2000)
                    }
                }
            }
        })
    }

}
