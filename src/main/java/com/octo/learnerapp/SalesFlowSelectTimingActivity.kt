/*
 * Lets the user pick a sales call time slot and then opens a loading screen that carries a
 * WhatsApp contact and message. onCreate restores the user state, sets up Remote Config and the
 * button, and then calls fetchWhatsAppConfig. When the fetch completes, that method parses a JSON
 * agent config, filters the agents by stage and current time, picks one agent, and fills the
 * shared text, number and timing fields. If config is missing or fails to parse, setupDefaultSlots
 * fills the same fields and builds the slots from resources. The button reads the adapter's
 * selection and forwards these fields as intent extras.
 */
package com.octo.learnerapp

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.octo.learnerapp.loading_screens.WhatsappLoadingActivity
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.SalesTimeSlot
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.WhatsAppAgent
import com.octo.learnerapp.model.WhatsAppAgents
import com.octo.learnerapp.slot_booking.SlotTimeAdapter
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_sales_flow_select_timing.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

class SalesFlowSelectTimingActivity : AppCompatActivity() {
    /**
     * Holds the default state until onCreate replaces it with the stored "user_state"; its user.id
     * is put into the message as the registered phone number.
     */
    private var state: State = InitState.state

    /**
     * Stays null until showTimeSlots runs, so a button tap before then throws inside the click
     * handler and is swallowed there.
     */
    private var slotAdapter: SlotTimeAdapter? = null
    private lateinit var remoteConfig: FirebaseRemoteConfig


    /**
     * Returns false only when the current India time of day is strictly between startTime and
     * endTime. For example, with a window of 01:00PM–02:00PM, the result is false at 01:30PM and
     * true at 02:00PM exactly; a parse failure falls back to default slots and returns true.
     */
    private fun isNotInUnavailableSlot(startTime: String, endTime: String): Boolean {
        try {
            // The bounds are parsed, and the current time reformatted and parsed again, in
            // Asia/Calcutta, so all three values are times of day on the formatter's base date and
            // can be compared directly.
            val timeFormat = SimpleDateFormat("hh:mma", Locale.ENGLISH)
            val indianTimeZone = "Asia/Calcutta"
            timeFormat.timeZone = TimeZone.getTimeZone(indianTimeZone)
            val startTimeValue: Long = timeFormat.parse(startTime).time
            val endTimeValue: Long = timeFormat.parse(endTime).time
            val currentTimeValue: Long = System.currentTimeMillis()
            val currentFormattedTime = timeFormat.format(Date(currentTimeValue))
            val currentTime2Value: Long = timeFormat.parse(currentFormattedTime).time
            return if (currentTime2Value > startTimeValue && currentTime2Value < endTimeValue) {
                //not working
                false
            } else {
                //working
                true
            }

        } catch (e: Exception) {
            e.printStackTrace()
            setupDefaultSlots()
        }
        return true
    }

    private fun setupDefaultSlots(){
        val phoneNumber = "+910000000000"
        // Falls back to an empty string, so the message then reads " ( and my registered phone
        // number is ...".
        val selectedStage = Paper.book().read<String?>("userDesignation", "")
        val phone = state.user.id
        // Writes the contact unconditionally, unlike the remote path, which skips these writes
        // when "is_Timings" is set.
        Paper.book().write("selectedNumber", phoneNumber)
        Paper.book().write("selectedEmail", "contact@support.example")

        val text =
            "Hello, मुझे Acme Online English Speaking Course unlock करने के लिए क्या करना होगा? \uD83D\uDE42" + " (" + selectedStage + " and my registered phone number is +91" + phone + ")"
        Paper.book().write("textToShow", text)



        // Default slot labels come from resources, each starting unselected.
        val timeSlots = resources.getStringArray(R.array.time_slots)

        val list = arrayListOf<SalesTimeSlot>()
        list.clear()

        for ((i, time) in timeSlots.withIndex()) {
            val timeSlot = SalesTimeSlot(time, false)
            list.add(timeSlot)
        }
        textToShow = text
        smsNumber = phoneNumber
        message =
            "Hello, मुझे Acme Online English Speaking Course unlock करने के लिए क्या करना होगा? \uD83D\uDE42"
        whatsappBody = text

        showTimeSlots(list.toList())
    }

