/*
 * Shows a looping animation while a learner's lead is posted to a CRM endpoint, then opens a
 * WhatsApp chat. onCreate restores the saved user state, starts the animation and, after a delay
 * taken from the intent, picks the chat number and slot text according to the persisted
 * "is_Timings" flag. buildAndSubmitLead fills crmFields from Paper storage and the user state, and
 * postLeadAndOpenWhatsapp sends them as JSON. A successful response sets "is_Timings" and launches
 * the chat, a failed call shows a toast and closes the screen, and Paper must be initialised in
 * onCreate before any delayed read.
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
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.InternetData
import com.octo.learnerapp.model.State
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.HashMap
import java.util.concurrent.TimeoutException
import kotlinx.android.synthetic.main.whatsapp_loading.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WhatsappLoadingActivity: AppCompatActivity() {
    /**
     * Created on the thread that builds the activity, so the delayed runnables below run on that
     * thread's looper and can touch views.
     */
    private val handler = Handler()
    private var crmFields = HashMap<String, String>()
    /**
     * Replaced in onCreate by the stored "user_state", so buildAndSubmitLead reads the saved user
     * only because it runs after onCreate.
     */
    private var state = InitState.state 

    private fun postLeadAndOpenWhatsapp(fields: HashMap<String, String>, smsNumber: String, whatsappMessage: String) {
        // Written into the caller's map, so crmFields itself also gains the build_no entry.
        fields["build_no"] = 156.toString()
        val media = MediaType.parse("application/json; charset=utf-8")
        // The cast selects JSONObject's Map constructor, so each entry becomes one string field of
        // the request body.
        val body = RequestBody.create(media, JSONObject(fields as Map<String, String>).toString())
        val apiInterface = ApiClient.getClient().create(SignupApiConfig::class.java)
        apiInterface.crmDumps(body).enqueue(object : Callback<InternetData> {
            override fun onFailure(call: Call<InternetData>, t: Throwable) {
                try {
                    if (!(t is ConnectException || t is SocketException || t is JsonSyntaxException || t is IOException || t is TimeoutException || t is NetworkErrorException)) {
                        t.printStackTrace().toString()
                    }
                    try {
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)
                        t.printStackTrace(pw)
                        val stackTrace: String = sw.toString()
                    } catch (e: Exception) {

                    }
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (e: Exception) {

                }
                // The lead was not sent: the learner hears of it and is back where they asked.
                Toast.makeText(this@WhatsappLoadingActivity, R.string.home_went_wrong, Toast.LENGTH_LONG).show()
                finish()
            }

            override fun onResponse(call: Call<InternetData>, response: Response<InternetData>) {
                if (response.isSuccessful) {
                    // Set only after a successful post, so the next time this screen runs,
                    // onCreate takes the stored tutor number and the "message" extra instead of
                    // the intent's number.
                    Paper.book().write("is_Timings", true)
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Builds a wa.me chat link to the assigned number with the message inserted
                    // URL-encoded.
                    intent.data = Uri.parse("https://wa.me/${smsNumber}/?text=${Uri.encode(whatsappMessage)}")

                    startActivity(intent)
                    finish()
                }else {
                    // A non-successful HTTP status is only tracked: the activity stays open with
                    // the animation looping and no chat is launched.
                    LearnerAnalytics.instance.trackEventWithMapNoMixpanel(LearnerAnalytics.instance.invalidResponse, null)
                }
            }
        })
    }

    private fun playAnimation() {
        try {
            // The animation is started 100 ms after the call, through the same handler that later
            // runs the lead submission.
            handler.postDelayed(Runnable {
                animationView.setAnimation("whatsapp.json")
                animationView.loop(true)
                animationView.playAnimation()
            }, 100)
        } catch(e: Exception) {

        }
    }

    private fun buildAndSubmitLead(smsNumber: String, preferredSlot: String, whatsappMessage: String) {
        LearnerAnalytics.instance.setFacebookUserProperty("Lead_Assigned_to", smsNumber)

        LearnerAnalytics.instance.trackEventWithMapNoMixpanel("sunoray_entered", null)
        val selectedEmail = Paper.book().read<String>("selectedEmail", "")
        val userDesignation = Paper.book().read<String>("userDesignation", "")
        val stageNumber = Paper.book().read("stage", 0)

        // The stored map is reused as the base, and every assignment below overwrites any key of
        // the same name it already holds.
        crmFields = Paper.book().read<HashMap<String, String>>("propertiesMap") as HashMap<String, String>
        crmFields["api_key"] = "YOUR_API_KEY"
        crmFields["campaign_id"] = "39919"
        crmFields["mobile_phone"] = state.user.id
        crmFields["Number"] = state.user.id
        crmFields["first_name"] = state.user.firstName
        crmFields["handler_uid"] = selectedEmail
        crmFields["gender"] = state.user.gender
        // Overwritten further down when a non-zero stage is stored, so a stored stage of 3 sends
        // "3" instead of state.stage.
        crmFields["Stage"] = state.stage
        crmFields["Preferred Slot"] = preferredSlot
        crmFields["Whatsapp Link"] = "https://api.whatsapp.com/send?phone=+91${state.user.id}"


        // The empty-string default means no Profession key is added when nothing is stored.
        if(userDesignation!="") {
            crmFields["Profession"] = userDesignation
        }
        if(stageNumber!=0) {
            crmFields["Stage"] = stageNumber.toString()
        }
        val adName1 = Paper.book().read<String>("appLinkData", "")
        // Ad and source are both added only when app link data was stored.
        if(adName1!="") {
            crmFields["Ad"] = adName1
            crmFields["source"] = "facebook_android"
        }
        postLeadAndOpenWhatsapp(crmFields, smsNumber, whatsappMessage)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.whatsapp_loading)
        Paper.init(applicationContext)
        LearnerAnalytics.instance.initAnalyticsAndState(this)

        LearnerAnalytics.instance.trackEventWithMapNoMixpanel("loading_whatsapp", null)
        state = Paper.book().read<State>("user_state", InitState.state)
        playAnimation()

        // The `as String` cast requires the "selectedTime" and "text" extras to be present.
        val selectedTime = intent.getStringExtra("selectedTime") as String
        val whatsappMessage = intent.getStringExtra("text") as String
        val smsNumber = intent.getStringExtra("smsNumber")
        val backupNumber = intent.getStringExtra("message")
        val whatsappBody = intent.getStringExtra("whatsapp_body")
        // When the extra is missing, the lead is submitted 1000 ms after onCreate.
        val timeInMillis = intent.getLongExtra("timeInMillis", 1000)

        if (whatsappBody != null) {
            tvBody.text = whatsappBody
        }

        try {
            handler.postDelayed({
                val isTimings = Paper.book().read<Boolean>("is_Timings", false)
                // TIME_SLOT is matched case-sensitively, so "Call at TIME_SLOT" with "5 PM" gives
                // "Call at 5 PM". The slot-booking event below gets the unsubstituted message.
                val whatsappMsg = whatsappMessage.replace("TIME_SLOT", selectedTime, false)
                if(!isTimings) {
                    LearnerAnalytics.instance.trackBookSlot(smsNumber!!, whatsappMessage, selectedTime, "click_whatsapp_timings")
                    buildAndSubmitLead(smsNumber, selectedTime, whatsappMsg)
                } else {
                    // Falls back to the literal "default" when no number was stored.
                    val tutorNumber = Paper.book().read<String>("selectedNumber", "default")


                    val backupMessage = backupNumber!!.replace("TIME_SLOT", selectedTime, false)
                    // In this branch the "message" extra, with the slot substituted, is what ends
                    // up in the "Preferred Slot" CRM field.
                    buildAndSubmitLead(tutorNumber, backupMessage, whatsappMsg)
                }
            }, timeInMillis)
        } catch(e: Exception) {

        }

    }
}
