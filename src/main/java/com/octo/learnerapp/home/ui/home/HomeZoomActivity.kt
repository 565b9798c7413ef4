/*
 * Runs a Zoom meeting screen and, after the meeting ends with reason 2, a three-step class
 * feedback sheet. onCreate restores the saved user State and hands the activity to the SDK's x
 * call, or registers listeners directly on recreation. Two seconds later it calls startMeeting
 * with the meeting extras from the intent. Most meeting callbacks only log to LearnerAnalytics,
 * and Y also starts a speed test thread. The rating sheet loads its options from Firebase Remote
 * Config. ratingStep, advanced by each list screen, decides what the submit button does next,
 * ending in a JSON POST of the collected answers and an optional referral screen.
 */
package com.octo.learnerapp.home.ui.home

import android.accounts.NetworkErrorException
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.ArrayMap
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.appevents.AppEventsConstants
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.LearnerApp
import com.octo.learnerapp.R
import com.octo.learnerapp.feedback.EmojiItemAdapter
import com.octo.learnerapp.feedback.EmojiSimpleAdapter
import com.octo.learnerapp.feedback.TextFeedbackAdapter
import com.octo.learnerapp.fragments.BooleanIntListener
import com.octo.learnerapp.model.After
import com.octo.learnerapp.model.Before
import com.octo.learnerapp.model.ClassFeedback
import com.octo.learnerapp.model.EmojiFeedbackModel
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.ReferralModel
import com.octo.learnerapp.model.ShareData
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.TeacherFeedback
import com.octo.learnerapp.networking.ServerConfig
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.referral.ReferalActivity
import com.octo.learnerapp.sdkexample2.SdkExampleDefaults
import com.octo.learnerapp.utility.LearnerAnalytics

import io.paperdb.Paper

import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.Collections
import java.util.concurrent.TimeoutException

import kotlin.jvm.internal.Ref

import kotlinx.android.synthetic.main.activity_home_zoom.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import us.zoom.sdk.InMeetingAudioController
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.a0
import us.zoom.sdk.g_2
import us.zoom.sdk.h_2
import us.zoom.sdk.i1
import us.zoom.sdk.j1
import us.zoom.sdk.n0
import us.zoom.sdk.t1
import us.zoom.sdk.u1

class HomeZoomActivity : AppCompatActivity(), n0, u1, a0, BooleanIntListener {
    /**
     * The three rating-screen adapters are replaced each time their screen is built. The submit
     * handler dereferences them with !!, so each screen must exist before its step is clicked.
     */
    private var feedbackAdapter: EmojiItemAdapter? = null
    private var textFeedbackAdapter: TextFeedbackAdapter? = null
    private var referAdapter: EmojiSimpleAdapter? = null
    /**
     * Holds the emoji text chosen at step 1, which is later sent as the feedback field.
     */
    private var feedbackText: String = ""
    private var teacherFeedback: TeacherFeedback? = null
    /**
     * Holds the options ticked at step 2. The final step calls !! on this value, so step 2 must
     * have run first.
     */
    private var selectedOptions: List<String>? = null
    /**
     * onCreate replaces this with the State stored under user_state. Its user supplies the first
     * name and id used to join the meeting and to post feedback.
     */
    private var state: State = InitState.state
    /**
     * Stays 0 until the app rating list appears. Each show...List method increments it, so 1, 2
     * and 3 mark the emoji, option and referral screens that the submit handler branches on.
     */
    private var ratingStep = 0
    /**
     * Set by showRatingSheet and never reset, so a repeated M0 with reason 2 cannot replay the
     * slide-in.
     */
    private var bottomSheetShown = false

    fun setFeedbackText(text: String) {
        feedbackText = text
    }

    fun getFeedbackText(): String {
        return feedbackText
    }

    fun setTeacherFeedback(teacherFeedback: TeacherFeedback?) {
        this.teacherFeedback = teacherFeedback
    }

    fun getTeacherFeedback(): TeacherFeedback? {
        return this.teacherFeedback
    }

