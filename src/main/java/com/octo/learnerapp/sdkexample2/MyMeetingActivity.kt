/*
 * Runs the in-meeting screen. onCreate reads the paid flag and user state from Paper, sets up
 * analytics, passes the apiKey, token and domain from SdkExampleDefaults.defaultEnv to the
 * ZoomSDK, and wires the mic, raise-hand and chat controls. 500 ms later it starts a meeting if
 * the meeting service reports idle. The activity hands itself to SDK service objects through the
 * two register methods. Its callbacks share hostId, the unread chatCount badge and chatArray,
 * which is mirrored to Paper under host_chat_array. Most callbacks only log; the rest change
 * icons, send analytics, store leave state or start a speed test.
 */
package com.octo.learnerapp.sdkexample2

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.octo.learnerapp.LearnerApp
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.fragments.BooleanIntListener
import com.octo.learnerapp.model.ChatModel
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.utility.LearnerAnalytics

import io.paperdb.Paper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import us.zoom.sdk.InMeetingAudioController
import us.zoom.sdk.MeetingActivity
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.a0
import us.zoom.sdk.g_2
import us.zoom.sdk.h_2
import us.zoom.sdk.i1
import us.zoom.sdk.j0
import us.zoom.sdk.j1
import us.zoom.sdk.k
import us.zoom.sdk.n0
import us.zoom.sdk.u1

class MyMeetingActivity : MeetingActivity(), u1, SdkExampleDefaults, n0, a0, BooleanIntListener {
    /**
     * Stays null until f1 finds a user id for which inMeetingService.d is true. openChat forwards
     * it as host_id, and t1 compares sender ids against it.
     */
    private var hostId: Long? = null
    /**
     * Set only by registerInMeetingListener. g1, F and f1 dereference it with !!, so that method
     * must have run before they are called.
     */
    private var inMeetingService: k? = null
    /**
     * Assigned near the end of onCreate. t1 appends to it and writes the whole list back to Paper.
     */
    private lateinit var chatArray: ArrayList<ChatModel>
    /**
     * The unread count shown in tvChatValue. t1 adds one per message, and openChat and onRestart
     * reset it to zero.
     */
    private var chatCount = 0
    /**
     * Bound to the Looper of the thread that constructs the activity. onCreate uses it to delay
     * the first startOrLeaveMeeting.
     */
    private val handler = Handler()
    override fun B6(): Int {
        return R.layout.my_meeting_layout
    }

    override fun b7(): Boolean {
        return false
    }

    override fun r9(): Boolean {
        return false
    }

    /**
     * Replaced in onCreate by the user_state stored in Paper, with InitState.state as the
     * fallback.
     */
    private var userState = InitState.state

