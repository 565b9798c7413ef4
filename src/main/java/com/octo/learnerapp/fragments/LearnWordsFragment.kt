/*
 * Runs a two-stage word game on the LearnWords set passed in its arguments. In the first stage the
 * player rebuilds each word from its shuffled packets. In the second stage the player fills the
 * blanks of the words' fill sentences. Each stage keeps two parallel lists: a row of slots
 * (topItems or fillBlankItems) and a row of source cards (bottomItems or sentenceBottomItems). A
 * slot's fromPosition points back into the card list, and a card's hidden flag marks it as placed.
 * Taps come back from the nested adapters through the four listener interfaces, change those
 * lists, and the adapters are then rebuilt from them. The play buttons move a string mode from
 * "check", through an animation posted on a Handler, to "correctAnswer" or "incorrectAnswer", with
 * lives falling from 3 and right answers scoring 5, 3 or 1 on 3, 2 or 1 lives.
 */
package com.octo.learnerapp.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.ArrayMap
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.model.CardItemModel
import com.octo.learnerapp.model.FillBlankSupport
import com.octo.learnerapp.model.FillSentence
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.LearnWord
import com.octo.learnerapp.model.LearnWords
import com.octo.learnerapp.model.TopList
import com.octo.learnerapp.networking.ServerConfig
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.utility.LearnerAnalytics
import com.octo.learnerapp.utility.NonScrollingGridLayoutManager
import io.paperdb.Paper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Hosts both stages and implements the four listener interfaces so its adapters can report taps
 * straight back to it. All state lives in fields, so every handler assumes learnWords was set in
 * onCreate and the views were bound in onViewCreated.
 */
