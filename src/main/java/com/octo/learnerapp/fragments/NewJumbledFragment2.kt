/*
 * Runs a sentence-ordering puzzle. The learner taps shuffled word cards from a bottom panel into a
 * top row, and the order is checked against the answer words read from the stored
 * "jumbled_response". The learner gets up to three checks, counted down in lives. The first check
 * compares the whole row. After a miss, only the positions reported as misordered become blanks,
 * refilled from a smaller bottom panel, and each later check spends another life. The adapters
 * report taps through the four callback interfaces, while the fragment owns the shared lists they
 * display (topList, mutableGridList, answerTiles, userOrder). Results go to the server or to a
 * background service depending on isBubble, and continuing replaces this fragment with
 * ChatFragment.
 */
package com.octo.learnerapp.fragments

import android.accounts.NetworkErrorException
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.adapter2.IndexTextCallback
import com.octo.learnerapp.adapter2.IntCallback
import com.octo.learnerapp.adapter2.IntEventCallback
import com.octo.learnerapp.adapter2.IntStringCallback
import com.octo.learnerapp.model.CardItemModel
import com.octo.learnerapp.model.CheckAnsHandler
import com.octo.learnerapp.model.EventModel
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.Responses
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.TopList
import com.octo.learnerapp.networking.ServerConfig
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.service.DownloadHelper
import com.octo.learnerapp.service.SendRequestService
import com.octo.learnerapp.utility.LearnerAnalytics
import com.octo.learnerapp.utility.NonScrollingGridLayoutManager
import com.octo.learnerapp.utility.WordOrderChecker
import io.paperdb.Paper
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeoutException
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each callback handles one kind of tap. onIntValue places a bottom card in the first round, and
 * onIntEvent removes a card from the top row. onIntString fills an open blank after a miss, and
 * onIndexText empties a filled blank again.
 */
