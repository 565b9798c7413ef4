/*
 * Scores how closely a speech-recognized sentence matches one or more expected sentences, on a 0
 * to 10 scale. The public entry points call scoreAgainst, which cleans both texts, lines up the
 * spelling of favorite/favourite, and returns a perfect result when the texts are equal. Otherwise
 * scoreRecognition walks the expected words in order and searches for each one in the part of the
 * recognized text not yet consumed, keeping its progress in one mutable ScoreState. The final
 * score is the mean of a per-word score and a contiguous-chunk score.
 */
package com.octo.learnerapp.utility

import java.io.Serializable
import java.util.Locale

object ScoringUtility {

    /**
     * Result of findSequence: the text after the first match and the text before it; check is
     * false when the phrase is absent.
     */
    data class CheckSequence(
        val check: Boolean, val forwardSequence: String, val backwardSequence: String
    ) : Serializable

    data class Mistake(val type: String, val word: String) : Serializable

    /**
     * check reports success; text is the phrase left after any leading "'s" or "s" has been
     * consumed; mistake is set whenever a checker returns false.
     */
    data class CheckMistake(
        val check: Boolean, val mistake: Mistake?, val text: String
    ) : Serializable

    /**
     * correctChunks holds the recognized chunks; recognizedWords keep the leading space added by
     * splitPossessives, except in the identical-text result.
     */
    data class ScoringResult(
        val allWordsRecognized: Boolean,
        val mistakes: List<Mistake>,
        val correctChunks: List<List<String>>,
        val chunksInOrder: Boolean,
        val recognizedWords: List<String>,
        val score1: Int,
        val score2: Int,
        val finalScore: Double
    ) : Serializable

    data class ScoreWithClosestMatch(
        var score: Double, var closestMatch: String
    ) : Serializable


    /**
     * Shared by scoreRecognition and handleUnmatchedWord: forwardSearchPhrase is the recognized
     * text still to search, backwardSearchPhrase collects the text already skipped over, and
     * currentChunk is the run of words found since the last unmatched word.
     */
    data class ScoreState(
        var currentChunk: MutableList<String>,
        var recognizedChunks: MutableList<MutableList<String>>,
        var searchItem: String,
        var mistakes: MutableList<Mistake>,
        var chunksInOrder: Boolean,
        var recognizedWords: MutableList<String>,
        var forwardSearchPhrase: String,
        var backwardSearchPhrase: String
    ) : Serializable

    /**
     * Words ending in s that splitPossessives keeps whole instead of splitting off the s.
     */
    private val exceptionWords: List<String> =
        listOf("is", "this", "miss", "his", "as", "us", "bus", "kiss")

    private fun calculateWordScore(text: String, words: MutableList<String>): Int {
        // Share of recognized words scaled to 0 to 10 and rounded half to even, e.g. 4 of 5 words:
        // 100/5*4/10 = 8.
        return Math.rint(100.0 / text.split(" ").size * words.size / 10).toInt()
    }

    /**
     * Rewards long runs: a chunk of n words adds n*n*scorePerWord, and each unrecognized word
     * still adds one scorePerWord. E.g. 4 words, chunks [2],[1]: 100+25+25 = 150, /4/10 = 3.75,
     * rounded to 4; one chunk of all 4 gives 10.
     */
    private fun calculateChunkScore(text: String, chunks: MutableList<MutableList<String>>): Int {
        val textLength = text.split(" ").size
        var recognizedWordCount = 0
        var chunkScoreSum = 0.0
        val scorePerWord = 100.0 / textLength
        val chunkScores = mutableListOf<Double>()

        // Index i holds the value of one word in a chunk of size i, so chunk sizes up to the full
        // word count can be looked up.
        for (i in 0..textLength) {
            chunkScores.add(i * scorePerWord)
        }

        for (chunk in chunks) {
            recognizedWordCount += chunk.size
            chunkScoreSum = chunkScoreSum + chunkScores[chunk.size] * chunk.size
        }

        chunkScoreSum = chunkScoreSum + chunkScores[1] * (textLength - recognizedWordCount)
        return Math.rint(chunkScoreSum / textLength / 10).toInt()
    }

    /**
     * Called after a word that the expected text does not follow with a suffix; a leading "s"
     * counts as an extra s and is consumed so the next search starts after it.
     */
    private fun checkExtraTrailingS(phrase: String, word: String): CheckMistake {
        if (phrase.startsWith("s")) {
            return CheckMistake(true, Mistake("extra_trailing_s_added_to_word", word), phrase.substring(1))
        }
        return CheckMistake(false, null, phrase)
    }

