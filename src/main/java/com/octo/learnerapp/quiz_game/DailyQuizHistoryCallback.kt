/*
 * Retrofit callback for a SlotBooking request that only reports outcomes to analytics. A failure
 * is classified by exception type and sent under the name "updateQuizHistory", and an unsuccessful
 * response is logged as the invalidResponse event; a successful response does nothing.
 */
package com.octo.learnerapp.quiz_game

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

class DailyQuizHistoryCallback internal constructor() : Callback<SlotBooking> {
    override fun onFailure(call: Call<SlotBooking>, t: Throwable) {
        try {
            // ConnectException is a SocketException and both are IOExceptions, so the checks run
            // most specific first; any other throwable prints its trace and leaves reason as Unit,
            // reported as "kotlin.Unit".
            var reason = if (t is ConnectException) "ConnectException"
            else if (t is SocketException) "SocketException"
            else if (t is JsonSyntaxException) "JsonSyntaxException"
            else if (t is IOException) "IOException"
            else if (t is TimeoutException) "TimeoutException"
            else if (t is NetworkErrorException) "NetworkErrorException"
            else t.printStackTrace()

            // The nested try keeps a failure in the detailed report from skipping trackApiError
            // below.
            try {
                val sw = StringWriter()
                t.printStackTrace(PrintWriter(sw))
                val exceptionAsString = sw.toString()
                LearnerAnalytics.instance.trackApiErrorWithMixpanel("updateQuizHistory", reason.toString(), exceptionAsString)
            } catch (ignored: Exception){

            }
            LearnerAnalytics.instance.trackApiError("updateQuizHistory", reason.toString())

            Log.d("network", "failure network")
            t.printStackTrace()
        } catch (ignored: Exception) {}
    }

    override fun onResponse(call: Call<SlotBooking>, response: Response<SlotBooking>) {
        if(!response.isSuccessful){
            LearnerAnalytics.instance.trackEventWithMap(
                LearnerAnalytics.instance.invalidResponse,
                null
            )
        }
    }
}