    /**
     * Assigned in onCreate. Reading it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig

    fun setSelectedOptions(options: List<String>?) {
        this.selectedOptions = options
    }

    fun getSelectedOptions(): List<String>? {
        return this.selectedOptions
    }

    /*
     * Register the in-meeting service listener
     */
    private fun registerInMeetingListener() {
        val zoomSDK = ZoomSDK.getInstance()
        val inMeetingService = zoomSDK.inMeetingService
        // The ?. call skips registration when inMeetingService is null.
        inMeetingService?.b(this)
    }

    /**
     * Register The meeting service listener
     */
    private fun registerMeetingServiceListener() {
        val zoomSDK = ZoomSDK.getInstance()
        val meetingService = zoomSDK.m()
        // m() may be null, and in that case the ?. call skips f.
        meetingService?.f(this)
    }

    override fun onDestroy() {
        val zoomSDK = ZoomSDK.getInstance()
        // The activity is passed to d on the meeting service and to c on inMeetingService only
        // when z() is true, and this happens before the superclass teardown.
        if (zoomSDK.z()) {
            var meetingService = zoomSDK.m()
            meetingService.d(this)

            var meetingServiceListener = zoomSDK.inMeetingService
            meetingServiceListener.c(this)
        }

        super.onDestroy()
    }

    override fun onStateChanged(state: Boolean, pos: Int) {
        // A false state greys out and disables submit, and true restores it. pos is ignored.
        if (state == false) {
            submitFeedBack.setBackgroundResource(R.drawable.start_session_rounded_corners_disable)
            submitFeedBack!!.isEnabled = false
        } else {
            submitFeedBack.setBackgroundResource(R.drawable.start_session_rounded_corners)
            submitFeedBack!!.isEnabled = true
        }
    }

    /**
     * These empty bodies mean the activity ignores these callbacks.
     */
    override fun e() {
    }

    override fun f1(p0: MutableList<Long>?) {

    }

    override fun C(p0: Long) {

    }

    override fun N(p0: Long) {

    }

    override fun O0(p0: Int) {

    }

    override fun u(p0: Long) {

    }

    override fun u0(p0: Boolean) {

    }

    override fun H0(p0: Long) {

    }

    override fun N0(p0: h_2?) {

    }

    override fun b2(p0: Boolean, p1: Boolean, p2: h_2?) {

    }

    override fun c2(p0: Long) {

    }

    override fun F0(p0: Long) {

    }

    override fun G1(p0: InMeetingAudioController.MobileRTCMicrophoneError?) {

    }

    override fun E1(errorCode: Int, internalErrorCode: Int) {
        // Both codes are logged as strings under meeting_fail, for example 5 and 1001 become "5"
        // and "1001".
        LearnerAnalytics.instance.trackNumberText(errorCode.toString(), internalErrorCode.toString(), "meeting_fail")
    }

    override fun n0(p0: Long) {

    }

    override fun S(p0: Int) {

    }

    override fun U(p0: Boolean) {

    }

    override fun I0(p0: Boolean, p1: Boolean, p2: Boolean) {

    }

    override fun t1(message: g_2?) {
        // message!! throws on a null message. Only its content is logged, with an empty number
        // field.
        LearnerAnalytics.instance.trackNumberText("", message!!.content, "chat_message_received")
    }

    override fun F(userIds: MutableList<Long>?) {
        // userIds!! throws on null. A non-empty list is logged through its toString, such as [12,
        // 34], and an empty one logs the bare event.
        if (userIds!!.isNotEmpty()) {
            LearnerAnalytics.instance.trackNumberText(userIds.toString(), "", "meeting_user_leave")
        } else {
            LearnerAnalytics.instance.trackEventWithMap("meeting_user_leave", null)
        }
    }

    override fun E(p0: ByteArray?) {

    }

    override fun J(p0: h_2?) {

    }

    override fun d1(p0: Long) {

    }

    override fun g1(p0: Long) {

    }

    override fun Q1(p0: Long, p1: Boolean) {

    }

    override fun P(meetingStatus: MeetingStatus, p1: Int, p2: Int) {

    }

