/*
 * Runs one quiz round over the stored stories in sequence, driven by a chain of calls. renderStory
 * builds each story's cells and options and starts its countdown. onEvent handles picks from the
 * bottom grid and onTimeUp handles the timer running out, and both end in finishStory, which posts
 * the refresh task that calls renderStory again. The words, answers and blankPositions lists are
 * rebuilt for every story, while score keeps growing across all stories. Every delayed step goes
 * through one handler, so onDestroyView can cancel all of them in a single call.
 */
package com.octo.learnerapp.quiz_game

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.model.BottomGridData
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.QuizModel
import com.octo.learnerapp.model.ScoringQuizModel
import com.octo.learnerapp.model.Story
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.utility.LearnerAnalytics
import com.octo.learnerapp.utility.NonScrollingGridLayoutManager

import io.paperdb.Paper

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * The live quiz: the stories that DailyQuizActivity stored under "stories_array", one at a time.
 * A story's blanks (the words that its blanks field lists, in order) are cut out of its statement,
 * and the bottom grid holds those words shuffled; each pick fills the next blank. A right pick
 * earns per_blank points times the multiplier of the scoring_quiz timer that the time since the
 * story appeared falls in. A story ends when every blank is filled or its timing runs out; after
 * the last one the score goes to updateQuizHistory and the score sheet shows.
 */
class DailyQuizFragment : Fragment(), DailyQuizActivity.QuizEventListener {

    companion object {
        // The wait between a finished story and the next one, as the activity waits before the first.
        private const val NEXT_STORY_DELAY = 2000L

        /**
         * The argument keys written here are the ones handleEnding and sendHistory read back
         * later; quiz_id and app_class_number are stored as Ints and sent as strings.
         */
        fun newInstance(
            quizId: Int, isPushNotification: Boolean, appClassNumber: Int, day: String,
            quizTitle: String, timeOfTheDay: String, source: String
        ): DailyQuizFragment {
            val bundle = Bundle()
            bundle.putInt("quiz_id", quizId)
            bundle.putBoolean("is_pushnotification", isPushNotification)
            bundle.putInt("app_class_number", appClassNumber)
            bundle.putString("day", day)
            bundle.putString("quiz_title", quizTitle)
            bundle.putString("time_of_the_day", timeOfTheDay)
            bundle.putString("source", source)
            val fragment = DailyQuizFragment()
            fragment.arguments = bundle
            return fragment
        }

        /** Shows the next story, or ends the quiz after the last one. */
        @JvmStatic
        fun refreshQuiz(fragment: DailyQuizFragment) = fragment.renderStory()
    }

    /** What the posted tasks act on: the fragment, and for the game animation the file to play. */
    class DailyQuizRefreshTarget(@JvmField val fragment: DailyQuizFragment)

    /**
     * Handed to ClearScoreAnimationTask, which is posted one second after each right pick.
     */
    class DailyQuizScoreTarget(@JvmField val fragment: DailyQuizFragment)

    /**
     * Passed to PlayGameAnimationTask together with the animation file that finishStory chose,
     * either correct.json or incorrect.json.
     */
    class DailyQuizAnimationTarget(@JvmField val fragment: DailyQuizFragment, @JvmField val animation: String)

