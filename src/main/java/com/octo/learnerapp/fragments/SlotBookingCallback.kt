/*
 * Reports slot-booking results to analytics. An unsuccessful HTTP response logs an
 * invalid-response event. A failure is labelled by exception type and reported under
 * "updateWordsetHistory", once with its stack trace and once without.
 */
package com.octo.learnerapp.fragments

import android.accounts.NetworkErrorException
import android.util.Log
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.model.SlotBooking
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

class SlotBookingCallback() : Callback<SlotBooking> {
    override fun onResponse(call: Call<SlotBooking>, response: Response<SlotBooking>) {
        // isSuccessful means status 200 to 299; the body of a successful response is not read.
        if (!response.isSuccessful)
            LearnerAnalytics.instance.trackEventWithMap(LearnerAnalytics.instance.invalidResponse, null)
    }

    override fun onFailure(call: Call<SlotBooking>, t: Throwable) {
        try {
            var type = ""
            // ConnectException is a SocketException, which is an IOException, so these branches
            // must stay ahead of IOException to keep their own labels.
            when (t) {
                is ConnectException -> type = "ConnectException"
                is SocketException -> type = "SocketException"
                is JsonSyntaxException -> type = "JsonSyntaxException"
                is IOException -> type = "IOException"
                is TimeoutException -> type = "TimeoutException"
                is NetworkErrorException -> type = "NetworkErrorException"
                else -> {
                    t.printStackTrace()
                    // Other throwables get the label "kotlin.Unit", the string form of Unit.
                    type = Unit.toString()
                }
            }
            // A failure here is swallowed, so the plain report below still runs.
            try {
                val sw = StringWriter()
                t.printStackTrace(PrintWriter(sw))
                LearnerAnalytics.instance.trackApiError("updateWordsetHistory", type, sw.toString())
            } catch (e: Exception) {

            }

            LearnerAnalytics.instance.trackApiError("updateWordsetHistory", type)
            Log.d("network","failure network")
            t.printStackTrace()
        } catch (e: Exception) {

        }
    }
}
