/*
 * Loads in two steps: holidayInfo, then getBookingSlots, and showDays then builds the
 * SlotBookingController as the adapter for the day row. When a day is chosen, the controller calls
 * onSlotsUpdated, which puts a SlotTimeAdapter2 into the lower row; picks and blocked slots come
 * back through onItemSelected and onSlotDisabled. bookSlot needs both controller and timeAdapter
 * and sends the chosen date, time and code. Its answer leads to showBooked, to showRefusal
 * followed by a reload, or to failedBooking. Each reload resets the time list and disables submit.
 */
package com.octo.learnerapp.slot_booking

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.model.HolidaysModel
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.InternetData
import com.octo.learnerapp.model.Slot
import com.octo.learnerapp.model.SlotBooking
import com.octo.learnerapp.model.Slots
import com.octo.learnerapp.model.SlotsList
import com.octo.learnerapp.model.State
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Books a class with a teacher: the next three days (the holidays from holidayInfo marked on
 * them), the times of the chosen day with their seats, and the booking. A booked class plays the
 * done and unlock animations, then shows the teacher and the time. Opened from a notification, it
 * hands over to home when the learner is done.
 */
class SlotActivity : AppCompatActivity(), SlotListListener, SlotSelectionListener, SlotDetailsListener {

    /**
     * Passed to DoneAnimationTask, which showBooked posts at once.
     */
    class DoneAnimationTarget(@JvmField val activity: SlotActivity)

    /**
     * Passed to UnlockAnimationTask, which showBooked posts 1500 ms after the done animation.
     */
    class UnlockAnimationTarget(@JvmField val activity: SlotActivity)

