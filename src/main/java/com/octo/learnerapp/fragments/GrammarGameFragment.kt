/*
 * Runs a timed fill-in-the-blank grammar game: the GrammarGameModel passed in through newInstance
 * is flattened into a list of entries, and each entry is shown as a row of word chips with one
 * blank, plus a list of answer cards. A tap on a card reaches onIndexChanged through
 * GrammarOptionAdapter, and a PlayTimer that runs out reaches markCorrectOption. Both routes go
 * through scheduleNext and then advance, which the shared handler runs after delays read from
 * remote config. The timer callbacks, handler posts and lifecycle methods all share canAnswer,
 * entryIndex, remainingTime, mistakes, score and scores, so an entry can only be answered once
 * startGame, advance or onResume sets canAnswer again. Each right answer earns 5, the game ends
 * after the last entry or a third mistake, and the home button sends the per-sentence scores to
 * the server before leaving.
 */
package com.octo.learnerapp.fragments

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.model.GrammarGameAdapterItem
import com.octo.learnerapp.model.GrammarGameEntry
import com.octo.learnerapp.model.GrammarGameModel
import com.octo.learnerapp.model.GrammarGameOptionItem
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.SlotBooking
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.quiz_game.GrammarGameActivity
import com.octo.learnerapp.utility.LearnerAnalytics
import com.octo.learnerapp.utility.NonScrollingGridLayoutManager

import io.paperdb.Paper

import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException

import android.accounts.NetworkErrorException

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GrammarGameFragment : Fragment(), IndexChangeListener {

    /**
     * Milliseconds given to the handler before the next entry after a right answer, and before the
     * final score screen in both ways the game can end.
     */
    private var switchDelay: Long = 0
    /**
     * Milliseconds before the next entry after a wrong answer or a timeout; a timeout first waits
     * correctWait as well.
     */
    private var incorrectSwitchDelay: Long = 0
    private var score = 0
    private var mediaPlayer: MediaPlayer? = null
    private var soundFinished = false
    /**
     * Milliseconds left in the current countdown; setupRemoteConfig and advance set it to
     * timerDuration, and each onTick overwrites it.
     */
    private var remainingTime: Long = 0
    private lateinit var grammarGame: GrammarGameModel
    /**
     * Maps each sentence to 0 or 5. loadEntries seeds every sentence with 0, a right answer sets
     * 5, and saveHistory sends the map. Entries that share a sentence share one key.
     */
    private val scores = mutableMapOf<String, Int>()
    /**
     * One slot per life: 1 for a life still held and 0 for a lost one, which is how
     * LifeLineAdapter draws them.
     */
    private val lives = mutableListOf(1, 1, 1)
    private val wordItems = mutableListOf<GrammarGameAdapterItem>()
    private val optionItems = mutableListOf<GrammarGameOptionItem>()
    private val entries = mutableListOf<GrammarGameEntry>()
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private var timerDuration: Long = 0
    /**
     * Milliseconds the correct card stays highlighted after a timeout before the timeout is
     * counted as a mistake.
     */
    private var correctWait: Long = 0
    /**
     * Stays -1 until startGame moves it to 0; onPause uses the negative value to tell that no
     * entry has been shown yet.
     */
    private var entryIndex = -1
    /**
     * This first instance is built while remainingTime is still 0, and startGame replaces it
     * before any timer is started.
     */
    private var timer = PlayTimer()
    /**
     * Allows at most one answer per entry. onIndexChanged, onFinish and onPause clear it, and only
     * startGame, advance and onResume set it again.
     */
    private var canAnswer = true
    /**
     * Set by onPause only when it stopped a countdown that could still be answered, so onResume
     * knows it has to restart one.
     */
    private var pausedMidEntry = false
    /**
     * Counts wrong answers and timeouts; resetLives turns it into lost lives, and advance ends the
     * game once it passes 2.
     */
    private var mistakes = 0
    /**
     * All delayed steps of the game are posted here; a Handler built with no arguments uses the
     * looper of the thread that creates the fragment.
     */
    private val handler = Handler()

    override fun onIndexChanged(index: Int) {

        // Taps that arrive after an answer, a timeout or a pause are dropped here, so a second tap
        // on the same entry cannot score twice.
        if (!canAnswer) {
            return
        }
        canAnswer = false

        val selected = optionItems[index].text
        // Both sides get the same cleanup before they are compared: buildOptions already stripped
        // angle brackets from each card and trimmed it, so the answer is stripped and trimmed the
        // same way. The match is exact and case-sensitive; "<is>" in the data matches the card
        // "is".
        var correct = entries[entryIndex]
            .correct_option
            .replace("<", "")
            .replace(">", "")

        correct = correct.trim()

        var wrong = false

        // The countdown is cancelled first so that onFinish does not also treat this entry as a
        // timeout.
        timer.cancel()

        requireView().findViewById<ProgressBar>(R.id.barTimer).visibility =
            View.INVISIBLE

        requireView().findViewById<TextView>(R.id.progressText).visibility =
            View.INVISIBLE

        // On a right answer only the matching card turns to state 1. On a wrong answer every card
        // except the correct one, including the tapped card, turns to -1, and the correct card
        // keeps state 0. With cards is, are and am and the answer is, a tap on am marks are and am
        // and leaves is neutral.
        if (selected == correct) {

            // Each right answer is worth 5, so the star label reads score over entries.size * 5;
            // with 4 entries, two right answers show 10/20.
            score += 5

            // The view and the label are checked through the nullable view first, so when either
            // is missing the update is skipped instead of requireView throwing.
            if (view?.findViewById<TextView>(R.id.totalStars) != null) {
                requireView().findViewById<TextView>(R.id.totalStars).text =
                    score.toString() + "/" + entries.size * 5
            }

            this.playSound(R.raw.when_learner_gets_star) {}

            for (item in optionItems) {
                if (item.text == correct) {
                    item.state = 1
                }
            }

            // Only right answers write a score; wrong answers and timeouts keep the 0 that
            // loadEntries stored.
            scores[entries[entryIndex].sentence] = 5

        } else {

            for (item in optionItems) {
                if (item.text != correct) {
                    item.state = -1
                }
            }

            vibrate(900)

            wrong = true

        }

        // The cards are redrawn by building a fresh adapter over optionItems, which makes the new
        // states visible.
        setupOptionList()


        try {

            // Analytics failures are swallowed so the game still moves on to scheduleNext; the
            // last argument is true for a right answer.
            LearnerAnalytics.instance
                .trackGrammarAnswer(
                    grammarGame.grammar_id,
                    "attempt",
                    score,
                    entryIndex,
                    "",
                    entries[entryIndex]!!.correct_option,
                    entries[entryIndex]!!.options,
                    entries[entryIndex].sentence,
                    entries[entryIndex].sentence_with_blank,
                    wrong == false
                )

        } catch (ignored: Exception) {

        }


        scheduleNext(wrong)
    }

    private fun startGame() {

        requireView().findViewById<ConstraintLayout>(R.id.letsStartScreen)
            .visibility = View.GONE

        // entries has to be filled before the label below and before entryIndex is used, because
        // both depend on it; calling loadEntries here also rebuilds any earlier list and scores.
        loadEntries()

        if (view?.findViewById<TextView>(R.id.totalStars) != null) {
            requireView().findViewById<TextView>(R.id.totalStars).text = "0/" + entries.size * 5
        }

        // Moves from -1 to 0 so that the first entry is shown; advance moves it on from here.
        entryIndex++

        val entry = entries[entryIndex]

        buildSentenceWords(entry)

        buildOptions(entry)

        resetLives()

        setupOptionList()

        setupWordList()

        setupLifeLine()

        // The maximum of the bar is the full timer length in milliseconds, which matches onTick
        // setting progress to the milliseconds left.
        requireView().findViewById<ProgressBar>(R.id.barTimer).max = timerDuration.toInt()

        // The new PlayTimer reads remainingTime, which setupRemoteConfig set to timerDuration, so
        // the first entry gets the full time.
        timer = PlayTimer()
        timer.start()

        canAnswer = true

        requireView().findViewById<ProgressBar>(R.id.barTimer).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.progressText).visibility = View.VISIBLE

        requireView().findViewById<ConstraintLayout>(R.id.playScreen).visibility = View.VISIBLE

    }

    private fun buildOptions(entry: GrammarGameEntry) {

        optionItems.clear()

        // Options arrive as one comma-separated string. Each piece is trimmed and stripped of
        // angle brackets, so "<is>, are,am" gives the cards is, are and am, all in state 0.
        val opt = entry.options.trim().replace("  ", " ")

        val optList = opt.split(",")

        for (option in optList) {

            val optObj = option.trim().replace("<", "").replace(">", "")

            optionItems.add(GrammarGameOptionItem(optObj, 0))

        }
    }

    private fun showFinalScore() {

        requireView().findViewById<ConstraintLayout>(R.id.playScreen)
            .visibility = View.GONE

        // The total is the best possible score, entries.size * 5, even when three mistakes ended
        // the game early.
        requireView().findViewById<TextView>(R.id.finalScoreStars)
            .text = "$score/${entries.size * 5}"

        requireView().findViewById<ConstraintLayout>(R.id.finalScoreScreen).visibility = View.VISIBLE

        try {


            LearnerAnalytics.instance
                .trackGrammarStars(
                    grammarGame.grammar_id,
                    "end_daily_grammar_game",
                    score
                )


        } catch (ignored: Exception) {

        }

    }

    private fun loadEntries() {

        entries.clear()

        // grammar_data is nested three map levels deep. The loops flatten every innermost list
        // into entries in the maps' iteration order, and that order becomes the play order.
        for (wordUnit in grammarGame.grammar_data) {

            for (phonicsSet in wordUnit.value) {

                for (sentenceSet in phonicsSet.value) {

                    entries.addAll(sentenceSet.value)

                }

            }

        }

        // Every sentence starts at 0, so saveHistory also reports entries that were missed or
        // never reached.
        for (entry in entries) {

            scores[entry.sentence] = 0

        }

    }

    private fun scheduleNext(wrong: Boolean) {

        // A wrong answer or a timeout costs a life at once, and the sound and the redrawn lives
        // row are shown during incorrectSwitchDelay; a right answer only waits switchDelay.
        if (wrong) {

            mistakes++

            playSound(R.raw.lost_life) {}

            resetLives()

            setupLifeLine()

            handler.postDelayed({ advance(wrong) }, incorrectSwitchDelay)

        } else {

            handler.postDelayed({ advance(wrong) }, switchDelay)

        }

    }

    private fun advance(wrong: Boolean) {

        try {


            // This check runs before entryIndex moves, so the third mistake ends the game even
            // when entries remain; the final screen follows after switchDelay.
            if (mistakes > 2) {

                handler.postDelayed({
                    try {
                        showFinalScore()
                    } catch (ignored: Exception) {

                    }
                }, switchDelay)
                return

            }

            // Moves on to the next entry. Once the index reaches entries.size no entry is left,
            // and the final screen is shown after switchDelay instead.
            entryIndex++

            if (entryIndex == entries.size) {

                handler.postDelayed({
                    try {
                        showFinalScore()
                    } catch (ignored: Exception) {

                    }
                }, switchDelay)
                return
            }

            if (view?.findViewById<TextView>(R.id.totalStars) != null) {
                requireView().findViewById<TextView>(R.id.totalStars).text =
                    score.toString() + "/" + entries.size * 5
            }

            val entry = entries[entryIndex]

            buildSentenceWords(entry)

            buildOptions(entry)

            setupOptionList()

            setupWordList()

            // The countdown restarts only while the bar is still in the view. remainingTime is
            // reset to the full length just before the new PlayTimer reads it, and answers open
            // again together with the new timer.
            if (view?.findViewById<ProgressBar>(R.id.barTimer) != null) {
                requireView().findViewById<ProgressBar>(R.id.barTimer).max = timerDuration.toInt()
                remainingTime = timerDuration
                timer = PlayTimer()
                timer.start()

                canAnswer = true

                requireView().findViewById<ProgressBar>(R.id.barTimer).visibility = View.VISIBLE
            }

            requireView().findViewById<TextView>(R.id.progressText).visibility = View.VISIBLE


            // The event describes the entry just shown, and its last argument says whether the
            // previous answer was right. Any failure in advance, including requireView throwing
            // once the view is gone, is swallowed by the surrounding catch.
            LearnerAnalytics.instance
                .trackGrammarAnswer(
                    grammarGame.grammar_id,
                    "fill_in_the_blank_shown",
                    score,
                    entryIndex,
                    "",
                    entry.correct_option,
                    entry.options,
                    entry.sentence,
                    entry.sentence_with_blank,
                    wrong == false
                )

        } catch (ignored: Exception) {

        }

    }

    /**
     * The countdown length is fixed when a PlayTimer is constructed, so a new value in
     * remainingTime only takes effect through a new instance, as startGame, advance and onResume
     * create. Ticks come every second.
     */
    inner class PlayTimer : CountDownTimer(remainingTime, 1000) {

        override fun onFinish() {

            try {

                // Answers are closed first so that no tap is accepted while the correct card is
                // being shown.
                canAnswer = false

                try {


                    LearnerAnalytics.instance
                        .trackGrammarAnswer(
                            grammarGame.grammar_id,
                            "attempt_timeout",
                            score,
                            entryIndex,
                            "",
                            entries[entryIndex]!!.correct_option,
                            entries[entryIndex]!!.options,
                            entries[entryIndex].sentence,
                            entries[entryIndex].sentence_with_blank
                        )

                } catch (ignored: Exception) {

                }

                // markCorrectOption highlights the right card and, after correctWait, counts the
                // timeout as a mistake through scheduleNext(true).
                markCorrectOption()

                timer.cancel()

                requireView().findViewById<ProgressBar>(R.id.barTimer).visibility =
                    View.INVISIBLE

                requireView().findViewById<TextView>(R.id.progressText).visibility =
                    View.INVISIBLE

            } catch (ignored: Exception) {

            }


        }

        override fun onTick(millisUntilFinished: Long) {

            try {


                // Saving the value of each tick lets onPause and onResume continue the entry from
                // where it stopped.
                remainingTime = millisUntilFinished

                // progress is in milliseconds against a maximum of timerDuration, while the label
                // shows whole seconds rounded down, so 14980 ms left shows 14.
                val second = millisUntilFinished / 1000

                requireView().findViewById<ProgressBar>(R.id.barTimer).progress =
                    millisUntilFinished.toInt()

                requireView().findViewById<TextView>(R.id.progressText).text =
                    second.toString()

            } catch (ignored: Exception) {

            }


        }

    }

    private fun showStartScreen() {

        requireView().findViewById<ConstraintLayout>(R.id.playScreen).visibility = View.GONE

        requireView().findViewById<ConstraintLayout>(R.id.finalScoreScreen).visibility = View.GONE

        requireView().findViewById<ConstraintLayout>(R.id.letsStartScreen).visibility = View.VISIBLE

    }

    private fun setupRemoteConfig() {

        // No fetch or activate call appears here; the values below are read right after the
        // settings and the defaults are requested asynchronously.
        remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config)

        // All four values are used as milliseconds: timerDuration feeds CountDownTimer and the bar
        // maximum, and the other three feed postDelayed.
        timerDuration = remoteConfig.getLong("grammar_game_timer")

        remainingTime = timerDuration

        correctWait = remoteConfig.getLong("grammar_game_correct_wait")

        switchDelay = remoteConfig.getLong("grammar_game_switch")

        incorrectSwitchDelay = remoteConfig.getLong("grammar_game_incorrect_switch")

    }

    private fun setupOptionList() {

        var linearLayoutManager: LinearLayoutManager? = null

        try {

            // Each call builds a new layout manager and a new adapter over the shared optionItems
            // instead of notifying the old adapter; errors such as a missing view are swallowed.
            linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

            requireView().findViewById<RecyclerView>(R.id.grammarOptions).layoutManager =
                linearLayoutManager

            requireView().findViewById<RecyclerView>(R.id.grammarOptions).adapter =
                GrammarOptionAdapter(optionItems, requireContext(), this)

        } catch (ignored: Exception) {

        }

    }

    private fun setupWordList() {

        try {

            val context = requireContext()

            val flexBoxLayoutManager = NonScrollingGridLayoutManager(context)

            flexBoxLayoutManager.flexDirection = FlexDirection.ROW

            flexBoxLayoutManager.justifyContent = JustifyContent.CENTER

            requireView().findViewById<RecyclerView>(R.id.grammarText).layoutManager =
                flexBoxLayoutManager

            requireView().findViewById<RecyclerView>(R.id.grammarText).adapter =
                GrammarWordAdapter(wordItems)
        } catch (ignored: Exception) {

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Paper is set up here because saveHistory reads the stored user state from it.
        Paper.init(requireActivity().applicationContext)
        // The model has to come from newInstance, which stores it under the same "grammargame"
        // key.
        grammarGame = arguments?.getSerializable("grammargame") as GrammarGameModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_grammar_game, container, false)
    }

    private fun buildSentenceWords(entry: GrammarGameEntry) {

        wordItems.clear()

        // sentence_with_blank is split on single spaces, and a word that contains both < and >
        // becomes the blank chip with its brackets removed; "She <is> happy" gives She, then is as
        // the blank, then happy.
        val sentence = entry.sentence_with_blank.trim().replace("  ", " ")

        val words = sentence.split(" ")

        for (word in words) {

            if (word.contains("<") && word.contains(">")) {

                val wordObj = word.replace("<", "").replace(">", "")

                wordItems.add(GrammarGameAdapterItem(wordObj, true))

            } else {

                wordItems.add(GrammarGameAdapterItem(word, false))
            }

        }

    }

    private fun markCorrectOption() {

        // The answer gets the same cleanup as in onIndexChanged, so after a timeout the card that
        // matches the stripped answer turns to state 1.
        val correct = entries[entryIndex]
            .correct_option
            .replace("<", "")
            .replace(">", "")
            .trim()

        for (item in optionItems) {
            if (item.text == correct) {
                item.state = 1
            }
        }

        // The cards are redrawn at once, and the mistake is only counted after correctWait, so the
        // player sees the right answer first.
        setupOptionList()

        // a timeout counts as a wrong answer
        handler.postDelayed({
            try {

                scheduleNext(true)

            } catch (ignored: Exception) {

            }
        }, correctWait)

    }

    /**
     * The player is released here, stopped first while it is playing. A finished player was already
     * released by its completion listener.
     */
    private fun stopSound() {

        try {

            if (mediaPlayer == null) {
                return
            }

            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
            mediaPlayer!!.release()

        } catch (ignored: Exception) {

        }

    }

    private fun playSound(n: Int, onDone: () -> Unit) {

        try {

            // Any earlier player is stopped and released before a new one is created, so a new
            // sound cuts off the previous one.
            stopSound()

            mediaPlayer = MediaPlayer.create(requireActivity().applicationContext, n)

            mediaPlayer!!.setOnCompletionListener {

                soundFinished = true

                mediaPlayer!!.release()

            }

            mediaPlayer!!.start() // no need to call prepare(); create() does that for you

        } catch (exception: Exception) {

            exception.printStackTrace()

        }

    }

    override fun onPause() {

        super.onPause()

        try {
            // A countdown is paused only while an entry is open and can still be answered and more
            // than a second is left. With one second or less left the timer keeps running, so
            // onFinish can still fire while the fragment is paused. Between entries canAnswer is
            // false, so nothing is paused and the pending advance still runs.
            if (remainingTime > 1000 && canAnswer && entryIndex >= 0) {
                timer.cancel()

                canAnswer = false
                pausedMidEntry = true
            }


        } catch (ignored: Exception) {

        }

    }

    override fun onResume() {

        super.onResume()

        try {

            // Answers are re-enabled only when the pause closed an entry that was still open.

            if (pausedMidEntry) {

                pausedMidEntry = false

                canAnswer = true

                // The bar and the label are restored from the last tick before the new timer
                // starts; after a pause with 7400 ms left, the label shows 7 and the new PlayTimer
                // counts down from 7400 ms.
                val second = remainingTime / 1000

                requireView().findViewById<ProgressBar>(R.id.barTimer).progress =
                    remainingTime.toInt()

                requireView().findViewById<TextView>(R.id.progressText).text =
                    second.toString()

                timer = PlayTimer()
                timer.start()
            }

        } catch (ignored: Exception) {

        }

    }

    class GrammarWordAdapter(private var wordList: MutableList<GrammarGameAdapterItem>)
        : RecyclerView.Adapter<TextBlankViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextBlankViewHolder {
            return TextBlankViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.grammar_word_item, parent, false)
            )
        }

        override fun getItemCount() = wordList.size

        override fun onBindViewHolder(holder: TextBlankViewHolder, position: Int) {

            // A blank chip hides the plain text view, shows the blank section and puts the word
            // into that section's own text view; any other word shows only the plain text.
            if (wordList[position].isBlank) {

                holder.textOnly.visibility = View.GONE

                holder.blankSection.visibility = View.VISIBLE

                holder.text.text = wordList[position].text

            } else {

                holder.textOnly.visibility = View.VISIBLE

                holder.blankSection.visibility = View.GONE

                holder.textOnly.text = wordList[position].text
            }

        }

    }

    private fun setupLifeLine() {

        val context = requireContext()

        val flexBoxLayoutManager = NonScrollingGridLayoutManager(context)

        flexBoxLayoutManager.flexDirection = FlexDirection.ROW

        flexBoxLayoutManager.justifyContent = JustifyContent.CENTER

        requireView().findViewById<RecyclerView>(R.id.rvLifeLine).layoutManager =
            flexBoxLayoutManager

        requireView().findViewById<RecyclerView>(R.id.rvLifeLine).adapter =
            LifeLineAdapter(lives)
    }

    class LifeLineAdapter(private var lifeList: MutableList<Int>)
        : RecyclerView.Adapter<LifeImageHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeImageHolder {
            return LifeImageHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.grammar_life_layout, parent, false)
            )
        }

        override fun getItemCount() = lifeList.size

        override fun onBindViewHolder(holder: LifeImageHolder, position: Int) {

            // A value of 1 shows lifeImage for a life still held; any other value shows lifeImage1
            // instead.
            if (lifeList[position] == 1) {

                holder.lifeImage.visibility = View.VISIBLE

                holder.lifeImage1.visibility = View.GONE

            } else {

                holder.lifeImage.visibility = View.GONE

                holder.lifeImage1.visibility = View.VISIBLE

            }

        }

    }

    // marks one life as lost for every mistake made so far
    private fun resetLives() {
        // lives has three slots, so this expects mistakes to be at most 3; advance stops showing
        // entries once mistakes passes 2. After two mistakes lives reads [0, 0, 1].
        for (i in 0 until mistakes) {
            lives[i] = 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // setupRemoteConfig runs before the start button can be pressed, because the first
        // PlayTimer in startGame reads the remainingTime it sets.
        showStartScreen()

        setupRemoteConfig()

        requireView().findViewById<TextView>(R.id.letsStartButton).setOnClickListener {

            startGame()

            try {


                LearnerAnalytics.instance
                    .trackGrammarStars(grammarGame.grammar_id, "start_daily_grammar_game", score)

            } catch (ignored: Exception) {

            }

        }

        requireView().findViewById<TextView>(R.id.goToHome).setOnClickListener {

            try {

                LearnerAnalytics.instance
                    .trackGrammarStars(
                        grammarGame.grammar_id,
                        "go_to_home_daily_grammar_game",
                        score
                    )

            } catch (ignored: Exception) {

            }

            // saveHistory is called after finish() is requested and needs only grammarGame and
            // scores from this fragment. Only this button sends the history; retry does not.
            val intent = Intent(requireActivity(), HomeActivity::class.java)
            startActivity(intent)
            requireActivity().finish()
            saveHistory()
        }

        requireView().findViewById<LinearLayout>(R.id.retryButton).setOnClickListener {

            try {

                LearnerAnalytics.instance
                    .trackGrammarStars(
                        grammarGame.grammar_id,
                        "retry_daily_grammar_game",
                        score
                    )

            } catch (ignored: Exception) {

            }

            // Retry starts a new game activity with the same grammar_id instead of resetting the
            // state of this fragment.
            val intent = Intent(requireActivity(), GrammarGameActivity::class.java)

            intent.putExtra("grammar_id", grammarGame.grammar_id)
            intent.putExtra("is_pushnotification", false)

            startActivity(intent)
            requireActivity().finish()
        }

    }

    class GrammarOptionAdapter(
        private var optList: MutableList<GrammarGameOptionItem>,
        private val context: Context,
        private val itemClicked: IndexChangeListener
    ) : RecyclerView.Adapter<TopLayoutViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopLayoutViewHolder {
            return TopLayoutViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.grammar_option_item, parent, false)
            )
        }

        override fun getItemCount() = optList.size

        override fun onBindViewHolder(holder: TopLayoutViewHolder, position: Int) {

            holder.text.text = optList[position].text

            // The card state picks the background and the text colour: 0 is neutral, -1 marks a
            // wrong card and 1 the correct one, as set in onIndexChanged and markCorrectOption.
            when (optList[position].state) {

                0 -> {

                    holder.topLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.grammar_game_bg1)

                    holder.text.setTextColor(ContextCompat.getColor(context, R.color.grammar_game_main))

                }

                -1 -> {

                    holder.topLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.grammar_game_bg3)

                    holder.text.setTextColor(ContextCompat.getColor(context, R.color.grammar_game_3))

                }

                1 -> {

                    holder.topLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.grammar_game_bg2)

                    holder.text.setTextColor(ContextCompat.getColor(context, R.color.green_game))

                }

            }

            // The bound position is passed to onIndexChanged, which uses it as an index into
            // optionItems, the same list this adapter shows.
            holder.topLayout.setOnClickListener { itemClicked.onIndexChanged(position) }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun saveHistory() {

        Log.d("update", "updated grammar history 0")

        // Reads the stored user state, falling back to InitState.state when none is saved, and
        // makes it the session state before the user id and the server are taken from it.
        val state =
            Paper.book().read("user_state", InitState.state)

        SessionStateHolder.setState(state)

        val data: MutableMap<String, Any> = ArrayMap()
        data["user_id"] = SessionStateHolder.getState().user.id
        data["grammar_id"] = grammarGame.grammar_id
        // scores is a nested map, so JSONObject turns it into an inner object that maps each
        // sentence to 0 or 5.
        data["scores"] = scores

        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSONObject(data).toString()
        )

        val service = ApiClient.retrofit
            .create(SignupApiConfig::class.java)

        // The request is queued asynchronously; GrammarHistoryCallback only logs and reports the
        // outcome, and the game itself does not depend on it.
        val call: Call<SlotBooking> = service.updateGrammarGameHistory(SessionStateHolder.getState().server, body)

        call.enqueue(GrammarHistoryCallback())

    }

    class GrammarHistoryCallback : Callback<SlotBooking> {

        override fun onFailure(call: Call<SlotBooking>, t: Throwable) {

            try {

                val errorType: String
                // The checks run from most to least specific: ConnectException is a
                // SocketException and both are IOExceptions, so testing IOException first would
                // hide them. Any other type prints its trace and gets the label "kotlin.Unit", the
                // text of Unit.toString().
                errorType = if (t is ConnectException) {
                    "ConnectException"
                } else if (t is SocketException) {
                    "SocketException"
                } else if (t is JsonSyntaxException) {
                    "JsonSyntaxException"
                } else if (t is IOException) {
                    "IOException"
                } else if (t is TimeoutException) {
                    "TimeoutException"
                } else if (t is NetworkErrorException) {
                    "NetworkErrorException"
                } else {
                    t.printStackTrace()
                    Unit.toString()
                }

                try {
                    // The first analytics call gets the full stack trace text and trackApiError
                    // gets only the label; a failure in the first call does not stop the second.
                    val sw = StringWriter()
                    t.printStackTrace(PrintWriter(sw))
                    LearnerAnalytics.instance.trackApiErrorWithMixpanel("updateGrammarGameHistory", errorType, sw.toString())
                } catch (ignored: Exception) {

                }
                LearnerAnalytics.instance.trackApiError("updateGrammarGameHistory", errorType)
                Log.d("network", "failure network")
                t.printStackTrace()

            } catch (ignored: Exception) {

            }
        }

        override fun onResponse(call: Call<SlotBooking>, response: Response<SlotBooking>) {

            Log.d("update", "updated grammar history")

            // Only a status outside the success range is reported; the response body is not read.
            if (!response.isSuccessful) {

                LearnerAnalytics.instance.trackEventWithMap(LearnerAnalytics.instance.invalidResponse, null)

            }


        }

    }

    companion object GrammarGameFragmentFactory {

        fun newInstance(gg: GrammarGameModel): GrammarGameFragment {
            val bundle = Bundle()
            // The key has to match the one onCreate reads.
            bundle.putSerializable("grammargame", gg)
            val fragment = GrammarGameFragment()
            fragment.arguments = bundle
            return fragment
        }



    }

    private fun vibrate(duration: Long) {

        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Below API 26, where VibrationEffect does not exist, the older vibrate(long) is used;
        // from API 26 on, a one-shot effect plays at the default amplitude.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    duration,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )

        } else {

            vibrator.vibrate(duration)
        }

    }

}
