/*
 * Background service that posts the user's current sales-flow position. It takes the bubble name
 * from the intent and adds the stored stage, user id and token from Paper. It then enqueues the
 * request, and SalesFlowCallback reports any failure.
 */
package com.octo.learnerapp.service

import android.app.IntentService
import android.content.Intent
import android.util.ArrayMap
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import io.paperdb.Paper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class SendRequestInSalesFlowService: IntentService("SendRequestInSalesFlowService") {
    override fun onHandleIntent(intent: Intent?) {
        // Any exception, including a missing current_bubble extra or a null intent, is swallowed,
        // so a bad intent sends nothing.
        try {
            Paper.init(applicationContext)
            val currentBubble = intent?.getStringExtra("current_bubble")!!
            sendSalesFlowState(currentBubble)
        } catch (e: Exception) {}
    }

    private fun sendSalesFlowState(currentBubble: String) {
        // When no stage is stored, -32 is sent. A stored value that is not an Int makes the cast
        // throw.
        val currentSalesFlowStage = Paper.book().read<Any>("stage", -32) as Int
        val state = Paper.book().read("user_state", InitState.state)
        val params: MutableMap<String, Any?> = ArrayMap()
        params["user_id"] = state.user.id
        params["current_bubble"] = currentBubble
        // This is null when no token is stored.
        params["registration_id"] = Paper.book().read<String>("token")
        params["sales_flow_stage"] = currentSalesFlowStage
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(params).toString())
        ApiClient.retrofit.create(SignupApiConfig::class.java)
                .saveSalesFlowState(state.server, requestBody)
                .enqueue(SalesFlowCallback())
    }
}
