/*
 * Queues the join-course task on the fragment's handler and hands it this runnable to reach the
 * fragment.
 */
package com.octo.learnerapp.fragments

/** On trial: the sheet that offers the course (JoinCourseTask). */
class JoinCourseRunnable(@JvmField val chatFragment: ChatFragment) : Runnable {
    override fun run() {
        chatFragment.handler.post(JoinCourseTask(this))
    }
}
