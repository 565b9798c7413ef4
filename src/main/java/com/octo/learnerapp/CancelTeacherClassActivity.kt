/*
 * Shows a screen where the user picks reasons for cancelling a teacher class, and sends a JSON
 * unschedule request when they confirm. onCreate loads the user state from Paper storage and
 * builds one unchecked row per reason string. The adapter reports each check change back through
 * onStateChanged, which enables the cancel button only while at least one reason is checked. If
 * the server answers "cancelled", the checked reasons are tracked and the screen closes. Any other
 * answer opens a dialog whose Okay button also closes the screen, while network failures and
 * non-2xx responses are only logged and tracked.
 */
package com.octo.learnerapp

import android.accounts.NetworkErrorException
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.feedback.TeacherTextAdapter
import com.octo.learnerapp.fragments.BooleanIntListener
import com.octo.learnerapp.model.EmojiFeedbackModel
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.SlotBooking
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
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeoutException

class CancelTeacherClassActivity : AppCompatActivity(), BooleanIntListener {

    /**
     * Stays null until onCreate runs; onStateChanged and the success branch dereference it with
     * !!, so both depend on onCreate having run first.
     */
    private var adapter: TeacherTextAdapter? = null
    /**
     * Replaced in onCreate by the stored "user_state" value; this initial value only covers the
     * time before that.
     */
    private var state: State = InitState.state

