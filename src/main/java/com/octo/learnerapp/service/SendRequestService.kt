/*
 * Background service that reports which info bubble the user is on. It combines the bubble name
 * and star flag from the intent with the day index, active flow, transition flag and user state
 * from Paper. It sends them as JSON through updateCurrentInfoBubble, and SendRequestCallback
 * reports any failure.
 */
package com.octo.learnerapp.service

import android.app.IntentService
import android.content.Intent
import android.util.ArrayMap
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import io.paperdb.Paper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class SendRequestService : IntentService("SendRequestService") {
    override fun onHandleIntent(intent: Intent?) {
        Paper.init(applicationContext)
        // current_bubble is required, and a missing extra throws. is_star defaults to false.
        val currentBubble = intent?.getStringExtra("current_bubble")!!
        var updateStar = intent.getBooleanExtra("is_star", false)
        sendCurrentBubble(currentBubble, updateStar)
    }

    private fun sendCurrentBubble(currentBubble: String, updateStar: Boolean) {
        // show_transition defaults to false when unset, but a stored value that is not a Boolean
        // makes the cast throw.
        val showTransition = Paper.book().read<Any>("show_transition", false) as Boolean
        // day_index must be stored as an Int, or the cast throws.
        val dayIndex = Paper.book().read<Any>("day_index") as Int
        val state = Paper.book().read<State>("user_state", InitState.state)
        val params: MutableMap<String, Any?> = ArrayMap()
        params["user_id"] = state.user.id
        // Sent here as text, so day 3 becomes "3", whereas MarkPracticeComplete and
        // UnlockNextActivity send it as a number.
        params["day_index"] = dayIndex.toString()
        // This is null when no active_flow is stored.
        params["active_flow"] = Paper.book().read<String>("active_flow")
        params["show_transition"] = showTransition
        params["current_bubble"] = currentBubble
        params["update_star"] = updateStar
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(params).toString())
        ApiClient.retrofit.create(SignupApiConfig::class.java)
                .updateCurrentInfoBubble(state.server, requestBody)
                .enqueue(SendRequestCallback())
    }
}
