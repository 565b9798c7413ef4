/*
 * Holds helpers that the home tests call directly: a Paper store wiped for each test, a learner
 * registered and initialised through the app's own Retrofit API, a faked active network, a
 * RecyclerView row built outside layout, and a filter over logged analytics. learner uses
 * ApiClient, so callers must point ApiClient.baseUrl at the running server first.
 */
package com.octo.learnerapp.home

import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.User
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import io.paperdb.Paper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo

/** What the home's tests share: a clean Paper, a learner known to the stand-in server, waiting. */
object HomeTesting {
    /**
     * Turns key-value pairs into a JSON body. Values pass through JSONObject, so numbers and
     * booleans stay unquoted.
     */
    fun json(vararg fields: Pair<String, Any>): RequestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(mapOf(*fields)).toString())

    /** A learner that the server has registered and initialised with one of its accesses; Paper holds its state. */
    fun freshPaper() {
        Paper.init(RuntimeEnvironment.getApplication())
        // destroy wipes the default book, so keys written by an earlier test cannot leak into this
        // one.
        Paper.book().destroy()
    }

    /**
     * Logs the id in, then initialises it as a trial when access is is_trial and with free access
     * for any other value. Both calls block through execute, so the server knows the user before
     * this returns, but their replies are not checked. The Paper state is built from
     * InitState.state rather than from the replies, with lesson plan v5 and the trial flag taken
     * from trial.
     */
    fun learner(id: String, access: String = "free_access", trial: Boolean = false): State {
        freshPaper()
        val api = ApiClient.retrofit.create(SignupApiConfig::class.java)
        api.userLoginState(json("user_id" to id, "user_name" to "Asha", "user_sex" to "Female", "phone_number" to id)).execute()
        val fields = json("user_id" to id, "user_name" to "Asha", "user_sex" to "Female", "access_days" to "2")
        when (access) {
            "is_trial" -> api.initUserWithhV5("root2", id, "156", "2").execute()
            else -> api.initializationFromAppForFreeAccess(fields).execute()
        }
        val state = InitState.state.copy(user = User(id, "Asha", "", "", "Female", "student", "15", "", "", "Pune"),
            isInitialized = true, isTrial = trial, lessonPlan = "v5")
        Paper.book().write("user_state", state)
        return state
    }

    /** The device's active network, of a type (and a mobile network's subtype). */
    fun network(type: Int, subtype: Int) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The shadow ConnectivityManager reports this connected NetworkInfo as the active network,
        // so the app's network checks see the given type and subtype.
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED))
    }

    /** The row at a position as the adapter builds and binds it. */
    fun holderAt(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        val adapter = list.adapter!!
        // Runs the adapter's own create and bind code, but the holder is never added to the list,
        // so only listeners set while binding react to clicks on it.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder
    }

    /**
     * Keeps log messages under the LearnerAnalytics tag that contain the event between a
     * colon-space and a space, so a longer event name that begins with the same words does not
     * match.
     */
    fun analytics(event: String): List<String> =
        ShadowLog.getLogsForTag("LearnerAnalytics").map { it.msg }.filter { it.contains(": $event ") }
}
