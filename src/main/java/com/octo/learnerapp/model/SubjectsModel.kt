/*
 * Serializable record of one subject entry; only isChecked can change after construction.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class SubjectsModel(
    val qualifier: String,
    val subject: String,
    val subjectH: String,
    val starter_qn: String,
    var isChecked: Boolean
) : Serializable
