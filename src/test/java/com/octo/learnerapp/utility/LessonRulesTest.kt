package com.octo.learnerapp.utility

import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules of utility/ that the lessons rest on: grading a spoken answer, scoring it, word order. */
class LessonRulesTest {
    private val variants = listOf("I am <1> doing well <2>", "I am <1> fine <2>")
    private val question = "How are you today?"

    @Test
    fun gradesAnAnswerAgainstTheVariants() {
        assertEquals("blank", AnswerGrader.classifyAnswer("", variants, question))
        assertEquals("word", AnswerGrader.classifyAnswer("fine", variants, question))
        assertEquals("correct", AnswerGrader.classifyAnswer("I am doing very well", variants, question))
        assertEquals("question", AnswerGrader.classifyAnswer("how are you today", variants, question))
        assertEquals("incorrect", AnswerGrader.classifyAnswer("the cat sat on the mat", variants, question))
        // right words, wrong order: neither correct nor incorrect
        assertEquals("", AnswerGrader.classifyAnswer("well I am doing", variants, question))
    }

    @Test
    fun eachWordOfAVariantOutsideItsTagsCounts() {
        // without tags, or after the last one, the words must be said too
        assertEquals("", AnswerGrader.classifyAnswer("I am from Mumbai city", listOf("I am from Delhi"), question))
        assertEquals("", AnswerGrader.classifyAnswer("My name is Asha and I live in Delhi", listOf("My name is <1> and I live in Pune"), question))
        // words before a tag that come again later in the variant stay in their place
        assertEquals("", AnswerGrader.classifyAnswer("I like tea and coffee too", listOf("I like <1> and I like <2> too"), question))
    }

    @Test
    fun scoresWordsAndTheirOrder() {
        val exact = ScoringUtility.scoreAgainst("I am doing well.", "I am doing well")
        assertEquals(10.0, exact.finalScore, 0.0)
        val reordered = ScoringUtility.scoreAgainst("doing well I am", "I am doing well")
        assertEquals(true, reordered.allWordsRecognized)
        assertEquals(false, reordered.chunksInOrder)
        assertEquals(7.5, reordered.finalScore, 0.0)
        assertEquals(6.5, ScoringUtility.getBestScore("I am well", listOf("I am doing well", "I am fine")), 0.0)
    }

    @Test
    fun findsTheWordsOutOfPlace() {
        val correct = listOf("i", "am", "a", "good", "boy")
        assertEquals(emptyList<Int>(), WordOrderChecker.getMisorderedIndices(correct, correct, "good, boy"))
        assertEquals(listOf(2, 3, 4), WordOrderChecker.getMisorderedIndices(correct, listOf("i", "am", "good", "a", "boy"), "good, boy"))
    }
}