class LearnWordsFragment : Fragment(), NamedItemListener, CountChangeListener, StepSelectListener,
    IntValueListener {
    /**
     * Replaced by a new adapter in setupTopWords on each change rather than being notified of
     * single item changes.
     */
    private var topAdapter: TopLabelAdapter? = null
    private var bottomAdapter: AnswerAdapter? = null
    /**
     * Container of the guess stage. guessMode, playMode, finalScoreMode, sentencePlayMode and
     * sentenceScoreMode are the screens of the game, switched by visibility.
     */
    private lateinit var playMode: ConstraintLayout
    private lateinit var hintText: TextView
    private lateinit var hintTextHindi: TextView
    private lateinit var lifeText: TextView
    private lateinit var scoreText: TextView
    private lateinit var playButton: TextView

    /**
     * Shows topItems, the answer slots of the guess stage, bound with id fillBoxes.
     */
    private lateinit var fillWords: RecyclerView
    /**
     * Shows the guess-stage cards that are not yet placed.
     */
    private lateinit var preBoxes: RecyclerView
    private lateinit var animationView: LottieAnimationView

    /**
     * Shown by the delayed step of playCorrectAnimation and hidden again by resetGuessMode for the
     * next word.
     */
    private lateinit var correctAnswerBanner: LinearLayout
    private lateinit var usageSection: LinearLayout
    private lateinit var usageView: RecyclerView

    /**
     * Running total of the sentence stage; the guess stage's total is instead recomputed from each
     * word's wordScore.
     */
    private var score = 0
    /**
     * Index into fillSentences; it moves forward by one per finished sentence and
     * resetSentenceMode does not reset it.
     */
    private var sentenceIndex = 0

    private lateinit var learnWords: LearnWords
    /**
     * Result of the last markGuessAnswers run, read by the check branch and by logGuessAttempt.
     */
    private var guessCorrect = false
    private var sentenceCorrect = false
    /**
     * Points given for the last correct sentence, kept so logSentenceAttempt can report it.
     */
    private var scoreBonus = 0
    private lateinit var guessMode: ConstraintLayout
    private lateinit var learnWordsButton: TextView
    private lateinit var finalScoreMode: ConstraintLayout
    private lateinit var useInSentences: TextView
    private lateinit var finalScore: TextView
    private lateinit var wordScores: RecyclerView
    private lateinit var sentencePlayMode: ConstraintLayout
    private lateinit var sentenceLifeText: TextView
    private lateinit var sentenceScoreText: TextView
    private lateinit var sentencePlayButton: TextView
    private lateinit var fillInBlanks: RecyclerView
    private lateinit var sentencePreBoxes: RecyclerView
    private lateinit var sentenceAnimationView: LottieAnimationView
    /**
     * Sentence counterpart of learnWords.currentLives; both start at 3, and 1 to 3 lives still
     * allow a retry.
     */
    private var sentenceLives = 3
    /**
     * Takes "check", "correctAnswer" or "incorrectAnswer". The sentence stage keeps its mode here,
     * while the guess stage keeps its mode in learnWords.currentPlayMode.
     */
    private var sentenceMode = "check"
    /**
     * Concatenated slot texts, sent to analytics. setupGuessItems sets it from the shuffled
     * packets, and the hint branch rebuilds it with "_" for each wrong slot.
     */
    private var guessAnswer = ""
    private lateinit var sentenceScoreMode: ConstraintLayout
    private lateinit var goToHome: TextView
    private lateinit var sentenceScore: TextView
    /**
     * Shuffled copy of the current word's packets; it sets the order in which the cards appear.
     */
    private var packetList = mutableListOf<String>()
    /**
     * Handler() binds to the looper of the thread that builds the fragment, so the delayed
     * animation steps run on that thread and may touch the views.
     */
    private val handler = Handler()


    /**
     * Guess-stage slots, one per packet. colour is "_" for empty, "p" for placed, "g" for right
     * and "r" for wrong.
     */
    private val topItems = mutableListOf<TopList>()
    /**
     * Guess-stage cards. Each card's position equals its index here, and the adapters pass that
     * position back even after hidden cards are filtered out of the row.
     */
    private val bottomItems = mutableListOf<CardItemModel>()
    /**
     * All sentences of all words, flattened by setupSentences.
     */
    private val fillSentences = mutableListOf<FillSentence>()
    /**
     * Option cards for the current sentence; like bottomItems, each card's position equals its
     * index.
     */
    private val sentenceBottomItems = mutableListOf<CardItemModel>()
    /**
     * One entry per space-separated token of the current sentence. Blanks use the same colour
     * codes as topItems, and plain tokens have an empty colour.
     */
    private val fillBlankItems = mutableListOf<FillBlankSupport>()


    companion object {
        // Stores the set under "words", the key onCreate reads back. LearnWords has to be
        // Serializable for putSerializable.
        fun newInstance(words: LearnWords): LearnWordsFragment {
            val wordList = LearnWordsFragment()
            val bundle = Bundle()
            bundle.putSerializable("words", words)
            wordList.arguments = bundle
            return wordList
        }

        /**
         * Ends the sentence stage's incorrect animation and shows the button for the current
         * mode and lives.
         */
        @JvmStatic
        fun refreshSentenceButton(fragment: LearnWordsFragment) {
            fragment.sentenceAnimationView.clearAnimation()
            fragment.sentenceAnimationView.visibility = View.GONE
            fragment.updateSentenceButton()
        }
    }

    /**
     * The fragment that a posted ScheduledRefreshTask refreshes.
     */
    class ProgressTaskHolder(@JvmField val learnWordsFragment: LearnWordsFragment)


    /**
     * Compares the slots, by index, with the word's packets in their original order after
     * stripping angle brackets, so a slot is right only in its exact position. A right slot turns
     * "g" and its card stays hidden. A wrong slot turns "r" and its card is unhidden so it can be
     * placed again. Example: packets "<ca>","<t>" against slots "t","ca" give "r","r" and
     * guessCorrect false. topItems must have at least as many entries as the word has packets.
     */
    private fun markGuessAnswers() {
        guessCorrect = true
        var count = 0
        for (text in learnWords.words[learnWords.currentPosition].packets) {
            val myText = text.replace(">", "").replace("<", "")
            if (myText == topItems[count].text) {
                guessCorrect = guessCorrect
                topItems[count].colour = "g"
                bottomItems[topItems[count].fromPosition].hidden = true
            } else {
                guessCorrect = false
                topItems[count].colour = "r"
                bottomItems[topItems[count].fromPosition].hidden = false
            }
            count += 1
        }
    }

    /**
     * Pairs each fillBlankItems entry with the finalSentence token at the same index. This assumes
     * the blank-marked sentence and the final sentence split into the same number of
     * space-separated tokens. Only blanks are marked. A blank is right when its text plus its
     * suffix equals the token, so "ready" with suffix "?" matches "ready?". Wrong blanks turn "r"
     * and their option card goes back to the row.
     */
    private fun markSentenceAnswers() {
        sentenceCorrect = true
        var count = 0
        val text = fillSentences[sentenceIndex].finalSentence.split(" ")
        for (fillWord in fillBlankItems) {
            if (fillWord.isBlank) {
                if (fillWord.text + fillWord.suffix == text[count]) {
                    sentenceCorrect = sentenceCorrect
                    fillWord.color = "g"
                    sentenceBottomItems[fillWord.fromPosition].hidden = true
                } else {
                    sentenceCorrect = false
                    fillWord.color = "r"
                    sentenceBottomItems[fillWord.fromPosition].hidden = false
                }
            }
            count += 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paper must be initialised before uploadWordsetHistory reads the stored user state from
        // its book.
        Paper.init(requireActivity().applicationContext)
        arguments.let {
            // The bundle from newInstance is required. With no arguments, or no "words" entry, the
            // value is null and the cast to the non-null type throws.
            learnWords = it?.getSerializable("words") as LearnWords
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_learn_words, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds a new AnswerAdapter over the unhidden cards on each call, so a placed card leaves the
     * row. The Flexbox settings wrap the cards into centred rows. Any exception here is swallowed.
     */
    private fun setupPreBoxes() {
        try {
            var layoutManager: FlexboxLayoutManager = NonScrollingGridLayoutManager(requireContext())
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.CENTER
            preBoxes!!.layoutManager = layoutManager
            val filteredListVisible = getVisibleBottomItems()
            bottomAdapter = AnswerAdapter(filteredListVisible, this)
            preBoxes!!.adapter = bottomAdapter
            preBoxes!!.visibility = View.VISIBLE
        } catch (_: Exception) {
            //
        }
    }

    /**
     * Returns a new list whose membership is fixed at call time. A card hidden later stays in it
     * until setupPreBoxes runs again.
     */
    private fun getVisibleBottomItems(): List<CardItemModel> {
        return bottomItems.filter { !it.hidden }
    }

    /**
     * Passes the whole fillBlankItems list, not a filtered one, so an adapter position is also an
     * index into fillBlankItems; onValueChanged relies on this. FLEX_START keeps the wrapped
     * sentence left-aligned.
     */
    private fun setupFillInBlanks() {
        try {
            var layoutManager: FlexboxLayoutManager = NonScrollingGridLayoutManager(requireContext())
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            fillInBlanks!!.layoutManager = layoutManager
            fillInBlanks.adapter =
                FillBlankAdapter(fillBlankItems, this, requireActivity().applicationContext)
            fillInBlanks!!.visibility = View.VISIBLE
        } catch (_: Exception) {
            //
        }
    }

    /**
     * Sums wordScore over all words. Example: scores 5, 3 and 0 give 8. The guess stage has no
     * running field; every display and analytics call recomputes the total here.
     */
    private fun computeTotalScore(): Int {
        var totalScore = 0
        for (word in learnWords.words) {
            totalScore += word.wordScore
        }
        return totalScore
    }

    /**
     * Shows only the start screen; onViewCreated calls it before any stage begins.
     */
    private fun updateGuessModeVisibility() {
        guessMode.visibility = View.VISIBLE
        playMode.visibility = View.GONE
        finalScoreMode.visibility = View.GONE
        sentencePlayMode.visibility = View.GONE
        sentenceScoreMode.visibility = View.GONE
    }

    /**
     * Picks the label from learnWords.currentPlayMode, then shows the button whatever the mode.
     * The transient modes "correct" and "incorrect", and lives outside 0 to 3, keep the previous
     * label.
     */
    private fun updateGuessButton() {
        val colorMode = learnWords.currentPlayMode
        when (colorMode) {
            "correctAnswer" -> {
                playButton.text = "Next Word"

                // Removes the decoration added for an earlier word so decorations do not pile up.
                // For the first word there is none, and the IndexOutOfBoundsException this throws
                // is ignored.
                try {
                    usageView!!.removeItemDecorationAt(0)
                } catch (_: Exception) {
                    //
                }
                usageSection!!.visibility = View.VISIBLE
                usageView!!.layoutManager =
                    LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false)
                usageView!!.addItemDecoration(DotsIndicatorDecoration())
                // Lists the current word's usage sentences horizontally, one card each.
                usageView!!.adapter = UsageSentenceAdapter(
                    learnWords.words[learnWords.currentPosition].usageToShow,
                    requireActivity().applicationContext
                )
            }
            "check" -> {
                playButton.text = "Check"
            }
            "incorrectAnswer" -> {
                // With zero lives the button offers the reveal. With 1 to 3 lives it offers the
                // next hint, which the play button reads at index 3 minus the lives.
                when (learnWords.currentLives) {
                    0 -> {
                        playButton.text = "Show me the correct word"
                    }

                    in 1..3 -> {
                        playButton.text = "Give me next hint"
                    }

                    else -> {}
                }
            }
        }
        playButton.visibility = View.VISIBLE
    }

    /**
     * Mirrors updateGuessButton for sentenceMode and sentenceLives, without usage sentences.
     * refreshSentenceButton also calls it once the incorrect animation is cleared.
     */
    private fun updateSentenceButton() {
        when (sentenceMode) {
            "correctAnswer" -> {
                sentencePlayButton.text = "Next"
            }
            "check" -> {
                sentencePlayButton.text = "Check"
            }
            "incorrectAnswer" -> {
                when (sentenceLives) {
                    0 -> {
                        sentencePlayButton.text = "Show me the correct answer"
                    }

                    in 1..3 -> {
                        sentencePlayButton.text = "Retry"
                    }

                    else -> {}
                }
            }
        }
        sentencePlayButton.visibility = View.VISIBLE
    }


    /**
     * Makes two posts on the same handler. At 500 ms the looping correct animation starts. At 2000
     * ms the animation is hidden, the mode moves from the transient "correct" to "correctAnswer",
     * and the banner and Next Word button appear. Until then the mode matches no play-button
     * branch and fails onResult's and onCountChanged's "check" test, so taps are ignored while the
     * animation plays.
     */
    private fun playCorrectAnimation() {
        try {
            handler.postDelayed(
                object : Runnable {
                    override fun run() {
                        try {
                            if (animationView != null) {
                                animationView.visibility = View.VISIBLE
                                animationView.setAnimation("correct.json")
                                animationView.loop(true)
                                animationView.playAnimation()
                            }
                        } catch (_: Exception) {
                            //
                        }
                    }
                },
                500
            )
            handler.postDelayed(
                object : Runnable {
                    override fun run() {
                        try {
                            animationView.clearAnimation()
                            animationView.visibility = View.GONE
                            learnWords.currentPlayMode = "correctAnswer"
                            correctAnswerBanner!!.visibility = View.VISIBLE
                            updateGuessButton()
                        } catch (_: Exception) {
                            //
                        }
                    }
                },
                2000
            )
        } catch (_: Exception) {
            //
        }
    }

    /**
     * Uses the same timing as playCorrectAnimation but ends in "incorrectAnswer", so
     * updateGuessButton offers the next hint or, at zero lives, the reveal. The banner stays
     * hidden.
     */
    private fun playIncorrectAnimation() {
        try {
            handler.postDelayed(
                object : Runnable {
                    override fun run() {
                        try {
                            if (animationView != null) {
                                animationView.visibility = View.VISIBLE
                                animationView.setAnimation("incorrect.json")
                                animationView.loop(true)
                                animationView.playAnimation()
                            }
                        } catch (_: Exception) {
                            //
                        }
                    }
                },
                500
            )
            handler.postDelayed(
                object : Runnable {
                    override fun run() {
                        try {
                            animationView.clearAnimation()
                            animationView.visibility = View.GONE
                            learnWords.currentPlayMode = "incorrectAnswer"
                            updateGuessButton()
                        } catch (_: Exception) {
                            //
                        }
                    }
                },
                2000
            )
        } catch (_: Exception) {
            //
        }
    }

    /**
     * The 2000 ms step sets "correctAnswer" again, although the check branch has already set it,
     * and then shows the Next button. The play button stays hidden until then.
     */
    private fun playSentenceCorrectAnimation() {
        try {
            handler.postDelayed(
                object : Runnable {
                    override fun run() {
                        try {
                            if (sentenceAnimationView != null) {
                                sentenceAnimationView.visibility = View.VISIBLE
                                sentenceAnimationView.setAnimation("correct.json")
                                sentenceAnimationView.loop(true)
                                sentenceAnimationView.playAnimation()
                            }
                        } catch (_: Exception) {
                            //
                        }
                    }
                },
                500
            )
            handler.postDelayed(
                object : Runnable {
                    override fun run() {
                        try {
                            sentenceAnimationView.clearAnimation()
                            sentenceAnimationView.visibility = View.GONE
                            sentenceMode = "correctAnswer"
                            updateSentenceButton()
                        } catch (_: Exception) {
                            //
                        }
                    }
                },
                2000
            )
        } catch (_: Exception) {
            //
        }
    }


    /**
     * Passes all of topItems, so TopListClickListener's adapter position is an index into
     * topItems; empty slots still take up space as shadows.
     */
    private fun setupTopWords() {
        try {
            var layoutManager: FlexboxLayoutManager = NonScrollingGridLayoutManager(requireContext())
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.CENTER
            fillWords!!.layoutManager = layoutManager
            topAdapter = TopLabelAdapter(topItems, this, requireActivity().applicationContext)
            fillWords.adapter = topAdapter
            fillWords!!.visibility = View.VISIBLE
        } catch (_: Exception) {
            //
        }
    }

    /**
     * Builds both rows for fillSentences[sentenceIndex]. Option cards get their angle brackets
     * removed. The slots get one entry per space-separated token of sentenceWithBlankInfo. A token
     * containing "<>" becomes a blank holding the final sentence's token at the same index, with
     * "?" (checked first) or "." removed and kept as the suffix. Other tokens become plain text.
     * Example: "Is it <>?" with final "Is it ready?" gives "Is", "it" and a blank "ready" with
     * suffix "?".
     */
    private fun setupSentenceItems() {
        fillBlankItems.clear()
        sentenceBottomItems.clear()
        val fillSentence = fillSentences[sentenceIndex]
        var item: CardItemModel
        var start = 0
        for (option in fillSentence.options) {
            val myOption = option.replace(">", "").replace("<", "")
            item = CardItemModel()
            item.hidden = false
            item.name = myOption
            item.position = start
            sentenceBottomItems.add(start, item)
            start += 1
        }
        val finalWords = fillSentence.finalSentence.split(" ")
        var y = 0
        for (fillWord in fillSentence.sentenceWithBlankInfo.split(" ")) {
            val text: String
            val isBlank: Boolean
            var color: String
            var suffix = ""
            if (fillWord.contains("<>")) {
                isBlank = true
                if (fillWord.contains("?")) {
                    text = finalWords[y].replace("?", "")
                    suffix = "?"
                    color = "_"
                } else if (fillWord.contains(".")) {
                    text = finalWords[y].replace(".", "")
                    suffix = "."
                    color = "_"
                } else {
                    text = finalWords[y]
                    suffix = ""
                    color = "_"
                }
            } else {
                isBlank = false
                text = fillWord
                suffix = ""
                color = ""
            }
            // A fresh blank's text is the expected word and its colour "_" marks it empty;
            // onStepSelected overwrites the text with the chosen option.
            val e = FillBlankSupport(text, suffix, isBlank, color, 0)
            y += 1
            fillBlankItems.add(e)
        }
    }

    /**
     * Builds the revealed sentence shown once the last life is lost. It splits the sentence like
     * setupSentenceItems, but every blank is already green and holds the expected word. It only
     * appends, so callers clear fillBlankItems first.
     */
    private fun buildFillBlankItems() {
        val fillSentence = fillSentences[sentenceIndex]
        val finalWords = fillSentence.finalSentence.split(" ")
        val blankWords = fillSentence.sentenceWithBlankInfo.split(" ")
        var y = 0
        for (fillWord in blankWords) {
            val e: FillBlankSupport = if (fillWord.contains("<>")) {
                when {
                    fillWord.contains("?") -> {
                        FillBlankSupport(
                            finalWords[y].replace("?", ""), "?", true, "g", 0
                        )
                    }
                    fillWord.contains(".") -> {
                        FillBlankSupport(
                            finalWords[y].replace(".", ""), ".", true, "g", 0
                        )
                    }
                    else -> {
                        FillBlankSupport(
                            finalWords[y], "", true, "g", 0
                        )
                    }
                }
            } else {
                FillBlankSupport(
                    fillWord, "", false, "", 0
                )
            }
            y += 1
            fillBlankItems.add(e)
        }
    }

    /**
     * Visible options for SentenceBottomAdapter; each keeps its position so a tap maps back to
     * sentenceBottomItems.
     */
    private fun getVisibleSentenceItems(): List<CardItemModel> {
        return sentenceBottomItems.filter { !it.hidden }
    }

    /**
     * Unlike the guess row, the sentence adapter is not kept in a field; each call swaps in a new
     * one over the currently visible options.
     */
    private fun setupSentencePreBoxes() {
        try {
            var layoutManager: FlexboxLayoutManager = NonScrollingGridLayoutManager(requireContext())
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.CENTER
            sentencePreBoxes!!.layoutManager = layoutManager
            val filteredListVisible = getVisibleSentenceItems()
            val sentenceAdapter = SentenceBottomAdapter(filteredListVisible, this)
            sentencePreBoxes!!.adapter = sentenceAdapter
            sentencePreBoxes!!.visibility = View.VISIBLE
        } catch (_: Exception) {
            //
        }
    }

    /**
     * Prepares the current word with three lives, mode "check", the first hint and fresh rows.
     * setupGuessItems must run before the two setup calls, because their adapters read topItems
     * and bottomItems. The play button stays hidden until onCountChanged finds every card placed.
     */
    private fun resetGuessMode() {
        learnWords.currentLives = 3
        learnWords.currentPlayMode = "check"
        topItems.clear()
        bottomItems.clear()
        packetList.clear()
        guessCorrect = false
        val word = learnWords.words[learnWords.currentPosition]
        hintText.visibility = View.VISIBLE
        // Hints are read at 3 minus the lives, so lives 3, 2 and 1 use entries 0, 1 and 2. Lives
        // are reset to 3 just above, so this reads entry 0.
        hintText.text = word.hints[3 - learnWords.currentLives]
        hintTextHindi.visibility = View.VISIBLE
        hintTextHindi.text = word.hintsHindiTranslation[3 - learnWords.currentLives]
        lifeText.text = learnWords.currentLives.toString()
        scoreText.text = computeTotalScore().toString()
        playButton.visibility = View.GONE
        correctAnswerBanner.visibility = View.GONE
        usageSection.visibility = View.GONE
        setupGuessItems()
        setupTopWords()
        setupPreBoxes()
        playMode.visibility = View.VISIBLE
        guessMode.visibility = View.GONE
    }

    /**
     * Reports one check. The attempt number and hint index come from currentLives at call time,
     * which the check branch has already lowered on a wrong answer. The maximum is five points per
     * word; for example, four words give 20. Analytics failures are ignored.
     */
    private fun logGuessAttempt() {
        var currentAnswer = ""
        for (topItem in topItems) {
            currentAnswer += topItem.text
        }
        val word = learnWords.words[learnWords.currentPosition]
        val words: MutableList<String> = mutableListOf()
        for (w in learnWords.words) {
            words.add(w.word)
        }
        try {
            LearnerAnalytics.instance.trackGuessAttempt(
                (3 - learnWords.currentLives) + 1,
                word.word,
                currentAnswer,
                guessCorrect,
                word.hints[3 - learnWords.currentLives],
                guessAnswer,
                words.joinToString(","),
                computeTotalScore(),
                learnWords.words.size*5,
                word.wordScore,
                "daily_words_guess_attempt"
            )
        } catch (_: Exception) {
            //
        }
    }

    /**
     * Reports one sentence check. It sends all option names and all slot tokens, each with its
     * suffix and joined with commas, plus the running score against five points per sentence and
     * the last bonus.
     */
    private fun logSentenceAttempt() {
        val userAnswer: MutableList<String> = mutableListOf()
        for (c in sentenceBottomItems) {
            userAnswer.add(c.name)
        }
        val currentAnswer: MutableList<String> = mutableListOf()
        val words: MutableList<String> = mutableListOf()
        for (w in learnWords.words) {
            words.add(w.word)
        }
        for (c in fillBlankItems) {
            currentAnswer.add(c.text + c.suffix)
        }
        try {
            LearnerAnalytics.instance.trackSentenceAttempt(
                ((3 - sentenceLives) + 1),
                fillSentences[sentenceIndex].finalSentence,
                userAnswer.joinToString(","),
                currentAnswer.joinToString(","),
                fillSentences[sentenceIndex].finalSentence,
                sentenceCorrect,
                words.joinToString(","),
                score,
                fillSentences.size*5,
                scoreBonus,
                "daily_words_use_in_sentences_attempt"
            )
        } catch (_: Exception) {
            //
        }
    }


    /**
     * Shuffles the packets once per word, and the bottom row follows that shuffled order. Each top
     * slot starts empty ("_") but holds the text of the card at its index, which the empty slot's
     * shadow view displays. guessAnswer starts as the shuffled concatenation.
     */
    private fun setupGuessItems() {
        topItems.clear()
        bottomItems.clear()
        var item: CardItemModel
        val word = learnWords.words[learnWords.currentPosition]
        packetList = word.packets.shuffled().toMutableList()
        var topLabel: TopList
        var start = 0
        for (text in packetList) {
            val myText = text.replace(">", "").replace("<", "")
            item = CardItemModel()
            item.hidden = false
            item.name = myText
            item.position = start
            bottomItems.add(start, item)
            topLabel = TopList("_", myText, start)
            topItems.add(topLabel)
            start += 1
        }
        guessAnswer = ""
        for (topItem in topItems) {
            guessAnswer += topItem.text
        }
    }

    /**
     * Joins every word's fillSentences in word order. Clearing first keeps a repeated tap from
     * doubling the list.
     */
    private fun setupSentences() {
        fillSentences.clear()
        for (word in learnWords.words) {
            fillSentences.addAll(word.fillSentences)
        }
    }

    /**
     * Prepares fillSentences[sentenceIndex] with three lives and mode "check". The play button
     * stays hidden until onStepSelected fills the last blank. It also hides the guess score
     * screen, from which the sentence stage is started.
     */
    private fun resetSentenceMode() {
        sentenceCorrect = false
        sentenceLives = 3
        sentenceMode = "check"
        fillBlankItems.clear()
        sentenceBottomItems.clear()
        sentenceLifeText.text = sentenceLives.toString()
        sentenceScoreText.text = score.toString()
        setupSentenceItems()
        setupFillInBlanks()
        setupSentencePreBoxes()
        sentencePlayButton.visibility = View.GONE
        sentencePlayMode.visibility = View.VISIBLE
        finalScoreMode.visibility = View.GONE
    }


    /**
     * Handles a tap on a filled guess slot. The slot becomes empty and its card returns to the
     * bottom row through the slot's fromPosition. The Check button is hidden because a slot is
     * empty again. Empty slots never reach this handler, since TopLabelAdapter hides and disables
     * their card layout.
     */
    override fun onResult(fromPos: Int, text: String) {
        if (learnWords.currentPlayMode != "check") {
            return
        }
        try {
            playButton.visibility = View.GONE
            topItems!![fromPos].colour = "_"
            val fromPosition = topItems!![fromPos].fromPosition
            setupTopWords()
            bottomItems!![fromPosition].hidden = false
            setupPreBoxes()
        } catch (_: Exception) {
            //
        }
    }

    /**
     * Shows the score against five points per sentence; for example, 8 points over 3 sentences
     * reads "8/15".
     */
    private fun showSentenceFinalScore() {
        sentenceScore.text = score.toString() + "/" + (fillSentences.size *5).toString()
        sentencePlayMode.visibility = View.GONE
        sentenceScoreMode.visibility = View.VISIBLE
        try {
            LearnerAnalytics.instance.trackSentenceScore(learnWords, score, fillSentences.size*5)
        } catch (_: Exception) {
            //
        }
    }

    /**
     * Shows the total against five points per word and lists each word with its wordScore. The
     * screen stays until useInSentences starts the sentence stage.
     */
    private fun showGuessFinalScore() {
        guessMode.visibility = View.GONE
        playMode.visibility = View.GONE
        finalScore.text = computeTotalScore().toString() + "/" + (learnWords.words.size * 5).toString()
        var lm = LinearLayoutManager(requireContext())
        wordScores.layoutManager = lm
        wordScores.adapter = WordScoreAdapter(learnWords.words)
        finalScoreMode.visibility = View.VISIBLE
        try {
            LearnerAnalytics.instance.trackGuessScore(learnWords, computeTotalScore())
        } catch (_: Exception) {
            //
        }
    }


    /**
     * fromPosition is a bottomItems index sent by CardClickListener. The card's text goes into the
     * first empty slot, which turns "p" and remembers the card so it can be returned or marked
     * later. Once bottomItems is non-empty and all of it is hidden, no card is left and the Check
     * button appears.
     */
    override fun onCountChanged(fromPosition: Int) { //user typed by clicking box
        if (learnWords.currentPlayMode != "check") {
            return
        }
        val tempItem = bottomItems!![fromPosition].name
        var count = 0
        for (item in topItems) {
            if (item.colour == "_") {
                item.colour = "p"
                item.text = tempItem
                item.fromPosition = fromPosition
                break
            }
            count += 1
        }
        setupTopWords()
        bottomItems!![fromPosition].hidden = true //hide from bottom row
        setupPreBoxes()
        if (bottomItems.isNotEmpty() && bottomItems.all { it.hidden == true }) {
            updateGuessButton()
        }
    }

    /**
     * fromPos is a sentenceBottomItems index. The option fills the first empty blank. If no blank
     * is empty, nothing changes and the option stays in the row. When the last empty blank is
     * filled, updateSentenceButton shows Check.
     */
    override fun onStepSelected(fromPos: Int) {
        if (sentenceMode != "check") {
            return
        }
        var isSet = false
        var count = 0
        for (item in fillBlankItems) {
            if (item.color == "_" && item.isBlank) {
                item.color = "p"
                item.text = sentenceBottomItems!![fromPos].name
                item.fromPosition = fromPos
                isSet = true
                break
            }
            count += 1
        }
        if (isSet) { //user typed by clicking box
            setupFillInBlanks()
            sentenceBottomItems!![fromPos].hidden = true //hide from bottom row
            setupSentencePreBoxes()

            val hasEmptyBlank = fillBlankItems.any { it.isBlank && it.color == "_" }//find if any blank is empty
            if (!hasEmptyBlank) {
                if (fillBlankItems.isNotEmpty()) {
                    updateSentenceButton()
                }
            }

        }
    }

    /**
     * fromPos is a fillBlankItems index from OptionClickListener2. The blank becomes empty again
     * and its option is unhidden through fromPosition; the blank keeps the option's text until
     * another option replaces it.
     */
    override fun onValueChanged(fromPos: Int) {
        if (sentenceMode != "check") {
            return
        }
        try {
            sentencePlayButton.visibility = View.GONE
            fillBlankItems!![fromPos].color = "_"
            val fromPosition = fillBlankItems!![fromPos].fromPosition
            setupFillInBlanks()
            sentenceBottomItems!![fromPosition].hidden = false
            setupSentencePreBoxes()
        } catch (_: Exception) {
            //
        }
    }


    /**
     * bindViews must run first, because the listeners set here read the lateinit views. The five
     * listeners drive the whole flow: start to the guess stage, the guess play button through the
     * words, useInSentences to the sentence stage, the sentence play button through the sentences,
     * and goToHome out.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        updateGuessModeVisibility()
        try {
            LearnerAnalytics.instance.trackWordsEvent(learnWords, "daily_words_start_page_shown")
        } catch (_: Exception) {
            //
        }

        learnWordsButton.setOnClickListener {
            resetGuessMode()
            try {
                LearnerAnalytics.instance.trackWordsEvent(learnWords, "daily_words_start_page_cta_clicked")
            } catch (_: Exception) {
                //
            }
        }

        // Flattens the sentences before resetSentenceMode, which indexes into them.
        useInSentences.setOnClickListener {
            setupSentences()
            resetSentenceMode()
            try {
                LearnerAnalytics.instance.trackWordsEvent(learnWords, "daily_words_use_in_sentences")
            } catch (_: Exception) {
                //
            }
        }

        goToHome.setOnClickListener {
            try {
                LearnerAnalytics.instance.trackWordsEvent(learnWords, "daily_words_use_in_sentences_final_CTA_clicked")
            } catch (_: Exception) {
                //
            }
            // Upload errors are swallowed so the user still reaches HomeActivity. The request is
            // enqueued, so navigation does not wait for it.
            try {
                uploadWordsetHistory()
            } catch (_: Exception) {
                //
            }
            val intent = Intent(requireActivity(), HomeActivity::class.java)
            startActivity(intent)
            // Finishing the host activity removes this game from the back stack.
            requireActivity().finish()
        }

        sentencePlayButton.setOnClickListener {
            when (sentenceMode) {
                "incorrectAnswer" -> {
                    when (sentenceLives) {
                        // No lives left: the options are hidden, the full sentence is shown in
                        // green, and Next is offered.
                        0 -> {
                            sentencePreBoxes.visibility = View.GONE
                            fillBlankItems.clear()
                            buildFillBlankItems()
                            setupFillInBlanks()
                            sentenceMode = "correctAnswer"
                            updateSentenceButton() //enable next button to move to next sentence
                        }

                        else -> {
                            // Wrong blanks become empty again. markSentenceAnswers has already
                            // returned their cards, so green blanks stay filled and only the
                            // misses need new picks.
                            for (i in 0..<fillBlankItems.size) {
                                if (fillBlankItems[i].color == "r") {
                                    fillBlankItems[i].color = "_"
                                }
                            }
                            sentenceMode = "check"
                            setupFillInBlanks()
                            setupSentencePreBoxes()
                            sentencePreBoxes.visibility = View.VISIBLE
                        }
                    }
                }
                "correctAnswer" -> {
                    // Moves to the next sentence while one remains; after the last one, shows the
                    // score screen.
                    if (sentenceIndex < fillSentences.size - 1) {
                        sentenceIndex += 1
                        resetSentenceMode()
                    }
                    else {
                        showSentenceFinalScore()
                    }
                }
                "check" -> {
                    // Hiding the options and the button stops input while the result plays out.
                    sentencePreBoxes.visibility = View.GONE
                    sentencePlayButton.visibility = View.GONE
                    markSentenceAnswers()
                    setupFillInBlanks()
                    if (sentenceCorrect) {
                        sentenceMode = "correctAnswer"
                        // The bonus is 5, 3 or 1 for 3, 2 or 1 lives; for example, a right answer
                        // on the second try, with 2 lives, adds 3.
                        scoreBonus = when(sentenceLives)
                        {
                            1->1
                            2-> 3
                            3-> 5
                            else->0
                        }
                        score+= scoreBonus
                        sentenceScoreText.text = score.toString()
                        playSentenceCorrectAnimation() //fill with correct sentence and enable next button
                    }
                    else //wrong answer
                    {
                        sentenceMode = "incorrectAnswer"
                        // The incorrect animation plays, and 2 s later the retry or reveal button
                        // shows, as in the guess stage.
                        sentenceLives -=1
                        sentenceLifeText.text = sentenceLives.toString()
                        // RetryRunnable starts the looping incorrect animation on the sentence
                        // view after 100 ms.
                        handler.postDelayed(
                            RetryRunnable(this), 100

                        )
                        handler.postDelayed(ScheduledRefreshTask(ProgressTaskHolder(this)), 2000)
                    }
                    // Logged for both outcomes, after the lives or the score have been updated.
                    logSentenceAttempt()
                }
            }

        }

        playButton.setOnClickListener {
            when (learnWords.currentPlayMode) {
                "incorrectAnswer" -> {
                    when (learnWords.currentLives) {
                        // Reveal: the slots are rebuilt from the packets in their original order,
                        // all green, and the card row is hidden.
                        0 -> {
                            preBoxes.visibility = View.GONE
                            topItems.clear()
                            var start = 0
                            for (text in learnWords.words[learnWords.currentPosition].packets) {
                                val myText = text.replace(">", "").replace("<", "")
                                val topLabel = TopList("g", myText, start)
                                topItems.add(topLabel)
                                start += 1
                            }
                            setupTopWords()
                            learnWords.currentPlayMode = "correctAnswer"
                            updateGuessButton() //enable next button to move to next word
                            try {
                                LearnerAnalytics.instance.trackWordsEvent(learnWords, "daily_words_guess_show_correct_answer")
                            } catch (_: Exception) {
                                //
                            }
                        }
                        else -> {
                            // Next hint: the failed check already lowered the lives, so 3 minus
                            // the lives now points at the next hint; for example, 2 lives gives
                            // hints[1].
                            val word = learnWords.words[learnWords.currentPosition]
                            hintText.visibility = View.VISIBLE
                            hintText.text = word.hints[3 - learnWords.currentLives]
                            hintTextHindi.visibility = View.VISIBLE
                            hintTextHindi.text = word.hintsHindiTranslation[3 - learnWords.currentLives]
                            guessAnswer = ""
                            // Red slots are emptied for another try and green ones keep their
                            // text. markGuessAnswers has already returned the red slots' cards to
                            // the row.
                            for (wordItem in topItems) {
                                if (wordItem.colour == "r") {
                                    wordItem.colour = "_"
                                    guessAnswer += "_"
                                } else {
                                    guessAnswer += wordItem.text
                                }
                            }
                            learnWords.currentPlayMode = "check"
                            playButton.visibility = View.GONE // Check shows once every slot is filled (onCountChanged)
                            setupTopWords()
                            setupPreBoxes()
                            preBoxes.visibility = View.VISIBLE
                            try {
                                LearnerAnalytics.instance.trackWordsEvent(learnWords, "daily_words_guess_next_hint")
                            } catch (_: Exception) {
                                //
                            }
                        }
                    }
                }
                "correctAnswer" -> {
                    //move to next word or show the final score
                    try {
                        LearnerAnalytics.instance.trackWordsEvent(learnWords, "daily_words_guess_next_word")
                    } catch (_: Exception) {
                        //
                    }
                    // Moves to the next word, which resetGuessMode prepares, or after the last
                    // word to the guess score screen.
                    if (learnWords.currentPosition < learnWords.words.size - 1) {
                        learnWords.currentPosition += 1
                        resetGuessMode()
                    } else {
                        showGuessFinalScore()
                    }
                }
                "check" -> {
                    playButton.visibility = View.GONE
                    preBoxes.visibility =
                        View.GONE //disable all clicks after button pressed and update lives
                    markGuessAnswers()
                    setupTopWords()
                    if (guessCorrect) {
                        // The transient "correct" blocks input until playCorrectAnimation's
                        // delayed step sets "correctAnswer".
                        learnWords.currentPlayMode = "correct"
                        // Scores 5, 3 or 1 for 3, 2 or 1 lives. The score is stored on the word so
                        // computeTotalScore, the score list and the upload all see it.
                        val sc = when( learnWords.currentLives)
                        {
                            1->1
                            2-> 3
                            3-> 5
                            else->0
                        }
                        learnWords.words[learnWords.currentPosition].wordScore = sc
                        scoreText.text = computeTotalScore().toString()
                        playCorrectAnimation() //fill with correct word and enable next button
                    }
                    else //wrong answer
                    {
                        // The transient "incorrect" blocks input until playIncorrectAnimation's
                        // delayed step sets "incorrectAnswer".
                        learnWords.currentPlayMode = "incorrect"
                        learnWords.currentLives -= 1
                        lifeText.text = learnWords.currentLives.toString()
                        playIncorrectAnimation()
                    }
                    logGuessAttempt()
                }
            }

        }

    }

    /**
     * Assigns the lateinit views from the inflated layout. A handler that reads a view before this
     * runs throws UninitializedPropertyAccessException.
     */
    private fun bindViews(view: View) {
        playMode = view.findViewById(R.id.playMode)
        hintText = view.findViewById(R.id.hintText)
        hintTextHindi = view.findViewById(R.id.hintTextHindi)
        lifeText = view.findViewById(R.id.lifeText)
        scoreText = view.findViewById(R.id.scoreText)
        playButton = view.findViewById(R.id.playButton)
        fillWords = view.findViewById(R.id.fillBoxes)
        preBoxes = view.findViewById(R.id.preBoxes)
        animationView = view.findViewById(R.id.animationView)
        correctAnswerBanner = view.findViewById(R.id.correctAnswerBanner)
        usageSection = view.findViewById(R.id.usageSection)
        usageView = view.findViewById(R.id.usageView)
        guessMode = view.findViewById(R.id.guessLearnMode)
        learnWordsButton = view.findViewById(R.id.learnWords)
        finalScoreMode = view.findViewById(R.id.finalScoreMode)
        useInSentences = view.findViewById(R.id.startSentences)
        finalScore = view.findViewById(R.id.finalScore)
        wordScores = view.findViewById(R.id.wordScores)
        sentencePlayMode = view.findViewById(R.id.sentencePlayMode)
        sentenceLifeText = view.findViewById(R.id.sentenceLifeText)
        sentenceScoreText = view.findViewById(R.id.sentenceScoreText)
        sentencePlayButton = view.findViewById(R.id.sentencePlayButton)
        fillInBlanks = view.findViewById(R.id.fillInBlanks)
        sentencePreBoxes = view.findViewById(R.id.sentencePreBoxes)
        sentenceAnimationView = view.findViewById(R.id.sentenceAnimationView)
        sentenceScoreMode = view.findViewById(R.id.sentenceScoreMode)
        goToHome = view.findViewById(R.id.goToHome)
        sentenceScore = view.findViewById(R.id.sentenceScore)
    }

    private fun uploadWordsetHistory() {
        // Reloads the stored user state from Paper under "user_state", with InitState.state as the
        // fallback, and puts it into UserStateHolder; the user id and the server are read back
        // from there.
        UserStateHolder.setState(Paper.book().read("user_state", InitState.state))
        val params = ArrayMap<String, Any?>()
        params["user_id"] = UserStateHolder.getState().user.id
        params["wordset_id"] = learnWords.set_id
        // Maps each word to its wordScore; a word that appears twice in the set becomes one key
        // holding the later score.
        val scoreMap = mutableMapOf<String, Int>()
        for (w in learnWords.words) {
            scoreMap[w.word] = w.wordScore
        }
        params["word_scores"] = scoreMap
        // JSONObject wraps the nested map, so word_scores is sent as a JSON object keyed by word.
        val jsonParams = JSONObject(params)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString())
        // enqueue runs the request asynchronously and hands the response to SlotBookingCallback,
        // so this method returns at once.
        ServerConfig.retrofit.create(SignupApiConfig::class.java).updateWordsetHistory(
            UserStateHolder.getState().server, body
        ).enqueue(SlotBookingCallback())

    }

    /**
     * Reports the adapter position, which equals the topItems index because TopLabelAdapter shows
     * the full list.
     */
    class TopListClickListener(private val adapter: TopLabelAdapter, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            val listener = adapter.listener
            listener.onResult(position, adapter.topItems[position].text)
        }

    }

    /**
     * Translates the tapped row into the card's own position, because AnswerAdapter shows only
     * visible cards. Example: cards 0, 1 and 2 with card 1 hidden; tapping the second row reports
     * 2.
     */
    class CardClickListener(private val adapter: AnswerAdapter, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            val click = adapter.listener
            click.onCountChanged(adapter.answerList[position].position)
        }

    }

    /**
     * Like CardClickListener, reports the option's own position, not its row, because
     * SentenceBottomAdapter shows only visible options.
     */
    class ItemPositionClickListener(private val adapter: SentenceBottomAdapter, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            val listener = adapter.listener
            listener.onStepSelected(adapter.answerList[position].position)

        }

    }

    /**
     * Reports the adapter position, which is an index into fillBlankItems because FillBlankAdapter
     * gets the whole list.
     */
    class OptionClickListener2(private val adapter: FillBlankAdapter, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) { //roll back word from box to pre-box
            val listener = adapter.listener
            listener.onValueChanged(position)
        }

    }


    /**
     * Posted 100 ms after a wrong sentence check. It plays the incorrect animation in a loop until
     * refreshSentenceButton clears it.
     */
    class RetryRunnable(private val fragment: LearnWordsFragment): Runnable {
        override fun run() {
            try {
                if (fragment.sentenceAnimationView != null) {
                    fragment.sentenceAnimationView.visibility = View.VISIBLE
                    fragment.sentenceAnimationView.setAnimation("incorrect.json")
                    fragment.sentenceAnimationView.loop(true)
                    fragment.sentenceAnimationView.playAnimation()
                }
            } catch (_: Exception) {
                //
            }
        }
    }

    //adapter classes
    class UsageSentenceAdapter(
        private var usageList: List<String>,
        private var context: Context
    ) : RecyclerView.Adapter<UsageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.usage_sentence_box, parent, false)
            return UsageViewHolder(view)
        }

        /**
         * Sizes each card to the screen width minus 32 dp. For example, 1080 px at density 3 gives
         * 1080 - 96 = 984 px.
         */
        override fun onBindViewHolder(holder: UsageViewHolder, position: Int) {
            holder.usageText.text = usageList[position]
            val displayMetrics = DisplayMetrics()
            displayMetrics.widthPixels = context.resources.displayMetrics.widthPixels
            val padding =
                32 * context.resources.displayMetrics.density // 32dp in pixels
            val cardWidth = displayMetrics.widthPixels - padding.toInt()
            val layoutParams = holder.usageBox.layoutParams
            layoutParams.width = cardWidth
            holder.usageBox.layoutParams = layoutParams
        }

        override fun getItemCount(): Int {
            return usageList.size
        }
    }

    /**
     * Lists each word with its wordScore on the guess score screen.
     */
    class WordScoreAdapter(
        private var wordList: List<LearnWord>
    ) : RecyclerView.Adapter<ScoreViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.learn_word_final_score, parent, false)
            return ScoreViewHolder(view)
        }

        override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {
            holder.scoreText.text = wordList[position].wordScore.toString()
            holder.scoreWord.text = wordList[position].word
        }

        override fun getItemCount(): Int {
            return wordList.size
        }
    }

    /**
     * Holds only the unhidden cards given by setupPreBoxes; CardClickListener reads listener and
     * answerList back from it.
     */
    class AnswerAdapter(
        var answerList: List<CardItemModel>,
        val listener: CountChangeListener
    ) : RecyclerView.Adapter<TextCardHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextCardHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.learn_word_row_item, parent, false)
            return TextCardHolder(view)
        }

        /**
         * Both branches set every view, because holders are recycled. A hidden card shows its
         * shadow and disables its card.
         */
        override fun onBindViewHolder(holder: TextCardHolder, position: Int) {
            if (answerList[position].hidden) {
                holder.cardText.visibility =
                    View.GONE //make only cardView unclickable using isEnabled
                holder.shadow.visibility = View.VISIBLE
                holder.cardText.isEnabled = false
            } else {
                holder.cardText.visibility =
                    View.VISIBLE //make only cardView unclickable using isEnabled
                holder.shadow.visibility = View.GONE
                holder.cardText.isEnabled = true
            }
            holder.text.text = answerList!![position].name
            val click = CardClickListener(this, position)
            holder.cardText.setOnClickListener(click)
            holder.shadow.text = answerList[position].name
        }

        override fun getItemCount(): Int {
            return answerList.size
        }
    }


    /**
     * Receives only visible options, so every bind shows the card enabled and clickable.
     */
    class SentenceBottomAdapter(
        var answerList: List<CardItemModel>,
        val listener: StepSelectListener
    ) : RecyclerView.Adapter<ShadowTextCardViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ShadowTextCardViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.learn_word_row_item, parent, false)
            return ShadowTextCardViewHolder(view)
        }

        override fun onBindViewHolder(holder: ShadowTextCardViewHolder, position: Int) {
            holder.cardText.visibility =
                View.VISIBLE //make only cardView unclickable using isEnabled
            holder.shadow.visibility = View.GONE
            holder.cardText.isEnabled = true
            holder.text.text = answerList!![position].name
            val click = ItemPositionClickListener(this, position)
            holder.cardText.setOnClickListener(click)
        }

        override fun getItemCount(): Int {
            return answerList.size
        }
    }

    /**
     * Shows a token as plain text, as an empty blank with its shadow, or as a filled blank
     * coloured by its state.
     */
    class FillBlankAdapter(
        private var fillItems: List<FillBlankSupport>, //mark blanks
        val listener: IntValueListener,
        private val context: Context,
    ) : RecyclerView.Adapter<FilledSlotViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilledSlotViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.blank_word_row_item, parent, false)
            return FilledSlotViewHolder(view)
        }

        /**
         * Hides all layouts before choosing one, because a recycled holder may still show another
         * kind of token.
         */
        override fun onBindViewHolder(holder: FilledSlotViewHolder, position: Int) {
            if (!fillItems!![position].isBlank) {
                holder.textOnlyView.visibility = View.VISIBLE
                holder.filledLayout.visibility = View.GONE
                holder.unfilledLayout.visibility = View.GONE
                holder.suffixView.visibility = View.GONE
                holder.textOnlyView.text = fillItems!![position].text
            } else {
                holder.textOnlyView.visibility = View.GONE
                holder.filledLayout.visibility = View.GONE
                holder.unfilledLayout.visibility = View.GONE
                holder.suffixView.visibility = View.GONE
                if (fillItems!![position].color == "_") {
                    holder.unfilledLayout.visibility = View.VISIBLE
                    holder.shadowView.text = fillItems!![position].text
                } else {
                    holder.textView.text = fillItems!![position].text
                    // A placed blank ("p") falls through to the default colour; only "r" and "g"
                    // get the wrong and right colours.
                    val color: Int = when (fillItems!![position].color) {
                        "r" -> {
                            R.color.cancel_button
                        }
                        "g" -> {
                            R.color.color_active
                        }
                        else -> {
                            R.color.learn_words_2
                        }
                    }
                    holder.textView.setTextColor(ContextCompat.getColor(context, color))
                    holder.filledLayout.visibility = View.VISIBLE
                    // Only filled blanks get a click listener, so plain text and empty blanks
                    // cannot be tapped.
                    val click = OptionClickListener2(this, position)
                    holder.filledLayout.setOnClickListener(click)
                }

                // The suffix shows after both filled and empty blanks, keeping the punctuation in
                // place.
                if (fillItems!![position].suffix != "") {
                    holder.suffixView.visibility = View.VISIBLE
                    holder.suffixView.text = fillItems!![position].suffix
                }
            }
        }

        override fun getItemCount(): Int {
            return fillItems.size
        }
    }

    /**
     * Shows every slot, including empty ones, so adapter positions match topItems indexes.
     */
    class TopLabelAdapter(//user types correct guess here
        var topItems: List<TopList>,
        val listener: NamedItemListener,
        private val context: Context
    ) : RecyclerView.Adapter<ChatCardViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatCardViewHolder {
            val view = (LayoutInflater.from(parent.context)).inflate(
                R.layout.learn_word_row_item, parent, false
            )
            return ChatCardViewHolder(view)
        }

        /**
         * A click listener is set on every slot, but empty slots hide and disable the card layout,
         * so only filled slots report taps.
         */
        override fun onBindViewHolder(holder: ChatCardViewHolder, position: Int) {
            val click = TopListClickListener(this, position)
            holder.cardLayout.setOnClickListener(click)
            if (topItems[position].colour == "_") {
                holder.cardLayout.visibility =
                    View.GONE //make only cardView unclickable using isEnabled
                holder.shadowView.visibility = View.VISIBLE
                holder.cardLayout.isEnabled = false
            } else {
                holder.shadowView.visibility = View.GONE
                holder.cardLayout.visibility =
                    View.VISIBLE //make only cardView unclickable using isEnabled
                holder.cardLayout.isEnabled = true
                val color: Int = when (topItems[position].colour) {
                    "g" -> {
                        R.color.color_active
                    }
                    "r" -> {
                        R.color.cancel_button
                    }
                    else -> {
                        R.color.learn_words_2
                    }
                }
                holder.textView.setTextColor(ContextCompat.getColor(context, color))
            }

            holder.textView.text = topItems[position].text
            holder.shadowView.text = topItems[position].text
        }

        override fun getItemCount(): Int {
            return topItems.size
        }
    }


}
