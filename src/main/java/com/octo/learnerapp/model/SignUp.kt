/*
 * Holds sign-up details; the verification code and status are ints, and every other field is a
 * string.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class SignUp(
    val name: String,
    val verification_code: Int,
    val phone_number: String,
    val date_created: String,
    val country_code: String,
    val verification_status: Int
):Serializable
