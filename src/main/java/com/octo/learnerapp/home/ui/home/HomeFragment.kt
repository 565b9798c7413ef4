/*
 * Loads the learner's plan from the server on every resume, keeps it in userInfo and shows it in
 * two lists: a horizontal strip with the banner followed by one cell per day, and the chosen day's
 * classes. selectedDay is the shared state: both adapters, slotsList() and the countdown read it,
 * and selectDay() is the one place that changes it and refreshes them all. Taps go through
 * openItem(), which routes by item type and by lock, completion and booking state. Retakes ask the
 * server to reopen a class and reload the plan before starting it. Carousel pages come from remote
 * config and advance on a timer, and learner state is read from and written to Paper storage.
 */
package com.octo.learnerapp.home.ui.home

import android.accounts.NetworkErrorException
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.CancelTeacherClassActivity
import com.octo.learnerapp.R
import com.octo.learnerapp.RearrangeActivity
import com.octo.learnerapp.gift_class.GiftClassActivity
import com.octo.learnerapp.home.MyAlarm
import com.octo.learnerapp.home.SubModuleAdapter
import com.octo.learnerapp.home.carousel.CarouselPagerAdapter
import com.octo.learnerapp.home.ui.dashboard.CarouselActionListener
import com.octo.learnerapp.loading_screens.WhatsappLoadingButton
import com.octo.learnerapp.model.Activity
import com.octo.learnerapp.model.CarouselModel
import com.octo.learnerapp.model.CheckVersion
import com.octo.learnerapp.model.Communication
import com.octo.learnerapp.model.CommunicationPopupData
import com.octo.learnerapp.model.DailyLessonPlan
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.InternetData
import com.octo.learnerapp.model.MentorActivity
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.UserInfo
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.NetworkUtil
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.practice.PracticeActivity
import com.octo.learnerapp.quiz_game.DailyQuizHistoryActivity
import com.octo.learnerapp.rewards.RewardsActivity
import com.octo.learnerapp.self_evaluation.EvaluationActivity
import com.octo.learnerapp.short_quiz.ShortQuizActivity
import com.octo.learnerapp.slot_booking.SlotActivity
import com.octo.learnerapp.utility.CommunicationMessageBuilder
import com.octo.learnerapp.utility.LearnerAnalytics
import com.viewpagerindicator.CirclePageIndicator
import io.paperdb.Paper
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.util.Timer
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The day plan: the learner's days (HomeAdapter, with the communication banner first) and the
 * classes of the chosen day (ActivityAdapter): app classes open the lesson, practice cards the
 * practice, teacher classes the slot booking, the cancel screen or the meeting after an internet
 * check. Locked classes show the popups and cards of CommunicationMessageBuilder and stay closed.
 */
class HomeFragment : Fragment(), CarouselActionListener {
    /**
     * Set only by showPlan() from a successful plan response. Until then it is null, days() is
     * empty and every list is blank.
     */
    var userInfo: UserInfo? = null
    /**
     * Read again from Paper in onViewCreated; prepareLesson() changes it and writes it back.
     */
    private var userState: State = InitState.state
    /**
     * An index into days(), not an adapter position: the day strip's positions are one higher
     * because of the banner.
     */
    private var selectedDay = 0
    /** The item of the chosen day that waits for the internet check: its position in slotsList(). */
    var pendingRequestId: Int? = null
    /** The countdown runs to a teacher class's start: the plan is reloaded when it ends. */
    var shouldRefreshOnFinish = false
    /**
     * Set from outside through setTimerRunning(). startCountdown() cancels the old timer only
     * while this is true, and then clears it.
     */
    private var timerRunning = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * The carousel's auto-advance timer; it is replaced on each carousel load and cancelled with
     * the view.
     */
    private var pagerTimer: Timer? = null
    /** True while a retake request is under way: the cards ignore taps meanwhile. */
    private val busy = Ref.BooleanRef()
    /**
     * Main-thread handler for delayed retries, internet checks and scrolls. onDestroyView() clears
     * all its messages, so none of them run after the view is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val dayAdapter = HomeAdapter()
    private val activityAdapter = ActivityAdapter()
    /**
     * A getter, so each use creates a fresh service from the Retrofit instance ApiClient holds.
     */
    private val api: SignupApiConfig get() = ApiClient.retrofit.create(SignupApiConfig::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_home, container, false)

    /**
     * Wires both lists and the retry button only; the plan itself is first fetched by onResume(),
     * which follows this call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userState = Paper.book().read("user_state", InitState.state)
        view.findViewById<RecyclerView>(R.id.rvDays).apply {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            adapter = dayAdapter
        }
        view.findViewById<RecyclerView>(R.id.rvActivities).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = activityAdapter
        }
        // Retry hides the error layout at once and waits 300 ms before RetryLoadRunnable runs with
        // a RetryCallback that carries this fragment.
        view.findViewById<View>(R.id.rlRetry).setOnClickListener {
            view.findViewById<View>(R.id.tryAgainLayout).visibility = View.GONE
            handler.postDelayed(RetryLoadRunnable(RetryCallback()), 300)
        }
        // Firebase setup and the token fetch are best effort: any failure is printed and the
        // screen goes on loading.
        try {
            FirebaseApp.initializeApp(requireActivity())
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(TokenSaveListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The carousel and the version check start once per view, while the plan loads on every
        // resume.
        loadCarousel()
        checkAppVersion()
    }

    /** The plan is loaded again whenever the learner comes back from a class. */
    override fun onResume() {
        super.onResume()
        loadPlan()
    }

