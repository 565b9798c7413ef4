/*
 * Drives a lesson as a chat over the data from getFlowTest. Control runs in a loop: playNext takes
 * the next bubble of the active flow, and showBubble shows it. When the bubble has been said,
 * respond asks for an answer, and the answer handlers end in continueLesson, which saves progress
 * and calls playNext again. Almost every step is posted on the main-thread handler after PAUSE or
 * SHORT, and onDestroyView drops every pending post. englishLanguageArr is the one list both this
 * fragment and ChatAdapter read; it is copied to Paper on every save so a word game's return can
 * rebuild the chat.
 */
package com.octo.learnerapp.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.galnevo.fillprogresslayout.FillProgressLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.octo.learnerapp.R
import com.octo.learnerapp.SalesFlowSelectTimingActivity
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.YtPlayerActivity
import com.octo.learnerapp.adapter.CarouselAdapter
import com.octo.learnerapp.adapter.McqAdapter
import com.octo.learnerapp.adapter.PlaceholderAdapter
import com.octo.learnerapp.adapter.PlaceholderInputAdapter
import com.octo.learnerapp.adapter.QualifiedSubjectsAdapter
import com.octo.learnerapp.adapter.ResponseArrayAdapter
import com.octo.learnerapp.adapter.SubjectSelectionAdapter
import com.octo.learnerapp.adapter2.BooleanCallback
import com.octo.learnerapp.doubt.DoubtFragment
import com.octo.learnerapp.holdAndSpeak.HoldAndSpeak
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.loading_screens.LoadingActivity
import com.octo.learnerapp.loading_screens.LoadingTrialActivity
import com.octo.learnerapp.model.ASRStats
import com.octo.learnerapp.model.Automation
import com.octo.learnerapp.model.BubbleFeedback
import com.octo.learnerapp.model.BubblesData
import com.octo.learnerapp.model.Definition
import com.octo.learnerapp.model.EventModel
import com.octo.learnerapp.model.EventsTimeseries
import com.octo.learnerapp.model.ExpCtum
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.MicStats
import com.octo.learnerapp.model.ModelClass
import com.octo.learnerapp.model.PlaceHolder
import com.octo.learnerapp.model.QuestionData
import com.octo.learnerapp.model.ResponseArray
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.SubFlow
import com.octo.learnerapp.model.SubjectsModel
import com.octo.learnerapp.model.UploadAudio
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.payments.PaymentInfoActivity
import com.octo.learnerapp.service.DownloadHelper
import com.octo.learnerapp.service.SendRequestInSalesFlowService
import com.octo.learnerapp.service.SendRequestService
import com.octo.learnerapp.service.UnlockNextActivity
import com.octo.learnerapp.utility.LearnerAnalytics
import com.octo.learnerapp.utility.recordMic
import io.paperdb.Paper
import java.io.File
import kotlin.jvm.internal.Ref
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The chat in which a day's lesson is played (RearrangeActivity shows it). The lesson's bubbles
 * (getFlowTest) are grouped in flows; active_flow lists the flows in the order they play, the
 * first being start_flow. Each bubble shows as the mentor's chat message, after a typing pause or
 * with the mentor's audio, and then asks for its response: a choice, a form, a spoken answer, a
 * word game or the stage's practice questions (getQuestion). A flow that ends goes on to its last
 * bubble's next_flow (the transition flow first, once a day); end_flow ends the lesson. Progress
 * goes to the server through SendRequestService (SendRequestInSalesFlowService in the sales chat,
 * whose stages are negative) and stays in Paper, so that the chat picks up where it was when a word
 * game returns to it with newInstance.
 */
class ChatFragment : Fragment(), StringPairListener, StringPairCallback, TickListener, BooleanCallback {
    /**
     * The chat's items, in order. Each EventModel's type picks its row in ChatAdapter: 22 is the
     * learner's reply, 3 a video, 6 options, 7 a form, 8 a time, 9 a subject pick, 4, 5 and 27
     * answer cards. 0 (mentor text), 1 (a bubble with audio) and any unlisted type use the mentor
     * bubble row.
     */
    val englishLanguageArr = ArrayList<EventModel>()

    /** The chat's events, the same list as englishLanguageArr. */
    val events: ArrayList<EventModel>
        get() = englishLanguageArr
    /**
     * Main-looper handler for every delayed step of the lesson. onDestroyView and onTick clear it,
     * which cancels whatever step was waiting.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * At most one player at a time: play() releases the previous one before creating the next.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * True until a prepared player starts; isPlaying needs it false, so a bubble shows the pause
     * icon only while its audio really runs.
     */
    @JvmField
    var isPaused = true

    /** Whether the chat is on screen: audio that fails while it is not leaves the lesson where it is. */
    var mediaPot: Boolean? = null

    /**
     * Replaced with the saved user_state in onViewCreated; the server and user id of every call
     * come from here.
     */
    private var state: State = InitState.state
    private var stage = 0
    private var dayIndex = 0
    private lateinit var chatAdapter: ChatAdapter
    private lateinit var chatList: RecyclerView

    private var lesson: BubblesData? = null
    /**
     * Flow keys in play order. flowIndex points into this list, and position points into that
     * flow's bubbles at the next bubble to show.
     */
    private val activeFlow = ArrayList<String>()
    private var flowIndex = 0
    private var position = 0
    /**
     * The bubble whose response is awaited. It is null between bubbles and after the lesson ends,
     * which is how several handlers tell whether a response is still pending.
     */
    private var current: SubFlow? = null
    /**
     * Id of the flow the last answer leads to; continueLesson consumes it and sets it back to
     * empty.
     */
    private var branch = ""
    /**
     * Placeholder words mapped to the learner's values, used by resolve. It is seeded from Paper's
     * placeholderInfo and from the lesson, and written back to Paper after each change.
     */
    private val placeholders = HashMap<String, String>()
    /**
     * Stars won in this stage, kept in Paper as stars_<stage> and shown in the header over the
     * lesson's total.
     */
    private var starsWon = 0

    // what the word games hand back to the chat (newInstance), and the practice question asked
    private var mode = ""
    /**
     * Set by ask() or, after a word game, by returnFromGame from the arguments. openGame passes
     * them to JumbledFragment, so the game and the chat work on the same question.
     */
    private var questionKey = ""
    private var variant: Int? = null
    private var mentorAnswer = ""
    private var heading = ""
    private var stars: Int? = 0
    private var bgColour = ""
    private var textColour = ""
    private var totalQuestions: Int? = 0
    private var rightAnswer = ""
    private var questionText = ""
    private var questionAudio = ""
    private var bubbleId = ""
    /**
     * The question-type bubble whose practice questions are running; a question missed twice opens
     * its word game for this bubble.
     */
    private var questionBubble: SubFlow? = null
    /**
     * The last getQuestion reply, also stored in Paper as chat_question; advanceStep2 shows the
     * mic only while it is set.
     */
    private var questionData: QuestionData? = null

    // the learner's answers
    private var transcript = ""
    /**
     * The mentor's words last shown, set through handleAnswer. They are sent to getFeedbackV8 as
     * what the spoken answer replies to.
     */
    private var mentorSaid = ""
    private var feedbackType = ""
    /**
     * Wrong tries on the current bubble or question, reset for each bubble and each question.
     * Under 2 the learner retries; at 2 the lesson moves on; any miss at all forbids the star.
     */
    private var wrongAnswers = 0
    /**
     * Attempt number that advanceStep2 shows in tvHint; set from outside through
     * setQuestionNumber2.
     */
    private var questionNumber = 1
    /**
     * A time bubble's pick and the id of its first response entry, read back through
     * getCurrentText and getAnswerText.
     */
    private var pickedTime = ""
    private var timeBranch = ""
    private var feedbackShown = false
    private var doubtActive = false
    /**
     * The mic tooltip shows once per fragment: it is cleared the first time it appears.
     */
    private var micTooltipPending = true
    /**
     * Once the join sheet has shown, leaveLesson goes home and a trial answer no longer offers it.
     */
    private var trialSheetShown = false
    /**
     * The prompt bubble's two answers, filled in by the static setters and read by the buttonV1
     * and buttonV2 clicks.
     */
    private var firstOptionId = ""
    private var secondOptionId = ""
    private var firstOptionText = ""
    private var secondOptionText = ""

    // the automation of a practice question: the words picked for its placeholders
    private var automation: Automation? = null
    /**
     * Index of the definition being asked; getPromptCount moves it on, and setQuestionIndex can
     * set it directly.
     */
    private var definitionIndex = 0
    /**
     * Words the learner picked for an automation, sent with the next getQuestion as word_groups;
     * ask() clears them once the question itself arrives.
     */
    private val wordGroups: MutableList<List<String>> = ArrayList()
    private val sentenceGroups: MutableList<List<String>> = ArrayList()
    /**
     * Mentor text to add once the automation is done, and only if definitionRead was set; cleared
     * either way.
     */
    private var starterQuestion = ""
    private var definitionRead = false

    // hold to speak
    private var recorder: MediaRecorder? = null
    /**
     * The cache file answer.m4a, deleted and replaced on each press.
     */
    private var recording: File? = null
    /**
     * What the mic is for: BUBBLE, QUESTION, or empty when no spoken answer is wanted. When empty,
     * holdToSpeak ignores touches and refreshUI does nothing.
     */
    private var speaking = ""
    /**
     * Press, release and result times of one try, sent with the mic stats; cleared on each press.
     */
    private val micEvents = ArrayList<EventsTimeseries>()
    private var sentenceAdapter: PlaceholderInputAdapter? = null

    /**
     * A new service proxy from the shared Retrofit instance on every use.
     */
    private val api: SignupApiConfig
        get() = ApiClient.retrofit.create(SignupApiConfig::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat, container, false)

    /**
     * Reads the state, stage and day before any lesson call, since every request needs them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        state = Paper.book().read("user_state", InitState.state)
        stage = Paper.book().read("stage", 0)
        dayIndex = Paper.book().read("day_index", 0)
        chatAdapter = ChatAdapter(this)
        chatList = view.findViewById(ViewIds.chatView)
        // stackFromEnd keeps the newest bubbles at the bottom, as in a chat.
        chatList.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        chatList.adapter = chatAdapter
        view.findViewById<View>(ViewIds.micButton).setOnTouchListener { _, event -> holdToSpeak(event) }
        view.findViewById<View>(ViewIds.llDoubt).setOnClickListener { openDoubt() }
        view.findViewById<View>(ViewIds.continueButton).setOnClickListener(ContinueCallback(this))
        view.findViewById<View>(ViewIds.clMicPermission).setOnClickListener {
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), MIC_PERMISSION)
        }
        view.findViewById<View>(ViewIds.buttonV1).setOnClickListener { answerPrompt(firstOptionId, firstOptionText) }
        view.findViewById<View>(ViewIds.buttonV2).setOnClickListener { answerPrompt(secondOptionId, secondOptionText) }
        view.findViewById<View>(ViewIds.placeholderButton).setOnClickListener { sendSentence() }
        view.findViewById<View>(ViewIds.tvSubmit1).setOnClickListener { endSentences() }
        view.findViewById<View>(ViewIds.tvContinueClassButton).setOnClickListener { leaveLesson() }
        // Saved placeholders come first, so resolve already works for events restored from Paper
        // before the lesson arrives.
        placeholders.putAll(Paper.book().read("placeholderInfo", HashMap<String, String>()))
        starsWon = Paper.book().read("stars_$stage", 0)
        val args = arguments
        // No arguments means a fresh lesson from the server; arguments mean the chat is coming
        // back from a word game through newInstance.
        if (args == null) {
            loadLesson()
        } else {
            returnFromGame(args)
        }
    }

    override fun onResume() {
        super.onResume()
        // mediaPot follows visibility: onMediaReady's fallback only moves the lesson on while it
        // is true.
        mediaPot = true
    }

    override fun onPause() {
        super.onPause()
        mediaPot = false
    }

    override fun onDestroyView() {
        // Dropping every pending post keeps the lesson loop from touching a view that no longer
        // exists; the player and the recorder are released as well.
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
        mediaPlayer = null
        resetRecorder()
        super.onDestroyView()
    }

    // region The lesson's flows

    private fun loadLesson() {
        // Asks for the stage's lesson for this user and day. A failed, empty or late reply is only
        // logged, and the chat is left as it is.
        api.getFlowTest(state.server, state.user.id, stage.toString(), dayIndex.toString(), BUILD)
            .enqueue(object : Callback<BubblesData> {
                override fun onResponse(call: Call<BubblesData>, response: Response<BubblesData>) {
                    val data = response.body()
                    if (!response.isSuccessful || data == null || !isAdded) {
                        LearnerAnalytics.trackEventWithMap(LearnerAnalytics.invalidResponse, null)
                        return
                    }
                    startLesson(data)
                }

                override fun onFailure(call: Call<BubblesData>, t: Throwable) {
                    LearnerAnalytics.trackApiError("get_flow_test", t.javaClass.simpleName)
                }
            })
    }

    /**
     * Stores the lesson, its placeholders and the transition settings in Paper, so returnFromGame
     * can rebuild without the network.
     */
    private fun startLesson(data: BubblesData) {
        lesson = data
        placeholders.putAll(data.placeholder_info)
        Paper.book().write("placeholderInfo", placeholders)
        Paper.book().write("transition_flow", data.transition_flow)
        Paper.book().write("show_transition", data.show_transition)
        Paper.book().write("chat_lesson_$stage", data)
        activeFlow.clear()
        // An empty active_flow means a new lesson: [start_flow]. For example, active_flow [] with
        // start_flow intro gives [intro], while a saved [intro, quiz] is used as it is.
        activeFlow.addAll(if (data.active_flow.isEmpty()) listOf(data.start_flow) else data.active_flow)
        englishLanguageArr.clear()
        // A non-empty current_bubble means the learner left in the middle, so the saved events
        // come back and play resumes right after that bubble.
        if (data.current_bubble.isEmpty()) {
            flowIndex = 0
            position = 0
        } else {
            englishLanguageArr.addAll(Paper.book().read("event_array_$stage", ArrayList<EventModel>()))
            resumeAfter(data.current_bubble)
        }
        showHeader()
        notifyEventsChanged()
        playNext()
    }