    /**
     * Bound to the main looper, so the posted animation steps always run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val viewCache = HashMap<Int, View>()
    private val api = ApiClient.getRetrofit().create(SignupApiConfig::class.java)
    /**
     * Replaced in onCreate by the stored user_state, which supplies the server and user id for the
     * requests.
     */
    private var state: State = InitState.state
    private var classNumber = ""
    private var isPushNotification = false
    /**
     * Stays null until the days arrive, so the methods that need it return early before then.
     */
    private var controller: SlotBookingController? = null
    /**
     * Stays null until a day's times are shown; bookSlot does nothing without it.
     */
    private var timeAdapter: SlotTimeAdapter2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_slot)
        Paper.init(applicationContext)
        val isPaid = Paper.book().read("isPaid", false) as Boolean
        state = Paper.book().read("user_state", InitState.state)
        if (isPaid && !state.isTrial) {
            LearnerAnalytics.initAnalytics(this)
        } else {
            LearnerAnalytics.initAnalyticsAndState(this)
        }
        isPushNotification = intent.getBooleanExtra("is_pushnotification", false)
        // A missing extra gives an empty class number, which is still sent to getBookingSlots and
        // the booking.
        classNumber = intent.getStringExtra("class_number") ?: ""
        // Logs the notification click with the notification's own extras.
        if (isPushNotification) {
            LearnerAnalytics.trackEventWithTitle(
                intent.getStringExtra("title"), intent.getStringExtra("body"), classNumber,
                intent.getStringExtra("contextPage"), intent.getStringExtra("sequence"), "notification_clicked"
            )
        }
        (findCachedViewById(R.id.tvTeacherClassNumberHeader) as TextView).text = "Teacher Class $classNumber"
        (findCachedViewById(R.id.rvDays) as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        (findCachedViewById(R.id.rvBottom) as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Submit stays disabled until a time is picked, because showDays turns it off.
        findCachedViewById(R.id.tvSubmit)!!.setOnClickListener { bookSlot() }
        findCachedViewById(R.id.tvOkay)!!.setOnClickListener { exit() }
        loadSlots()
    }

    /** The synthetic view cache of the layout: each view is looked up once. */
    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /** The holidays first, then the days, whose holidays are marked before they are shown. */
    private fun loadSlots() {
        api.holidayInfo(state.server).enqueue(object : Callback<HolidaysModel> {
            override fun onResponse(call: Call<HolidaysModel>, response: Response<HolidaysModel>) {
                // On an unsuccessful answer the screen keeps whatever it showed before, because no
                // days are built.
                if (!response.isSuccessful) return invalidResponse()
                val holidays = response.body()!!.holidays
                // Nested inside the first callback, so the day list is always fetched after the
                // holidays and can be marked with them.
                api.getBookingSlots(classNumber).enqueue(object : Callback<Slots> {
                    override fun onResponse(call: Call<Slots>, response: Response<Slots>) {
                        if (!response.isSuccessful) return invalidResponse()
                        showDays(response.body()!!.slots_list, holidays)
                    }

                    override fun onFailure(call: Call<Slots>, t: Throwable) = networkFailure("getBookingSlots", t)
                })
            }

            override fun onFailure(call: Call<HolidaysModel>, t: Throwable) = networkFailure("holidayInfo", t)
        })
    }

    /** A day that holidayInfo names can't be booked: it and each of its times become "holiday". */
    private fun showDays(days: List<SlotsList>, holidays: List<String>) {
        for (day in days) {
            // The date is trimmed before the exact match, but the holiday strings are compared
            // exactly as they arrive.
            if (day.date.trim() in holidays) {
                day.day_disabled = true
                day.day_disabled_type = "holiday"
                for (slot in day.slots) {
                    slot.slot_disabled = true
                    slot.slot_disabled_type = "holiday"
                }
            }
        }
        // A new controller is built on each load, with this activity as both of its listeners.
        controller = SlotBookingController(days.toMutableList(), this, this)
        (findCachedViewById(R.id.rvDays) as RecyclerView).adapter = controller
        (findCachedViewById(R.id.rvBottom) as RecyclerView).adapter = null
        timeAdapter = null
        findCachedViewById(R.id.tvSubmit)!!.isEnabled = false
    }

    /** The chosen day's times, the day's index giving their colours. */
    override fun onSlotsUpdated(list: List<Slot>, i: Int) {
        // A new adapter is built each time a day is chosen; i is that day's index in the
        // controller's list.
        timeAdapter = SlotTimeAdapter2(list, this, i, this, this)
        (findCachedViewById(R.id.rvBottom) as RecyclerView).adapter = timeAdapter
        // Submit comes back on if a time in this list is still checked, for example when the
        // learner returns to a day picked earlier.
        findCachedViewById(R.id.tvSubmit)!!.isEnabled = list.any { it.isChecked }
    }

    override fun onItemSelected(i: Int) {
        findCachedViewById(R.id.tvSubmit)!!.isEnabled = true
    }

    /** A time that can't be booked offers other days: a holiday, a full class, or times up. */
    override fun onSlotDisabled(position: Int, reason: String, slotTime: String, cutoffTime: String) {
        // Nothing is offered before the days have loaded.
        val controller = controller ?: return
        when (reason) {
            "holiday" -> SlotBookingController.showHolidayPopup(controller, this)
            "full" -> SlotBookingController.showSlotFullPopup(controller, this, "$cutoffTime $slotTime".trim())
            else -> SlotBookingController.showTimesUpPopup(controller, this, slotTime, cutoffTime)
        }
    }

    private fun bookSlot() {
        val controller = controller ?: return
        val times = timeAdapter ?: return
        // -1 means no time has been chosen yet.
        if (times.selectedSlotCode == -1) return
        LearnerAnalytics.trackEventWithThreeKeyValues(
            "click_book_slot", "day", controller.selectedDisplayName, "time", times.selectedTime, "class_number", classNumber
        )
        val map: MutableMap<String, Any?> = ArrayMap()
        map["user_id"] = state.user.id
        map["class_number"] = classNumber
        map["date"] = controller.selectedDate
        map["time"] = times.selectedTime
        map["slot_code"] = times.selectedSlotCode
        map["build_no"] = 156
        // one request at a time: the button comes back with the answer
        findCachedViewById(R.id.tvSubmit)!!.isEnabled = false
        api.slotBookingRequest(body(map)).enqueue(object : Callback<SlotBooking> {
            override fun onResponse(call: Call<SlotBooking>, response: Response<SlotBooking>) {
                // A missing body is handled the same way as an unsuccessful response.
                val booking = response.body()
                if (!response.isSuccessful || booking == null) {
                    invalidResponse()
                    // Reports the HTTP code as the error and turns submit back on.
                    return failedBooking(map, "response ${response.code()}")
                }
                // Only the exact answer "booked" counts as a booking.
                if (booking.response == "booked") {
                    showBooked(booking)
                } else {
                    // refused (full, holiday, times up): the reason, then the days as they are now
                    LearnerAnalytics.trackEventWithKeyValue("failure_book_slot", "response", booking.response)
                    showRefusal(booking)
                    // The reload disables submit again, so the learner has to choose a time again.
                    loadSlots()
                }
            }

            override fun onFailure(call: Call<SlotBooking>, t: Throwable) {
                networkFailure("slotBookingRequest", t)
                // The exception class name serves as the error.
                failedBooking(map, t.javaClass.simpleName)
            }
        })
    }

    /** Reports the booking that didn't go through, and lets the learner try again. */
    private fun failedBooking(map: MutableMap<String, Any?>, error: String) {
        findCachedViewById(R.id.tvSubmit)!!.isEnabled = true
        Toast.makeText(this, "Slot book नहीं हुआ, फिर से try करें", Toast.LENGTH_LONG).show()
        // The error is added to the booking's own map, so the report carries the same user, class,
        // date, time and code.
        map["error"] = error
        // The answer to the report is ignored; only a network failure is logged.
        api.failedSlotBooking(body(map)).enqueue(object : Callback<InternetData> {
            override fun onResponse(call: Call<InternetData>, response: Response<InternetData>) {
            }

            override fun onFailure(call: Call<InternetData>, t: Throwable) = networkFailure("failedSlotBooking", t)
        })
    }

    /** The done tick at once, the unlock a moment later; the unlock then shows the booked part. */
    private fun showBooked(booking: SlotBooking) {
        LearnerAnalytics.trackEventWithThreeKeyValues(
            "success_book_slot", "day", booking.date, "time", booking.time, "class_number", classNumber
        )
        (findCachedViewById(R.id.tvTeacherName) as TextView).text = booking.mentor_name
        (findCachedViewById(R.id.tvTime) as TextView).text = booking.date + ", " + booking.time
        // Submit is hidden so the booked class can't be sent again from this screen.
        findCachedViewById(R.id.tvSubmit)!!.visibility = View.GONE
        handler.post(DoneAnimationTask(DoneAnimationTarget(this)))
        handler.postDelayed(UnlockAnimationTask(UnlockAnimationTarget(this)), 1500)
    }

    private fun showRefusal(booking: SlotBooking) {
        val layoutView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_holiday, null)
        val dialog = AlertDialog.Builder(this).setView(layoutView).create()
        // A transparent window background leaves only the layout's own background visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutView.findViewById<ImageView>(R.id.ivImage).setImageResource(
            when (booking.response) {
                "full" -> R.drawable.ic_full_image
                "holiday" -> R.drawable.ic_special_holiday
                else -> R.drawable.ic_time_out
            }
        )
        // The popup text is the message the server sent with the refusal.
        layoutView.findViewById<TextView>(R.id.tvText).text = booking.response_msg
        val tvAction = layoutView.findViewById<TextView>(R.id.tvAction)
        tvAction.text = "Okay"
        // PopupDismissListener is handed the dialog, so Okay can close it.
        tvAction.setOnClickListener(PopupDismissListener(dialog))
        dialog.show()
    }

    private fun exit() {
        // When opened from a notification, home is started before this screen closes.
        if (isPushNotification) {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        finish()
    }

    /**
     * Sends the map as a JSON object with a UTF-8 JSON content type.
     */
    private fun body(map: Map<String, Any?>): RequestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(map).toString())

    /**
     * Only logs the bad response; each caller decides what happens next.
     */
    private fun invalidResponse() {
        LearnerAnalytics.trackEventWithMap(LearnerAnalytics.invalidResponse, null)
        Log.d("network", "failure response not successful")
    }

    /**
     * Logs which request failed and the class of the exception.
     */
    private fun networkFailure(api: String, t: Throwable) {
        LearnerAnalytics.trackApiError(api, t.javaClass.simpleName)
        Log.d("network", "failure network")
    }

    companion object {
        @JvmStatic
        fun getHandler(activity: SlotActivity): Handler = activity.handler
    }
}