    /**
     * Stops everything that would touch the view later: the class countdown, the carousel timer
     * and any posted runnable.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        pagerTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    // -------------------- the plan --------------------- //

    private fun days(): List<DailyLessonPlan> = userInfo?.lesson_plan ?: emptyList()

    /**
     * Clamps current_app_class_index into the plan's range: 9 with seven days gives 6, a negative
     * index gives 0, and an empty plan gives 0 through coerceIn(0, 0).
     */
    private fun currentDay(): Int = (userInfo?.current_app_class_index ?: 0).coerceIn(0, maxOf(days().size - 1, 0))

    /** The chosen day's classes, then its teacher classes. */
    fun slotsList(): List<Any> {
        // Positions in the class list are indices here: with three classes and two teacher
        // classes, the teacher classes sit at 3 and 4. An out-of-range selectedDay gives an empty
        // list.
        val day = days().getOrNull(selectedDay) ?: return emptyList()
        return day.activities.orEmpty() + day.mentor_activities.orEmpty()
    }

    private fun loadPlan() {
        // Any lessonPlan value other than v2 or v4 uses the v5 endpoint.
        val version = when (userState.lessonPlan) {
            "v2" -> "fetch_learning_plan_v2"
            "v4" -> "fetch_learning_plan_v4"
            else -> "fetch_learning_plan_v5"
        }
        // The date and token come from Paper with empty defaults, and the version argument is sent
        // as a string.
        api.getLearningPlan(
            userState.server, version, userState.user.id, Paper.book().read("date", ""),
            Paper.book().read("token", ""), 156.toString()
        ).enqueue(object : Callback<UserInfo> {
            override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                val body = response.body()
                // A successful status with no body counts as invalid, just like an error code: it
                // is tracked and the generic error is shown.
                if (response.isSuccessful && body != null) {
                    showPlan(body)
                } else {
                    LearnerAnalytics.instance.trackEventWithMap(LearnerAnalytics.instance.getInvalidResponse(), null)
                    showErrorLayout("")
                }
            }

            override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                val errorName = errorName(t)
                LearnerAnalytics.instance.trackApiError(version, errorName)
                // The error name picks the message: only ConnectException shows the no-internet
                // text.
                showErrorLayout(errorName)
            }
        })
    }

    private fun showPlan(info: UserInfo) {
        // A response that arrives after the view is gone is dropped whole, userInfo included.
        if (view == null) return
        userInfo = info
        // The server's day index is stored as day_index; prepareLesson() later overwrites it with
        // the chosen day.
        Paper.book().write("day_index", info.current_app_class_index)
        dayAdapter.notifyDataSetChanged()
        // Every load jumps back to today, so a day the learner picked is left after each resume,
        // sync or retake.
        selectDay(currentDay())
    }

    private fun selectDay(index: Int) {
        // An out-of-range index leaves selectedDay unchanged, so callers can pass any parsed stage
        // number.
        if (view == null || index !in days().indices) return
        selectedDay = index
        dayAdapter.notifyDataSetChanged()
        activityAdapter.notifyDataSetChanged()
        // The countdown depends on the chosen day's teacher classes, so it is rebuilt with each
        // selection.
        startCountdown()
    }

    private fun showErrorLayout(errorName: String) {
        val root = view ?: return
        root.findViewById<View>(R.id.tryAgainLayout).visibility = View.VISIBLE
        root.findViewById<TextView>(R.id.tvBody1).setText(if (errorName == "ConnectException") R.string.home_no_internet else R.string.home_went_wrong)
    }

    fun retryLoad() = loadPlan()

    fun refreshAfterTimer() = loadPlan()

    fun setTimerRunning(running: Boolean) {
        timerRunning = running
    }

    /** Counts down to the chosen day's next booked teacher class. */
    private fun startCountdown() {
        val timerView = view?.findViewById<TextView>(R.id.tvScheduledTimer) ?: return
        if (timerRunning) countDownTimer?.cancel()
        timerRunning = false
        val now = System.currentTimeMillis()
        // The earliest booked class still ahead wins: with classes at now plus 20 minutes and now
        // plus 50 minutes, the countdown runs for 20 minutes.
        val next = slotsList().filterIsInstance<MentorActivity>().filter { it.is_scheduled && it.start_timestamp > now }
            .minByOrNull { it.start_timestamp }
        // True only while a countdown exists.
        shouldRefreshOnFinish = next != null
        timerView.visibility = if (next != null) View.VISIBLE else View.GONE
        if (next != null) {
            // CountdownTimerTicker ticks every second over the remaining milliseconds, with a
            // TimerHost pointing back to this fragment.
            countDownTimer = CountdownTimerTicker(TimerHost(), next.start_timestamp - now, 1000).start()
            // The class's start is also marked while the app is away (MyAlarm writes Paper timer).
            val alarms = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The same request code and intent are used each time, so this PendingIntent matches
            // the previous one and AlarmManager replaces the earlier alarm instead of adding
            // another.
            val alarm = PendingIntent.getBroadcast(requireContext(), 0, Intent(requireContext(), MyAlarm::class.java), PendingIntent.FLAG_IMMUTABLE)
            alarms.set(AlarmManager.RTC_WAKEUP, next.start_timestamp, alarm)
        }
    }

    fun onSyncClicked() {
        LearnerAnalytics.instance.trackEventWithMap("click_sync_plan", null)
        loadPlan()
    }

    /**
     * The banner's button: a holiday banner goes back to today; any other opens the class that it
     * names, on the day of deep_link_stage: an app class, else the teacher class.
     */
    fun onActionClicked() {
        // No banner on the chosen day means nothing to do, and a banner that fails to build is
        // ignored the same way.
        val communication = communicationOf(days().getOrNull(selectedDay)) ?: return
        val data = try {
            banner(communication)
        } catch (e: Exception) {
            return
        }
        if (data.italics) {
            selectDay(currentDay())
            return
        }
        // A non-numeric deep_link_stage falls back to today, and a number outside the plan leaves
        // the day as it was.
        selectDay(communication.deep_link_stage.toIntOrNull() ?: currentDay())
        val items = slotsList()
        // A button text containing "App" targets the first non-practice class, and any other text
        // targets the first teacher class. indexOfFirst gives -1 when there is none, and the range
        // check then opens nothing.
        val index = if (data.bFuture.contains("App")) items.indexOfFirst { it is Activity && it.activity_type != "practice" } else items.indexOfFirst { it is MentorActivity }
        if (index in items.indices) openItem(index)
    }

    /**
     * Only the first card of the day counts; a missing day or an empty list gives null.
     */
    private fun communicationOf(day: DailyLessonPlan?): Communication? = day?.communication_card?.firstOrNull()

    /**
     * Today's banner is built from the whole userInfo, and other days' banners from their date.
     * userInfo is non-null here because days() is empty without it.
     */
    private fun banner(communication: Communication) =
        if (selectedDay == currentDay()) CommunicationMessageBuilder.buildCommunicationData(communication, userInfo!!)
        else CommunicationMessageBuilder.buildCommunicationDataForDate(communication, days()[selectedDay].date)

    // -------------------- opening a class --------------------- //

    fun openItem(position: Int) {
        // position is an index into slotsList(), so it is read against the same selected day the
        // list was bound with.
        val item = slotsList().getOrNull(position) ?: return
        val day = days()[selectedDay]
        if (item is MentorActivity) {
            openTeacherClass(item, position)
            return
        }
        val activity = item as Activity
        // Order decides overlaps: a locked gift class shows the popup. A completed class is
        // retaken rather than started, but only when it is neither locked nor a gift.
        when {
            activity.is_locked || day.isLocked -> showLockedPopup(day)
            activity.gift_class -> startActivity(Intent(requireActivity(), GiftClassActivity::class.java))
            activity.is_complete || day.is_completed -> retakeAppClass(activity)
            else -> startLesson(activity)
        }
    }

    private fun startLesson(activity: Activity) {
        // The state must be stored before the lesson starts, because RearrangeActivity is given no
        // extras.
        prepareLesson(activity)
        startActivity(Intent(requireActivity(), RearrangeActivity::class.java))
    }

    /** The lesson reads its class from the stored state, as the loading screens leave it. */
    private fun prepareLesson(activity: Activity) {
        // A missing stage or class number becomes 0 and a missing type an empty string, both in
        // userState and in the separate Paper keys.
        userState.stage = (activity.stage ?: 0).toString()
        userState.classNumber = (activity.class_number ?: 0).toString()
        userState.conVersationType = activity.type ?: ""
        Paper.book().write("user_state", userState)
        Paper.book().write("stage", activity.stage ?: 0)
        Paper.book().write("type", activity.type ?: "")
        Paper.book().write("class_number", activity.class_number ?: 0)
        // day_index becomes the chosen day, not the server's current day.
        Paper.book().write("day_index", selectedDay)
    }

    private fun startPractice(stage: Int, classNumber: Int, score: Float) {
        val intent = Intent(requireActivity(), PracticeActivity::class.java)
        intent.putExtra("score", score)
        intent.putExtra("stage", stage)
        intent.putExtra("class_no", classNumber)
        startActivity(intent)
    }

    /**
     * Builds a body with user_id, class_number and stage fields, for example class_number 3 and
     * stage 2; missing numbers are sent as 0.
     */
    private fun retakeBody(activity: Activity): RequestBody {
        val fields = JSONObject()
        fields.put("user_id", userState.user.id)
        fields.put("class_number", activity.class_number ?: 0)
        fields.put("stage", activity.stage ?: 0)
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), fields.toString())
    }

    private fun retakeAppClass(activity: Activity) {
        LearnerAnalytics.instance.trackEventWithMap("click_retake_app_class", null)
        retake(api.retakeAppClass(userState.server, retakeBody(activity)), "retake_app_class") { startLesson(activity) }
    }

    private fun retakePracticeClass(activity: Activity) {
        retake(api.retakePracticeClass(userState.server, retakeBody(activity)), "retake_practice_class") {
            startPractice(activity.stage ?: 0, activity.class_number ?: 0, activity.percentage_score)
        }
    }

    /** The server opens the class again and answers the plan; the class starts once it has. */
    private fun retake(call: Call<UserInfo>, api: String, then: () -> Unit) {
        // busy stays true until either callback runs; the card and row listeners are given this
        // same ref.
        busy.element = true
        call.enqueue(object : Callback<UserInfo> {
            override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                busy.element = false
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // showPlan() resets the chosen day to today before then() starts the class,
                    // and then() is skipped when the view is gone.
                    showPlan(body)
                    if (view != null) then()
                } else {
                    // A failed or empty answer clears busy but shows nothing.
                    LearnerAnalytics.instance.trackEventWithMap(LearnerAnalytics.instance.getInvalidResponse(), null)
                }
            }

            override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                busy.element = false
                LearnerAnalytics.instance.trackApiError(api, errorName(t))
                // isAdded guards requireActivity(), which would throw once the fragment is
                // detached.
                if (isAdded) Toast.makeText(requireActivity(), R.string.home_went_wrong, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun openTeacherClass(item: MentorActivity, position: Int) {
        val info = userInfo ?: return
        // Teacher classes are the course's: a trial or an app-classes-only learner is sent to sales.
        if (info.is_trial || info.app_class_only || userState.isTrial) {
            showMentorBlocker()
            return
        }
        // A lock on the class or on its day shows the communication card instead.
        if (item.is_locked || days()[selectedDay].isLocked) {
            showClassCard(item)
            return
        }
        // This goes negative once the class has started, which falls through to joining.
        val untilStart = item.start_timestamp - System.currentTimeMillis()
        when {
            !item.is_scheduled -> {
                val intent = Intent(requireActivity(), SlotActivity::class.java)
                intent.putExtra("class_number", item.class_number)
                startActivity(intent)
            }
            // A class 20 minutes away gives 1,200,000 ms, which is above the 900,000 ms window, so
            // the cancel screen opens. At 10 minutes away, the internet check runs instead.
            untilStart > JOIN_WINDOW_MS -> {
                val intent = Intent(requireActivity(), CancelTeacherClassActivity::class.java)
                // The slot screen gets class_number as the stored text, while the cancel screen
                // gets it as an int, with 1 when it does not parse.
                intent.putExtra("class_number", item.class_number.toIntOrNull() ?: 1)
                intent.putExtra("time", item.time_slot)
                startActivity(intent)
            }
            else -> checkInternetThenJoin(item, position)
        }
    }

    /** Joins the teacher class that waited for the internet check. */
    fun retryRequest(id: Int) {
        // id is the pendingRequestId kept by checkInternetThenJoin(). If that index is no longer a
        // teacher class on the chosen day, nothing opens.
        val item = slotsList().getOrNull(id) as? MentorActivity ?: return
        val intent = Intent(requireActivity(), HomeZoomActivity::class.java)
        // The class's meeting link goes as meeting_id and its class number as teacherClassNumber.
        intent.putExtra("meeting_id", item.zoom_link)
        intent.putExtra("teacherClassNumber", item.class_number)
        startActivity(intent)
    }

    /**
     * The internet is checked before the meeting (and its speed measured for analytics): a fast
     * network joins, a slow one offers a retry and reports the issue to the team.
     */
    private fun checkInternetThenJoin(item: MentorActivity, position: Int) {
        // The position is kept so that retryRequest() can find the class later.
        pendingRequestId = position
        val dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_internet_check, null)
        val dialog = AlertDialog.Builder(requireActivity()).setView(dialogView).create()
        // state is shared with FetchRetryRunnable through the Ref: it is 0 at the start, 1 once
        // retry has been tapped, and 2 for an attended class.
        val state = Ref.IntRef()
        // an attended class is over: the dialog says so and checks nothing
        state.element = if (item.attended) 2 else 0
        val check = FetchRetryState(
            state, dialogView.findViewById(R.id.progressBarInternetCheck), dialogView.findViewById(R.id.llRetry),
            dialogView.findViewById(R.id.tvChecking), dialogView.findViewById(R.id.tvJoinNow),
            dialogView.findViewById(R.id.bRetry), dialog
        )
        dialogView.findViewById<View>(R.id.ivImageDialogClose).setOnClickListener(DialogDismissListener(dialog))
        // Retry shows the progress and checking text again, hides the retry row, reports the issue
        // and schedules another check after CHECK_MS.
        dialogView.findViewById<View>(R.id.bRetry).setOnClickListener {
            state.element = 1
            check.progress.visibility = View.VISIBLE
            check.message.visibility = View.VISIBLE
            check.retry.visibility = View.GONE
            reportInternetIssue()
            handler.postDelayed(FetchRetryRunnable(check), CHECK_MS)
        }
        dialog.show()
        val network = NetworkUtil.getNetworkStatus(requireActivity())
        // The speed test runs on its own thread, tagged pre_class and given the network status
        // read just before.
        Thread(SpeedTestRunnable(Ref.ObjectRef<String>().apply { element = "pre_class" },
            Ref.ObjectRef<String>().apply { element = network })).start()
        // The first check result comes 2 seconds after the dialog opens.
        handler.postDelayed(FetchRetryRunnable(check), CHECK_MS)
    }

    private fun reportInternetIssue() {
        // Fire and forget: any response is ignored, and only failures are tracked.
        api.internetIssueRequest(userState.user.id).enqueue(object : Callback<InternetData> {
            override fun onResponse(call: Call<InternetData>, response: Response<InternetData>) {}

            override fun onFailure(call: Call<InternetData>, t: Throwable) {
                LearnerAnalytics.instance.trackApiError("handle_internet_issue_request", errorName(t))
            }
        })
    }

    // -------------------- popups and cards --------------------- //

    private fun dialog(layout: Int): Pair<View, AlertDialog> {
        val dialogView = LayoutInflater.from(requireActivity()).inflate(layout, null)
        val dialog = AlertDialog.Builder(requireActivity()).setView(dialogView).create()
        // The window's own background is made transparent so that only the layout's background is
        // drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return Pair(dialogView, dialog)
    }

    /** A locked (or a holiday's) class: the popup of the day's communication card. */
    private fun showLockedPopup(day: DailyLessonPlan) {
        val communication = communicationOf(day)
        // Without a communication card, the popup falls back to the plain locked text and an okay
        // button.
        val popup = if (communication != null) {
            CommunicationMessageBuilder.buildPopupData(communication, selectedDay, false)
        } else {
            CommunicationPopupData(getString(R.string.home_module_locked), "", getString(R.string.home_okay), "", false, "key")
        }
        val (dialogView, dialog) = dialog(R.layout.home_popup)
        dialogView.findViewById<TextView>(R.id.tvText).text = popup.text
        dialogView.findViewById<TextView>(R.id.tvBody).text = popup.body
        dialogView.findViewById<TextView>(R.id.tvEmoji).text = popup.emoji
        // An image value of "tick" shows the tick, any other non-empty value shows the lock, and
        // an empty value hides the image.
        dialogView.findViewById<ImageView>(R.id.ivImage).setImageResource(if (popup.image == "tick") R.drawable.ic_tick else R.drawable.ic_lock)
        dialogView.findViewById<ImageView>(R.id.ivImage).visibility = if (popup.image == "") View.GONE else View.VISIBLE
        val cta = dialogView.findViewById<TextView>(R.id.bAction)
        cta.text = popup.cta
        cta.setOnClickListener {
            dialog.dismiss()
            // the popup's action leads to today's (or the named) class
            val target = communication?.deep_link_stage?.toIntOrNull()
            // Italic popups, or a stage that is not a number, send the learner to today.
            selectDay(if (popup.italics || target == null) currentDay() else target)
        }
        dialogView.findViewById<View>(R.id.ivImageDialogClose).setOnClickListener(DismissDialogClickListener(dialog))
        dialog.show()
    }

    /** A locked teacher class: the card of the day's communication. */
    private fun showClassCard(item: MentorActivity) {
        val info = userInfo ?: return
        val communication = communicationOf(days()[selectedDay])
        val card = try {
            // Extra classes get their card even with no communication. Otherwise a missing
            // communication gives no card, a Mentorday builds the teacher class card, and any
            // other day builds the app class card.
            when {
                item.is_extra -> CommunicationMessageBuilder.buildExtraClassCard(selectedDay, info, currentDay())
                communication == null -> null
                communication.type_of_day == "Mentorday" ->
                    CommunicationMessageBuilder.buildTeacherClassCard(communication, selectedDay, info, currentDay())
                else -> CommunicationMessageBuilder.buildAppClassCard(selectedDay, info, currentDay(), communication)
            }
        } catch (e: Exception) {
            // A builder exception is treated like a missing card.
            null
        }
        // An empty title also counts as no card, so a short locked toast replaces the popup.
        if (card == null || card.textMentor == "") {
            Toast.makeText(requireActivity(), R.string.home_module_locked, Toast.LENGTH_SHORT).show()
            return
        }
        val (dialogView, dialog) = dialog(R.layout.home_popup)
        dialogView.findViewById<TextView>(R.id.tvText).text = card.textMentor
        dialogView.findViewById<TextView>(R.id.tvBody).text = card.bodyMentor
        dialogView.findViewById<TextView>(R.id.tvEmoji).text = card.emojiMentor
        // The image shows only for key_yellow.
        dialogView.findViewById<ImageView>(R.id.ivImage).visibility = if (card.imageMentor == "key_yellow") View.VISIBLE else View.GONE
        val cta = dialogView.findViewById<TextView>(R.id.bAction)
        cta.text = card.ctaMentor
        cta.setOnClickListener(AlertDismissListener(dialog))
        dialogView.findViewById<View>(R.id.ivImageDialogClose).setOnClickListener(DismissDialogClickListener(dialog))
        dialog.show()
    }

    private fun showMentorBlocker() {
        LearnerAnalytics.instance.trackEventWithMap("mentor_blocker_shown", null)
        val (dialogView, dialog) = dialog(R.layout.home_mentor_blocker)
        // The button dismisses the blocker and opens the loading screen with mentor_blocker set.
        dialogView.findViewById<View>(R.id.bWhatsapp).setOnClickListener {
            dialog.dismiss()
            val intent = Intent(requireActivity(), WhatsappLoadingButton::class.java)
            intent.putExtra("mentor_blocker", true)
            startActivity(intent)
        }
        dialogView.findViewById<View>(R.id.ivImageDialogClose).setOnClickListener(MentorBlockerCloseListener(dialog))
        dialog.show()
    }

    private fun checkAppVersion() {
        // Runs only when Paper holds version as true; otherwise no request is made.
        if (!Paper.book().read("version", false)) return
        api.checkVersion(156.toString()).enqueue(object : Callback<CheckVersion> {
            override fun onResponse(call: Call<CheckVersion>, response: Response<CheckVersion>) {
                // Any result other than "update", or a detached fragment, shows nothing.
                if (!isAdded || response.body()?.Result != "update") return
                AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.home_update_title)
                    .setMessage(R.string.home_update_message)
                    .setPositiveButton(R.string.home_update_now) { _, _ ->
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.octo.learnerapp")))
                    }
                    .setNegativeButton(R.string.home_update_later, VersionDismissListener)
                    .show()
            }

            override fun onFailure(call: Call<CheckVersion>, t: Throwable) {
                LearnerAnalytics.instance.trackApiError("app_version", errorName(t))
            }
        })
    }

    // -------------------- the carousel --------------------- //

    /** gift, trial or paid, as the daily-practice carousel decides it. */
    private fun userType(): String = when {
        // The first match wins: a learner marked both gift and trial counts as gift. The last flag
        // gives paid, and no flag gives an empty string.
        userState.isGift -> "gift"
        userState.isTrial -> "trial"
        userState.isGiftAppOnly -> "gift"
        userState.isMixpanelInit -> "paid"
        else -> ""
    }

    private fun loadCarousel() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The listener is tied to the activity, and the view is checked again because the fetch
        // may finish after the view is gone.
        remoteConfig.fetchAndActivate().addOnCompleteListener(requireActivity()) {
            val root = view ?: return@addOnCompleteListener
            // A missing or malformed page_home value yields no pages, which hides the pager and
            // the indicator.
            val carousels = try {
                Gson().fromJson(remoteConfig.getString("page_home"), CarouselModel::class.java)
                    .carousels.filter { it.to_show.contains(userType()) }
            } catch (e: Exception) {
                emptyList()
            }
            val pager = root.findViewById<ViewPager>(R.id.viewPager)
            val indicator = root.findViewById<CirclePageIndicator>(R.id.indicator)
            if (carousels.isEmpty()) {
                pager.visibility = View.GONE
                indicator.visibility = View.GONE
                return@addOnCompleteListener
            }
            pager.adapter = CarouselPagerAdapter(requireActivity(), carousels, this)
            indicator.setViewPager(pager)
            val count = Ref.IntRef()
            count.element = carousels.size
            // The previous timer is cancelled so that a second load does not run two advances.
            pagerTimer?.cancel()
            pagerTimer = Timer()
            // Pages advance every 3 seconds after a first 3-second delay. The pager host starts at
            // index 0 and holds the page count, and PostTask is given the main handler along with
            // the advance runnable.
            pagerTimer!!.schedule(PostTask(handler, ViewPagerAdvanceRunnable(PagerHost(Ref.IntRef(), count))), 3000, 3000)
        }
    }

    /** A carousel page names the screen it leads to. */
    override fun onActionSelected(action: String, position: Int) {
        // Unknown actions return before anything is tracked.
        val screen = when (action) {
            "quiz_history" -> DailyQuizHistoryActivity::class.java
            "rewards" -> RewardsActivity::class.java
            "short_quiz" -> ShortQuizActivity::class.java
            "self_evaluation" -> EvaluationActivity::class.java
            else -> return
        }
        LearnerAnalytics.instance.trackEventWithKeyValue("click_home_carousel", "action", action)
        startActivity(Intent(requireActivity(), screen))
    }

    /**
     * Order matters: ConnectException is a SocketException and both are IOExceptions, so the
     * narrower names must come first. Anything unmatched gives Unit.toString(), which is
     * "kotlin.Unit".
     */
    private fun errorName(t: Throwable): String = when (t) {
        is ConnectException -> "ConnectException"
        is SocketException -> "SocketException"
        is JsonSyntaxException -> "JsonSyntaxException"
        is IOException -> "IOException"
        is TimeoutException -> "TimeoutException"
        is NetworkErrorException -> "NetworkErrorException"
        else -> Unit.toString()
    }

    // -------------------- the nested types its helpers use --------------------- //

    inner class TimerHost {
        /**
         * These holders give the separate listener and runnable classes a way back to this
         * fragment through outer.
         */
        val outer = this@HomeFragment
    }

    /**
     * index and count are shared Refs, so the advance runnable reads and updates them in place.
     */
    inner class PagerHost(val index: Ref.IntRef, val count: Ref.IntRef) {
        val outer = this@HomeFragment
    }

    inner class RetryCallback {
        @JvmField val outer = this@HomeFragment
    }

    /**
     * Holds the dialog's views and state for one internet check, and is passed whole to each
     * FetchRetryRunnable.
     */
    inner class FetchRetryState(
        val state: Ref.IntRef, val progress: View, val retry: View, val message: View, val done: View,
        val buttonText: TextView, val dialog: AlertDialog
    ) {
        val outer = this@HomeFragment
    }

    /** The communication banner, then one cell per day of the plan. */
    inner class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * One extra cell holds the banner; with no plan the strip is empty, banner included.
         */
        override fun getItemCount(): Int = if (days().isEmpty()) 0 else days().size + 1

        /**
         * Position 0 is always the banner, and day cells sit at their day index plus 1.
         */
        override fun getItemViewType(position: Int): Int = if (position == 0) BANNER else DAY

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == BANNER) ActionHolder(inflater.inflate(R.layout.home_banner_item, parent, false))
            else ItemHolder(inflater.inflate(R.layout.home_day_item, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ActionHolder) holder.bind() else (holder as ItemHolder).bind(position)
        }

        inner class ActionHolder(v: View) : RecyclerView.ViewHolder(v) {
            @JvmField val outer = this@HomeFragment
            private val heading: TextView = v.findViewById(R.id.tvFutureSubText)
            private val message: TextView = v.findViewById(R.id.tvFutureText)
            private val action: TextView = v.findViewById(R.id.bFuture)

            fun bind() {
                val communication = communicationOf(days().getOrNull(selectedDay))
                val data = try {
                    communication?.let { banner(it) }
                } catch (e: Exception) {
                    null
                }
                // The row is hidden rather than removed, so position 0 stays the banner even with
                // no message.
                itemView.visibility = if (data == null) View.GONE else View.VISIBLE
                if (data == null) return
                heading.text = data.tvFutureSubText
                message.text = data.tvFutureText
                action.text = data.bFuture
                // An empty button text hides the button.
                action.visibility = if (data.bFuture == "") View.GONE else View.VISIBLE
                action.setOnClickListener(HomeActionClickListener(this))
            }
        }

        inner class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
            @JvmField val outer = this@HomeFragment
            private val title: TextView = v.findViewById(R.id.tvDay)
            private val date: TextView = v.findViewById(R.id.tvDate)
            private val locked: ImageView = v.findViewById(R.id.ivLocked)
            private val sync: View = v.findViewById(R.id.bRefresh)

            fun bind(position: Int) {
                // The banner takes position 0, so position 3 is day index 2.
                val index = position - 1
                val day = days()[index]
                title.text = day.title
                date.text = day.date
                locked.visibility = if (day.isLocked) View.VISIBLE else View.GONE
                // Selection follows selectedDay; notifyDataSetChanged in selectDay() rebinds every
                // cell.
                itemView.isSelected = index == selectedDay
                // today's cell brings the plan up to date
                sync.visibility = if (index == currentDay()) View.VISIBLE else View.GONE
                sync.setOnClickListener(HomeSyncClickListener(this))
                // The adapter position is passed on, and handleItemClick() takes the banner offset
                // off again.
                itemView.setOnClickListener(HomeRefreshClickListener(this, position))
            }

            /** A day cell: that day's classes; a holiday says so. */
            fun handleItemClick(position: Int) {
                val index = position - 1
                selectDay(index)
                // A holiday is still selected, so its classes show behind the popup.
                if (days().getOrNull(index)?.is_holiday == true) showLockedPopup(days()[index])
            }
        }
    }

    /** The chosen day's classes: practice cards, and rows for the other classes. */
    inner class ActivityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Counts are read from slotsList() every time, so they follow selectedDay with no copy to
         * keep in step.
         */
        override fun getItemCount(): Int = slotsList().size

        /**
         * Only activities of type practice get the card; teacher classes and other classes use
         * rows.
         */
        override fun getItemViewType(position: Int): Int =
            if ((slotsList()[position] as? Activity)?.activity_type == "practice") PRACTICE else ITEM

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == PRACTICE) CardHolder(inflater.inflate(R.layout.home_practice_item, parent, false))
            else ItemHolder(inflater.inflate(R.layout.home_activity_item, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CardHolder) holder.bind(position) else (holder as ItemHolder).bind(position)
        }

        inner class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
            private val title: TextView = v.findViewById(R.id.tvTitle)
            private val subtitle: TextView = v.findViewById(R.id.tvSubTitle)
            private val status: TextView = v.findViewById(R.id.tvTime)
            private val locked: ImageView = v.findViewById(R.id.ivLocked)
            private val again: TextView = v.findViewById(R.id.appClassAgainConv)
            private val topics: RecyclerView = v.findViewById(R.id.rvTopics)
            val recyclerView: RecyclerView get() = requireView().findViewById(R.id.rvActivities)

            fun bind(position: Int) {
                val day = days()[selectedDay]
                val item = slotsList()[position]
                // Holders are reused, so the retake label and the topics are reset before each
                // bind.
                again.visibility = View.GONE
                topics.visibility = View.GONE
                if (item is MentorActivity) {
                    title.text = item.title
                    subtitle.text = item.time_slot
                    // Teacher rows show a status string from teacherClassStatus() in place of a
                    // time.
                    status.setText(teacherClassStatus(item))
                    locked.visibility = if (item.is_locked) View.VISIBLE else View.GONE
                } else {
                    val activity = item as Activity
                    title.text = activity.title
                    subtitle.text = activity.subtitle
                    status.text = activity.time
                    locked.visibility = if (activity.is_locked || day.isLocked) View.VISIBLE else View.GONE
                    // The retake label shows for a completed class or day, unless the class itself
                    // is locked.
                    if ((activity.is_complete || day.is_completed) && !activity.is_locked) again.visibility = View.VISIBLE
                    // Both the label and the row go through the busy ref, which is set while a
                    // retake request runs.
                    again.setOnClickListener(ActivityItemTapListener(this, busy, position))
                    val subModules = activity.sub_modules.orEmpty()
                    if (subModules.isNotEmpty()) {
                        topics.visibility = View.VISIBLE
                        topics.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                        // modules is declared first so the click lambda can hand the adapter to
                        // openSubModule(); the lambda runs only on a tap, after the variable is
                        // assigned.
                        var modules: SubModuleAdapter? = null
                        modules = SubModuleAdapter(
                            activity.title, OnIndexListener { i -> openSubModule(activity, i, modules!!) }, subModules,
                            false, activity.gift_class || activity.trial_class, userState.isTrial, requireActivity(), false
                        )
                        topics.adapter = modules
                    }
                    if (activity.is_active) {
                        val scrollIndex = Ref.IntRef()
                        scrollIndex.element = position
                        // The active class is scrolled to after the current layout pass, by
                        // posting to the main handler.
                        handler.post(ScrollToPositionRunnable(this, scrollIndex))
                    }
                }
                itemView.setOnClickListener(ActivityItemClickListener(this, busy, position))
            }

            fun onItemClicked(position: Int) = openItem(position)
        }

        inner class CardHolder(v: View) : RecyclerView.ViewHolder(v) {
            val outer = this@HomeFragment
            private val title: TextView = v.findViewById(R.id.tvPracticeTitle)
            private val score: TextView = v.findViewById(R.id.tvPracticeDefault)
            private val normal: View = v.findViewById(R.id.flPracticeNormal)
            private val retake: View = v.findViewById(R.id.flPracticeRetake)

            fun bind(position: Int) {
                val activity = slotsList()[position] as Activity
                // A card counts as done when either the practice or the whole day is complete.
                val complete = activity.is_complete || days()[selectedDay].is_completed
                title.text = activity.title
                // The score is shown as a truncated whole percentage, so 72.9 shows as 72.
                score.text = getString(R.string.home_practice_score, activity.percentage_score.toInt())
                normal.visibility = if (complete) View.GONE else View.VISIBLE
                retake.visibility = if (complete) View.VISIBLE else View.GONE
                val stage = Ref.IntRef()
                stage.element = activity.stage ?: 0
                val classNumber = Ref.IntRef()
                classNumber.element = activity.class_number ?: 0
                // Both buttons get the stage and class number as Refs, along with the busy flag
                // and the position.
                itemView.findViewById<View>(R.id.bPracticeAct).setOnClickListener(ActivityScoreClickListener(this, busy, stage, classNumber, position))
                itemView.findViewById<View>(R.id.bPracticeActRetake).setOnClickListener(RetakePracticeClickListener(this, busy, stage, classNumber, position))
            }

            /** A locked practice stays closed; a done one is opened again on the server first. */
            fun openActivity(stage: Int, classNumber: Int, score: Float) {
                val day = days()[selectedDay]
                // The practice is found again by stage and class number, not by position, and a
                // missing one makes the tap do nothing.
                val activity = slotsList().filterIsInstance<Activity>()
                    .firstOrNull { it.activity_type == "practice" && (it.stage ?: 0) == stage && (it.class_number ?: 0) == classNumber } ?: return
                when {
                    activity.is_locked || day.isLocked -> showLockedPopup(day)
                    activity.is_complete || day.is_completed -> retakePracticeClass(activity)
                    else -> startPractice(stage, classNumber, score)
                }
            }
        }
    }

    /**
     * The checks run in order: locked, attended, not booked, booked more than 15 minutes ahead,
     * and otherwise joinable. A class 5 minutes past its start is still joinable.
     */
    private fun teacherClassStatus(item: MentorActivity): Int = when {
        item.is_locked -> R.string.home_teacher_class_locked
        item.attended -> R.string.home_teacher_class_done
        !item.is_scheduled -> R.string.home_teacher_class_book
        item.start_timestamp - System.currentTimeMillis() > JOIN_WINDOW_MS -> R.string.home_teacher_class_booked
        else -> R.string.home_teacher_class_join
    }

    private fun openSubModule(activity: Activity, index: Int, modules: SubModuleAdapter) {
        LearnerAnalytics.instance.trackEventWithKeyValue("click_sub_module", "index", index.toString())
        // The stored state must name this class before the sub-module launch.
        prepareLesson(activity)
        modules.launchRearrange(requireActivity())
    }

    companion object {
        /**
         * BANNER and DAY share their values with ITEM and PRACTICE, but the two pairs belong to
         * different adapters.
         */
        private const val BANNER = 0
        private const val DAY = 1
        private const val ITEM = 0
        private const val PRACTICE = 1
        /** A booked class can be joined from 15 minutes before its start; earlier it can be cancelled. */
        private const val JOIN_WINDOW_MS = 15 * 60 * 1000L
        /**
         * The delay before each internet check result, whether first or retried.
         */
        private const val CHECK_MS = 2000L
    }
}