    // check Apostrophe
    private fun checkApostrophe(phrase: String, word: String): CheckMistake {
        // The exact "'s" is accepted; a bare "s" is consumed but reported; otherwise nothing is
        // consumed.
        return if (phrase.startsWith("'s")) {
            CheckMistake(true, null, phrase.substring(2))
        } else if (phrase.startsWith("s")) {
            CheckMistake(false, Mistake("apostrophe_recognized_as_s", word), phrase.substring(1))
        } else {
            CheckMistake(false, Mistake("apostrophe_not_recognized", word), phrase)
        }
    }

    // check if phrase starts with 's'
    private fun checkTrailingS(phrase: String, word: String): CheckMistake {
        return if (phrase.startsWith("s")) {
            CheckMistake(true, null, phrase.substring(1))
        } else {
            CheckMistake(false, Mistake("trailing_s_not_recognized", word), phrase)
        }
    }

    // Normalizes the text by converting to lowercase and removing certain characters.
    private fun normalizeText(text: String): String {
        // Each pair of spaces is replaced once, so the double space a hyphen next to a space
        // produces becomes one space.
        return text.lowercase(Locale.getDefault()).replace(",", "").replace(">", "")
            .replace("<", "").replace(".", "")
            .replace("-", " ").replace(
                "  ", " "
            ).trim()
    }

    /**
     * A missing phrase makes indexOf return -1, so substring(0, -1) throws and the catch reports
     * no match with the text unchanged; the forward substring is taken before that throw and can
     * succeed first.
     */
    private fun findSequence(text: String, phrase: String): CheckSequence {
        try {
            val startIndex = text.indexOf(phrase)
            val endIndex = startIndex + phrase.length

            val forwardSequence = text.substring(endIndex)
            val backwardSequence = text.substring(0, startIndex)

            return CheckSequence(true, forwardSequence, backwardSequence)
        } catch (e: Exception) {
            return CheckSequence(false, text, "")
        }
    }

    /**
     * Deletes every <...> tag, then drops each space-separated token containing "_OCTO" and
     * rejoins the rest with single spaces; this must run before normalizeText, which strips the
     * angle brackets.
     */
    private fun removeTags(text: String): String {
        var result = text
        val tags = "<([^>]*)>".toRegex().findAll(text).toList()
        for (i in tags.indices) {
            result = result.replace(tags[i].value, "")
        }

        val splitText = result.split(" ").toMutableList()
        result = ""

        for (i in splitText.indices) {
            if (!splitText[i].contains("_OCTO")) {
                result += splitText[i] + " "
            }
        }

        // Removes the trailing space added after the last kept token; an all-dropped input stays
        // empty.
        result = result.dropLast(1)
        return result
    }