    // Clears the fullscreen flag of the window.
    private fun enterFullscreen() {
        // setFlags only changes bits inside the mask, so every other window flag keeps its value.
        // onConfigurationChanged calls this again after each configuration change.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN.inv(),
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun openChat() {
        LearnerAnalytics.instance.trackEventWithMap("click_chat", null)
        // Opening the chat counts as reading every message, so the counter and the badge drop to
        // zero before MentorChatActivity starts.
        chatCount = 0
        val tvChatValue = findViewById<TextView>(ViewIds.tvChatValue)
        tvChatValue.text = "0"

        val i = Intent(this, MentorChatActivity::class.java)
        i.putExtra("host_id", hostId)
        startActivity(i)
    }

    private fun registerInMeetingListener() {
        val rtc = ZoomSDK.getInstance()
        // Stored so that onDestroy can pass the activity to c on this same object.
        inMeetingService = rtc.inMeetingService
        inMeetingService?.b(this)
    }

    private fun registerMeetingServiceListener() {
        val rtc = ZoomSDK.getInstance()
        // If m() returns null, the activity is not passed on.
        val meetingService: j0? = rtc.m()
        if (meetingService != null) {
            meetingService.f(this)
        }
    }

    private fun showMuteDialog() {
        LearnerAnalytics.instance.trackEventWithMap("mute_dialog", null)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_mic, null)
        val dialog = AlertDialog.Builder(this).setView(dialogView).create()
        // The transparent window background leaves only the inflated view visible. Because the
        // dialog is not cancelable, its two buttons are the only way to close it.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        val bOpenChat: TextView = dialogView.findViewById(R.id.bOpenChat)
        val bCloseDialog: TextView = dialogView.findViewById(R.id.bCloseDialog)
        bCloseDialog.setOnClickListener(DismissClickListener(dialog))
        // Closes the dialog first, then opens the chat, which also clears the unread count.
        bOpenChat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LearnerAnalytics.instance.trackEventWithMap("chat_dialog", null)
                dialog.dismiss()
                openChat()
            }

        })
        dialog.show()
    }

    private fun startMeeting() {
        val sdk = ZoomSDK.getInstance()
        // Nothing happens unless sdk.z() is true and defaultEnv has an accountId.
        if (!sdk.z()) {
            return
        }
        if (SdkExampleDefaults.defaultEnv.accountId == null) {
            return
        }
        val meetingService = sdk.m()
        // Every i1 flag set here is set to true. j1 carries the accountId and greeting from
        // defaultEnv into the c call.
        val opts = i1()
        opts.a = true
        opts.e = true
        opts.f = true
        opts.b = true
        opts.c = true
        opts.k = true
        opts.e = true
        opts.p = true
        opts.c = true
        opts.h = true
        opts.g = true
        opts.j = true
        val params = j1()
        params.a = SdkExampleDefaults.defaultEnv.accountId
        params.e = SdkExampleDefaults.defaultEnv.greeting
        meetingService.c(this, params, opts)
    }

    private fun startOrLeaveMeeting() {
        val zoomSDK = ZoomSDK.getInstance()
        if (!zoomSDK.z()) {
            return
        }
        val meetingService: j0? = zoomSDK.m()
        if (meetingService != null) {
            // An idle status starts a new meeting; any other status hands the activity to b
            // instead.
            if (meetingService.meetingStatus == MeetingStatus.MEETING_STATUS_IDLE) {
                startMeeting()
            } else {
                meetingService.b(this)
            }
            // Passing zero for both animation resources turns off the transition animation, as
            // onResume also does.
            overridePendingTransition(0, 0)
        }
    }


    override fun P(
        meetingStatus: MeetingStatus,
        errorCode: Int,
        internalErrorCode: Int
    ) {
        // Only a FAILED status with error code 4 shows the toast; every other combination shows
        // nothing.
        if (meetingStatus == MeetingStatus.MEETING_STATUS_FAILED && errorCode == 4) {
            Toast.makeText(this, "Version of ZoomSDK is too low!", Toast.LENGTH_LONG).show()
        }
        if (meetingStatus != MeetingStatus.MEETING_STATUS_IDLE && meetingStatus != MeetingStatus.MEETING_STATUS_FAILED) {
        }
    }

    override fun e2(errorCode: Int, internalErrorCode: Int) {
        // Only errorCode 0 passes the activity to the SDK service objects. Any other code leaves
        // inMeetingService unset.
        if (errorCode == 0) {
            registerMeetingServiceListener()
            registerInMeetingListener()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        enterFullscreen()
    }

    override fun p(audioSourceType: Int) {
        Log.d("tag", "onMyAudioSourceTypeChanged")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paper has to be initialised before the reads below and before any later Paper access in
        // this activity.
        Paper.init(applicationContext)
        var isPaid = Paper.book().read("isPaid", false)
        userState = Paper.book().read("user_state", InitState.state)
        // Only a paid user whose stored state is not a trial gets initAnalytics; everyone else
        // gets initAnalyticsAndState.
        if (isPaid && !userState.isTrial) {
            LearnerAnalytics.instance.initAnalytics(this)
        } else {
            LearnerAnalytics.instance.initAnalyticsAndState(this)
        }
        enterFullscreen()
        val sdk = ZoomSDK.getInstance()
        // t is called only on a fresh start. A recreation with saved state skips it.
        if (savedInstanceState == null) {
            sdk.t(
                this,
                SdkExampleDefaults.defaultEnv.apiKey,
                SdkExampleDefaults.defaultEnv.token,
                SdkExampleDefaults.defaultEnv.domain,
                this
            )
        }
        // When z() is already true, the meeting service receives the activity here, in addition to
        // the e2 path with code 0.
        if (sdk.z()) {
            registerMeetingServiceListener()
        }

        val clMic = findViewById<ConstraintLayout>(ViewIds.clMic)
        clMic.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If s9() is true, the event reports disabled and the mute dialog opens. Otherwise
                // it reports enabled and nothing else happens.
                var micState = "enabled"
                if (s9()) {
                    micState = "disabled"
                    showMuteDialog()
                }
                LearnerAnalytics.instance.trackEventWithThreeKeyValues(LearnerAnalytics.instance.clickMic,"current_state",
                    micState,"","","","")
            }
        })
        val clHand = findViewById<ConstraintLayout>(ViewIds.clRaiseHand)
        clHand.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If t9() is true, u9 runs with the red icon and the resolveRaiseHand event.
                // Otherwise v9 runs with the green icon and clickRaiseHand. These are the same
                // pairs Q1 uses.
                if (t9()) {
                    u9()
                    LearnerAnalytics.instance.trackEventWithMap(LearnerAnalytics.instance.resolveRaiseHand,null)
                    findViewById<ImageView>(ViewIds.ivHand).setImageDrawable(resources.getDrawable(R.drawable.hand_red))
                    return
                }
                v9()
                findViewById<ImageView>(ViewIds.ivHand).setImageDrawable(resources.getDrawable(R.drawable.hand_green))
                LearnerAnalytics.instance.trackEventWithMap(LearnerAnalytics.instance.clickRaiseHand,null)
            }
        })



        val bChat = findViewById<FrameLayout>(ViewIds.bChat)


        bChat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openChat()
            }
        })


        // The first startOrLeaveMeeting runs 500 ms after onCreate. Any exception it throws is
        // caught and dropped.
        handler.postDelayed(object : Runnable {
            override fun run() {
                try {
                    startOrLeaveMeeting()
                } catch (e: Exception) {

                }


            }

        }, 500)
        // Because each instance starts with an empty list and deletes the stored copy,
        // host_chat_array only holds messages received since this onCreate.
        chatArray = ArrayList()
        Paper.book().delete("host_chat_array")

    }


    override fun onResume() {
        super.onResume()
        overridePendingTransition(0, 0)

    }

    override fun onDestroy() {
        // Passes the activity to c on the stored in-meeting object and to d on the object from
        // m(), the objects the register methods used, before super.onDestroy. If m() returns null,
        // the second call is skipped.
        inMeetingService?.c(this)
        ZoomSDK.getInstance().m()?.d(this)
        super.onDestroy()
    }

    override fun u(userId: Long) {
        Log.d("tag", "onUserVideoStatusChanged")
    }

    override fun onUserAudioTypeChanged(userId: Long) {
        Log.d("tag", "onUserAudioTypeChanged")
    }

    override fun g1(userId: Long) {
        Log.d("tag", "onUserAudioStatusChanged")
        // The icon is refreshed only when f(userId) is true. updateMicIcon then reads s9() to
        // choose the drawable.
        if (inMeetingService!!.f(userId)) {
            updateMicIcon(true)
        }
    }



    override fun u0(enabled: Boolean) {}

    override fun F(userList: List<Long>) {
        // If d is true for any id in the list, the chat button is disabled. Nothing in this class
        // enables it again.
        var i = 0
        val size = userList.size
        while (i < size) {
            if (inMeetingService!!.d(userList[i])) {
                val chat = findViewById<FrameLayout>(ViewIds.bChat)
                chat.isEnabled = false

           }

            i++
        }
        Log.d("tag", "onMeetingUserLeave")
    }

    override fun f1(userList: List<Long>) {
        // Each id for which d is true overwrites hostId, so when several ids match, the last one
        // in the list wins.
        var i = 0
        val size = userList.size
        while (i < size) {
            if (inMeetingService!!.d(userList[i])) {
                hostId = userList[i]
            }
            i++
        }
        Log.d("tag", "onMeetingUserJoin")
    }

    override fun c2(userId: Long) {
        Log.d("tag", "onMeetingHostChanged")
    }

    override fun C(userId: Long) {
        Log.d("tag", "onMeetingCoHostChanged")
    }

    override fun d1(userId: Long) {
        Log.d("tag", "onMeetingUserUpdated")
    }

    override fun e() {}

    override fun E(key: ByteArray) {
        Log.d("tag", "onMeetingSecureKeyNotification")
    }

    override fun G1(error: InMeetingAudioController.MobileRTCMicrophoneError) {
        Log.d("tag", "onMicrophoneStatusError")
    }

    override fun S(value: Int) {}

    override fun e1() {
        Log.d("tag", "onWebinarNeedRegister")
    }

    override fun O0(value: Int) {}

    override fun I0(first: Boolean, second: Boolean, third: Boolean) {}

    override fun Q1(userId: Long, raised: Boolean) {
        Log.d("tag", "onLowOrRaiseHandStatusChanged")
        var temp = "Hand is Raised"
        // Only the raised flag picks the icon and event; userId is never checked, so a change for
        // any user updates this icon.
        if (raised) { //raised
            findViewById<ImageView>(ViewIds.ivHand).setImageDrawable(resources.getDrawable(R.drawable.hand_green))
            LearnerAnalytics.instance.trackEventWithMap(LearnerAnalytics.instance.clickRaiseHand,null)
        } else { //lowered
            temp = "Raise Hand"
            LearnerAnalytics.instance.trackEventWithMap(LearnerAnalytics.instance.resolveRaiseHand,null)
            findViewById<ImageView>(ViewIds.ivHand).setImageDrawable(resources.getDrawable(R.drawable.hand_red))
        }
        Log.d("tag", temp)
    }

    override fun n0(userId: Long) {
        Log.d("tag", "onActiveSpeakerVideoUserChanged")
    }

    override fun N(userId: Long) {
        Log.d("tag", "onActiveVideoUserChanged")
    }

    override fun U(spotlighted: Boolean) {
        Log.d("tag", "onSpotlightVideoChanged")
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        Log.d("tag", "onPointerCaptureChanged")
    }

    override fun E1(errorCode: Int, internalErrorCode: Int) {
        // Both codes are sent as strings under meeting_fail.
        LearnerAnalytics.instance.trackNumberText(errorCode.toString(),internalErrorCode.toString(),"meeting_fail")


    }

    override fun b2(needPassword: Boolean, needDisplayName: Boolean, handler: h_2) {
        Log.d("tag", "onMeetingNeedPasswordOrDisplayName")
    }

    override fun F0(userId: Long) {}

    override fun J(handler: h_2) {
        Log.d("tag", "onMeetingNeedColseOtherMeeting")
    }

    override fun H0(userId: Long) {}

    override fun N0(handler: h_2) {
        Log.d("tag", "onJoinWebinarNeedUserNameAndEmail")
    }

    override fun M0(leaveReason: Long) {
        Log.d("tag", "onMeetingLeaveComplete")

        var reason = ""
        // The Long is truncated with toInt. Values 0 to 7 map to names, for example 2 gives
        // END_BY_HOST. Any other value leaves reason empty, and the empty string is still sent.
        when (leaveReason.toInt()) {
            0 -> reason = "END_BY_SELF"
            1 -> reason = "KICK_BY_HOST"
            2 -> reason = "END_BY_HOST"
            3 ->
                reason = "END_FOR_JBHTIMEOUT"
            4 ->
                reason = "END_FOR_FREEMEET_TIMEOUT"
            5 ->
                reason = "END_FOR_NOATEENDEE"
            6 -> reason = "END_BY_HOST_START_ANOTHERMEETING"
            7 -> reason = "END_BY_SDK_CONNECTION_BROKEN"
        }


        // class_done is written as true for every leave reason, before the analytics event.
        Paper.book().write("class_done",true)
        LearnerAnalytics.instance.trackNumberText("",reason,"meeting_leave_complete")


        // Reason 2 also sets LearnerApp.looping.
        if (2 == leaveReason.toInt()) {
            Paper.book().write("class_done",true)
            LearnerApp.looping = true
        }
    }

    override fun p0(userId: Long) {
        Log.d("tag", "onHostAskUnMute")
    }

    override fun Y(userId: Long) {
        // Everything runs inside the try, so any exception, such as an unknown user, skips the
        // speed test.
        try {
            var status = ""
            var quality = ""
            val sdk = ZoomSDK.getInstance()
            val inMeetingService: k = sdk.inMeetingService
            if (inMeetingService != null) {
                val user = inMeetingService.getUserInfoById(userId)
                val videoQuality = user.videoStatus.a()
                status = user.videoStatus.a().toString()
                // Labels cover -1 through 2, so 1 gives Network_Normal. Any other value leaves
                // quality empty, while status still carries the number.
                when (videoQuality) {
                    -1 -> quality = "Network_Unknow"
                    0 -> quality = "Network_Bad"
                    1 -> quality = "Network_Normal"
                    2 -> quality = "Network_Good"
                }
            }
            val speedTestTask = SpeedTestTask(status, quality)
            // Each callback starts its own thread, so the download never runs on the calling
            // thread.
            Thread(speedTestTask).start()
        } catch (e: Exception) {


        }
    }


    private fun updateMicIcon(enabled: Boolean) {
        // With false this only logs. With true it shows mic_white when s9() is false and
        // x_mic_filled when s9() is true.
        if (enabled) {
            val bMic = findViewById<ImageView>(ViewIds.ivMic)
            val drawable: Drawable?
            if (!s9()) {
                drawable = resources.getDrawable(R.drawable.mic_white)
                bMic.setImageDrawable(drawable)
            } else {
                drawable = resources.getDrawable(R.drawable.x_mic_filled)
                bMic.setImageDrawable(drawable)
            }
        }
        Log.d("tag", "updateMic")
    }

    override fun onStateChanged(enabled: Boolean, count: Int) {
        // The background and the enabled state of submitFeedBack change together; count is
        // ignored.
        if (!enabled) {
            findViewById<TextView>(ViewIds.submitFeedBack)
                .setBackgroundResource(R.drawable.start_session_rounded_corners_disable)
            findViewById<TextView>(ViewIds.submitFeedBack).setEnabled(false)
        } else {
            findViewById<TextView>(ViewIds.submitFeedBack)
                .setBackgroundResource(R.drawable.start_session_rounded_corners)
            findViewById<TextView>(ViewIds.submitFeedBack).setEnabled(true)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The view is checked for null before the badge is reset; chatCount is reset either way.
        if (findViewById<TextView>(ViewIds.tvChatValue) != null) {
            findViewById<TextView>(ViewIds.tvChatValue).text = "0"
        }
        chatCount = 0
    }

    override fun t1(msg: g_2?) {
        q9()
        // Each message raises the badge by one, so three messages since the last reset show 3.
        chatCount++
        findViewById<TextView?>(ViewIds.tvChatValue)!!.text = "" + chatCount
        val senderId = msg!!.c()
        var senderType = 1
        // senderType is 0 only when hostId is known and equals the value from c(). Every other
        // case, including a null hostId, gives 1.
        if (hostId != null && senderId == hostId) {
            senderType = 0
        }
        val formatter: SimpleDateFormat?
        var currentTimeAsISOString: String? = null
        try {
            // Uses a 12-hour clock in the Asia/Calcutta zone; in an English locale, 14:05 there
            // becomes 02:05 PM.
            formatter = SimpleDateFormat("hh:mm a")
            formatter.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
            val currentTime = System.currentTimeMillis()
            currentTimeAsISOString = formatter.format(Date(currentTime)).toString()
        } catch (e: java.lang.Exception) {
        }
        val chat = ChatModel(
            senderType,
            msg.content,
            msg.senderDisplayName,
            currentTimeAsISOString!!
        )

        chatArray.add(chat)
        // The full list is rewritten after every add, so the stored copy matches chatArray.
        Paper.book().write("host_chat_array", chatArray)
        LearnerAnalytics.instance.trackNumberText("",msg.content,"chat_message_received")

        // Every incoming message vibrates for one second.
        vibrate(1000)
        LearnerAnalytics.instance.trackEventWithKeyValue("receive_message",
            "content",msg.content)

    }

    private fun vibrate(duration: Long) {
        val vibrator =
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        // API 26 and above use a one-shot VibrationEffect at default amplitude; older versions use
        // the plain duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    duration,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(duration)
        }
    }
}