    override fun Y(userId: Long) {
        try {
            // Shared with the speed test thread
            val videoStatusString = Ref.ObjectRef<String>()
            videoStatusString.element = ""
            val networkStatusString = Ref.ObjectRef<String>()
            networkStatusString.element = ""
            val zoomSDK = ZoomSDK.getInstance()
            val inMeetingService = zoomSDK.inMeetingService
            if (null != inMeetingService) {
                val userInfo = inMeetingService.getUserInfoById(userId)
                // a() is read once for the label mapping and again for the raw string. Values -1,
                // 0, 1 and 2 map to labels. Any other value leaves networkStatusString empty, and
                // so does a null inMeetingService.
                val networkQuality = userInfo.videoStatus.a()
                videoStatusString.element = userInfo.videoStatus.a().toString()
                if (networkQuality == -1) {
                    networkStatusString.element = "Network_Unknow"
                } else if (networkQuality == 0) {
                    networkStatusString.element = "Network_Bad"
                } else if (networkQuality == 1) {
                    networkStatusString.element = "Network_Normal"
                } else if (networkQuality == 2) {
                    networkStatusString.element = "Network_Good"
                }
            }

            // The thread receives the same ObjectRef holders filled above. Any exception in this
            // callback, such as one from a null userInfo, is swallowed, and then no thread starts.
            val speedTestRunnable = SpeedTestRunnable(videoStatusString, networkStatusString)
            val speedTestThread = java.lang.Thread(speedTestRunnable)
            speedTestThread.start()

        } catch (e: Exception) {

        }

    }

    override fun p0(p0: Long) {

    }

    override fun M0(reason: Long) {
        var message = ""
        // Codes 0 to 7 map to names. Any other code leaves message empty, and the empty message is
        // still logged as meeting_leave_complete.
        when (reason.toInt()) {
            0 -> message = "END_BY_SELF"
            1 -> message = "KICK_BY_HOST"
            2 -> message = "END_BY_HOST"
            3 -> message = "END_FOR_JBHTIMEOUT"
            4 -> message = "END_FOR_FREEMEET_TIMEOUT"
            5 -> message = "END_FOR_NOATEENDEE"
            6 -> message = "END_BY_HOST_START_ANOTHERMEETING"
            7 -> {
                message = "END_BY_SDK_CONNECTION_BROKEN"
            }
        }

        LearnerAnalytics.instance.trackNumberText("", message, "meeting_leave_complete")
        var isHost = false
        // Only reason 2 (END_BY_HOST) opens the sheet. For example, reason 1 logs KICK_BY_HOST but
        // shows nothing.
        if (2 == reason.toInt()) isHost = true
        if (isHost) {
            resizeRatingList()
            // The check skips the sheet when it is already visible or was shown before, so the
            // flow starts at most once per activity.
            if (bottomSheetRating.visibility != View.VISIBLE && !bottomSheetShown) {
                showRatingSheet()
            }
        }
    }

    override fun e1() {

    }

    override fun e2(errorCode: Int, p1: Int) {
        // Listeners are registered only when errorCode is 0. Any other code leaves the activity
        // unregistered.
        if (errorCode == 0) {
            registerInMeetingListener()
            registerMeetingServiceListener()
        }
    }

    override fun onUserAudioTypeChanged(p0: Long) {

    }

    override fun p(p0: Int) {

    }

    private fun startMeeting(meetingNo: String, teacherClassNumber: String) {
        val zoomSDK = ZoomSDK.getInstance()
        // Nothing happens when z() is false or m() is null.
        if (zoomSDK.z()) {
            val meetingService = zoomSDK.m()
            if (meetingService != null) {
                val meetingStatus = meetingService.getMeetingStatus()
                // An idle status joins with the stored user's first name. Any other status goes to
                // b.
                if (meetingStatus == MeetingStatus.MEETING_STATUS_IDLE) {
                    joinMeeting(state.user.firstName, meetingNo, teacherClassNumber)
                } else {
                    // Return current meeting...
                    meetingService.b(this)
                }
            }
        }
    }

