/*
 * Calls the sign-up endpoints through Retrofit against a StubServer: once asynchronously through
 * ApiClient and once synchronously through ServerConfig. The asynchronous call delivers its
 * callback on the main looper. The test therefore sleeps and drains that looper in turns until the
 * body arrives.
 */
package com.octo.learnerapp.networking

import android.os.Looper
import com.octo.learnerapp.model.SignUp
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import server.StubServer

/** The app's backend client against the stand-in server, started in this JVM on a free port. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Builds a JSON request body from the pairs, with a UTF-8 JSON media type.
     */
    private fun json(vararg fields: Pair<String, Any>) =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(mapOf(*fields)).toString())

    @Test
    fun signUpBringsTheServersCodeIntoTheApp() {
        var signUp: SignUp? = null
        ApiClient.retrofit.create(SignupApiConfig::class.java)
            .signUp(json("phone_number" to "9876543210", "verification_status" to 0, "name" to ""))
            .enqueue(object : Callback<SignUp> {
                override fun onResponse(call: Call<SignUp>, response: Response<SignUp>) {
                    signUp = response.body()
                }

                // A transport failure is rethrown while the looper is drained, so it fails the
                // test instead of leaving signUp null.
                override fun onFailure(call: Call<SignUp>, t: Throwable) = throw t
            })
        // Allows at most 500 turns of 10 ms, about five seconds, before the `!!` below fails the
        // test.
        for (i in 0 until 500) {
            if (signUp != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("9876543210", signUp!!.phone_number)
        // The code the server issued is four digits.
        assertTrue(signUp!!.verification_code in 1000..9999)
    }

    @Test
    fun refusesTheLoginStateOfAnUnknownUser() {
        val api = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        // Before the user exists, the state lookup gets a 404.
        assertEquals(404, api.userLoginState("root2", "9000000001").execute().code())
        // Posting the login state creates the user, after which the lookup answers with user_state
        // false.
        api.userLoginState(json("user_id" to "9000000001", "user_name" to "Asha", "phone_number" to "9000000001")).execute()
        assertEquals(false, api.userLoginState("root2", "9000000001").execute().body()!!.user_state)
    }
}