    private fun scoreRecognition(asrText: String, correctText: String): ScoringResult {
        val correctTextLength = correctText.split(" ").size

        // The leading space lets a search item such as " cat" match at the start of the first
        // recognized word as well.
        val scoreState = ScoreState(
            currentChunk = mutableListOf(),
            recognizedChunks = mutableListOf(),
            searchItem = "",
            mistakes = mutableListOf(),
            chunksInOrder = true,
            recognizedWords = mutableListOf(),
            forwardSearchPhrase = " $asrText",
            backwardSearchPhrase = ""
        )

        // Each word becomes a space-prefixed token, and possessive or plural endings become
        // separate "'s" or "s" tokens that always follow a base token, so index - 1 below is never
        // negative.
        val correctWords = splitPossessives(correctText.split(" "))
        correctWords.forEachIndexed { index, element ->
            scoreState.searchItem = element
            // for TRAILING 's (eg: teacher's )
                if (listOf("'s", "s").contains(scoreState.searchItem)) {
                    // check for 's and s cases against the previous word
                    val checkMistake: CheckMistake
                        // The suffix must sit right at the start of the remaining text, i.e.
                        // directly after where the previous word matched.
                        if (scoreState.searchItem == "'s") {
                             checkMistake = checkApostrophe(
                                scoreState.forwardSearchPhrase,
                                correctWords[index - 1]
                            )
                        } else {
                             checkMistake = checkTrailingS(
                                scoreState.forwardSearchPhrase,
                                correctWords[index - 1]
                            )
                        }

                    // Suffix tokens are never added to recognizedWords, which keeps its size
                    // comparable with the unsplit word count.
                    if (!checkMistake.check) {
                        // add missing 's' mistake and check if found 's' in a wrong position
                        scoreState.mistakes.add(
                            checkMistake.mistake!!
                        )
                    }

                    // update the new translation phrase
                    scoreState.forwardSearchPhrase = checkMistake.text
                } else {
                    // modify search parameters if words aren't adjacent
                    var checkSequence: CheckSequence =
                        findSequence(scoreState.forwardSearchPhrase, scoreState.searchItem)
                    // Items always start with a space, so only words of two or more letters are
                    // retried without it, which allows a match inside a recognized word.
                    if (!checkSequence.check) {
                        // retry with the search item trimmed
                        if (scoreState.searchItem.length >= 3) {
                            checkSequence = findSequence(
                                scoreState.forwardSearchPhrase,
                                scoreState.searchItem.trim()
                            )
                            if (checkSequence.check) {
                                scoreState.forwardSearchPhrase = checkSequence.forwardSequence
                                scoreState.backwardSearchPhrase =
                                    scoreState.backwardSearchPhrase + checkSequence.backwardSequence
                                scoreState.currentChunk.add(scoreState.searchItem)
                                scoreState.recognizedWords.add(scoreState.searchItem)
                            } else {
                                handleUnmatchedWord(scoreState)
                            }
                        } else {
                            handleUnmatchedWord(scoreState)
                        }
                    } else {
                        // remove the found component from the search phrase
                        scoreState.forwardSearchPhrase = checkSequence.forwardSequence
                        scoreState.backwardSearchPhrase =
                            scoreState.backwardSearchPhrase + checkSequence.backwardSequence
                        scoreState.currentChunk.add(scoreState.searchItem)
                        scoreState.recognizedWords.add(
                            scoreState.searchItem
                        )
                    }
                    // Only runs when the word was found forward; words found by
                    // handleUnmatchedWord skip the extra-s check.
                    if (checkSequence.check) {
                        // check if extra 's' exists after if there were no trailing 's' before
                        if (!try {
                                // For the last word, index + 1 is out of range, the catch yields
                                // false, and the extra-s check still runs; e.g. expected "cat",
                                // heard "cats" records extra_trailing_s_added_to_word.
                                listOf(
                                    "'s", "s"
                                ).contains(correctWords[index + 1])
                            } catch (error: Exception) {
                                false
                            }) {
                            // verify if 's' was added
                            val checkMistake = checkExtraTrailingS(
                                scoreState.forwardSearchPhrase,
                                element
                            )
                            if (checkMistake.check) {
                                // add new found mistake
                                scoreState.mistakes.add(
                                    checkMistake.mistake!!
                                )
                            }
                            scoreState.forwardSearchPhrase = checkMistake.text
                        }
                    }
                }
        }



        // Closes the last open chunk so calculateChunkScore counts it.
        if (scoreState.currentChunk.size > 0) {
            scoreState.recognizedChunks.add(scoreState.currentChunk)
        }

        // Compares against the unsplit word count, which matches since suffix tokens are never
        // counted.
        val allWordsRecognized = scoreState.recognizedWords.size == correctTextLength

        val score1 = calculateWordScore(correctText, scoreState.recognizedWords)
        val score2 = calculateChunkScore(correctText, scoreState.recognizedChunks)

        // finalScore is the mean of the two 0 to 10 scores, e.g. 8 and 4 give 6.0.
        return ScoringResult(
            allWordsRecognized,
            scoreState.mistakes,
            scoreState.recognizedChunks,
            scoreState.chunksInOrder,
            scoreState.recognizedWords,
            score1,
            score2,
            (score1 + score2).toDouble() * 0.5
        )
    }

    private fun isIdentical(asrText: String, correctText: String): Boolean {
        return asrText == correctText
    }