    /**
     * Created with the constructing thread's looper and reused by hideRatingAndClose for its
     * delayed finish.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_zoom)

        // Paper must be initialised before the read below. If nothing is stored, InitState.state
        // is used.
        Paper.init(applicationContext)
        val user_state: State = Paper.book().read("user_state", InitState.state)
        state = user_state

        val zoomSDK = ZoomSDK.getInstance()

        // A fresh launch calls x with this activity as the listener. A recreated activity skips x
        // and registers the listeners itself if z() is true.
        if (savedInstanceState == null) {
            val params = t1()
            params.b = "YOUR_SDK_KEY"
            params.c = "YOUR_SDK_SECRET"
            params.d = "zoom.us"
            val context: Context = this
            val initListener = this
            zoomSDK.x(context, initListener, params)
        } else if (zoomSDK.z()) {
            registerInMeetingListener()
            registerMeetingServiceListener()
        }
        val meeting_id = intent.getStringExtra("meeting_id")
        // A missing extra is null here and is caught by the null check on the next line.
        val teacherClassNumber: String? = intent.getStringExtra("teacherClassNumber")
        // Both extras must also be non-empty. The start runs 2000 ms later. A non-numeric
        // teacherClassNumber makes Integer.parseInt in joinMeeting throw, and this catch swallows
        // it.
        if (meeting_id != null && teacherClassNumber != null && meeting_id != "" && teacherClassNumber != "") {
            Handler().postDelayed({
                try {
                    startMeeting(meeting_id, teacherClassNumber)
                } catch (e: Exception) {
                }
            }, 2000)

        }
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Sets a minimum of 36 seconds between backend fetches. fetchAndActivate calls inside that
        // window get cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(36)
                .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        submitFeedBack.setOnClickListener {
            // The button is disabled on every press so a double tap cannot skip a step. Only
            // onStateChanged turns it back on.
            submitFeedBack.setBackgroundResource(R.drawable.start_session_rounded_corners_disable)
            submitFeedBack.isEnabled = false
            // Step 1: app rating, step 2: detailed options, then the referral question
            when (ratingStep) {
                1 -> {
                    // The selected position goes on as the rating string that picks the neg or pos
                    // options. The emoji text is kept for the POST and logged lower-cased with
                    // underscores, so "Very Good" becomes very_good.
                    var rating = feedbackAdapter!!.getSelectedPosition()
                    var strRating = feedbackAdapter!!.getSelectedText()
                    setFeedbackText(strRating)
                    showTeacherFeedbackList(rating)
                    LearnerAnalytics.instance.trackClassType(strRating.replace(" ", "_").toLowerCase(), "teacher_class", "$teacherClassNumber", "")
                }
                2 -> {
                    setSelectedOptions(textFeedbackAdapter!!.getSelectedTexts())
                    // Each ticked option is logged separately with -1 as the last argument. An
                    // empty list still moves on to the referral question.
                    if (getSelectedOptions()!!.isNotEmpty()) {
                        getSelectedOptions()!!.forEach {
                            LearnerAnalytics.instance.trackClassType(it.replace(" ", "_").toLowerCase(), "teacher_class", "$teacherClassNumber", "-1")
                        }

                    }
                    showReferFeedbackList()
                }
                else -> {
                    // Any ratingStep other than 1 or 2 lands here, which in the normal flow is 3.
                    // getSelectedOptions()!! needs step 2 to have run.
                    var option = referAdapter!!.getSelectedText()
                    postClassFeedback(getFeedbackText(), getSelectedOptions()!!.toList(), option, teacherClassNumber)
                    LearnerAnalytics.instance.trackClassType(option.replace(" ", "_").toLowerCase(), "teacher_class", "$teacherClassNumber", "-1")
                }
            }
        }
    }

    private fun loadTeacherFeedback() {
        try {
            // The listener runs after the fetch completes, whether or not it succeeded, and reads
            // whatever value is active. The surrounding try has already returned by then, so it
            // does not cover the listener body.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
                val mEmojiData = remoteConfig.getString("feedback_teacher")
                if (mEmojiData != null) {
                    val gson = Gson()
                    // Malformed JSON throws JsonSyntaxException inside the listener. A null result
                    // leaves the sheet without a list. A parsed result makes showAppFeedbackList
                    // advance ratingStep to 1.
                    val emojiFeedBack: TeacherFeedback? = gson.fromJson<TeacherFeedback>(mEmojiData, TeacherFeedback::class.java)
                    setTeacherFeedback(emojiFeedBack)
                    if (getTeacherFeedback() != null) {
                        showAppFeedbackList(getTeacherFeedback()!!)
                    }
                }

            }
        } catch (e: Exception) {}
    }

    private fun showRatingSheet() {
        bottomSheetShown = true
        try {
            // The sheet starts 500 dp below its resting place, which is 1375 px at density 2.75,
            // and slides to 0 over 1000 ms.
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500F, resources.displayMetrics)
            bottomSheetRating.translationY = px
            bottomSheetRating.animate().translationY(0F).setDuration(1000).setListener(BottomSheetAnimationListener())
        } catch (e: Exception) {
        }
    }

    /**
     * Loading starts when the animation starts, not after it, and the sheet becomes visible at
     * that same moment. onAnimationEnd only clears the view's animation.
     */
    inner class BottomSheetAnimationListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationEnd(animation: Animator?) {
            try {
                bottomSheetRating.clearAnimation()
            } catch (e: Exception) {}
        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {
            loadTeacherFeedback()
            bottomSheetRating.visibility = View.VISIBLE
        }
    }

