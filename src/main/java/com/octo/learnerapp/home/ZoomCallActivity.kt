/*
 * Joins a meeting from the "zoom_link" extra, then runs a two-step rating sheet and closes itself.
 * onCreate reads the extras and the stored user state, and calls x on the main service only on a
 * first creation; an e2 result of 0 registers this activity with the services and joins. An M0
 * value of 2 sizes the list and slides the sheet in, which loads the emoji choices. Each submit
 * advances ratingStep: the first swaps in text choices, the second logs them and hides the sheet
 * after three seconds, ending with finish(). Y starts download and upload speed tests on new
 * threads.
 */
package com.octo.learnerapp.home

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.feedback.EmojiItemAdapter
import com.octo.learnerapp.feedback.TextFeedbackAdapter
import com.octo.learnerapp.fragments.BooleanIntListener
import com.octo.learnerapp.model.EmojiFeedbackModel
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_zoom_call.*
import us.zoom.sdk.InMeetingAudioController
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.a0
import us.zoom.sdk.g0
import us.zoom.sdk.g_2
import us.zoom.sdk.h0
import us.zoom.sdk.h_2
import us.zoom.sdk.n0
import us.zoom.sdk.r1
import us.zoom.sdk.t1
import us.zoom.sdk.u1

/**
 * Most SDK callbacks here have empty bodies; only M0, e2 and Y act, along with onStateChanged from
 * BooleanIntListener, which the two adapters receive as their listener argument.
 */