class NewJumbledFragment2 : Fragment(), IntCallback, IntStringCallback,
    IntEventCallback,
    IndexTextCallback {

    /**
     * Chat events that are read from Paper under "event_array_<stage>", extended with this
     * puzzle's result and written back when continuing in bubble mode.
     */
    private lateinit var eventList: ArrayList<EventModel>
    private lateinit var heading: String
    /**
     * Read from Paper in onViewCreated and sent only with the check-reply analytics.
     */
    private var classNumber = 0
    /**
     * Hex colour strings from the arguments. An empty string means no colour is applied, because
     * Color.parseColor would throw on it.
     */
    private lateinit var bgColour: String
    private lateinit var textColour: String
    /**
     * Decides the whole exit path. When true, results go to SendRequestService and continuing
     * opens ChatFragment with "2". When false, answers are posted through submitAnswer and
     * ChatFragment opens with "1".
     */
    var isBubble = false
        private set
    private lateinit var currentBubbleId: String
    /**
     * The stored puzzle loaded by loadJumbledResponse. Its words_for_blank list is passed to every
     * misordered-index check.
     */
    var responses: Responses? = null
        private set
    /**
     * Read from Paper under "stage" and used only as an analytics value.
     */
    private var stage = 0
    /**
     * Runs the delayed celebration steps. The no-argument Handler uses the looper of the thread
     * that builds the fragment, which is the main thread for fragments.
     */
    private val handler = Handler()


    /**
     * Empties a filled blank after a miss. The tile's colour goes back to "", so onIntString can
     * fill it again, and the answer card it came from reappears in the bottom panel.
     */
    override fun onIndexText(index: Int, text: String) {
        // Any failure, such as an index outside answerTiles, is swallowed and the tap is dropped.
        try {
            // A blank has just reopened, so the check button must go away until every answer card
            // is placed again.
            requireView().findViewById<View>(ViewIds.checkReplyConstraint).visibility = View.GONE
            // Only the colour marks the tile as open. Its text keeps the word that was placed
            // until the next fill overwrites it.
            answerTiles[index].colour = ""
            val pos = answerTiles[index].fromPosition
            topAdapter.notifyDataSetChanged()
            // fromPosition was recorded by onIntString, so the exact card that filled this tile is
            // shown again.
            bottomAdapter.answers[pos].hidden = false
            bottomAdapter.notifyDataSetChanged()
            // "count" tallies every card move. submitAnswer sends it with the answer.
            Paper.book().write("count", Paper.book().read("count", 0) + 1)
            if (answerTiles.size < 1) {
                requireView().findViewById<View>(ViewIds.revWords).visibility = View.GONE
                requireView().findViewById<View>(ViewIds.jumbledText).visibility = View.VISIBLE
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Loaded from Paper "user_state" in onViewCreated. It supplies the user id, server and lesson
     * plan for submitAnswer, and the stage used in Paper keys.
     */
    private var state: State = InitState.state
    /**
     * The answer words in their correct order. It stays null until loadJumbledResponse runs, and
     * every `!!` use below depends on that having happened in onViewCreated.
     */
    private var jumbledParts: List<String>? = null
    /**
     * Places a tapped answer card into the leftmost open blank. It then shows the check button
     * only if no answer card is left visible in the bottom panel.
     */
    override fun onIntString(index: Int, text: String) {
        enableReset()
        // Scans left to right for the first tile with colour "", marks it "_" as filled, and
        // stores the word and its source index. If no blank is open, nothing is placed, but both
        // adapters still refresh.
        for (i in 0 until answerTiles.size) {
            if (answerTiles[i].colour == "") {
                answerTiles[i].colour = "_"
                answerTiles[i].text = text
                answerTiles[i].fromPosition = index
                break
            }
        }

        topAdapter.notifyDataSetChanged()

        bottomAdapter.notifyDataSetChanged()

        // These are the same CardItemModel objects held in mutableGridList, so their hidden flags
        // describe the bottom panel as it is now.
        val bottomAnswersList = bottomAdapter.answers

        // True only when the list is non-empty and every bottom card has been placed
        var check = false

        // Example: hidden flags [true, true] leave check true. Flags [true, false] set it back to
        // false and stop at the second card.
        for (item in bottomAnswersList) {
            if (!item.hidden) {
                check = false
                break
            }
            check = true
        }

        // Visible only once every answer card has been placed. Any card still in the panel keeps
        // the check hidden.
        if (check) {
            requireView().findViewById<View>(ViewIds.checkReplyConstraint).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(ViewIds.checkReplyConstraint).visibility = View.GONE
        }
        Paper.book().write("count", Paper.book().read("count", 0) + 1)
        if (answerTiles.size == 1) {
            System.currentTimeMillis()
        }
    }

    /**
     * Shared by every debounced button. It is stamped on each tap, even an ignored one, so a tap
     * less than 1000 ms after any earlier tap on any of these buttons is dropped and the window
     * restarts.
     */
    private var lastClickTime: Long = 0

    /**
     * The learner's word order, compared index by index with jumbledParts. The first check fills
     * it from the top row, and later checks rebuild it from answerTiles.
     */
    private var userOrder: MutableList<String> = mutableListOf()
    /**
     * Forwards a tap on a placed top-row card so the card returns to the bottom panel.
     */
    override fun onIntEvent(index: Int) {
        onTopCardRemoved(index)
    }

    /**
     * The first bottom tap swaps the placeholder text for the word row before the card is moved.
     */
    override fun onIntValue(index: Int) {
        requireView().findViewById<View>(ViewIds.revWords).visibility = View.VISIBLE
        requireView().findViewById<View>(ViewIds.jumbledText).visibility = View.GONE
        onBottomCardTapped(index)
    }

    /**
     * Cards placed in the top row during the first round. JumbledWordAdapter is built over this
     * same list, so adds and removals show after notifyDataSetChanged.
     */
    private lateinit var topList: ArrayList<CardItemModel>
    /**
     * Backs the bottom panel in both rounds. setupShuffledCards and setupBottomCards clear and
     * refill this same list, and each hidden flag marks a card that has already been moved up.
     */
    private lateinit var mutableGridList: MutableList<CardItemModel>
    private lateinit var topAdapter: TopListAdapter
    private lateinit var bottomAdapter: AnswerListAdapter
    private lateinit var bottomCardsAdapter: BottomCardsAdapter
    private lateinit var jumbledScreenAdapter: JumbledWordAdapter
    private var wordsAdapter: WordTileAdapter? = null
    /**
     * One tile per answer word after a miss. Tiles at correct positions use colour "violet".
     * Misordered positions start as open blanks whose text is the word with a leading "_".
     */
    private val answerTiles: MutableList<TopList> = ArrayList()
    /**
     * The only MediaPlayer. Each play method stops and releases the previous one before creating a
     * new one, so at most one clip runs at a time.
     */
    private lateinit var player: MediaPlayer
    /**
     * The question audio location, passed in under the argument key "lang".
     */
    private lateinit var questionUrl: String
    private lateinit var question: String
    private lateinit var questionId: String
    private var variantId: Int? = null
    /**
     * Starts as the argument value. It is overwritten with the joined jumbledParts whenever the
     * correct sentence is shown, and that joined text is what later reaches ChatFragment.
     */
    private lateinit var mentorAnswer: String
    private lateinit var mentorAnswerTTS: String
    /**
     * Set only in onCheckAnswer, on the first check, and read when opening ChatFragment.
     */
    private lateinit var rightAnswerToDisplay: String
    /**
     * The sentence arranged on the first attempt, recorded only when that attempt was wrong.
     */
    private var wrongAnswer: String? = ""
    /**
     * Maps a tile's text to a replacement. During a later check, matching tiles take the
     * replacement and turn red, and then the map is cleared.
     */
    private val replacedWords = HashMap<String, String>()
    /**
     * "0" until the reveal button is tapped, then "1". It is handed to JumbledWordAdapter whenever
     * that adapter is built.
     */
    private var stages = "0"

    /**
     * "correct" or "incorrect" from the latest check, sent with the check-reply analytics.
     */
    private var resultStatus: String? = ""
    /**
     * Raised by one only on a first-attempt success, in showCorrectAnswerUi.
     */
    private var stars: Int? = 0
    var questions: Int? = 0
        private set
    private var audioFinished: Boolean = false

    /**
     * Three checks are allowed. A value of 3 means no check has happened yet, and that value
     * selects the first-round paths in onCheckReply and in the reset button.
     */
    private var lives = 3

    /**
     * Reads the arguments written by newInstance, so the keys must match. Every string except
     * "lang" is read with `!!`, so a missing one throws. A missing "lang" becomes the text "null".
     * Paper.init runs first because every later Paper call needs it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Paper.init(requireActivity().applicationContext)
        arguments?.let {
            questionUrl = it.getString("lang").toString()
            question = it.getString("question")!!
            questionId = it.getString("param1")!!
            variantId = it.getInt("param2")
            mentorAnswer = it.getString("param3")!!
            mentorAnswerTTS = it.getString("tts")!!
            heading = it.getString("heading")!!
            stars = it.getInt("stars")
            questions = it.getInt("questions")
            textColour = it.getString("text_colour")!!
            bgColour = it.getString("bg_colour")!!
            isBubble = it.getBoolean("bubble")
            currentBubbleId = it.getString("bubble_id")!!
            // This write happens only when arguments exist, because it sits inside the `let`.
            Paper.book().write("isFirst", 2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates the layout. All wiring happens in onViewCreated, once the view exists for
        // requireView.
        return inflater.inflate(R.layout.new_fragment_jumbled_v2, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Records a view of this screen once the host activity exists.
        LearnerAnalytics.trackEventWithMap(LearnerAnalytics.newJumbledScreen, null)
    }

    /**
     * Wires the whole screen. It resets the lists, loads stored state, styles the header, attaches
     * the button listeners, starts the question audio, draws three hearts, and finally loads and
     * shuffles the puzzle cards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("NewJumbledFragment", "NewJumbledFragment1")
        // Fresh lists come first because callbacks and the adapters built by loadJumbledResponse
        // work on them.
        topList = arrayListOf()
        mutableGridList = arrayListOf()
        eventList = arrayListOf()
        // Read here so analytics and submitAnswer use the stored stage and user. Defaults apply
        // when the keys are absent.
        stage = Paper.book().read("stage", 0)
        state = Paper.book().read("user_state", InitState.state)
        if (textColour != "") {
            requireView().findViewById<TextView>(ViewIds.tvHeading)
                .setTextColor(Color.parseColor(textColour))
        }
        // Shows the star tally as "stars / questions", for example "4 / 10".
        requireView().findViewById<TextView>(ViewIds.tvStars).text = "$stars / $questions"
        if (bgColour != "") {
            requireView().findViewById<RelativeLayout>(ViewIds.llBg)
                .setBackgroundColor(Color.parseColor(bgColour))
        }
        requireView().findViewById<TextView>(ViewIds.tvHeading).text = heading

        requireView().findViewById<ImageView>(ViewIds.ivSpeaker).setOnClickListener {
            playMentorTtsAudio()
        }
        // The reset button. In the first round it clears the top row and reshuffles. After a miss
        // it reopens only the misordered positions. Either way it logs how many words had been
        // placed.
        requireView().findViewById<LinearLayout>(ViewIds.llReset).setOnClickListener {
            requireView().findViewById<View>(ViewIds.checkReplyConstraint).visibility =
                View.GONE

            // Debounce: this branch runs only if at least 1000 ms have passed since the last tap
            // on any of the shared buttons.
            if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                attempts++

                var count = ""

                // First round: count is the number of words already placed in the top row, or ""
                // when none are. The top row is emptied and rebuilt, and loadJumbledResponse
                // reshuffles a new bottom panel.
                if (lives == 3) {
                    val words = jumbledScreenAdapter.words
                    if (words.isNotEmpty()) {
                        count = words.size.toString()
                    }
                    hideCheckAnswerLayout()
                    topList.clear()
                    setupJumbledAdapter(topList)
                    disableReset()
                    loadJumbledResponse()

                    requireView().findViewById<View>(ViewIds.rvBottom).visibility = View.VISIBLE
                } else {
                    // After a miss: counts answer cards still waiting in the bottom panel, so the
                    // filled blanks can be derived below.
                    val bottomAnswersList = bottomAdapter.answers
                    var countAns = 0

                    bottomAnswersList.forEach {
                        if (!it.hidden) {
                            countAns++
                        }
                    }

                    // Positions to re-solve, computed from the last checked order. The indices it
                    // returns become blanks again.
                    val incorrectIndices =
                        WordOrderChecker.getMisorderedIndices(
                            jumbledParts!!,
                            userOrder,
                            responses!!.words_for_blank!!
                        )
                    val closeQuestions: MutableList<String> = arrayListOf()
                    closeQuestions.clear()

                    // Rebuilds tiles in sentence order. Example: parts [I, am, happy] with
                    // misordered {1, 2} give a violet "I", then blanks "_am" and "_happy". The
                    // bottom panel gets [am, happy], unshuffled.
                    answerTiles.clear()
                    selectedWords.clear()
                    for (i in 0 until jumbledParts!!.size) {
                        if (incorrectIndices.contains(i)) {
                            selectedWords.add(jumbledParts!![i])
                            closeQuestions.add(jumbledParts!![i])
                            answerTiles.add(TopList("", "_${jumbledParts!![i]}", 0))
                            continue
                        }
                        answerTiles.add(TopList("violet", jumbledParts!![i], 0))
                    }
                    setupTopAdapter(answerTiles, incorrectIndices)

                    setupBottomCards(closeQuestions)
                    disableReset()

                    // Blanks filled equals blanks minus unplaced cards. Example: 3 misordered
                    // positions with 1 card still below gives "2". With no misordered positions,
                    // the count is "0".
                    countAns = if (incorrectIndices.isNotEmpty()) {
                        incorrectIndices.size - countAns
                    } else {
                        0
                    }
                    count = countAns.toString()

                }


                LearnerAnalytics.trackEventWithThreeKeyValues(
                    "click_reset",
                    "blanks_filled",
                    count,
                    "attempt",
                    attempts.toString(),
                    "hearts_remaining",
                    lives.toString()
                )
            }
            // Stamped even when the tap was ignored, which keeps extending the debounce window
            // during rapid taps.
            lastClickTime = SystemClock.elapsedRealtime()
        }
        requireView().findViewById<LinearLayout>(ViewIds.llReset).isEnabled = false
        // The reveal button, made visible only once lives reach 0. It shows the joined correct
        // sentence with the continue button and plays the spoken answer.
        requireView().findViewById<TextView>(ViewIds.showCorrectAnswer)
            .setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    stages = "1"

                    hideCheckAnswerLayout()
                    requireView().findViewById<View>(ViewIds.bContinueButtonConstraint).visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(ViewIds.backgroundBanner).visibility =
                        View.GONE
                    mentorAnswer = TextUtils.join(" ", jumbledParts!!.toMutableList())
                    requireView().findViewById<TextView>(ViewIds.tvCorrectAnswer).text =
                        mentorAnswer
                    requireView().findViewById<View>(ViewIds.llMnHeight).visibility = View.VISIBLE
                    requireView().findViewById<View>(ViewIds.correctAnswerLayout).visibility =
                        View.VISIBLE
                    playMentorTtsAudio()

                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
        // Runs the check for the current round, debounced with the shared timestamp.
        requireView().findViewById<TextView>(ViewIds.checkReply)
            .setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    onCheckReply()
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }

        // After a wrong check, opens the next round with the misordered positions blanked.
        requireView().findViewById<TextView>(ViewIds.continueWrong)
            .setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {

                    resetRound()
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
        // Both continue buttons leave the puzzle the same way, and isBubble picks the ChatFragment
        // mode.
        requireView().findViewById<TextView>(ViewIds.continueCorrect)
            .setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    if (isBubble) {
                        openNextChatFragment()
                    } else {
                        openChatFragment()
                    }
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }

        requireView().findViewById<TextView>(ViewIds.continueButton)
            .setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    if (isBubble) {
                        openNextChatFragment()
                    } else {
                        openChatFragment()
                    }
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }

        requireView().findViewById<TextView>(ViewIds.tvQuestion).text = question

        // The question audio starts as soon as the view is ready, before the cards are loaded.
        playQuestionAudio(questionUrl)
        requireView().findViewById<TextView>(ViewIds.tryAgain).setOnClickListener {
            hideTryAudioLayout()
        }

        // The bar is drawn only when at least one star exists. Otherwise the layout's default
        // widths stay.
        if (stars != 0) {
            updateProgressBar()
        }
        classNumber = Paper.book().read("class_number", 0)

        // Loaded last so the card panels are built after all views and listeners are in place.
        setupLifelines(lives)
        loadJumbledResponse()
    }

    /**
     * Takes a card out of the top row and shows its bottom card again, using the position stored
     * when it was placed. Example: a card placed from bottom slot 3 unhides mutableGridList[3],
     * wherever it sits in the top row.
     */
    private fun onTopCardRemoved(index: Int) {
        try {
            val itemData = topList[index]
            mutableGridList[itemData.position].hidden = false
            bottomCardsAdapter.notifyDataSetChanged()
            topList.removeAt(index)
            jumbledScreenAdapter.notifyDataSetChanged()
            refreshPanelVisibility()
            Paper.book().write("count", Paper.book().read("count", 0) + 1)
            // With the top row empty, the placeholder text returns and reset is disabled, since
            // there is nothing to undo.
            if (topList.size < 1) {
                requireView().findViewById<View>(ViewIds.revWords).visibility = View.GONE
                requireView().findViewById<View>(ViewIds.jumbledText).visibility = View.VISIBLE
                disableReset()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Draws one heart per array entry. A true entry shows lifeImage and a false entry shows
     * lifeImage1.
     */
    class LifeAdapter(private val lifeStates: BooleanArray) :
        RecyclerView.Adapter<LifeImageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, position: Int): LifeImageHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.life_image_layout, parent, false)
            return LifeImageHolder(v)
        }

        override fun getItemCount() = lifeStates.size

        override fun onBindViewHolder(holder: LifeImageHolder, position: Int) {
            if (lifeStates[position]) {
                holder.lifeImage.visibility = View.VISIBLE
                holder.lifeImage1.visibility = View.GONE
            } else {
                holder.lifeImage.visibility = View.GONE
                holder.lifeImage1.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Draws the hearts with the lost ones on the left. Example: 2 lives give [false, true, true].
     * Any value outside 1 to 3, including 0, draws three lost hearts. A new layout manager and
     * adapter are attached on every call.
     */
    private fun setupLifelines(lives: Int) {
        val lifeStates = when (lives) {
            1 -> booleanArrayOf(false, false, true)
            2 -> booleanArrayOf(false, true, true)
            3 -> booleanArrayOf(true, true, true)
            else -> booleanArrayOf(false, false, false)
        }
        val flexboxLayoutManager: FlexboxLayoutManager =
            NonScrollingGridLayoutManager(requireContext())
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.CENTER
        requireView().findViewById<RecyclerView>(ViewIds.rvLifeLine).layoutManager =
            flexboxLayoutManager
        val lifeAdapter = LifeAdapter(lifeStates)
        requireView().findViewById<RecyclerView>(ViewIds.rvLifeLine).adapter = lifeAdapter
    }

    /**
     * Handles the check button. The first check reads the whole arranged row and passes it to
     * onCheckAnswer. Later checks spend a life here, grade the refilled blanks, and show the
     * graded tiles. Both paths then slide in the result panel and log analytics.
     */
    private fun onCheckReply() {
        if (lives == 3) {

            // Refreshes the row before its words are read, so the order read is the order shown.
            jumbledScreenAdapter.notifyDataSetChanged()
            System.currentTimeMillis()
            var jumbledWord = ""
            val words = jumbledScreenAdapter.words
            if (words.size > 0) {
                for (i in words.indices) {
                    jumbledWord = "$jumbledWord${words[i].name} "
                    userOrder.add(words[i].name)
                }
            }
            // onCheckAnswer spends the first life and shows the right or wrong result.
            onCheckAnswer(jumbledWord.trim())
        } else if (lives < 3) {
            // Each later check spends a life. At 0 the reveal button replaces Continue, so no
            // further round can start.
            lives--
            if (lives == 0) {
                requireView().findViewById<TextView>(ViewIds.showCorrectAnswer).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(ViewIds.continueWrong).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(ViewIds.showCorrectAnswer).visibility =
                    View.GONE
                requireView().findViewById<TextView>(ViewIds.continueWrong).visibility =
                    View.VISIBLE
            }
            playAttemptFeedback(lives)
            requireView().findViewById<FrameLayout>(ViewIds.backgroundBanner).visibility =
                View.VISIBLE
            requireView().findViewById<View>(ViewIds.checkReplyConstraint).visibility =
                View.GONE
            requireView().findViewById<View>(ViewIds.revWords).visibility = View.VISIBLE
            (0 until answerTiles.size).forEach {
                // Any tile whose text is a key in replacedWords takes the mapped text and is
                // coloured red.
                if (replacedWords.containsKey(answerTiles[it].text)) {
                    answerTiles[it].text = replacedWords[answerTiles[it].text].toString()
                    answerTiles[it].colour = "red"
                }
            }
            replacedWords.clear()
            userOrder.clear()
            (0 until answerTiles.size).forEach {
                // The "_" markers are stripped so blank tiles compare by their word alone.
                userOrder.add(answerTiles[it].text.replace("_", ""))
            }
            // Swaps the interactive top-row adapter for WordTileAdapter over the same tiles, which
            // shows each tile styled by its colour.
            val flexboxLayoutManager: FlexboxLayoutManager =
                NonScrollingGridLayoutManager(requireContext())
// set Flexbox Layout Properties
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            requireView().findViewById<RecyclerView>(ViewIds.revWords).layoutManager =
                flexboxLayoutManager
            wordsAdapter =
                WordTileAdapter(answerTiles, requireActivity())
            requireView().findViewById<RecyclerView>(ViewIds.revWords).adapter = wordsAdapter
            requireView().findViewById<View>(ViewIds.llMnHeight).visibility = View.VISIBLE
            // A full match shows the answer without awarding a star. A miss redraws the hearts for
            // the life just spent.
            if (isAnswerCorrect()) {
                resultStatus = "correct"
                showRevealedAnswer()
            } else {
                setupLifelines(lives)
                resultStatus = "incorrect"
            }
            // Later checks in bubble mode send nothing. Only the first-attempt success there
            // starts SendRequestService.
            if (!isBubble) {
                submitAnswer(TextUtils.join(" ", userOrder.toMutableList()).trim())
            }
        }
        // Slides the result panel in for every check, right or wrong.
        showCheckAnswerLayout()
        var selWord: String? = ""
        // Misordered words from the last rebuild, logged as a list string. It is "" when none were
        // recorded.
        if (selectedWords.isNotEmpty()) {
            selWord = selectedWords.toString()
        }
        // Wrapped so that a failure in the analytics call cannot break the check flow.
        try {
            LearnerAnalytics
                .trackCheckReplyWithBlanks(
                    questionId, variantId.toString(), userOrder.toString(),
                    mentorAnswer, lives.toString(), jumbledParts.toString(),
                    stars.toString(), classNumber.toString(), resultStatus!!,
                    selWord, stage.toString()
                )
        } catch (_: Exception) {
        }
    }


    /**
     * Compares each answer word with the same index in userOrder, after trimming both. Example:
     * [I, am, happy] against [I, happy, am] fails at index 1. Extra userOrder entries are ignored,
     * and a shorter userOrder throws IndexOutOfBoundsException.
     */
    private fun isAnswerCorrect(): Boolean {
        jumbledParts!!.forEachIndexed { index, s ->
            if (s.trim() != userOrder[index].trim()) {
                return false
            }
        }
        return true
    }

    /**
     * Incremented on each accepted reset tap and sent only with the reset analytics.
     */
    private var attempts = 0

    /**
     * Shows graded tiles after a later check. The layout has four card variants, and the tile's
     * colour string picks which one is visible.
     */
    class WordTileAdapter(
        topArrayList: List<TopList>,
        private val activity: Context
    ) :
        RecyclerView.Adapter<WordCardHolder>() {
        private var tiles: List<TopList> = topArrayList
        /**
         * Every bound word is appended in bind order. The list matches tile order only when each
         * position has been bound exactly once, and resetRound reads it as the learner's order
         * when one life is left.
         */
        private val boundWords: MutableList<String> = ArrayList()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordCardHolder {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.new_item_layout_colour, parent, false)
            return WordCardHolder(v)
        }

        override fun getItemCount(): Int {
            return tiles.size
        }

        override fun onBindViewHolder(holder: WordCardHolder, i: Int) {
            // Leading "_" blank markers are never shown.
            holder.txtWord.text = tiles[i].text.replace("_", "")

            boundWords.add(holder.txtWord.text.toString())

            // "violet" shows cardTop1 in blue, "red" shows cardTop in the wrong colour, and ""
            // shows cardTop in the normal colour. Any other value, such as the "_" set by
            // onIntString, shows cardTop3 in blue.
            when (tiles[i].colour) {
                "violet" -> {
                    holder.cardTop1.visibility = View.VISIBLE
                    holder.cardTop3.visibility = View.GONE
                    holder.cardTop.visibility = View.GONE
                    holder.txtWord1.text = tiles[i].text.replace("_", "")
                    holder.txtWord1.setTextColor(activity.resources.getColor(R.color.text_blue))
                }
                "red" -> {
                    holder.txtWord.setTextColor(activity.resources.getColor(R.color.wrong))
                    holder.cardTop1.visibility = View.GONE
                    holder.cardTop3.visibility = View.GONE
                    holder.cardTop.visibility = View.VISIBLE
                }
                "" -> {
                    holder.txtWord.setTextColor(activity.resources.getColor(R.color.text))
                    holder.cardTop1.visibility = View.GONE
                    holder.cardTop.visibility = View.VISIBLE
                    holder.cardTop3.visibility = View.GONE
                }
                else -> {
                    holder.cardTop3.visibility = View.VISIBLE
                    holder.cardTop.visibility = View.GONE
                    holder.cardTop1.visibility = View.GONE
                    holder.text3.text = tiles[i].text.replace("_", "")
                    holder.text3.setTextColor(activity.resources.getColor(R.color.blue))
                }
            }
        }

        /**
         * Returns the live list, not a copy, so later binds keep adding to what the caller holds.
         */
        fun getAnswers(): List<String> {
            return boundWords
        }

    }

    /**
     * Shows the shuffled first-round cards and reports a tap by adapter position through
     * onIntValue.
     */
    class BottomCardsAdapter(
        private var answerList: List<CardItemModel>,
        val bottomItemClick: IntCallback,
    ) :
        RecyclerView.Adapter<TwoTextCardHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TwoTextCardHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.new_row_item, parent, false)
            return TwoTextCardHolder(v)
        }

        override fun getItemCount(): Int {
            return answerList.size
        }

        override fun onBindViewHolder(holder: TwoTextCardHolder, i: Int) {
            // A placed card is replaced by a disabled shadow with the same word, so its slot in
            // the panel keeps its size.
            when (answerList[i].hidden) {
                true -> {
                    holder.cardText.visibility = View.GONE
                    holder.shadow.visibility = View.VISIBLE
                    holder.cardText.isEnabled = false
                }
                else -> {
                    holder.cardText.visibility = View.VISIBLE
                    holder.shadow.visibility = View.GONE
                    holder.cardText.isEnabled = true
                }
            }
            holder.text.text = answerList[i].name
            // The index passed is the position in answerList, which is mutableGridList.
            // onBottomCardTapped relies on that.
            holder.cardText.setOnClickListener { bottomItemClick.onIntValue(i) }
            holder.shadow.text = answerList[i].name
            holder.cardText.tag = i
        }
    }

    /**
     * Slides the retry panel down 200 dp over 500 ms. TryAudioListener hides it at the end.
     */
    private fun hideTryAudioLayout() {
        val translationY = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 200f, resources
                .displayMetrics
        )
        requireView().findViewById<View>(ViewIds.tryAudioUploadAgainLayout).animate()
            .translationY(translationY)
            .setDuration(500)
            .setListener(TryAudioListener())
    }

    /**
     * Leaves the puzzle in normal mode. It stops audio first, then replaces the container with
     * ChatFragment in mode "1". It uses commitAllowingStateLoss, so the transaction can be
     * committed even after the activity state has been saved.
     */
    private fun openChatFragment() {
        stopPlayer()
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.beginTransaction().setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim)
            .replace(
                R.id.rearrange, ChatFragment.newInstance(
                    questionId,
                    variantId,
                    "1",
                    mentorAnswer,
                    heading,
                    stars,
                    wrongAnswer!!,
                    bgColour,
                    textColour,
                    questions,
                    rightAnswerToDisplay,
                    question,
                    questionUrl,
                    currentBubbleId
                )
            ).commitAllowingStateLoss()
    }

    /**
     * Leaves the puzzle in bubble mode. It records progress and the chat event in Paper, then
     * opens ChatFragment in mode "2". Any exception skips the rest, including navigation.
     */
    private fun openNextChatFragment() {
        try {
            // wordsComplete is true only after a first-attempt success, so every other outcome
            // advances the stored flow here.
            if (!wordsComplete) {
                saveActiveFlow()
            }
            stopPlayer()
            // Appends to the stored event list for this stage rather than replacing it, so earlier
            // chat events are kept.
            eventList.addAll(Paper.book().read("event_array_" + state.stage))
            val eventModel = EventModel()
            eventModel.correctAnswer = rightAnswerToDisplay
            eventModel.type = 4
            // Lives below 2 means the first check failed, so the first wrong sentence travels with
            // the event. A first-attempt success leaves 2 lives and no wrong answer.
            if (lives < 2) {
                eventModel.wrongAnswer = wrongAnswer
            }
            eventList.add(eventModel)
            Paper.book().write("event_array_" + state.stage, eventList)

            val fragmentManager = requireActivity().supportFragmentManager
            fragmentManager?.beginTransaction()
                ?.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim)
                ?.replace(
                    R.id.rearrange, ChatFragment.newInstance(
                        questionId,
                        variantId,
                        "2",
                        mentorAnswer,
                        heading,
                        stars,
                        wrongAnswer,
                        bgColour,
                        textColour,
                        questions,
                        rightAnswerToDisplay,
                        question,
                        questionUrl,
                        currentBubbleId
                    )
                )?.commitAllowingStateLoss()
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Plays the spoken answer only when a TTS source was given. The speaker icon switches to pause
     * and returns to play when playSpeakerAudio finishes or fails.
     */
    private fun playMentorTtsAudio() {
        if (mentorAnswerTTS != "") {
            requireView().findViewById<ImageView>(ViewIds.ivSpeaker)
                .setImageResource(R.drawable.ic_pause_btn_new)
            playSpeakerAudio(mentorAnswerTTS)
        }
    }


    /**
     * Finishes the retry panel's exit. At the end it is hidden, and its translation is reset so
     * the next slide starts from its resting place.
     */
    inner class TryAudioListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            try {
                requireView().findViewById<View>(ViewIds.tryAudioUploadAgainLayout).visibility =
                    View.GONE
                requireView().findViewById<View>(ViewIds.tryAudioUploadAgainLayout).translationY =
                    0f
                requireView().findViewById<View>(ViewIds.tryAudioUploadAgainLayout).clearAnimation()
            } catch (_: Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }


    /**
     * Makes the result panel visible as its slide starts and hides reset, so no reset can happen
     * while a result is shown.
     */
    inner class CheckAnswerShowListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            requireView().findViewById<View>(ViewIds.checkAnswerLayout).visibility = View.VISIBLE
            if (requireView().findViewById<View>(ViewIds.llReset).visibility == View.VISIBLE) {
                requireView().findViewById<View>(ViewIds.llReset).visibility = View.GONE
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            try {
                requireView().findViewById<View>(ViewIds.checkAnswerLayout).clearAnimation()
            } catch (_: Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Hides the result panel once it has slid away and resets its translation.
     * showCheckAnswerLayout then always starts from a known offset.
     */
    inner class CheckAnswerHideListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            try {
                requireView().findViewById<View>(ViewIds.checkAnswerLayout).visibility = View.GONE
                requireView().findViewById<View>(ViewIds.checkAnswerLayout).translationY = 0f
                requireView().findViewById<View>(ViewIds.checkAnswerLayout).clearAnimation()
            } catch (_: Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Set only by a first-attempt success. It stops saveActiveFlow from running when continuing.
     */
    private var wordsComplete = false

    /**
     * Shows a first-attempt success. The bottom panel and word row are hidden, praise and then the
     * spoken answer play, one star is added and reported, the bounce celebration starts, and the
     * result panel slides in.
     */
    private fun showCorrectAnswerUi() {
        requireView().findViewById<View>(ViewIds.llMnHeight).minimumHeight = 0
        requireView().findViewById<RecyclerView>(ViewIds.rvBottom).visibility = View.GONE
        val audioUrl = resources.getString(R.string.puzzles_sahi_jode_audio)
        playAudioThenSpeak(audioUrl)
        requireView().findViewById<TextView>(ViewIds.tvCorrectAnswer1stAttempt).visibility =
            View.VISIBLE
        mentorAnswer = TextUtils.join(" ", jumbledParts!!.toMutableList())
        requireView().findViewById<TextView>(ViewIds.tvCorrectAnswer1stAttempt).text = mentorAnswer
        requireView().findViewById<TextView>(ViewIds.tvCorrectAnswer).text = mentorAnswer
        requireView().findViewById<RecyclerView>(ViewIds.revWords).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.jumbledText).visibility = View.GONE
        wordsComplete = true
        // Example: stars 4 of 10 becomes 5, and the same "5 / 10" text is shown and used by
        // updateProgressBar.
        stars = stars?.plus(1)
        // Normal mode posts the joined correct sentence. Bubble mode reports the star through the
        // service instead.
        if (!isBubble) {
            submitAnswer(mentorAnswer)
        } else {
            sendStarStatus(true)
        }
        requireView().findViewById<TextView>(ViewIds.tvStars1).text = "$stars / $questions"
        startBounceAnimations()
        updateProgressBar()
        requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1).text =
            "Great! \u0906\u092a\u0928\u0947 puzzles \u0938\u0939\u0940 \u091c\u093c\u094b\u0921\u0947\u0964 \uD83D\uDE42"
        requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
        requireView().findViewById<TextView>(ViewIds.continueWrong).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.continueCorrect).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(ViewIds.correctAnswerLayout).visibility =
            View.VISIBLE
        requireView().findViewById<FrameLayout>(ViewIds.backgroundBanner).visibility = View.GONE
        showCheckAnswerLayout()
    }

    /**
     * Shows success on a later check. It uses the same answer panel as showCorrectAnswerUi but
     * adds no star, plays no celebration, and submits nothing; onCheckReply handles submission.
     */
    private fun showRevealedAnswer() {
        requireView().findViewById<View>(ViewIds.llMnHeight).visibility = View.VISIBLE
        requireView().findViewById<View>(ViewIds.llMnHeight).minimumHeight = 0
        requireView().findViewById<TextView>(ViewIds.showCorrectAnswer).visibility = View.GONE
        val audioUrl = resources.getString(R.string.puzzles_sahi_jode_audio)
        playAudioThenSpeak(audioUrl)
        mentorAnswer = TextUtils.join(" ", jumbledParts!!.toMutableList())
        requireView().findViewById<TextView>(ViewIds.tvCorrectAnswer).text = mentorAnswer
        requireView().findViewById<TextView>(ViewIds.jumbledText).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1).text =
            "Great! \u0906\u092a\u0928\u0947 puzzles \u0938\u0939\u0940 \u091c\u093c\u094b\u0921\u0947\u0964 \uD83D\uDE42"
        requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
        requireView().findViewById<TextView>(ViewIds.continueWrong).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.continueCorrect).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(ViewIds.correctAnswerLayout).visibility =
            View.VISIBLE
        requireView().findViewById<FrameLayout>(ViewIds.backgroundBanner).visibility = View.GONE
    }

    /**
     * Grades the first attempt and spends the first life. It captures rightAnswerToDisplay from
     * the original mentor answer before showCorrectAnswerUi overwrites mentorAnswer with the
     * joined parts. A miss records the wrong sentence, shows 2 hearts and offers Continue into the
     * blank round.
     */
    private fun onCheckAnswer(jumbledWord: String) {
        lives--
        rightAnswerToDisplay = mentorAnswer.trim()
        requireView().findViewById<FrameLayout>(ViewIds.backgroundBanner).visibility =
            View.VISIBLE
        requireView().findViewById<ConstraintLayout>(ViewIds.checkReplyConstraint).visibility =
            View.GONE
        // Resets the move counter for the first-attempt submission, so submitAnswer sends 0 here.
        // Later submissions carry the moves made since this point.
        Paper.book().write("count", 0)
        if (isAnswerCorrect()) {
            showCorrectAnswerUi()
            resultStatus = "correct"
        } else {
            resultStatus = "incorrect"
            setupLifelines(lives)
            // Kept for ChatFragment and for the event saved in bubble mode.
            wrongAnswer = jumbledWord
            requireView().findViewById<TextView>(ViewIds.continueCorrect).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.wrong))
            playAttemptFeedback(lives)
            requireView().findViewById<TextView>(ViewIds.continueWrong).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.showCorrectAnswer).visibility = View.GONE
            if (!isBubble) {
                submitAnswer(jumbledWord)
            }
        }
    }

    /**
     * Picks the feedback for the lives left. 0 plays the closing clip and message. 1 or 2 plays
     * the encouraging clip and message. Any other value leaves the text and audio as they were.
     */
    private fun playAttemptFeedback(lives: Int) {
        if (lives == 0) {
            playAudioNoHeading("https://assets.example/experiment_app_audios/demo_day_question_audios/dont_worry_sentence.m4a")
            requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1).text =
                "Don\u2019t worry! \uD83E\uDD14 \u0905\u092c \u0939\u092e\nCorrect Sentence \u0938\u092e\u091d\u0924\u0947 \u0939\u0948\u0902\u0964"
        } else if (lives == 1 || lives == 2) {
            playAudioNoHeading("https://assets.example/experiment_app_audios/demo_day_question_audios/nice_try_chaliye.m4a")
            requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1).text =
                "Nice try! \uD83D\uDE41 \n\u091a\u0932\u093f\u090f \u0926\u0941\u092c\u0906\u0930\u093e try \u0915\u0930\u0924\u0947 \u0939\u0948\u0902\u0964"
        }
    }

    /**
     * Starts a blank round after a wrong check. The misordered positions become open blanks in the
     * top row, and their words become an unshuffled bottom panel.
     */
    private fun resetRound() {
        requireView().findViewById<ConstraintLayout>(ViewIds.checkReplyConstraint).visibility =
            View.GONE
        requireView().findViewById<RecyclerView>(ViewIds.revWords).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(ViewIds.rvBottom).visibility = View.VISIBLE

        requireView().findViewById<FrameLayout>(ViewIds.backgroundBanner).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.jumbledText).visibility = View.GONE
        hideCheckAnswerLayout()
        // With one life left, the order used for grading comes from the words WordTileAdapter
        // bound, and the tiles are cleared before the rebuild.
        if (lives == 1) {
            userOrder.clear()
            userOrder.addAll(wordsAdapter!!.getAnswers())
            answerTiles.clear()
        }
        // Only the returned indices are reopened. Every other position is locked in as a violet
        // tile.
        val incorrectIndices = WordOrderChecker.getMisorderedIndices(
            jumbledParts!!,
            userOrder,
            responses!!.words_for_blank!!
        )

        val closeQuestions: MutableList<String> = arrayListOf()
        closeQuestions.clear()
        answerTiles.clear()
        selectedWords.clear()
        for (i in jumbledParts!!.indices) {
            if (incorrectIndices.contains(i)) {
                selectedWords.add(jumbledParts!![i])
                closeQuestions.add(jumbledParts!![i])
                answerTiles.add(TopList("", "_${jumbledParts!![i]}", 0))
                continue
            }
            answerTiles.add(TopList("violet", jumbledParts!![i], 0))
        }
        setupTopAdapter(answerTiles, incorrectIndices)

        setupBottomCards(closeQuestions)
    }

    /**
     * TopListAdapter gets a new list holding the same TopList objects. Changes to a tile's colour
     * or text therefore show after a notify, but later adds to or removes from answerTiles do not
     * reach it.
     */
    private fun setupTopAdapter(candidateList: MutableList<TopList>, incorrectIndices: List<Int>) {
        try {
            val flexboxLayoutManager: FlexboxLayoutManager =
                NonScrollingGridLayoutManager(requireContext())
// set Flexbox Layout Properties
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.CENTER
            requireView().findViewById<RecyclerView>(ViewIds.revWords).layoutManager =
                flexboxLayoutManager
            topAdapter =
                TopListAdapter(candidateList.toMutableList(), incorrectIndices, this)
            requireView().findViewById<RecyclerView>(ViewIds.revWords).adapter = topAdapter
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the top-row adapter over the list passed in. Given topList, later changes to that
     * list show after notifyDataSetChanged. Failures leave the previous adapter attached.
     */
    private fun setupJumbledAdapter(list: ArrayList<CardItemModel>) {
        try {
            requireView().findViewById<RecyclerView>(ViewIds.revWords).setHasFixedSize(true)
            val flexboxLayoutManager: FlexboxLayoutManager =
                NonScrollingGridLayoutManager(requireContext())
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.CENTER
            requireView().findViewById<RecyclerView>(ViewIds.revWords).layoutManager =
                flexboxLayoutManager
            jumbledScreenAdapter = JumbledWordAdapter(stages, this, list)
            requireView().findViewById<RecyclerView>(ViewIds.revWords).adapter =
                jumbledScreenAdapter
        } catch (_: Exception) {
        }
    }

    /**
     * Splits the bar by layout weights. Example: 3 stars of 12 questions give the fill weight 25
     * and the blank weight 75. A missing text colour or any other exception leaves the bar
     * unchanged.
     */
    private fun updateProgressBar() {
        try {
            val layoutParams1 = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, (stars!!.toFloat() / questions!!) * 100
            )
            requireView().findViewById<View>(ViewIds.timeProgressBarFill).layoutParams =
                layoutParams1
            requireView().findViewById<View>(ViewIds.timeProgressBarFill)
                .setBackgroundColor(Color.parseColor(textColour))
            val params1 = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, 100f - (stars!!.toFloat() / questions!!) * 100
            )
            requireView().findViewById<View>(ViewIds.timeProgressBarBlank).layoutParams = params1
        } catch (_: Exception) {

        }
    }

    /**
     * Places the result panel 200 dp down and slides it up to rest over 500 ms.
     * CheckAnswerShowListener makes it visible when the slide begins.
     */
    private fun showCheckAnswerLayout() {
        val translationY = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 200f, resources
                .displayMetrics
        )
        requireView().findViewById<View>(ViewIds.checkAnswerLayout).translationY = translationY
        requireView().findViewById<View>(ViewIds.checkAnswerLayout).animate().translationY(0f)
            .setDuration(500)
            .setListener(CheckAnswerShowListener())
    }
    /**
     * Posts the answer as multipart form fields through Retrofit and returns at once. The outcome
     * is only logged and tracked, so nothing on screen waits for it.
     */
    private fun submitAnswer(answer: String) {
        try {
            // Requires an Int stored under "day_index". A missing or differently typed value
            // throws, the outer catch swallows it, and no request is sent.
            val correctWordCount = Paper.book().read<Any>("day_index") as Int
            val uid: RequestBody =
                RequestBody.create(MultipartBody.FORM, state.user.id)
            val qid: RequestBody =
                RequestBody.create(MultipartBody.FORM, questionId)
            val vid: RequestBody =
                RequestBody.create(MultipartBody.FORM, variantId.toString())
            val ans: RequestBody =
                RequestBody.create(MultipartBody.FORM, answer)
            val correct: RequestBody = RequestBody.create(
                MultipartBody.FORM,
                mentorAnswer
            )
            // Moves counted since the last reset of "count", sent as text.
            val count: RequestBody =
                RequestBody.create(MultipartBody.FORM, Paper.book().read("count", 0).toString())
            val day: RequestBody =
                RequestBody.create(MultipartBody.FORM, correctWordCount.toString())
            val apis: SignupApiConfig = ServerConfig.retrofit.create(
                SignupApiConfig::class.java
            )
            val call: Call<CheckAnsHandler> =
                apis.checkAnswer(state.server, state.lessonPlan, uid, qid, vid, ans, correct, count, day, state.user.id)
            // enqueue runs the request asynchronously and delivers the callbacks later, so this
            // method never blocks the UI.
            call.enqueue(object : Callback<CheckAnsHandler?> {
                override fun onResponse(
                    call: Call<CheckAnsHandler?>,
                    response: Response<CheckAnsHandler?>
                ) {
                    // A successful response with a body needs no action. An empty body and an
                    // unsuccessful status are tracked as two different analytics events.
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            return
                        } else {
                            Log.d("network", "failure network")
                            LearnerAnalytics
                                .trackEventWithMap(
                                    LearnerAnalytics.falseResponse,
                                    null
                                )
                        }
                    } else {
                        Log.d("network", "failure network")
                        LearnerAnalytics
                            .trackEventWithMap(
                                LearnerAnalytics.invalidResponse,
                                null
                            )
                    }
                }

                override fun onFailure(call: Call<CheckAnsHandler?>, t: Throwable) {
                    try {
                        // The order matters: ConnectException and SocketException are
                        // IOExceptions, so they are tested before the IOException case to keep
                        // their own names.
                        val error = when (t) {
                            is ConnectException -> {
                                "ConnectException"
                            }
                            is SocketException -> {
                                "SocketException"
                            }
                            is JsonSyntaxException -> {
                                "JsonSyntaxException"
                            }
                            is IOException -> {
                                "IOException"
                            }
                            is TimeoutException -> {
                                "TimeoutException"
                            }
                            is NetworkErrorException -> {
                                "NetworkErrorException"
                            }
                            else -> {
                                t.printStackTrace()
                            }
                        }
                        LearnerAnalytics.trackApiError(
                            "checkanswerhandler/" + state.lessonPlan,
                            error.toString()
                        )
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (_: Exception) {
                    }
                }
            })
        } catch (_: Exception) {
        }
    }

    /**
     * Stores the star flag for this stage, then asks SendRequestService to report it with the
     * current bubble id. Failures are swallowed.
     */
    private fun sendStarStatus(isStar: Boolean) {
        try {
            Paper.book().write("is_star_jumbled_" + state.stage, isStar)
            val intent = Intent(requireActivity(), SendRequestService::class.java)
            intent.putExtra("current_bubble", currentBubbleId)
            intent.putExtra("is_star", isStar)
            requireActivity().startService(intent)
        } catch (_: Exception) {
        }
    }

    /**
     * Slides the result panel 200 dp down over 500 ms. CheckAnswerHideListener hides it and resets
     * its offset.
     */
    private fun hideCheckAnswerLayout() {
        val translationY = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 200f, resources
                .displayMetrics
        )
        requireView().findViewById<View>(ViewIds.checkAnswerLayout).animate()
            .translationY(translationY)
            .setDuration(500)
            .setListener(CheckAnswerHideListener())
    }

    /**
     * Words at misordered positions from the last rebuild, logged with the check analytics.
     */
    private val selectedWords: MutableList<String> = ArrayList()
    /**
     * Greys out reset and blocks taps on it, keeping the view in place.
     */
    private fun disableReset() {
        requireView().findViewById<LinearLayout>(ViewIds.llReset).isEnabled = false
        requireView().findViewById<TextView>(ViewIds.tvReset)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.normal))
        requireView().findViewById<ImageView>(ViewIds.ivReset)
            .setImageResource(R.drawable.ic_reset_mnl)
    }

    /**
     * Makes reset visible again if it was gone, because CheckAnswerShowListener hides it. Then it
     * enables reset and switches to the active colour and icon.
     */
    private fun enableReset() {
        if (requireView().findViewById<View>(ViewIds.llReset).visibility == View.GONE) {
            requireView().findViewById<View>(ViewIds.llReset).visibility = View.VISIBLE
        }
        requireView().findViewById<LinearLayout>(ViewIds.llReset).isEnabled = true
        requireView().findViewById<TextView>(ViewIds.tvReset)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.gift_box))
        requireView().findViewById<ImageView>(ViewIds.ivReset)
            .setImageResource(R.drawable.ic_reset_exp)
    }

    /**
     * Requires a Responses object stored under "jumbled_response". A missing one makes the cast
     * throw here, which is not caught. Each call rebuilds jumbledParts and reshuffles the bottom
     * panel.
     */
    private fun loadJumbledResponse() {
        responses = Paper.book().read<Responses>("jumbled_response") as Responses
        jumbledParts = WordOrderChecker.extractAnswerWords(responses!!)
        setupShuffledCards(jumbledParts!!.toMutableList())
    }

    /**
     * Fills the first-round bottom panel with the given words in random order. Each card remembers
     * its panel index so onTopCardRemoved can unhide it.
     */
    private fun setupShuffledCards(shufflelist: MutableList<String>) {
        try {
            mutableGridList.clear()
            val flexboxLayoutManager: FlexboxLayoutManager =
                NonScrollingGridLayoutManager(requireContext())
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.CENTER
            requireView().findViewById<RecyclerView>(ViewIds.rvBottom).layoutManager =
                flexboxLayoutManager
            // shuffle() works in place, which is why the caller passes a copy of jumbledParts.
            shufflelist.shuffle()
            if (shufflelist.size > 0) {
                for (i in shufflelist.indices) {
                    val itemModel = CardItemModel()
                    itemModel.hidden = false
                    itemModel.name = shufflelist[i]
                    // The position equals the index in mutableGridList after shuffling. Example:
                    // shuffled [happy, I, am] gives "I" position 1.
                    itemModel.position = i
                    mutableGridList.add(i, itemModel)
                }
            }
            bottomCardsAdapter = BottomCardsAdapter(mutableGridList, this)
            requireView().findViewById<RecyclerView>(ViewIds.rvBottom).adapter = bottomCardsAdapter
        } catch (_: Exception) {
        }
    }

    /**
     * Moves a bottom card to the end of the top row. The first card builds the row's adapter over
     * topList, and later ones only notify it. The source card is then hidden and reset is enabled.
     */
    private fun onBottomCardTapped(index: Int) {
        val name = mutableGridList[index].name
        val itemData = CardItemModel()
        itemData.position = index
        itemData.name = name
        topList.add(itemData)
        // Only the first card needs a new adapter. After that, the adapter already holds topList.
        if (topList.size > 1) {
            jumbledScreenAdapter.notifyDataSetChanged()
        } else {
            setupJumbledAdapter(topList)
        }
        mutableGridList[index].hidden = true
        bottomCardsAdapter.notifyDataSetChanged()
        refreshPanelVisibility()
        Paper.book().write("count", Paper.book().read("count", 0) + 1)
        if (topList.size == 1) {
            System.currentTimeMillis()
        }
        if (topList.isEmpty()) {
            disableReset()
        } else {
            enableReset()
        }

    }

    /**
     * Builds the fragment with arguments under the keys onCreate reads. stars and questions use
     * `!!`, so null values throw here. A null gTTs or module is stored but makes onCreate throw.
     */
    companion object {
        fun newInstance(
            lang: String,
            question: String,
            questionId: String,
            variantId: Int,
            mentorAnswer: String,
            gTTs: String?,
            module: String?,
            stars: Int?,
            questions: Int?,
            bgColour: String?,
            textColour: String?,
            isBubble: Boolean,
            currentBubbleId: String
        ) =
            NewJumbledFragment2().apply {
                arguments = Bundle().apply {
                    putString("lang", lang)
                    putString("question", question)
                    putString("param1", questionId)
                    putInt("param2", variantId)
                    putString("param3", mentorAnswer)
                    putString("tts", gTTs)
                    putString("heading", module)
                    putInt("stars", stars!!)
                    putInt("questions", questions!!)
                    putString("text_colour", textColour)
                    putString("bg_colour", bgColour)
                    putBoolean("bubble", isBubble)
                    putString("bubble_id", currentBubbleId)
                }
            }
    }

    /**
     * Plays a bundled sound, then chains praise audio and the spoken answer. The completion and
     * error listeners both release the player and start playAudioThenSpeak, so a failed sound
     * still leads to the praise.
     */
    private fun playSoundResourceAudio(soundResource: Int) {
        try {
            stopPlayer()
            player = MediaPlayer.create(requireActivity().applicationContext, soundResource)
            player.setOnCompletionListener {
                audioFinished = true
                player.release()
                val audioUrl = resources.getString(R.string.puzzles_sahi_jode_audio)
                playAudioThenSpeak(audioUrl)
            }
            player.setOnErrorListener { _, _, _ ->
                audioFinished = true
                player.release()
                val audioUrl = resources.getString(R.string.puzzles_sahi_jode_audio)
                playAudioThenSpeak(audioUrl)
                true
            }
            player.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plays a clip once with no follow-up. A downloaded local copy is preferred over the remote
     * location.
     */
    private fun playAudioNoHeading(audioText: String) {
        var audioTextNew = audioText
        try {
            stopPlayer()
            var uri = Uri.parse(audioTextNew)
            // When DownloadHelper reports the clip as downloaded, playback uses its local file
            // path.
            if (DownloadHelper.isDownloaded(audioTextNew, requireActivity())) {
                uri = Uri.parse(
                    DownloadHelper
                        .getFilePath(audioTextNew, requireActivity().applicationContext)
                )
            }
            // Any exception while building the player returns early, so no listeners are set and
            // nothing plays.
            player = MediaPlayer.create(activity, uri)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return
        }
        try {
            player.setOnCompletionListener {
                audioFinished = true
                player.release()
            }
            player.setOnErrorListener { _, _, _ ->
                audioFinished = true
                player.release()
                true
            }
            player.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plays a clip, then the spoken answer on completion or error. Like the other play methods, it
     * releases the previous player before starting.
     */
    private fun playAudioThenSpeak(audioText: String) {
        var audioTextNew = audioText
        try {
            stopPlayer()
            var uri = Uri.parse(audioTextNew)
            if (DownloadHelper.isDownloaded(audioTextNew, requireActivity())) {
                uri = Uri.parse(
                    DownloadHelper
                        .getFilePath(audioTextNew, requireActivity().applicationContext)
                )
            }
            player = MediaPlayer.create(activity, uri)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return
        }
        try {
            player.setOnCompletionListener {
                audioFinished = true
                player.release()
                playMentorTtsAudio()
            }
            player.setOnErrorListener { _, _, _ ->
                audioFinished = true
                player.release()
                playMentorTtsAudio()
                true
            }
            player.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plays the question clip once, using a local copy if one was downloaded.
     */
    private fun playQuestionAudio(audioText: String) {
        var audioTextNew = audioText
        try {
            stopPlayer()
            var uri = Uri.parse(audioTextNew)
            if (DownloadHelper.isDownloaded(audioTextNew, requireActivity())) {
                uri = Uri.parse(
                    DownloadHelper
                        .getFilePath(audioTextNew, requireActivity().applicationContext)
                )
            }
            player = MediaPlayer.create(activity, uri)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return
        }
        try {
            player.setOnCompletionListener {
                audioFinished = true
                player.release()
            }
            player.setOnErrorListener { _, _, _ ->
                audioFinished = true
                player.release()
                true
            }
            player.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Plays the spoken answer and restores the play icon on the speaker when it ends or fails.
     */
    private fun playSpeakerAudio(audioText: String) {
        var audioTextNew = audioText
        try {
            stopPlayer()
            var uri = Uri.parse(audioTextNew)
            if (DownloadHelper.isDownloaded(audioTextNew, requireActivity())) {
                uri = Uri.parse(
                    DownloadHelper
                        .getFilePath(audioTextNew, requireActivity().applicationContext)
                )
            }
            player = MediaPlayer.create(activity, uri)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return
        }
        try {
            player.setOnCompletionListener {
                audioFinished = true
                player.release()
                requireView().findViewById<ImageView>(ViewIds.ivSpeaker)
                    .setImageResource(R.drawable.ic_play_btn_new)
            }
            player.setOnErrorListener { _, _, _ ->
                audioFinished = true
                player.release()
                requireView().findViewById<ImageView>(ViewIds.ivSpeaker)
                    .setImageResource(R.drawable.ic_play_btn_new)
                true
            }
            player.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Runs the celebration timeline. After 500 ms the animation view bounces in and the completion
     * sound plays, replacing the praise clip already started. After 5000 ms the view is cleared
     * and hidden and both star counters are refreshed.
     */
    private fun startBounceAnimations() {
        try {
            // If the view has gone by the time this runs, requireView throws and the step is
            // skipped silently.
            val runnable: Runnable = object : AnimationHolder(this) {
                override fun run() {
                    try {
                        val myAnim: Animation = AnimationUtils.loadAnimation(
                            activity,
                            R.anim.bounce
                        )

                        // Use custom animation interpolator to achieve the bounce effect
                        val interpolator =
                            DampedCosineInterpolator(0.2, 5.0)
                        requireView().findViewById<View>(ViewIds.clAnimation).visibility =
                            View.VISIBLE
                        myAnim.interpolator = interpolator

                        // Start animating the image
                        requireView().findViewById<View>(ViewIds.clAnimation)
                            .startAnimation(myAnim)
                        playSoundResourceAudio(R.raw.module_complete)


                        handler.postDelayed(DelayedStarAnimationRunnable(this), 100)
                    } catch (e: Exception) {

                    }
                }
            }
            // Both steps are posted from one call, so their delays are both measured from that
            // call, not from each other.
            handler.postDelayed(runnable, 500)
            // If the view has gone by the time this runs, requireView throws and the step is
            // skipped silently.
            val runnable2 = Runnable {
                try {
                    requireView().findViewById<LottieAnimationView>(ViewIds.animationView)
                        .clearAnimation()
                    requireView().findViewById<View>(ViewIds.clAnimation).clearAnimation()
                    val animation: Animation =
                        AnimationUtils.loadAnimation(activity, R.anim.left_to_right1)
                    if (requireView().findViewById<View>(ViewIds.clAnimation) != null) {
                        requireView().findViewById<View>(ViewIds.clAnimation).visibility =
                            View.VISIBLE
                        requireView().findViewById<View>(ViewIds.clAnimation).animation =
                            animation
                        requireView().findViewById<View>(ViewIds.clAnimation).animate()
                        requireView().findViewById<View>(ViewIds.clAnimation).visibility = View.GONE
                        requireView().findViewById<TextView>(ViewIds.tvStars).text =
                            "$stars / $questions"
                        requireView().findViewById<TextView>(ViewIds.tvStars1).text =
                            "$stars / $questions"
                    }
                } catch (e: Exception) {

                }
            }
            handler.postDelayed(runnable2, 5000)
        } catch (e: Exception) {
        }
    }

    /**
     * Stops and releases the last player. The exception it throws when the player was never
     * created or was already released is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            player.stop()
            player.release()
        } catch (_: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stops the animations and pauses audio when the screen leaves the foreground. Failures,
     * including an unset player, are ignored.
     */
    override fun onPause() {
        super.onPause()
        try {
            requireView().findViewById<LottieAnimationView>(ViewIds.animationView).cancelAnimation()
            requireView().findViewById<LottieAnimationView>(ViewIds.animationView)
                .clearAnimation()
            requireView().findViewById<View>(ViewIds.clAnimation).clearAnimation()

            player.pause()
        } catch (_: Exception) {
        }
    }

    /**
     * Pauses audio again, and an exception from an unset or released player is ignored.
     */
    override fun onStop() {
        super.onStop()
        try {
            player.pause()
        } catch (_: Exception) {
        }
    }

    /**
     * The player is released, stopped first while it is still playing. A finished one was already
     * released in its completion listener.
     */
    private fun stopPlayer() {
        // Before the first clip, the lateinit player is unset and reading it throws. The catch
        // turns that into a no-op.
        try {
            if (player.isPlaying) {
                player.stop()
            }
            player.release()
        } catch (_: Exception) {
        }
    }


    /**
     * Appends to the stored "active_flow" list. The transition flow is added first if flagged, and
     * the flag is then cleared. Example: [a, b] with show_transition true, transition t and next n
     * becomes [a, b, t, n]. A missing key throws, and nothing is written.
     */
    private fun saveActiveFlow() {


        try {
            val updateActiveFlow = ArrayList<String>()

            val activeFlow = Paper.book().read<List<String>>("active_flow")

            updateActiveFlow.addAll(activeFlow)

            Log.d("activeFlow00", updateActiveFlow.toString())

            val transition_flow = Paper.book().read<String>("transition_flow")

            val show_transition = Paper.book().read<Boolean>("show_transition")

            if (show_transition) {
                updateActiveFlow.add(transition_flow)
                Paper.book().write("show_transition", false)
            }

            updateActiveFlow.add(Paper.book().read("next_flow"))
            Paper.book().write("active_flow", updateActiveFlow)
            Log.d("activeFlow", updateActiveFlow.toString())
        } catch (_: Exception) {

        }
    }

    /**
     * Offers the check once every bottom card is in the top row, and otherwise keeps the panel
     * open. Example: 4 of 5 placed keeps the panel visible. The result panel and banner are hidden
     * because the row has changed since the last check.
     */
    private fun refreshPanelVisibility() {
        try {
            if (topList.size == mutableGridList.size) {
                requireView().findViewById<View>(ViewIds.checkReplyConstraint).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(ViewIds.rvBottom).visibility = View.GONE
            } else {
                requireView().findViewById<View>(ViewIds.checkReplyConstraint).visibility =
                    View.GONE
                requireView().findViewById<View>(ViewIds.rvBottom).visibility = View.VISIBLE
            }
            requireView().findViewById<View>(ViewIds.checkAnswerLayout).visibility = View.GONE
            requireView().findViewById<View>(ViewIds.backgroundBanner).visibility = View.GONE
        } catch (_: Exception) {
        }
    }

    /**
     * Fills the bottom panel of a blank round with the misordered words in sentence order,
     * unshuffled. AnswerListAdapter receives the fragment as its callback target.
     */
    private fun setupBottomCards(hindiPhrases: MutableList<String>) {
        try {
            mutableGridList.clear()
            val flexboxLayoutManager: FlexboxLayoutManager =
                NonScrollingGridLayoutManager(requireContext())
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.CENTER
            requireView().findViewById<RecyclerView>(ViewIds.rvBottom).layoutManager =
                flexboxLayoutManager
            if (hindiPhrases.size > 0) {
                for (i in hindiPhrases.indices) {
                    val itemModel = CardItemModel()
                    itemModel.hidden = false
                    itemModel.name = hindiPhrases[i]
                    itemModel.position = i
                    mutableGridList.add(i, itemModel)
                }
            }
            bottomAdapter = AnswerListAdapter(mutableGridList, this@NewJumbledFragment2)
            requireView().findViewById<RecyclerView>(ViewIds.rvBottom).adapter = bottomAdapter
            requireView().findViewById<RecyclerView>(ViewIds.rvBottom).visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }
}
