/*
 * Holds one answer choice as a key string plus a checked flag that can change after creation.
 */
package com.octo.learnerapp.model

data class AnsOption(
    val key: String,
    var isChecked: Boolean
):java.io.Serializable
