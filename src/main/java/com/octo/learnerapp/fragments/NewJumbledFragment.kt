/*
 * Runs a word-ordering exercise. The answer words stored under "jumbled_response" are shuffled
 * into tappable bottom cards, the learner moves them into the top row, and the first check
 * compares that order with the answer. A wrong first check costs a life and rebuilds the sentence
 * with the misordered positions turned into blanks, which the learner fills by dragging the
 * leftover words onto them; each later check costs another life, colours wrong drops red and
 * compares again. Lives go 3 → 2 on the first check and then 1 and 0, and at 0 only the
 * show-answer button is offered. Stage, state, the stored count and chat events live in the Paper
 * store, answers are posted unless the question is a bubble, and every continue path replaces this
 * fragment in R.id.rearrange with a ChatFragment.
 */
package com.octo.learnerapp.fragments

import android.accounts.NetworkErrorException
import android.animation.Animator
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.DragEvent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.hint.HintActivity
import com.octo.learnerapp.adapter2.IntCallback
import com.octo.learnerapp.adapter2.IntEventCallback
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
import com.octo.learnerapp.utility.DragCallback
import com.octo.learnerapp.utility.LearnerAnalytics
import com.octo.learnerapp.utility.NonScrollingGridLayoutManager
import com.octo.learnerapp.utility.WordOrderChecker
import io.paperdb.Paper
import kotlinx.android.synthetic.main.new_fragment_jumbled.*
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException

// Sentence-building (drag-the-missing-word)
class NewJumbledFragment : Fragment(), IntCallback, IntEventCallback, View.OnDragListener, View.OnTouchListener {

    /**
     * Builds the fragment with its arguments. The keys written here are the ones onCreate reads,
     * so renaming a key means changing both places.
     */
    companion object Factory {
        /**
         * stars and total are declared nullable but forced with !!, so passing null throws
         * NullPointerException before the fragment exists. lang is the address of the question
         * audio, which plays as soon as the view is created.
         */
        fun create2(lang: String, question: String, questionId: String, variantId: Int,
                    correctAnswer: String, tts: String?, heading: String?, stars: Int?,
                    total: Int?, bgColor: String?, textColor: String?, bubble: Boolean, bubbleId: String) =
            NewJumbledFragment().apply {
                arguments = Bundle().apply {
                    putString("lang", lang)
                    putString("question", question)
                    // questionId, variantId and correctAnswer travel under the keys "param1",
                    // "param2" and "param3".
                    putString("param1", questionId)
                    putInt("param2", variantId)
                    putString("param3", correctAnswer)
                    putString("tts", tts)
                    putString("heading", heading)
                    putInt("stars", stars!!)
                    putInt("questions", total!!)
                    putString("bg_colour", bgColor)
                    putString("text_colour", textColor)
                    putBoolean("bubble", bubble)
                    putString("bubble_id", bubbleId)
                }
            }
    }

    // region Properties
    private lateinit var questionUrl: String
    /**
     * Mentor audio address. An empty string makes playMentorAudio do nothing, so the speaker
     * button stays silent.
     */
    private lateinit var tts: String
    private lateinit var question: String
    private lateinit var correctAnswer: String
    /**
     * Shown as the heading text and passed on to ChatFragment.
     */
    private lateinit var heading: String
    /**
     * Colour strings for Color.parseColor. An empty value keeps the layout's own colour, because
     * callers test for "" before parsing.
     */
    private lateinit var textColour: String
    private lateinit var bgColour: String
    /**
     * Forwarded to ChatFragment and, for a star, to SendRequestService.
     */
    private lateinit var currentBubbleId: String
    /**
     * Set from correctAnswer on the first check in checkAnswer2. Both continue paths read it, and
     * their buttons only appear after that check has run.
     */
    private lateinit var rightAnswerToDisplay: String

    /**
     * Read from Paper "stage" in onViewCreated and logged with every answer.
     */
    private var stage                          = 0
    /**
     * Denominator of the star bar and of the "stars / total" labels.
     */
    private var totalQuestion: Int?            = 0
    /**
     * Read from "param2". It is sent to the server, analytics and ChatFragment.
     */
    private var variantId: Int? = null

    private lateinit var questionId: String
    /**
     * Replaced from Paper "user_state" in onViewCreated. It supplies the user id, server and
     * lesson plan for posting, and the stage in the chat event key.
     */
    private var state: State                   = InitState.state

    /**
     * "correct" or "incorrect", set by each check and sent to analytics.
     */
    private var result: String                  = ""
    /**
     * The learner's first wrong order, set in checkAnswer2. It stays "" when the first check is
     * right, and it goes into the chat event only when lives < 2.
     */
    private var wrongAnswer: String?            = ""
    /**
     * Shown as "stars / total". A correct first check raises it by one.
     */
    private var stars: Int? = 0

    /**
     * Read from Paper "class_number" and used only in the analytics call.
     */
    private var classNumber                    = 0
    /**
     * When true, answers are not posted to the server. A correct first attempt then starts
     * SendRequestService instead, and the continue buttons go through saveEventAndOpenChat.
     */
    private var isBubble                       = false

    private var audioFinished                  = false

    /**
     * Attempts left: 3 before the first check, then 2, 1 and 0. The test lives == 3 picks the
     * first-attempt paths of the check and reset buttons.
     */
    private var lives                          = 3
    /**
     * Set only by a correct first check. While it is false, saveEventAndOpenChat also extends the
     * stored active flow.
     */
    private var answered                       = false
    /**
     * Shared by every debounced button. It is updated on every tap, even an ignored one, so a fast
     * series of taps keeps pushing the window forward.
     */
    private var lastClickTime                  = 0L

    /**
     * One player shared by all play methods. Each method releases the previous player before
     * creating the next. Being lateinit, any access before the first play throws, and the callers'
     * catch blocks absorb that.
     */
    private lateinit var player: MediaPlayer

    // Word-order logic
    private var reorderResponse: Responses?     = null
    /**
     * Answer words in order, from WordOrderChecker.extractAnswerWords. They are the reference for
     * every comparison and the source of the bottom cards and the tiles.
     */
    private var jumbledParts: List<String>?     = null  // answer words from the response
    /**
     * The learner's order. The first check fills it from the top row, later checks rebuild it from
     * wordTiles, and isAnswerCorrect compares it index by index with jumbledParts.
     */
    private var userOrder                      = mutableListOf<String>()
    /**
     * Tiles of the blank round. A blank has the text "_word" and the colour "", a fixed word has
     * the plain word and "violet". Later checks rewrite a wrongly filled blank to the dropped word
     * with the colour "red".
     */
    private val wordTiles                      = mutableListOf<TopList>() // current top tiles
    /**
     * Words turned into blanks in the current round, sent to analytics as text.
     */
    private val hiddenWords                    = mutableListOf<String>() // words turned into blanks
    /**
     * Maps a blank's tag, for example "_am", to the different word dropped on it. A correct drop
     * adds nothing. It is cleared after each later check.
     */
    private val selectedForDeletedArr          = hashMapOf<String, String>()
    // Adapters
    private var adapter: TopListAdapter?       = null  // top RecyclerView (revWords)
    /**
     * Created by setUpWordsRecycler over topList. The first check reads the top row from it.
     */
    private lateinit var dragWordsAdapter: WordAdapter
    /**
     * Created by setUpBottomCards over mutableGridList.
     */
    private lateinit var btmWordAdapter: BottomCardAdapter  // bottom grid
    // Grid data
    private lateinit var mutableGridList: MutableList<CardItemModel>
    /**
     * Cards moved up, in tap order. Each keeps the bottom index it came from so removeTopTile can
     * unhide the right card.
     */
    private lateinit var topList: ArrayList<CardItemModel>
    /**
     * Chat events. saveEventAndOpenChat fills this list from Paper, adds one event and writes it
     * back.
     */
    private lateinit var events: ArrayList<EventModel>
    // Drag
    private var cardView: View? = null

