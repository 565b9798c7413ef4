/*
 * Wraps a set's LearnWord list with mutable progress fields that default to position 0, 3 lives,
 * and the "guessLearn" and "check" modes.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class LearnWords(
    val set_id: String,
    val words: List<LearnWord>,
    var currentPosition: Int = 0,
    var currentLives: Int = 3,
    var currentMode: String = "guessLearn",
    var currentPlayMode: String = "check"
) : Serializable
