/*
 * Pairs a question and its display name with its list of answer options.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class SelfEvaluation(
    val question: String,
    val display_name: String,
    val ans_option: List<AnsOption>
):Serializable
