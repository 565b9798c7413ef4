/*
 * Stores the token from a successful Firebase instance-ID lookup under the Paper key "token",
 * replacing any earlier stored value.
 */
package com.octo.learnerapp.loading_screens

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult
import io.paperdb.Paper

internal object FcmTokenListener : OnSuccessListener<InstanceIdResult> {
    override fun onSuccess(instanceIdResult: InstanceIdResult) {
        val newToken = instanceIdResult.token
        Paper.book().write("token", newToken)
    }

}
