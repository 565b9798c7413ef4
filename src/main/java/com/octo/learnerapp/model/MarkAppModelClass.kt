/*
 * Serializable data class with four read-only Int fields, compared by value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class MarkAppModelClass (
    val app_class_index : Int,
    val next_stage: Int,
    val next_stage_index: Int,
    val mentor_class_number: Int
) : Serializable