class ZoomCallActivity : AppCompatActivity(), n0, u1, a0, BooleanIntListener {
  /**
   * Assigned only in startZoomMeeting; being lateinit, reading it before that call throws.
   */
  private lateinit var meetingAudioController: InMeetingAudioController
  /**
   * Counts the rating steps shown: 1 after setupEmojiFeedback, 2 after setupTeacherRating. The
   * submit handler branches on it.
   */
  private var ratingStep = 0
  /**
   * Set by setupEmojiFeedback; the submit handler's `!!` relies on the sheet having been shown
   * first.
   */
  private var feedbackAdapter: EmojiItemAdapter? = null
  /**
   * Set by setupTeacherRating, which must run before the second submit reads it with `!!`.
   */
  private var teacherClassAdapter: TextFeedbackAdapter? = null
  /**
   * Holds InitState.state until onCreate replaces it with the "user_state" value stored by Paper;
   * joinMeeting takes the display name from it.
   */
  private var userState: State = InitState.state
  private val handler = Handler()
  /**
   * A missing "class_number" extra becomes the text "null" through toString(), and that text is
   * then sent with every analytics event.
   */
  private var classNumber = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_zoom_call)
    var link = intent.getStringExtra("zoom_link")
    classNumber = intent.getStringExtra("class_number").toString()
    userState = Paper.book().read("user_state", InitState.state)
    val mainSDKService = r1.l()

    // Only a first creation calls x with these params. A recreated activity skips it and goes on
    // to the join call below.
    if (savedInstanceState == null) {
      val zoomSDKInitParams = t1()
      zoomSDKInitParams.b = "YOUR_ZOOM_SDK_KEY"
      zoomSDKInitParams.c = "YOUR_ZOOM_SDK_SECRET"
      zoomSDKInitParams.d = "zoom.us"
      mainSDKService.x(this, this, zoomSDKInitParams)
    }

    // A missing link skips joining, but the submit handler is still wired up. On a first creation
    // the join waits for the SDK's initialisation result (e2).
    if (link !== null && savedInstanceState != null) {
      joinMeeting(link)
    }

    // Each click disables the button straight away, and onStateChanged enables it again. A second
    // tap cannot run before a new selection is made.
    submitFeedBack.setOnClickListener {
      submitFeedBack.setBackgroundResource(R.drawable.start_session_rounded_corners_disable)
      submitFeedBack.isEnabled = false
      // When ratingStep is 1, the emoji step is showing. Any other value (2 once
      // setupTeacherRating has run) logs the chosen texts and moves to the closing view.
      if (ratingStep != 1) {
        val listSelection = teacherClassAdapter!!.getSelectedTexts()
        if (listSelection.isNotEmpty()) {
          // Every selected text is sent as its own event. For example, "Very Good" is sent as
          // "very_good", since spaces become underscores and the text is lowercased.
          listSelection.forEach {
            LearnerAnalytics.instance
                .trackClassType(
                    it.replace(" ", "_").toLowerCase(),
                    "teacher_class",
                    classNumber,
                    ""
                )
          }
        }
        showSecondStepView()
      } else {
        // Works from the emoji choice: its position picks the positive or negative text list, and
        // its text is logged the same way as the texts in the other branch.
        val selectedPosition = feedbackAdapter!!.getSelectedPosition()
        val selectedText = feedbackAdapter!!.getSelectedText()
        setupTeacherRating(selectedPosition)
        LearnerAnalytics.instance
            .trackClassType(
                selectedText.replace(" ", "_").toLowerCase(),
                "teacher_class",
                classNumber,
                ""
            )
      }
    }
  }

  /**
   * Keeps the submit button in step with the selection. A false state disables it and greys it
   * out, and a true state restores it.
   */
  override fun onStateChanged(state: Boolean, pos: Int) {
    if (!state) {
      submitFeedBack.setBackgroundResource(R.drawable.start_session_rounded_corners_disable)
      submitFeedBack.isEnabled = false
    } else {
      submitFeedBack.setBackgroundResource(R.drawable.start_session_rounded_corners)
      submitFeedBack.isEnabled = true
    }
  }

  /**
   * A null meetingService does nothing. An idle status starts a meeting under the stored user's
   * first name, and any other status passes this activity to b.
   */
  private fun joinMeeting(meetingNo: String) {
    val mainSDKService = r1.l()
    // Does nothing while the SDK is not ready.
    if (!mainSDKService.z()) return
    val meetingService = mainSDKService.m()
    if (meetingService != null) {
      if (meetingService.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE) {
        startZoomMeeting(meetingNo, userState.user.firstName)
      } else {
        meetingService.b(this)
      }
    }
  }

  /**
   * The audio controller is fetched and a() is called on it before the try, so those calls are not
   * covered by the catch.
   */
  private fun startZoomMeeting(meetingNo: String, displayName: String) {
    val mainSDKService = r1.l()
    val videoController = mainSDKService.k()
    meetingAudioController = videoController.e()
    meetingAudioController.a()

    try {
      if (!mainSDKService.z()) return
      val meetingService = mainSDKService.m()

      mainSDKService.n()
          .a(true)

      // Custom meeting configuration
      val customizedOptions = g0()
      customizedOptions.c = false
      customizedOptions.e = false
      customizedOptions.f = false
      customizedOptions.b = true
      customizedOptions.a = false
      customizedOptions.e = false
      customizedOptions.f = false
      customizedOptions.g = false
      customizedOptions.r = false
      customizedOptions.h = false
      customizedOptions.i = false
      customizedOptions.j = true
      customizedOptions.k = true
      customizedOptions.l = 141

      // Setup meeting params
      val params = h0()
      params.a = meetingNo
      params.b = displayName

      // Start meeting
      meetingService.a(applicationContext, params, customizedOptions)
    } catch (e: Exception) {
    }
  }

  private fun addInMeetingListener() {
    val mainSDKService = r1.l()
    val videoController = mainSDKService.k()
    if (videoController != null) {
      videoController.b(this)
    }
  }

  /**
   * Passes this activity to d and c on the meeting service and video controller that
   * addMeetingListener and addInMeetingListener gave it to, but only while z() returns true.
   */
  override fun onDestroy() {
    val sdkService = r1.l()
    if (sdkService.z()) {
      val meetingService = sdkService.m()
      meetingService.d(this)
      val videoController = sdkService.k()
      videoController.c(this)
    }
    super.onDestroy()
  }

  override fun onUserAudioTypeChanged(p0: Long) {

  }

  override fun p(p0: Int) {

  }

  override fun p0(p0: Long) {

  }

  override fun t1(p0: g_2?) {

  }

  override fun u(p0: Long) {

  }

  override fun u0(p0: Boolean) {

  }

  override fun n0(p0: Long) {

  }

  /**
   * Only the value 2 resizes the rating list and slides the sheet in. All other values are
   * ignored.
   */
  override fun M0(layoutMode: Long) {
    when (layoutMode.toInt()) {
      2 -> {
        resizeRatingList()
        animateBottomSheetIn()
      }
    }
  }

  override fun d1(p0: Long) {

  }

  override fun g1(p0: Long) {

  }

  override fun F(p0: MutableList<Long>?) {

  }

  override fun C(p0: Long) {

  }

  override fun F0(p0: Long) {

  }

  override fun H0(p0: Long) {

  }

  override fun e() {

  }

  override fun E(p0: ByteArray?) {

  }

  override fun e2(errorCode: Int, p1: Int) {
    // A result of 0 is the only case in which the listeners are attached and the meeting joined.
    if (errorCode == 0) {
      addInMeetingListener()
      addMeetingListener()
      intent.getStringExtra("zoom_link")?.let { joinMeeting(it) }
    }
  }

  override fun S(p0: Int) {
  }

  override fun e1() {
  }

  override fun c2(p0: Long) {
  }

  override fun E1(p0: Int, p1: Int) {
  }

  override fun P(meetingStatus: MeetingStatus, p1: Int, p2: Int) {
  }

  /**
   * Each call starts two new threads, one download and one upload test, both carrying the raw
   * value and its label.
   */
  override fun Y(netWorkType: Long) {
    try {
      var networkName = ""
      // Values other than -1 to 2 match no branch, so the name stays empty.
      when (netWorkType.toInt()) {
        -1 -> networkName = "Network_Unknow"
        0 -> networkName = "Network_Bad"
        1 -> networkName = "Network_Normal"
        2 -> networkName = "Network_Good"
      }
      Thread(SpeedDownloadTask(netWorkType, networkName)).start()
      Thread(SpeedUploadTask(netWorkType, networkName)).start()
    } catch (e: Exception) {
    }
  }

  override fun I0(micMuted: Boolean, speakerMuted: Boolean, newAudioAlert: Boolean) {
  }

  override fun b2(p0: Boolean, p1: Boolean, p2: h_2?) {
  }

  override fun G1(p0: InMeetingAudioController.MobileRTCMicrophoneError?) {
  }

  override fun N(p0: Long) {
  }

  override fun Q1(p0: Long, p1: Boolean) {
  }

  override fun J(p0: h_2?) {
  }

  override fun N0(p0: h_2?) {
  }

  override fun O0(p0: Int) {
  }

  override fun U(p0: Boolean) {
  }

  override fun f1(p0: MutableList<Long>?) {
  }

  /**
   * Called from e2 after a successful result, together with addInMeetingListener, before joining.
   */
  private fun addMeetingListener() {
    val mainSDKService = r1.l()
    val meetingService = mainSDKService.m()
    if (meetingService != null) {
      meetingService.f(this)
    }
  }

  /**
   * Places the sheet 500 dp below its position, then animates it back to 0 over 1000 ms.
   * ShowSheetListener fills the list and makes the sheet visible when the animation starts.
   */
  private fun animateBottomSheetIn() {
    try {
      val biggerHeight = TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          500F,
          resources.displayMetrics
      )

      // 500 dp is converted to pixels, so at a density of 2 the sheet starts 1000 px lower.
      bottomSheetRating.translationY = biggerHeight

      bottomSheetRating.animate().translationY(0f).setDuration(1000).setListener(ShowSheetListener())
    } catch (e: Exception) {
    }
  }

  /**
   * Below 2000 screen pixels the list height is fixed at 575 times the density truncated to an
   * integer. At density 2.75 that gives 575 × 2 = 1150 px. Taller screens use WRAP_CONTENT.
   */
  private fun resizeRatingList() {
    val scale = resources.displayMetrics.density
    val minutesHeightDP = (5 * 115).toInt()
    val mDisplayMetrics = DisplayMetrics()
    this.windowManager.defaultDisplay
        .getMetrics(mDisplayMetrics)
    val heightPixels = mDisplayMetrics.heightPixels
    val scaledHeightDP = scale.toInt()
    val myLayoutParams = rvRating.layoutParams
    myLayoutParams.height = if (heightPixels < 2000) minutesHeightDP * scaledHeightDP
    else ViewGroup.LayoutParams.WRAP_CONTENT
    rvRating.layoutParams = myLayoutParams
  }

  /**
   * The position text "4" picks the negative header and list; any other value picks the positive
   * ones. The list replaces the emoji adapter and moves ratingStep to 2.
   */
  private fun setupTeacherRating(selectedPosition: String) {
    ratingStep += 1
    var textArray: Array<String>
    var headerText: String = "Oh \uD83D\uDE1Eतो आपको \nक्या-क्या अच्छा नहीं लगा?"
    if (selectedPosition == "4") {
      textArray = resources.getStringArray(R.array.teacher_class_text_neg)
    } else {
      headerText = "Yayy! \uD83D\uDE00\uD83D\uDE00तो आपको\n क्या-क्या अच्छा लगा?"
      textArray = resources.getStringArray(R.array.teacher_class_text_pos)
    }
    tvRatingText.text = headerText
    val feedbackList = arrayListOf<EmojiFeedbackModel>()
    for (element in textArray) {
      feedbackList.add(EmojiFeedbackModel(element, false, false))
    }
    val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    teacherClassAdapter = TextFeedbackAdapter(this, feedbackList, this)
    rvRating.layoutManager = linearLayoutManager
    rvRating.adapter = teacherClassAdapter
  }

  /**
   * Hides the list and first layout and shows llSecond. After 3000 ms the handler slides the sheet
   * out, which then finishes the activity.
   */
  private fun showSecondStepView() {
    tvRatingText.visibility = View.GONE
    rvRating.visibility = View.GONE
    llFirst.visibility = View.GONE
    llSecond.visibility = View.VISIBLE
    handler.postDelayed(object : Runnable {
      override fun run() {
        try {
          animateBottomSheetOut()
        } catch (e: Exception) {
        }
      }
    }, 3000)
  }

  /**
   * Slides the sheet 500 dp down over 500 ms. HideSheetListener then hides it, resets its offset
   * and calls finish().
   */
  private fun animateBottomSheetOut() {
    val biggerHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        500F,
        resources.displayMetrics
    )

    bottomSheetRating.animate().translationY(biggerHeight).setDuration(500).setListener(HideSheetListener())
  }


  /**
   * Runs from ShowSheetListener.onAnimationStart. It moves ratingStep from 0 to 1 and fills the
   * list with the "feedback_emoji" strings, each starting unselected.
   */
  private fun setupEmojiFeedback() {
    ratingStep += 1
    val headerText = "आपको ये App class \nकैसी लगी ?"
    tvRatingText.text = headerText
    val emojiArray = resources.getStringArray(R.array.feedback_emoji)
    val feedbackList = arrayListOf<EmojiFeedbackModel>()
    for (element in emojiArray) {
      feedbackList.add(EmojiFeedbackModel(element, false, false))
    }
    val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    feedbackAdapter = EmojiItemAdapter(this, feedbackList, this)
    rvRating.layoutManager = linearLayoutManager
    rvRating.adapter = feedbackAdapter
  }

  inner class ShowSheetListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(p0: Animator?) {
    }

    override fun onAnimationEnd(p0: Animator?) {
      try {
        bottomSheetRating.clearAnimation()
      } catch (e: Exception) {
      }
    }

    override fun onAnimationCancel(p0: Animator?) {
    }

    /**
     * The list is filled before the sheet becomes visible, so its first frame already shows the
     * emoji choices.
     */
    override fun onAnimationStart(p0: Animator?) {
      setupEmojiFeedback()
      bottomSheetRating.visibility = View.VISIBLE
    }
  }

  inner class HideSheetListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(p0: Animator?) {
    }

    /**
     * The offset is reset to 0 after hiding, so the sheet's layout position is restored before the
     * activity finishes.
     */
    override fun onAnimationEnd(p0: Animator?) {
      try {
        bottomSheetRating.visibility = View.GONE
        bottomSheetRating.translationY = 0f
        bottomSheetRating.clearAnimation()
        finish()
      } catch (e: Exception) {
      }
    }

    override fun onAnimationCancel(p0: Animator?) {
    }

    override fun onAnimationStart(p0: Animator?) {
    }
  }
}