    /**
     * The refresh, score, animation and score-sheet steps are all posted here, so
     * removeCallbacksAndMessages(null) in onDestroyView drops all of them together.
     */
    private val handler = Handler()
    private lateinit var scoring: ScoringQuizModel
    private var stories: List<Story> = listOf()
    /**
     * Starts at -1 because renderStory increments it before reading, so the first call shows story
     * 0.
     */
    private var storyIndex = -1
    /**
     * The cells of the top row: an optional speaker cell, then one cell per statement word, where
     * each blank is an empty cell.
     */
    private val words = mutableListOf<QuizModel>()
    // the right word of each blank, and where that blank stands in words
    private val answers = mutableListOf<String>()
    private val blankPositions = mutableListOf<Int>()
    /**
     * An elapsedRealtime reading taken when the story is shown; multiplier measures each pick from
     * it.
     */
    private var storyStart = 0L
    /**
     * Set by finishStory; it stops further picks and a late time-up from acting on a story that
     * has already ended.
     */
    private var storyOver = false
    /**
     * Only a story where every blank was picked right gets the correct animation.
     */
    private var rightPicks = 0
    private var score = 0
    private var timer: CountDownTimer? = null
    /**
     * Holds at most one player; playSound releases the current one before it starts another.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Returns null once the fragment has no view, so the timer tick skips the label instead of
     * throwing.
     */
    fun findViewById(id: Int): View? = view?.findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Paper.init(requireActivity().applicationContext)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(R.xml.remote_config)
        // scoring_quiz is a JSON string that Gson parses into the timing, per-blank points,
        // multiplier windows and end-of-quiz text.
        scoring = Gson().fromJson(remoteConfig.getString("scoring_quiz"), ScoringQuizModel::class.java)
        // With no stored stories this is empty, so the first renderStory goes straight to
        // handleEnding.
        stories = Paper.book().read("stories_array", listOf<Story>())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_daily_quiz, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(ViewIds.tvTotalScore).text = score.toString()
        view.findViewById<TextView>(ViewIds.goToHome).setOnClickListener {
            startActivity(Intent(requireActivity(), HomeActivity::class.java))
            requireActivity().finish()
        }
        view.findViewById<TextView>(ViewIds.seeMore).setOnClickListener {
            startActivity(Intent(requireActivity(), DailyQuizHistoryActivity::class.java))
            requireActivity().finish()
        }
        renderStory()
    }

    /**
     * Stops the countdown and every posted step, so none of them runs against a view that no
     * longer exists.
     */
    override fun onDestroyView() {
        timer?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun renderStory() {
        timer?.cancel()
        storyIndex++
        if (storyIndex >= stories.size) {
            handleEnding()
            return
        }
        val story = stories[storyIndex]
        // The blanks are listed in statement order, and entries left empty by stray commas are
        // dropped; a story that is not fill_in_the_blank gets no blanks at all.
        val blanks = if (story.fill_in_the_blank) story.blanks.split(",").map { it.trim() }.filter { it.isNotEmpty() } else listOf()
        // These lists are reused from one story to the next, so they must be emptied before the
        // new story's cells and answers go in.
        words.clear()
        answers.clear()
        blankPositions.clear()
        // The speaker first, as the history shows a quiz's starter: "Ravi: I went ..."
        if (story.title.isNotBlank()) words.add(QuizModel(story.title + ":", "", false, false, false))
        for (word in story.statement.trim().split(" ")) {
            if (answers.size < blanks.size && word.trim(',', '.', '?', '!') == blanks[answers.size]) {
                blankPositions.add(words.size)
                answers.add(blanks[answers.size])
                words.add(QuizModel("", "", true, true, false))
            } else {
                words.add(QuizModel(word, "", false, false, false))
            }
        }
        requireView().findViewById<RecyclerView>(ViewIds.rvGameTop).layoutManager = rowLayout()
        requireView().findViewById<RecyclerView>(ViewIds.rvGameTop).adapter = WordAdapter(words, requireActivity())
        requireView().findViewById<TextView>(ViewIds.tvTranslation).text = story.statement_translation
        // The options are exactly the matched answers, shuffled, so a word that fills two blanks
        // is offered twice.
        val options = answers.shuffled().map { BottomGridData(it, false) }.toMutableList()
        requireView().findViewById<RecyclerView>(ViewIds.rvGameBottom).layoutManager = rowLayout()
        // The adapter gets the blank count and reports each pick back through onEvent.
        requireView().findViewById<RecyclerView>(ViewIds.rvGameBottom).adapter = BottomGridAdapter(options, this, answers.size)
        storyOver = false
        rightPicks = 0
        // Taken after the views are set, so the scoring windows count from the moment the story is
        // on screen.
        storyStart = SystemClock.elapsedRealtime()
        if (answers.isEmpty()) {
            // A story with nothing to fill is only read.
            requireView().findViewById<TextView>(ViewIds.tv_timer).text = ""
            handler.postDelayed(DailyQuizRefreshTask(DailyQuizRefreshTarget(this)), NEXT_STORY_DELAY)
            return
        }
        // Runs for scoring.timing milliseconds and ticks once a second. The label shows whole
        // seconds rounded down, so 2,500 ms left shows 2.
        timer = object : CountDownTimer(scoring.timing, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                findViewById(ViewIds.tv_timer)?.let { (it as TextView).text = (millisUntilFinished / 1000).toString() }
            }

            override fun onFinish() {
                onTimeUp()
            }
        }.start()
    }

    /**
     * Builds a new manager on every call, because a RecyclerView layout manager can be attached to
     * only one list at a time.
     */
    private fun rowLayout() = NonScrollingGridLayoutManager(requireContext()).apply {
        flexDirection = FlexDirection.ROW
        justifyContent = JustifyContent.FLEX_START
    }

    /** A pick from the bottom grid: the word, and how many words have been picked in this story. */
    override fun onEvent(type: String, eventPosition: Int) {
        // Ignores picks after the story has ended, and any pick count beyond the number of blanks.
        if (storyOver || eventPosition > answers.size) return
        // Picks fill blanks in order whether they are right or wrong, so the third pick always
        // goes into blank 2 and there is no second try.
        val blank = eventPosition - 1
        val item = words[blankPositions[blank]]
        item.text = type
        item.isChanged = true
        if (type == answers[blank]) {
            item.colour = "green"
            rightPicks++
            score += Math.round(scoring.per_blank * multiplier()).toInt()
            requireView().findViewById<TextView>(ViewIds.tvTotalScore).text = score.toString()
            val scoreAnim = requireView().findViewById<LottieAnimationView>(ViewIds.avScoreAnim)
            scoreAnim.setAnimation("correct.json")
            scoreAnim.loop(false)
            scoreAnim.playAnimation()
            handler.postDelayed(ClearScoreAnimationTask(DailyQuizScoreTarget(this)), 1000)
            playSound(R.raw.correct_answer)
        } else {
            item.colour = "red"
            playSound(R.raw.missed_correct_word_tao)
        }
        // Only the filled cell is redrawn.
        requireView().findViewById<RecyclerView>(ViewIds.rvGameTop).adapter!!.notifyItemChanged(blankPositions[blank])
        // The pick that fills the last blank ends the story immediately.
        if (eventPosition == answers.size) finishStory()
    }

    /** The multiplier of the scoring timer that the seconds since the story appeared fall in; 1 outside them. */
    private fun multiplier(): Double {
        // Integer division gives whole seconds, so a pick 6.8 s in counts as second 6.
        val seconds = (SystemClock.elapsedRealtime() - storyStart) / 1000
        // The first window in list order that holds the seconds wins. With windows [0,5)×2 and
        // [5,10)×1.5, second 6 gets 1.5.
        return scoring.timers.firstOrNull { seconds >= it.start && seconds < it.end }?.score_multiplier ?: 1.0
    }

    /** The story's time ran out: the blanks left show their right words, in red, and score nothing. */
    private fun onTimeUp() {
        // Covers a timer that finishes after the last pick, or after the view is gone.
        if (storyOver || view == null) return
        for (i in blankPositions.indices) {
            // isChanged marks the blanks that a pick already filled; only the ones still empty get
            // their answer revealed.
            if (!words[blankPositions[i]].isChanged) {
                words[blankPositions[i]].text = answers[i]
                words[blankPositions[i]].isChanged = true
                words[blankPositions[i]].colour = "red"
            }
        }
        // Several cells may have changed, so the whole row is redrawn.
        requireView().findViewById<RecyclerView>(ViewIds.rvGameTop).adapter!!.notifyDataSetChanged()
        playSound(R.raw.times_up)
        finishStory()
    }

    private fun finishStory() {
        // Set before anything is posted, so picks made during the two-second wait are ignored.
        storyOver = true
        // Cancelled so that onFinish cannot call onTimeUp after every blank has been picked.
        timer?.cancel()
        val animation = if (rightPicks == answers.size) "correct.json" else "incorrect.json"
        handler.post(PlayGameAnimationTask(DailyQuizAnimationTarget(this, animation)))
        // The refresh task returns to renderStory, which moves on to the next story or to the
        // ending.
        handler.postDelayed(DailyQuizRefreshTask(DailyQuizRefreshTarget(this)), NEXT_STORY_DELAY)
    }

    private fun handleEnding() {
        val arguments = requireArguments()
        try {
            val map = HashMap<String, String>()
            map["id"] = arguments.getInt("quiz_id").toString()
            map["level"] = arguments.getInt("app_class_number").toString()
            map["day"] = arguments.getString("day", "")
            map["quiz"] = arguments.getString("quiz_title", "")
            map["time_of_the_day"] = arguments.getString("time_of_the_day", "")
            map["via"] = arguments.getString("source", "")
            map["is_pushnotification"] = arguments.getBoolean("is_pushnotification").toString()
            map["score"] = score.toString()
            // Reports the final score with the arguments the quiz was opened with; any exception
            // is swallowed here, so sendHistory still runs.
            LearnerAnalytics.trackEventWithMap("end_quiz", map)
        } catch (e: Exception) {
        }
        sendHistory()
        // DailyQuizFragmentHandleEnding3 runs only if this sound plays through to completion.
        playSound(R.raw.when_learner_gets_star, DailyQuizFragmentHandleEnding3)
        // The score sheet follows scoring.timingBottomSheet milliseconds later, whether or not the
        // sound has finished.
        handler.postDelayed({ showScoreSheet() }, scoring.timingBottomSheet)
    }

    private fun showScoreSheet() {
        requireView().findViewById<TextView>(ViewIds.tvHead).text = scoring.display_text
        requireView().findViewById<TextView>(ViewIds.finalScore).text = score.toString()
        val sheet = requireView().findViewById<LinearLayout>(ViewIds.scoreSheet)
        // Set to transparent before it is made visible, so the sheet fades in over 300 ms instead
        // of appearing at full opacity.
        sheet.alpha = 0f
        sheet.visibility = View.VISIBLE
        sheet.animate().alpha(1f).setDuration(300).start()
    }

    private fun sendHistory() {
        // Falls back to InitState.state when no user_state has been stored.
        val state = Paper.book().read("user_state", InitState.state)
        val data = ArrayMap<String, Any>()
        data["user_id"] = state.user.id
        data["quiz_id"] = requireArguments().getInt("quiz_id").toString()
        data["score"] = score
        data["source"] = requireArguments().getString("source", "")
        // The map becomes a JSON object in which quiz_id is a string and score is a number.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(data as Map<*, *>).toString())
        // Posts to the stored server, and DailyQuizHistoryCallback handles the answer.
        ApiClient.getRetrofit().create(SignupApiConfig::class.java)
            .updateQuizHistory(state.server, body)
            .enqueue(DailyQuizHistoryCallback())
    }

    /**
     * A new sound cuts off the one that is playing, and the cut-off sound never runs its
     * onComplete. Any exception, including a null player from create, is caught and printed, so
     * the sound is skipped and onComplete does not run.
     */
    private fun playSound(soundId: Int, onComplete: () -> Unit = {}) {
        try {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(requireActivity().applicationContext, soundId)
            mediaPlayer!!.setOnCompletionListener {
                it.release()
                mediaPlayer = null
                onComplete()
            }
            mediaPlayer!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
