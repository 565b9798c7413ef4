/*
 * Background service that sends a day's score to the server. The day index and score come from the
 * intent extras, and the user id and server come from the stored user state. The JSON body is
 * enqueued through updateScore, and ScoreCallback reports failures.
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

class UpdateScoreService : IntentService("UpdateScoreService") {

    override fun onHandleIntent(intent: Intent?) {
        Paper.init(applicationContext)
        Log.d("UpdateScoreService", "UpdateScoreService service called")
        // A null intent throws here. A missing dayIndex extra becomes 0, and a missing score
        // becomes 0f.
        val dayIndex = intent?.getIntExtra("dayIndex", 0)!!
        val score = intent.getFloatExtra("score", 0f)
        sendScore(dayIndex, score)
    }

    private fun sendScore(dayIndex: Int, score: Float) {
        val state = Paper.book().read<State>("user_state", InitState.state)
        val params: MutableMap<String, Any?> = ArrayMap()
        params["user_id"] = state.user.id
        params["day_index"] = dayIndex
        // The Float goes into the JSON as a number, so 0.75f is sent as 0.75.
        params["score"] = score
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(params).toString())
        ApiClient.retrofit.create(SignupApiConfig::class.java)
                .updateScore(state.server, requestBody)
                .enqueue(ScoreCallback())
    }
}
