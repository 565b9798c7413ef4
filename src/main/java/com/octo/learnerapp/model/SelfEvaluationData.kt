/*
 * Combines self-evaluation questions with goal options and the goal's title and body text.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class SelfEvaluationData(
    val self_evaluation: List<SelfEvaluation>,
    val goal: List<AnsOption>,
    val goal_title: String,
    val goal_body: String
):Serializable
