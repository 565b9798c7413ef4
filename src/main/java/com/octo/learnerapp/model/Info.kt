/*
 * Immutable Serializable record of three non-null strings: value, qualifier and starter_qn.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Info(
    val value: String,
    val qualifier: String,
    val starter_qn: String
) : Serializable