    /** Finds the bubble in the flows that played, and goes on after it. */
    private fun resumeAfter(bubble: String) {
        // The last flow that holds the bubble wins. With [intro, quiz] and the bubble at index 2
        // of quiz, flowIndex becomes 1 and position 3. A bubble found in no flow resumes at the
        // start of the last flow.
        flowIndex = activeFlow.size - 1
        position = 0
        for (i in activeFlow.indices) {
            val index = flow(activeFlow[i]).indexOfFirst { it.id == bubble }
            if (index >= 0) {
                flowIndex = i
                position = index + 1
            }
        }
    }

    /**
     * A missing lesson or an unknown key gives an empty list, which playNext treats as a finished
     * flow.
     */
    private fun flow(key: String): List<SubFlow> = lesson?.flow?.firstOrNull { it.key == key }?.value ?: emptyList()

    private fun showHeader() {
        val data = lesson ?: return
        requireView().findViewById<TextView>(ViewIds.tvHeading).text = data.title
        // For example, 2 stars won out of 10 fills the chat_stars format with 2 and 10.
        requireView().findViewById<TextView>(ViewIds.tvStars).text = getString(R.string.chat_stars, starsWon, data.total_stars)
    }

    /**
     * Shows one bubble per call; the bubble's own chain of posts comes back here through
     * continueLesson. At the end of a flow it moves to the next listed flow, or else follows the
     * last bubble's next_flow. The lesson ends on end_flow, on an empty next_flow, or on a
     * next_flow with no bubbles.
     */
    private fun playNext() {
        if (!isAdded) return
        // activeFlow is not empty here: startLesson and returnFromGame always put at least one
        // flow in it before playing.
        val bubbles = flow(activeFlow[flowIndex])
        if (position < bubbles.size) {
            // position moves on before the bubble shows, so it then points at the following
            // bubble; resumeAfter leaves it the same way.
            showBubble(bubbles[position++])
            return
        }
        val ended = activeFlow[flowIndex]
        if (flowIndex + 1 < activeFlow.size) {
            flowIndex++
            position = 0
            playNext()
            return
        }
        // Only the flow's last bubble decides where the flow leads.
        val next = bubbles.lastOrNull()?.next_flow ?: ""
        if (ended == lesson?.end_flow || next.isEmpty() || flow(next).isEmpty()) {
            lessonComplete()
            return
        }
        addFlow(next)
        playNext()
    }

    /** Puts a flow next in active_flow, with the transition flow before it while it is still to show. */
    private fun addFlow(key: String) {
        // The transition flow is put in front once: show_transition is set false in Paper the
        // first time, so later flow changes skip it. It is not added when the target is the
        // transition flow itself. For example, [intro] with a pending transition t and key quiz
        // gives [intro, t, quiz] with flowIndex 1.
        val transition = lesson?.transition_flow ?: ""
        if (Paper.book().read("show_transition", false) && transition.isNotEmpty() && transition != key) {
            activeFlow.add(transition)
            Paper.book().write("show_transition", false)
        }
        activeFlow.add(key)
        flowIndex++
        position = 0
        Paper.book().write("active_flow", activeFlow)
    }

    /** Goes on with the lesson after a response: into the flow the answer leads to, if it names one. */
    private fun continueLesson() {
        // A bubble that asked for a response is saved as the learner's place only now, once it has
        // been answered.
        val next = branch
        branch = ""
        current?.let { if (it.response.response_type.isNotEmpty()) saveProgress(it.id, false) }
        current = null
        // A known branch replaces every flow queued after the current one, so the answer decides
        // what plays next. For example, [intro, quiz, outro] at flowIndex 0 with branch extra
        // becomes [intro, extra]. An empty or unknown branch leaves the queue as it was.
        if (next.isNotEmpty() && flow(next).isNotEmpty()) {
            activeFlow.subList(flowIndex + 1, activeFlow.size).clear()
            addFlow(next)
        }
        playNext()
    }

    /**
     * Video bubbles are posted after PAUSE; ChatMessageRunnable takes over from there.
     */
    private fun showBubble(sub: SubFlow) {
        current = sub
        // Each bubble starts with no misses, so a miss on the previous one does not cost this one
        // its star.
        wrongAnswers = 0
        // the learner's place: a bubble that asks for a response becomes it once answered (continueLesson)
        if (sub.response.response_type.isEmpty()) saveProgress(sub.id, false)
        when {
            sub.type == "video" -> handler.postDelayed(ChatMessageRunnable(this, sub), PAUSE)
            // An audio bubble is added as type 1, and its row starts the audio when first bound
            // (onMediaReady). A text bubble shows typing dots and gets its text after typingTime,
            // through ChatSendRunnable.
            sub.audio_url.isNotEmpty() -> addEvent(1, "", sub)
            else -> {
                addEvent(0, "", sub)
                handler.postDelayed(ChatSendRunnable(this, sub), typingTime(sub.text))
            }
        }
    }

    /**
     * 600 ms plus 30 ms per character, capped at 2500. For example, 20 characters wait 1200 ms,
     * and 64 or more wait the full 2500.
     */
    private fun typingTime(text: String) = (600L + 30L * text.length).coerceAtMost(2500L)

    /** The typing dots give way to the bubble's text. */
    fun showText(sub: SubFlow) {
        // Writes into the last event, the typing row showBubble added. The resolved text also
        // becomes mentorSaid, what a spoken answer replies to.
        val last = englishLanguageArr.last()
        last.question = resolve(sub.text)
        handleAnswer(last.question)
        notifyEventsChanged()
    }

    fun showVideo(sub: SubFlow) {
        val event = addEvent(3, resolve(sub.text), sub)
        event.url = sub.video_url
        notifyEventsChanged()
    }

    /**
     * Every chat item goes through here. sub defaults to the bubble awaiting a response, and its
     * audio_url is copied so the row can offer playback.
     */
    private fun addEvent(type: Int, text: String, sub: SubFlow? = current): EventModel {
        val event = EventModel()
        event.type = type
        event.question = text
        event.subFlow = sub
        if (sub != null) event.url = sub.audio_url
        englishLanguageArr.add(event)
        notifyEventsChanged()
        return event
    }

    /** The bubble has been said: its response is asked for, or the lesson goes on. */
    private fun respond(sub: SubFlow) {
        // Picks the response UI by response_type. Choices, prompts and the no-response case go
        // through posted runnables. Forms and times add a row to fill in, speak opens the mic,
        // jumbled leaves for a word game, question starts the practice questions and sentence
        // opens the sentence panel. Any other type, empty included, moves on after SHORT through
        // AutoReplyScheduler.
        if (!isAdded) return
        current = sub
        when (sub.response.response_type) {
            "mcq", "mcq_multiple", "carousel", "mcq_image" -> handler.postDelayed(ResponseArrayRunnable(this, sub), SHORT)
            "prompt" -> handler.post(AnswerOptionsRunnable(this, sub))
            "placeholder", "text", "date", "start_time" -> addEvent(7, "", sub).typeStr = sub.response.response_type
            "time" -> addEvent(8, "", sub)
            "dropdown" -> {
                // The dropdown goes on the last event, the mentor bubble just said, rather than on
                // a new row.
                val last = englishLanguageArr.last()
                last.typeStr = "dropdown"
                last.responseArray = sub.response.response_array
            }
            "speak" -> showMic(BUBBLE)
            "jumbled" -> openGame(sub, true)
            "question" -> startQuestions(sub)
            "sentence" -> showSentences(sub)
            else -> handler.postDelayed(AutoReplyScheduler(this), SHORT)
        }
        notifyEventsChanged()
    }

    private fun showOptions(list: List<ResponseArray>) {
        // Options arrive through ResponseArrayTask after a post, so a bubble that has since been
        // left (current null) adds nothing.
        val sub = current ?: return
        // Every option starts unchecked; the row is tagged with the response type so McqViewHolder
        // picks the list kind.
        for (option in list) option.isChecked = false
        val event = addEvent(6, "", sub)
        event.typeStr = sub.response.response_type
        event.responseArray = list
        notifyEventsChanged()
    }

    /** The learner's reply, as a bubble on the right. */
    private fun reply(text: String): EventModel {
        // The reply can be added empty and filled in later, as heard does for spoken answers, so
        // the scroll happens right away.
        val event = addEvent(22, text)
        chatList.scrollToPosition(englishLanguageArr.size - 1)
        return event
    }

    /**
     * Works word by word, so a placeholder only matches as a whole word split on spaces. A word
     * carrying the placeholder marker is looked up as it stands, punctuation included; when that
     * key has no value, the word shows unchanged.
     */
    private fun resolve(text: String): String =
        text.split(" ").joinToString(" ") { word -> if (word.contains("_OCTO")) placeholders[word] ?: word else word }

    /** The lesson's place goes to the server, and to Paper for the word games and a return. */
    private fun saveProgress(bubble: String, star: Boolean) {
        // Paper gets the place first, then the server through a started service; the sales chat
        // (negative stage) uses its own service. An exception from starting the service, such as
        // requireActivity on a detached fragment, is swallowed, so the local save still stands.
        Paper.book().write("current_bubble", bubble)
        Paper.book().write("active_flow", activeFlow)
        Paper.book().write("event_array_$stage", englishLanguageArr)
        try {
            val service = if (stage < 0) SendRequestInSalesFlowService::class.java else SendRequestService::class.java
            val intent = Intent(requireActivity(), service)
            intent.putExtra("current_bubble", bubble)
            intent.putExtra("is_star", star)
            requireActivity().startService(intent)
        } catch (e: Exception) {
        }
    }

    /** A star for a star bubble (or a practice question) answered right the first time. */
    private fun winStar() {
        // A star needs a star bubble or a practice question, and no wrong try on it. For example,
        // right on the second try wins nothing. The win is saved with is_star true, then the
        // header and the star animation update.
        val sub = current ?: return
        if (!(sub.is_star_bubble || speaking == QUESTION) || wrongAnswers > 0) return
        starsWon++
        Paper.book().write("stars_$stage", starsWon)
        saveProgress(sub.id, true)
        showHeader()
        handler.post(ShowStarAnimation1(this))
    }

    fun hideAnimation() {
        // Returns quietly when the view or its animation view is gone.
        val view = view?.findViewById<LottieAnimationView>(ViewIds.animationView) ?: return
        view.cancelAnimation()
        view.visibility = View.GONE
    }