    private fun resizeRatingList() {
        // density is truncated to Int, so 2.75 gives 2 and screens under 2000 px tall get a 1040
        // px list. Taller screens let the list wrap its content.
        val scale = resources.displayMetrics.density.toInt()
        val height: Int
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        height = metrics.heightPixels
        val layoutParams = rvRating.layoutParams

        if (height < 2000) {
            layoutParams.height = (scale * 520)
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        rvRating.layoutParams = layoutParams
    }

    private fun postClassFeedback(feedback: String?, selectedOptions: List<String>?, referral: String?, classType: String?) {

        val bundle = Bundle()
        // The rated event carries only a currency parameter and is logged before the request, so
        // it fires even if the POST fails.
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR")
        LearnerAnalytics.instance.logFacebookEvent(AppEventsConstants.EVENT_NAME_RATED, bundle)

        val queryPostData = ArrayMap<String, Any?>()
        queryPostData["user_id"] = state.user.id
        queryPostData["feedback"] = feedback
        queryPostData["selected_options"] = selectedOptions
        queryPostData["class_number"] = classType
        queryPostData["class_type"] = "mentor"
        queryPostData["referral"] = referral
        // class_type is fixed to mentor and stage to -1. class_number carries the
        // teacherClassNumber from the click handler, and JSONObject turns the options list into a
        // JSON array.
        queryPostData["stage"] = -1
        val jsonParams = JSONObject(queryPostData).toString()

        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams)

        val apiService = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        // enqueue runs the request asynchronously, and on Android Retrofit delivers both callbacks
        // on the main thread.
        apiService.classFeedback(requestBody).enqueue(object : Callback<ClassFeedback> {
            override fun onFailure(call: Call<ClassFeedback>, t: Throwable) {
                try {
                    // Branch order matters here. ConnectException and SocketException are
                    // IOException subclasses, so they must be tested before the IOException branch
                    // to keep their own labels.
                    val reason = when (t) {
                        is ConnectException//when you are not connected to internet (Network is unreachable)
                        -> "ConnectException"
                        is SocketException -> "SocketException"
                        is JsonSyntaxException//when json parsing failure occured
                        -> "JsonSyntaxException"
                        is IOException//when unknown failure occured
                        -> "IOException"
                        is TimeoutException//when time out occured
                        -> "TimeoutException"
                        is NetworkErrorException -> "NetworkErrorException"

                        else -> {//unhandled errors
                            t.printStackTrace()
                            // Unhandled throwable types get the label kotlin.Unit from
                            // Unit.toString().
                            Unit.toString()
                        }
                    }
                    try {
                        val errors = StringWriter()
                        t.printStackTrace(PrintWriter(errors))
                        val errorString = errors.toString()
                        // The full stack trace goes to the Mixpanel tracker, while trackApiError
                        // below receives only the short label.
                        LearnerAnalytics.instance.trackApiErrorWithMixpanel("classFeedback", reason, errorString)
                    } catch (e: Exception) {
                    }
                    LearnerAnalytics.instance.trackApiError("classFeedback", reason)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (e: Exception) {}
            }

            override fun onResponse(call: Call<ClassFeedback>, response: Response<ClassFeedback>) {
                if (response.isSuccessful) {

                    // A successful response hides the sheet and schedules finish. The referral
                    // screen opens only when the chosen referral text equals this exact string. A
                    // non-2xx response only logs invalidResponse and leaves submit disabled.
                    hideRatingAndClose()
                    if (referral == "Yes, pakke se") {
                        showReferralScreen()
                    }
                } else {
                    LearnerAnalytics.instance.trackEventWithMap(LearnerAnalytics.instance.invalidResponse, null)
                }
            }
        })

    }

    private fun showReferralScreen() {
        // This runs after a fresh Remote Config fetch completes. Any failure, such as a missing
        // referrals field, is swallowed and no screen opens.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            try {
                val referal_config = remoteConfig.getString("referrals")
                val gson = Gson()
                val referral = gson.fromJson<ReferralModel>(referal_config, ReferralModel::class.java)
                val before: Before = referral.before
                val after: After = referral.after
                val share_data: ShareData = referral.share_data
                val is_referred = Paper.book().read("is_referred", false)
                val is_house_wife = Paper.book().read("is_housewife", false)
                val intent = Intent(this@HomeZoomActivity, ReferalActivity::class.java)

                val cta: String
                // The stored is_referred flag picks the after texts over before, and is_housewife
                // picks between the hw and non_hw images.
                if (is_referred) {
                    intent.putExtra("title", after.title)
                    intent.putExtra("sub_title", after.subtitle)
                    intent.putExtra("image", if (is_house_wife) after.images.hw else after.images.non_hw)
                    intent.putExtra("description", after.description)
                    cta = after.cta
                } else {
                    intent.putExtra("title", before.title)
                    intent.putExtra("sub_title", before.subtitle)
                    intent.putExtra("image", if (is_house_wife) before.images.hw else before.images.non_hw)
                    intent.putExtra("description", before.description)
                    cta = before.cta
                }
                intent.putExtra("cta", cta)
                // The share text and image come from share_data in both branches.
                intent.putExtra("text", share_data.text)
                intent.putExtra("image1", share_data.image)
                startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }

    private fun showTeacherFeedbackList(rating: String) {
        // Advances ratingStep from 1 to 2. A rating of "3" or "4" picks teacher_class_text_neg,
        // and anything else picks teacher_class_text_pos. teacherFeedback!! requires the Remote
        // Config load to have succeeded.
        ratingStep++
        val teacherFeedback: List<String>
        val title: String
        if (rating == "4" || rating == "3") {
            teacherFeedback = this.teacherFeedback!!.teacher_class_text_neg
            title = "Oh \uD83D\uDE1Eतो आपको\n" +
                    "क्या-क्या अच्छा नहीं लगा?"
        } else {
            teacherFeedback = this.teacherFeedback!!.teacher_class_text_pos
            title = "Yayy! \uD83D\uDE00\uD83D\uDE00तो आपको\n" +
                    "क्या-क्या अच्छा लगा?"
        }
        tvRatingText.setText(title)

        val feedbackList = arrayListOf<EmojiFeedbackModel>()
        for (anEmojiArray in teacherFeedback.indices) {
            feedbackList.add(EmojiFeedbackModel(teacherFeedback[anEmojiArray], false, false))
        }
        val mHomeFeedbackLayoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false)
        // The options are shuffled, so their order changes each time this screen is built.
        Collections.shuffle(feedbackList)
        textFeedbackAdapter = TextFeedbackAdapter(this@HomeZoomActivity, feedbackList, this)
        rvRating.layoutManager = mHomeFeedbackLayoutManager
        rvRating.adapter = textFeedbackAdapter

    }

