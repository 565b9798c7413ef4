/*
 * Runs a chat-style practice. Once the view exists, it reads the saved State from Paper, asks the
 * backend for the stage's bubbles, and shows them one at a time through showBubble. A bubble's
 * response type decides what follows: speak bubbles wait for the mic, and the others are followed
 * by tasks posted with a delay on the main handler. Spoken answers go from SpeechRecognizer
 * through SpeechListener to gradeAnswer, which keeps the best score for each question and then
 * retries, moves on or finishes. The current bubble, the attempts and the entries shown by
 * PracticeAdapter live in fields, and the delayed tasks and listeners reach them through the
 * companion functions and the target holders.
 */
package com.octo.learnerapp.practice

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.grabner.circleprogress.CircleProgressView
import com.google.firebase.iid.FirebaseInstanceId
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.model.BubblesData
import com.octo.learnerapp.model.EventModel
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.ResponseArray
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.SubFlow
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.service.MarkPracticeComplete
import com.octo.learnerapp.service.UpdateScoreService
import com.octo.learnerapp.utility.AnswerGrader
import com.octo.learnerapp.utility.LearnerAnalytics
import com.octo.learnerapp.utility.ScoringUtility
import com.octo.learnerapp.utility.WordOrderChecker
import io.paperdb.Paper
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Key under which newInstance stores the earlier score; onCreate reads it back.
 */
private const val ARG_SCORE = "score"
private const val ARG_PARAM2 = "param2"

// The kinds of practice entries: a bubble with text, a bubble with audio only, the learner's answer.
private const val TEXT = 0
/**
 * These values are also the RecyclerView view types: AUDIO gets the audio-only layout, while TEXT
 * and ANSWER share the text layout.
 */
private const val AUDIO = 1
private const val ANSWER = 2

// A bubble's response type: "speak" waits for a spoken answer, "start" starts the questions,
// "options" shows its response array as buttons; any other goes on to the next bubble.
private const val SPEAK = "speak"
/**
 * Pause in milliseconds before each delayed follow-up step.
 */
private const val BUBBLE_DELAY = 1500L
/**
 * A wrong answer gets one more try; after the second attempt the practice moves on whatever the
 * result.
 */
private const val MAX_ATTEMPTS = 2
/**
 * Request code that onRequestPermissionsResult matches, to start listening once RECORD_AUDIO is
 * granted.
 */
private const val RECORD_REQUEST = 11

/**
 * The practice after a class: plays the practice bubbles of the stage (getPracticeTest) one after
 * another, listens to the learner's spoken answers, grades them, shows each result in the chat and
 * on the circle progress, and at the end celebrates and reports the score and the finished practice.
 */
class PracticeFragment : Fragment() {
    // The score of the last time this practice was taken, shown until this one has answers.
    private var lastScore = 0f
    /**
     * Every delayed step runs on this main-thread handler, so onDestroyView can cancel all pending
     * steps in one call.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Backing list shared with PracticeAdapter. Entries are only appended, and while an answer is
     * in progress the last entry is the learner's.
     */
    private val practiceArray = ArrayList<EventModel>()
    /**
     * Bubbles of the active flows, in order. nextBubble finds a bubble with indexOf, so if a
     * bubble appears twice, its first place decides what follows.
     */
    private val bubbles = ArrayList<SubFlow>()
    /**
     * Showing any of these bubbles finishes the practice.
     */
    private var endBubbles: List<SubFlow> = emptyList()
    /**
     * Best points per question id across attempts, so a retry can only raise a question's score.
     */
    private val bestScores = HashMap<String, Double>()
    /**
     * Count of speak bubbles, used as the divisor in percentage.
     */
    private var questionCount = 0
    /**
     * The bubble on screen. showBubble sets it; startListening, gradeAnswer, choose and forward
     * read it.
     */
    private var current: SubFlow? = null
    /**
     * Attempts at current; showBubble resets it only when a different bubble is shown.
     */
    private var attempts = 0
    /**
     * False while listening and true once that answer is graded; isFragmentAnswered reports it.
     */
    private var answered = false
    /**
     * Keeps finishPractice to one run, even when both an end bubble and the last graded answer
     * reach it.
     */
    private var finished = false
    /**
     * Set from outside through setPracticeId; used only as the practice_id in analytics events.
     */
    private var practiceId = ""
    /**
     * At most one player at a time: playAudio releases the old one before making a new one.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Non-null exactly while listening; startListening will not start a second recognizer while
     * this is set.
     */
    private var recognizer: SpeechRecognizer? = null
    /**
     * Created in onViewCreated. addEntry and refreshPracticeList use it, so they must not run
     * before the view exists.
     */
    private lateinit var adapter: PracticeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the earlier score is 0.
        lastScore = arguments?.getFloat(ARG_SCORE) ?: 0f
        try {
            // An exception from the token request is caught and ignored, so the practice starts
            // without the token.
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(TokenListener)
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_practice, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is given the live practiceArray, so entries added later show up once they
        // are notified.
        adapter = PracticeAdapter(this, practiceArray)
        val list = view.findViewById<RecyclerView>(ViewIds.recyclerView)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // The circle shows one answer's points, on a scale of 0 to 10.
        view.findViewById<CircleProgressView>(ViewIds.mCircleView).maxValue = 10f
        // Until the first answer, the total line shows the earlier score, rounded.
        showTotal(lastScore.roundToInt())
        view.findViewById<ImageView>(ViewIds.ivMic).setOnClickListener { startListening() }
        // Uses the shared InitState.state when no user_state is saved.
        val state: State = Paper.book().read("user_state", InitState.state)
        // The request sends the server, user id and stage from that State, plus a fixed "0";
        // PracticeTestCallback receives the reply.
        ApiClient.retrofit.create(SignupApiConfig::class.java)
            .getPracticeTest(state.server, state.user.id, state.stage, "0")
            .enqueue(PracticeTestCallback())
    }