    private fun showTimeSlots(list: List<SalesTimeSlot>) {
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter gets its own mutable copy, so each call replaces both the list and the
        // adapter.
        slotAdapter = SlotTimeAdapter(list.toMutableList(), this)
        rvSalesSlots.layoutManager = layoutManager
        rvSalesSlots.adapter = slotAdapter
    }

    /**
     * These four fields and timeInMillis are filled by either the default path or the remote path
     * and are sent as extras when the button is tapped; timeInMillis stays 1000 unless config
     * supplies a value.
     */
    var textToShow: String = ""
    var smsNumber: String = ""
    var message: String = ""
    var whatsappBody: String = ""
    var timeInMillis: Long = 1000L

    private fun fetchWhatsAppConfig() {
        try {

            // The activity-scoped listener is dropped when the activity stops, so a late
            // completion does not touch a stopped screen.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, OnCompleteListener<Boolean?> { task ->
                if (!task.isSuccessful) {
                    setupDefaultSlots()
                    Toast.makeText(this@SalesFlowSelectTimingActivity, "Fetch failed", Toast.LENGTH_SHORT)
                        .show()
                }


                // This block still runs after a failed fetch, reading the defaults or the last
                // activated values, so it can replace the default slots shown just above.
                try {
                    val isTiming = Paper.book().read("is_Timings", false)


                    // A blank value makes Gson return null, which leads to the else branch;
                    // malformed JSON throws, which leads to the catch; either way default slots
                    // are shown.
                    val whatsappInfo = remoteConfig.getString("whatsapp_information")
                    val whatsappAgent = Gson().fromJson(whatsappInfo, WhatsAppAgent::class.java)
                    if(whatsappAgent != null) {
                        Paper.book().write("text_gift", whatsappAgent.text_gift)

                        // If nothing is stored under "stage", the cast fails and the catch below
                        // falls back to default slots.
                        val stage = Paper.book().read<Int>("stage") as Int
                        val agentsList = whatsappAgent.whatsapp_agents

                        showTimeSlots(whatsappAgent.time_slots)

                        val buttonCta = whatsappAgent.whatsapp_cta
                        if (buttonCta != null){
                            val whatsappButton = findViewById<TextView>(R.id.whatsappButton)
                            whatsappButton.text = buttonCta
                        }
                        whatsappAgent.whatsapp_body?.let {
                            whatsappBody = it
                        }
                        timeInMillis = whatsappAgent.timeInMillis
                        // When "is_Timings" is true, stored values are left untouched, but the
                        // in-memory fields are still updated for the intent.
                        if(!isTiming){
                            Paper.book().write("trial_message", whatsappAgent.trial_message)
                        }
                        // Only agents whose preferred stages include the current stage are
                        // evaluated; an agent is included unless now falls inside one of its
                        // unavailable windows. The loop stops at the first such window. Other
                        // agents keep whatever isIncluded value came from the JSON.
                        for (i in agentsList.indices) {
                            if (agentsList[i].preferred_stages.contains(stage)) {
                                if(agentsList[i].time_slots_unavailable.isNotEmpty()){
                                    for (timeSlot in 0 until agentsList[i].time_slots_unavailable.size){
                                        val startTime = agentsList[i].time_slots_unavailable[timeSlot].start_time
                                        val endTime = agentsList[i].time_slots_unavailable[timeSlot].end_time
                                        if(isNotInUnavailableSlot(startTime, endTime)){
                                            agentsList[i].isIncluded = true
                                        } else {
                                            agentsList[i].isIncluded = false
                                            break
                                        }
                                    }
                                } else {
                                    agentsList[i].isIncluded = true
                                }
                            }
                        }

                        // For example, with stage 2 at 01:30PM, agent A (stage 2, window
                        // 01:00PM–02:00PM) is excluded and agent B (stage 2, no windows) is
                        // included, so B becomes the only choice.
                        val newAgentsList = arrayListOf<WhatsAppAgents>()
                        for(item in agentsList.indices){
                            if(agentsList[item].isIncluded){
                                newAgentsList.add(agentsList[item])
                            }
                        }

                        // If every agent is filtered out, all agents become candidates again, so
                        // an empty list here only happens when the config has no agents.
                        if(newAgentsList.isEmpty()){
                            newAgentsList.addAll(agentsList)
                        }

                        if (newAgentsList.isNotEmpty()) {
                            if (newAgentsList.size == 1) {
                                if (!isTiming) {
                                    Paper.book().write("selectedNumber", newAgentsList[0].number)
                                    Paper.book().write("selectedEmail", newAgentsList[0].email)

                                }
                                smsNumber = newAgentsList[0].number
                            } else if (newAgentsList.size > 1) {
                                // With several candidates, one is chosen uniformly at random, so
                                // repeated visits can give different numbers.
                                val random = Random().nextInt(newAgentsList.size)
                                if (!isTiming) {
                                    Paper.book().write("selectedNumber", newAgentsList[random].number)
                                    Paper.book().write("selectedEmail", newAgentsList[random].email)

                                }
                                smsNumber = newAgentsList[random].number
                            }


                            message = whatsappAgent.timings_message

                            val selectedStage = Paper.book().read<String?>("userDesignation", "")
                            val phone = state.user.id

                            // This produces "<timings_message> (<designation> and my registered
                            // phone number is +91<user id>)".
                            textToShow = message + " (" + selectedStage + " and my registered phone number is +91" + phone + ")"
                            if (!isTiming) {
                                Paper.book().write("textToShow", textToShow)
                            }

                        }
                    } else {
                        setupDefaultSlots()
                    }
                } catch (e: Exception){
                    setupDefaultSlots()
                }
            })

        } catch (e: Exception) {
            // Only synchronous failures while starting the fetch land here, and they leave the
            // screen without slots.
            return
        }
    }

    private fun showTimingsDialog() {
        LearnerAnalytics.instance.trackEventWithMapNoMixpanel("alert_dialog_timings", null)
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.alert_dialog_timings, null)
        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        // A transparent window background lets only the inflated layout's own shape show.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnCancel = dialogView.findViewById<TextView>(R.id.bCloseDialog)
        btnCancel.setOnClickListener(DismissDialogListener(alertDialog))
        alertDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sales_flow_select_timing)


        // Paper must be initialised before any book read or write, including the state read below.
        Paper.init(applicationContext)

        LearnerAnalytics.instance.initAnalyticsAndState(this)
        state = Paper.book().read("user_state", InitState.state)

        remoteConfig = FirebaseRemoteConfig.getInstance()

        // This is 36 seconds in the "test" flavor and 3600 seconds (one hour) otherwise, so the
        // remote config is refetched no more often than that.
        val cacheExpiration: Long =
            (if(BuildConfig.FLAVOR == "test") 36 else 3600).toLong()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheExpiration)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The XML defaults supply values until a fetch activates remote ones.
        remoteConfig.setDefaultsAsync(R.xml.remote_config)



        val nextButton = findViewById<TextView>(R.id.whatsappButton)
        nextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                try {
                    // A null selection does nothing, while an empty string shows the timings
                    // dialog instead of continuing.
                    val selected: String = slotAdapter!!.selectedTime() ?: return
                    if (selected == "") {
                        showTimingsDialog()
                    } else {


                        val openWhats =
                            Intent(this@SalesFlowSelectTimingActivity, WhatsappLoadingActivity::class.java)
                        openWhats.putExtra("selectedTime", selected)
                        openWhats.putExtra("text", textToShow)
                        openWhats.putExtra("smsNumber", smsNumber)
                        openWhats.putExtra("message", message)
                        openWhats.putExtra("whatsapp_body", whatsappBody)
                        openWhats.putExtra("timeInMillis", timeInMillis)
                        startActivity(openWhats)
                        // Finishing here keeps Back from returning to the slot picker after the
                        // loading screen opens.
                        finish()
                    }
                } catch (e: java.lang.Exception) {
                    return
                }
            }
        })

        // The slot list appears only once this asynchronous fetch completes, after the button is
        // already wired.
        fetchWhatsAppConfig()

    }
}
