/*
 * Describes one payment option, with every price, discount and day count kept as text; only
 * isChecked can change after construction.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class PaymentPageInfo(
    val days: String,
    val init_days: String,
    val discount: String,
    val unit_text: String,
    val unit_value: String,
    val next_cta: String,
    val strike_price: String,
    val price: String,
    val tag: String,
    var isChecked: Boolean
) : Serializable
