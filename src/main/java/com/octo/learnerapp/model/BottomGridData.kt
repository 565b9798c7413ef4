/*
 * Pairs a text label with an isClicked flag that can change after creation.
 */
package com.octo.learnerapp.model

data class BottomGridData(
    val text: String,
    var isClicked: Boolean
) : java.io.Serializable
