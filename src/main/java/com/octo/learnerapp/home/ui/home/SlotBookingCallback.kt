/*
 * Handles the result of a slot-booking call. Failures are mapped to an error label and reported to
 * analytics with and without the stack trace. A non-successful response is reported as an
 * invalid-response event. Successful bodies are not used.
 */
package com.octo.learnerapp.home.ui.home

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

class SlotBookingCallback : Callback<SlotBooking> {
    override fun onFailure(call: Call<SlotBooking>, t: Throwable) {
        try {
            var errorMessage = ""
            // Order matters: ConnectException is a SocketException, and SocketException is an
            // IOException. They must come first to get their own labels. JsonSyntaxException,
            // TimeoutException and NetworkErrorException are not IOExceptions.
            when (t) {
                is ConnectException -> {
                    errorMessage = "ConnectException"
                }
                is SocketException -> {
                    errorMessage = "SocketException"
                }
                is JsonSyntaxException -> {
                    errorMessage = "JsonSyntaxException"
                }
                is IOException -> {
                    errorMessage = "IOException"
                }
                is TimeoutException -> {
                    errorMessage = "TimeoutException"
                }
                is NetworkErrorException -> {
                    errorMessage = "NetworkErrorException"
                }
                else -> {
                    // The stack trace is printed here and again after reporting.
                    t.printStackTrace()
                    // other errors are reported as "kotlin.Unit"
                    errorMessage = Unit.toString()
                }
            }
            // The full stack trace is rendered to a string. If this report fails, the failure is
            // ignored so the plain trackApiError below still runs.
            try {
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                t.printStackTrace(pw)
                val sStackTrace = sw.toString()
                LearnerAnalytics.instance.trackApiErrorWithMixpanel("appFeedback", errorMessage, sStackTrace)
            } catch (e: Exception) {

            }
            LearnerAnalytics.instance.trackApiError("appFeedback", errorMessage)
            Log.d("network", "failure network")
            t.printStackTrace()
        } catch (e: Exception) {

        }
    }

    /**
     * Only non-successful HTTP responses are tracked. The event name comes from
     * getInvalidResponse.
     */
    override fun onResponse(call: Call<SlotBooking>, response: Response<SlotBooking>) {
        if (!response.isSuccessful) {
            val library = LearnerAnalytics.instance
            library.trackEventWithMap(library.getInvalidResponse(), null)
        }
    }
}
