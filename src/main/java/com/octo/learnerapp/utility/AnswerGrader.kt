/*
 * Grades an answer string against accepted answer variants and the question text, returning a
 * single label string. classifyAnswer drives the work: after the blank and short-answer checks it
 * tries variant matching, then tests whether the answer repeats the question, and finally maps a
 * numeric score from ScoringUtility to a label. Variant matching runs through matchesVariants,
 * extractWordGroups, anyGroupMatches, containsGroupInOrder and indexOfPhrase. The question test
 * uses isNearQuestion over a word-level longest common run. The object holds no state, and every
 * comparison works on lowercased words split on single spaces.
 */
package com.octo.learnerapp.utility

object AnswerGrader {

    /**
     * True when at least one non-blank variant has all of its word groups in order in the
     * lowercased answer; blank variants are skipped, so a list holding only blank variants never
     * matches.
     */
    private fun matchesVariants(variants: List<String>, asr: String): Boolean {
        val asrL = asr.toLowerCase()
        val regexes = ArrayList<List<String>>()

        for (i in variants.indices) {
            if (variants[i].trim() != "") {
                regexes.add(extractWordGroups(variants[i].trim()))
            }
        }

        return anyGroupMatches(regexes, asrL)
    }

    private fun extractWordGroups(sentence: String): List<String> {
        val wg = ArrayList<String>()
        var o = "" + sentence.replace(".", " ").replace(",", " ") + ""
        val s = Regex("<([^>]*)>").findAll(o).toList()
        for (i in s.indices) {
            // Each pass cuts from the first remaining '<' past the length of the i-th match, which
            // relies on the matches being consumed left to right.
            val r = o.indexOf("<", 0, false)
            val t = o.substring(0, r)
            if (t.trim().length > 0) {
                wg.add((" " + t.trim().toLowerCase() + " ").trim().replace("  ", " "))
            }
            o = o.substring(r + s[i].value.length)
        }
        // Text after the last bracketed segment, or the whole variant when it has none, becomes
        // the final group.
        if (o.trim().length > 0) {
            wg.add((" " + o.trim().toLowerCase() + " ").trim().replace("  ", " "))
        }

        return wg
    }

    private fun anyGroupMatches(groups: List<List<String>>, asr: String): Boolean {
        for (wg in groups) {
            if (containsGroupInOrder(wg, asr)) return true
        }
        return false
    }

    /**
     * Each phrase is searched from where the previous one ended, and indexOfPhrase returns one
     * index past the word after the phrase, so consecutive groups need at least one word between
     * them. Example: in "i like big red apples", "i like" returns 3 and "red apples" is then found
     * at 3, so the group matches; in "i like red apples" the second search fails.
     */
    private fun containsGroupInOrder(wordGroup: List<String>, sentence: String): Boolean {
        var startIndex = 0
        var matches = 0
        for (words in wordGroup) {
            val nextIndex = indexOfPhrase(words, sentence, startIndex)
            if (nextIndex != -1) {
                matches += 1
                startIndex = nextIndex
            }
        }
        return matches == wordGroup.size
    }

    /**
     * Counts as a repeat of the question when both strings are equal after trimming, or when their
     * longest shared run of words covers more than 85% of the words of s. Example: a 10-word s
     * sharing a 9-word run gives 0.9, so the result is true.
     */
    private fun isNearQuestion(q: String, s: String): Boolean {
        val question = q.toLowerCase().trim()
        val sample = s.toLowerCase().trim()
        if (question == sample) return true
        val common = charsOfLongestCommon(s, q)
        return common.size * 1.0 / sample.split(" ").size > 0.85
    }

    /**
     * Returns -1 unless the phrase's words appear consecutively at or after word index startIndex;
     * matching is exact on single-space splits, so repeated spaces yield empty tokens that must
     * also match.
     */
    private fun indexOfPhrase(phrase: String, sentence: String, startIndex: Int): Int {
        val sp = sentence.trim().split(" ")
        val ss = sp.size
        val wordsP = phrase.trim().split(" ")
        val wp = wordsP.size

        if (startIndex > ss) {
            return -1
        }

        for (i in startIndex until ss) {
            if (wordsP[0] == sp[i]) {
                for (w in 0 until wp) {
                    // A candidate match that runs past the end of the sentence never reaches the
                    // phrase's last word, so that start position fails.
                    if ((i + w) < ss) {
                        if (wordsP[w] == sp[i + w]) {
                            if (w == wp - 1) {
                                // index of the last matched word plus two
                                return (i + w) + 2
                            }
                        } else {
                            break
                        }
                    }
                }
            }
        }

        return -1
    }

    private fun charsOfLongestCommon(s1: String, s2: String): List<String> {
        val m = longestCommonSubstring(s1.split(' '), s2.split(' '))
        return m
    }

    /**
     * arr[i][j] holds the length of the common run ending at s1[i-1] and s2[j-1], and is reset to
     * 0 on a mismatch. The strict > keeps the earliest longest run in s1. With no common word the
     * result is an empty list.
     */
    private fun longestCommonSubstring(s1: List<String>, s2: List<String>): List<String> {
        val arr = ArrayList<ArrayList<Int>>()
        var maxEndIndex = 0
        var maxLength = 0

        val count = 0
        for (i in 0..s1.size) {
            arr.add(arrayListOf<Int>().apply {
                repeat(s2.size + 1) { add(count) }
            })
        }
        for (i in 1..s1.size) {
            for (j in 1..s2.size) {
                if (s1[i - 1] == s2[j - 1]) {
                    arr[i][j] = arr[i - 1][j - 1] + 1
                    if (arr[i][j] > maxLength) {
                        maxLength = arr[i][j]
                        maxEndIndex = i
                    }
                } else {
                    arr[i][j] = 0
                }
            }
        }
        // maxEndIndex is exclusive, so maxEndIndex 5 with maxLength 3 returns s1[2..4].
        return s1.subList(maxEndIndex - maxLength, maxEndIndex)
    }

    /**
     * The checks run in a fixed order, so a one- or two-word answer is labelled "word" before any
     * variant comparison. The blank test runs before trimming, so a whitespace-only answer is
     * labelled "word".
     */
    fun classifyAnswer(asrH: String, variants: List<String>, question: String): String {
        val asr = asrH.toLowerCase().replace(".", "")
        if (asr == "") return "blank"
        if (asr.trim().split(' ').size <= 2) return "word"
        if (matchesVariants(variants, asr.replace(",", ""))) return "correct"
        if (isNearQuestion(asr, question.toLowerCase().replace(".", "").replace("?", "").replace("  ", ""))) return "question"

        // Reached only when neither variant matching nor the question test decided the label.
        val score = ScoringUtility.getBestScore(asr, variants)

        // Scores up to 3.0 are incorrect, and only scores above 9.5 reach the final "correct".
        if (score <= 3.0) return "incorrect"
        if (score <= 5.0) return ""
        if (score <= 7.0) return ""
        if (score <= 8.5) return ""
        if (score <= 9.5) return ""

        return "correct"
    }
}