    private fun lessonComplete() {
        // Clears the saved events and flows so this stage's next open starts fresh locally.
        current = null
        hidePanels()
        Paper.book().delete("event_array_$stage")
        Paper.book().write("active_flow", ArrayList<String>())
        // Only real stages (0 and up) unlock the next step and claim the class reward. The reward
        // is 10 × (stars + 1): 0 stars gives 10 and 3 stars gives 40.
        if (stage >= 0) {
            requireActivity().startService(Intent(requireActivity(), UnlockNextActivity::class.java))
            val body = JSONObject()
                .put("user_id", state.user.id)
                .put("class_number", Paper.book().read("class_number", stage).toString())
                .put("reward_type", "app_class")
                .put("reward_value", (10 * (starsWon + 1)).toString())
            api.addOctoCreditReward(state.server, json(body)).enqueue(RewardsCallback())
        }
        // The star animation starts through an AnimationHolder, so DelayedStarAnimationRunnable
        // gets this fragment SHORT later.
        handler.post(object : AnimationHolder(this) {
            override fun run() {
                handler.postDelayed(DelayedStarAnimationRunnable(this), SHORT)
            }
        })
        requireView().findViewById<View>(ViewIds.llThankYou).visibility = View.VISIBLE
        LearnerAnalytics.trackEventWithKeyValue("lesson_complete", "stage", stage.toString())
    }

    /** The lesson is over: home, or for a learner on trial (or in the sales chat) the course first. */
    private fun leaveLesson() {
        // The course sheet is offered once; after it has shown, the same button goes home.
        if ((isTrial2() || stage < 0) && !trialSheetShown) {
            handler.post(JoinCourseRunnable(this))
        } else {
            goHome()
        }
    }

    private fun goHome() {
        val intent = Intent(requireActivity(), HomeActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so back from home cannot
        // return to the finished lesson.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    /** Another stage's lesson in this chat (the trial class picked in the sales chat). */
    override fun onTick(value: Int) {
        // Everything tied to the stage follows the new value: the saved stage and state, the star
        // count and a fresh lesson.
        stage = value
        state.stage = value.toString()
        Paper.book().write("stage", value)
        Paper.book().write("user_state", state)
        starsWon = Paper.book().read("stars_$stage", 0)
        // Pending posts of the old lesson are cleared first, so none of them runs against the new
        // one.
        handler.removeCallbacksAndMessages(null)
        hidePanels()
        loadLesson()
    }

    // endregion

    // region Responses

    /** A tapped option (McqAdapter): right, wrong, or the way into another flow. */
    override fun onPair(first: String, second: String) {
        // first is the option id and second its text. With possible_answers empty, every option is
        // accepted, and its id may name a flow to branch to.
        val sub = current ?: return
        englishLanguageArr.lastOrNull { it.type == 6 }?.isPlayed = true
        reply(second)
        // Option taps are tracked only in the sales chat and in stage 0.
        if (stage < 1) LearnerAnalytics.trackMcqClick(second)
        val right = sub.response.possible_answers
        // A wrong option: the first miss shows feedback and the options again, and the second
        // shows feedback and moves on through FeedbackSubmitRunnable.
        if (right.isNotEmpty() && !right.contains(first)) {
            wrongAnswers++
            val answers = sub.response.copy(response_array = sub.response.response_array.filter { right.contains(it.id) })
            handler.postDelayed(FeedbackRunnable(this, sub.copy(response = answers)), PAUSE)
            if (wrongAnswers < 2) {
                handler.postDelayed(ResponseArrayRetry(this, sub), 2 * PAUSE)
            } else {
                handler.postDelayed(FeedbackSubmitRunnable(this, sub), 2 * PAUSE)
            }
            return
        }
        if (right.isNotEmpty()) winStar()
        branch = first
        handler.postDelayed({ continueLesson() }, PAUSE)
    }

    /** A video picked in the carousel: it plays, and the lesson goes on. */
    override fun onPairReady(first: String, second: String) {
        // first goes to the player as its link, and second shows as the learner's reply.
        englishLanguageArr.lastOrNull { it.type == 6 }?.isPlayed = true
        reply(second)
        playYoutube(first)
        handler.postDelayed({ continueLesson() }, PAUSE)
    }

    /** Done on the keyboard of a form: its entry is sent. */
    override fun onBooleanValue(value: Boolean) {
        // Finds the newest unanswered form row. A false value, or a row not bound to a view right
        // now (for example scrolled away), sends nothing.
        val index = englishLanguageArr.indexOfLast { it.type == 7 && !it.isPlayed }
        val holder = if (index < 0) null else chatList.findViewHolderForAdapterPosition(index) as? ChatAdapter.EventViewHolder
        if (value && holder != null) ChatAdapter.EventViewHolder.bindEntry(holder, index)
    }

    /** The entry of a form bubble (text, date, time or the placeholders of a sentence). */
    fun answerForm(index: Int, entry: String, rows: List<PlaceHolder>) {
        // An empty entry with no rows does nothing, and the row stays open.
        val sub = englishLanguageArr[index].subFlow ?: return
        if (entry.isEmpty() && rows.isEmpty()) return
        // Marked answered before the reply, so a second done or confirm finds it played and sends
        // nothing.
        englishLanguageArr[index].isPlayed = true
        var text = entry
        // Placeholder rows are saved locally and sent to updatePlaceholder. The reply becomes the
        // bubble's response_text, or the row names joined by spaces when there is none, resolved
        // with the new values.
        if (rows.isNotEmpty()) {
            val info = JSONObject()
            for (row in rows) {
                placeholders[row.value] = row.etValue
                info.put(row.value, row.etValue)
            }
            Paper.book().write("placeholderInfo", placeholders)
            api.updatePlaceholder(state.server, json(JSONObject().put("user_id", state.user.id).put("placeholder_info", info)))
                .enqueue(UpdatePlaceholderCallback())
            text = resolve(sub.response.response_text.ifEmpty { rows.joinToString(" ") { it.value } })
        }
        reply(text)
        setRecognizedText(text)
        handler.postDelayed({ continueLesson() }, PAUSE)
    }

    /** The time picked in a time bubble, said back ("It was ..."). */
    fun answerTime(index: Int, time: String) {
        // An empty time, or a second pick on a row already answered, is ignored.
        if (time.isEmpty() || englishLanguageArr[index].isPlayed) return
        englishLanguageArr[index].isPlayed = true
        pickedTime = time
        // The row's first response entry id is kept as where the time leads; it is empty when the
        // bubble has none.
        timeBranch = englishLanguageArr[index].subFlow?.response?.response_array?.firstOrNull()?.id ?: ""
        reply("")
        handler.postDelayed(TimeAnswerRunnable(TimeAnswerCallback(this)), PAUSE)
    }

    private fun answerPrompt(id: String, text: String) {
        // The buttons hide before the reply, so a second tap cannot answer twice.
        requireView().findViewById<View>(ViewIds.clMcqBottom).visibility = View.GONE
        reply(text)
        branch = id
        handler.postDelayed({ continueLesson() }, PAUSE)
    }

    private fun showSentences(sub: SubFlow) {
        val rows = ArrayList<PlaceHolder>()
        // The first possible answer is split on spaces, one row per word; for example, a
        // three-word sentence gives three rows. Only rows with the placeholder marker need input,
        // as sendSentence checks.
        for (word in sub.response.possible_answers.firstOrNull().orEmpty().split(" ")) rows.add(PlaceHolder("", false, word, ""))
        // The adapter's flag is false only for placeholder_type number.
        sentenceAdapter = PlaceholderInputAdapter(rows, requireActivity(), sub.response.placeholder_type != "number")
        val list = requireView().findViewById<RecyclerView>(ViewIds.rvOpenEnded)
        list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        list.adapter = sentenceAdapter
        requireView().findViewById<ConstraintLayout>(ViewIds.placeholderConstraint).visibility = View.VISIBLE
    }

    /** A sentence filled in: the server keeps its placeholders and says it back whole. */
    private fun sendSentence() {
        // Stops at the first empty placeholder row without sending, leaving the panel open.
        val sub = current ?: return
        val rows = sentenceAdapter?.answerList ?: return
        val given = JSONObject()
        for (row in rows) {
            // Only marked words are placeholders; the other words of the sentence pass through
            // untouched.
            if (!row.value.contains("_OCTO_")) continue
            if (!row.etPopulated) return
            given.put(row.value, row.etValue)
            placeholders[row.value] = row.etValue
        }
        requireView().findViewById<View>(ViewIds.placeholderConstraint).visibility = View.GONE
        // An empty reply row is added before the call, ready for the sentence the server sends
        // back.
        addEvent(22, "")
        val body = JSONObject().put("user_id", state.user.id).put("question_id", sub.id)
            .put("sentence", rows.joinToString(" ") { it.value }).put("placeholders", given)
        api.savePlaceHolder(state.server, json(body)).enqueue(ChatAnswerCallback(this))
    }

    private fun endSentences() {
        // Closes the panel and carries on with the values entered so far, saved to Paper first.
        requireView().findViewById<View>(ViewIds.placeholderConstraint).visibility = View.GONE
        Paper.book().write("placeholderInfo", placeholders)
        continueLesson()
    }

    /** The options of a choice bubble (ResponseArrayTask, ResponseTask). */
    fun showResponseArray(list: List<ResponseArray>) = showOptions(list)

    // endregion

    // region Speaking

    private fun showMic(mode: String) {
        // Sets what the mic is for, hides the other panels, and shows either the mic or the
        // permission request.
        speaking = mode
        hidePanels()
        val context = requireContext()
        // The first time ever, HoldAndSpeak opens on top. The tooltip only appears once that is
        // done, and only once.
        if (!Paper.book().read("hold_and_speak_done", false)) {
            startActivity(Intent(context, HoldAndSpeak::class.java))
        }
        refreshUI()
        if (micTooltipPending && isCalibrated()) {
            requireView().findViewById<TextView>(ViewIds.tooltipText).text = getString(R.string.mic_text_english)
            showTooltip()
            setMicTooltipPending(false)
        }
    }

    /**
     * Asks the package manager each time, so a permission granted or revoked in settings while the
     * chat was open is picked up.
     */
    private fun hasMic() = requireContext().packageManager.checkPermission(
        Manifest.permission.RECORD_AUDIO, requireContext().packageName) == PackageManager.PERMISSION_GRANTED

    /** The mic's panel: hold to speak, or the request for the mic while it is not allowed. */
    fun refreshUI() {
        // Nothing to show when no spoken answer is wanted.
        if (speaking.isEmpty()) return
        val allowed = hasMic()
        requireView().findViewById<View>(ViewIds.clMicPermission).visibility = if (allowed) View.GONE else View.VISIBLE
        requireView().findViewById<View>(ViewIds.micLayout).visibility = if (allowed) View.VISIBLE else View.GONE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Whatever the answer, the panels are redrawn from the current permission.
        if (requestCode == MIC_PERMISSION) refreshUI()
    }

    private fun holdToSpeak(event: MotionEvent): Boolean {
        // Returning false lets touches pass through while no spoken answer is wanted.
        if (speaking.isEmpty()) return false
        when (event.action) {
            // A press starts a new try: events cleared, press logged, recording started. Without
            // permission, it only shows the request panel.
            MotionEvent.ACTION_DOWN -> {
                if (!hasMic()) {
                    refreshUI()
                    return true
                }
                micEvents.clear()
                micEvent("press", "")
                startRecording()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release with no recorder, because the start failed or never happened, is
                // consumed and ignored.
                if (recorder == null) return true
                stopRecording()
                micEvent("release", "")
                sendRecording()
            }
        }
        return true
    }

    private fun micEvent(name: String, result: String) {
        // The id and the time are both the current time in milliseconds. result carries the
        // feedback type for the result event and is empty otherwise.
        micEvents.add(EventsTimeseries(System.currentTimeMillis().toString(), System.currentTimeMillis(), name, result))
    }

    private fun startRecording() {
        val file = File(requireContext().cacheDir, "answer.m4a")
        file.delete()
        recording = file
        try {
            // If recordMic throws, resetRecorder also clears speaking, so the mic ignores presses
            // until a new response asks for it.
            recorder = recordMic(file)
            requireView().findViewById<View>(ViewIds.llRecordStatus).visibility = View.VISIBLE
        } catch (e: Exception) {
            resetRecorder()
        }
    }

    fun stopRecording() {
        // stop() can throw when little or nothing was recorded. The exception is ignored so
        // release() always runs; calling this with no recorder does nothing.
        try {
            recorder?.stop()
        } catch (e: Exception) {
        }
        recorder?.release()
        recorder = null
        view?.findViewById<View>(ViewIds.llRecordStatus)?.visibility = View.GONE
    }

    fun resetRecorder() {
        // Also ends the mic's purpose, so later presses are ignored.
        stopRecording()
        speaking = ""
    }

    private fun filePart(file: File): MultipartBody.Part {
        // Creates the file when it is missing, so the upload still has a file to send.
        if (!file.exists()) file.createNewFile()
        return MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("audio/mp4"), file))
    }

