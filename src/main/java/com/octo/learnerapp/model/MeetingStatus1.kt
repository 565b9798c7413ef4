/*
 * Carries one read-only started flag as a serializable value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class MeetingStatus1(val started: Boolean) : Serializable
