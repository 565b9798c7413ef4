/*
 * Retrofit callback for the update_placeholder call that only reports failures. The error is
 * classified by type, sent to analytics with its stack trace, sent again as the type alone, and
 * logged. Responses, successful or not, are ignored.
 */
package com.octo.learnerapp.fragments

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

class UpdatePlaceholderCallback : Callback<ModelClass> {

    override fun onFailure(call: Call<ModelClass>, t: Throwable) {
        try {
            // ConnectException and SocketException both extend IOException, so they are matched
            // before it to keep their own names.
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
                    .trackApiErrorWithMixpanel("update_placeholder", errorType.toString(), stackTrace)
            } catch (e: Exception) {
            }

            LearnerAnalytics.instance
                .trackApiError("update_placeholder", errorType.toString())
            Log.d("network", "failure network")
            t.printStackTrace()
        } catch (e: Exception) {
        }
    }

    override fun onResponse(call: Call<ModelClass>, response: Response<ModelClass>) {}
}
