/*
 * Runs a word-ordering exercise. The mentor answer is split on spaces and shuffled into bottom
 * cards. Tapping a card copies it into a top row (topList) and hides it in the bottom grid
 * (mutableGridList). When both lists are the same size the check button appears, and the joined
 * answer is judged locally against mentorAnswer when isBubble is set, or by the server otherwise.
 * Either route fills a panel that slides up with feedback or cluster hints, and the continue
 * buttons replace this fragment with a ChatFragment. One MediaPlayer field serves all audio, and
 * Paper storage holds the tap count, user state and flow lists.
 */
package com.octo.learnerapp.fragments

import android.accounts.NetworkErrorException
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.adapter2.IntCallback
import com.octo.learnerapp.adapter2.IntEventCallback
import com.octo.learnerapp.model.CardItemModel
import com.octo.learnerapp.model.CheckAnsHandler
import com.octo.learnerapp.model.Clusters
import com.octo.learnerapp.model.DrawJumbled
import com.octo.learnerapp.model.EventModel
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.networking.ServerConfig
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.service.DownloadHelper
import com.octo.learnerapp.service.SendRequestService
import com.octo.learnerapp.utility.DragCallback
import com.octo.learnerapp.utility.LearnerAnalytics
import com.octo.learnerapp.utility.NonScrollingGridLayoutManager
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * BottomCardsAdapter reports taps on bottom cards through IntCallback.onIntValue with the card's
 * grid index. The fragment also passes itself to WordCardAdapter, and onIntEvent takes an index
 * into topList.
 */
class JumbledFragment : Fragment(), IntCallback, IntEventCallback {

    /**
     * Set to true only in checkUserAnswer, when the first local check is correct.
     * openChatFragmentAfterCorrect runs updateActiveFlow only while this is still false.
     */
    private var answeredCorrectly = false
    private lateinit var englishLanguageArr: ArrayList<EventModel>
    /**
     * Starts from the "stars" argument. On the local route it grows by one for a first-try correct
     * answer. On the server route it is replaced by star_context.total_stars from each successful
     * response.
     */
    private var stars: Int?=0
    /**
     * Replaced in onViewCreated by the "user_state" entry in Paper. Its server, lessonPlan and
     * user.id go into both network calls, and its stage is part of the Paper key for the event
     * array.
     */
    private var state: State = InitState.state
    /**
     * Chooses the local check (checkUserAnswer) over submitAnswer when the check button is
     * pressed. It also chooses openChatFragmentAfterCorrect over openChatFragment on continue.
     */
    var isBubble: Boolean = false
        private set
    private lateinit var currentBubbleId: String
    /**
     * Only checkUserAnswer changes this counter, and it decrements before branching. So 2 after a
     * check means the first attempt, 1 the second and 0 the third. The server route reads
     * attempts_remaining from the response instead and leaves this field at 3.
     */
    private var attemptsRemaining: Int = 3
    private val handler: Handler = Handler()
    /**
     * Starts as "0", becomes "1" when the show-correct-answer button is tapped, and is handed to
     * WordCardAdapter when setUpWords builds it. The parameter of the same name in checkUserAnswer
     * and submitAnswer hides this field inside those methods.
     */
    var userAnswer: String = "0"
    /**
     * Wall-clock time of the latest check press; firstTapTime is the time the first card reached
     * the top row. Both are in milliseconds, and only their difference is logged.
     */
    private var replyStartTime: Long = 0
    private var firstTapTime: Long = 0
    private var totalQuestions: Int? = 0
    /**
     * Holds the last answer judged wrong. It is passed to ChatFragment and, on the local route,
     * stored in the event model once two or more checks have been made.
     */
    private var wrongAnswer: String = ""
    private lateinit var textColour: String
    private lateinit var bgColour: String
    private lateinit var heading: String
    private var classNumber: Int = 0
    /**
     * Shared by every play method. Each one releases the current player before creating a new one,
     * and the lifecycle methods pause or release whatever player is stored here.
     */
    private var player: MediaPlayer? = null
    private lateinit var question: String
    private lateinit var questionUrl: String
    private lateinit var mentorAnswer: String
    private lateinit var questionId: String
    /**
     * Assigned only when a check result arrives, from the trimmed mentorAnswer locally or
     * right_answer_to_display from the server. Both continue paths read it, and so does
     * showCorrectAnswerLayout.
     */
    private lateinit var rightAnswerToDisplay: String
    private var variantId: Int? = null
    /**
     * One debounce clock shared by every button. Each click records its time even when it was
     * ignored, so steady tapping keeps the buttons blocked. With the 1000 ms window, taps at 0,
     * 800 and 1600 ms run only the first, because each later tap falls within 800 ms of the one
     * before.
     */
    private var lastTouchTime: Long = 0
    /**
     * Words the user has placed, in order. Each entry's position is the index of its source card
     * in mutableGridList, which is how a removed word finds the card to unhide.
     */
    private lateinit var topList: ArrayList<CardItemModel>
    /**
     * Bottom cards in shuffled order. A card's hidden flag is true while its word sits in topList,
     * and BottomCardsAdapter draws hidden cards as a disabled shadow.
     */
    private lateinit var mutableGridList: MutableList<CardItemModel>
    private lateinit var jumbledScreenAdapter: WordCardAdapter
    private lateinit var bottomListCardsAdapter: BottomCardsAdapter
    private lateinit var mentorAnswerTTS: String
    private var audioFinished: Boolean = false
    private lateinit var incorrectAdapter: IncorrectWordsAdapter
    private lateinit var correctAdapter1: WordClusterAdapter

    companion object{
        /**
         * Packs every argument into a Bundle under the keys that onCreate reads back. questionUrl
         * travels under "lang", and the question id, variant id and mentor answer under "param1"
         * to "param3". tts, heading and the colours are typed nullable, but onCreate force-unwraps
         * them, so each must be non-null for the fragment to start.
         */
        fun newInstance(
            lang: String,
            question: String,
            questionId: String,
            variantId: Int,
            mentorAnswer: String,
            tts: String?,
            heading: String?,
            stars: Int?,
            totalQuestions: Int?,
            bgColour: String?,
            textColour: String?,
            isBubble: Boolean,
            currentBubbleId: String
        ):JumbledFragment{
            val args = Bundle()
            val jumbledFragment = JumbledFragment()
            args.putString("lang", lang)
            args.putString("question", question)
            args.putString("param1", questionId)
            args.putInt("param2", variantId)
            args.putString("param3", mentorAnswer)
            args.putString("tts", tts)
            args.putString("heading", heading)
            // The !! here throws NullPointerException when stars or totalQuestions is null, before
            // any fragment is returned.
            args.putInt("stars", stars!!)
            args.putInt("questions", totalQuestions!!)
            args.putString("text_colour", textColour)
            args.putString("bg_colour", bgColour)
            args.putBoolean("bubble", isBubble)
            args.putString("bubble_id", currentBubbleId)
            jumbledFragment.arguments = args
            return jumbledFragment
        }
    }



    /**
     * Shows the correct-answer frame with rightAnswerToDisplay, then refills revWords with the
     * mentor answer's words through showMentorAnswerWords. Any failure, such as a missing view or
     * an unassigned rightAnswerToDisplay, is swallowed by the catch.
     */
    private fun showCorrectAnswerLayout() {
        try {
            val constraintLayout =requireView().findViewById<FrameLayout>(ViewIds.correctAnswerLayout)
            constraintLayout.visibility = View.VISIBLE
            val tvCorrectAnswer = requireView().findViewById<TextView>(ViewIds.tvCorrectAnswer)
            tvCorrectAnswer.text = rightAnswerToDisplay
            showMentorAnswerWords()
        } catch (e: Exception) {

        }
    }


