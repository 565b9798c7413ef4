/*
 * Handles the reply to savePlaceHolder. The response is stored before any check, so that
 * ResponseUpdateTask, posted 500 ms later with this callback, can read its body. An unsuccessful
 * or empty response, or a network failure, is logged, and the current bubble's response is asked
 * for again through refreshChat(true).
 */
package com.octo.learnerapp.fragments

import com.octo.learnerapp.model.SavePlaceHolder
import com.octo.learnerapp.utility.LearnerAnalytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A sentence of placeholders saved (savePlaceHolder): the server's whole sentence goes into the learner's reply (ResponseUpdateTask). */
class ChatAnswerCallback(@JvmField val chatFragment: ChatFragment) : Callback<SavePlaceHolder> {
    /**
     * Only read after onResponse has assigned it, by the task posted from there.
     */
    lateinit var response: Response<SavePlaceHolder>

    override fun onResponse(call: Call<SavePlaceHolder>, response: Response<SavePlaceHolder>) {
        this.response = response
        if (!response.isSuccessful || response.body() == null) {
            LearnerAnalytics.trackEventWithMap(LearnerAnalytics.invalidResponse, null)
            chatFragment.refreshChat(true)
            return
        }
        chatFragment.handler.postDelayed(ResponseUpdateTask(this), ChatFragment.SHORT)
    }

    override fun onFailure(call: Call<SavePlaceHolder>, t: Throwable) {
        LearnerAnalytics.trackApiError("save_user_placeholder", t.javaClass.simpleName)
        chatFragment.refreshChat(true)
    }
}
