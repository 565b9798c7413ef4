/*
 * Serializable wrapper of three nested values, each of which must also be Serializable for
 * serialization to succeed.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class QuestionData(
    val next_question: NextQuestion,
    val star_context: StarContext,
    val bottom_sheet_context: BottomSheetContext
):Serializable
