/*
 * Persists the Firebase instance-ID token under the Paper key "token" when an instance-ID request
 * succeeds. getInstance returns a new listener on every call.
 */
package com.octo.learnerapp.login

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult
import io.paperdb.Paper

class TokenListener private constructor() : OnSuccessListener<InstanceIdResult> {

    companion object {
        fun getInstance(): TokenListener {
            return TokenListener()
        }
    }

    override fun onSuccess(instanceIdResult: InstanceIdResult?) {
        val newToken = instanceIdResult!!.token
        Paper.book().write("token", newToken)

    }
}
