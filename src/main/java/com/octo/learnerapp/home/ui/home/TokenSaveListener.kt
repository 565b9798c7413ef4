/*
 * On a successful instance-ID fetch, writes the token under the key "token" in Paper's default
 * book, overwriting any previous value. A null result throws.
 */
package com.octo.learnerapp.home.ui.home

import com.google.firebase.iid.InstanceIdResult
import com.google.android.gms.tasks.OnSuccessListener
import io.paperdb.Paper

object TokenSaveListener : OnSuccessListener<InstanceIdResult> {
    override fun onSuccess(instanceIdResult :InstanceIdResult?) {
        Paper.book().write("token", instanceIdResult!!.token)
    }

}
