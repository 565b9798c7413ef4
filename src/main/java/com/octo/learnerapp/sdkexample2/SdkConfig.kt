package com.octo.learnerapp.sdkexample2

object SdkConfig {
    val domain = "zoom.us"

    val apiKey = "YOUR_API_KEY"


    val token = "YOUR_TOKEN"


    /**
     * accountId, greeting and note are var, so callers can reassign them at runtime.
     */
    var accountId = "YOUR_ACCOUNT_ID"

    var greeting = "Hello"
    var note = ""

    // The learner's meeting, set before joining it.
    var meetingId = ""
    var userName = ""
    var teacherClassNumber = 0
    var userId = ""

    // The value is accepted but not stored.
    fun setMeetingType(type: Int) {}
}