    override fun onDestroyView() {
        // Cancels every pending bubble step, so no posted task touches the view after it is gone.
        handler.removeCallbacksAndMessages(null)
        // Frees the recognizer and the player, so a new view starts with neither.
        recognizer?.destroy()
        recognizer = null
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only a grant for the mic request starts listening; after a denial the mic waits for
        // another tap.
        if (requestCode == RECORD_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startListening()
        }
    }

    /**
     * Looks the id up in the fragment's view; the result is null before the view is made and after
     * it is destroyed.
     */
    fun findViewById(id: Int): View? = view?.findViewById(id)

    /** The bubbles of the active flows, in order; the end flow's bubbles close the practice. */
    private fun start(data: BubblesData) {
        // The reply can arrive after the view is destroyed; the bubbles are dropped in that case.
        if (view == null) return
        requireView().findViewById<TextView>(ViewIds.tvTitle).text = data.title
        // Flow lists keyed by name; if a key appears twice, the later list wins.
        val flows = data.flow.associate { it.key to it.value }
        // Flows are taken in active_flow order; a name with no list adds nothing.
        data.active_flow.forEach { bubbles.addAll(flows[it].orEmpty()) }
        endBubbles = flows[data.end_flow].orEmpty()
        // Only speak bubbles are graded, so only they count: 4 speak bubbles among 10 give
        // questionCount 4.
        questionCount = bubbles.count { it.response.response_type == SPEAK }
        // With no bubbles, nothing is shown and the practice stays idle.
        bubbles.firstOrNull()?.let { showBubble(it) }
    }

    /**
     * Null after the last bubble.
     */
    private fun nextBubble(subFlow: SubFlow): SubFlow? = bubbles.getOrNull(bubbles.indexOf(subFlow) + 1)

    private fun forward() {
        // Does nothing when no bubble is current or the current one is the last.
        current?.let { nextBubble(it) }?.let { showBubble(it) }
    }

    private fun showBubble(subFlow: SubFlow) {
        // A bubble asked again keeps its attempts.
        if (current != subFlow) attempts = 0
        current = subFlow
        val event = EventModel()
        event.question = subFlow.text
        event.url = subFlow.audio_url
        event.subFlow = subFlow
        // Only the type "audio" gets the audio-only layout; every other type is shown as a text
        // bubble.
        event.type = if (subFlow.type == "audio") AUDIO else TEXT
        addEntry(event)
        // Removes option buttons left by the previous bubble.
        requireView().findViewById<LinearLayout>(ViewIds.listContainer).removeAllViews()
        showMic(subFlow.response.response_type == SPEAK)
        // An end bubble finishes the practice before its response type is handled below; the
        // finished flag keeps that to once.
        if (subFlow in endBubbles) finishPractice()
        when (subFlow.response.response_type) {
            // A speak bubble posts no next step: the practice waits until gradeAnswer moves on.
            SPEAK -> handler.post(ResetCircleProgressTask(PracticeCircleTarget(this)))
            "start" -> handler.postDelayed(StartPracticeTask(PracticeStartTarget(this, subFlow)), BUBBLE_DELAY)
            "options" -> handler.postDelayed(ShowResponseArrayTask(PracticeResultTarget(this, subFlow)), BUBBLE_DELAY)
            else -> nextBubble(subFlow)?.let {
                // Any other response type shows its bubble, and the next bubble follows after
                // BUBBLE_DELAY with no input. After the last such bubble nothing more is posted.
                handler.postDelayed(ApplyPracticeResultTask(PracticeApplyTarget(this, it)), BUBBLE_DELAY)
            }
        }
    }

