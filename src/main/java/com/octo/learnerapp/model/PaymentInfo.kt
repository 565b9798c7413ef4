/*
 * Bundles a Payment list with pending_payment and total_payment; nothing here checks that they
 * agree.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class PaymentInfo (
    val pending_payment:String,
    val payments: List<Payment>,
    val total_payment:Int
):Serializable
