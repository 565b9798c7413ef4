/*
 * Stops the chat fragment's recording, then checks RECORD_AUDIO through the package manager and,
 * if it is not granted, refreshes the UI after 500 ms.
 */
package com.octo.learnerapp.fragments

import android.Manifest
import android.content.pm.PackageManager

class PermissionCheckRunnable(@JvmField val task: AddQuestionRunnable) : Runnable {
    override fun run() {
        // This call is outside the try, so an exception from stopRecording propagates out of the
        // posted runnable.
        task.task.owner.chatFragment.stopRecording()
        try {
            val permissionCheck: Int = task.task.owner.chatFragment.requireContext().packageManager.checkPermission(Manifest.permission.RECORD_AUDIO, task.task.owner.chatFragment.requireContext().packageName)
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                task.task.owner.chatFragment.handler.postDelayed({ task.task.owner.chatFragment.refreshUI() }, 500)
            }
        }catch (e:Exception){
        }
    }
}
