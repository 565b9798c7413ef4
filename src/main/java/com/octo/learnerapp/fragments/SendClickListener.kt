/*
 * Sends a click to the holder's submit, with the three Ref values and this row's index.
 */
package com.octo.learnerapp.fragments

import android.view.View
import kotlin.jvm.internal.Ref

class SendClickListener(
    val parent: ChatFragment.ChatAdapter.PlaceholderHolder,
    val sun: Ref.BooleanRef,
    val stringRef: Ref.ObjectRef<String>,
    val correctAnswer: Ref.ObjectRef<String>,
    val index: Int
) : View.OnClickListener {
    override fun onClick(reping: View?) {
        // Reads each Ref's element at click time, so changes made after setup are sent.
        parent.submit(sun.element, stringRef.element, correctAnswer.element, index)
    }
}