    /**
     * Schedules two callbacks on the shared handler, both timed from this call: one at 500 ms and
     * one at 5000 ms. onPause does not remove them, so they may run after the view is gone. Their
     * requireView calls then throw, and the inner catches absorb it.
     */
    private fun playCompletionAnimation() {
        try {
            handler.postDelayed({
                try {
                    // The bounce animation runs with DampedCosineInterpolator(0.2, 5.0) on
                    // clAnimation, which is made visible just before it starts.
                    val myAnim = AnimationUtils.loadAnimation(activity, R.anim.bounce)
                    val interpolator = DampedCosineInterpolator(0.2, 5.0)
                    requireView().findViewById<ConstraintLayout>(ViewIds.clAnimation).visibility = View.VISIBLE
                    myAnim.interpolator = interpolator
                    requireView().findViewById<ConstraintLayout>(ViewIds.clAnimation).startAnimation(myAnim)
                    // playRawSound releases whatever is playing. When it is called from
                    // checkUserAnswer, the clip that playAudioThenTts started 500 ms earlier is
                    // cut off if it has not finished. The raw sound then chains into that clip
                    // again and then the mentor TTS.
                    playRawSound(R.raw.module_complete)
                    // JumbledStarRunnable is posted 100 ms after the bounce starts, with a
                    // JumbledFragmentHost that wraps this fragment.
                    handler.postDelayed(JumbledStarRunnable(JumbledFragmentHost(this)), 100)
                } catch (e: Exception) {

                }
            }, 500)


            // Runs 5000 ms after the call. It clears both animations, applies left_to_right1 and
            // then hides clAnimation, and writes the current score into tvStars.
            handler.postDelayed({
                try {

                    requireView().findViewById<LottieAnimationView>(ViewIds.animationView).clearAnimation()
                    requireView().findViewById<ConstraintLayout>(ViewIds.clAnimation).clearAnimation()
                    val animR1 = AnimationUtils.loadAnimation(activity, R.anim.left_to_right1)
                    requireView().findViewById<ConstraintLayout>(ViewIds.clAnimation).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(ViewIds.clAnimation).setAnimation(animR1)
                    requireView().findViewById<ConstraintLayout>(ViewIds.clAnimation).animate()
                    requireView().findViewById<ConstraintLayout>(ViewIds.clAnimation).visibility = View.GONE
                    // Builds the score text by string concatenation. For example, 3 stars and 10
                    // questions give "3 / 10", and a null value prints as "null".
                    requireView().findViewById<TextView>(ViewIds.tvStars).text = "" + getStars()  + " / "+getTotalQuestions()

                } catch (e: Exception) {

                }
            }, 5000)


        } catch (e: Exception) {
        }
    }

    private fun stopAndReleasePlayer() {
        try {
            // A playing, paused or finished player is released, and releasing an already released
            // player does nothing. A null player throws into the catch.
            player!!.release()
        } catch (e: Exception) {

        }
    }


