/*
 * Holds exactly four Sequence values as one read-only Serializable record.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class MentorTrialRC(
    val sequence_1: Sequence,
    val sequence_2: Sequence,
    val sequence_3: Sequence,
    val sequence_4: Sequence
):Serializable
