/*
 * Runs a timed find-the-mistake quiz through four screens: start, play, times-up and final score.
 * pickNextEntry draws sentences in turn from groups built out of the serialized model's
 * three-level map. buildWordItems splits each sentence into items that MistakeWordAdapter binds,
 * and taps on words come back through onStart and onEnd, which update score, counters and the
 * shared item flags. A MistakeTimer counts down the remote-config duration. The game ends either
 * when the groups run out (showScoreScreen) or when time expires (onTimeUp), and both paths post
 * the per-sentence scores through submitHistory.
 */
package com.octo.learnerapp.fragments

import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.model.FindMistakesAdapterItem
import com.octo.learnerapp.model.FindMistakesEntry
import com.octo.learnerapp.model.FindMistakesModel
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.SlotBooking
import com.octo.learnerapp.model.State
import com.octo.learnerapp.networking.ServerConfig
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.quiz_game.FindMistakesActivity
import com.octo.learnerapp.utility.LearnerAnalytics
import com.octo.learnerapp.utility.NonScrollingGridLayoutManager
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment is the PageChangeListener handed to its own adapter, so word taps land in onStart
 * and onEnd at the end of the class.
 */
class FindMistakesFragment : Fragment(), PageChangeListener {

    companion object Factory {
        /**
         * The model is stored under the "mistakes" key that onCreate reads back, so the fragment
         * has to be built through this method.
         */
        fun newInstance(mistakes: FindMistakesModel): FindMistakesFragment {
            val fragment = FindMistakesFragment()
            val bundle = Bundle()
            bundle.putSerializable("mistakes", mistakes)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mistakes: FindMistakesModel
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Carries the delayed steps: the switch to the next sentence after a find, and the move from
     * times-up to the final score.
     */
    private val handler = Handler()
    private var timer = MistakeTimer()
    private var playbackDone = false
    /**
     * Set once time runs out. It stops a pending switch from drawing another sentence and stops
     * onResume from running onTimeUp a second time.
     */
    private var timesUpShown = false
    private var mediaPlayer: MediaPlayer? = null
    /**
     * One group per innermost list of the model. pickNextEntry removes entries from a group and
     * drops the group once it is empty.
     */
    private var entrySet = mutableListOf<MutableList<FindMistakesEntry>>()
    private var adapterItems: MutableList<FindMistakesAdapterItem> = mutableListOf()
    /**
     * Starts at -1 so that the first pick advances to group 0.
     */
    private var currentEntryIndex = -1
    private var score = 0
    /**
     * Holds the raw correct_word of the sentence on screen, markup included. It serves as the key
     * in scores and as the label in analytics.
     */
    private var currentWord = ""
    /**
     * Maps a sentence to its points. Only sentences whose mistake was found get an entry, and the
     * value is always 5.
     */
    private var scores = mutableMapOf<String, Int>()
    /**
     * Milliseconds left. It is updated on every tick and read whenever a fresh MistakeTimer is
     * built.
     */
    private var remainingTime = 0L
    private var answered = false
    /**
     * Counts the sentences drawn so far, incremented in pickNextEntry.
     */
    private var attemptCount = 0
    /**
     * Counts the taps handled by onStart and onEnd.
     */
    private var clickCount = 0
    /**
     * Set when pickNextEntry finds no groups left.
     */
    private var noMoreEntries = false
    /**
     * These three values come from remote config and are used as milliseconds, since they feed
     * CountDownTimer and postDelayed.
     */
    private var timerDuration = 0L
    private var timesUpDelay = 0L
    private var switchDelay = 0L
    /**
     * Ends the game on the score screen when no entry is left; otherwise answered is reset so the
     * new adapter is built with it false.
     */
    private fun showNextSentence() {
        val entry = pickNextEntry()
        if (entry == null) {
            showScoreScreen()
            return
        }
        answered = false
        buildWordItems(entry)
        refreshList()
    }

    private fun hideTooltip() {
        requireView().findViewById<TextView>(ViewIds.tooltipText).visibility = View.GONE
        requireView().findViewById<ImageView>(ViewIds.tooltipView).visibility = View.GONE
    }

    /**
     * Precondition: the model holds at least one entry, because the first pick is asserted
     * non-null. The bar's max is the full duration while each tick sets progress to the
     * milliseconds left, so the bar drains from full to empty.
     */
    private fun startGame() {
        requireView().findViewById<ConstraintLayout>(ViewIds.letsStart).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.totalStars).text = "0"

        buildEntryGroups()
        val first = pickNextEntry()!!
        buildWordItems(first)
        refreshList()

        requireView().findViewById<ProgressBar>(ViewIds.barTimer).max = timerDuration.toInt()
        timer = MistakeTimer()
        timer.start()
        requireView().findViewById<ConstraintLayout>(ViewIds.playScreen).visibility = View.VISIBLE
    }

    /**
     * Any current player is stopped and released before a new one is made for soundId. Any
     * exception while creating or starting is printed, and the sound is then skipped.
     */
    private fun playSound(soundId: Int, onComplete: () -> Unit) {
        try {
            stopSound()
            mediaPlayer = MediaPlayer.create(requireActivity().applicationContext, soundId)
            mediaPlayer!!.setOnCompletionListener {
                try {
                    playbackDone = true
                    mediaPlayer!!.release()
                } catch (e: Exception) {
                }
            }
            mediaPlayer!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CountDownTimer reads remainingTime at construction. This instance is created at field init,
     * while remainingTime is still 0, and initRemoteConfig sets the duration only later. A fresh
     * timer created in startGame or onResume picks up the remaining milliseconds.
     */
    inner class MistakeTimer :
        CountDownTimer(remainingTime, 1000) {

        /**
         * Exceptions thrown by onTimeUp are swallowed here.
         */
        override fun onFinish() {
            try {
                onTimeUp()
            } catch (e: Exception) {
            }
        }

        /**
         * Example: with 42,300 ms left, the bar's progress is 42300 and the label reads 42, since
         * integer division drops the remainder. remainingTime is saved on each tick so that
         * onPause and onResume can pick up from it.
         */
        override fun onTick(millisUntilFinished: Long) {
            try {
                remainingTime = millisUntilFinished
                val sec = millisUntilFinished / 1000
                requireView()
                    .findViewById<ProgressBar>(ViewIds.barTimer).progress = millisUntilFinished.toInt()
                requireView()
                    .findViewById<TextView>(ViewIds.progressText).text =
                    sec.toString()
            } catch (e: Exception) {
            }
        }
    }

    // A word written as <wrong|right> becomes a tappable wrong word followed by its hidden correction.
    private fun buildWordItems(entry: FindMistakesEntry) {
        // Example: "She <go|goes> home" yields neutral She, incorrect go, hidden correct goes,
        // then neutral home. The correct item must directly follow its incorrect one, because
        // onStart reveals position + 1.
        adapterItems.clear()
        // Trimming and collapsing doubled spaces keeps split from producing empty words for
        // leading, trailing or doubled spaces.
        val words = entry.correct_word.trim().replace("  ", " ").split(" ")
        for (word in words) {
            when {
                word.contains("<") && word.contains(">") -> {
                    // Removing the brackets leaves wrong|right, and the split yields the wrong
                    // word in parts[0] and the correction in parts[1].
                    val parts = word.replace("<", "").replace(">", "")
                        .split("|")
                    adapterItems.add(FindMistakesAdapterItem("incorrect", parts[0], true))
                    adapterItems.add(FindMistakesAdapterItem("correct", parts[1], false))
                }
                else -> {
                    adapterItems.add(FindMistakesAdapterItem("neutral", word, true))
                }
            }
        }
    }

    /**
     * Resets to the start state. onResume treats a visible letsStart as meaning the game has not
     * begun.
     */
    private fun showStartScreen() {
        requireView().findViewById<ConstraintLayout>(ViewIds.playScreen).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(ViewIds.finalScoreScreen).visibility = View.GONE
        // The times-up layout is checked for null before use.
        if (requireView().findViewById<ConstraintLayout>(ViewIds.timesUp) != null) {
            requireView().findViewById<ConstraintLayout>(ViewIds.timesUp).visibility = View.GONE
        }
        requireView().findViewById<ConstraintLayout>(ViewIds.letsStart).visibility = View.VISIBLE
    }

    /**
     * Flattens the map into one group per innermost list. Each list is copied, so drawing entries
     * never removes them from the model. Group order follows the maps' key iteration order.
     */
    private fun buildEntryGroups() {
        entrySet.clear()
        for (dayKey in mistakes.mistakes_data.keys) {
            for (weekKey in mistakes.mistakes_data[dayKey]!!.keys) {
                for (setKey in mistakes.mistakes_data[dayKey]!![weekKey]!!.keys) {
                    val entries = mutableListOf<FindMistakesEntry>()
                    entries.addAll(mistakes.mistakes_data[dayKey]!![weekKey]!![setKey]!!)
                    entrySet.add(entries)
                }
            }
        }
    }

    /**
     * The values are read right after the settings and defaults calls, and no fetch is made here.
     * remainingTime starts at the full duration, which is what startGame's timer counts down from.
     */
    private fun initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config)
        timerDuration = remoteConfig.getLong("find_mistakes_timer")
        remainingTime = timerDuration
        timesUpDelay = remoteConfig.getLong("find_mistake_times_up")
        switchDelay = remoteConfig.getLong("find_mistake_switch")
    }

    /**
     * A fresh layout manager and adapter are built on every call, so each bind reads the current
     * isStriked and isDisplay flags from the shared adapterItems list. Words are laid out in rows
     * and centred.
     */
    private fun refreshList() {
        val layoutManager = NonScrollingGridLayoutManager(requireContext())
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.CENTER
        requireView().findViewById<RecyclerView>(ViewIds.markMistakes).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(ViewIds.markMistakes).adapter =
            MistakeWordAdapter(
                adapterItems, this@FindMistakesFragment,
                requireActivity().applicationContext, answered
            )
    }

    /**
     * Runs from the handler after timesUpDelay, by which time the view may be gone; the null-safe
     * check then skips the screen switch. The time is reported in whole seconds, so 60000 ms
     * becomes 60.
     */
    private fun showFinalScore() {
        try {
            LearnerAnalytics.instance.trackMistakeTotals(
                mistakes.mistakes_id,
                "final_page_find_the_mistakes_and_learn",
                attemptCount, clickCount, (timerDuration / 1000).toInt(), score
            )
        } catch (e: Exception) {
        }
        if (view?.findViewById<ConstraintLayout>(ViewIds.timesUp) != null) {
            requireView().findViewById<ConstraintLayout>(ViewIds.timesUp).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.finalScoreStars).text = score.toString()
            requireView().findViewById<ConstraintLayout>(ViewIds.finalScoreScreen).visibility = View.VISIBLE
        }
    }