    /**
     * Converts 200 dp to pixels for the current density (200 px at density 1.0, 400 px at 2.0) and
     * places the panel that far below its layout spot. It then animates back to 0 over 500 ms.
     * CheckAnswerAnimatorListener makes the panel visible when the motion starts.
     */
    private fun slideCheckAnswerLayoutIn() {
        val dp200inPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200F, resources.displayMetrics)
        requireView().findViewById<ConstraintLayout>(ViewIds.checkAnswerLayout).translationY = dp200inPx
        requireView().findViewById<ConstraintLayout>(ViewIds.checkAnswerLayout).animate().translationY(0f)
            .setDuration(500).setListener(
                CheckAnswerAnimatorListener()
            )
    }

    /**
     * The same 200 dp slide-up, applied to the try-again panel. Only the network failure paths
     * call it.
     */
    private fun slideTryAgainLayoutIn() {
        val dp200inPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200F, resources.displayMetrics)
        requireView().findViewById<ConstraintLayout>(ViewIds.tryAudioUploadAgainLayout).translationY = dp200inPx
        requireView().findViewById<ConstraintLayout>(ViewIds.tryAudioUploadAgainLayout).animate().translationY(0f)
            .setDuration(500).setListener(
                TryAgainAnimatorListener()
            )
    }


    /**
     * Appends the next screens to the stored "active_flow" list. Given active [a, b],
     * show_transition true, transition_flow t and next_flow n, the result is [a, b, t, n] and the
     * flag becomes false, so a later call appends only n. Any missing or wrongly typed key makes a
     * cast throw. Because the flag is written before next_flow is read, a missing next_flow clears
     * the flag without saving the list.
     */
    private fun updateActiveFlow() {
        try {
            val activeFlow = ArrayList<String>()
            activeFlow.addAll(Paper.book().read("active_flow") as Collection<String>)
            Log.d("activeFlow00",activeFlow.toString()+"")
            val transitionScreen = Paper.book().read("transition_flow") as String

            if(Paper.book().read("show_transition") as Boolean){
                activeFlow.add(transitionScreen)
                Paper.book().write("show_transition",false)
            }
            activeFlow.add(Paper.book().read("next_flow") as String)
            Paper.book().write("active_flow", activeFlow)
            Log.d("activeFlow",activeFlow.toString()+"")
        } catch (e: Exception) {
        }
    }


    /**
     * Judges the answer on the device. The trimmed strings must match exactly, case included. A
     * correct answer shows the success panel with the user's words. A wrong answer asks the server
     * for clusters through fetchClusters, which draws the hint UI when the reply arrives. The
     * analytics log runs after the try block, so it happens even when building the UI throws, and
     * it sends an empty question id.
     */
    @SuppressLint("SetTextI18n")
    private fun checkUserAnswer(userAnswer: String) {
        val isCorrect = userAnswer.trim() == mentorAnswer.trim()
        // Decremented before any branch: the first check takes 3 to 2, so every comparison below
        // sees the already-reduced value.
        attemptsRemaining--
        rightAnswerToDisplay = mentorAnswer.trim()
        // These visibility changes happen before the result is known. A wrong answer therefore
        // leaves the bottom cards and check button hidden until fetchClusters replies or fails.
        requireView().findViewById<FrameLayout>(ViewIds.backgroundBanner).visibility = FrameLayout.VISIBLE
        requireView().findViewById<ConstraintLayout>(ViewIds.checkReplyConstraint).visibility = View.GONE
        requireView().findViewById<RecyclerView>(ViewIds.rvBottom).visibility = RecyclerView.GONE
        // Resets the tap counter that moveCardToTop and removeCardFromTop increment.
        Paper.book().write("count",0)
        try {
            if (isCorrect) {
                val audioUrlCorrect = resources.getString(R.string.puzzles_sahi_jode_audio)
                playAudioThenTts(audioUrlCorrect)
                // Only a first-try correct answer reports the bubble as starred, adds a star and
                // plays the completion animation. A correct answer on a later try gets only the
                // audio and the panel.
                if (attemptsRemaining == 2) {
                    answeredCorrectly = true
                    sendBubbleUpdate(true)
                    stars = stars?.plus(1)
                    playCompletionAnimation()
                    updateProgressBar()


                }
                requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1).text =
                    "Great! \u0906\u092a\u0928\u0947 puzzles \u0938\u0939\u0940 \u091c\u093c\u094b\u0921\u0947\u0964 \ud83d\ude42"
                requireView().findViewById<LinearLayout>(ViewIds.llAlignWordsTogether).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text
                    )
                )
                requireView().findViewById<TextView>(ViewIds.checkAnswerResponse2).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.continueWrong).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.continueCorrect).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(ViewIds.llMnHeight).minimumHeight = 0

                requireView().findViewById<FrameLayout>(ViewIds.correctAnswerLayout).visibility =
                    View.VISIBLE
                val tvCorrectAnswer = requireView().findViewById<TextView>(ViewIds.tvCorrectAnswer)
                tvCorrectAnswer.text = rightAnswerToDisplay
                requireView().findViewById<FrameLayout>(ViewIds.backgroundBanner).visibility = FrameLayout.GONE

                // Replaces the draggable adapter on revWords with the read-only
                // CorrectAnswerAdapter over the user's placed words.
                showTopWords(topList)

                slideCheckAnswerLayoutIn()
            } else {
                fetchClusters(mentorAnswer, userAnswer)
            }
        } catch (e: Exception) {
        }
        // A negative value is possible. For example, a first tap at 10000 ms and a check at 25000
        // ms log -15000.
        val diff = (firstTapTime - replyStartTime)
        try {
            LearnerAnalytics.logJumbledAnswer("", variantId.toString(), userAnswer, mentorAnswer,
                attemptsRemaining.toString(), diff.toString(), stars.toString(), classNumber.toString())
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the check button in place of the bottom cards only when every bottom card has been
     * placed. With four words, the fourth tap gives 4 == 4 and the button appears, and removing
     * one word gives 3 and brings the cards back. It always hides the feedback panel and banner,
     * which is how the failure paths restore the answering screen.
     */
    private fun showCheckReply() {
        try {
            if (topList.size == mutableGridList.size) {
                requireView().findViewById<ConstraintLayout>(ViewIds.checkReplyConstraint).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(ViewIds.rvBottom).visibility = View.GONE

            } else {
                requireView().findViewById<ConstraintLayout>(ViewIds.checkReplyConstraint).visibility = View.GONE
                requireView().findViewById<RecyclerView>(ViewIds.rvBottom).visibility = View.VISIBLE

            }
            requireView().findViewById<ConstraintLayout>(ViewIds.checkAnswerLayout).visibility = View.GONE
            requireView().findViewById<FrameLayout>(ViewIds.backgroundBanner).visibility = FrameLayout.GONE

        } catch (e: Exception) {
        }

    }

    /**
     * Posts userAnswer and mentorAnswer to the clusters endpoint of state.server. Retrofit
     * delivers enqueue callbacks on the main thread on Android, so the callbacks touch views
     * directly. A successful body rebuilds the feedback UI for a wrong answer, using the local
     * attemptsRemaining. Failure or a non-2xx status restores the answering screen and slides in
     * the try-again panel.
     */
    private fun fetchClusters(mentorAnswer: String, userAnswer: String) {
        val retrofit = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        retrofit.getClusters(
            state.server,
            userAnswer,
            mentorAnswer
        )
            .enqueue(object : Callback<Clusters> {
                override fun onFailure(call: Call<Clusters>, t: Throwable) {
                    try {
                        // The first matching type wins. java.net.ConnectException is matched
                        // before its parent SocketException, and a SocketTimeoutException is an
                        // IOException, so it maps to "IOException".
                        // java.util.concurrent.TimeoutException is not an IOException, so its own
                        // branch is still reachable.
                        val mappedException = when (t) {
                            is ConnectException -> "ConnectException"
                            is SocketException -> "SocketException"
                            is JsonSyntaxException -> "JsonSyntaxException"
                            is IOException -> "IOException"
                            is TimeoutException -> "TimeoutException"
                            is NetworkErrorException -> "NetworkErrorException"
                            else -> {
                                t.printStackTrace()
                                // For unlisted throwables, the mapped name becomes the string of
                                // Kotlin's Unit object, "kotlin.Unit".
                                Unit.toString()
                            }
                        }
                        // Renders the full stack trace into a string for logApiFailureTrace. Its
                        // own try keeps a failure here from skipping the plain failure log and the
                        // UI restore below.
                        try {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val stackTrace = sw.toString()
                            LearnerAnalytics.logApiFailureTrace(
                                "get_clusters",
                                mappedException,
                                stackTrace
                            )

                        } catch (e: Exception) {

                        }
                        LearnerAnalytics.logApiFailure("get_clusters", mappedException)
                        Log.d("network", "failure network")
                        t.printStackTrace()
                        // Brings the check button or cards back, hides the feedback panel, then
                        // shows the try-again panel so the user can resubmit.
                        showCheckReply()
                        slideTryAgainLayoutIn()

                    } catch (e: Exception) {

                    }
                    Log.d("network", "failure network")

                    t.printStackTrace()

                }

                @SuppressLint("SetTextI18n")
                override fun onResponse(call: Call<Clusters>, response: Response<Clusters>) {
                    // The reply can arrive after the view is destroyed, and every requireView call
                    // below would then throw. The success path has no surrounding try, so this
                    // guard is what prevents a crash.
                    if (this@JumbledFragment.view == null) return
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            // Each cluster string holds one or more space-separated words.
                            val clusters = response.body()!!.cluster
                            requireView().findViewById<LinearLayout>(ViewIds.llAlignWordsTogether).removeAllViews()
                            for (i in clusters.indices) {
                                val wordItemList = ArrayList<String>()
                                wordItemList.clear()
                                val clusterWords =
                                    clusters[i].split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                wordItemList.addAll(clusterWords)
                                if (wordItemList.size > 1) {
                                    val recyclerviewlist =
                                        RecyclerView(requireActivity())
                                    val manager = NonScrollingGridLayoutManager(requireContext())
                                    manager.flexDirection = FlexDirection.ROW
                                    manager.justifyContent = JustifyContent.FLEX_START
                                    recyclerviewlist.layoutManager = manager
                                    recyclerviewlist.adapter = ClusterAdapter(
                                        wordItemList,
                                        requireActivity()
                                    )
                                    recyclerviewlist.setPadding(16, 4, 16, 4)
                                    requireView().findViewById<LinearLayout>(ViewIds.llAlignWordsTogether)
                                        .addView(recyclerviewlist)
                                    recyclerviewlist.removeAllViews()

                                }
                            }
                            // Remembered so the chat screen can be given the wrong attempt.
                            wrongAnswer = userAnswer
                            requireView().findViewById<TextView>(ViewIds.continueCorrect).visibility= View.GONE
                            // Reads the counter already decremented by checkUserAnswer: 0 after
                            // the third wrong check, 1 or 2 after the first two.
                            if(getAttemptsRemaining() == 0){
                                playAudio("https://media.example/experiment_app_audios/demo_day_question_audios/dont_worry_sentence.m4a")
                                requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1).text = "Don\u2019t worry! \ud83e\udd14 \u0905\u092c \u0939\u092e\nCorrect Sentence \u0938\u092e\u091d\u0924\u0947 \u0939\u0948\u0902\u0964"
                            }else if((getAttemptsRemaining() == 1) || (getAttemptsRemaining() == 2)){
                                playAudio("https://media.example/experiment_app_audios/demo_day_question_audios/nice_try_chaliye.m4a")
                                requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1).text = "Nice try! \ud83d\ude41  \n\u091a\u0932\u093f\u090f \u0926\u0941\u092c\u0906\u0930\u093e try \u0915\u0930\u0924\u0947 \u0939\u0948\u0902\u0964"
                            }
                            requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1).setTextColor(
                                ContextCompat.getColor(requireContext(), R.color.wrong)
                            )
                            // For example, the second wrong check shows "1 attempts remaining".
                            requireView().findViewById<TextView>(ViewIds.checkAnswerResponse2).text =
                                "" + getAttemptsRemaining() + " attempts remaining"


                            // With no attempts left, the retry route is replaced by the
                            // show-correct-answer button, and the bottom cards stay hidden.
                            if (getAttemptsRemaining() == 0) {
                                requireView().findViewById<TextView>(ViewIds.showCorrectAnswer).visibility= View.VISIBLE
                                requireView().findViewById<TextView>(ViewIds.continueWrong).visibility= View.GONE
                                requireView().findViewById<RecyclerView>(ViewIds.rvBottom).visibility= View.GONE
                            } else {
                                requireView().findViewById<TextView>(ViewIds.continueWrong).visibility= View.VISIBLE
                                requireView().findViewById<TextView>(ViewIds.showCorrectAnswer).visibility= View.GONE
                            }

                            val bottomSheetWordItems = ArrayList<DrawJumbled>()

                            // Reused across clusters and cleared each time. Only the String of
                            // each word is passed into DrawJumbled, so clearing does not alter
                            // items already built.
                            val currentCluster = ArrayList<String>()
                            for (j in clusters.indices) {
                                currentCluster.clear()
                                val fetchWords =
                                    clusters[j].split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                currentCluster.addAll(fetchWords)
                                for (k in currentCluster.indices) {
                                    val wordToDraw = if (currentCluster.size == 1) {
                                        DrawJumbled(
                                            "gray",
                                            currentCluster[k],
                                            k
                                        )
                                    } else {
                                        DrawJumbled(
                                            "black",
                                            currentCluster[k],
                                            k
                                        )
                                    }
                                    bottomSheetWordItems.add(
                                        wordToDraw
                                    )
                                }
                            }
                            showBottomClusters(bottomSheetWordItems)

                            // Reshuffles a fresh set of bottom cards for the next attempt. topList
                            // still holds the previous words until continueWrong runs
                            // resetTopList.
                            setUpBottomCards(mentorAnswer.trim())
                            slideCheckAnswerLayoutIn()
                        }

                    } else {
                        // A non-2xx status is handled like a network failure, but nothing is sent
                        // to analytics.
                        Log.d(
                            "network",
                            "failure response not successful"
                        )
                        showCheckReply()
                        slideTryAgainLayoutIn()
                    }
                }
            })
    }


    /**
     * Server-route exit. It releases audio and swaps R.id.rearrange for a ChatFragment built with
     * "1" as its third argument; the bubble route passes "2". commitAllowingStateLoss lets the
     * swap go through even after the activity has saved its state.
     */
    private fun openChatFragment() {

        stopAndReleasePlayer()
        val fragmentToChange: ChatFragment =
            ChatFragment.newInstance(
                questionId,
                variantId,
                "1",
                mentorAnswer,
                heading,
                stars,
                wrongAnswer,
                bgColour,
                textColour,
                totalQuestions,
                rightAnswerToDisplay,
                question,
                questionUrl,
                currentBubbleId
            )

        requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.enter_anim,
            R.anim.exit_anim
        )
            .replace(
                R.id.rearrange,
                fragmentToChange
            ).commitAllowingStateLoss()


    }

    /**
     * Bubble-route exit. It updates the stored flow unless the first local check was correct, then
     * appends a type-4 EventModel to the Paper list "event_array_" + state.stage before opening
     * the chat. Every step shares one try, so any failure leaves the user on this screen.
     */
    private fun openChatFragmentAfterCorrect() {
        try {
            //update the active flow in the paper.
            if(!answeredCorrectly){
                updateActiveFlow()
            }
            stopAndReleasePlayer()
            // englishLanguageArr is empty on entry, so this copies the stored list for the stage.
            // When the key is missing, addAll receives null, throws, and the catch skips the
            // navigation too.
            englishLanguageArr.addAll(Paper.book().read<Collection<EventModel>>("event_array_"+state.stage))

            val eventModel =  EventModel()
            eventModel.correctAnswer = rightAnswerToDisplay
            eventModel.type = 4
            // Records the wrong attempt only after two or more checks. Correct on the first check
            // leaves 2, so none is recorded; wrong then correct leaves 1, so it is.
            if(attemptsRemaining < 2){
                eventModel.wrongAnswer = wrongAnswer
            }
            englishLanguageArr.add(eventModel)
            Paper.book().write("event_array_"+state.stage,englishLanguageArr)
            val fragmentToChange: ChatFragment =
                ChatFragment.newInstance(
                    questionId,
                    variantId,
                    "2",
                    mentorAnswer,
                    heading,
                    stars,
                    wrongAnswer,
                    bgColour,
                    textColour,
                    totalQuestions,
                    rightAnswerToDisplay,
                    question,
                    questionUrl,
                    currentBubbleId
                )

            requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.enter_anim,
                R.anim.exit_anim
            )
                .replace(
                    R.id.rearrange,
                    fragmentToChange
                ).commitAllowingStateLoss()
        } catch (e: Exception) {

        }
    }

    /**
     * Run by continueWrong. It puts back the hint text and bottom cards, slides the feedback panel
     * down, and returns every placed word to the grid.
     */
    private fun resetToJumbledView() {
        requireView().findViewById<RecyclerView>(ViewIds.revWords).visibility= View.GONE
        requireView().findViewById<TextView>(ViewIds.jumbledText).visibility= View.VISIBLE
        requireView().findViewById<RecyclerView>(ViewIds.rvBottom).visibility= View.VISIBLE
        requireView().findViewById<FrameLayout>(ViewIds.backgroundBanner).visibility = FrameLayout.GONE
        slideCheckAnswerLayoutOut()
        resetTopList()
    }


    /**
     * Slides the panel 200 dp down over 500 ms. CheckAnswerHideListener then hides it and sets
     * translationY back to 0.
     */
    private fun slideCheckAnswerLayoutOut() {
        val dp200inPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200F, resources.displayMetrics)

        requireView().findViewById<ConstraintLayout>(ViewIds.checkAnswerLayout).animate()
            .translationY(dp200inPx).setDuration(500).setListener(
                CheckAnswerHideListener()
            )
    }


    /**
     * The tryAgain button runs only this slide-down. showCheckReply has already restored the check
     * button, so the user resubmits from there.
     */
    private fun animateTryAgainOut() {
        val dp200inPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200F, resources.displayMetrics)

        requireView().findViewById<ConstraintLayout>(ViewIds.tryAudioUploadAgainLayout).animate()
            .translationY(
                dp200inPx
            ).setDuration(500).setListener(
                TryAgainHideListener()
            )
    }

    private fun setUpBottomCards(item: String) {
        try {
            val wordList: MutableList<String> = ArrayList()
            mutableGridList.clear()
            wordList.clear()
            val manager = NonScrollingGridLayoutManager(requireContext())
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.CENTER
            requireView().findViewById<RecyclerView>(ViewIds.rvBottom).layoutManager = manager
            val items = item.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
            wordList.addAll(items)
            wordList.shuffle()
            if (wordList.isNotEmpty()) {
                for (i in wordList.indices) {
                    val listItem = CardItemModel()
                    listItem.hidden = false
                    listItem.name = wordList[i]
                    listItem.position = i
                    mutableGridList.add(i, listItem)
                }
            }
            bottomListCardsAdapter =
                BottomCardsAdapter(
                    mutableGridList,
                    this
                )
            requireView().findViewById<RecyclerView>(ViewIds.rvBottom).adapter = bottomListCardsAdapter
        } catch (e: Exception) {
        }
    }


    override fun onIntEvent(value: Int) {
        removeCardFromTop(value)
    }

    /**
     * The value is the index of the tapped card in mutableGridList. This swaps the hint text for
     * the word row before the move.
     */
    override fun onIntValue(value: Int) {
        requireView().findViewById<RecyclerView>(ViewIds.revWords).visibility= View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.jumbledText).visibility= View.GONE
        moveCardToTop(value)
    }


    /**
     * Copies the tapped card's word and grid index into a new top entry, then hides the card in
     * the grid. The first word builds the draggable adapter through setUpWords, and later words
     * only notify it. The check button is re-evaluated, the Paper tap count grows, and the first
     * placement stamps firstTapTime.
     */
    private fun moveCardToTop(key: Int) {
        val name: String = mutableGridList[key].name
        val cardItem = CardItemModel()
        cardItem.position = key
        cardItem.name = name
        topList.add(cardItem)
        if(topList.size > 1){
            jumbledScreenAdapter.notifyDataSetChanged()
        }else{
            setUpWords(topList)
        }

        // Hidden cards are drawn disabled by BottomCardsAdapter, which stops the same card from
        // being placed twice.
        mutableGridList[key].hidden = true
        bottomListCardsAdapter.notifyDataSetChanged()
        showCheckReply()
        // Counts every placement and every removal. For example, placing three words, removing one
        // and placing it again gives 5. submitAnswer sends this count to the server.
        val count = Paper.book().read("count",0)
        Paper.book().write("count",count+1)
        if(topList.size == 1){
            firstTapTime = System.currentTimeMillis()
        }
    }


    /**
     * The key is an index into topList. The stored position finds the matching grid card to unhide
     * before the entry is removed. When the row becomes empty, the hint text returns. An index out
     * of range is absorbed by the catch.
     */
    private fun removeCardFromTop(key: Int) {
        try {
            val itemToSearch = topList[key]
            val positionOfItem = itemToSearch.position
            mutableGridList[positionOfItem].hidden = false
            bottomListCardsAdapter.notifyDataSetChanged()
            topList.removeAt(key)
            jumbledScreenAdapter.notifyDataSetChanged()
            showCheckReply()

            val count = Paper.book().read("count",0)
            Paper.book().write("count",count+1)
            if(topList.size < 1){
                requireView().findViewById<RecyclerView>(ViewIds.revWords).visibility= View.GONE
                requireView().findViewById<TextView>(ViewIds.jumbledText).visibility= View.VISIBLE

            }
        } catch (e: Exception) {
        }
    }


    /**
     * Plays the mentor answer audio only when its URL is non-empty. The speaker icon shows the
     * play-circle image until playMentorAudio's completion listener restores it.
     */
    private fun playMentorAnswerTts() {

        if (mentorAnswerTTS != "") {
            requireView().findViewById<ImageView>(ViewIds.ivSpeaker).setImageResource(R.drawable.ic_play_cicle)
            playMentorAudio(mentorAnswerTTS)

        }
    }




    /**
     * Releases the previous player, then creates one for the local copy or the URL.
     * MediaPlayer.create returns null when it cannot prepare the source, and the following !! then
     * throws into the catch.
     */
    private fun playMentorAudio(audioUrl: String) {
        try {
            stopAndReleasePlayer()
            var uri = Uri.parse(audioUrl)
            //check here if it is downloaded and play from the downloaded audio else stream from url.
            if(DownloadHelper.isDownloaded(audioUrl,requireActivity())){
                uri = Uri.parse(DownloadHelper.getFilePath(audioUrl,requireActivity().applicationContext))
            }
            player = MediaPlayer.create(activity, uri)
            // On completion the player is released and the speaker icon restored. The field still
            // refers to the released player afterwards.
            player!!.setOnCompletionListener {
                audioFinished = true
                player!!.release()
                requireView().findViewById<ImageView>(ViewIds.ivSpeaker).setImageResource(R.drawable.ic_speaker)
            }
            player!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Plays a bundled sound resource. On completion it chains into playAudioThenTts with
     * puzzles_sahi_jode_audio, which chains into the mentor TTS. So the completion animation's
     * sound is followed by two more clips.
     */
    private fun playRawSound(soundResource: Int) {
        try {
            stopAndReleasePlayer()
            player = MediaPlayer.create(requireActivity().applicationContext, soundResource)
            player!!.setOnCompletionListener {
                audioFinished = true
                player!!.release()
                val audioUrl = resources.getString(R.string.puzzles_sahi_jode_audio)
                playAudioThenTts(audioUrl)
            }
            player!!.start()
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * One-shot playback with no follow-up. Used for the question audio and the wrong-answer
     * responses.
     */
    private fun playAudio(audioUrl: String) {
        try {
            stopAndReleasePlayer()
            var uri = Uri.parse(audioUrl)
            //check here if it is downloaded and play from the downloaded audio else stream from url.
            if(DownloadHelper.isDownloaded(audioUrl,requireActivity())){
                uri = Uri.parse(DownloadHelper.getFilePath(audioUrl,requireActivity().applicationContext))
            }
            player = MediaPlayer.create(activity, uri)
            player!!.setOnCompletionListener {
                audioFinished = true
                player!!.release()

            }
            player!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Plays the given clip, then the mentor answer TTS from its completion listener. Both
     * correct-answer routes use this chain.
     */
    private fun playAudioThenTts(audioUrl: String) {
        try {
            stopAndReleasePlayer()
            var uri = Uri.parse(audioUrl)
            //check here if it is downloaded and play from the downloaded audio else stream from url.
            if(DownloadHelper.isDownloaded(audioUrl,requireActivity())){
                uri = Uri.parse(DownloadHelper.getFilePath(audioUrl,requireActivity().applicationContext))
            }
            player = MediaPlayer.create(activity, uri)
            player!!.setOnCompletionListener {
                audioFinished = true
                player!!.release()
                playMentorAnswerTts()
            }
            player!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Reports only the local counter, which the server route never changes.
     */
    fun getAttemptsRemaining(): Int {
        return attemptsRemaining
    }

    /**
     * Returns every placed word to the grid and clears the top row, but only when something was
     * placed. The Paper tap count is reset in either case.
     */
    private fun resetTopList() {
        try {
            if (topList.size > 0) {
                for (positionInGrid in mutableGridList.indices) {
                    mutableGridList[positionInGrid].hidden = false
                }
                bottomListCardsAdapter.notifyDataSetChanged()
                topList.clear()
                requireView().findViewById<LinearLayout>(ViewIds.llHeight).visibility = View.GONE
                requireView().findViewById<LinearLayout>(ViewIds.llMnHeight).visibility = View.VISIBLE
            }
            Paper.book().write("count",0)

        } catch (e: Exception) {
        }
    }


    /**
     * Sizes the two progress segments by layout weight as percentages. For example, 3 stars of 10
     * questions give 30 to the fill and 70 to the blank. The division is in floats, so a total of
     * 0 yields an infinite or NaN weight rather than an exception. An unparsable textColour throws
     * in parseColor, and the catch then leaves the bar unchanged.
     */
    private fun updateProgressBar() {
        try {
            if (stars != null) {
                val firstLayoutParam = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (stars!!.toFloat() / totalQuestions!!.toFloat() * 100)
                )
                val timeViewFirst = requireView().findViewById<View>(
                    ViewIds.timeProgressBarFill
                )
                timeViewFirst.layoutParams = firstLayoutParam
                timeViewFirst.setBackgroundColor(
                    Color.parseColor(textColour)
                )
                val secondLayoutParam = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (100 - (stars!!.toFloat() / totalQuestions!!.toFloat() * 100))
                )
                requireView().findViewById<View>(ViewIds.timeProgressBarBlank).layoutParams =
                    secondLayoutParam
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Sends the answer as multipart form fields: the user id, question id, variant id, answer,
     * mentor answer, the Paper tap count and the stored day index. The user id is also passed as a
     * separate argument. Nothing on screen changes before the reply arrives. A missing "day_index"
     * makes the Int cast throw, and then no request is made.
     */
    private fun submitAnswer(userAnswer: String) {
        try {

            val index = Paper.book().read("day_index") as Int
            val userIdRequest: RequestBody =
                RequestBody.create(MultipartBody.FORM, state.user.id)
            val questionIdRequest: RequestBody =
                RequestBody.create(MultipartBody.FORM, questionId)
            val variantIdRequest: RequestBody =
                RequestBody.create(MultipartBody.FORM, variantId.toString())
            val userAnswerRequest: RequestBody =
                RequestBody.create(MultipartBody.FORM, userAnswer)
            val mentorAnswerRequest: RequestBody =
                RequestBody.create(MultipartBody.FORM, mentorAnswer)
            val countRequest: RequestBody =
                RequestBody.create(MultipartBody.FORM, Paper.book().read("count", 0).toString())
            // The day index is sent in the part named requestIsFirst.
            val requestIsFirst: RequestBody =
                RequestBody.create(MultipartBody.FORM, index.toString())

            val retrofit = ServerConfig.retrofit.create(SignupApiConfig::class.java)
            retrofit.checkAnswer(
                state.server,
                state.lessonPlan,
                userIdRequest,
                questionIdRequest,
                variantIdRequest,
                userAnswerRequest,
                mentorAnswerRequest,
                countRequest,
                requestIsFirst,
                state.user.id
            )
                .enqueue(object : Callback<CheckAnsHandler> {
                    // The check button was never hidden on this route, so showing the try-again
                    // panel is enough. The failure is logged under a name that includes the lesson
                    // plan.
                    override fun onFailure(call: Call<CheckAnsHandler>, t: Throwable) {
                        try {
                            val mappedException = when (t) {
                                is ConnectException -> "ConnectException"
                                is SocketException -> "SocketException"
                                is JsonSyntaxException -> "JsonSyntaxException"
                                is IOException -> "IOException"
                                is TimeoutException -> "TimeoutException"
                                is NetworkErrorException -> "NetworkErrorException"
                                else -> {
                                    t.printStackTrace()
                                    Unit.toString()
                                }
                            }
                            LearnerAnalytics.logApiFailure(
                                "checkanswerhandler/" + state.lessonPlan,
                                mappedException
                            )
                            Log.d("network", "failure network")

                            t.printStackTrace()
                            slideTryAgainLayoutIn()
                        } catch (e: Exception) {

                        }
                    }

                    // The server decides correctness and attempts_remaining here, and the local
                    // counter is not touched. The display answer and star total from the body are
                    // applied before the branch. A correct answer shows the success panel. A wrong
                    // one draws clusters from correct_clusters just like fetchClusters, but the
                    // bottom grid is not rebuilt.
                    @SuppressLint("SetTextI18n")
                    override fun onResponse(
                        call: Call<CheckAnsHandler>,
                        response: Response<CheckAnsHandler>
                    ) {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                try {
                                    rightAnswerToDisplay = response.body()!!.right_answer_to_display
                                    setStars(response.body()!!.star_context.total_stars)
                                    requireView().findViewById<FrameLayout>(ViewIds.backgroundBanner).visibility = FrameLayout.VISIBLE
                                    slideCheckAnswerLayoutIn()
                                    requireView().findViewById<ConstraintLayout>(ViewIds.checkReplyConstraint).visibility = View.GONE
                                    requireView().findViewById<RecyclerView>(ViewIds.rvBottom).visibility = RecyclerView.GONE
                                    // Resets the tap counter only after the server has accepted
                                    // the submission.
                                    Paper.book().write("count",0)
                                    try {
                                        if (response.body()!!.correct) {

                                            // A server-reported first-try success gets the
                                            // completion animation, which brings its own sounds,
                                            // plus a progress bar update when stars are non-zero.
                                            // Any later success plays only the clip and the TTS.
                                            if (response.body()!!.attempts_remaining == 2) {

                                                /*progress bar*/
                                                if (getStars() != 0) {
                                                    updateProgressBar()
                                                }
                                                /*progress bar*/

                                                playCompletionAnimation()
                                            } else {

                                                playAudioThenTts(
                                                    getString(R.string.puzzles_sahi_jode_audio)
                                                )
                                            }
                                            requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1).text = "Great! \u0906\u092a\u0928\u0947 puzzles \u0938\u0939\u0940 \u091c\u093c\u094b\u0921\u0947\u0964 \ud83d\ude42"
                                            requireView().findViewById<LinearLayout>(ViewIds.llAlignWordsTogether).visibility= View.GONE

                                            requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1).setTextColor(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.text
                                                )
                                            )
                                            requireView().findViewById<TextView>(ViewIds.checkAnswerResponse2).visibility= View.GONE
                                            requireView().findViewById<TextView>(ViewIds.continueWrong).visibility= View.GONE
                                            requireView().findViewById<TextView>(ViewIds.continueCorrect).visibility= View.VISIBLE
                                            requireView().findViewById<LinearLayout>(ViewIds.llMnHeight).minimumHeight = 0

                                            //correct answer layout

                                            requireView().findViewById<FrameLayout>(ViewIds.correctAnswerLayout).visibility=View.VISIBLE
                                            requireView().findViewById<TextView>(ViewIds.tvCorrectAnswer).text = rightAnswerToDisplay
                                            requireView().findViewById<FrameLayout>(ViewIds.backgroundBanner).visibility=View.GONE
                                            showTopWords(topList)

                                        } else {
                                            val clusters = response.body()!!.correct_clusters
                                            requireView().findViewById<LinearLayout>(ViewIds.llAlignWordsTogether).removeAllViews()

                                            for (i in clusters.indices) {
                                                val wordItemList = ArrayList<String>()
                                                wordItemList.clear()
                                                val clusterWords =
                                                    clusters[i].split(" ".toRegex())
                                                        .dropLastWhile { it.isEmpty() }
                                                        .toTypedArray()
                                                wordItemList.addAll(clusterWords)
                                                if (wordItemList.size > 1) {
                                                    val recyclerviewlist =
                                                        RecyclerView(requireActivity())
                                                    val manager =
                                                        NonScrollingGridLayoutManager(requireContext())
                                                    manager.flexDirection = FlexDirection.ROW
                                                    manager.justifyContent = JustifyContent.FLEX_START
                                                    recyclerviewlist.layoutManager = manager
                                                    recyclerviewlist.adapter =
                                                        ClusterAdapter(
                                                            wordItemList,
                                                            requireActivity()
                                                        )
                                                    recyclerviewlist.setPadding(16, 4, 16, 4)
                                                    requireView().findViewById<LinearLayout>(ViewIds.llAlignWordsTogether)
                                                        .addView(
                                                            recyclerviewlist
                                                        )
                                                    recyclerviewlist.removeAllViews()
                                                }
                                            }


                                            wrongAnswer = userAnswer


                                            requireView().findViewById<TextView>(ViewIds.continueCorrect).visibility= View.GONE
                                            // A value outside 0 to 2 matches no branch, so no clip
                                            // plays and the previous response text stays.
                                            when {
                                                response.body()!!.attempts_remaining == 0 -> {
                                                    playAudio(resources.getString(R.string.dont_worry_audio))
                                                    requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1).text = "Don\u2019t worry! \ud83e\udd14 \u0905\u092c \u0939\u092e\nCorrect Sentence \u0938\u092e\u091d\u0924\u0947 \u0939\u0948\u0902\u0964"
                                                }
                                                response.body()!!.attempts_remaining == 1 -> {
                                                    playAudio(resources.getString(R.string.nice_try_2_audio))
                                                    requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1).text = "Nice try! \ud83d\ude41  \n\u091a\u0932\u093f\u090f \u0926\u0941\u092c\u0906\u0930\u093e try \u0915\u0930\u0924\u0947 \u0939\u0948\u0902\u0964"
                                                }
                                                response.body()!!.attempts_remaining == 2 -> {
                                                    playAudio(resources.getString(R.string.nice_try_2_audio))
                                                    requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1).text = "Nice try! \ud83d\ude41  \n\u091a\u0932\u093f\u090f \u0926\u0941\u092c\u0906\u0930\u093e try \u0915\u0930\u0924\u0947 \u0939\u0948\u0902\u0964"
                                                }
                                            }
                                            requireView().findViewById<TextView>(ViewIds.checkAnswerResponse1).setTextColor(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.wrong
                                                )
                                            )
                                            // Unlike the local route, this shows the server's
                                            // count, for example "2 attempts remaining" after a
                                            // first wrong try.
                                            requireView().findViewById<TextView>(ViewIds.checkAnswerResponse2).text =
                                                response.body()!!.attempts_remaining.toString()+" attempts remaining"


                                            if (response.body()!!.attempts_remaining == 0) {
                                                requireView().findViewById<TextView>(ViewIds.showCorrectAnswer).visibility= View.VISIBLE
                                                requireView().findViewById<TextView>(ViewIds.continueWrong).visibility= View.GONE
                                                requireView().findViewById<RecyclerView>(ViewIds.rvBottom).visibility= View.GONE
                                            } else {
                                                requireView().findViewById<TextView>(ViewIds.continueWrong).visibility= View.VISIBLE
                                                requireView().findViewById<TextView>(ViewIds.showCorrectAnswer).visibility= View.GONE
                                            }


                                            val bottomSheetWordItems = ArrayList<DrawJumbled>()

                                            val currentCluster = ArrayList<String>()
                                            for (j in clusters.indices) {
                                                currentCluster.clear()
                                                val fetchWords =
                                                    clusters[j].split(
                                                        " ".toRegex()
                                                    ).dropLastWhile { it.isEmpty() }
                                                        .toTypedArray()
                                                currentCluster.addAll(fetchWords)
                                                for (k in currentCluster.indices) {
                                                    val wordToDraw = if (currentCluster.size == 1) {
                                                        DrawJumbled(
                                                            "gray",
                                                            currentCluster[k],
                                                            k
                                                        )
                                                    } else {
                                                        DrawJumbled(
                                                            "black",
                                                            currentCluster[k],
                                                            k
                                                        )
                                                    }
                                                    bottomSheetWordItems.add(
                                                        wordToDraw
                                                    )
                                                }
                                            }
                                            showBottomClusters(bottomSheetWordItems)
                                        }

                                    } catch (e: Exception) {

                                    }

                                    // Logged after either branch, using the real question id and
                                    // the server's attempts count. The outer catch drops this log
                                    // when anything earlier in the block throws.
                                    val diff = (firstTapTime - replyStartTime)
                                    LearnerAnalytics.logJumbledAnswer(questionId, variantId.toString(), userAnswer, mentorAnswer, response.body()!!.attempts_remaining.toString(),
                                        diff.toString(), getStars().toString()+"", getClassNumber().toString())
                                } catch (e: Exception) {

                                }
                            } else {
                                // A successful status with an empty body changes nothing on
                                // screen, so the check button stays available.
                                Log.d("network", "failure network")
                                LearnerAnalytics.logEvent(LearnerAnalytics.falseResponse, null)
                            }

                        } else {
                            Log.d(
                                "network",
                                "failure network"
                            )
                            LearnerAnalytics.logEvent(LearnerAnalytics.invalidResponse, null)
                        }
                    }
                })


        } catch (e: Exception) {

        }
    }

    /**
     * Starts SendRequestService with the current bubble id and the star flag. Its only caller
     * passes true, after a first-try local success. A startService failure is swallowed.
     */
    private fun sendBubbleUpdate(isStar: Boolean) {
        try {
            val intent = Intent(requireActivity(), SendRequestService::class.java)
            intent.putExtra("current_bubble", currentBubbleId)
            intent.putExtra("is_star", isStar)
            requireActivity().startService(intent)
        } catch (e: Exception) {
        }
    }

    fun getClassNumber(): Int {
        return classNumber
    }

    fun getTotalQuestions(): Int? {
        return totalQuestions
    }


    fun setStars(stars: Int?) {
        this.stars = stars
    }


    /**
     * Installs a read-only adapter on revWords. jumbledScreenAdapter still refers to the earlier
     * draggable adapter, which the check button reads from.
     */
    private fun showTopWords(topList: List<CardItemModel>) {
        try {

            requireView().findViewById<LinearLayout>(ViewIds.llMnHeight).minimumHeight=0
            val manager = NonScrollingGridLayoutManager(requireContext())
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.FLEX_START
            requireView().findViewById<RecyclerView>(ViewIds.revWords).layoutManager = manager
            val adapterToSet =
                CorrectAnswerAdapter(topList)
            requireView().findViewById<RecyclerView>(ViewIds.revWords).adapter = adapterToSet

        } catch (e: Exception) {

        }

    }

    /**
     * Puts the cluster hint items into revWords, replacing the user's placed words there.
     */
    private fun showBottomClusters(bottomSheetWordItems: List<DrawJumbled>) {
        try {

            requireView().findViewById<LinearLayout>(ViewIds.llMnHeight).minimumHeight=0
            val manager = NonScrollingGridLayoutManager(requireContext())
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.FLEX_START
            requireView().findViewById<RecyclerView>(ViewIds.revWords).layoutManager = manager
            incorrectAdapter =
                IncorrectWordsAdapter(
                    bottomSheetWordItems
                )
            requireView().findViewById<RecyclerView>(ViewIds.revWords).adapter =
                incorrectAdapter

        } catch (e: Exception) {

        }
    }

    /**
     * Shows the mentor answer split on spaces, one item per word, with trailing empty pieces
     * dropped.
     */
    private fun showMentorAnswerWords() {
        try {
            val clusterWords: MutableList<String> = ArrayList()
            val items = mentorAnswer.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
            clusterWords.addAll(items)
            requireView().findViewById<LinearLayout>(ViewIds.llMnHeight).minimumHeight=0
            val manager = NonScrollingGridLayoutManager(requireContext())
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.FLEX_START
            requireView().findViewById<RecyclerView>(ViewIds.revWords).layoutManager = manager
            correctAdapter1 =
                WordClusterAdapter(clusterWords)
            requireView().findViewById<RecyclerView>(ViewIds.revWords).adapter =
                correctAdapter1

        } catch (e: Exception) {

        }
    }

    /**
     * Builds the draggable row once, when the first word is placed. The helper is declared before
     * the adapter so that the drag lambda can capture it, and it is assigned afterwards. A drag
     * requested before the assignment does nothing because of the ?. call. DragCallback gets the
     * adapter so that ItemTouchHelper can ask it to reorder words, and the check button then reads
     * the adapter's words in their dragged order.
     */
    private fun setUpWords(topWordsList: java.util.ArrayList<CardItemModel>) {
        try {
            var helper: ItemTouchHelper? = null
            requireView().findViewById<RecyclerView>(ViewIds.revWords).setHasFixedSize(true)
            val manager = NonScrollingGridLayoutManager(requireContext())
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.CENTER
            requireView().findViewById<RecyclerView>(ViewIds.revWords).layoutManager = manager
            jumbledScreenAdapter =
                WordCardAdapter(
                    userAnswer,
                    this,
                    topWordsList
                ) { vh -> helper?.startDrag(vh) }
            val callback: DragCallback = DragCallback(jumbledScreenAdapter)
            requireView().findViewById<RecyclerView>(ViewIds.revWords).adapter = jumbledScreenAdapter
            helper = ItemTouchHelper(callback)
            helper.attachToRecyclerView(requireView().findViewById(ViewIds.revWords))
        } catch (e: Exception) {
        }
    }

    /**
     * Reads back the arguments written by newInstance. "lang" goes through toString, so a null
     * becomes the text "null", while the other strings are force-unwrapped. Paper must be
     * initialised here, before the Paper reads in onViewCreated and the click handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Paper.init(requireActivity().applicationContext)

        val bundle = this.arguments
        if (bundle != null) {
            questionUrl = bundle.getString("lang").toString()
            question = bundle.getString("question")!!
            questionId = bundle.getString("param1")!!
            variantId = bundle.getInt("param2")
            mentorAnswer = bundle.getString("param3")!!
            mentorAnswerTTS = bundle.getString("tts")!!
            heading = bundle.getString("heading")!!
            stars = bundle.getInt("stars")
            totalQuestions = bundle.getInt("questions")
            textColour = bundle.getString("text_colour")!!
            bgColour = bundle.getString("bg_colour")!!
            isBubble = bundle.getBoolean("bubble")
            currentBubbleId = bundle.getString("bubble_id")!!
            // Writes 2 under "isFirst" each time the fragment is created with arguments.
            Paper.book().write("isFirst",2)
        }
    }



    /**
     * Initialises topList, mutableGridList and the event list before any card can be tapped, since
     * all of them are lateinit. It then applies the optional colours and binds every button with
     * the shared debounce, and it starts the question audio and the first shuffled grid.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        state =  Paper.book().read("user_state",InitState.state)
        topList = ArrayList<CardItemModel>()
        mutableGridList = ArrayList<CardItemModel>()
        //event array
        englishLanguageArr = ArrayList()
        // An empty colour string skips the colouring. Any other text must be a colour that
        // Color.parseColor can read, or it throws here.
        if (textColour != "") {
            requireView().findViewById<TextView>(ViewIds.tvHeading).setTextColor(Color.parseColor(textColour))
        }
        requireView().findViewById<TextView>(ViewIds.tvStars).text = "" + stars  + " / "+totalQuestions

        if (bgColour != "") {
            requireView().findViewById<LinearLayout>(ViewIds.llBg).setBackgroundColor(Color.parseColor(bgColour))
        }
        requireView().findViewById<TextView>(ViewIds.tvHeading).text = heading

        requireView().findViewById<ImageView>(ViewIds.ivSpeaker).setOnClickListener {
            playMentorAnswerTts()
        }
        // After the attempts run out, this reveals the answer. It sets userAnswer to "1", swaps
        // the bottom cards for the continue button, shows the correct-answer frame and plays the
        // TTS.
        requireView().findViewById<TextView>(ViewIds.showCorrectAnswer).setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastTouchTime >= 1000) {
                userAnswer = "1"
                slideCheckAnswerLayoutOut()
                requireView().findViewById<RecyclerView>(ViewIds.rvBottom).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(ViewIds.bContinueButtonConstraint).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(ViewIds.backgroundBanner).visibility = FrameLayout.GONE
                requireView().findViewById<LinearLayout>(ViewIds.llMnHeight).minimumHeight = 0
                showCorrectAnswerLayout()
                playMentorAnswerTts()
            }
            lastTouchTime = SystemClock.elapsedRealtime()
        }

        requireView().findViewById<TextView>(ViewIds.checkReply).setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastTouchTime >= 1500) {
                jumbledScreenAdapter.notifyDataSetChanged()
                replyStartTime = System.currentTimeMillis()
                val replyList = jumbledScreenAdapter.words
                var replyWord = ""
                if (replyList.size > 0) {
                    for (i in 0 until replyList.size) {
                        replyWord += replyList[i].name + " "
                    }

                }
                if(isBubble){
                    checkUserAnswer(replyWord.trim())
                }else{
                    submitAnswer(replyWord.trim())
                }
            }
            lastTouchTime = SystemClock.elapsedRealtime()
        }
        // Available only after a wrong answer with attempts left. It returns the screen to the
        // shuffled cards.
        requireView().findViewById<TextView>(ViewIds.continueWrong).setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastTouchTime >= 1000) {
                resetToJumbledView()
            }
            lastTouchTime = SystemClock.elapsedRealtime()
        }
        // Both continue buttons route the same way, chosen by isBubble.
        requireView().findViewById<TextView>(ViewIds.continueCorrect).setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastTouchTime >= 1000) {
                if(isBubble){
                    openChatFragmentAfterCorrect()
                }else{
                    openChatFragment()
                }
            }
            lastTouchTime = SystemClock.elapsedRealtime()
        }
        requireView().findViewById<TextView>(ViewIds.continueButton).setOnClickListener{
            if (SystemClock.elapsedRealtime() - lastTouchTime >= 1000) {
                if(isBubble){
                    openChatFragmentAfterCorrect()
                }else{
                    openChatFragment()
                }
            }
            lastTouchTime = SystemClock.elapsedRealtime()
        }

        requireView().findViewById<TextView>(ViewIds.tvQuestion).text = question

        playQuestionAudio(questionUrl)


        // Built after the question audio starts. The same call also rebuilds the grid after each
        // wrong local check.
        setUpBottomCards(mentorAnswer.trim())

        requireView().findViewById<TextView>(ViewIds.tryAgain).setOnClickListener {
            animateTryAgainOut()
        }

        // Stops audio and opens HomeActivity on top, leaving this fragment in place underneath.
        requireView().findViewById<TextView>(ViewIds.joinCall).setOnClickListener {
            stopAndReleasePlayer()
            val intent = Intent(activity, HomeActivity::class.java)
            startActivity(intent)
        }
        /*progress bar*/
        if (stars != 0) {
            // A null stars passes the outer check, and updateProgressBar then skips it with its
            // own null test.
            updateProgressBar()
        }


        // Read last, then passed to the answer analytics logs.
        classNumber = Paper.book().read("class_number",0)
    }

    private fun playQuestionAudio(questionUrl: String) {
        playAudio(questionUrl)
    }

    /**
     * Pausing a null or already released player throws, and the catch ignores it.
     */
    override fun onStop() {
        super.onStop()
        try {
            player!!.pause()
        } catch (e: Exception) {
        }
    }

    /**
     * Stops the Lottie star animation and the container's view animation, then pauses the audio.
     * Callbacks already queued by playCompletionAnimation stay on the handler.
     */
    override fun onPause() {
        super.onPause()
        try {
            val anim = requireView().findViewById<LottieAnimationView>(ViewIds.animationView)
            anim.cancelAnimation()
            anim.clearAnimation()
            requireView().findViewById<ConstraintLayout>(ViewIds.clAnimation).clearAnimation()
            player!!.pause()
        } catch (e: Exception) {

        }
    }

    /**
     * Stops and releases the player. Without a player, the first !! throws and the catch skips
     * both calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            player!!.stop()
            player!!.release()
        } catch (e: Exception) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_jumbled, container, false)
    }

    /**
     * Records one screen-view event each time the host activity finishes creation with this
     * fragment attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LearnerAnalytics.logEvent(LearnerAnalytics.JumbledScreen, null)
    }

    fun getStars(): Int? {
        return stars
    }


    /** The game as the star animation of its reward reaches it. */
    class JumbledFragmentHost(val fragment: JumbledFragment)

    /**
     * Makes the try-again panel visible as its slide starts, so it appears already in motion. The
     * start callback has no try, unlike the end callback.
     */
    inner class TryAgainAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            requireView().findViewById<ConstraintLayout>(ViewIds.tryAudioUploadAgainLayout).visibility=View.VISIBLE

        }

        override fun onAnimationEnd(animation: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(ViewIds.tryAudioUploadAgainLayout).clearAnimation()
            } catch (e: Exception) {
            }
        }
        override fun onAnimationCancel(animation: Animator) {

        }
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * After the slide-down ends, hides the panel and puts its translation back to 0.
     */
    inner class TryAgainHideListener : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(ViewIds.tryAudioUploadAgainLayout).visibility=View.GONE
                requireView().findViewById<ConstraintLayout>(ViewIds.tryAudioUploadAgainLayout).translationY=0f
                requireView().findViewById<ConstraintLayout>(ViewIds.tryAudioUploadAgainLayout).clearAnimation()
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {}
    }


    /**
     * After the slide-down ends, hides the feedback panel and resets its translation.
     * slideCheckAnswerLayoutIn then sets the start offset again on the next showing.
     */
    inner class CheckAnswerHideListener : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(ViewIds.checkAnswerLayout).visibility=View.GONE
                requireView().findViewById<ConstraintLayout>(ViewIds.checkAnswerLayout).translationY=0f
                requireView().findViewById<ConstraintLayout>(ViewIds.checkAnswerLayout).clearAnimation()
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {}
    }


    /**
     * Mirrors TryAgainAnimatorListener for the feedback panel. Visibility is switched on at the
     * start of the slide rather than before it.
     */
    inner class CheckAnswerAnimatorListener : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            requireView().findViewById<ConstraintLayout>(ViewIds.checkAnswerLayout).visibility=View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(ViewIds.checkAnswerLayout).clearAnimation()
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {}
    }




    /**
     * Shows each placed word with correct_ans_item. Items after the first get a -8 px left margin
     * so neighbours overlap slightly. Item 0 keeps the layout params inflated from the layout
     * file.
     */
    class CorrectAnswerAdapter(private val answerList: List<CardItemModel>): androidx.recyclerview.widget.RecyclerView.Adapter<TextItemHolder>(){
        override fun getItemCount(): Int {
            return answerList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextItemHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.correct_ans_item, parent, false)
                return TextItemHolder(itemView)
        }

        override fun onBindViewHolder(holder: TextItemHolder, position: Int) {

                holder.text.text = answerList[position].name
                if(position!=0) {
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(-8, 0, 0, 0)
                    holder.text.layoutParams = layoutParams
                }
        }
    }

    /**
     * Draws one multi-word cluster. Only the last word shows its tail view, which runs the shake
     * animation on every bind. The margins follow the same -8 px rule as CorrectAnswerAdapter.
     */
    class ClusterAdapter(
        private val answerList: List<String>,
        private val activity: FragmentActivity
    ):androidx.recyclerview.widget.RecyclerView.Adapter<TextTailHolder>(){
        override fun getItemCount(): Int {
            return answerList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): TextTailHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.correct_ans_item_bottomsheet, parent, false)
            return TextTailHolder(itemView)
        }


        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: TextTailHolder, position: Int) {
            holder.text.text = answerList[position]
            if(position == answerList.size-1) {
                val animShake = AnimationUtils.loadAnimation(activity, R.anim.shake)
                holder.tail.visibility=View.VISIBLE
                holder.tail.startAnimation(animShake)
            }else{
                holder.tail.visibility=View.GONE

            }
            if(position!=0) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(-8, 0, 0, 0)
                holder.text.layoutParams = layoutParams
            }
        }
    }



    /**
     * Same layout and margin rule as CorrectAnswerAdapter, but over plain strings from the mentor
     * answer.
     */
    class WordClusterAdapter(private val cluster: List<String>): androidx.recyclerview.widget.RecyclerView.Adapter<TextLabelHolder>(){
        override fun getItemCount(): Int {
            return cluster.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextLabelHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.correct_ans_item, parent, false)
                return TextLabelHolder(itemView)
        }

        override fun onBindViewHolder(holder: TextLabelHolder, position: Int) {
                holder.text.text = cluster[position]
                if(position!=0) {
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(-8, 0, 0, 0)
                    holder.text.layoutParams = layoutParams
                }
        }
    }





    /**
     * Each bind creates fresh layout params with a bottom margin of 10. The first word of each
     * cluster gets a left margin of 10, and the words after it get -8 so that a cluster's words
     * overlap. The background is vector_drawable for "black" items and vector_drawable_gray for
     * all others.
     */
    class IncorrectWordsAdapter(private val cluster: List<DrawJumbled>): androidx.recyclerview.widget.RecyclerView.Adapter<TextCaptionHolder>(){
        override fun getItemCount(): Int {
            return cluster.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextCaptionHolder {

                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.dummy_layout, parent, false)
                return TextCaptionHolder(itemView)
        }

        override fun onBindViewHolder(holder: TextCaptionHolder, position: Int) {

                holder.text.text = cluster[position].text

                var layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                if(cluster[position].position!=0) {

                layoutParams.setMargins(-8,0,0,10)
                }else{
                    layoutParams.setMargins(10,0,0,10)
                }
                holder.text.layoutParams = layoutParams
                holder.text.setBackgroundResource(if(cluster[position].colour == "black") R.drawable.vector_drawable else R.drawable.vector_drawable_gray)

        }
    }

    /**
     * Draws one card per grid entry. A hidden entry shows its shadow view with the same word and
     * has its card disabled. A visible entry shows the enabled card.
     */
    class BottomCardsAdapter(private val answerList: List<CardItemModel>,private val bottomItemClick: IntCallback): androidx.recyclerview.widget.RecyclerView.Adapter<TwoTextCardHolder>(){
        override fun getItemCount(): Int {
            return answerList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TwoTextCardHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_item, parent, false)
                return TwoTextCardHolder(itemView)
        }

        override fun onBindViewHolder(holder: TwoTextCardHolder, position: Int) {
                if(answerList[position].hidden ){
                    holder.cardText.visibility = View.GONE
                    holder.shadow.visibility = View.VISIBLE
                    holder.cardText.isEnabled =false
                }else{
                    holder.cardText.visibility = View.VISIBLE
                    holder.shadow.visibility = View.GONE
                    holder.cardText.isEnabled =true
                }
                holder.text.text = answerList[position].name
                // Passes the adapter position captured at bind time to onIntValue, which treats it
                // as the index into mutableGridList. The position is also stored as the card's
                // tag.
                holder.cardText.setOnClickListener { bottomItemClick.onIntValue(position) }
                holder.shadow.text = answerList[position].name
                holder.cardText.tag =position

        }
    }




}
