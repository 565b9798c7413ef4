/*
 * Holds page text and Carousel items, plus four separate PaymentPageInfo lists reached by fixed
 * field names rather than a keyed lookup.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class PaymentInformation(
    val name: String,
    val description: String,
    val email: String,
    val carousels: List<Carousel>,
    val doing_job: List<PaymentPageInfo>,
    val housewife: List<PaymentPageInfo>,
    val preparing: List<PaymentPageInfo>,
    val student: List<PaymentPageInfo>
) : Serializable
