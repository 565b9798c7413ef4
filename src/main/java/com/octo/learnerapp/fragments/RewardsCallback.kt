/*
 * Retrofit callback for a RewardsModel request that only reports problems. On failure it
 * classifies the error, sends the type with the full stack trace to analytics under
 * slotBookingRequest, sends the type alone again, and logs it. A non-successful response records
 * the invalid-response event; successful bodies are never read.
 */
package com.octo.learnerapp.fragments

import android.accounts.NetworkErrorException
import android.util.Log
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.model.RewardsModel
import com.octo.learnerapp.utility.LearnerAnalytics
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RewardsCallback : Callback<RewardsModel> {

    override fun onFailure(call: Call<RewardsModel>, t: Throwable) {
        try {
            // Order matters: ConnectException is a SocketException, which is an IOException. The
            // two narrower checks must come first or both would be reported as IOException.
            val errorType = when (t) {
                is ConnectException -> "ConnectException"
                is SocketException -> "SocketException"
                is JsonSyntaxException -> "JsonSyntaxException"
                is IOException -> "IOException"
                is TimeoutException -> "TimeoutException"
                is NetworkErrorException -> "NetworkErrorException"
                else -> t.printStackTrace()
            }

            // Nested try so a failure while building or sending the stack trace still lets the
            // plain error report below run.
            try {
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                t.printStackTrace(pw)
                val stackTrace = sw.toString()
                LearnerAnalytics.instance
                    .trackApiErrorWithMixpanel("slotBookingRequest", errorType.toString(), stackTrace)
            } catch (e: Exception) {
            }

            LearnerAnalytics.instance
                .trackApiError("slotBookingRequest", errorType.toString())
            Log.d("network", "failure network")
            t.printStackTrace()
        } catch (e: Exception) {
        }
    }

    override fun onResponse(call: Call<RewardsModel>, response: Response<RewardsModel>) {
        if (!response.isSuccessful) {
            val analytics = LearnerAnalytics.instance
            analytics.trackEventWithMap(analytics.invalidResponse, null)
        }
    }
}