    // handles when words are not found for score recognition
    private fun handleUnmatchedWord(scoreState: ScoreState): ScoreState {
        // An unmatched word always ends the current chunk, even if the word is then found earlier
        // in the text.
        if (scoreState.currentChunk.size > 0) {
            scoreState.recognizedChunks.add(scoreState.currentChunk)
            scoreState.currentChunk = mutableListOf()
        }

        // Looks for the word in text skipped earlier; the part after that match is put back in
        // front of the forward phrase so it can still be searched.
        val checkSequence = findSequence(scoreState.backwardSearchPhrase, scoreState.searchItem)
        if (checkSequence.check) {
            scoreState.mistakes.add(Mistake("word_not_in_order", scoreState.searchItem))
            scoreState.chunksInOrder = false
            scoreState.currentChunk.add(scoreState.searchItem)
            scoreState.recognizedWords.add(scoreState.searchItem)
            scoreState.forwardSearchPhrase =
                checkSequence.forwardSequence + scoreState.forwardSearchPhrase
            scoreState.backwardSearchPhrase = checkSequence.backwardSequence
        } else {
            // The word stays out of recognizedWords and, because the chunk was just closed, out of
            // every chunk.
            scoreState.mistakes.add(Mistake("word_not_recognized", scoreState.searchItem))
        }

        return scoreState
    }

    // favorite/favourite spelling handling
    private fun applyFavoriteSpelling(correctText: String, asrText: String): String {
        // modify asrText based on correctText
        var result = asrText
        // Rewrites the recognized text to the spelling the expected text uses; if the expected
        // text has both spellings, the second replace wins and favourite is used.
        if (correctText.indexOf("favorite") != -1) {
            result = result.replace("favourite", "favorite")
        }
        if (correctText.indexOf("favourite") != -1) {
            result = result.replace("favorite", "favourite")
        }
        return result
    }

    // handle splitting words ending with 's or s (teacher's => teacher 's)
    private fun splitPossessives(correctWords: List<String>): MutableList<String> {
        val newCorrectWord = mutableListOf<String>()
        for (correctWord in correctWords) {
            // Accepts backtick, straight and curly apostrophes, and removes every occurrence of
            // the suffix in the word, not only the final one.
            if (correctWord.endsWith("`s") || correctWord.endsWith("'s") || correctWord.endsWith("’s")) {
                newCorrectWord.add(
                    " " + correctWord.replace("`s", "").replace("'s", "")
                        .replace("’s", "")
                )
                newCorrectWord.add("'s")
            } else if (correctWord.endsWith("s") && !exceptionWords.contains(correctWord)) {
                // trimEnd removes all trailing s letters, so "books" becomes " book" plus "s".
                newCorrectWord.add(" " + correctWord.trimEnd('s'))
                newCorrectWord.add("s")
            } else {
                newCorrectWord.add(" $correctWord")
            }
        }
        return newCorrectWord
    }

    /**
     * Returns 0.0 for an empty list, otherwise the highest finalScore.
     */
    fun getBestScore(asrText: String, correctTexts: List<String>): Double {
        var bestScore = 0.0
        for (translation in correctTexts) {
            val scoringResult = scoreAgainst(asrText, translation)
            if (scoringResult.finalScore > bestScore) {
                bestScore = scoringResult.finalScore
            }
        }
        return bestScore
    }

    /**
     * The strict comparison keeps the first of equally scored texts; an empty list returns score
     * -1.0 with an empty match.
     */
    fun findClosestMatch(asrText: String, correctTexts: List<String>): ScoreWithClosestMatch {
        val scoreWithClosestMatch = ScoreWithClosestMatch(-1.0, "")

        for (translation in correctTexts) {
            val scoringResult = scoreAgainst(asrText, translation)

            if (scoringResult.finalScore > scoreWithClosestMatch.score) {
                scoreWithClosestMatch.score = scoringResult.finalScore
                scoreWithClosestMatch.closestMatch = translation
            }
        }

        return scoreWithClosestMatch
    }

    fun scoreAgainst(asrText: String, correctText: String): ScoringResult {
        val asrTextNormal = normalizeText(asrText)
        // Tags are removed from the expected text only, and before normalizing.
        val correctTextNormal = normalizeText(removeTags(correctText))

        val normalizedAsrText = applyFavoriteSpelling(correctTextNormal, asrTextNormal)

        // Equal texts skip the word walk and get the full result: one chunk of all words and every
        // score at its maximum.
        return if (isIdentical(normalizedAsrText, correctTextNormal)) {
            ScoringResult(
                true,
                emptyList(),
                listOf(correctTextNormal.split(" ")),
                true,
                correctTextNormal.split(" "),
                10,
                10,
                10.0
            )
        } else {
            scoreRecognition(normalizedAsrText, correctTextNormal)
        }
    }
}