    private fun showAppFeedbackList(teacherFeedback: TeacherFeedback) {
        // When the synthetic view is null, this step is skipped and ratingStep does not advance.
        if (tvRatingText != null) {
            ratingStep++
            val title = "आपको ये App class\n" +
                    "कैसी लगी ?"
            tvRatingText.setText(title)

            // The emoji entries keep their Remote Config order, unlike the shuffled options at
            // step 2.
            val mEmojiArray = teacherFeedback.feedback_emoji
            val feedbackList = arrayListOf<EmojiFeedbackModel>()
            for (anEmojiArray in mEmojiArray.indices) {
                feedbackList.add(EmojiFeedbackModel(mEmojiArray[anEmojiArray], false, false))
            }
            val mHomeFeedbackLayoutManager = LinearLayoutManager(
                    this, LinearLayoutManager.VERTICAL, false)
            feedbackAdapter = EmojiItemAdapter(this@HomeZoomActivity, feedbackList, this)
            rvRating.layoutManager = mHomeFeedbackLayoutManager
            rvRating.adapter = feedbackAdapter
        }
    }

    private fun showReferFeedbackList() {
        // Advances ratingStep to 3. The title depends on the stored is_referred flag, and the
        // options come from the refer_emoji string array.
        ratingStep++
        val title: String = if (Paper.book().read("is_referred", false)) {
            "आपने पहले भी अपने friends को\n" +
                    "App Classes gift 🎁 में दी है\n" +
                    "क्या आप फिर से किसी और friends \n" +
                    "को भी ये gift 🎁 देना चाहते है?"

        } else {
            "क्या आप ये course\n" +
                    "अपने friends को करने\n" +
                    "के लिए  बोलेंगे?"
        }

        tvRatingText.setText(title)
        val emojis = resources.getStringArray(R.array.refer_emoji)

        val feedbackList = arrayListOf<EmojiFeedbackModel>()
        for (anEmojiArray in emojis.indices) {
            feedbackList.add(EmojiFeedbackModel(emojis[anEmojiArray], false, false))
        }
        val mHomeFeedbackLayoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false)
        referAdapter = EmojiSimpleAdapter(this@HomeZoomActivity, feedbackList, this)
        rvRating.layoutManager = mHomeFeedbackLayoutManager
        rvRating.adapter = referAdapter

    }

    private fun hideRatingAndClose() {
        try {
            // This swaps llFirst for llSecond and finishes the activity 3000 ms later through the
            // shared handler. The delay runs whether or not showReferralScreen has started its
            // activity, and nothing happens when tvRatingText is null.
            if (tvRatingText != null) {
                tvRatingText.visibility = View.GONE
                rvRating.visibility = View.GONE
                llFirst.visibility = View.GONE
                llSecond.visibility = View.VISIBLE
                handler.postDelayed({
                    try {
                        finish()
                    } catch (e: Exception) {
                    }
                }, 3000)
            }

        } catch (e: Exception) {}
    }

    fun joinMeeting(userName: String, meetingId: String, teacherClassNumber: String) {
        // The shared defaults are filled before the z() check, so they keep these values even when
        // the join call is skipped. A non-numeric class number makes parseInt throw
        // NumberFormatException before any SDK call.
        LearnerApp.ready = true
        SdkExampleDefaults.defaultEnv.meetingId = meetingId
        SdkExampleDefaults.defaultEnv.userName = userName
        SdkExampleDefaults.defaultEnv.teacherClassNumber = Integer.parseInt(teacherClassNumber)
        SdkExampleDefaults.defaultEnv.userId = state.user.id

        val zoomSDK = ZoomSDK.getInstance()
        if (zoomSDK.z()) {
            val meetingService = zoomSDK.m()
            val opts = i1()
            opts.a = true
            opts.e = true
            opts.f = true
            opts.b = true
            val params = j1()
            params.c = SdkExampleDefaults.defaultEnv.userId
            params.d = "Your token from REST API"
            params.a = meetingId
            params.e = userName
            meetingService.c(this, params, opts)
        }
    }
}