    /**
     * Passed to WordAdapter as its mode. It becomes "1" when show-correct-answer is tapped, which
     * affects only adapters built after that.
     */
    private var answerMode = "0"
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paper must be initialised before any book() call in this fragment, and this is the first
        // one.
        Paper.init(requireActivity().applicationContext)
        arguments?.let {
            // Reads with !! throw if the argument is missing. Arguments come from create2, which
            // always puts every key; tts, heading and the colours may be null there and are then
            // read as "".
            questionUrl   = it.getString("lang").toString()
            question      = it.getString("question")!!
            questionId    = it.getString("param1")!!
            variantId     = it.getInt("param2")
            correctAnswer = it.getString("param3")!!
            tts           = it.getString("tts") ?: ""
            heading       = it.getString("heading") ?: ""
            stars         = it.getInt("stars")
            totalQuestion = it.getInt("questions")
            textColour    = it.getString("text_colour") ?: ""
            bgColour      = it.getString("bg_colour") ?: ""
            isBubble      = it.getBoolean("bubble")
            currentBubbleId = it.getString("bubble_id")!!
            Paper.book().write("isFirst", 2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.new_fragment_jumbled, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LearnerAnalytics.logEvent(LearnerAnalytics.getJumbledScreenEvent(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("NewJumbledFragment","NewJumbledFragment")

        // Fresh lists each time the view is built, so a recreated view starts with an empty top
        // row and no events.
        topList          = ArrayList<CardItemModel>()
        mutableGridList  = ArrayList<CardItemModel>()
        events           = ArrayList<EventModel>()

        // Both reads have defaults: stage 0 and InitState.state.
        stage = Paper.book().read("stage", 0)!!
        state = Paper.book().read("user_state", InitState.state)
        // Only non-empty colours are parsed. A malformed one throws IllegalArgumentException here
        // and stops view setup.
        if (textColour != "") tvHeading.setTextColor(Color.parseColor(textColour))
        tvStars.text = "$stars / $totalQuestion"
        if (bgColour != "") llBg.setBackgroundColor(Color.parseColor(bgColour))
        tvHeading.text = heading

        ivSpeaker.setOnClickListener {
            playMentorAudio()
        }

        llReset.setOnClickListener {
            checkReplyConstraint.visibility = View.GONE
            // Reset ignores taps less than 3000 ms after the last tap on any debounced button. For
            // example, a tap 2500 ms after checkReply does nothing but still moves lastClickTime.
            if (SystemClock.elapsedRealtime() - lastClickTime >= 3000) {
                // First attempt: empties the top row, rebuilds the word recycler and reloads the
                // response, which reshuffles and unhides every bottom card.
                if (lives == 3) {
                    hideCheckAnswerLayout()
                    topList.clear()
                    setUpWordsRecycler(topList)
                    disableReset()
                    loadResponses()
                    rvBottom.visibility = View.VISIBLE
                } else {
                    // Later attempts rebuild the blanks from the current userOrder the way
                    // setUpPuzzle does, without its visibility changes, so every dropped word
                    // returns to the bottom area.
                    val misordered = WordOrderChecker.getMisorderedIndices(jumbledParts!!, userOrder, getResponses()!!.words_for_blank!!)
                    val bottomWords = ArrayList<String>()
                    bottomWords.clear()
                    wordTiles.clear()
                    hiddenWords.clear()
                    for (i in 0 until jumbledParts!!.size) {
                        val tile = if (misordered.contains(i)) {
                            hiddenWords.add(jumbledParts!![i])
                            bottomWords.add(jumbledParts!![i])
                            TopList("", "_" + jumbledParts!![i], 0)
                        } else {
                            TopList("violet", jumbledParts!![i], 0)
                        }
                        wordTiles.add(tile)
                    }
                    setUpTopTiles(wordTiles)
                    handleBottomLayoutForSentence(bottomWords)
                    disableReset()
                }
            }
            lastClickTime = SystemClock.elapsedRealtime()
        }

        // Reset starts disabled. A card moving up or a word being dropped enables it.
        llReset.isEnabled = false

        showCorrectAnswer.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                // Offered when lives reach 0. It switches answerMode, reveals the answer with the
                // mentor audio and shows the continue button.
                answerMode = "1"
                hideCheckAnswerLayout()
                bContinueButtonConstraint.visibility = View.VISIBLE
                backgroundBanner.visibility = View.GONE
                correctAnswer = TextUtils.join(" ", jumbledParts!!.toMutableList())
                tvCorrectAnswer.text = correctAnswer
                llMnHeight.visibility = View.VISIBLE
                correctAnswerLayout.visibility = View.VISIBLE
                playMentorAudio()
            }
            lastClickTime = SystemClock.elapsedRealtime()
        }

        checkReply.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                // First check only. checkAnswer2 spends the life, so this branch never runs twice.
                if (lives == 3) {
                    dragWordsAdapter.notifyDataSetChanged()
                    System.currentTimeMillis()

                    val list = dragWordsAdapter.words
                    var wordOrder = ""
                    if (list.size > 0) {
                        for (i in list.indices) {
                            wordOrder += list[i].name + " "
                            userOrder.add(list[i].name)
                        }
                    }
                    wordOrder = wordOrder.trim()
                    checkAnswer2(wordOrder)
                }
                else if (lives<3){
                    // Each later check costs a life. 2 → 1 leaves one more try through
                    // continueWrong; 1 → 0 offers only the answer.
                    lives -= 1
                    if (lives==0){
                        showCorrectAnswer.visibility = View.VISIBLE
                        continueWrong.visibility = View.GONE
                    }else{
                        showCorrectAnswer.visibility = View.GONE
                        continueWrong.visibility = View.VISIBLE
                    }
                    showLifeFeedback(lives)
                    backgroundBanner.visibility = View.VISIBLE
                    checkReplyConstraint.visibility = View.GONE
                    llFlexboxLayoutTop.visibility = View.GONE
                    revWords.visibility = View.VISIBLE

                    // Show the wrongly dropped words in red
                    for (i in wordTiles.indices){
                        if (selectedForDeletedArr.containsKey(wordTiles[i].text)){
                            wordTiles[i].text = selectedForDeletedArr[wordTiles[i].text].toString()
                            wordTiles[i].colour = "red"
                        }
                    }
                    selectedForDeletedArr.clear()

                    // userOrder is rebuilt from the tiles with "_" removed, so a correctly filled
                    // blank counts as its own word. Tiles "I", "_am", "_fine" give ["I", "am",
                    // "fine"].
                    userOrder.clear()
                    for (i in wordTiles.indices){
                         userOrder.add(wordTiles[i].text.replace("_", ""))
                    }

                    // A new layout manager and TopListAdapter show the coloured result in revWords
                    // in place of the blank row.
                    val linearLayoutManager: FlexboxLayoutManager = NonScrollingGridLayoutManager(requireContext())
                    linearLayoutManager.setFlexDirection(FlexDirection.ROW)
                    linearLayoutManager.setJustifyContent(JustifyContent.FLEX_START)

                    revWords.layoutManager = linearLayoutManager
                    adapter = TopListAdapter(wordTiles, requireActivity())
                    revWords.adapter = adapter

                    llMnHeight.visibility = View.VISIBLE
                    llFlexboxLayoutTop.visibility = View.GONE

                    // A later correct check gives no star. showAnsweredPanel only reveals the
                    // answer and the continue button.
                    if (isAnswerCorrect()) {
                        result = "correct"
                        showAnsweredPanel() // SOLVED!
                    }else{
                        setUpLifeLines(lives)
                        result = "incorrect"
                    }

                    if (!isBubble) {
                        submitAnswer(TextUtils.join(" ", userOrder.toMutableList()).trim())
                    }
                }
                // Runs after both branches, so the result panel slides up after every check.
                showCorrectPanel()
                // Analytics gets the blanks as the list's text, or "" when no blanks were made.
                // Any analytics error is swallowed so the tap still completes.
                val blanks = if (hiddenWords.isNotEmpty()) hiddenWords.toString() else ""
                try {
                    LearnerAnalytics.logJumbledAnswer(questionId, variantId.toString(), userOrder.toString(), correctAnswer,
                        lives.toString(), jumbledParts.toString(), stars.toString(), classNumber.toString(), result,
                        blanks, stage.toString())
                } catch (e: Exception) {
                }
            }
            lastClickTime = SystemClock.elapsedRealtime()
        }

