/*
 * Plays the grammar game, find-the-mistakes and the daily wordset through their activities with
 * GamesTestBase's helpers. The tests check final scores on screen and the per-item scores the
 * server records. Each game is opened with its content id and started by clicking its start button
 * through started. The tests then tap option rows or tiles and advance virtual time for timers and
 * feedback delays. Last, they poll the server through history until a score object appears; its
 * entries are keyed by content id, then by the sentence or word.
 */
package com.octo.learnerapp.quiz_game

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The grammar game, find the mistakes and the daily wordset, with the stand-in's content. */
@RunWith(RobolectricTestRunner::class)
class WordGamesTest : GamesTestBase() {

    /**
     * Waits until the start button exists, since the game's content may first load from the
     * server. It then clicks the button and lets 100 ms pass.
     */
    private fun <T : AppCompatActivity> started(activity: T, startId: Int): T {
        until { activity.findViewById<View>(startId) != null }
        activity.findViewById<View>(startId).performClick()
        pass(100)
        return activity
    }

    /**
     * Returns null until the server holds an object under this name for the user, which the until
     * loops rely on.
     */
    private fun history(name: String) = server.knownUser(userId).getAsJsonObject(name)

    /**
     * Robolectric records the started HomeActivity instead of launching it, so the check reads the
     * next recorded intent.
     */
    private fun opensHome(activity: AppCompatActivity) =
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

    @Test
    fun playsTheGrammarGameAndSendsItsScoresOnGoingHome() {
        val game = started(open<GrammarGameActivity>("grammar_id" to "grammar_1"), R.id.letsStartButton)
        // Four right answers; the 1.5 s after each lets the answer feedback end and the next
        // question show.
        for (right in listOf("an", "a", "at", "are")) {
            tap(game, R.id.grammarOptions, right)
            pass(1500)
        }
        pass(1500)
        // 20/20 over four questions means 5 per right answer, which matches the 5 stored for a
        // sentence below.
        assertEquals("20/20", text(game, R.id.finalScoreStars))
        game.findViewById<View>(R.id.goToHome).performClick()
        opensHome(game)
        until { history("grammar_scores") != null }
        // Under grammar_1 the score is keyed by the sentence text itself.
        assertEquals(5, history("grammar_scores").getAsJsonObject("grammar_1").get("They are my friends.").asInt)
    }

    @Test
    fun theThirdMistakeEndsTheGrammarGameAndATimeoutIsAMistake() {
        val game = started(open<GrammarGameActivity>("grammar_id" to "grammar_1"), R.id.letsStartButton)
        // "the" is a wrong pick, the first mistake.
        tap(game, R.id.grammarOptions, "the")
        pass(2000)
        // nothing picked: the 20 s run out, the right option shows, and a life goes
        pass(20_000)
        pass(1500)
        pass(2000)
        // "in" is the third mistake, counting the timeout as the second.
        tap(game, R.id.grammarOptions, "in")
        pass(2000)
        pass(1500)
        assertEquals("0/20", text(game, R.id.finalScoreStars))
        // After three mistakes the life line shows three rows whose only visible content is the
        // view named life_image1.
        assertEquals(3, rows(game, R.id.rvLifeLine).count { it == listOf("life_image1") })
    }

    @Test
    fun findsTheMistakesUntilTheTimeIsUpAndSendsTheScores() {
        val game = started(open<FindMistakesActivity>("mistakes_id" to "mistakes_1"), R.id.letsStartButton)
        // a right word scores nothing
        tapFirst(game, R.id.markMistakes, "She", "I")
        assertEquals("0", text(game, R.id.totalStars))
        tapFirst(game, R.id.markMistakes, "go", "has")
        pass(1500)
        tapFirst(game, R.id.markMistakes, "was")
        // Two mistakes found, one per sentence, give 10, so each is worth 5, the value the server
        // stores.
        assertEquals("10", text(game, R.id.totalStars))
        // 60 s of virtual time runs out the game timer, which ends the round and sends the scores.
        pass(60_000)
        until { history("mistakes_scores") != null }
        // The key is the sentence with its mistake marked as "<was|were>", exactly as stored.
        assertEquals(5, history("mistakes_scores").getAsJsonObject("mistakes_1").get("They <was|were> playing cricket.").asInt)
        pass(2000)
        assertEquals("10", text(game, R.id.finalScoreStars))
    }

