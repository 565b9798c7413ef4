/*
 * Shows a looping loading animation while it picks a WhatsApp agent and message, posts the learner
 * as a lead to the CRM, and opens the chat once the CRM accepts. onCreate reads mode flags from
 * the intent, sets up Remote Config and analytics, loads the saved user state, and calls
 * launchWhatsapp after one second. With no stored agent number, fetchConfigAndSend picks one from
 * the remote agent list by stage and unavailable time slots, or sendDefaultMessage uses a fixed
 * agent. Otherwise the stored number and texts are reused. Each path that settles on an agent goes
 * through submitLead, which builds the CRM payload, and then postCrmDumpAndOpenWhatsapp, which
 * opens WhatsApp or finishes with an error toast. Paper keys carry the agent, texts and link
 * between launches.
 */
package com.octo.learnerapp.loading_screens

import android.accounts.NetworkErrorException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.InternetData
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.WhatsAppAgent
import com.octo.learnerapp.model.WhatsAppAgents
import com.octo.learnerapp.networking.ServerConfig
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.utility.LearnerAnalytics

import io.paperdb.Paper

import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.TimeoutException

import kotlinx.android.synthetic.main.whatsapp_loading.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WhatsappLoadingButton : AppCompatActivity() {
    /**
     * Only changes the "page" value sent to the CRM: "blocker page" when true, otherwise "sales
     * landing page".
     */
    private var blocker: Boolean = false
    /**
     * When true, the plan value and name from state are appended to the message and also sent as
     * plan_name and plan_value.
     */
    private var payment: Boolean = false
    /**
     * Each of the four mentor flags swaps the general message for a stored mentor text; when
     * several are true, the later check in each method wins.
     */
    private var mentorTrailRejoin: Boolean = false
    private var mentorTrail: Boolean = false
    private var mentorTrailBlocker: Boolean = false
    private var mentorBlocker: Boolean = false

    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Created with no looper argument while the activity is built, so it posts to the main thread
     * and the posted blocks can touch views.
     */
    private val handler = Handler()
    /**
     * Reused as the CRM payload: submitLead replaces it with the stored "propertiesMap" when that
     * read succeeds, then writes user fields on top.
     */
    private var propertiesMap: HashMap<String, String> = HashMap()
    /**
     * Starts from InitState.state and is replaced in onCreate by the saved "user_state"; the
     * message builders and submitLead take the user id, plan and stage from it.
     */
    private var state: State = InitState.state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.whatsapp_loading)

        val i = intent
        // Every flag is false when its extra is missing.
        blocker = i.getBooleanExtra("is_blocker", false)
        payment = i.getBooleanExtra("is_payment", false)
        mentorTrailRejoin = i.getBooleanExtra("mentor_trail_rejoin", false)
        mentorTrail = i.getBooleanExtra("mentor_trail", false)
        mentorTrailBlocker = i.getBooleanExtra("mentor_trail_blocker", false)
        mentorBlocker = i.getBooleanExtra("mentor_blocker", false)


        // Paper must be initialised before any book() read or write, here and in the delayed
        // launch.
        Paper.init(applicationContext)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // The two literals never match, so the minimum fetch interval is 3600 seconds and a fetch
        // within an hour of the last one may be served from cache.
        val cacheExpiration: Long = if ("prod" == "test") 36 else 3600
        val builder = FirebaseRemoteConfigSettings.Builder()
        builder.setMinimumFetchIntervalInSeconds(cacheExpiration)
        val configSettings: FirebaseRemoteConfigSettings = builder.build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // These XML defaults are what getString falls back to when no fetched value is active.
        remoteConfig.setDefaultsAsync(R.xml.remote_config)
        LearnerAnalytics.instance.initAnalyticsAndState(this)

        // Only the mentor blocker case sends the event with a "via" value; every other case uses
        // the map-less variant.
        if (mentorBlocker) {
            LearnerAnalytics.instance.trackEventWithKeyValue("loading_whatsapp", "via", "mentor_blocker")
        } else {
            LearnerAnalytics.instance.trackEventWithMapNoMixpanel("loading_whatsapp", null)
        }

        // Must be read before launchWhatsapp runs, because every message and the CRM payload take
        // the user id and plan from state.
        state = Paper.book().read("user_state", InitState.state)

        // Posted for 100 ms, so the animation starts before the launch that is posted for 1000 ms.
        startLoadingAnimation()

        try {
            // The empty text becomes the type in fetchConfigAndSend, so the "button_trial_sell"
            // branch is never taken from here.
            handler.postDelayed({ launchWhatsapp("") }, 1000)
        } catch (ignore: Exception) {
        }

        try {
            // Logs a cart value of 1400 in INR with the add-to-cart event.
            val params = Bundle().apply {
                putString("fb_currency", "INR")
                putString("_valueToSum", "1400")
            }
            LearnerAnalytics.instance.logFacebookEvent("fb_mobile_add_to_cart", params)
        } catch (ignored: Exception) {
        }
    }

    /**
     * These getters expose the flags to the config callback in fetchConfigAndSend.
     */
    fun isMentorBlocker(): Boolean {
        return mentorBlocker
    }

    fun isMentorTrailRejoin(): Boolean {
        return mentorTrailRejoin
    }

    fun isMentorTrail(): Boolean {
        return mentorTrail
    }

    fun isMentorTrailBlocker(): Boolean {
        return mentorTrailBlocker
    }

    fun isPayment(): Boolean {
        return payment
    }

    private fun launchWhatsapp(text: String?) {
        try {
            // "default" comes back only for a missing key and means no agent has been picked yet;
            // both sendDefaultMessage and fetchConfigAndSend store a number here, so later
            // launches take the else branch.
            var numberToSend: String = Paper.book().read("selectedNumber", "default")

            // no agent number stored yet: pick one from the remote config
            if (numberToSend == "default") {
                // Runs asynchronously and ends in submitLead or sendDefaultMessage.
                fetchConfigAndSend(text)
            } else {
                // an agent number is already stored: reuse the saved messages
                var msgToSend: String = Paper.book().read("textToShow", "")

                // The plan suffix goes after the stored textToShow; with no stored text, the
                // suffix is the whole message.
                if (payment) {
                    msgToSend = msgToSend + "मुझे ये वाला प्लान लेना है 👉" + state.planValue + ", " + state.planName
                }

                // The checks run in this order, so mentorTrail wins when several flags are set;
                // each one replaces the text outright and drops any plan suffix.
                if (mentorTrailRejoin) {
                    msgToSend = Paper.book().read("mentor_rebook", "")
                }

                if (mentorTrailBlocker) {
                    msgToSend = Paper.book().read("mentor_trial_blocker", "")
                }

                if (mentorBlocker) {
                    msgToSend = Paper.book().read("mentor_blocker", "")
                }

                if (mentorTrail) {
                    msgToSend = Paper.book().read("mentor_trial_msg", "")
                }

                // If fetchConfigAndSend never stored a link (for example when sendDefaultMessage
                // ran instead), the same link that sendDefaultMessage uses is taken.
                val whatsappLinkUrl: String = Paper.book().read("whatsapp_link_url", "https://api.whatsapp.com/send?")
                submitLead(numberToSend, msgToSend, whatsappLinkUrl)
            }
        } catch (e: Exception) {

        }
    }

    // returns false while the current Indian time lies between startTime and endTime
    private fun isOutsideTimeSlot(startTime: String, endTime: String): Boolean {
        try {
            // Both bounds are parsed as "hh:mma" times such as "02:30PM" in India time, and the
            // current time is formatted and re-parsed with the same pattern, so only hour and
            // minute are compared.
            val sdf = SimpleDateFormat("hh:mma", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
            val start1 = sdf.parse(startTime).time
            val end1 = sdf.parse(endTime).time


            val curTime = System.currentTimeMillis()
            val localTime = sdf.format(Date(curTime))
            val curDate = sdf.parse(localTime)
            val curTime1 = curDate.time
            // Bounds are exclusive: for a slot from "01:00PM" to "02:00PM", 01:30PM gives false,
            // while exactly 01:00PM gives true.
            if (curTime1 > start1 && curTime1 < end1) {
                return false
            }
        } catch (e: Exception) {
            // A bound that fails to parse ends here and the method returns true, so the agent
            // counts as available.
            e.printStackTrace()
        }

        return true
    }

    private fun postCrmDumpAndOpenWhatsapp(mPropertiesMap: HashMap<String, String>, phoneNumber: String?, text: String?) {
        // Every payload carries the build number as the string "156".
        mPropertiesMap["build_no"] = 156.toString()
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        // The map becomes a flat JSON object of string fields, sent as the crmDumps request body.
        val parameter: JSONObject = JSONObject(mPropertiesMap)
        val body = RequestBody.create(mediaType, parameter.toString())
        val signupApiConfig = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        val call = signupApiConfig.crmDumps(body)
        // Retrofit on Android delivers these callbacks on the main thread, which the Toast,
        // startActivity and finish below need.
        call.enqueue(object : Callback<InternetData> {

            override fun onFailure(call: Call<InternetData>, t: Throwable) {
                try {
                    val errorMessage: String
                    // Checks go from specific to general: ConnectException is a SocketException,
                    // which is an IOException, so testing IOException first would hide both
                    // labels.
                    if (t is ConnectException) errorMessage = "ConnectException"
                    else if (t is SocketException) errorMessage = "SocketException"
                    else if (t is JsonSyntaxException) errorMessage = "JsonSyntaxException"
                    else if (t is IOException) errorMessage = "IOException"
                    else if (t is TimeoutException) errorMessage = "TimeoutException"
                    else if (t is NetworkErrorException) errorMessage = "NetworkErrorException"
                    else {
                        t.printStackTrace()
                        // Any other throwable is tracked under "kotlin.Unit", the string form of
                        // Unit.
                        errorMessage = Unit.toString()
                    }

                    try {
                        val errors = StringWriter()
                        t.printStackTrace(PrintWriter(errors))
                        errors.toString()
                    } catch (ignore: Exception) {

                    }

                    // The error is tracked against the "crmDumps" endpoint with the label chosen
                    // above.
                    LearnerAnalytics.instance.trackApiError("crmDumps", errorMessage)
                    Log.d("network", "failure network")
                    t.printStackTrace()

                } catch (ignore: Exception) {

                }
                // The lead was not sent: the learner hears of it and is back where they asked.
                Toast.makeText(this@WhatsappLoadingButton, R.string.home_went_wrong, Toast.LENGTH_LONG).show()
                finish()
            }

            override fun onResponse(call: Call<InternetData>, response: Response<InternetData>) {
                // WhatsApp opens only after the CRM accepts the lead. On a non-2xx reply nothing
                // navigates, and the screen stays open.
                if (response.isSuccessful) {
                    val myIntent = Intent(Intent.ACTION_VIEW)
                    // The text is put into the URL encoded, so spaces, "+", "&" or "#" in the
                    // message reach the chat as written.
                    myIntent.data = Uri.parse("https://wa.me/$phoneNumber/?text=${Uri.encode(text)}")
                    // Finishing after startActivity takes this loading screen off the back stack,
                    // so leaving WhatsApp does not land on it again.
                    startActivity(myIntent)
                    finish()
                    // mark the lead as done
                    Paper.book().write<Boolean>("is_done", true)
                } else {
                    // Only an invalidResponse event is tracked; there is no toast, and the
                    // activity is not finished.
                    LearnerAnalytics.instance.trackEventWithMapNoMixpanel(LearnerAnalytics.instance.invalidResponse, null)

                }
            }
        })
    }

    /**
     * Fallback when the config cannot be fetched or parsed. It stores a fixed agent number and
     * email, so the next launch takes the stored-number path, then sends the general message with
     * the default link.
     */
    private fun sendDefaultMessage() {

        Paper.book().write<String>("selectedNumber", "+910000000000")
        Paper.book().write<String>("selectedEmail", "agent@mail.example")

        // The designation and user id go into the bracketed suffix, e.g. "(Teacher and my
        // registered phone number is +91" followed by state.user.id and ")".
        val userDesignation = Paper.book().read("userDesignation", "")

        val message: String = "Hello, मुझे Lingo Online English Speaking Course unlock करने के लिए क्या करना होगा? 🙂 (" + userDesignation + " and my registered phone number is +91" + state.user.id + ")"
        Paper.book().write<String>("textToShow", message)
        // is_done is set only after a successful CRM reply; when true, the message is read back
        // from textToShow, which was written just above.
        val isDone = Paper.book().read("is_done", false)
        var msgToSend = message
        if (isDone) {
            msgToSend = Paper.book().read("textToShow", "")
        }
        submitLead("+910000000000", msgToSend, "https://api.whatsapp.com/send?")
    }

    private fun fetchConfigAndSend(type: String?) {
        try {
            // An activity-scoped listener is removed when the activity stops, so the callback does
            // not run on a stopped screen.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, object : OnCompleteListener<Boolean> {
                override fun onComplete(task: Task<Boolean>) {
                    if (!task.isSuccessful) {
                        sendDefaultMessage()
                        Toast.makeText(this@WhatsappLoadingButton, "Fetch failed", Toast.LENGTH_SHORT).show()
                    }

                    try {
                        // The JSON in "whatsapp_information" is mapped onto WhatsAppAgent; any
                        // exception while parsing it or reading its fields below is caught and
                        // leads to sendDefaultMessage.
                        val whatsappAgentString = remoteConfig.getString("whatsapp_information")
                        val whatsAppInformation = Gson().fromJson(whatsappAgentString, WhatsAppAgent::class.java)

                        // The stored stage selects agents whose preferred_stages contain it.
                        val stage: Int = Paper.book().read("stage")

                        // The gift and trial texts are only stored here; nothing in this class
                        // reads them back.
                        Paper.book().write<String>("text_gift", whatsAppInformation.text_gift)

                        Paper.book().write<String>("trial_message", whatsAppInformation.trial_message)


                        val whatsAppAgentList = whatsAppInformation.whatsapp_agents
                        val listSize: Int = whatsAppAgentList.size


                        for (i in 0 until listSize) {
                            // Agents whose preferred_stages lack the stage are not touched, so
                            // they keep whatever isIncluded value they already hold.
                            if (whatsAppAgentList[i].preferred_stages.contains(stage)) {

                                if (whatsAppAgentList[i].time_slots_unavailable.isNotEmpty()) {

                                    val listSize1 = whatsAppAgentList[i].time_slots_unavailable.size

                                    // Each slot that excludes the current time marks the agent
                                    // included; the first slot that contains it excludes the agent
                                    // and stops the loop, so one busy slot outweighs the rest.
                                    for (j in 0 until listSize1) {
                                        val start = whatsAppAgentList[i].time_slots_unavailable[j].start_time
                                        val end = whatsAppAgentList[i].time_slots_unavailable[j].end_time

                                        // exclude the agent while the current time is inside an unavailable slot
                                        val timeOutsideSlot = isOutsideTimeSlot(start, end)
                                        if (timeOutsideSlot) {
                                            whatsAppAgentList[i].isIncluded = true
                                        } else {
                                            whatsAppAgentList[i].isIncluded = false
                                            break
                                        }
                                    }
                                } else {
                                    whatsAppAgentList[i].isIncluded = true
                                }
                            }
                        }

                        val outputList: MutableList<WhatsAppAgents> = ArrayList()

                        // collect the agents that are available now
                        for (i in whatsAppAgentList.indices) {
                            if (whatsAppAgentList[i].isIncluded) {
                                outputList.add(whatsAppAgentList[i])
                            }
                        }

                        // nobody is available: fall back to all agents
                        if (outputList.isEmpty()) {
                            // With no included agent, every agent becomes a candidate; if the
                            // config lists none, outputList stays empty, nothing is submitted and
                            // the screen stays open.
                            outputList.addAll(whatsAppAgentList)
                        }

                        var selectedPhoneNumber = ""
                        if (outputList.isNotEmpty()) {

                            if (outputList.size == 1) {
                                selectedPhoneNumber = outputList[0].number
                                // The chosen number and email are stored, so later launches reuse
                                // the same agent without fetching again.
                                Paper.book().write<String>("selectedNumber", outputList[0].number)
                                Paper.book().write<String>("selectedEmail", outputList[0].email)

                            } else if (outputList.size > 1) {
                                val min = 0
                                val max: Int = outputList.size
                                // nextInt(max - min) + min gives an index from 0 to size - 1; with
                                // three agents it is 0, 1 or 2, each equally likely.
                                val randomIndex: Int = Random().nextInt(max - min) + min

                                Paper.book().write<String>("selectedNumber", outputList[randomIndex].number)

                                Paper.book().write<String>("selectedEmail", outputList[randomIndex].email)

                                selectedPhoneNumber = outputList[randomIndex].number
                            }

                            var msgToSend = whatsAppInformation.text
                            var eventName = LearnerAnalytics.instance.clickedWhatsappWithoutTrial
                            // Only the "button_trial_sell" type switches to the trial-sell text
                            // and event name.
                            if (type == "button_trial_sell") {
                                msgToSend = whatsAppInformation.trial_sell_message
                                eventName = "click_whatsapp_trial_sell"
                            }
                            val userDesignation = Paper.book().read("userDesignation", "")

                            // Every message gets the suffix " (" + designation + " and my
                            // registered phone number is +91" + user id + ")".
                            var messageToShow: String = msgToSend + " (" + userDesignation + " and my registered phone number is +91" + state.user.id + ")"

                            if (isPayment()) {
                                messageToShow = messageToShow + "मुझे ये वाला प्लान लेना है 👉" + state.planValue + ", " + state.planName
                            }

                            // textToShow and the four mentor texts below are stored so that
                            // launchWhatsapp can reuse them on the stored-number path.
                            Paper.book().write<String>("textToShow", messageToShow)


                            val onlyMessageToShowMentorTrail: String = whatsAppInformation.mentor_trial + " (" + userDesignation + " and my registered phone number is +91" + state.user.id + ")"
                            Paper.book().write<String>("mentor_trial_msg", onlyMessageToShowMentorTrail)

                            val onlyMessageToShowMentorRebook: String = whatsAppInformation.mentor_trial_booked + " (" + userDesignation + " and my registered phone number is +91" + state.user.id + ")"
                            Paper.book().write("mentor_rebook", onlyMessageToShowMentorRebook)


                            val onlyMessageToShowMentorTrailBlocker: String = whatsAppInformation.mentor_trial_blocker + " (" + userDesignation + " and my registered phone number is +91" + state.user.id + ")"
                            Paper.book().write("mentor_trial_blocker", onlyMessageToShowMentorTrailBlocker)


                            val onlyMessageToShowMentorBlocker: String = whatsAppInformation.mentor_blocker + " (" + userDesignation + " and my registered phone number is +91" + state.user.id + ")"

                            Paper.book().write("mentor_blocker", onlyMessageToShowMentorBlocker)


                            // Here mentorBlocker is checked last and wins when several flags are
                            // set, whereas launchWhatsapp lets mentorTrail win.
                            var forCheckMessageToShow = messageToShow
                            if (isMentorTrailRejoin()) {
                                forCheckMessageToShow = onlyMessageToShowMentorRebook
                            }

                            if (isMentorTrail()) {
                                forCheckMessageToShow = onlyMessageToShowMentorTrail
                            }


                            if (isMentorTrailBlocker()) {
                                forCheckMessageToShow = onlyMessageToShowMentorTrailBlocker
                            }

                            if (isMentorBlocker()) {
                                forCheckMessageToShow = onlyMessageToShowMentorBlocker
                            }

                            // Stored so that launchWhatsapp builds the same CRM link on later
                            // launches.
                            Paper.book().write<String>("whatsapp_link_url", whatsAppInformation.whatsapp_link_url)

                            submitLead(selectedPhoneNumber, forCheckMessageToShow, whatsAppInformation.whatsapp_link_url)
                            // Tracked right after submitLead enqueues the CRM call, before its
                            // reply arrives.
                            LearnerAnalytics.instance.trackNumberTextNoMixpanel(selectedPhoneNumber, forCheckMessageToShow, eventName)
                        }

                    } catch (e: Exception) {
                        sendDefaultMessage()
                    }
                }
            })
        } catch (ignore: Exception) {
            sendDefaultMessage()
        }
    }

    private fun startLoadingAnimation() {
        try {
            // Fills the Lottie view from the layout 100 ms after onCreate and plays it in a loop
            // until the activity ends.
            handler.postDelayed({
                animationView.setAnimation("whatsapp.json") // You can change the Lottie JSON file name if required
                animationView.loop(true)
                animationView.playAnimation()
            }, 100)
        } catch (ignore: Exception) {
        }
    }

    private fun submitLead(phoneNumber: String?, text: String?, link: String?) {
        // phoneNumber must not be null, or the !! throws. The agent number is set as a Facebook
        // user property before the lead is built.
        LearnerAnalytics.instance.setFacebookUserProperty("Lead_Assigned_to", phoneNumber!!)
        val email = Paper.book().read("selectedEmail", "")
        val userDesignation: String = Paper.book().read("userDesignation", "")
        // A missing "stage" key reads as zero, which keeps state.stage below.
        val pStage: Int = Paper.book().read("stage", 0)

        try {
            // If this read throws, the field keeps its current map, which is empty unless an
            // earlier call filled it; the writes below overwrite keys in whichever map is used.
            propertiesMap = Paper.book().read("propertiesMap")
        } catch (ignore: Exception) {
        }

        propertiesMap["mobile_phone"] = state.user.id
        propertiesMap["Number"] = state.user.id
        propertiesMap["first_name"] = state.user.firstName
        propertiesMap["handler_uid"] = email
        // Optional user fields are added only when non-empty, so values already in the stored map
        // are not overwritten with blanks.
        if (state.user.gender != null && state.user.gender != "") {
            propertiesMap["gender"] = state.user.gender
        }

        // state.stage is the default; a non-zero stored stage replaces it below.
        propertiesMap["Stage"] = state.stage

        if (state.user.dailyTime != "") {
            propertiesMap["Time Commitment"] = state.user.dailyTime
        }

        if (state.user.level != "") {
            propertiesMap["Sentence Level"] = state.user.level
        }

        if (state.user.city != "") {
            propertiesMap["City"] = state.user.city
        }

        if (state.modeOfpayment != "") {
            propertiesMap["Mode of Payment"] = state.modeOfpayment
        }
        val pageKeyValue = if (blocker) "blocker page" else "sales landing page"
        propertiesMap["page"] = pageKeyValue

        if (payment) {
            if (state.planName != null && state.planName != "") {
                propertiesMap["plan_name"] = state.planName
            }

            if (state.planValue != null && state.planValue != "") {
                propertiesMap["plan_value"] = state.planValue
            }
        }

        if (userDesignation != "") {
            propertiesMap["Profession"] = userDesignation
        }

        // A non-empty state.user.designation overrides the stored userDesignation for Profession.
        if (state.user.designation != null && state.user.designation != "") {
            propertiesMap["Profession"] = state.user.designation
        }

        if (pStage != 0) {
            propertiesMap["Stage"] = pStage.toString()
        }


        propertiesMap["Whatsapp Link"] = link + "phone=+91" + state.user.id

        val appLinkData = Paper.book().read("appLinkData", "")

        // A stored app link marks the lead as coming from an ad: the link is sent as Ad, and
        // source is set to "facebook_android".
        if (appLinkData != "") {
            propertiesMap["Ad"] = appLinkData
            propertiesMap["source"] = "facebook_android"
        }

        // The finished map goes to the CRM; WhatsApp opens only from that call's success callback.
        postCrmDumpAndOpenWhatsapp(propertiesMap, phoneNumber, text)
    }
}