    private fun sendRecording() {
        val file = recording ?: return
        // Hides the mic and adds an empty reply row, which heard fills once the feedback comes
        // back.
        hidePanels()
        addEvent(22, "")
        val text = MediaType.parse("text/plain")
        // Practice questions go to getFeedback with the question id, the variant (0 when none) and
        // the literal values question and chat.
        if (speaking == QUESTION) {
            api.getFeedback(state.server, RequestBody.create(text, state.user.id), RequestBody.create(text, "question"),
                RequestBody.create(text, questionKey), RequestBody.create(text, (variant ?: 0).toString()),
                RequestBody.create(text, "chat"), filePart(file), state.user.id).enqueue(QuestionFeedback())
            return
        }
        val sub = current ?: return
        // Bubbles go to getFeedbackV8 with the bubble id, the mentor's last words, and every
        // possible answer resolved as a JSON array.
        val answers = JSONArray(sub.response.possible_answers.map { resolve(it) })
        api.getFeedbackV8(state.server, RequestBody.create(text, state.user.id), RequestBody.create(text, sub.id),
            RequestBody.create(text, mentorSaid), RequestBody.create(text, answers.toString()),
            filePart(file), state.user.id).enqueue(BubbleFeedbackCallback())
    }

    private inner class BubbleFeedbackCallback : Callback<BubbleFeedback> {
        /**
         * A null body removes the empty reply row and asks the same bubble again. A result stores
         * its type, fills the reply and posts ChatStepScheduler. A failure asks again too, but
         * only when a bubble is still current.
         */
        override fun onResponse(call: Call<BubbleFeedback>, response: Response<BubbleFeedback>) {
            val feedback = response.body()
            if (!isAdded) return
            if (feedback == null) {
                englishLanguageArr.removeAt(englishLanguageArr.size - 1)
                handler.post(ChatRetryRunnable(this@ChatFragment, current ?: return))
                return
            }
            feedbackType = feedback.type
            heard(feedback.asr_hyp)
            handler.post(ChatStepScheduler(this@ChatFragment))
        }

        override fun onFailure(call: Call<BubbleFeedback>, t: Throwable) {
            LearnerAnalytics.trackApiError("get_feedback_v8", t.javaClass.simpleName)
            if (isAdded) handler.post(ChatRetryRunnable(this@ChatFragment, current ?: return))
        }
    }

