/*
 * Background service that asks the server to unlock the next activity for the stored day. It reads
 * user state and day_index from Paper, posts them as JSON, and lets UnlockCallback report
 * failures.
 */
package com.octo.learnerapp.service

import android.app.IntentService
import android.content.Intent
import android.util.ArrayMap
import android.util.Log
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import io.paperdb.Paper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class UnlockNextActivity : IntentService("UnlockNextActivity") {

    override fun onHandleIntent(intent: Intent?) {
        // Paper must be initialised before the reads in sendUnlockRequest.
        Paper.init(applicationContext)
        Log.d("UnlockNextActivity", "UnlockNextActivity service called")
        sendUnlockRequest()
    }

    private fun sendUnlockRequest() {
        val state = Paper.book().read<State>("user_state", InitState.state)
        // day_index must already be stored as an Int, or the cast throws.
        val dayIndex = Paper.book().read<Any>("day_index") as Int
        val params: MutableMap<String, Any?> = ArrayMap()
        params["user_id"] = state.user.id
        params["day_index"] = dayIndex
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(params).toString())
        // The call is asynchronous, so the service finishes before any reply arrives.
        ApiClient.retrofit.create(SignupApiConfig::class.java)
                .unlockNextActivity(state.server, requestBody)
                .enqueue(UnlockCallback())
    }
}
