/*
 * Makes one OkHttp client and one Retrofit instance when the object is first used, and getRetrofit
 * and getClient both return that instance. Retrofit reads baseUrl only at that moment, while the
 * interceptor reads it on every request. If baseUrl changes later, requests go to the new scheme,
 * host and port but keep the paths built from the first value.
 */
package com.octo.learnerapp.networking

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The one Retrofit client of the backend, for SignupApiConfig. Its paths resolve against baseUrl,
 * and every request, an absolute URL to another host included, goes to the scheme, host and port
 * that baseUrl holds at the time of the call. The scalars converter comes first, so Call<String>
 * gets the plain text and every other type is read by Gson.
 */
object ApiClient {
    /** The backend's address: the system property learner.server, else a server on this machine. */
    var baseUrl: String = System.getProperty("learner.server", "http://127.0.0.1:8089/")

    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val base = HttpUrl.get(baseUrl)
            // Only the scheme, host and port are replaced; the path, query, method and headers
            // stay as the request built them.
            val url = chain.request().url().newBuilder()
                .scheme(base.scheme()).host(base.host()).port(base.port()).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
        .build()

    @JvmField
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun getRetrofit(): Retrofit = retrofit

    fun getClient(): Retrofit = retrofit
}
