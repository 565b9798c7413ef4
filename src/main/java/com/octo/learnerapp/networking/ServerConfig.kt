/*
 * Delegates on every read, so it returns the same instance as ApiClient.
 */
package com.octo.learnerapp.networking

import retrofit2.Retrofit

/**
 * The same backend client as ApiClient, under the name that some screens use.
 */
object ServerConfig {
    val retrofit: Retrofit
        get() = ApiClient.retrofit
}