        ivHint.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                // Opens HintActivity through the host activity with request code 112, so any
                // result arrives at the activity, not at this fragment.
                val intent = Intent(activity, HintActivity::class.java)
                intent.putExtra("type", "loop")
                requireActivity().startActivityForResult(intent, 112)
            }
            lastClickTime = SystemClock.elapsedRealtime()
        }

        continueWrong.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                // Builds the blank round from the latest userOrder.
                setUpPuzzle()
            }
            lastClickTime = SystemClock.elapsedRealtime()
        }

        continueCorrect.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                // Bubble questions record a chat event first; other questions open ChatFragment
                // directly. continueButton below does the same.
                if (isBubbleAccessor()) saveEventAndOpenChat()
                else openChatFragment()
            }
            lastClickTime = SystemClock.elapsedRealtime()
        }

        continueButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                if (isBubbleAccessor()) {
                    saveEventAndOpenChat()
                } else {
                    openChatFragment()
                }
            }
            lastClickTime = SystemClock.elapsedRealtime()
        }

        tvQuestion.text = question
        // Question audio starts as soon as the view is ready. It plays once and does not chain
        // into other clips.
        playQuestionAudio(questionUrl)

        tryAgain.setOnClickListener {
            hideTryAudioUploadLayout()
        }

        // The star bar is drawn only when some stars are already earned.
        if (stars != 0) {
            updateStarProgress()
        }

        classNumber = Paper.book().read("class_number", 0)!!

        setUpLifeLines(lives)

        // Loads the response and builds the bottom cards last, after every listener is set.
        loadResponses()
    }

    override fun onPause() {
        super.onPause()
        try {
            // An uninitialised or already released player throws here; the catch lets pausing go
            // on.
            animationView!!.cancelAnimation()
            animationView!!.clearAnimation()
            clAnimation.clearAnimation()
            player.pause()
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Stopping or releasing a player that has already released itself throws; the catch
            // absorbs it.
            player.stop()
            player.release()
        } catch (e: Exception) {

        }
    }

    /**
     * Releases the previous player, stopping it first while it is playing. A player that has
     * finished already released itself in its completion listener.
     */
    private fun releasePlayer() {
        try {
            // isPlaying on a released MediaPlayer throws IllegalStateException, so after a clip
            // has ended the catch skips this release.
            player.let { p ->
                if (p.isPlaying) {
                    p.stop()
                }
                p.release()
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        try {
            // Failures from a missing or released player are absorbed as in onPause.
            player.pause()
        } catch (e: Exception) {
        }
    }
    // endregion

    // region Feedback Animations
    private fun showCorrectPanel() {
        // Puts the panel 200 dp below its place and slides it up over 500 ms; at a density of 2.0
        // that is 400 px. CheckAnswerShowListener makes the panel visible when the slide starts.
        val correctDistance = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 200f, resources.displayMetrics)
        checkAnswerLayout.translationY = correctDistance
        checkAnswerLayout.animate().translationY(0f).setDuration(500).setListener(CheckAnswerShowListener())
    }

    private fun hideCheckAnswerLayout() {
        val correctDistance = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 200f, resources.displayMetrics)
        // Slides the panel 200 dp down. CheckAnswerHideListener hides it and resets translationY
        // when the slide ends.
        checkAnswerLayout.animate().translationY(correctDistance).setDuration(500).setListener(CheckAnswerHideListener())
    }

    private fun hideTryAudioUploadLayout() {
        val correctDistance = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 200f, resources.displayMetrics)
        // Same slide for the try-again layout, ended by TryAudioAnimationListener.
        tryAudioUploadAgainLayout.animate().translationY(correctDistance).setDuration(500).setListener(TryAudioAnimationListener())
    }
    // endregion

    // region Feedback Audio
    private fun showLifeFeedback(livesLeft: Int) {
        // 0 lives picks one clip and text, 1 or 2 another, and any other value changes nothing.
        // Both texts go to checkAnswerResponse1, the result panel's message.
        when (livesLeft) {
            0 -> {
                playAudio("https://audio.example/experiment_app_audios/demo_day_question_audios/dont_worry_sentence.m4a")
                checkAnswerResponse1.text = "Don\u2019t worry! \uD83E\uDD14 \u0905\u092c \u0939\u092e\nCorrect Sentence \u0938\u092e\u091d\u0924\u0947 \u0939\u0948\u0902\u0964"
            }
            1, 2 -> {
                playAudio("https://audio.example/experiment_app_audios/demo_day_question_audios/nice_try_chaliye.m4a")
                checkAnswerResponse1.text = "Nice try! \uD83D\uDE41 \n\u091a\u0932\u093f\u090f \u0926\u0941\u092c\u0906\u0930\u093e try \u0915\u0930\u0924\u0947 \u0939\u0948\u0902\u0964"
            }
        }
    }

    private fun playSoundResource(raw: Int) {
        // Plays a raw resource, then on end or error moves to playAudioThenSpeak, which in turn
        // moves to the mentor audio. Returning true from the error listener tells MediaPlayer the
        // error is handled, so the completion listener is not called as well.
        try {
            releasePlayer()
            player = MediaPlayer.create(requireActivity().applicationContext, raw)
            player.setOnCompletionListener {
                audioFinished = true
                player.release()
                playAudioThenSpeak(resources.getString(R.string.puzzles_sahi_jode_audio))
            }
            player.setOnErrorListener { mp, what, extra ->
                audioFinished = true
                player.release()
                playAudioThenSpeak(resources.getString(R.string.puzzles_sahi_jode_audio))
                true
            }
            player.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playAudioThenSpeak(url: String) {
        // Plays an address, using a local copy when DownloadHelper reports it downloaded, then on
        // end or error goes on to playMentorAudio.
        try {
            var audioUrl = Uri.parse(url)
            // The downloaded file's path replaces the address, so the clip plays from local
            // storage.
            if (DownloadHelper.isDownloaded(url, requireActivity())) {
                audioUrl = Uri.parse(DownloadHelper.getFilePath(url, requireActivity().applicationContext))
            }
            releasePlayer()
            player = MediaPlayer.create(activity, audioUrl)
            player.setOnCompletionListener {
                audioFinished = true
                player.release()
                playMentorAudio()
            }
            player.setOnErrorListener { mp, what, extra ->
                audioFinished = true
                player.release()
                playMentorAudio()
                true
            }
            player.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playQuestionAudio(url: String) {
        // Plays the question audio once. Its listeners only release the player and do not chain to
        // other clips.
        try {
            releasePlayer()
            var audioUrl = Uri.parse(url)
            if (DownloadHelper.isDownloaded(url, requireActivity())) {
                audioUrl = Uri.parse(DownloadHelper.getFilePath(url, requireActivity().applicationContext))
            }
            player = MediaPlayer.create(activity, audioUrl)
            player.setOnCompletionListener {
                audioFinished = true
                player.release()
            }
            player.setOnErrorListener { mp, what, extra ->
                audioFinished = true
                player.release()
                true
            }
            player.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playAudio(url: String) {
        // Plays one clip without chaining. The life feedback uses it.
        try {
            var audioUrl = Uri.parse(url)
            if (DownloadHelper.isDownloaded(url, requireActivity())) {
                audioUrl = Uri.parse(DownloadHelper.getFilePath(url, requireActivity().applicationContext))
            }
            releasePlayer()
            player = MediaPlayer.create(activity, audioUrl)
            player.setOnCompletionListener {
                audioFinished = true
                player.release()
            }
            player.setOnErrorListener { mp, what, extra ->
                audioFinished = true
                player.release()
                true
            }
            player.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playMentorAudio() {
        // The speaker icon changes to the playing icon; playAudioWithFallback restores the speaker
        // icon when the clip ends or fails.
        if (tts != "") {
            ivSpeaker.setImageResource(R.drawable.ic_play_cicle)
            playAudioWithFallback(tts)
        }
    }

    private fun playAudioWithFallback(url: String) {
        // Every failure, such as a source that cannot be opened, is caught and printed. The icon
        // then keeps the playing image, because only the listeners restore it.
        try {
            releasePlayer()
            var audioUrl = Uri.parse(url)
            if (DownloadHelper.isDownloaded(url, requireActivity())) {
                audioUrl = Uri.parse(DownloadHelper.getFilePath(url, requireActivity().applicationContext))
            }
            player = MediaPlayer.create(activity, audioUrl)
            player.setOnCompletionListener {
                audioFinished = true
                player.release()
                ivSpeaker.setImageResource(R.drawable.ic_speaker)
            }
            player.setOnErrorListener { mp, what, extra ->
                audioFinished = true
                player.release()
                ivSpeaker.setImageResource(R.drawable.ic_speaker)
                true
            }
            player.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // endregion

    // region Recycler / Launch helpers
    private fun openChatFragment() {
        // Stops audio, then replaces the container with a ChatFragment in mode "1". wrongAnswer!!
        // only fails on null; the field starts as "" and is only ever assigned strings.
        releasePlayer()
        // commitAllowingStateLoss lets the replacement commit even after the activity saved its
        // state, at the cost of the change being lost if that state is restored.
        val fragment = requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim)
        fragment.replace(R.id.rearrange, ChatFragment.newInstance(questionId, variantId, "1", correctAnswer, heading, stars, wrongAnswer!!, bgColour, textColour, totalQuestion, rightAnswerToDisplay, question, questionUrl, currentBubbleId)).commitAllowingStateLoss()
    }

    private fun saveEventAndOpenChat() {
        try {
            // The active flow is extended only when the first check was not correct.
            if (!answered) {
                saveActiveFlow()
            }
            releasePlayer()
            // Appends the stored events for this stage to the list. A missing key makes addAll
            // throw, and the catch then skips both the event and the navigation.
            events.addAll(Paper.book().read<ArrayList<EventModel>>("event_array_" + state.stage))
            val eventModel = EventModel()
            eventModel.correctAnswer = rightAnswerToDisplay
            // A type 4 event carries the displayed answer. The wrong order is added only when
            // lives < 2, that is, after at least two checks.
            eventModel.setType(4)

            if (lives < 2)
                eventModel.wrongAnswer = wrongAnswer

            events.add(eventModel)
            Paper.book().write("event_array_" + state.stage, events)

            val fragment = requireActivity().supportFragmentManager?.beginTransaction()?.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim)
            // Same replacement as openChatFragment but in mode "2", with wrongAnswer passed
            // without !!.
            fragment?.replace(R.id.rearrange, ChatFragment.newInstance(questionId, variantId, "2", correctAnswer, heading, stars, wrongAnswer, bgColour, textColour, totalQuestion, rightAnswerToDisplay, question, questionUrl, currentBubbleId))?.commitAllowingStateLoss()
        } catch (e: Exception) {

        }
    }

    private fun saveActiveFlow() {
        // Appends the stored next flow to "active_flow", preceded once by the transition flow when
        // "show_transition" is true, which also clears that flag. For example, ["a"] with the flag
        // true, transition "t" and next "n" becomes ["a", "t", "n"]. "active_flow" is written
        // last, so a failed read before that leaves it unchanged.
        try {
            val activeFlow = ArrayList<String>()
            activeFlow.addAll(Paper.book().read<List<String>>("active_flow"))
            Log.d("activeFlow00", activeFlow.toString())
            val transitionFlow: String = Paper.book().read("transition_flow")
            val showTransition: Boolean = Paper.book().read("show_transition")
            if (showTransition) {
                activeFlow.add(transitionFlow)
                Paper.book().write("show_transition", false)
            }
            val nextFlow: String = Paper.book().read("next_flow")
            activeFlow.add(nextFlow)
            Paper.book().write("active_flow", activeFlow)
            Log.d("activeFlow", activeFlow.toString())
        } catch (e: Exception) {
        }
    }

    private fun showAnsweredPanel() {
        // Shown when a later check is right: it reveals the answer and continueCorrect, hides the
        // other buttons and plays the chained audio, but awards no star.
        llFlexboxLayoutTop.visibility = View.GONE
        llMnHeight.visibility = View.VISIBLE
        llMnHeight.minimumHeight = 0
        showCorrectAnswer.visibility = View.GONE
        playAudioThenSpeak(resources.getString(R.string.puzzles_sahi_jode_audio))
        correctAnswer = TextUtils.join(" ", jumbledParts!!.toMutableList())
        tvCorrectAnswer.text = correctAnswer
        jumbledText.visibility = View.GONE
        checkAnswerResponse1.text = "Great! \u0906\u092a\u0928\u0947 puzzles \u0938\u0939\u0940 \u091c\u093c\u094b\u0921\u0947\u0964 \uD83D\uDE42"
        checkAnswerResponse1.setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
        continueWrong.visibility = View.GONE
        continueCorrect.visibility = View.VISIBLE
        correctAnswerLayout.visibility = View.VISIBLE
        backgroundBanner.visibility = View.GONE
    }
    // endregion

    // region API - submit answer & stars
    private fun submitAnswer(message: String) {
        try {
            // Posts the learner's order with the question, variant, stored count and day index as
            // multipart form fields. "day_index" must hold an Int; a missing or differently typed
            // value throws, and the catch then sends nothing.
            val dayCount = Paper.book().read<Any>("day_index") as Int

            val userId = RequestBody.create(MultipartBody.FORM, state.user.id)
            val pQuestionId = RequestBody.create(MultipartBody.FORM, questionId)
            val pVariantId = RequestBody.create(MultipartBody.FORM, variantId.toString())
            val pUserMessage = RequestBody.create(MultipartBody.FORM, message)
            val pMentorMessage = RequestBody.create(MultipartBody.FORM, correctAnswer)
            // The stored "count" from Paper, 0 when absent. moveCardToTop and removeTopTile raise
            // it, and checkAnswer2 resets it.
            val pNoHint = RequestBody.create(MultipartBody.FORM, Paper.book().read("count", 0)!!.toString())
            val pDayCount = RequestBody.create(MultipartBody.FORM, dayCount.toString())

            val sApi = ServerConfig.retrofit.create(SignupApiConfig::class.java)
            val responseCall = sApi.checkAnswer(state.server, state.lessonPlan,userId, pQuestionId, pVariantId, pUserMessage, pMentorMessage, pNoHint, pDayCount, state.user.id)
            // The call runs asynchronously. The replies below only log analytics and never change
            // the screen.
            responseCall.enqueue(object : Callback<CheckAnsHandler> {
                override fun onResponse(call: Call<CheckAnsHandler>, response: Response<CheckAnsHandler>) {
                    // A success with an empty body and a non-success status are logged as two
                    // different analytics events.
                    if (response.isSuccessful) {
                        if (response.body() == null) {
                            Log.d("network", "failure network")
                            LearnerAnalytics.logEvent(LearnerAnalytics.getEmptyResponseEvent(), null)
                        }
                    } else {

                        Log.d("network", "failure network")
                        LearnerAnalytics.logEvent(LearnerAnalytics.getFailedResponseEvent(), null)

                    }
                }

                override fun onFailure(call: Call<CheckAnsHandler>, t: Throwable) {
                    try {
                        // Types are tested most specific first. ConnectException is a
                        // SocketException, which is an IOException, so a refused connection is
                        // labelled "ConnectException", not "IOException".
                        LearnerAnalytics.logNetworkFailure("checkanswerhandler/" + state.toString() + ".lessonPlan", when (t) {
                            is ConnectException -> "ConnectException"
                            is SocketException -> "SocketException"
                            is JsonSyntaxException -> "JsonSyntaxException"
                            is IOException -> "IOException"
                            is TimeoutException -> "TimeoutException"
                            is NetworkErrorException -> "NetworkErrorException"
                            else -> t.printStackTrace().toString()
                        })
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {
                    }
                }
            })
        } catch (e: Exception) {
        }
    }

    private fun sendStarRequest(correctAnswer: Boolean) {
        try {
            // Used for bubble questions on a correct first attempt in place of submitAnswer. It
            // passes the bubble id and the star flag to the service.
            val intent = Intent(requireActivity(), SendRequestService::class.java)
            intent.putExtra("current_bubble", currentBubbleId)
            intent.putExtra("is_star", correctAnswer)
            requireActivity().startService(intent)
        } catch (e: Exception) {
        }
    }
    // endregion

    // region Life lines / RecyclerViews setup
    private fun setUpLifeLines(lifeLines: Int) {
        // Maps lives to three slots with lost ones first: 2 gives false, true, true. Any other
        // value, including 0 or a negative one, shows all three as lost.
        val data = when (lifeLines) {
            3 -> booleanArrayOf(true, true, true)
            2 -> booleanArrayOf(false, true, true)
            1 -> booleanArrayOf(false, false, true)
            else -> booleanArrayOf(false, false, false)
        }
        // Each call creates a new layout manager and adapter, so a redraw replaces the old life
        // line.
        val linearLayoutManager: FlexboxLayoutManager = NonScrollingGridLayoutManager(requireContext())
        linearLayoutManager.setFlexDirection(FlexDirection.ROW)
        linearLayoutManager.setJustifyContent(JustifyContent.CENTER)
        rvLifeLine.layoutManager = linearLayoutManager
        val adapter = LifeLineAdapter(data)
        rvLifeLine.adapter = adapter
    }

    private fun setUpWordsRecycler(listItem :ArrayList<CardItemModel>) {
        try {
            // The drag lambda reads itemTouchHelper when a drag starts. By then the last line has
            // assigned and attached the helper, so that assignment must stay where it is.
            var itemTouchHelper: ItemTouchHelper? = null
            revWords.setHasFixedSize(true)

            val linearLayoutManager: FlexboxLayoutManager = NonScrollingGridLayoutManager(requireContext())
            linearLayoutManager.setFlexDirection(FlexDirection.ROW)
            linearLayoutManager.setJustifyContent(JustifyContent.CENTER)
            revWords.layoutManager = linearLayoutManager

            val method = answerMode
            // moveCardToTop relies on notifyDataSetChanged after adding to topList to show new
            // cards in this adapter.
            dragWordsAdapter = WordAdapter(method, this, listItem) { viewHolder ->
                itemTouchHelper?.startDrag(viewHolder)
            }

            val callback = DragCallback(dragWordsAdapter)
            revWords.adapter = dragWordsAdapter
            ItemTouchHelper(callback).also { itemTouchHelper = it }.attachToRecyclerView(revWords)
        } catch (ignored: Exception) { }
    }

    private fun setUpBottomCards(words: MutableList<String>) {
        try {
            // Shuffles the words in place, then builds one visible card per word whose position is
            // its index. ["I", "am", "fine"] may become fine(0), I(1), am(2).
            mutableGridList.clear()

            val linearLayoutManager: FlexboxLayoutManager = NonScrollingGridLayoutManager(requireContext())
            linearLayoutManager.setFlexDirection(FlexDirection.ROW)
            linearLayoutManager.setJustifyContent(JustifyContent.CENTER)
            rvBottom.layoutManager = linearLayoutManager

            words.shuffle()

            if (words.isNotEmpty()) {
                for ((i, word) in words.withIndex()) {
                    val model = CardItemModel()
                    model.hidden = false
                    model.name = word
                    model.position = i
                    mutableGridList.add(i, model)
                }
            }

            // The adapter reports taps back through onIntValue with the tapped card's index.
            btmWordAdapter = BottomCardAdapter(mutableGridList, this)
            rvBottom.adapter = btmWordAdapter

        } catch (ignores: Exception) { }
    }
    // endregion

    override fun onIntEvent(event: Int) { removeTopTile(event) }

    override fun onIntValue(value: Int) {
        // A bottom card tap shows the top row, hides the placeholder text and moves the card up.
        revWords.visibility = View.VISIBLE
        jumbledText.visibility = View.GONE
        moveCardToTop(value)
    }

    /**
     * Reset reads words_for_blank through this getter.
     */
    fun getResponses(): Responses? { return reorderResponse }

    fun getTotalQuestions(): Int? { return totalQuestion }

    fun isBubbleAccessor(): Boolean { return isBubble }

    private fun loadResponses() {
        // "jumbled_response" must exist and hold a Responses, or the cast throws. This method has
        // no catch.
        val responses = Paper.book().read<Any>("jumbled_response") as Responses
        reorderResponse = responses

        // The answer words replace jumbledParts; a shuffled copy becomes the bottom cards.
        jumbledParts = WordOrderChecker.extractAnswerWords(reorderResponse!!)
        setUpBottomCards(jumbledParts!!.toMutableList())
    }

    /* BOTTOM CARD BUBBLE UP OR DOWN METHODS */
    private fun moveCardToTop(position: Int) {
        // Appends the tapped card to topList with its bottom index and hides the original. Tapping
        // bottom index 2 ("am") appends {name "am", position 2}.
        val name: String = mutableGridList[position].name

        val model = CardItemModel()
        model.position = position
        model.name = name
        topList.add(model)

        // The first card creates the recycler and its adapter; later cards only refresh it.
        if (topList.size > 1) {
            dragWordsAdapter.notifyDataSetChanged()
        } else {
            setUpWordsRecycler(topList)
        }

        mutableGridList[position].hidden = true
        btmWordAdapter.notifyDataSetChanged()

        // The check button appears once every card is in the top row.
        updateButtonVisibility()
        // The stored count rises by one for every move up and, in removeTopTile, every move down.
        val count = Paper.book().read<Int>("count", 0)
        Paper.book().write("count", count!! + 1)

        if (topList.size == 1) {
            System.currentTimeMillis()
        }

        if (topList.isEmpty()) {
            disableReset()
        }else{
            enableReset()
        }
    }

    private fun removeTopTile(position: Int) {
        // Reverses moveCardToTop: unhides the bottom card at the stored index, then removes the
        // tile. An out-of-range position is absorbed by the catch.
        try {
            val listItem = topList[position]
            val bottomPosition = listItem.position

            mutableGridList[bottomPosition].hidden = false
            btmWordAdapter.notifyDataSetChanged()
            topList.removeAt(position)

            dragWordsAdapter.notifyDataSetChanged()

            updateButtonVisibility()
            val count = Paper.book().read<Int>("count", 0)
            Paper.book().write("count", count!! + 1)

            // With the row empty, the placeholder text returns and reset is disabled.
            if (topList.size < 1) {
                revWords!!.visibility = View.GONE
                jumbledText.visibility = View.VISIBLE
                disableReset()
            }

        } catch (ignore: Exception) { }
    }

    private fun updateButtonVisibility() {
        try {
            // With all cards moved up (4 of 4), check is shown and the grid hidden; with 3 of 4 it
            // is the reverse.
            if (topList.size == mutableGridList.size) {
                checkReplyConstraint!!.visibility = View.VISIBLE
                rvBottom!!.visibility = View.GONE
            } else {
                checkReplyConstraint!!.visibility = View.GONE
                rvBottom!!.visibility = View.VISIBLE
            }

            // The result panel and banner are also hidden, so moving a card after a check clears
            // them.
            checkAnswerLayout!!.visibility = View.GONE
            backgroundBanner!!.visibility = View.GONE
        } catch (ignore: Exception) { }
    }

    // region Stars / word-order logic / answer check
    private fun updateStarProgress() {
        try {
            // Splits the bar by layout weights: 3 stars of 10 gives a fill weight of 30 and a
            // blank weight of 70.
            val ratio = stars!!.toFloat() / totalQuestion!!.toFloat()
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, ((ratio * 100).toFloat()))
            timeProgressBarFill!!.layoutParams = params
            // parseColor throws on an empty or malformed textColour. The catch then skips the
            // blank part's update.
            timeProgressBarFill.setBackgroundColor(Color.parseColor(textColour))

            val itemParamBlank = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, ((100f - (ratio * 100f))))
            timeProgressBarBlank!!.layoutParams = itemParamBlank
        } catch (e: Exception) {
        }
    }

    private fun isAnswerCorrect(): Boolean {
        for (i in jumbledParts!!.indices) {
            val correctWordAtPosition = jumbledParts!![i].trim()
            val selectedWordAtPosition = userOrder[i].trim()

            if (correctWordAtPosition != selectedWordAtPosition) {
                return false
            }
        }
        return true
    }

    private fun checkAnswer2(userOrderInstance: String) {
        // First check: spends one life (3 → 2), keeps the answer for display and resets the stored
        // count to 0.
        lives--
        rightAnswerToDisplay = correctAnswer.trim()

        backgroundBanner.visibility = View.VISIBLE
        checkReplyConstraint.visibility = View.GONE
        Paper.book().write("count", 0)

        // A correct order takes the star path. A wrong one updates the life line and feedback,
        // shows continueWrong, keeps the order for the chat event and posts it unless bubble.
        if (isAnswerCorrect()) {
            showCorrectResult() // SOLVED!
            result = "correct"
        } else {
            result = "incorrect"
            setUpLifeLines(lives)

            wrongAnswer = userOrderInstance
            continueCorrect.visibility = View.GONE
            checkAnswerResponse1.setTextColor(ContextCompat.getColor(requireContext(), R.color.wrong))
            showLifeFeedback(lives)

            continueWrong.visibility = View.VISIBLE
            showCorrectAnswer.visibility = View.GONE

            if (!isBubble) submitAnswer(userOrderInstance)
        }
    }

    private fun showCorrectResult() {
        // First attempt right: hides the bottom grid and top row, shows the joined answer, adds a
        // star, posts the answer or a star request, then animates the reward and slides up the
        // panel.
        llMnHeight.minimumHeight = 0
        rvBottom.visibility = View.GONE
        // animateStarReward later replaces this clip with the reward sound, whose chain comes back
        // to this same clip and then to the mentor audio.
        playAudioThenSpeak(resources.getString(R.string.puzzles_sahi_jode_audio))

        tvCorrectAnswer1stAttempt.visibility = View.VISIBLE
        correctAnswer = TextUtils.join(" ", jumbledParts!!.toMutableList())
        tvCorrectAnswer1stAttempt.text = correctAnswer

        tvCorrectAnswer.text = correctAnswer
        revWords.visibility = View.GONE
        jumbledText.visibility = View.GONE

        answered = true
        // stars is nullable; ?.plus leaves a null count as null instead of throwing.
        stars = stars?.plus(1)

        if (!isBubble) submitAnswer(correctAnswer)
        else sendStarRequest(true)

        tvStars1.text = "$stars / " + "$totalQuestion"
        animateStarReward()
        updateStarProgress()

        checkAnswerResponse1.text = "Great! \u0906\u092a\u0928\u0947 puzzles \u0938\u0939\u0940 \u091c\u093c\u094b\u0921\u0947\u0964 \uD83D\uDE42"
        checkAnswerResponse1.setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
        continueWrong.visibility = View.GONE
        continueCorrect.visibility = View.VISIBLE
        correctAnswerLayout.visibility = View.VISIBLE
        backgroundBanner.visibility = View.GONE

        showCorrectPanel() // Panel slides up
    }
    // endregion

    // region Star reward animation
    private val handler = Handler()
    private fun animateStarReward() {
        try {
            // Two timed steps on handler. At 500 ms the bounce, the reward sound and the star
            // runnable start; at 5000 ms the animation is cleared and hidden and both star labels
            // are refreshed. Each step absorbs its own failures, for example once the fragment's
            // views are gone.
            handler.postDelayed({
                try {
                    val myAnim = AnimationUtils.loadAnimation(activity, R.anim.bounce)
                    val interpolator = DampedCosineInterpolator(0.2, 5.0)
                    clAnimation.visibility = View.VISIBLE
                    myAnim.setInterpolator(interpolator)
                    clAnimation.startAnimation(myAnim)
                    playSoundResource(R.raw.module_complete)
                    handler.postDelayed(NewJumbledStarRunnable(NewJumbledFragmentHost(this)), 100)
                } catch (ignored: Exception) { }
            }, 500)

            handler.postDelayed({
                try {
                    animationView.clearAnimation()
                    clAnimation.clearAnimation()
                    val myAnim = AnimationUtils.loadAnimation(activity, R.anim.left_to_right1)
                    if (clAnimation != null) {
                        clAnimation.visibility = View.VISIBLE
                        clAnimation.animation = myAnim
                        clAnimation.animate()
                        clAnimation.visibility = View.GONE
                        tvStars.text = "$stars / ${getTotalQuestions()}"
                        tvStars1.text = "$stars / ${getTotalQuestions()}"
                    }
                } catch (ignored: Exception) { }
            }, 5000)
        } catch (ignored: Exception) { }
    }
    // endregion

    /** The game as the star animation of its reward reaches it. */
    class NewJumbledFragmentHost(val fragment: NewJumbledFragment)

    // region Life line adapter
    class LifeLineAdapter(private val lifeList: BooleanArray) : RecyclerView.Adapter<DoubleLifeImageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoubleLifeImageHolder {
            return DoubleLifeImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.life_image_layout, parent, false))
        }

        override fun onBindViewHolder(holder: DoubleLifeImageHolder, position: Int) {
            // true shows firstLifeImage and hides secondLifeImage, false the reverse. There is one
            // item per array entry, so setUpLifeLines always draws three.
            if (lifeList[position]) {
                holder.firstLifeImage.visibility = View.VISIBLE
                holder.secondLifeImage.visibility = View.GONE
            } else {
                holder.firstLifeImage.visibility = View.GONE
                holder.secondLifeImage.visibility = View.VISIBLE
            }
        }

        override fun getItemCount(): Int { return lifeList.size }
    }
    // endregion

    // region Adapter inner classes
    class BottomCardAdapter(private var cards: MutableList<CardItemModel>, val clickListener: IntCallback) : RecyclerView.Adapter<ShadowTextViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): ShadowTextViewHolder {
            return ShadowTextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_row_item, parent, false))
        }

        override fun onBindViewHolder(holder: ShadowTextViewHolder, position: Int) {
            // A hidden card shows its shadow with the same name and is disabled, so a moved card
            // leaves a placeholder and cannot be tapped again.
            val hidden = cards[position].hidden

            if (hidden) {
                holder.cardText.visibility = View.GONE
                holder.shadow.visibility = View.VISIBLE
                holder.cardText.isEnabled = false
            } else {
                holder.cardText.visibility = View.VISIBLE
                holder.shadow.visibility = View.GONE
                holder.cardText.isEnabled = true
            }

            holder.text.text = cards[position].name
            // The listener captures the bound position, which is the grid index moveCardToTop
            // expects. The shuffle happens before the adapter is built, so positions match the
            // list.
            holder.cardText.setOnClickListener { clickListener.onIntValue(position) }
            holder.shadow.text = cards[position].name
            holder.cardText.tag = position
        }

        override fun getItemCount(): Int { return cards.size }
    }

    class TopListAdapter(private var topArrayList: List<TopList>, private val activity: Context) : RecyclerView.Adapter<WordPairCardHolder>() {

        private val typedWords = ArrayList<String>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordPairCardHolder {
            return WordPairCardHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_item_layout_colour, parent, false))
        }

        override fun onBindViewHolder(holder: WordPairCardHolder, position: Int) {
            // Underscores are stripped, so an unfilled blank shows its own word. Colour "" uses
            // the plain text colour on the first card, "red" the wrong colour, and "violet" the
            // second card in blue.
            holder.firstWord.text = topArrayList[position].text.replace("_","")
            // Collects each bound word in bind order. setUpPuzzle reads it when lives is 1.
            typedWords.add(holder.firstWord.text.toString())
            if (topArrayList[position].colour == "") {
                holder.firstWord.setTextColor(activity.resources.getColor(R.color.text))
                holder.secondCard.visibility = View.GONE
                holder.firstCard.visibility = View.VISIBLE
            } else if (topArrayList[position].colour == "red") {
                holder.firstWord.setTextColor(activity.resources.getColor(R.color.wrong))
                holder.secondCard.visibility = View.GONE
                holder.firstCard.visibility = View.VISIBLE
            } else if (topArrayList[position].colour == "violet") {
                holder.secondCard.visibility = View.VISIBLE
                holder.firstCard.visibility = View.GONE
                holder.secondWord.text = topArrayList[position].text.replace("_","")
                holder.secondWord.setTextColor(activity.resources.getColor(R.color.text_blue))
            }
        }

        override fun getItemCount(): Int {
            return topArrayList.size
        }

        fun getTypedWords(): List<String> {
            return typedWords
        }

    }

    inner class CheckAnswerShowListener : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            // Made visible at the start so the slide can be seen. Reset is hidden while the panel
            // shows, and enableReset brings it back.
            checkAnswerLayout!!.visibility = View.VISIBLE
            if (llReset!!.visibility == View.VISIBLE) {
                llReset!!.visibility = View.GONE
            }
        }
        override fun onAnimationEnd(animator: Animator) {
            try { checkAnswerLayout!!.clearAnimation() }
            catch (ignores: Exception) { }
        }
        override fun onAnimationCancel(animator: Animator) { }
        override fun onAnimationRepeat(animator: Animator) { }
    }

    inner class CheckAnswerHideListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) { }
        override fun onAnimationEnd(animation: Animator) {
            try {
                // After the slide ends, the panel is hidden and its translation reset, so
                // showCorrectPanel's next slide starts from a known place.
                checkAnswerLayout!!.visibility = View.GONE
                checkAnswerLayout!!.translationY = 0f
                checkAnswerLayout!!.clearAnimation()
            }
            catch (ignores: Exception) { }
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    inner class TryAudioAnimationListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            try {
                // Same end-of-slide reset for the try-again layout.
                tryAudioUploadAgainLayout.visibility = View.GONE
                tryAudioUploadAgainLayout.translationY = 0f
                tryAudioUploadAgainLayout.clearAnimation()
            } catch (ignores: Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }
    // endregion

    // region Drag & Drop
    private fun startDrag(v: View) {
        // Keeps the dragged view so ACTION_DRAG_ENDED can show it again after a missed drop. The
        // clip text is the view's tag, the word set by handleBottomLayoutForSentence, and the view
        // itself is the local state that ACTION_DROP moves. The tag must be a CharSequence or the
        // cast throws.
        cardView = v
        val item = ClipData.Item(v.tag as CharSequence)
        item.text.toString()
        val mimeTypes = arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN)
        val data = ClipData(v.tag.toString(), mimeTypes, item)
        val shadow = View.DragShadowBuilder(v)
        v.startDrag(data, shadow, v, 0)
        v.visibility = View.INVISIBLE
    }

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // The drag starts on touch down. Returning true keeps the gesture with this view.
        when (motionEvent!!.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.i("isMoving:", "true")
                if (view != null) {
                    startDrag(view)
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                Log.i("isMoving:", "false")
            }
        }
        return true
    }

    override fun onDrag(view: View, event: DragEvent): Boolean {
        when (event.action) {
            // A blank that accepts plain-text drags here receives the later events of the same
            // drag, including ACTION_DRAG_ENDED.
            DragEvent.ACTION_DRAG_STARTED -> {
                return event.clipDescription
                    .hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                val targetShape = view.tag.toString()
                // Tints the blank yellow while a word hovers over it; EXITED, DROP and ENDED clear
                // the tint.
                view.background.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)
                view.invalidate()
                return true
            }
            DragEvent.ACTION_DRAG_LOCATION -> return true
            DragEvent.ACTION_DRAG_EXITED -> {
                view.background.clearColorFilter()
                view.invalidate()
                return true
            }
            DragEvent.ACTION_DROP -> {
                val item = event.clipData.getItemAt(0)
                val dragData = item.text.toString()
                val viewTag = view.tag.toString()
                // Checks the bottom area a second later and enables reset.
                updateBottomAreaState()
                // dragData is the word and viewTag the blank's "_word". Dropping "fine" on "_am"
                // is recorded as a mismatch.
                recordBlankAnswer(dragData, viewTag)
                view.background.clearColorFilter()
                view.invalidate()
                val localState: Any = event.localState
                val dragged = localState as View
                val draggedText: TextView = dragged as TextView
                draggedText.setTextColor(resources.getColor(R.color.text_blue))
                draggedText.setBackgroundResource(0)
                // Moves the word view from the bottom flexbox into the blank, in blue text without
                // its card background.
                val owner = draggedText.parent as ViewGroup
                owner.removeView(dragged) //remove the dragged view
                val container = view as LinearLayout
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1F)
                container.addView(dragged) //Add the dragged view
                draggedText.visibility = View.VISIBLE
                // Removing both listeners fixes the placement: the word cannot be dragged again
                // and the blank takes no second word.
                dragged.setOnTouchListener(null)
                container.setOnDragListener(null)
                container.invalidate()
                return true
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                view.background.clearColorFilter()
                view.invalidate()
                // A false result means no blank took the drop, so the hidden card reappears and
                // the bottom area is checked again.
                if (!event.result) {
                    cardView!!.visibility = View.VISIBLE
                    view.invalidate()
                    updateBottomAreaState()
                }
                return true
            }
            else -> Log.e("DragDrop Example", "Unknown action type received by OnDragListener.")
        }
        return false
    }
    // endregion

    // region Top tile setup
    private fun updateBottomAreaState() {
        // The one-second delay lets the drop finish removing the word before counting. With two
        // blanks, after the second drop the bottom flexbox has 0 children, so check is shown and
        // the area hidden.
        handler.postDelayed({
            try {
                if (llFlexboxLayoutBottom!!.childCount == 0) {
                    checkReplyConstraint!!.visibility = View.VISIBLE
                    llFlexboxLayoutBottom!!.visibility = View.GONE
                } else {
                    checkReplyConstraint!!.visibility = View.GONE
                    llFlexboxLayoutBottom!!.visibility = View.VISIBLE
                }
            } catch (ignored: Exception) { }
        }, 1000)
        enableReset()
    }

    private fun setUpPuzzle() {
        // Switches the screen to the blank round: the tile row and the bottom area shown, the
        // result row, check button, banner and panel hidden.
        llMnHeight.isVisible = false
        llFlexboxLayoutTop.isVisible = true
        llFlexboxLayoutTop.minimumHeight = 300
        checkReplyConstraint.isVisible = false
        revWords.isVisible = false
        jumbledText.isVisible = true
        rvBottom.isVisible = true
        backgroundBanner.isVisible = false
        jumbledText.isVisible = false
        hideCheckAnswerLayout()

        // With one life left, userOrder takes the words bound in TopListAdapter instead of the
        // order rebuilt at the last check.
        if (lives == 1) {
            userOrder.clear()
            userOrder.addAll(adapter!!.getTypedWords())
            wordTiles.clear()
        }
        val misordered = WordOrderChecker.getMisorderedIndices(jumbledParts!!, userOrder, reorderResponse!!.words_for_blank!!)
        val bottomWords = ArrayList<String>()
        bottomWords.clear()
        wordTiles.clear()
        hiddenWords.clear()
        for (i in 0 until jumbledParts!!.size) {
            val tile = if (misordered.contains(i)) {
                hiddenWords.add(jumbledParts!![i])
                bottomWords.add(jumbledParts!![i])
                TopList("", "_" + jumbledParts!![i], 0)
            } else {
                TopList("violet", jumbledParts!![i], 0)
            }
            wordTiles.add(tile)
        }
        setUpTopTiles(wordTiles)
        handleBottomLayoutForSentence(bottomWords)
    }

    private fun setUpTopTiles(listItem: List<TopList>) {
        llMnHeight.isVisible = false
        llFlexboxLayoutTop.isVisible = true
        llFlexboxLayoutTop.removeAllViews()

        for (i in listItem.indices) {
            // Text with "_" marks a blank: a blank layout tagged "_word" with this fragment as its
            // drag listener. Other tiles are fixed TextViews tagged with the word. Each view's id
            // is its tile index.
            if (!listItem[i].text.contains("_")) {
                val words = LayoutInflater.from(requireActivity())
                        .inflate(R.layout.layout3, null).findViewById<TextView>(R.id.button1)
                words.text = listItem[i].text
                words.textSize = 18f
                words.tag = listItem[i].text
                words.id = i
                llFlexboxLayoutTop.addView(words)
            } else {
                val words = LayoutInflater.from(requireActivity())
                        .inflate(R.layout.layout_blanks, null)
                words.tag = listItem[i].text
                words.id = i
                val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Margins are raw pixel values, not dp.
                params.setMargins(0, 4, 8, 4)
                words.layoutParams = params
                llFlexboxLayoutTop.addView(words)
                words.setOnDragListener(this)
            }
        }
    }

    // Draggable word cards for the blanks
    private fun handleBottomLayoutForSentence(wordCards: List<String>) {
        // Each word becomes a draggable TextView whose tag, the word, becomes the drag text. The
        // words keep answer order here and are not shuffled.
        llFlexboxLayoutBottom.isVisible = true
        llFlexboxLayoutBottom.removeAllViews()

        for (i in wordCards.indices) {
            val word = LayoutInflater.from(requireActivity())
                .inflate(R.layout.layout2, null).findViewById<TextView>(R.id.button1)
            word.text = wordCards[i]
            word.tag = wordCards[i]
            val scale = resources.displayMetrics.density
            word.gravity = Gravity.CENTER_HORIZONTAL
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1F)
            params.setMargins(16, 10, 16, 10)
            word.layoutParams = params
            word.setPadding(32, 20, 32, 20)
            llFlexboxLayoutBottom.addView(word)
            word.setOnTouchListener(this)
        }
    }
    // endregion

    // region Word order reset

    private fun disableReset() {
        // Reset is unclickable and drawn in the light colour and icon.
        llReset.isEnabled = false
        tvReset.setTextColor(ContextCompat.getColor(requireContext(), R.color.normal))
        ivReset.setImageResource(R.drawable.ic_reset_light)
    }

    private fun recordBlankAnswer(blankValue: String, blankWord: String) {
        // Records only mismatches. Blank "_am" with "am" adds nothing; with "fine" it adds "_am" →
        // "fine", which the next check turns into a red tile.
        if (blankValue != blankWord.replace("_", "")) {
            selectedForDeletedArr[blankWord] = blankValue
        }
    }

    private fun enableReset() {
        // Brings reset back if CheckAnswerShowListener hid it, then enables it with the dark
        // colour and icon.
        if (llReset.isGone) {
            llReset.isVisible = true
        }
        llReset.isEnabled = true
        tvReset.setTextColor(ContextCompat.getColor(requireContext(), R.color.gift_box))
        ivReset.setImageResource(R.drawable.ic_reset_dark)
    }
    // endregion
}
