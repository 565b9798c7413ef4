/*
 * Reports failures of the current-bubble update request. onFailure maps the throwable to a type
 * label, sends that label with the stack trace through one analytics call and the label alone
 * through another, and then logs. The outer try with an empty catch keeps any reporting error from
 * escaping onFailure.
 */
package com.octo.learnerapp.service

import android.accounts.NetworkErrorException
import android.util.Log
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.model.ModelClass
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

class SendRequestCallback: Callback<ModelClass>{
    override fun onFailure(call: Call<ModelClass>, t: Throwable) {
        try {
            // The subclass types come before IOException. For example, a SocketException is
            // labelled "SocketException", not the broader "IOException".
            val errorMessage = when (t) {
                is ConnectException -> "ConnectException"
                is SocketException -> "SocketException"
                is JsonSyntaxException -> "JsonSyntaxException"
                is IOException -> "IOException"
                is TimeoutException -> "TimeoutException"
                is NetworkErrorException -> "NetworkErrorException"
                else -> {
                    t.printStackTrace()
                    // Any other throwable is labelled with Unit's string form.
                    Unit.toString()
                }
            }
            // Isolated so that an exception while formatting or sending the trace does not stop
            // trackApiError.
            try {
                val sw = StringWriter()
                t.printStackTrace(PrintWriter(sw))
                val stackTraceString = sw.toString()
                LearnerAnalytics.trackApiErrorWithMixpanel("update_current_status_bubble", errorMessage, stackTraceString)
            } catch (e: Exception) { }
            LearnerAnalytics.trackApiError("update_current_status_bubble", errorMessage)
            Log.d("network", "failure network")
            t.printStackTrace()
        } catch (e: Exception) {
        }
    }


    /**
     * Responses of every status are ignored.
     */
    override fun onResponse(call: Call<ModelClass>, response: Response<ModelClass>) {}
}