    @Test
    fun aRoundWithEveryMistakeFoundSendsItsScoresWhenTheFinalScoreShows() {
        val game = started(open<FindMistakesActivity>("mistakes_id" to "mistakes_1"), R.id.letsStartButton)
        // Each round taps one mistake word on the current sentence; three rounds give 15 = 3 × 5,
        // and three sentences are stored.
        repeat(3) {
            tapFirst(game, R.id.markMistakes, "go", "has", "was")
            pass(1500)
        }
        assertEquals("15", text(game, R.id.finalScoreStars))
        until { history("mistakes_scores") != null }
        assertEquals(3, history("mistakes_scores").getAsJsonObject("mistakes_1").size())
    }

    private fun tapFirst(activity: AppCompatActivity, listId: Int, vararg texts: String) {
        // Uses the first of the texts that shows in any laid-out row. first throws when none does,
        // which fails the test.
        tap(activity, listId, texts.first { text -> rows(activity, listId).any { it.contains(text) } })
    }

    /**
     * Taps the tiles in order into the slots, submits with playButton, then waits 2 s for the
     * answer to be checked.
     */
    private fun guess(words: AppCompatActivity, vararg tiles: String) {
        for (tile in tiles) tap(words, R.id.preBoxes, tile)
        words.findViewById<View>(R.id.playButton).performClick()
        pass(2000)
    }

    @Test
    fun learnsTheWordsetAndSendsTheWordScoresOnGoingHome() {
        val words = started(open<DailyWordsetActivity>("wordset_id" to "wordset_1"), R.id.learnWords)
        // The tiles form the word in the right order, so it is right at the first try.
        guess(words, "pa", "ti", "ent")
        assertEquals("Next Word", text(words, R.id.playButton))
        words.findViewById<View>(R.id.playButton).performClick()
        guess(words, "bor", "row")
        words.findViewById<View>(R.id.playButton).performClick()
        // Two words right at the first try give 10/10, so 5 each, which matches the 5 stored for
        // "borrow".
        assertEquals("10/10", text(words, R.id.finalScore))
        words.findViewById<View>(R.id.startSentences).performClick()
        tap(words, R.id.sentencePreBoxes, "patient")
        // Each sentence is submitted, given 2 s to be checked, then sentencePlayButton is clicked
        // again to move on.
        words.findViewById<View>(R.id.sentencePlayButton).performClick()
        pass(2000)
        words.findViewById<View>(R.id.sentencePlayButton).performClick()
        tap(words, R.id.sentencePreBoxes, "borrow")
        tap(words, R.id.sentencePreBoxes, "pen")
        words.findViewById<View>(R.id.sentencePlayButton).performClick()
        pass(2000)
        words.findViewById<View>(R.id.sentencePlayButton).performClick()
        assertEquals("10/10", text(words, R.id.sentenceScore))
        words.findViewById<View>(R.id.goToHome).performClick()
        opensHome(words)
        until { history("wordset_scores") != null }
        assertEquals(5, history("wordset_scores").getAsJsonObject("wordset_1").get("borrow").asInt)
    }

    @Test
    fun aWrongGuessCostsALifeAndGivesTheNextHintAndAWrongSentenceOffersARetry() {
        val words = started(open<DailyWordsetActivity>("wordset_id" to "wordset_1"), R.id.learnWords)
        // The tiles are out of order: a wrong guess, which costs a life and turns the button into
        // a request for the next hint.
        guess(words, "ti", "pa", "ent")
        assertEquals("2", text(words, R.id.lifeText))
        assertEquals("Give me next hint", text(words, R.id.playButton))
        words.findViewById<View>(R.id.playButton).performClick()
        assertEquals("A doctor treats this person", text(words, R.id.hintText))
        // no button until the emptied slots are filled again
        assertEquals(View.GONE, words.findViewById<View>(R.id.playButton).visibility)
        // "ent" stayed in place; the two wrong tiles went back
        guess(words, "pa", "ti")
        // A word solved on the second try scores 3, against 5 at the first try.
        assertEquals("3", text(words, R.id.scoreText))
        words.findViewById<View>(R.id.playButton).performClick()
        guess(words, "bor", "row")
        words.findViewById<View>(R.id.playButton).performClick()
        words.findViewById<View>(R.id.startSentences).performClick()
        // A wrong word in a sentence costs one sentence life and offers a retry.
        tap(words, R.id.sentencePreBoxes, "angry")
        words.findViewById<View>(R.id.sentencePlayButton).performClick()
        pass(2000)
        assertEquals("2", text(words, R.id.sentenceLifeText))
        assertEquals("Retry", text(words, R.id.sentencePlayButton))
        assertEquals(View.VISIBLE, words.findViewById<View>(R.id.sentencePlayButton).visibility)
    }
}