    private fun unscheduleClass(classNumber: Int) {
        // Serialised by JSONObject(map), e.g. {"user_id":..., "class_number":3, "build_no":156}
        // for class 3.
        val map: MutableMap<String, Any?> = ArrayMap<String, Any?>()
        map["user_id"] = state.user.id
        map["class_number"] = classNumber
        map["build_no"] = 156
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSONObject(map).toString()
        )
        ApiClient.getRetrofit().create(SignupApiConfig::class.java)
            .unscheduleMentorClass(body)
            .enqueue(object : Callback<SlotBooking> {
                override fun onFailure(call: Call<SlotBooking>, t: Throwable) {
                    try {
                        // Labels the failure by the first matching type. ConnectException and
                        // SocketException are IOException subclasses, so they must be checked
                        // before IOException or they would be labelled "IOException".
                        val errorMsg: String = when (t) {
                            is ConnectException -> "ConnectException"
                            is SocketException -> "SocketException"
                            is JsonSyntaxException -> "JsonSyntaxException"
                            is IOException -> "IOException"
                            is TimeoutException -> "TimeoutException"
                            is NetworkErrorException -> "NetworkErrorException"
                            else -> t.printStackTrace().toString()
                        }
                        // The inner try keeps a failure in the detailed stack-trace tracking from
                        // skipping the plain error tracking below it.
                        try {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val stacktrace = sw.toString()
                            LearnerAnalytics.getInstance().trackApiErrorWithMixpanel("unscheduleMentorClass",errorMsg,stacktrace)
                        }catch (e : Exception){

                        }
                        LearnerAnalytics.getInstance().trackApiError("unscheduleMentorClass",errorMsg)
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {
                    }
                }

                override fun onResponse(
                    call: Call<SlotBooking>,
                    response: Response<SlotBooking>
                ) {
                    // Only 2xx responses reach the body checks. A null body makes !! throw into
                    // the empty catch, so nothing is tracked, no dialog is shown and the screen
                    // stays open.
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!.response == "cancelled") {
                                // Each checked reason is tracked with its label lowercased using
                                // the default locale and with spaces turned into underscores, e.g.
                                // "Feeling Unwell" becomes "feeling_unwell".
                                adapter!!.let {
                                    val items = it.getAnswers()
                                    for (i in items.indices){
                                        if(items[i].isChecked)
                                        LearnerAnalytics.getInstance().trackClassType(
                                            items[i].display.replace(" ","_").lowercase(Locale.getDefault()), "teacher_class_cancel", classNumber.toString(), state.stage)
                                    }
                                }
                                LearnerAnalytics.getInstance().trackEventWithMap("success_cancel_mentor_class", null)
                                // Called only after the reason and success events are tracked, so
                                // those events are sent before the screen closes.
                                finish()
                            } else {
                                // Any response value other than "cancelled" lands here. The HTTP
                                // code is tracked and the server's response value and message are
                                // passed to the dialog.
                                LearnerAnalytics.getInstance().trackEventWithKeyValue("failure_cancel_mentor_class","code",response.code().toString())
                                showDialog(
                                    response.body()!!.response,
                                    response.body()!!.response_msg
                                )
                            }
                        } catch (ex: Exception) {
                        }
                    } else {
                        // Non-2xx responses are only tracked and logged; the user gets no feedback
                        // and the screen stays open.
                        LearnerAnalytics.getInstance().trackEventWithMap(LearnerAnalytics.getInstance().invalidResponse, null)
                        Log.d("network", "failure response not successful")
                    }
                }
            })
    }

    /**
     * msg chooses the image and string supplies the dialog text.
     */
    private fun showDialog(msg: String, string: String) {
        val dialogLayout: View =
            LayoutInflater.from(this).inflate(R.layout.alert_dialog_holiday, null)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogLayout)
            .create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvText = dialogLayout.findViewById<TextView>(R.id.tvText)
        val tvAction = dialogLayout.findViewById<TextView>(R.id.tvAction)
        val ivImage = dialogLayout.findViewById<ImageView>(R.id.ivImage)
        // Only these two response values swap in the "no" image; any other value keeps the
        // layout's default image.
        if (msg == "freezed" || msg == "not cancelled") {
            ivImage.setImageDrawable(resources.getDrawable(R.drawable.cancel_class_no))
        }
        // An empty message leaves the text set by the layout unchanged.
        if (string != "") tvText.text = string
        tvAction.text = "Okay"
        // Dismissing also finishes the activity, so closing this dialog always ends the cancel
        // screen.
        tvAction.setOnClickListener { dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    /**
     * Ignores b and pos and rescans every answer, so the button reflects the whole list. For
     * example, unchecking one of two checked reasons leaves it enabled.
     */
    override fun onStateChanged(b: Boolean, pos: Int) {
        var enable = false
        val answers: List<EmojiFeedbackModel> = adapter!!.getAnswers()
        for (i in answers.indices) {
            if (answers[i].isChecked) {
                enable = true
            }
        }
        val tvCancel = findViewById<TextView>(R.id.tvCancel)

        if(enable) {
            tvCancel.isEnabled = true
            tvCancel.setBackgroundResource(R.drawable.ripple_effect_button_red)
        } else {
            tvCancel.isEnabled = false
            tvCancel.setBackgroundResource(R.drawable.teacher_disabled)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_teacher_class)
        // Falls back to InitState.state when nothing is stored under "user_state".
        state = Paper.book().read("user_state", InitState.state)!!
        // A missing extra defaults to class 1.
        val classNum = intent.getIntExtra("class_number", 1)
        val time = intent.getStringExtra("time")
        val tvHeader = findViewById<TextView>(R.id.tvHeader)
        tvHeader.text = "Cancel Teacher Class $classNum"
        // Without a time extra the time view keeps its layout text, and the cancel click below
        // sends no request.
        if (time != null) {
            findViewById<TextView>(R.id.tvTime).text = time
        }

        val list : Array<String> = resources.getStringArray(R.array.teacher_class_cancel)
        val items : MutableList<EmojiFeedbackModel> = ArrayList()
        // Adds one row per reason string, with both flags false, so nothing starts checked.
        for (i in list.indices){
            items.add(EmojiFeedbackModel(list[i],false,false))
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        // The activity acts as the BooleanIntListener, so check changes in the list call
        // onStateChanged.
        adapter = TeacherTextAdapter(this,items, this)

        val rvCancelClass = findViewById<RecyclerView>(R.id.rvCancelClass)
        rvCancelClass.layoutManager = layoutManager
        rvCancelClass.adapter = adapter

        // The click is always tracked, but the unschedule request is sent only when the "time"
        // extra was supplied.
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            LearnerAnalytics.getInstance().trackEventWithMap("click_cancel_slot",null)
            if (time != null) {
                unscheduleClass(classNum)
            }
        }

        // Tracks the abort and closes the screen without contacting the server.
        findViewById<TextView>(R.id.tvDontCancel).setOnClickListener {

            LearnerAnalytics.getInstance().trackEventWithMap("click_abort_cancel_slot",null)
            finish()
        }
        LearnerAnalytics.getInstance().trackEventWithMap("open_cancellation_reasons",null)
    }

}
