/*
 * Mutable payment order record pairing an app order id with a Razorpay order id.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class RazorPayData(
    var user_id:String,
    var order_amount: Int,
    var octo_order_id: String,
    var notes: Notes,
    var razorpay_order_id: String,
    var order_status: String
):Serializable