    private fun addEntry(event: EventModel) {
        // Appends, notifies only the new row and scrolls to it, so the newest entry stays in
        // sight.
        practiceArray.add(event)
        adapter.notifyItemInserted(practiceArray.size - 1)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).scrollToPosition(practiceArray.size - 1)
    }

    private fun showMic(visible: Boolean) {
        // INVISIBLE rather than GONE, so hiding the mic does not shift the layout.
        requireView().findViewById<ImageView>(ViewIds.ivMic).visibility = if (visible) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<TextView>(ViewIds.tvMicBelowText).text = if (visible) getString(R.string.practice_tap_to_speak) else ""
    }

    private fun showTotal(percent: Int) {
        requireView().findViewById<TextView>(ViewIds.tvTotalScore).text = getString(R.string.practice_total, percent)
    }

    private fun showOptions(options: List<ResponseArray>) {
        val container = requireView().findViewById<LinearLayout>(ViewIds.listContainer)
        // Earlier buttons are removed first, so repeated calls do not stack options.
        container.removeAllViews()
        for (option in options) {
            val button = Button(requireContext())
            button.text = option.text
            button.setOnClickListener { choose(option) }
            container.addView(button)
        }
    }

    /** The learner's pick goes into the chat; after the last bubble the practice closes. */
    private fun choose(option: ResponseArray) {
        // The buttons go away at once, so only one option can be picked.
        requireView().findViewById<LinearLayout>(ViewIds.listContainer).removeAllViews()
        val event = EventModel()
        event.type = ANSWER
        event.question = option.text
        addEntry(event)
        val next = current?.let { nextBubble(it) }
        // With no bubble after the current one, the hosting activity is closed, if the fragment is
        // attached to one.
        if (next != null) {
            handler.postDelayed(ApplyPracticeResultTask(PracticeApplyTarget(this, next)), BUBBLE_DELAY)
        } else {
            activity?.finish()
        }
    }

    internal fun playAudio(url: String, onDone: MediaPlayer.OnCompletionListener, onError: MediaPlayer.OnErrorListener?) {
        // Any exception while setting up the player is caught, and that clip does not play.
        try {
            // Releasing first keeps a single clip playing, and mediaPlayer always holds the newest
            // player.
            mediaPlayer?.release()
            val player = MediaPlayer()
            mediaPlayer = player
            player.setOnCompletionListener(onDone)
            player.setOnErrorListener(onError)
            // Playback starts only when the async preparation finishes.
            player.setOnPreparedListener { it.start() }
            player.setDataSource(url)
            player.prepareAsync()
        } catch (e: Exception) {
        }
    }

    /** Listens for the answer to the bubble on screen; the learner's entry shows what is heard. */
    private fun startListening() {
        // Listening starts only for a speak bubble, only with no recognizer running and only with
        // a view, so a second tap while listening is ignored.
        val question = current ?: return
        if (question.response.response_type != SPEAK || recognizer != null || view == null) return
        // Without the mic permission it asks for it and returns; the permission result calls back
        // here once it is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), RECORD_REQUEST)
            return
        }
        // Reset so that isFragmentAnswered reports false until this answer is graded.
        answered = false
        val event = EventModel()
        event.type = ANSWER
        event.question = getString(R.string.practice_listening)
        // Adds the learner's entry. Partial results and gradeAnswer later rewrite it as
        // practiceArray.last().
        addEntry(event)
        requireView().findViewById<TextView>(ViewIds.tvMicBelowText).setText(R.string.practice_listening)
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Indian English; with partial results on, the entry shows words while the learner is
        // still speaking.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-IN")
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        val speech = SpeechRecognizer.createSpeechRecognizer(requireContext())
        // Stored before listening starts, so the partial-result check sees a running recognizer.
        recognizer = speech
        speech.setRecognitionListener(SpeechListener())
        speech.startListening(intent)
    }

    private fun stopListening() {
        // Clearing the field lets startListening create a new recognizer next time.
        recognizer?.destroy()
        recognizer = null
        // Shows the mic again only if the bubble on screen still wants speech; with no view there
        // is nothing to update.
        if (view != null) showMic(current?.response?.response_type == SPEAK)
    }

    private inner class SpeechListener : RecognitionListener {
        override fun onResults(results: Bundle?) {
            // Only the top hypothesis is graded.
            val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
            // A result with no text is handled like a no-match error.
            if (text == null) onError(SpeechRecognizer.ERROR_NO_MATCH) else gradeAnswer(text)
        }

        override fun onPartialResults(partialResults: Bundle?) {
            val text = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
            // Ignored once listening has stopped, so a late partial result cannot overwrite a
            // graded answer.
            if (text.isNullOrEmpty() || recognizer == null) return
            // Relies on the listening entry added by startListening still being last.
            practiceArray.last().question = text
            adapter.notifyItemChanged(practiceArray.size - 1)
        }

        // Nothing heard: the learner's entry is cleared and the mic waits again.
        override fun onError(error: Int) {
            // Posted to the handler, so it runs on the main thread and is cancelled along with the
            // other steps.
            handler.post(LastQuestionClearer(PracticeStepTask(this@PracticeFragment)))
        }

        override fun onReadyForSpeech(params: Bundle?) {}
        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() {}
        override fun onEvent(eventType: Int, params: Bundle?) {}
    }

    /**
     * Grades what was heard against the bubble's answers: a correct answer scores 10, any other the
     * score of the closest English answer, which the feedback then shows, with the words said out
     * of order. A correct answer, or the last attempt, goes on to the next bubble; else the bubble
     * is asked again.
     */
    private fun gradeAnswer(asr: String) {
        val question = current ?: return
        if (view == null) return
        // Stopping first means no further partial results change the entry being graded.
        stopListening()
        val response = question.response
        // The string returned here picks the feedback text and decides whether a retry follows.
        val type = AnswerGrader.classifyAnswer(asr, response.possible_answers, question.text)
        // The closest English answer is computed for every answer, but only a non-correct answer
        // uses its score and text.
        val match = ScoringUtility.findClosestMatch(asr, response.english_answers)
        // A correct answer scores 10.0 whatever the match; an incorrect one whose match scores 6.4
        // gets 6.4 and is shown as 6.
        val points = if (type == "correct") 10.0 else match.score
        var feedback = getString(
            when (type) {
                "correct" -> R.string.practice_correct
                "blank" -> R.string.practice_blank
                "word" -> R.string.practice_word
                "question" -> R.string.practice_question
                "incorrect" -> R.string.practice_incorrect
                else -> R.string.practice_almost
            }
        ) + " " + getString(R.string.practice_score, points.roundToInt())
        // Only a non-correct answer gets the line to say and, when there is one, the word-order
        // hint.
        if (type != "correct") {
            feedback += "\n" + getString(R.string.practice_say, match.closestMatch)
            val misplaced = misplacedWords(asr, question, match.closestMatch)
            if (misplaced.isNotEmpty()) feedback += "\n" + getString(R.string.practice_order, misplaced.joinToString(", "))
        }
        // Rewrites the learner's entry in place: the final text replaces the partial one, and the
        // feedback appears under it.
        val entry = practiceArray.last()
        entry.question = asr
        entry.feedback = feedback
        entry.isFeedBack = true
        adapter.notifyItemChanged(practiceArray.size - 1)
        answered = true
        // With MAX_ATTEMPTS at 2, a first wrong answer makes attempts 1 and is retried; a second
        // makes attempts 2 and moves on.
        attempts++
        bestScores[question.id] = maxOf(bestScores[question.id] ?: 0.0, points)
        // The circle shows this answer's points; the total line shows the best scores.
        requireView().findViewById<CircleProgressView>(ViewIds.mCircleView).setValueAnimated(points.toFloat())
        showTotal(percentage())
        showMic(false)
        // The score is sent as the unrounded double's text.
        LearnerAnalytics.trackEventWithThreeKeyValues("practice_answer", "practice_id", practiceId, "result", type, "score", points.toString())
        val next = nextBubble(question)
        when {
            // The order matters: a retry comes before moving on, and the practice finishes only
            // from the last bubble with no retry left.
            type != "correct" && attempts < MAX_ATTEMPTS ->
                handler.postDelayed(PracticeRetryTask(PracticeRetryTarget(this, question)), BUBBLE_DELAY)
            next != null -> handler.postDelayed(PracticePostResultTask(PracticePostTarget(this, next)), BUBBLE_DELAY)
            else -> finishPractice()
        }
    }

    /** The answer's word groups said out of their order, when every word was said. */
    private fun misplacedWords(asr: String, question: SubFlow, answer: String): List<String> {
        // An exception while scoring or ordering words gives no hint and leaves the rest of the
        // feedback as it is.
        try {
            val result = ScoringUtility.scoreAgainst(asr, answer)
            // A hint is built only when every word was heard but the chunks came in the wrong
            // order.
            if (!result.allWordsRecognized || result.chunksInOrder) return emptyList()
            val words = WordOrderChecker.extractAnswerWords(question.response)
            val spoken = asr.lowercase()
            // Orders the answer words by where each first appears in the speech; a word that was
            // not heard gets -1 and sorts first.
            val said = words.sortedBy { spoken.indexOf(it) }
            // A null words_for_blank is passed as an empty string; the returned indices are turned
            // back into words, and any out of range are dropped.
            return WordOrderChecker.getMisorderedIndices(words, said, question.response.words_for_blank ?: "")
                .mapNotNull { words.getOrNull(it) }
        } catch (e: Exception) {
            return emptyList()
        }
    }

    /** The share of the questions' best scores out of 10 each, in percent. */
    private fun percentage(): Int =
        if (questionCount == 0) 0 else (bestScores.values.sum() * 10 / questionCount).roundToInt()

    /** Celebrates, and hands the score and the finished practice to the progress services. */
    private fun finishPractice() {
        if (finished) return
        finished = true
        // The celebration is posted to the handler, so it runs after the current step.
        handler.post(CelebrationRunnable(CelebrationTask(this)))
        // For two questions with best scores 10 and 6.4: 16.4 × 10 / 2 = 82.
        val score = percentage()
        showTotal(score)
        val context = requireContext()
        // The day index comes from Paper's day_index, 0 if unset; the score is sent as a float
        // percent.
        context.startService(
            Intent(context, UpdateScoreService::class.java)
                .putExtra("dayIndex", Paper.book().read("day_index", 0))
                .putExtra("score", score.toFloat())
        )
        context.startService(Intent(context, MarkPracticeComplete::class.java))
        LearnerAnalytics.trackEventWithTwoKeyValues("practice_complete", "practice_id", practiceId, "score", score.toString())
    }

    private inner class PracticeTestCallback : Callback<BubblesData> {
        override fun onResponse(call: Call<BubblesData>, response: Response<BubblesData>) {
            // A reply without a body, such as an error status, is handled as a failure, and the
            // status code goes into the message.
            val data = response.body()
            if (data == null) {
                onFailure(call, IllegalStateException("HTTP " + response.code()))
                return
            }
            start(data)
        }

        override fun onFailure(call: Call<BubblesData>, t: Throwable) {
            LearnerAnalytics.trackApiError("getPracticeTest", t.javaClass.simpleName)
            // The safe calls keep a late failure from touching a view that is gone.
            view?.findViewById<TextView>(ViewIds.tvTitle)?.setText(R.string.practice_load_failed)
        }
    }

    /**
     * Holders handed to the posted tasks and listeners, pairing the fragment with the bubble that
     * task acts on.
     */
    class PracticeApplyTarget(@JvmField val fragment: PracticeFragment, @JvmField val subFlow: SubFlow)

    class PracticePostTarget(@JvmField val fragment: PracticeFragment, @JvmField val subFlow: SubFlow)

    class PracticeRetryTarget(@JvmField val fragment: PracticeFragment, @JvmField val subFlow: SubFlow)

    class PracticeCircleTarget(@JvmField val fragment: PracticeFragment)

    class PracticeResultTarget(@JvmField val fragment: PracticeFragment, @JvmField val response: SubFlow)

    class PracticeStartTarget(@JvmField val fragment: PracticeFragment, @JvmField val response: SubFlow)

    class CelebrationTask(@JvmField val fragment: PracticeFragment)

    class PracticeStepTask(@JvmField val fragment: PracticeFragment)

    /** The practice entries: bubbles with text (and audio), audio-only bubbles, the learner's answers. */
    class PracticeAdapter(val fragment: PracticeFragment, private val events: List<EventModel>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = events.size

        /**
         * An entry's kind is its view type.
         */
        override fun getItemViewType(position: Int) = events[position].type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Only AUDIO gets the audio layout; TEXT and ANSWER both use the text layout.
            return if (viewType == AUDIO) AudioHolder(this, inflater.inflate(R.layout.practice_audio_item, parent, false))
            else TextAudioHolder(this, inflater.inflate(R.layout.practice_text_item, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is AudioHolder) holder.bind(events[position]) else (holder as TextAudioHolder).bind(events[position])
        }

        class AudioHolder(val adapter: PracticeAdapter, view: View) : RecyclerView.ViewHolder(view) {
            fun bind(event: EventModel) {
                itemView.findViewById<ImageView>(ViewIds.playButton).setOnClickListener { play(event) }
                // Plays on its own only once: isPlayed is kept on the entry, so rebinding a
                // recycled row does not replay it. The button replays at any time.
                if (!event.isPlayed) play(event)
            }

            private fun play(event: EventModel) {
                event.isPlayed = true
                // Audio-only bubbles pass no error listener.
                adapter.fragment.playAudio(event.url, AudioCompletionListener(this), null)
            }
        }

        class TextAudioHolder(val adapter: PracticeAdapter, view: View) : RecyclerView.ViewHolder(view) {
            fun bind(event: EventModel) {
                // An entry without text is hidden from the list.
                itemView.visibility = if (event.question.isNullOrEmpty()) View.GONE else View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.tvText).text = event.question
                val result = itemView.findViewById<TextView>(ViewIds.tvResult)
                result.text = event.feedback
                // The feedback line shows only after the answer is graded.
                result.visibility = if (event.isFeedBack) View.VISIBLE else View.GONE
                itemView.findViewById<View>(ViewIds.bubble).setBackgroundResource(
                    if (event.type == ANSWER) R.color.practice_learner_bubble else R.color.practice_mentor_bubble
                )
                val speaker = itemView.findViewById<ImageView>(ViewIds.ivSpeaker)
                val hasAudio = !event.url.isNullOrEmpty()
                // The speaker shows only when the entry has a URL; as in AudioHolder, it plays on
                // its own once per entry.
                speaker.visibility = if (hasAudio) View.VISIBLE else View.GONE
                speaker.setOnClickListener { play(event) }
                if (hasAudio && !event.isPlayed) play(event)
            }

            private fun play(event: EventModel) {
                event.isPlayed = true
                adapter.fragment.playAudio(event.url, SoundCompletionListener(this), SoundErrorListener(this))
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(score: Float, param2: String) = PracticeFragment().apply {
            // param2 is stored next to the score.
            arguments = Bundle().apply {
                putFloat(ARG_SCORE, score)
                putString(ARG_PARAM2, param2)
            }
        }

        /**
         * These companion functions give the posted tasks and listeners outside the class access
         * to private members and steps.
         */
        @JvmStatic
        fun handleSubFlow(fragment: PracticeFragment, subFlow: SubFlow) = fragment.showBubble(subFlow)

        @JvmStatic
        fun isFragmentAnswered(fragment: PracticeFragment) = fragment.answered

        @JvmStatic
        fun displayResults(fragment: PracticeFragment, options: List<ResponseArray>) = fragment.showOptions(options)

        /** Goes on from the start bubble to the first question. */
        @JvmStatic
        fun forwardToQ5(fragment: PracticeFragment) = fragment.forward()

        @JvmStatic
        fun setPracticeId(fragment: PracticeFragment, id: String) {
            // Used only in the analytics events.
            fragment.practiceId = id
        }

        @JvmStatic
        fun getMediaPlayer(fragment: PracticeFragment) = fragment.mediaPlayer

        @JvmStatic
        fun getPracticeArray(fragment: PracticeFragment): List<EventModel> = fragment.practiceArray

        /**
         * Rebinds every entry, for changes made directly to the list's entries.
         */
        @JvmStatic
        fun refreshPracticeList(fragment: PracticeFragment) = fragment.adapter.notifyDataSetChanged()

        /**
         * Stops the recognizer and shows the mic again if the current bubble is a speak bubble.
         */
        @JvmStatic
        fun finishRecognition(fragment: PracticeFragment) = fragment.stopListening()
    }
}
