/*
 * Serializable record of a booking result (response, mentor name and image, date, time and
 * message), with every field reassignable.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class SlotBooking(
    var response: String,
    var mentor_name: String,
    var mentor_image: String,
    var date: String,
    var time: String,
    var response_msg: String
):Serializable