    /**
     * Reached either from onFinish or from onResume when a second or less is left.
     */
    private fun onTimeUp() {
        try {
            // When all sentences have been used, the final score screen is already showing, its
            // history sent by showScoreScreen, and the times-up flow is skipped.
            if (noMoreEntries) return
            // Set before anything else, so a switch already posted by onStart will not draw a
            // sentence behind the times-up panel.
            timesUpShown = true
            playSound(R.raw.times_up) {}
            requireView().findViewById<ConstraintLayout>(ViewIds.playScreen).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.finalStars).text = score.toString()
            if (requireView().findViewById<ConstraintLayout>(ViewIds.timesUp) != null) {
                requireView().findViewById<ConstraintLayout>(ViewIds.timesUp).visibility = View.VISIBLE
            }
            // The times-up panel stays for timesUpDelay before showFinalScore replaces it. History
            // is sent right away, not after the delay.
            handler.postDelayed({ showFinalScore() }, timesUpDelay)
            try {
                LearnerAnalytics.instance.trackMistakeTotals(
                    mistakes.mistakes_id,
                    "time_out",
                    attemptCount, clickCount, (timerDuration / 1000).toInt(), score
                )
            } catch (e: Exception) {
            }
            submitHistory()
        } catch (e: Exception) {
        }
    }

    private fun stopSound() {
        // The player is released, stopped first while it is playing. A finished player has
        // already been released by its completion listener.
        try {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The user state saved under "user_state" is reloaded, falling back to InitState.state, before
     * the user id and server are read from it. The request is enqueued and its outcome only
     * reaches UpdateHistoryCallback. This can run more than once per game, for example at times-up
     * and again on retry.
     */
    private fun submitHistory() {
        AppStateHolder.setState(Paper.book().read("user_state", InitState.state))
        val bodyMap = ArrayMap<String, Any>()
        bodyMap["user_id"] = AppStateHolder.getState().user.id
        bodyMap["mistakes_id"] = mistakes.mistakes_id
        bodyMap["scores"] = scores
        // JSONObject writes the scores map as a nested JSON object, so the body carries each
        // sentence with its points.
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSONObject(bodyMap as Map<*, *>).toString()
        )
        ServerConfig.retrofit
            .create(SignupApiConfig::class.java)
            .updateMistakesHistory(AppStateHolder.getState().server, body)
            .enqueue(UpdateHistoryCallback())
    }

    // Takes a random entry from the next group in turn; emptied groups are dropped.
    private fun pickNextEntry(): FindMistakesEntry? {
        // No groups left means the game is over.
        if (entrySet.size == 0) {
            noMoreEntries = true
            return null
        }
        // Round-robin: advance one group, wrapping to 0 past the end.
        currentEntryIndex = if (currentEntryIndex < entrySet.size - 1) {
            currentEntryIndex + 1
        } else {
            0
        }
        val bucket = entrySet[currentEntryIndex]
        // Shuffling and then taking index 0 gives a random entry, and no entry of a group repeats.
        bucket.shuffle()
        val entry = bucket.removeAt(0)
        // After the emptied group is dropped, the index steps back one so the next advance lands
        // on the group that slid into its slot. Example: with [A,B,C] at index 1, B empties,
        // leaving [A,C] at index 0, and the next call moves to C. If group 0 empties, the index
        // moves to the last group, so the next call wraps to 0. If the only group empties, the
        // index becomes -1 and the next call sees an empty list.
        if (entrySet[currentEntryIndex].size == 0) {
            entrySet.removeAt(currentEntryIndex)
            currentEntryIndex =
                (if (currentEntryIndex == 0) entrySet.size else currentEntryIndex) - 1
        }
        currentWord = entry.correct_word
        // This counts every sentence drawn, the first one included.
        attemptCount++
        try {
            LearnerAnalytics.instance.trackMistakeSentence(
                mistakes.mistakes_id,
                "sentence_shown",
                entry.correct_word, attemptCount, score
            )
        } catch (e: Exception) {
        }
        return entry
    }

    /**
     * Reached when the entries run out. The score screen is shown directly with no times-up panel
     * in between, and history is sent at once.
     */
    private fun showScoreScreen() {
        requireView().findViewById<ConstraintLayout>(ViewIds.playScreen).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.finalScoreStars).text = score.toString()
        requireView().findViewById<ConstraintLayout>(ViewIds.finalScoreScreen).visibility = View.VISIBLE
        submitHistory()
    }

    /**
     * Binds one cell per item, with look and click handling chosen by textType. It holds the same
     * list the fragment changes, so flags set in onStart show once refreshList rebinds.
     */
    class MistakeWordAdapter(
        private var items: List<FindMistakesAdapterItem>,
        val itemClicked: PageChangeListener,
        context: Context,
        answered: Boolean
    ) :
        RecyclerView.Adapter<ResultViewHolder>() {

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
            // Each bind starts disabled and visible, since a recycled holder keeps its earlier
            // state.
            holder.fullLayout.isEnabled = false
            holder.fullLayout.visibility = View.VISIBLE
            when (items[position].textType) {
                "incorrect" -> {
                    holder.fullLayout.isEnabled = true
                    holder.textOnly.visibility = View.VISIBLE
                    holder.correctSection.visibility = View.GONE
                    holder.textOnly.text = items[position].text
                    // A struck wrong word is disabled, so it cannot be found twice, and is drawn
                    // with a strike-through.
                    if (items[position].isStriked) {
                        holder.fullLayout.isEnabled = false
                        holder.textOnly.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    holder.fullLayout.setOnClickListener(
                        MistakeFixClickListener(
                            this,
                            position
                        )
                    )
                }
                "correct" -> {
                    // A correction stays hidden, with its whole cell gone, until onStart sets
                    // isDisplay on it.
                    if (items[position].isDisplay) {
                        holder.textOnly.visibility = View.GONE
                        holder.correctSection.visibility = View.VISIBLE
                        holder.text.text = items[position].text
                    } else {
                        holder.fullLayout.visibility = View.GONE
                        holder.textOnly.visibility = View.GONE
                        holder.correctSection.visibility = View.GONE
                    }
                }
                "neutral" -> {
                    // Plain words can be tapped too, but through a different listener than wrong
                    // words.
                    holder.fullLayout.isEnabled = true
                    holder.textOnly.visibility = View.VISIBLE
                    holder.correctSection.visibility = View.GONE
                    holder.textOnly.text = items[position].text
                    holder.fullLayout.setOnClickListener(
                        MistakeInfoClickListener(
                            this,
                            position
                        )
                    )
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
            return ResultViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.mistake_word_item, parent, false)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paper storage is initialised here, before submitHistory reads the saved state from it.
        Paper.init(requireActivity().applicationContext)
        // The cast relies on the "mistakes" argument set by newInstance.
        mistakes = arguments?.getSerializable("mistakes") as FindMistakesModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_find_mistakes, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        try {
            // With a second or less left, the timer is not cancelled and runs on to onFinish.
            // Above that it is stopped, and onResume rebuilds it from remainingTime.
            if (remainingTime > 1000) {
                timer.cancel()
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // There is nothing to resume while the start screen shows, which is also the case on
            // the first resume after onViewCreated.
            if (requireView().findViewById<ConstraintLayout>(ViewIds.letsStart).visibility == View.VISIBLE) {
                return
            }
            // Example: paused with 12,400 ms left, the bar and label come back as 12400 and 12,
            // and a new timer counts down from there.
            if (remainingTime > 1000) {
                val sec = remainingTime / 1000
                requireView().findViewById<ProgressBar>(ViewIds.barTimer).progress = remainingTime.toInt()
                requireView().findViewById<TextView>(ViewIds.progressText).text =
                    sec.toString()
                timer = MistakeTimer()
                timer.start()
            } else {
                // With a second or less left, time is treated as up, unless onTimeUp has already
                // run.
                if (!timesUpShown) {
                    onTimeUp()
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showStartScreen()
        // Remote config is read before any button can start the game, so startGame finds
        // timerDuration and remainingTime already set.
        initRemoteConfig()
        requireView().findViewById<TextView>(ViewIds.letsStartButton).setOnClickListener {
            startGame()
            try {
                LearnerAnalytics.instance.trackMistake(
                    mistakes.mistakes_id,
                    "start_page_find_the_mistakes_and_learn"
                )
            } catch (e: Exception) {
            }
        }
        requireView().findViewById<TextView>(ViewIds.goToHome).setOnClickListener {
            try {
                LearnerAnalytics.instance.trackMistakeTotals(
                    mistakes.mistakes_id,
                    "go_to_home_find_the_mistakes_and_learn",
                    attemptCount, clickCount, (timerDuration / 1000).toInt(), score
                )
            } catch (e: Exception) {
            }
            // HomeActivity replaces this activity, which is then finished.
            startActivity(Intent(requireActivity(), HomeActivity::class.java))
            requireActivity().finish()
        }
        // Retry sends history again, then starts a new FindMistakesActivity for the same
        // mistakes_id and finishes this one, so the game restarts from scratch.
        requireView().findViewById<LinearLayout>(ViewIds.retryButton).setOnClickListener {
            try {
                LearnerAnalytics.instance.trackMistakeTotals(
                    mistakes.mistakes_id,
                    "retry_find_the_mistakes_and_learn",
                    attemptCount, clickCount, (timerDuration / 1000).toInt(), score
                )
            } catch (e: Exception) {
            }
            try {
                submitHistory()
            } catch (e: Exception) {
            }
            val intent = Intent(requireActivity(), FindMistakesActivity::class.java)
            intent.putExtra("mistakes_id", mistakes.mistakes_id)
            intent.putExtra("is_pushnotification", false)
            startActivity(intent)
            requireActivity().finish()
        }
    }

    /**
     * Reports the history request's outcome to analytics and changes nothing in the fragment.
     */
    class UpdateHistoryCallback : Callback<SlotBooking> {
        override fun onFailure(call: Call<SlotBooking>, t: Throwable) {
            try {
                val errorAction: String
                // Order matters here. ConnectException is a SocketException, which is an
                // IOException, so the narrower checks come first; otherwise a refused connection
                // would be labelled IOException. Any other throwable gets the label kotlin.Unit.
                when (t) {
                    is ConnectException -> {
                        errorAction = "ConnectException"
                    }
                    is SocketException -> {
                        errorAction = "SocketException"
                    }
                    is JsonSyntaxException -> {
                        errorAction = "JsonSyntaxException"
                    }
                    is IOException -> {
                        errorAction = "IOException"
                    }
                    is TimeoutException -> {
                        errorAction = "TimeoutException"
                    }
                    is NetworkErrorException -> {
                        errorAction = "NetworkErrorException"
                    }
                    else -> {
                        t.printStackTrace()
                        errorAction = Unit.toString()
                    }
                }
                try {
                    // The full stack trace text goes out with the label. A failure in this block
                    // does not stop the trackApiError call below.
                    val sw = StringWriter()
                    t.printStackTrace(PrintWriter(sw))
                    val errorAsString = sw.toString()
                    LearnerAnalytics.instance.trackApiErrorWithMixpanel(
                        "updateMistakesHistory",
                        errorAction, errorAsString
                    )
                } catch (e2: Exception) {
                }
                LearnerAnalytics.instance.trackApiError("updateMistakesHistory", errorAction)
                Log.d("network", "failure network")
                t.printStackTrace()
            } catch (e: Exception) {
            }
        }


        override fun onResponse(call: Call<SlotBooking>, response: Response<SlotBooking>) {
            // Only non-2xx replies are tracked, and the body is never read.
            if(!response.isSuccessful){
                LearnerAnalytics.instance.trackEventWithMap(LearnerAnalytics.instance.getInvalidResponse(),null)
            }
        }
    }

    /**
     * Handles a found mistake at position: the wrong word is struck, the correction at position +
     * 1 is revealed and 5 points are added. After switchDelay the next sentence is shown, unless
     * time ran out in the meantime. Example: the first find gives a score of 5 and sets
     * scores[currentWord] to 5.
     */
    override fun onStart(position: Int) {
        hideTooltip()
        clickCount++
        adapterItems[position].isStriked = true
        adapterItems[position + 1].isDisplay = true
        answered = true
        refreshList()
        score += 5
        // If the same sentence comes up again, its entry is overwritten rather than added to.
        scores[currentWord] = 5
        requireView().findViewById<TextView>(ViewIds.totalStars).text = score.toString()
        playSound(R.raw.correct_answer) {}
        handler.postDelayed({
            if (!timesUpShown) {
                try {
                    showNextSentence()
                } catch (e: Exception) {
                }
            }
        }, switchDelay)


        try {
            LearnerAnalytics.instance.trackMistakeTap(
                mistakes.mistakes_id,
                "find_mistake_attempt",
                currentWord, adapterItems[position].text, true, score, 5
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Counts the tap and plays the miss sound. Score, screen and sentence stay unchanged, and the
     * tap is logged with 0 points.
     */
    override fun onEnd(position: Int) {
        clickCount++
        playSound(R.raw.missed_correct_word_tao) {}
        try {
            LearnerAnalytics.instance.trackMistakeTap(
                mistakes.mistakes_id,
                "find_mistake_attempt",
                currentWord, adapterItems[position].text, false, score, 0
            )
        } catch (e: Exception) {
        }
    }


}
