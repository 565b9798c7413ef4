/*
 * Saves the Firebase instance ID token under the "token" key of Paper's default book once it
 * arrives.
 */
package com.octo.learnerapp.practice

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult
import io.paperdb.Paper

internal object TokenListener : OnSuccessListener<InstanceIdResult> {
    override fun onSuccess(result: InstanceIdResult) {
        Paper.book().write("token", result.token)
    }
}
