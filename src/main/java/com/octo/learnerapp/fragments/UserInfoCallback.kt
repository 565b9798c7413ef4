/*
 * Handles the user-info response. On success it saves the ASR flag and the updated State with
 * Paper, then, depending on target, either starts the first activity's stage or plays the first
 * mentor video. On failure it classifies the throwable, sends it to analytics under onTrial and
 * logs it.
 */
package com.octo.learnerapp.fragments

import android.accounts.NetworkErrorException
import android.util.Log
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.model.Activity
import com.octo.learnerapp.model.MentorActivity
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.UserInfo
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserInfoCallback(
    private val owner: ChatFragment.McqImageAdapter,
    private val state: State,
    private val target: Int
) : Callback<UserInfo> {
    override fun onFailure(call: Call<UserInfo>, t: Throwable) {
        try {
            var errorType = ""
            // The first matching branch wins, so ConnectException and SocketException, both
            // IOException subclasses, are reported under their own names before the IOException
            // branch.
            errorType = when (t) {
                is ConnectException -> "ConnectException"
                is SocketException -> "SocketException"
                is JsonSyntaxException -> "JsonSyntaxException"
                is IOException -> "IOException"
                is TimeoutException -> "TimeoutException"
                is NetworkErrorException -> "NetworkErrorException"
                else -> t.printStackTrace().toString()
            }
            // Nested so that a failure while building or sending the stack trace does not skip the
            // basic error tracking below.
            try {
                val errors = StringWriter()
                t.printStackTrace(PrintWriter(errors))
                LearnerAnalytics.trackApiErrorWithMixpanel("onTrial", errorType, errors.toString())
            }catch (e:Exception){}
            LearnerAnalytics.trackApiError("onTrial", errorType)
            Log.d("network", "failure network")
            t.printStackTrace()
        }catch (e:Exception){
        }
        Log.d("network", "failure network")
        t.printStackTrace()

    }

    override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                Paper.book().write("on_client_asr", response.body()!!.on_client_asr)
                state.isOnClientAsr = response.body()!!.on_client_asr
                state.isTrial = response.body()!!.is_trial
                // Buddy fields are written only when is_buddy is true, so an earlier true value
                // and phone number survive a false response.
                if (response.body()!!.is_buddy) {
                    state.isBuddy = response.body()!!.is_buddy
                    state.buddyPhoneNumber = response.body()!!.buddy_phone_number
                }
                // State is persisted before the branch, so it is saved even if the lesson-plan
                // lookup below throws.
                Paper.book().write("user_state", state)
                // target 0 uses the first activity of the first lesson plan and target 1 its first
                // mentor activity; any other value only saves state, and empty lists throw into
                // the swallowed catch.
                if (target == 0) {
                    owner.event.onTick((response.body()!!.lesson_plan[0].activities[0] as Activity).stage!!)
                } else if (target == 1) {
                    owner.playYoutube(owner.chatFragment, (response.body()!!.lesson_plan[0].mentor_activities[0] as MentorActivity).youtube_id)
                }
            }catch (e:Exception){
            }
        }
    }

}