    /** What the learner said, in the reply bubble, and to the mic's stats. */
    private fun heard(said: String) {
        // Blank recognition shows as an ellipsis, so the reply row never looks empty.
        setRecognizedText(said)
        englishLanguageArr.last().question = said.ifEmpty { "…" }
        notifyEventsChanged()
        micEvent("result", feedbackType)
        val sub = current
        // The stats pair what was expected with what was heard. For a practice question that means
        // its text, id and mentor answer; for a bubble, its resolved text, id and first possible
        // answer.
        val stats = MicStats(state.user.id, stage.toString(), if (speaking == QUESTION) questionText else resolve(sub?.text ?: ""),
            if (speaking == QUESTION) questionKey else sub?.id ?: "", if (speaking == QUESTION) mentorAnswer else
                resolve(sub?.response?.possible_answers?.firstOrNull() ?: ""), feedbackType, said, "", "", ArrayList(micEvents), "")
        // Replies to the stats are ignored; only failures are logged.
        api.micStats(state.server, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(stats)))
            .enqueue(object : Callback<ASRStats> {
                override fun onResponse(call: Call<ASRStats>, response: Response<ASRStats>) {}
                override fun onFailure(call: Call<ASRStats>, t: Throwable) {
                    LearnerAnalytics.trackApiError("clientAsrStats", t.javaClass.simpleName)
                }
            })
    }

    /** The grade of a spoken answer (ChatStartTask, for a learner who is not on trial). */
    private fun gradeAnswer() {
        // correct wins the star if there was no miss, then moves on. blank, word and question
        // retry without counting a miss. Anything else is a miss: the first one resends the bubble
        // after feedback, and the second moves on after feedback.
        val sub = current ?: return
        when (feedbackType) {
            "correct" -> {
                appendBubble(getString(R.string.chat_well_said))
                winStar()
                handler.postDelayed(FeedbackSubmitRunnable(this, sub), PAUSE)
            }
            "blank", "word", "question" -> handler.postDelayed(ChatRetryRunnable(this, sub), PAUSE)
            else -> {
                wrongAnswers++
                handler.postDelayed(FeedbackRunnable(this, sub), PAUSE)
                if (wrongAnswers < 2) {
                    handler.postDelayed(ChatResendRunnable(this, sub), 2 * PAUSE)
                } else {
                    handler.postDelayed(FeedbackSubmitRunnable(this, sub), 2 * PAUSE)
                }
            }
        }
    }

    /** On trial a spoken answer is not graded: it shows as the heading, and the course is offered. */
    private fun showHeading(said: String) {
        // Shows the trial feedback bubble. The join sheet is offered once, at PAUSE, and the
        // lesson moves on at 2 × PAUSE either way.
        val sub = current ?: return
        requireView().findViewById<TextView>(ViewIds.tvUserSpoke).text = said
        appendBubble(getString(R.string.chat_trial_feedback))
        if (!trialSheetShown) handler.postDelayed(JoinCourseRunnable(this), PAUSE)
        handler.postDelayed(FeedbackSubmitRunnable(this, sub), 2 * PAUSE)
    }

    /** The sheet that offers the course: join it (payment), or go on trying it. */
    fun showJoinSheet() {
        // Marked shown before it appears, so later trial answers and leaveLesson do not offer it
        // again.
        trialSheetShown = true
        val sheet = BottomSheetDialog(requireContext())
        sheet.setContentView(R.layout.bottom_sheet_join_course)
        val offer: ExpCtum? = Paper.book().read("selectedNumber1")
        // The offer saved as selectedNumber1, when present, replaces the sheet's title and text.
        if (offer != null) {
            sheet.findViewById<TextView>(ViewIds.tvJoinCourseNow)?.text = offer.title
            sheet.findViewById<TextView>(ViewIds.tvJoinUsText)?.text = offer.placeholder
        }
        // In the sales chat the learner is a lead: joining is a call from sales (with the chat's answers
        // as the lead's properties), trying starts the trial; a learner on trial pays, or extends it.
        sheet.findViewById<View>(ViewIds.tvJoinCourseNow)?.setOnClickListener {
            sheet.dismiss()
            LearnerAnalytics.trackEventWithMap("join_course_from_lesson", null)
            if (stage < 0) Paper.book().write("propertiesMap", HashMap(placeholders))
            startActivity(Intent(requireActivity(), if (stage < 0) SalesFlowSelectTimingActivity::class.java else PaymentInfoActivity::class.java))
        }
        sheet.findViewById<View>(ViewIds.tryCourse)?.setOnClickListener {
            sheet.dismiss()
            // While a bubble still waits for its response, trying only closes the sheet; the
            // lesson has to reach its end first.
            if (current != null) return@setOnClickListener
            startActivity(Intent(requireActivity(), if (stage < 0) LoadingActivity::class.java else LoadingTrialActivity::class.java))
            requireActivity().finish()
        }
        sheet.show()
    }

    // endregion

    // region The practice questions of a stage (getQuestion), and the word games

    private fun startQuestions(sub: SubFlow) {
        // An empty answered id asks for the first question of the stage.
        questionBubble = sub
        fetchQuestion("")
    }

    private fun fetchQuestion(answered: String) {
        // answered names the question just finished, empty for none; word_groups is only sent once
        // words have been picked.
        val body = JSONObject().put("user_id", state.user.id).put("stage", stage.toString())
            .put("day_index", dayIndex.toString()).put("answered_question_id", answered)
        if (wordGroups.isNotEmpty()) body.put("word_groups", JSONArray(wordGroups.map { JSONArray(it) }))
        // lessonPlan is sent as the call's second argument, v5 when the state has none.
        api.getQuestion(state.server, state.lessonPlan.ifEmpty { "v5" }, json(body)).enqueue(object : Callback<QuestionData> {
            override fun onResponse(call: Call<QuestionData>, response: Response<QuestionData>) {
                val data = response.body()
                if (!isAdded || data == null) return
                questionData = data
                Paper.book().write("chat_question", data)
                val next = data.next_question
                // An empty question_id in the reply ends the practice questions and returns to the
                // flow.
                if (next.question_id.isEmpty()) {
                    questionsDone()
                    return
                }
                val steps = next.automation
                // A question with an automation and no picked words asks the automation's
                // definitions first. A reply with an automation after words were picked is asked
                // directly.
                if (steps != null && steps.definitions.isNotEmpty() && wordGroups.isEmpty()) {
                    automation = steps
                    definitionIndex = 0
                    showDefinition(steps.definitions[0])
                    return
                }
                ask(data)
            }

            override fun onFailure(call: Call<QuestionData>, t: Throwable) {
                LearnerAnalytics.trackApiError("get_next_question", t.javaClass.simpleName)
            }
        })
    }

    private fun ask(data: QuestionData) {
        // Copies the question into the fields that the word game and the answer card read.
        // rightAnswer starts as the mentor answer and may be replaced by the feedback's display
        // text.
        val next = data.next_question
        questionKey = next.question_id
        variant = next.variant_id
        questionText = next.english
        questionAudio = next.audio_url
        mentorAnswer = next.mentor_answer
        rightAnswer = next.mentor_answer
        heading = data.star_context.context
        stars = data.star_context.total_stars
        totalQuestions = data.star_context.total_questions
        bgColour = data.star_context.learning_bg_color
        textColour = data.star_context.text_color
        // Each question starts with no misses and no automation or picked words left over.
        wrongAnswers = 0
        automation = null
        wordGroups.clear()
        sentenceGroups.clear()
        // Types the question after SHORT, plays its audio when there is one, and opens the mic for
        // the answer.
        handler.postDelayed(AnimatedEventRunnable(this, questionText), SHORT)
        if (questionAudio.isNotEmpty()) play(questionAudio, CompletionReleaseListener(chatAdapter), ChatErrorReleaseListener(chatAdapter))
        showMic(QUESTION)
    }

    private fun questionsDone() {
        // speaking is cleared so the mic ignores presses; continueLesson then saves the question
        // bubble as answered and moves on.
        hidePanels()
        speaking = ""
        questionData = null
        continueLesson()
    }

    private inner class QuestionFeedback : Callback<UploadAudio> {
        /**
         * A right answer wins the star, makes the display text the answer shown, and brings the
         * answer card after PAUSE. A wrong one shows the continue button on the first miss
         * (ContinueCallback asks again) and opens the word game on the second.
         */
        override fun onResponse(call: Call<UploadAudio>, response: Response<UploadAudio>) {
            val result = response.body()
            if (!isAdded || result == null) return
            // flag is the grade that heard also reports in the mic stats.
            feedbackType = result.flag
            heard(result.asr_hyp)
            if (result.feedback_audio.isNotEmpty()) play(result.feedback_audio, CompletionReleaseListener(chatAdapter), ChatErrorResetListener(chatAdapter))
            appendBubble(result.display_text)
            if (result.result) {
                winStar()
                rightAnswer = result.display_text
                handler.postDelayed(AnswerAnimationCallback(this@ChatFragment), PAUSE)
                return
            }
            wrongAnswers++
            if (wrongAnswers < 2) {
                requireView().findViewById<View>(ViewIds.continueConstraint).visibility = View.VISIBLE
            } else {
                openGame(questionBubble ?: return, false)
            }
        }

        override fun onFailure(call: Call<UploadAudio>, t: Throwable) {
            // On failure, the empty reply row is removed and the mic reopens for another try.
            LearnerAnalytics.trackApiError("get_feedback_v6", t.javaClass.simpleName)
            if (!isAdded) return
            if (englishLanguageArr.isNotEmpty()) englishLanguageArr.removeAt(englishLanguageArr.size - 1)
            notifyEventsChanged()
            showMic(QUESTION)
        }
    }

    /**
     * A word game in the lesson's place: a jumbled bubble (bubble true) or a practice question
     * answered wrong twice. The game returns to the chat with newInstance.
     */
    private fun openGame(sub: SubFlow, bubble: Boolean) {
        // Saves the place, the bubble's response and its next flow in Paper before leaving, since
        // only Paper outlives this fragment. count is reset to 0 for the game.
        hidePanels()
        saveProgress(sub.id, false)
        Paper.book().write("jumbled_response", sub.response)
        Paper.book().write("next_flow", sub.next_flow)
        Paper.book().write("count", 0)
        val data = lesson
        val game: Fragment = if (bubble) {
            val answer = resolve(sub.response.possible_answers.firstOrNull() ?: "")
            val total = data?.total_questions ?: 0
            // isNewJumbledV2 picks which jumbled fragment a bubble's game uses; a practice
            // question always uses JumbledFragment with its own stars and total.
            if (Paper.book().read("isNewJumbledV2", false)) {
                NewJumbledFragment2.newInstance(sub.audio_url, resolve(sub.text), sub.id, 0, answer, "", data?.title, starsWon, total,
                    data?.learning_bg_color, data?.text_color, true, sub.id)
            } else {
                NewJumbledFragment.create2(sub.audio_url, resolve(sub.text), sub.id, 0, answer, "", data?.title, starsWon, total,
                    data?.learning_bg_color, data?.text_color, true, sub.id)
            }
        } else {
            JumbledFragment.newInstance(questionAudio, questionText, questionKey, variant ?: 0, mentorAnswer, "", heading, stars,
                totalQuestions, bgColour, textColour, false, sub.id)
        }
        // Replacing the chat destroys this fragment; the game comes back with a new ChatFragment
        // built by newInstance.
        requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim)
            .replace(R.id.rearrange, game).commitAllowingStateLoss()
    }

    /** Back from a word game: the chat as it was, and the game's result in it. */
    private fun returnFromGame(args: Bundle) {
        // Rebuilds the chat from the arguments and from Paper: the lesson, the events and the
        // active flows, with play placed right after bubbleId.
        mode = args.getString(ARG_MODE, "")
        questionKey = args.getString(ARG_QUESTION_ID, "")
        // A missing variant stays null rather than 0, matching newInstance, which skips a null id.
        variant = if (args.containsKey(ARG_VARIANT)) args.getInt(ARG_VARIANT) else null
        mentorAnswer = args.getString(ARG_MENTOR_ANSWER, "")
        heading = args.getString(ARG_HEADING, "")
        // getInt gives 0 when the key is absent, so stars is never null here.
        stars = args.getInt(ARG_STARS)
        // a jumbled bubble's game counts on from the stars won and gives them back, its own star with them
        if (mode == "2") starsWon = stars!!.also { Paper.book().write("stars_$stage", it) }
        bgColour = args.getString(ARG_BG, "")
        textColour = args.getString(ARG_TEXT, "")
        totalQuestions = args.getInt(ARG_QUESTIONS)
        rightAnswer = args.getString(ARG_RIGHT_ANSWER, "")
        questionText = args.getString(ARG_QUESTION, "")
        questionAudio = args.getString(ARG_URL, "")
        bubbleId = args.getString(ARG_BUBBLE, "")
        lesson = Paper.book().read("chat_lesson_$stage")
        englishLanguageArr.addAll(Paper.book().read("event_array_$stage", ArrayList<EventModel>()))
        val data = lesson
        // Without a saved lesson the chat starts like a fresh one.
        if (data == null) {
            // not kept here: the server has the lesson, and the learner's place in it
            loadLesson()
            return
        }
        activeFlow.addAll(Paper.book().read("active_flow", ArrayList<String>()))
        if (activeFlow.isEmpty()) activeFlow.add(data.start_flow)
        resumeAfter(bubbleId)
        showHeader()
        notifyEventsChanged()
        // Mode 1 takes the question bubble back and shows the answer. Any other mode goes on with
        // the next bubble after PAUSE.
        if (mode == "1") {
            // position points past the resumed bubble, so position - 1 is the question bubble
            // itself; getOrNull gives null when bubbleId was found in no flow.
            questionBubble = flow(activeFlow[flowIndex]).getOrNull(position - 1)
            current = questionBubble
            questionData = Paper.book().read("chat_question")
            handler.postDelayed(AnswerAnimationCallback(this), SHORT)
        } else {
            handler.postDelayed({ playNext() }, PAUSE)
        }
    }

    // endregion

    // region Doubts

    private fun openDoubt() {
        // Stops the recording and the audio before the doubt opens. The doubt is added over the
        // chat on the back stack, so closing it pops back to this chat as it was.
        doubtActive = true
        stopRecording()
        mediaPlayer?.release()
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.rearrange, DoubtFragment()).addToBackStack("doubt").commitAllowingStateLoss()
    }

    // endregion

    // region Audio

    /** Plays a lesson's audio from the local copy when there is one; false when it can't start. */
    fun play(url: String, completion: MediaPlayer.OnCompletionListener, error: MediaPlayer.OnErrorListener): Boolean {
        // Prefers a downloaded copy of the url. The player starts itself once prepared and clears
        // isPaused then. Any exception during setup, such as a bad data source, returns false, and
        // callers fall back to moving on.
        return try {
            mediaPlayer?.release()
            val context = requireContext()
            val uri = if (DownloadHelper.isDownloaded(url, context)) Uri.parse(DownloadHelper.getFilePath(url, context)) else Uri.parse(url)
            val player = MediaPlayer()
            mediaPlayer = player
            player.setOnCompletionListener(completion)
            player.setOnErrorListener(error)
            player.setOnPreparedListener {
                isPaused = false
                it.start()
            }
            player.setDataSource(context, uri)
            player.prepareAsync()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The url whose bubble shows the pause icon; set by startPlaying and cleared when playback
     * ends or is reset.
     */
    private var playing = ""

    fun onAudioPlayed(url: String) {
        playing = ""
        LearnerAnalytics.trackEventWithKeyValue("mentor_audio_played", "url", url)
    }

    fun onAudioReset(url: String) {
        // Only the url still playing is cleared, so a late reset from an earlier player does not
        // clear a newer one.
        if (playing == url) playing = ""
        notifyEventsChanged()
    }

    fun isPlaying(url: String) = playing == url && !isPaused

    fun startPlaying(url: String) {
        playing = url
    }

    fun setPaused(paused: Boolean) {
        isPaused = paused
    }

    // endregion

    // region Members the chat's pieces call

    fun notifyEventsChanged() {
        // Does nothing before onViewCreated has made the adapter; otherwise it rebinds every row
        // and scrolls to the last one.
        if (!::chatAdapter.isInitialized) return
        chatAdapter.notifyDataSetChanged()
        if (englishLanguageArr.isNotEmpty()) chatList.scrollToPosition(englishLanguageArr.size - 1)
    }

    /** Updates the list: the name the placeholder steps give it. */
    fun runPendingM8() = notifyEventsChanged()

    fun getVariantId(): Int? = variant

    /** A learner on trial (State.isTrial): spoken answers are not graded, and the course is offered. */
    fun isTrial2(): Boolean = state.isTrial

    fun getLastTranscript(): String = transcript

    fun setRecognizedText(text: String) {
        transcript = text
    }

    /** The learner's answer as the chat has it: what was last said or picked. */
    fun getLessonStatus(): String = englishLanguageArr.lastOrNull { it.type == 22 }?.question ?: transcript

    /** The practice question being asked, as the chat shows it. */
    fun getQuestionId(): String = questionText

    fun getQuestionUrl(): String = questionAudio

    fun getWrongCount(): Int = wrongAnswers

    fun getCurrentText(): String = pickedTime

    fun getAnswerText(): String = timeBranch

    /** The right answer of the practice question, for the answer card. */
    fun getLastFeedback(): String = rightAnswer

    fun getSelectedStage(): Int? = Paper.book().read<Int>("stage")

    /** Whether the learner has tried the mic once (HoldAndSpeak). */
    fun isCalibrated(): Boolean = Paper.book().read("hold_and_speak_done", false)

    fun getState(): State = state

    fun getWordGroups(): MutableList<List<String>>? = wordGroups

    fun getSentenceGroups(): MutableList<List<String>>? = sentenceGroups

    /** Moves on to the automation's next definition: the prompts left, or null after the last. */
    fun getPromptCount(): Int? {
        // With placeholderCount 3: at index 0 it moves to 1 and returns 2, then moves to 2 and
        // returns 1, then returns null. It also returns null when there is no automation.
        val steps = automation ?: return null
        if (definitionIndex + 1 >= steps.placeholderCount) return null
        definitionIndex++
        return steps.placeholderCount - definitionIndex
    }

    fun getAutomation2(): Automation? = automation

    fun getQuestionIndex(): Int = definitionIndex

    fun setQuestionIndex(index: Int) {
        definitionIndex = index
    }

    fun getPlaceholderMap(): HashMap<String, String>? = placeholders

    /** A choice's answer (or the time bubble's): the flow that it leads to, if any. */
    fun setCurrentBubble(id: String) {
        // continueLesson follows this id into its flow, if the lesson has one by that key.
        branch = id
    }

    /**
     * onMediaReady calls this when the audio cannot start. It shows the speaker again, adds the
     * bubble's text as a mentor bubble, then asks for its response.
     */
    fun subFlowComplete(container: LinearLayout, sub: SubFlow) {
        container.visibility = View.VISIBLE
        appendBubble(resolve(sub.text))
        respond(sub)
    }

    fun setQuestionNumber2(number: Int) {
        questionNumber = number
    }

    /** The practice question again, for the next try: the mic's panel. */
    fun advanceStep2() {
        // For example, questionNumber 2 fills chat_attempt with 2.
        requireView().findViewById<TextView>(ViewIds.tvHint).text = getString(R.string.chat_attempt, questionNumber)
        if (questionData != null) showMic(QUESTION)
    }

    fun showTooltip() {
        val tip = requireView().findViewById<View>(ViewIds.tooltipText)
        tip.visibility = View.VISIBLE
        // Hides itself 3 s later, if the view still exists.
        handler.postDelayed({ view?.findViewById<View>(ViewIds.tooltipText)?.visibility = View.GONE }, 3000)
    }

    fun setMicTooltipPending(pending: Boolean) {
        micTooltipPending = pending
    }

    /** The next practice question, the one answered being done. */
    fun reloadLesson() {
        // The answered question's id goes with the next request.
        hidePanels()
        fetchQuestion(questionKey)
    }

    /** The options of a multiple choice in the sales chat, kept with the learner's placeholders. */
    fun submitAnswer(answer: String, question: String) {
        // The key is the current bubble's id plus the placeholder suffix, or answer when no bubble
        // is current. The question text is trimmed and a trailing comma dropped, so "Maths,
        // Science," becomes "Maths, Science".
        val info = JSONObject().put((current?.id ?: "answer") + "_OCTO_", question.trim().removeSuffix(","))
        api.updatePlaceholder(state.server, json(JSONObject().put("user_id", state.user.id).put("placeholder_info", info)
            .put("options", answer.trim()))).enqueue(UpdatePlaceholderCallback())
    }

    fun updateProgress(userId: String) {
        // Logged even without a current bubble; only the save needs one.
        LearnerAnalytics.trackEventWithKeyValue("bubble_answered", "user_id", userId)
        saveProgress(current?.id ?: return, false)
    }

    /** The words of the automation are picked: the practice question is made with them. */
    fun finishAutomation() {
        // Marks the last unanswered option or subject row as answered, which shows the picks as
        // the reply. It adds the saved starter text when the definition asked for it, clears the
        // automation, then fetches again with the picked words.
        val last = englishLanguageArr.indexOfLast { (it.type == 9 || it.type == 6) && !it.isPlayed }
        if (last >= 0) handleOptionSelected(last)
        if (definitionRead && starterQuestion.isNotEmpty()) appendBubble(starterQuestion)
        starterQuestion = ""
        automation = null
        fetchQuestion("")
    }

    /** An automation's step: which word for its placeholder. */
    fun showDefinition(definition: Definition) {
        // Each candidate shows its translation when the automation has one, otherwise its value. A
        // multiple definition becomes an option row of subjects (type 6); any other becomes a
        // subject-pick row (type 9) tagged with the definition's own type.
        val steps = automation ?: return
        appendBubble(definition.starter_qn)
        val subjects = ArrayList<SubjectsModel>()
        for (info in definition.info) {
            subjects.add(SubjectsModel(info.qualifier, info.value, steps.translations[info.value] ?: info.value, info.starter_qn, false))
        }
        val event = addEvent(if (definition.type == "multiple") 6 else 9, definition.starter_qn)
        event.typeStr = if (definition.type == "multiple") "subject" else definition.type
        event.info = subjects
        event.qualifier = definition.info.firstOrNull()?.qualifier ?: ""
        event.pre = definition.pre
        event.post = definition.post
        notifyEventsChanged()
    }

    fun handleOptionSelected(index: Int) {
        // Only the first call for a row replies, with the latest picked group joined by commas, or
        // with an empty reply when nothing was picked.
        if (englishLanguageArr[index].isPlayed) return
        englishLanguageArr[index].isPlayed = true
        reply(sentenceGroups.lastOrNull()?.joinToString(", ") ?: "")
    }

    /** The word picked for the automation's placeholder (its variant). */
    fun setPendingResponse(subject: String) {
        // For example, variant city stores the subject under city plus the placeholder suffix,
        // where resolve can find it later.
        val steps = automation ?: return
        placeholders[steps.variant + "_OCTO_"] = subject
    }

    /** What the mentor says after the pick (the picked word's starter_qn), when the definition asks for it (post). */
    fun setRecordingPath(starter: String) {
        starterQuestion = starter
    }

    fun setFeedbackRead(read: Boolean) {
        definitionRead = read
    }

    fun refreshChat(retry: Boolean) {
        // true asks again for the current bubble's response, or does nothing when none is pending;
        // false moves on.
        if (retry) respond(current ?: return) else continueLesson()
    }

    fun onMediaReady(holder: ChatAdapter.PlaceholderHolder, event: EventModel) {
        // Shows a 4-second fill on the progress bar while the bubble's audio plays. If play cannot
        // start, the lesson still moves on PAUSE later, but only while the chat is on screen.
        val sub = event.subFlow ?: return
        holder.progressLayout.visibility = View.VISIBLE
        holder.progressLayout.setDuration(4000)
        holder.progressLayout.progress = 100
        startPlaying(event.url)
        if (!play(event.url, CompletionPostDelayListener(chatAdapter, resolve(sub.text), holder.progressLayout, holder.animLayout, sub),
                AudioErrorListener2(chatAdapter, holder.progressLayout, holder.animLayout, event.url, sub))) {
            handler.postDelayed({ if (mediaPot == true) subFlowComplete(holder.animLayout, sub) }, PAUSE)
        }
    }

    private fun hidePanels() {
        // The five bottom panels hide together, so only the one a response needs shows afterwards;
        // does nothing without a view.
        val root = view ?: return
        for (id in intArrayOf(ViewIds.micLayout, ViewIds.clMicPermission, ViewIds.continueConstraint, ViewIds.clMcqBottom, ViewIds.placeholderConstraint)) {
            root.findViewById<View>(id).visibility = View.GONE
        }
    }

    /**
     * Every JSON body goes out as UTF-8 application/json.
     */
    private fun json(body: JSONObject) = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())

    // endregion

    companion object {
        // Sent as it stands with getFlowTest and getTrialClass.
        private const val BUILD = "156"
        // PAUSE (1200 ms) separates chat steps; SHORT (500 ms) is for quicker ones.
        const val PAUSE = 1200L
        const val SHORT = 500L
        // Request code for the mic permission, matched in onRequestPermissionsResult.
        private const val MIC_PERMISSION = 7
        // The two values speaking takes while a spoken answer is wanted.
        private const val BUBBLE = "bubble"
        private const val QUESTION = "question"
        // Bundle keys shared by newInstance and returnFromGame; changing one side alone loses that
        // value on the way back.
        private const val ARG_QUESTION_ID = "question_id"
        private const val ARG_VARIANT = "variant_id"
        private const val ARG_MODE = "mode"
        private const val ARG_MENTOR_ANSWER = "mentor_answer"
        private const val ARG_HEADING = "heading"
        private const val ARG_STARS = "stars"
        private const val ARG_BG = "bg_colour"
        private const val ARG_TEXT = "text_colour"
        private const val ARG_QUESTIONS = "questions"
        private const val ARG_RIGHT_ANSWER = "right_answer"
        private const val ARG_QUESTION = "question"
        private const val ARG_URL = "question_url"
        private const val ARG_BUBBLE = "bubble_id"

        /**
         * The chat again after a word game: mode "1" after a practice question (the chat shows its
         * answer and asks the next), "2" after a jumbled bubble (the lesson goes on after it; the
         * game has put its result, the wrong answer with it, in the stage's events).
         */
        @JvmStatic fun newInstance(
            questionId: String, variantId: Int?, mode: String, mentorAnswer: String, heading: String, stars: Int?,
            wrongAnswer: String?, bgColour: String, textColour: String, totalQuestions: Int?, rightAnswerToDisplay: String,
            question: String, questionUrl: String, bubbleId: String
        ) = ChatFragment().apply {
            // Null stars and totalQuestions are stored as 0, and returnFromGame reads them back
            // that way.
            arguments = Bundle().apply {
                putString(ARG_QUESTION_ID, questionId)
                if (variantId != null) putInt(ARG_VARIANT, variantId)
                putString(ARG_MODE, mode)
                putString(ARG_MENTOR_ANSWER, mentorAnswer)
                putString(ARG_HEADING, heading)
                putInt(ARG_STARS, stars ?: 0)
                putString(ARG_BG, bgColour)
                putString(ARG_TEXT, textColour)
                putInt(ARG_QUESTIONS, totalQuestions ?: 0)
                putString(ARG_RIGHT_ANSWER, rightAnswerToDisplay)
                putString(ARG_QUESTION, question)
                putString(ARG_URL, questionUrl)
                putString(ARG_BUBBLE, bubbleId)
            }
        }

        // @JvmStatic makes these bridges plain static methods of the class, each taking the
        // fragment to act on.
        @JvmStatic fun getEventList(f: ChatFragment): ArrayList<EventModel> = f.englishLanguageArr
        @JvmStatic fun notifyEventsChanged(f: ChatFragment) = f.notifyEventsChanged()
        @JvmStatic fun getHandler(f: ChatFragment): Handler = f.handler
        @JvmStatic fun getMediaPlayer(f: ChatFragment): MediaPlayer? = f.mediaPlayer
        @JvmStatic fun setPaused(f: ChatFragment, paused: Boolean) {
            f.isPaused = paused
        }

        /** A bubble has been said (its text, or its audio, is done): its response comes next. */
        @JvmStatic fun handleSubFlow(f: ChatFragment, sub: SubFlow) = f.respond(sub)
        @JvmStatic fun handleResponseArray(f: ChatFragment, list: List<ResponseArray>) = f.showResponseArray(list)

        /** The mentor's words just said: the question a spoken answer is graded against. */
        @JvmStatic fun handleAnswer(f: ChatFragment, text: String) = f.handleAnswer(text)

        /** The mentor's words as a chat bubble. */
        @JvmStatic fun appendBubble(f: ChatFragment, text: String) = f.appendBubble(text)

        /** The two answers of a prompt bubble, at the bottom. */
        @JvmStatic fun refreshPrompt(f: ChatFragment) {
            // The other panels hide first, so only the prompt's two buttons show.
            f.hidePanels()
            f.requireView().findViewById<View>(ViewIds.clMcqBottom).visibility = View.VISIBLE
        }

        @JvmStatic fun refreshContent(f: ChatFragment) = f.notifyEventsChanged()
        @JvmStatic fun refreshChat(f: ChatFragment) = f.refreshChat(false)
        @JvmStatic fun refreshAnswers(f: ChatFragment, retry: Boolean) = f.refreshChat(retry)
        @JvmStatic fun resumeLesson(f: ChatFragment) = f.continueLesson()
        @JvmStatic fun runPendingM8(f: ChatFragment) = f.runPendingM8()

        /** Goes on with the lesson, once the feedback has been read. */
        @JvmStatic fun advanceStep(f: ChatFragment) {
            // Clears speaking, so the mic ignores presses during the PAUSE before the lesson goes
            // on.
            f.hidePanels()
            f.speaking = ""
            f.handler.postDelayed({ f.continueLesson() }, PAUSE)
        }

        // The prompt's first answer id; setQuestionId stores the second.
        @JvmStatic fun setPendingAnswer(f: ChatFragment, id: String) {
            f.firstOptionId = id
        }

        @JvmStatic fun setQuestionId(f: ChatFragment, id: String) {
            f.secondOptionId = id
        }

        // Also labels the button. Each answer's text and id are set separately, so both setters
        // must run before the buttons are used.
        @JvmStatic fun setPendingUserText(f: ChatFragment, text: String) {
            f.firstOptionText = text
            f.requireView().findViewById<TextView>(ViewIds.buttonV1).text = text
        }

        @JvmStatic fun setDisplayText(f: ChatFragment, text: String) {
            f.secondOptionText = text
            f.requireView().findViewById<TextView>(ViewIds.buttonV2).text = text
        }

        /** The flow that the feedback leads to (the spoken bubble's first response). */
        @JvmStatic fun setSpokenText(f: ChatFragment, id: String) {
            // continueLesson follows this id after the feedback, like an answer's branch.
            f.branch = id
        }

        @JvmStatic fun setCurrentBubble(f: ChatFragment, id: String) = f.setCurrentBubble(id)
        @JvmStatic fun setRecognizedText(f: ChatFragment, text: String) = f.setRecognizedText(text)
        @JvmStatic fun getLessonStatus(f: ChatFragment): String = f.getLessonStatus()
        @JvmStatic fun setFeedback2(f: ChatFragment, shown: Boolean) {
            f.feedbackShown = shown
        }

        @JvmStatic fun getDoubtActive(f: ChatFragment): Boolean = f.doubtActive
        // Shows what was heard, then grades it.
        @JvmStatic fun showFeedback(f: ChatFragment, said: String) {
            f.requireView().findViewById<TextView>(ViewIds.tvUserSpoke).text = said
            f.gradeAnswer()
        }

        @JvmStatic fun showHeadingText(f: ChatFragment, said: String) = f.showHeading(said)
        @JvmStatic fun showJoinCourseSheet(f: ChatFragment) = f.showJoinSheet()
        @JvmStatic fun resetRecorder(f: ChatFragment) = f.resetRecorder()
        @JvmStatic fun getPlaceholderMap(f: ChatFragment): HashMap<String, String>? = f.placeholders
    }

    fun handleAnswer(text: String) {
        mentorSaid = text
    }

    fun appendBubble(text: String) {
        // Empty text adds nothing, so a blank starter makes no bubble.
        if (text.isEmpty()) return
        addEvent(0, text)
    }

    /** Opens a video of the lesson in the player; the lesson is where it was when the player closes. */
    fun playYoutube(link: String) {
        // Started through the activity with request code 111, so the result goes to the activity
        // rather than to this fragment.
        val intent = Intent(requireActivity(), YtPlayerActivity::class.java)
        intent.putExtra("link", link)
        requireActivity().startActivityForResult(intent, 111)
    }

    /**
     * The chat's list: the mentor's bubbles (with their audio, and a dropdown when one is asked),
     * the learner's replies, the answer cards, and a bubble for each kind of response.
     */
    class ChatAdapter(@JvmField val chatFragment: ChatFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val fragment: ChatFragment
            get() = chatFragment

        fun getChatFragment(): ChatFragment = chatFragment

        /**
         * Count and view type both come from englishLanguageArr, so the list itself drives the
         * rows and their layouts.
         */
        override fun getItemCount() = chatFragment.englishLanguageArr.size

        override fun getItemViewType(position: Int) = chatFragment.englishLanguageArr[position].type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Types not listed, such as 0, 1 and 12, get the mentor bubble row.
            return when (viewType) {
                22 -> ShadowTextViewHolder(inflater.inflate(R.layout.chat_reply_item, parent, false))
                4, 5, 27 -> ShadowTextViewHolder(inflater.inflate(R.layout.chat_answer_item, parent, false))
                3 -> VideoViewHolder2(inflater.inflate(R.layout.chat_video_item, parent, false), this)
                6 -> McqViewHolder(inflater.inflate(R.layout.chat_options_item, parent, false), this)
                9 -> SubjectQuestionViewHolder(inflater.inflate(R.layout.chat_options_item, parent, false), this)
                7 -> EventViewHolder(inflater.inflate(R.layout.chat_form_item, parent, false), this)
                8 -> HintViewHolder(inflater.inflate(R.layout.chat_form_item, parent, false), this)
                else -> PlaceholderHolder(inflater.inflate(R.layout.chat_mentor_item, parent, false), this)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val event = chatFragment.englishLanguageArr[position]
            when (holder) {
                is ShadowTextViewHolder -> bindCard(holder, event)
                is VideoViewHolder2 -> holder.bind(event)
                is McqViewHolder -> holder.bind(event, position)
                is SubjectQuestionViewHolder -> holder.bind(event, position)
                is EventViewHolder -> holder.bind(event, position)
                is HintViewHolder -> holder.bind(event, position)
                is PlaceholderHolder -> holder.bind(event, position)
            }
        }

        /**
         * A reply (22) shows its text, or an ellipsis while it is empty. Card 27 lists every
         * response option, resolved, one per line, under the chat_you_can_say label. Cards 4 and 5
         * show the correct answer, with the wrong answer beside it when set.
         */
        private fun bindCard(holder: ShadowTextViewHolder, event: EventModel) {
            val context = chatFragment.requireContext()
            holder.text.text = when (event.type) {
                22 -> event.question.orEmpty()
                27 -> event.responseArray.orEmpty().joinToString("\n") { chatFragment.resolve(it.text) }
                else -> event.correctAnswer.orEmpty()
            }
            holder.text.visibility = if (holder.text.text.isEmpty()) View.GONE else View.VISIBLE
            holder.shadow.text = when (event.type) {
                22 -> "…"
                27 -> context.getString(R.string.chat_you_can_say)
                else -> event.wrongAnswer.orEmpty()
            }
            holder.shadow.visibility = if (event.type == 22 && holder.text.text.isNotEmpty() || holder.shadow.text.isEmpty()) View.GONE else View.VISIBLE
        }

        /** Stops the audio that plays and shows every bubble as idle. */
        fun stopPlayback() {
            // The player is released and forgotten, and every row redraws with its play icon.
            chatFragment.mediaPlayer?.release()
            chatFragment.mediaPlayer = null
            chatFragment.isPaused = true
            chatFragment.playing = ""
            notifyDataSetChanged()
        }

        companion object {
            @JvmStatic fun resetPlayback(adapter: ChatAdapter) = adapter.stopPlayback()
        }

        /** A mentor's bubble: its text (typing dots while it is empty), its audio, and a dropdown to answer it. */
        class PlaceholderHolder(itemView: View, @JvmField val chatAdapter: ChatAdapter) : RecyclerView.ViewHolder(itemView) {
            val adapter: ChatAdapter
                get() = chatAdapter
            /**
             * The progress fill and the speaker layout are public so onMediaReady can drive them
             * for this row.
             */
            val progressLayout: FillProgressLayout = itemView.findViewById(ViewIds.fillProgress)
            val animLayout: LinearLayout = itemView.findViewById(ViewIds.llSpeaker)
            private val text: TextView = itemView.findViewById(ViewIds.text)
            private val typing: TextView = itemView.findViewById(ViewIds.shadow)
            private val dropdown: LinearLayout = itemView.findViewById(ViewIds.llSpinner)
            private val spinner: Spinner = itemView.findViewById(ViewIds.spinner)
            private val send: TextView = itemView.findViewById(ViewIds.tvSubmit)
            /**
             * Whether the bubble has been read, which decides if the dropdown shows.
             */
            private var audioFinished = false
            /**
             * The event the dropdown was last built for; a rebind for the same event keeps the
             * spinner and its listeners.
             */
            private var dropdownEvent: EventModel? = null

            fun bind(event: EventModel, position: Int) {
                val f = chatAdapter.chatFragment
                // "add": one more sentence to fill in (ShowPlaceholderRunnable)
                val words = if (event.type == 12 && event.question == "add") f.getString(R.string.chat_add_sentence) else event.question.orEmpty()
                // Type 12 with question add shows the add-sentence label instead of the text.
                text.text = words
                text.visibility = if (words.isEmpty()) View.GONE else View.VISIBLE
                // Typing dots show while the text is empty, except on audio bubbles (type 1),
                // which show the speaker instead.
                typing.visibility = if (words.isEmpty() && event.type != 1) View.VISIBLE else View.GONE
                animLayout.visibility = if (event.url.isNullOrEmpty()) View.GONE else View.VISIBLE
                itemView.findViewById<ImageView>(ViewIds.ivSpeaker).setImageResource(
                    if (f.isPlaying(event.url.orEmpty())) R.drawable.ic_chat_pause else R.drawable.ic_chat_play)
                progressLayout.visibility = View.GONE
                // An unplayed audio bubble starts its audio the first time it is bound. It is
                // marked played first, so a rebind does not start it again.
                if (event.type == 1 && !event.isPlayed) {
                    event.isPlayed = true
                    f.onMediaReady(this, event)
                }
                // Tapping the speaker replays the audio. Plain text bubbles (type 0) use once-only
                // listeners sharing one flag, while others report to this holder. If play cannot
                // start, ResetAndPlayRunnable is posted.
                animLayout.setOnClickListener {
                    val url = event.url.orEmpty()
                    if (url.isEmpty()) return@setOnClickListener
                    f.startPlaying(url)
                    progressLayout.visibility = View.VISIBLE
                    animLayout.visibility = View.GONE
                    progressLayout.progress = 100
                    val played = if (event.type == 0) {
                        val once = Ref.BooleanRef()
                        f.play(url, CompletionOnceListener(chatAdapter, once), ErrorOnceListener(chatAdapter, once))
                    } else {
                        f.play(url, AudioCompletionListener2(this, url), MediaErrorListener(this, url))
                    }
                    if (!played) f.handler.post(ResetAndPlayRunnable(AudioCompletionListener2(this, url)))
                }
                bindDropdown(event, position)
            }

            private fun bindDropdown(event: EventModel, position: Int) {
                // Only a dropdown event with options gets the spinner; every other row hides it.
                val options = event.responseArray
                if (event.typeStr != "dropdown" || options == null) {
                    dropdown.visibility = View.GONE
                    return
                }
                // A rebind for the same event only updates visibility.
                dropdown.visibility = if (audioFinished) View.VISIBLE else View.GONE
                if (dropdownEvent === event) return
                dropdownEvent = event
                val f = chatAdapter.chatFragment
                val hint = event.subFlow?.response?.response_text?.ifEmpty { null } ?: f.getString(R.string.chat_choose)
                val labels = options.map { it.text }
                // The first item is the hint: the response_text, or chat_choose when that is
                // empty. An empty entry stands for it in responses, so index i of responses
                // matches spinner item i.
                spinner.adapter = ArrayAdapter(f.requireContext(), android.R.layout.simple_spinner_dropdown_item, listOf(hint) + labels)
                val chosen = Ref.ObjectRef<String>()
                chosen.element = ""
                val responses = ArrayList<ResponseArray>()
                responses.add(ResponseArray(hint, "", false, "", "", "", ""))
                responses.addAll(options)
                spinner.onItemSelectedListener = SpinnerSelectListener(this, Ref.IntRef(), labels, labels,
                    event.subFlow?.p_id ?: emptyList(), responses, chosen)
                val answered = Ref.BooleanRef()
                answered.element = false
                val correct = Ref.ObjectRef<String>()
                correct.element = event.subFlow?.response?.possible_answers?.firstOrNull() ?: ""
                send.setOnClickListener(SendClickListener(this, answered, chosen, correct, position))
                // the dropdown shows once the bubble has been read
                audioFinished = false
                // ShowDelayedTask, posted SHORT later, is what reveals the dropdown after the
                // reset above.
                f.handler.postDelayed(ShowDelayedTask(this), SHORT)
            }

            fun setAudioFinished(finished: Boolean) {
                audioFinished = finished
                // The dropdown follows the read state only while this row's event is a dropdown.
                if (dropdownEvent?.typeStr == "dropdown") dropdown.visibility = if (finished) View.VISIBLE else View.GONE
            }

            /** The dropdown's answer: it goes into the chat as the learner's reply, and the lesson goes on. */
            fun submit(answered: Boolean, text: String, correct: String, index: Int) {
                // Does nothing once answered, or when nothing has been chosen.
                val f = chatAdapter.chatFragment
                if (answered || text.isEmpty()) return
                f.englishLanguageArr[index].isPlayed = true
                f.englishLanguageArr[index].typeStr = ""
                dropdown.visibility = View.GONE
                // The reply row goes right after the bubble, not at the end, and typeStr is
                // cleared so the dropdown stays hidden.
                f.englishLanguageArr.add(index + 1, EventModel().apply { type = 22; question = "" })
                Paper.book().write("placeholderInfo", f.placeholders)
                // A choice other than the first possible answer counts a miss; with no possible
                // answer, any choice counts as right.
                if (correct.isNotEmpty() && correct != text) f.wrongAnswers++
                f.notifyEventsChanged()
                // QuestionUpdateTask carries on SHORT later with the chosen text and the bubble's
                // index.
                f.handler.postDelayed(QuestionUpdateTask(this, text, index), SHORT)
            }
        }

        /** A form bubble: a text, a date, a start time, or the placeholders of a sentence, and its confirm button. */
        class EventViewHolder(itemView: View, @JvmField val chatAdapter: ChatAdapter) : RecyclerView.ViewHolder(itemView) {
            /**
             * Views for every kind of form; bind shows only the one the row's kind needs.
             */
            private val editText: EditText = itemView.findViewById(ViewIds.etName)
            private val dateView: TextView = itemView.findViewById(ViewIds.tvDate)
            private val timeView: TextView = itemView.findViewById(ViewIds.tvTime)
            private val nameList: RecyclerView = itemView.findViewById(ViewIds.rvName)
            private val confirmLayout: View = itemView.findViewById(ViewIds.flConfirm)
            private val confirmButton: TextView = itemView.findViewById(ViewIds.confirmButton)
            private var placeholderGroup: PlaceholderAdapter? = null
            private var placeholderEvent: EventModel? = null

            fun bind(event: EventModel, position: Int) {
                // kind is the response_type that respond copied into typeStr.
                val kind = event.typeStr.orEmpty()
                itemView.setOnClickListener(ChatInitClickListener(this))
                editText.visibility = if (kind == "text") View.VISIBLE else View.GONE
                dateView.visibility = if (kind == "date") View.VISIBLE else View.GONE
                timeView.visibility = if (kind == "start_time") View.VISIBLE else View.GONE
                nameList.visibility = if (kind == "placeholder") View.VISIBLE else View.GONE
                confirmLayout.visibility = if (event.isPlayed) View.GONE else View.VISIBLE
                // The confirm button starts enabled only for placeholder rows; ButtonStateWatcher
                // follows the text and date fields for the other kinds.
                confirmButton.isEnabled = kind == "placeholder"
                confirmButton.setBackgroundResource(if (kind == "placeholder") R.drawable.start_session_rounded_corners
                    else R.drawable.start_session_rounded_corners_disable)
                editText.addTextChangedListener(ButtonStateWatcher(this))
                editText.setOnEditorActionListener(EditorActionListener(this, position))
                val calendar = java.util.Calendar.getInstance()
                dateView.setOnClickListener(DatePickerClickListener(this, DatePickerListener(this, calendar), calendar))
                dateView.addTextChangedListener(ButtonStateWatcher(this))
                timeView.setOnClickListener(StartTimeClickListener(this))
                timeView.setOnEditorActionListener(ConfirmEditorActionListener(this, position))
                confirmButton.setOnClickListener(SubmitGuardClickListener(this, position))
                // The placeholder list is rebuilt only for a new event, so typed values survive a
                // rebind of the same row. Each id's type comes from p_type at the same index,
                // string when missing.
                if (kind == "placeholder" && placeholderEvent !== event) {
                    val sub = event.subFlow ?: return
                    placeholderEvent = event
                    val rows = sub.p_id.map { PlaceHolder("", false, it, "") }
                    val types = HashMap<String, String>()
                    sub.p_id.forEachIndexed { i, id -> types[id] = sub.p_type.getOrNull(i) ?: "string" }
                    placeholderGroup = PlaceholderAdapter(rows, chatAdapter.chatFragment.requireActivity(), types, chatAdapter.chatFragment)
                    nameList.layoutManager = LinearLayoutManager(itemView.context)
                    nameList.adapter = placeholderGroup
                }
            }

            companion object {
                /** The entry of the form at this position goes into the chat. */
                @JvmStatic fun bindEntry(h: EventViewHolder, position: Int) {
                    // A row already answered is never sent again.
                    val event = h.chatAdapter.chatFragment.englishLanguageArr[position]
                    if (event.isPlayed) return
                    val entry = when (event.typeStr) {
                        "text" -> h.editText.text.toString().trim()
                        "date" -> h.dateView.text.toString()
                        "start_time" -> h.timeView.text.toString()
                        else -> ""
                    }
                    val rows = if (event.typeStr == "placeholder") h.placeholderGroup?.answerList.orEmpty() else emptyList()
                    // Any marked row still empty blocks the send.
                    if (rows.any { it.value.contains("_OCTO_") && !it.etPopulated }) return
                    h.chatAdapter.chatFragment.answerForm(position, entry, rows)
                }

                /**
                 * Accessors for the listeners that work on this holder's views.
                 */
                @JvmStatic fun getConfirmButton(h: EventViewHolder): TextView = h.confirmButton
                @JvmStatic fun getConfirmLayout(h: EventViewHolder): View = h.confirmLayout
                @JvmStatic fun getTimeView(h: EventViewHolder): TextView = h.timeView
                @JvmStatic fun getDateView(h: EventViewHolder): TextView = h.dateView
                @JvmStatic fun getNameList(h: EventViewHolder): RecyclerView = h.nameList
                @JvmStatic fun getPlaceholderGroup(h: EventViewHolder): PlaceholderAdapter? = h.placeholderGroup
            }
        }

        /** A time bubble: the time picked, said back when it is sent. */
        class HintViewHolder(itemView: View, @JvmField val chatAdapter: ChatAdapter) : RecyclerView.ViewHolder(itemView) {
            val timeText: TextView = itemView.findViewById(ViewIds.tvTime)

            /**
             * Reuses the form layout with only the time field. The label starts as chat_pick_time,
             * and confirm only sends once a picked time has replaced it.
             */
            fun bind(event: EventModel, position: Int) {
                for (id in intArrayOf(ViewIds.etName, ViewIds.tvDate, ViewIds.rvName)) itemView.findViewById<View>(id).visibility = View.GONE
                timeText.visibility = View.VISIBLE
                if (timeText.text.isEmpty()) timeText.text = itemView.context.getString(R.string.chat_pick_time)
                timeText.setOnClickListener(TimePickerClickListener(this))
                itemView.findViewById<View>(ViewIds.flConfirm).visibility = if (event.isPlayed) View.GONE else View.VISIBLE
                itemView.findViewById<View>(ViewIds.confirmButton).setOnClickListener {
                    TimeLabelClickListener(this).onClick(it)
                    if (timeText.text.toString() != itemView.context.getString(R.string.chat_pick_time)) {
                        chatAdapter.chatFragment.answerTime(position, timeText.text.toString())
                    }
                }
            }

            companion object {
                @JvmStatic fun getTimeText(h: HintViewHolder): TextView = h.timeText
            }
        }

        /** A choice bubble: options (one, several, a video carousel or pictures), or subjects to pick several of. */
        class McqViewHolder(itemView: View, @JvmField val adapter: ChatAdapter) : RecyclerView.ViewHolder(itemView) {
            /**
             * Public so McqSubmitClickListener can reach the list and the confirm row.
             */
            val confirmLayout: View = itemView.findViewById(ViewIds.flConfirm)
            val optionsRecycler: RecyclerView = itemView.findViewById(ViewIds.rvSubjects)

            /**
             * The list follows typeStr. mcq_multiple and subject get a vertical list with a
             * confirm button, carousel and mcq_image a horizontal one, and anything else a
             * single-choice list. An answered row hides the list.
             */
            fun bind(event: EventModel, position: Int) {
                val f = adapter.chatFragment
                val context = itemView.context
                itemView.findViewById<View>(ViewIds.llSpinner).visibility = View.GONE
                optionsRecycler.visibility = if (event.isPlayed) View.GONE else View.VISIBLE
                confirmLayout.visibility = View.GONE
                val options = event.responseArray.orEmpty()
                // Shared boxes that the confirm listener reads at click time: the multi-choice
                // adapter, the subjects adapter and the answer text.
                val selected = Ref.ObjectRef<Any?>()
                val subjects = Ref.ObjectRef<Any?>()
                val answer = Ref.ObjectRef<String>()
                answer.element = ""
                when (event.typeStr) {
                    "mcq_multiple" -> {
                        selected.element = ResponseArrayAdapter(context, options)
                        optionsRecycler.layoutManager = LinearLayoutManager(context)
                        optionsRecycler.adapter = selected.element as ResponseArrayAdapter
                        confirmLayout.visibility = if (event.isPlayed) View.GONE else View.VISIBLE
                    }
                    "subject" -> {
                        subjects.element = SubjectSelectionAdapter(event.qualifier.orEmpty(), event.info ?: ArrayList(), context)
                        optionsRecycler.layoutManager = LinearLayoutManager(context)
                        optionsRecycler.adapter = subjects.element as SubjectSelectionAdapter
                        confirmLayout.visibility = if (event.isPlayed) View.GONE else View.VISIBLE
                    }
                    "carousel" -> {
                        optionsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        optionsRecycler.adapter = CarouselAdapter(options, context, f)
                    }
                    "mcq_image" -> {
                        optionsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        optionsRecycler.adapter = McqImageAdapter(options, f, f)
                    }
                    else -> {
                        optionsRecycler.layoutManager = LinearLayoutManager(context)
                        optionsRecycler.adapter = McqAdapter(options, f)
                    }
                }
                itemView.findViewById<View>(ViewIds.confirmButton).setOnClickListener(
                    McqSubmitClickListener(this, if (event.typeStr == "subject") "subject" else "mcq_multiple", selected, position, answer, subjects))
            }
        }

        /** A subject to pick for an automation's placeholder: from a list, or from a dropdown. */
        class SubjectQuestionViewHolder(itemView: View, @JvmField val adapter: ChatAdapter) : RecyclerView.ViewHolder(itemView) {
            val spinnerLayout: View = itemView.findViewById(ViewIds.llSpinner)
            val subjectsRecycler: RecyclerView = itemView.findViewById(ViewIds.rvSubjects)

            /**
             * typeStr dropdown gets a spinner whose first item is chat_choose; any other value
             * gets a list. An answered row hides both.
             */
            fun bind(event: EventModel, position: Int) {
                val context = itemView.context
                val subjects = event.info ?: ArrayList()
                // A box shared by the spinner's listener and the confirm click, holding the
                // spinner's selection.
                val count = Ref.IntRef()
                val dropdown = event.typeStr == "dropdown"
                spinnerLayout.visibility = if (dropdown && !event.isPlayed) View.VISIBLE else View.GONE
                subjectsRecycler.visibility = if (!dropdown && !event.isPlayed) View.VISIBLE else View.GONE
                itemView.findViewById<View>(ViewIds.flConfirm).visibility = if (event.isPlayed) View.GONE else View.VISIBLE
                if (dropdown) {
                    val spinner = itemView.findViewById<Spinner>(ViewIds.spinner)
                    spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item,
                        listOf(context.getString(R.string.chat_choose)) + subjects.map { it.subjectH })
                    spinner.onItemSelectedListener = SpinnerSelectionListener(count)
                } else {
                    subjectsRecycler.layoutManager = LinearLayoutManager(context)
                    subjectsRecycler.adapter = QualifiedSubjectsAdapter(event.qualifier.orEmpty(), subjects, context)
                }
                itemView.findViewById<View>(ViewIds.confirmButton).setOnClickListener(OptionClickListener(this, position, count))
            }
        }

        /** A teacher's video: it opens in the player. */
        class VideoViewHolder2(itemView: View, @JvmField val chatAdapter: ChatAdapter) : RecyclerView.ViewHolder(itemView) {
            /**
             * The row shows the bubble's text as the title; a tap hands the event's url to the
             * player.
             */
            fun bind(event: EventModel) {
                itemView.findViewById<TextView>(ViewIds.tvTitle).text = event.question
                itemView.findViewById<View>(ViewIds.llYouTube).setOnClickListener(VideoOpenClickListener(this, event.url.orEmpty()))
            }
        }
    }

    /** The pictures to pick from in a bubble (the sales chat's next step): a free class, or a demo class. */
    class McqImageAdapter(private val items: List<ResponseArray>, @JvmField val chatFragment: ChatFragment, @JvmField val event: TickListener) :
        RecyclerView.Adapter<ImageMcqHolder>() {
        /**
         * One ChatOptionHolder around this adapter, given to every row's click listener.
         */
        private val options = ChatOptionHolder(this)

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ImageMcqHolder(LayoutInflater.from(parent.context).inflate(R.layout.carousel_image_item, parent, false))

        override fun onBindViewHolder(holder: ImageMcqHolder, position: Int) {
            // Each picture comes from the option's thumbnail, with its title underneath; a tap
            // ends in choose().
            Glide.with(holder.itemView.context).load(items[position].thumbnail).into(holder.imageMcq)
            holder.itemView.findViewById<TextView>(ViewIds.tvText).text = items[position].title
            holder.itemView.setOnClickListener(ChatOptionClickListener(options, position))
        }

        /** The trial class (onTick with its stage), or the demo class's video: both from getTrialClass. */
        fun choose(position: Int) {
            // Marks the options row answered and shows the chosen title as the learner's reply.
            val f = chatFragment
            f.englishLanguageArr.lastOrNull { it.type == 6 }?.isPlayed = true
            f.reply(items[position].title)
            LearnerAnalytics.trackMcqClick(items[position].title)
            // An option with id demo passes 1 to UserInfoCallback, and any other option passes 0.
            f.api.getTrialClass(f.state.server, f.state.user.id, BUILD)
                .enqueue(UserInfoCallback(this, f.state, if (items[position].id == "demo") 1 else 0))
        }

        /** The demo class's video; the sales chat then ends with the course's offer. */
        fun playYoutube(f: ChatFragment, youtubeId: String) {
            // continueLesson runs PAUSE later, whether or not the player is still open.
            f.playYoutube(youtubeId)
            f.handler.postDelayed({ f.continueLesson() }, PAUSE)
        }
    }

    /** The choice made in a McqImageAdapter. */
    class ChatOptionHolder(@JvmField val adapter: McqImageAdapter) {
        companion object {
            /**
             * Forwards a row's tap to its adapter's choose().
             */
            @JvmStatic fun select(owner: ChatOptionHolder, position: Int) = owner.adapter.choose(position)
        }
    }

    /** After a word game on a practice question: the question again, then its right answer. */
    class AnswerAnimationCallback(@JvmField val fragment: ChatFragment) : Runnable {
        override fun run() {
            // Adds an empty mentor row first, so typing dots show; AnimationStartRunnable follows
            // after SHORT.
            fragment.addEvent(0, "")
            fragment.handler.postDelayed(AnimationStartRunnable(this), SHORT)
        }
    }

    /** The continue button after a wrong spoken answer to a practice question: the question again. */
    class ContinueCallback(@JvmField val fragment: ChatFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Adds an empty mentor row first, so typing dots show; ContinueRunnable follows after
            // SHORT.
            fragment.addEvent(0, "")
            fragment.handler.postDelayed(ContinueRunnable(this), SHORT)
        }
    }

    /** The time picked in a time bubble: the reply it gets. */
    class TimeAnswerCallback(@JvmField val fragment: ChatFragment)
}
