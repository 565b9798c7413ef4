/*
 * Builds expected answer word lists and compares a user's word order with the expected one.
 * extractAnswerWords takes words either from backslash-separated packets or from the first
 * possible answer, after placeholder tokens are expanded from a map stored with Paper.
 * getMisorderedIndices calls extractInOrderWords to find expected words the user did not place
 * next to their expected neighbours. It then uses indexesOf to turn those words, or fallback words
 * from wordsForBlank, into positions.
 */
package com.octo.learnerapp.utility

import com.octo.learnerapp.model.Responses
import io.paperdb.Paper

object WordOrderChecker {

    /**
     * Each word maps to its first position in words, or to -1 when it is absent, so duplicate
     * words always get the first position.
     */
    private fun indexesOf(words: List<String>, inOrder: List<String>): List<Int> {
        val indexes = ArrayList<Int>()
        for (item in inOrder) {
            indexes.add(words.indexOf(item))
        }
        return indexes
    }

    /**
     * Splits answer into runs whose successive words sit next to each other in words. Only words
     * left in runs of length one are returned; longer runs go to badOrder. Example: answer
     * [a,b,c,d] with words [a,b,d,c] gives the run [a,b], then c and d each stand alone, so the
     * result is [c,d].
     */
    private fun extractInOrderWords(answer: List<String>, words: List<String>): List<String> {
        val inOrder = ArrayList<String>()
        val badOrder = ArrayList<List<String>>()
        var order = ArrayList<String>()
        var prev = -1

        for (d in answer) {
            var isBad = false
            if (order.size == 0) {
                prev = words.indexOf(d)
                order.add(d)
            } else if (prev != words.size - 1) {
                if (words[prev + 1] == d) {
                    order.add(d)
                    prev += 1
                } else {
                    isBad = true
                }
            } else {
                isBad = true
            }

            if (isBad) {
                if (order.size == 1) {
                    inOrder.add(order[0])
                } else {
                    badOrder.add(order)
                }
                // The word that broke the run starts the next run.
                order = arrayListOf(d)
                prev = words.indexOf(d)
            }
        }

        if (order.size > 0) {
            if (order.size == 1) {
                inOrder.add(order[0])
            } else {
                badOrder.add(order)
            }
        }

        return inOrder
    }

    /**
     * Rejoins the non-empty space-separated tokens with single spaces and trims the result.
     */
    private fun collapseSpaces(text: String): String {
        var txt = text.replace("( +)", " ").trim()
        val sp = ArrayList<String>()
        sp.addAll(txt.split(" ").dropLastWhile { it.isEmpty() })
        if (sp.size > 0) {
            txt = ""
            for (m in sp.indices) {
                if (sp[m] != "") {
                    txt = txt + sp[m].trim() + " "
                }
            }
        }

        return txt.trim()
    }

    /**
     * Replaces each token containing _OCTO with its space-collapsed value from the stored
     * placeholderInfo map and drops tokens that have no entry. The text is returned unchanged when
     * the map is empty, when no token has the marker, or when reading or casting the map throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun expandPlaceholders(text: String): String {
        try {
            var result = ""
            val placeholderInfo =
                Paper.book().read<Any>("placeholderInfo") as HashMap<String, String>

            if (!placeholderInfo.isEmpty() && text.contains("_OCTO")) {
                val words = ArrayList<String>()
                words.addAll(text.split(" ").dropLastWhile { it.isEmpty() })

                for (m in words.indices) {
                    if (words[m].contains("_OCTO")) {
                        if (placeholderInfo.containsKey(words[m])) {
                            val ops = placeholderInfo[words[m]]!!
                            result += " " + collapseSpaces(ops)
                        }
                    } else {
                        result += " " + words[m]
                    }
                }

                return result.trim()
            }

        } catch (exp:Exception) {}

        return text
    }

    /**
     * Returns the positions in correctOrder to flag, or an empty list when both orders are equal.
     * With the extractInOrderWords example, the isolated words c and d give [2, 3].
     */
    fun getMisorderedIndices(
        correctOrder: List<String>,
        userOrder: List<String>,
        wordsForBlank: String
    ): List<Int> {
        val wordOrder = ArrayList<Int>()
        if (correctOrder == userOrder) return wordOrder

        val inOrder = extractInOrderWords(correctOrder, userOrder)

        // When every expected word is isolated, positions 2 up to the end are returned: [2, 3] for
        // four words, nothing for two or fewer.
        if (inOrder.size == correctOrder.size) {
            var index = 2
            wordOrder.clear()
            while (index < correctOrder.size) {
                wordOrder.add(index)
                index += 1
            }
            return wordOrder
        }

        if (inOrder.size >= 2) {
            return indexesOf(correctOrder, inOrder)
        }

        // With fewer than two isolated words, the comma-separated wordsForBlank supplies the words
        // to flag.
        var extraWords = ArrayList<String>()
        for (p in wordsForBlank.split(",")) {
            extraWords.add(p.trim())
        }

        // A single isolated word is paired with the first candidate it does not equal.
        if (inOrder.isNotEmpty()) {
            var extra = ""
            for (d in extraWords) {
                if (inOrder.indexOf(d) == -1) {
                    extra = d
                    break
                }
            }

            extraWords = arrayListOf(inOrder[0], extra)
        } else {
            // With no isolated word the first two candidates are used, which requires
            // wordsForBlank to contain at least one comma.
            extraWords = arrayListOf(extraWords[0], extraWords[1])
        }

        return indexesOf(correctOrder, extraWords)
    }

    /**
     * Words are trimmed and lowercased. Packets split on a single backslash, and packets must be
     * non-null when has_packets is "yes".
     */
    fun extractAnswerWords(response: Responses) : List<String> {
        val answerWords = ArrayList<String>()

        if (response.has_packets == "yes") {
            val answerWordsTmp = response.packets!!.split("\\")
            for (l in answerWordsTmp.indices) {
                answerWords.add(answerWordsTmp[l].trim().toLowerCase())
            }
        } else {
            // Only the first possible answer is used, so the list must not be empty.
            val answer = expandPlaceholders(response.possible_answers[0])
            val answerWordsTmp = answer.split(" ")
            for (l in answerWordsTmp.indices) {
                answerWords.add(answerWordsTmp[l].trim().toLowerCase())
            }
        }

        return answerWords
    }
}
