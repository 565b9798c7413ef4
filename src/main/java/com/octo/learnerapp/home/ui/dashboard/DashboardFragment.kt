/*
 * Builds the daily-practice dashboard: a RecyclerView whose rows come from a server call and a
 * remote-config carousel list, plus a slide-up retry panel shown when the call fails.
 * onViewCreated wires the list, reads the stored user state and starts fetchPracticeScreenInfo2. A
 * successful response stores the quiz, wordset, mistakes and grammar states and calls
 * loadCarousels, which appends DashBoardModel rows to the shared dashArray in a fixed order.
 * DashboardAdapter maps each row's integer type to one of nine view holders, and the active
 * holders turn the row's state string into banner colours, texts and click handlers. Lifecycle
 * callbacks send start and stop analytics events, choosing between two LearnerAnalytics calls by
 * the paid-and-not-trial check.
 */
package com.octo.learnerapp.home.ui.dashboard

import android.accounts.NetworkErrorException
import android.animation.Animator
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.home.carousel.CarouselPagerAdapter
import com.octo.learnerapp.model.Carousel
import com.octo.learnerapp.model.CarouselModel
import com.octo.learnerapp.model.DashBoardModel
import com.octo.learnerapp.model.GrammarState
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.MistakesState
import com.octo.learnerapp.model.QuizState
import com.octo.learnerapp.model.QuizStateModel
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.WordsetState
import com.octo.learnerapp.networking.ServerConfig
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.payments.PaymentInfoActivity
import com.octo.learnerapp.utility.LearnerAnalytics
import com.viewpagerindicator.CirclePageIndicator
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.Timer
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Owns all list state; the inner adapter and holders read dashArray and the fragment's view
 * directly, so they only work while this fragment's view exists.
 */
class DashboardFragment : Fragment() {
    /**
     * Rows in display order, created empty in onViewCreated and only appended to here, by the
     * add*Item helpers. The adapter reads it directly, so the list only reflects a change after a
     * notify call.
     */
    lateinit var dashArray: ArrayList<DashBoardModel>
    private lateinit var listAdapter: DashboardAdapter
    /**
     * Server states kept between fetchPracticeScreenInfo2 and loadCarousels: the setters write
     * them and the add*Item helpers read them. A null state is treated like one whose show flag is
     * false.
     */
    private var quizState: QuizState? = null
    /**
     * Set in onViewCreated; loadCarousels dereferences it with !!, so loadCarousels must not run
     * before onViewCreated.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    private var wordsetState: WordsetState? = null
    private var mistakesState: MistakesState? = null
    private var grammarState: GrammarState? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * The auto-scroll Timer from CarouselViewHolder.bind, kept so a rebind or onDestroyView can
     * cancel it.
     */
    private var carouselTimer: Timer? = null
    var carouselPage: Int = 0
    /**
     * Number of carousels in the last bound carousel row, set in CarouselViewHolder.bind.
     */
    var carouselCount: Int = 0
    /**
     * Set by the back-key handler in onResume so that onStop, which runs later as the activity
     * finishes, skips its "kill" stop event.
     */
    private var backPressed: Boolean = false
    /**
     * Replaced in onViewCreated by the copy stored under "user_state". The default InitState.state
     * is used until then, and also when nothing is stored.
     */
    private var userState: State = InitState.state
    /**
     * After resolveUserType this is "gift", "trial" or "paid", or stays empty when no flag
     * matches. loadCarousels keeps only the carousels whose to_show list contains it.
     */
    private var userType = ""

    /**
     * Appends type 7, carrying grammarState, when the state exists and show is true, and type 8
     * otherwise, so every build gets exactly one grammar row.
     */
    private fun addGrammarItem() {
        if (this.grammarState != null) {
            val grammarState = this.grammarState
            if (grammarState?.show == true) {
                val dashboardModel = DashBoardModel();
                dashboardModel.type = 7;
                dashboardModel.grammarState = this.grammarState;
                dashArray.add(dashboardModel);
                return
            }
        }
        val dashboardModel = DashBoardModel();
        dashboardModel.type = 8;
        dashArray.add(dashboardModel);
    }

    /**
     * Same pattern as addGrammarItem: type 5 with mistakesState when it is shown, else the
     * inactive type 6.
     */
    private fun addMistakesItem() {
        if (this.mistakesState != null) {
            val mistakesState = this.mistakesState;
            if (mistakesState?.show == true) {
                val dashboardModel = DashBoardModel();
                dashboardModel.type = 5;
                dashboardModel.mistakesState = this.mistakesState;
                dashArray.add(dashboardModel);
                return
            }
        }
        val dashboardModel = DashBoardModel();
        dashboardModel.type = 6;
        dashArray.add(dashboardModel);
    }

    /**
     * Unlike the other helpers, this one has no inactive fallback. The quiz row (type 1) is
     * appended only when quizState is non-null with show true; otherwise nothing is added.
     */
    private fun addQuizItem() {
        if (this.quizState != null) {
            if (this.quizState?.show == true) {
                val dashboardModel = DashBoardModel();
                dashboardModel.type = 1;
                dashboardModel.quizState = this.quizState;
                if (this.quizState?.show == true) {
                    dashArray.add(dashboardModel)
                }
            }
        }
    }

    /**
     * Type 2 carries wordsetState when it is shown. Otherwise the row is type 4, which the adapter
     * renders with WordViewHolder.
     */
    private fun addWordsetItem() {
        if (this.wordsetState != null) {
            val wordsetState = this.wordsetState;
            if (wordsetState?.show == true) {
                val dashboardModel = DashBoardModel();
                dashboardModel.type = 2;
                dashboardModel.wordsetState = this.wordsetState;
                dashArray.add(dashboardModel);
                return
            }
        }
        val dashboardModel = DashBoardModel();
        dashboardModel.type = 4;
        dashArray.add(dashboardModel);
    }

    /**
     * Checks the flags in a fixed order and stops at the first match: isGift, isTrial,
     * isGiftAppOnly, then isMixpanelInit. For example, a user with both isGift and isTrial set
     * gets "gift". A user with none of the four keeps the previous userType, which is empty on
     * first run.
     */
    private fun resolveUserType() {
        if (userState.isGift) {
            userType = "gift";
            return
        }

        if (userState.isTrial) {
            userType = "trial";
            return
        }

        if (userState.isGiftAppOnly) {
            userType = "gift";
            return
        }

        if (userState.isMixpanelInit) {
            userType = "paid";
        }
    }

    /**
     * Fetches remote config, then appends every dashboard row in order: an optional carousel row
     * (type 0), then the quiz, wordset, mistakes and grammar rows, and finally the message row.
     * There are three paths: success, a parse failure, and a failure to register the listener.
     * Each one appends the card rows and the message row, so only the carousel row depends on
     * remote config.
     */
    private fun loadCarousels() {
        // Becomes true when no carousel row is added. addMessageItem then scrolls, which also
        // notifies the adapter of the appended rows.
        var showInfoMessage = false;
        try {
            // With the zero minimum fetch interval set in onViewCreated, each call asks the server
            // for fresh values. The listener is scoped to the activity, so the Tasks API removes
            // it when that activity stops.
            remoteConfig!!.fetchAndActivate()
                .addOnCompleteListener(requireActivity(), object : OnCompleteListener<Boolean> {
                    override fun onComplete(task: Task<Boolean>) {
                        val updated = task.isSuccessful
                        // Read whether or not the fetch succeeded, so a failed fetch falls back to
                        // the last activated or default value of this key.
                        val carouselJson = remoteConfig!!.getString("page_daily_practice_new")
                        val gson: Gson = Gson()
                        try {
                            // A malformed document, or a blank one that Gson returns as null,
                            // throws on the next line and lands in the catch below, which still
                            // builds the card rows.
                            val state = gson.fromJson(carouselJson, CarouselModel::class.java)
                            if (state.carousels.isNotEmpty()) {
                                val carousels = state.carousels;
                                val carouselArray = ArrayList<Carousel>();
                                // Keeps the carousels whose to_show list names the current user
                                // type. For example, with userType "trial", a carousel listing
                                // ["trial", "paid"] is kept and one listing only ["paid"] is
                                // dropped.
                                for (j: Int in carousels.indices) {
                                    val carousel = carousels[j]
                                    if (carousel.to_show.contains(getUserType())) {
                                        carouselArray.add(carousel)
                                    }
                                }
                                if (carouselArray.isNotEmpty()) {
                                    val dashboardModel = DashBoardModel();
                                    dashboardModel.type = 0;
                                    dashboardModel.carousels = carouselArray;
                                    dashArray.add(dashboardModel);
                                    // Notifies the adapter and scrolls right after the carousel
                                    // row is appended, before the card rows below are added.
                                    scrollToLatestItem();
                                } else {
                                    showInfoMessage = true;
                                }
                            } else {
                                showInfoMessage = true;
                            }
                            addQuizItem();
                            addWordsetItem();
                            addMistakesItem();
                            addGrammarItem();
                            addMessageItem(showInfoMessage);
                        } catch (e: Exception) {
                            addQuizItem();
                            addWordsetItem();
                            addMistakesItem();
                            addGrammarItem();
                            addMessageItem(showInfoMessage);
                        }
                    }
                })
        } catch (e: Exception) {
            addQuizItem();
            addWordsetItem();
            addMistakesItem();
            addGrammarItem();
            addMessageItem(showInfoMessage);
        }
    }

    /**
     * Requests the practice-screen states for the stored server and user id. enqueue returns at
     * once and Retrofit delivers the result in a later main-thread callback, so onViewCreated,
     * including resolveUserType, finishes before loadCarousels filters by user type. Rows are
     * appended only on a successful response; failures append nothing, so a retry starts from the
     * list as it was.
     */
    private fun fetchPracticeScreenInfo2() {
        val call = ServerConfig.retrofit
            .create(SignupApiConfig::class.java)
            .fetchPracticeScreenInfo(userState.server, userState.user.id)

        call.enqueue(object : Callback<QuizStateModel> {
            override fun onResponse(
                call: Call<QuizStateModel>,
                response: Response<QuizStateModel>
            ) {
                // Only a 2xx status reaches this branch. Any other status is just logged: no rows
                // are added and the retry panel is not shown.
                if (response.isSuccessful) {
                    val state = response.body()!!
                    // The four states are stored before loadCarousels runs because its add*Item
                    // helpers read them.
                    setQuizState(state.quiz_state)
                    setWordsetState(state.wordset_state)
                    setMistakesState(state.mistakes_state)
                    setGrammarState(state.grammar_state)
                    loadCarousels()
                } else {
                    Log.d("network", "failure response not successful")
                }
            }

            // Network-level failure: classifies the throwable, shows the retry panel and reports
            // the error to analytics. The whole body sits in a try, so nothing thrown here escapes
            // the callback.
            override fun onFailure(call: Call<QuizStateModel>, t: Throwable) {
                try {
                    // The checks run top to bottom, so their order matters: ConnectException is a
                    // SocketException, which is an IOException. A refused connection therefore
                    // yields "ConnectException", the only name showErrorLayout treats as no
                    // internet, while a plain SocketException yields "SocketException". A
                    // throwable matching none of the branches takes the else branch's string.
                    val errorName: String = when (t) {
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
                            Unit.toString();
                        }
                    }
                    // Runs before the analytics calls, so the user sees the retry panel even if
                    // tracking throws.
                    showErrorLayout(errorName);
                    // A failure in this Mixpanel report is swallowed so that trackApiError below
                    // still runs.
                    try {
                        // Captures the full stack trace as text to send with the report.
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val stackTrace = sw.toString()
                        LearnerAnalytics.instance.trackApiErrorWithMixpanel(
                            "user_login_state",
                            errorName,
                            stackTrace
                        );
                    } catch (e: Exception) {

                    }
                    // Both reports use the same "user_login_state" tag and the classified
                    // errorName.
                    LearnerAnalytics.instance.trackApiError("user_login_state", errorName);
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }
                catch (e: Exception) {

                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }
        })
    }

    /**
     * Slides the retry panel down by 200 dp over 500 ms, after which HideTryAgainListener hides it
     * and resets its offset. At density 3 the panel moves 600 px. Called from the retry click just
     * before a new fetch.
     */
    private fun hideTryAgainLayout() {
        // convert 200 dp to pixel
        var px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            200.0F,
            resources.displayMetrics
        )
        requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout)
            .animate()
            .translationY(px)
            .setDuration(500)
            .setListener(
                HideTryAgainListener()
            )
    }


    /**
     * Shows the retry panel for a failed fetch and picks its image and text from errorName.
     * "ConnectException" gets the no-internet image and message; every other name gets the generic
     * error logo and message. All failures are swallowed, for example requireView throwing when
     * the callback arrives after the view is destroyed.
     */
    private fun showErrorLayout(errorName: String) {
        try {
            // convert 200 dp to pixel
            var px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                200.0F,
                resources.displayMetrics
            )

            // Placing the panel 200 dp below its resting spot first makes the animation to 0 a
            // slide up, even when HideTryAgainListener has reset the offset to 0.
            requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).setTranslationY(px)
            // ShowTryAgainListener makes the panel visible as this 500 ms animation starts.
            requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout)
                .animate()
                .translationY(0.0F)
                .setDuration(500)
                .setListener(
                    ShowTryAgainListener()
                )
            if (errorName == "ConnectException") {
                requireView().findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.img_no_internet)
                requireView().findViewById<TextView>(R.id.tvBody1)
                    .setText("No internet \uD83D\uDE1E" + "\n" + "Internet नहीं है \uD83D\uDE1E")
            } else {
                requireView().findViewById<TextView>(R.id.tvBody1)
                    .setText("Something went wrong \uD83D\uDE1E" + "\n" + "कुछ तो ग\u093Cलत होगया \uD83D\uDE1E")
                requireView().findViewById<ImageView>(R.id.ivImage)
                    .setImageResource(R.drawable.logo_error)
            }
        } catch (e: Exception)
        {

        }
    }

    /**
     * Notifies the adapter of all changes to dashArray, then smooth-scrolls to the last row; with
     * five rows it scrolls to position 4. The empty check keeps the target from being -1, and the
     * catch covers a missing view.
     */
    private fun scrollToLatestItem() {
        try {
            if (dashArray.isNotEmpty()) {
                listAdapter.notifyDataSetChanged();
                val dashboardRv = requireView().findViewById<RecyclerView>(R.id.rvDashboard);
                dashboardRv.smoothScrollToPosition(listAdapter.itemCount - 1);
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Appends the message row (type 3), which the adapter renders with SentenceViewHolder;
     * loadCarousels calls this last on every path. The flag decides whether this call also
     * notifies the adapter and scrolls.
     */
    private fun addMessageItem(messageFlag: Boolean) {
        val dashboardModel = DashBoardModel();
        dashboardModel.type = 3;
        dashArray.add(dashboardModel);
        if (messageFlag) {
            scrollToLatestItem()
        }
    }

    /**
     * Read by loadCarousels when filtering carousels; within this class only resolveUserType
     * writes the value.
     */
    fun getUserType(): String {
        return userType;
    }
    /**
     * These setters only store the value; the rows change only when loadCarousels next runs.
     */
    fun setGrammarState(grammarState: GrammarState?) {
        this.grammarState = grammarState;
    }

    fun setMistakesState(mistakesState: MistakesState?) {
        this.mistakesState = mistakesState;
    }

    fun setQuizState(quizState: QuizState?) {
        this.quizState = quizState;
    }

    fun setWordsetState(wordsetState: WordsetState?) {
        this.wordsetState = wordsetState;
    }

    /**
     * Only inflates the layout; all wiring happens in onViewCreated once the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        return view;
    }

    /**
     * Cancelling stops the Timer's background thread from posting more auto-scroll tasks once the
     * view and its holders are gone.
     */
    override fun onDestroyView() {
        carouselTimer?.cancel()
        carouselTimer = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Installs the back-key handler each time the fragment resumes. The root view is made
     * focusable in touch mode and given focus because a View's OnKeyListener only receives key
     * events while that view has focus.
     */
    override fun onResume() {
        super.onResume()
        val currentView: View? = view
        if (currentView == null) {
            return
        }

        requireView().setFocusableInTouchMode(true);
        requireView().requestFocus();
        requireView().setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only the key-up of BACK is handled; the key-down and every other key fall
                // through to return false.
                if (event!!.action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            // Set before leaving so that onStop skips its "kill" event for this
                            // exit.
                            backPressed = true;
                            if (!backPressed) {
                                val isPaid = Paper.book().read("isPaid", false)!!;
                                if (isPaid && !userState.isTrial) {
                                    LearnerAnalytics.instance.trackAppClassExit(
                                        LearnerAnalytics.instance.getStopDailyPractice(),
                                        "",
                                        "",
                                        "",
                                        "Backpress",
                                        -1
                                    );
                                } else {
                                    LearnerAnalytics.instance.trackAppClassExitNoMixpanel(
                                        LearnerAnalytics.instance.getStopDailyPractice(),
                                        "",
                                        "",
                                        "",
                                        "Backpress",
                                        -1
                                    );
                                }
                            }
                            // Pops this fragment and finishes the host activity. Returning true
                            // marks the key as consumed even when these calls throw.
                            requireActivity().supportFragmentManager.popBackStack()
                            requireActivity().finish()
                        } catch (e: Exception) {

                        }
                        return true;
                    }
                }
                return false;
            }

        })

    }

    /**
     * Logs the start-daily-practice event each time the fragment starts. A paid user who is not on
     * trial gets trackAppClassExit and everyone else the NoMixpanel variant. isPaid comes from
     * Paper storage, defaulting to false, and userState is already loaded because onViewCreated
     * runs before onStart.
     */
    override fun onStart() {
        super.onStart()
        try {
            val isPaid = Paper.book().read("isPaid", false)!!;
            if (isPaid && !userState.isTrial) {
                LearnerAnalytics.instance.trackAppClassExit(
                    LearnerAnalytics.instance.getStartDailyPractice(),
                    "",
                    "",
                    "",
                    "",
                    -1
                );
            } else {
                LearnerAnalytics.instance.trackAppClassExitNoMixpanel(
                    LearnerAnalytics.instance.getStartDailyPractice(),
                    "",
                    "",
                    "",
                    "",
                    -1
                );
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Logs the stop event with the reason "kill" whenever the fragment stops for a reason other
     * than the back key, using the same paid-and-not-trial split as onStart. Failures, for example
     * in Paper storage, are swallowed.
     */
    override fun onStop() {
        super.onStop()
        try {
            if (!backPressed) {
                val isPaid = Paper.book().read("isPaid", false)!!;
                if (isPaid && !userState.isTrial) {
                    LearnerAnalytics.instance.trackAppClassExit(
                        LearnerAnalytics.instance.getStopDailyPractice(),
                        "",
                        "",
                        "",
                        "kill",
                        -1
                    );
                } else {
                    LearnerAnalytics.instance.trackAppClassExitNoMixpanel(
                        LearnerAnalytics.instance.getStopDailyPractice(),
                        "",
                        "",
                        "",
                        "kill",
                        -1
                    );
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Sets up the list and remote config, loads the stored user, then starts the first fetch.
     * dashArray is recreated here, so each new view starts with an empty list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dashArray = ArrayList<DashBoardModel>();
        val layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rvDashboard).setLayoutManager(layoutManager);
        listAdapter = DashboardAdapter();
        requireView().findViewById<RecyclerView>(R.id.rvDashboard).setAdapter(listAdapter)

        remoteConfig = FirebaseRemoteConfig.getInstance()

        // A zero minimum interval means each fetchAndActivate in loadCarousels goes to the server
        // instead of reusing cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build();

        remoteConfig!!.setConfigSettingsAsync(configSettings);

        // Must come before fetchPracticeScreenInfo2, which sends userState.server and
        // userState.user.id.
        userState = Paper.book().read("user_state", InitState.state)!!
        fetchPracticeScreenInfo2()
        resolveUserType();
        // The retry button starts the hide animation and a new fetch together; the fetch does not
        // wait for the slide to finish.
        requireView().findViewById<RelativeLayout>(R.id.rlRetry).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                hideTryAgainLayout();
                fetchPracticeScreenInfo2();
            }
        })
    }

    /**
     * Maps dashArray rows to view holders by type. The holders are inner classes, so they read
     * dashArray and call fragment methods such as requireActivity directly.
     */
    inner class DashboardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @JvmField val fragment = this@DashboardFragment

        override fun getItemCount(): Int {
            return dashArray.size
        }

        /**
         * Returns the row's type as the view type, so types 0 to 8 map one to one. Any other value
         * falls back to 2 and is bound as an active wordset row.
         */
        override fun getItemViewType(position: Int): Int {
            return when (dashArray[position].type) {
                0 -> 0;
                1 -> 1;
                2 -> 2; // active word set
                3 -> 3;
                4 -> 4; // inactive word set
                5 -> 5; // active mistakes
                6 -> 6; // inactive mistakes
                7 -> 7; // active grammar
                8 -> 8; // inactive grammar
                else -> 2;
            }
        }

        /**
         * Uses the holder's own view type, the same one onCreateViewHolder built it for, so each
         * cast matches. Type 4 reaches WordViewHolder because onCreateViewHolder builds that
         * holder in its else branch.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val type = holder.itemViewType
            when (type) {
                0 -> (holder as CarouselViewHolder).bind(position)
                1 -> (holder as QuizViewHolder).bind(position)
                2 -> (holder as ActiveWordsetViewHolder).bind(position)
                3 -> (holder as SentenceViewHolder).bind(position)
                4 -> (holder as WordViewHolder).bind(position)
                5 -> (holder as ActiveMistakesViewHolder).bind(position)
                6 -> (holder as MistakesViewHolder).bind(position)
                7 -> (holder as ActiveGrammarViewHolder).bind(position)
                8 -> (holder as GrammarViewHolder).bind(position)
            }
        }

        /**
         * Inflates the layout for each view type. Type 4 has no explicit branch and takes the else
         * branch; getItemViewType never returns a code outside 0 to 8.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.carousel_holder, parent, false)
                    CarouselViewHolder(v)
                }
                1 -> {
                    val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.quiz_dash_layout, parent, false)
                    // Return a new holder instance
                    QuizViewHolder(v)
                }
                2 -> {
                    val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.word_dash_layout_active, parent, false)
                    // Return a new holder instance
                    ActiveWordsetViewHolder(v)
                }
                3 -> {
                    val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.sentence_dash_layout, parent, false)
                    // Return a new holder instance
                    SentenceViewHolder(v)
                }
                5 -> {
                    val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.find_mistakes_layout_active, parent, false)
                    // Return a new holder instance
                    ActiveMistakesViewHolder(v)
                }
                6 -> {
                    val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.find_mistakes_layout, parent, false)
                    // Return a new holder instance
                    MistakesViewHolder(v)
                }
                7 -> {
                    val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.grammar_game_layout_active, parent, false)
                    // Return a new holder instance
                    ActiveGrammarViewHolder(v)
                }
                8 -> {
                    val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.grammar_game_layout, parent, false)
                    // Return a new holder instance
                    GrammarViewHolder(v)
                }
                else -> {
                    val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.word_dash_layout, parent, false)
                    // Return a new holder instance
                    WordViewHolder(v)
                }
            }

        }

        /**
         * Shows the type 0 row as a paged carousel with a page indicator and auto-scroll, and
         * receives action callbacks from its pages through CarouselActionListener.
         */
        inner class CarouselViewHolder(v: View) : RecyclerView.ViewHolder(v),
            CarouselActionListener {
            @JvmField val adapter = this@DashboardAdapter
            val viewPager: ViewPager = v.findViewById<ViewPager>(R.id.viewPager1)
            private val indicator: CirclePageIndicator =
                v.findViewById<CirclePageIndicator>(R.id.indicator)
            /**
             * Sizes the pager, attaches a CarouselPagerAdapter for the row's carousels and
             * restarts the auto-scroll Timer.
             */
            fun bind(pos: Int) {
                val res = requireActivity().resources
                // Density is truncated to an integer: 2.75 becomes 2, so the fixed height below is
                // 360 px on such a screen rather than 495.
                val dp = res.displayMetrics.density.toInt()
                // Get physical metrics
                val dm = DisplayMetrics()
                // Reads the display height in pixels; only a height from 2001 to 2110 inclusive
                // changes the pager height.
                requireActivity().windowManager.defaultDisplay.getMetrics(dm)
                val resolutionHeight = dm.heightPixels
                Log.d("height", resolutionHeight.toString())
                if (resolutionHeight in 2001..2110) {
                    val layoutParams =
                        viewPager.layoutParams

                    // Fixed pager height for screens in this height range
                    layoutParams.height = dp * 180
                    viewPager.layoutParams = layoutParams
                }

                // loadCarousels only adds a type 0 row when its list is non-empty, so this check
                // passes for rows built there.
                val carouselList = dashArray[pos].carousels
                if (carouselList?.isNotEmpty()!!) {
                    val carouseladapter = CarouselPagerAdapter(
                        requireActivity(),
                        dashArray[pos].carousels,
                        this
                    ) // Set adapter for carousel viewPager;
                    viewPager.adapter = carouseladapter
                    indicator.setViewPager(viewPager)
                    val density = resources.displayMetrics.density
                    // Indicator dot radius of 5 dp converted to pixels, e.g. 15 px at density 3.
                    indicator.radius = 5 * density
                    carouselCount = dashArray[pos].carousels!!.size
                    val handler = Handler()
                    val autoScrollTask = DashboardAutoScrollTask(this)
                    carouselTimer?.cancel()
                    val timer = Timer()
                    carouselTimer = timer
                    // A new Timer replaces the previous one on each bind. It fires every 3000 ms,
                    // starting 3000 ms after the bind, and posts the auto-scroll task through the
                    // Handler so it runs on the main thread.
                    timer.schedule(
                        HandlerPostTimerTaskTwo(
                            handler,
                            autoScrollTask
                        ), 3000, 3000
                    );
                    indicator.setOnPageChangeListener(DashboardPageChangeListener(this));
                }
            }

            /**
             * Handles taps from carousel pages. "join_course" logs the click through the
             * paid-and-not-trial split and opens BlockerPageActivity with via = "carousel".
             * "payment_page" opens PaymentInfoActivity with is_blocker = true. Any other item is
             * ignored, and position is not used.
             */
            override fun onActionSelected(item: String, position: Int) {
                if (item.equals("join_course")) {
                    val isPaid = Paper.book().read("isPaid", false)!!;
                    if (isPaid && !userState.isTrial) {
                        LearnerAnalytics.instance.trackEventWithMap(
                            "click_carousel_join_now",
                            null
                        )
                    } else {
                        LearnerAnalytics.instance.trackEventWithMapNoMixpanel(
                            "click_carousel_join_now",
                            null
                        )
                    }

                    val intent = Intent(getActivity(), BlockerPageActivity::class.java);
                    intent.putExtra("via", "carousel");
                    startActivity(intent);
                } else if (item.equals("payment_page")) {
                    val intent = Intent(requireActivity(), PaymentInfoActivity::class.java);
                    intent.putExtra("is_blocker", true);
                    startActivity(intent);
                }
            }
        }

        /**
         * Rows of types 4, 3, 8 and 6 use this holder and the three below, whose bind does
         * nothing, so their layouts show exactly as inflated.
         */
        inner class WordViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            fun bind(pos: Int) {
            }
        }

        inner class SentenceViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            fun bind(pos: Int) {
            }
        }

        inner class GrammarViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            fun bind(pos: Int) {
            }
        }

        inner class MistakesViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            fun bind(pos: Int) {
            }
        }

        /**
         * Renders a type 5 row from its mistakesState, with the state string choosing the look.
         * "active" enables the card with red banners and the mistakes_sent count. "complete"
         * enables it with green banners. "next_mistakes_due" disables it with a yellow top banner.
         * "starts_in_few_mins" disables it and schedules a countdown. Any other value leaves the
         * views as a recycled holder last set them.
         */
        inner class ActiveMistakesViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            @JvmField val adapter = this@DashboardAdapter
            val background: LinearLayout = v.findViewById<LinearLayout>(R.id.llWordsetBg)
            private val bottomText: TextView = v.findViewById<TextView>(R.id.tvBottomText);
            val topText: TextView = v.findViewById<TextView>(R.id.tvTopText);
            private val container: LinearLayout = v.findViewById<LinearLayout>(R.id.llWordsetView);
            /**
             * A no-argument Handler binds to the creating thread's looper, which is the main
             * thread in onCreateViewHolder, so posted tasks run there.
             */
            private val handler = Handler()
            fun bind(pos: Int) {
                // show is checked again here, although addMistakesItem only creates type 5 rows
                // when it is true.
                if (dashArray[pos].mistakesState.show) {
                    container.visibility = View.VISIBLE;
                } else {
                    container.visibility = View.GONE;
                }
                when (dashArray[pos].mistakesState.state) {
                    "active" -> {
                        background.isEnabled = true
                        topText.text = dashArray[pos].mistakesState?.banner_top;
                        topText.setBackgroundDrawable(
                            activity!!.resources.getDrawable(R.drawable.quiz_red_bg)
                        )
                        bottomText.text =
                            dashArray[pos].mistakesState.mistakes_sent.toString() + " लोग इसे कर रहे है";
                        bottomText.setBackgroundDrawable(
                            activity!!.resources.getDrawable(R.drawable.quiz_red_bg)
                        )
                        bottomText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_people,
                            0,
                            0,
                            0
                        )
                    }
                    "starts_in_few_mins" -> {
                        background.isEnabled = false;
                        // mistakes_timestamp is in seconds; multiplying by 1000 gives
                        // milliseconds, to compare with System.currentTimeMillis.
                        scheduleRefresh((dashArray[pos].mistakesState.mistakes_timestamp * 1000));
                    }
                    "complete" -> {
                        background.isEnabled = true
                        topText.text = dashArray[pos].mistakesState?.banner_top;
                        topText.setBackgroundDrawable(
                            activity!!.resources.getDrawable(R.drawable.quiz_green_bg)
                        )
                        val t = dashArray[pos].mistakesState.banner_bottom
                        // A null or empty banner_bottom falls back to "Retry": "" shows Retry,
                        // while "Again" shows Again.
                        bottomText.text = if (t != null && t != "") t else "Retry"
                        bottomText.setBackgroundDrawable(
                            activity!!.resources.getDrawable(R.drawable.quiz_green_bg)
                        )
                        bottomText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_retry,
                            0,
                            0,
                            0
                        )
                    }
                    "next_mistakes_due" -> {
                        background.isEnabled = false
                        topText.text = dashArray[pos].mistakesState?.banner_top;
                        topText.setBackgroundDrawable(
                            activity!!.resources.getDrawable(R.drawable.quiz_yellow_bg)
                        )
                        bottomText.text = dashArray[pos].mistakesState?.banner_bottom;
                    }
                    else -> {

                    }
                }

                // A new listener is attached on every bind so that it carries the current
                // position.
                background.setOnClickListener(MistakesClickListener(this, pos));

            }

            /**
             * Computes how far ahead timeStamp, in milliseconds, lies and hands that delay to
             * StartCountdownTask, posted to run one second later. A timestamp 90,000 ms ahead
             * gives a delay of 90000; a past timestamp gives a negative delay.
             */
            private fun scheduleRefresh(timeStamp: Long) {
                val delay = timeStamp - System.currentTimeMillis()
                Log.d("log_value1", delay.toString())
                try {
                    handler.postDelayed(StartCountdownTask(this, delay), 1000)
                } catch (e: Exception) {

                }
            }
        }

        /**
         * Same state handling as ActiveMistakesViewHolder, for a type 2 row. It is driven by
         * wordsetState, wordset_sent and wordset_timestamp, uses "next_words_due" as the waiting
         * state and StartCountdownTaskFour for the countdown.
         */
        inner class ActiveWordsetViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            @JvmField val adapter = this@DashboardAdapter
            val background: LinearLayout = v.findViewById<LinearLayout>(R.id.llWordsetBg)
            private val bottomText: TextView = v.findViewById<TextView>(R.id.tvBottomText);
            val topText: TextView = v.findViewById<TextView>(R.id.tvTopText);
            private val container: LinearLayout = v.findViewById<LinearLayout>(R.id.llWordsetView);
            private val handler = Handler()
            fun bind(pos: Int) {
                if (dashArray[pos].wordsetState.show) {
                    container.visibility = View.VISIBLE;
                } else {
                    container.visibility = View.GONE;
                }
                when (dashArray[pos].wordsetState.state) {
                    "active" -> {
                        background.isEnabled = true
                        topText.text = dashArray[pos].wordsetState?.banner_top;
                        topText.setBackgroundDrawable(
                            requireActivity().resources.getDrawable(R.drawable.quiz_red_bg)
                        )
                        bottomText.text =
                            dashArray[pos].wordsetState.wordset_sent.toString() + " लोग इसे कर रहे है";
                        bottomText.setBackgroundDrawable(
                            requireActivity().resources.getDrawable(R.drawable.quiz_red_bg)
                        )
                        bottomText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_people,
                            0,
                            0,
                            0
                        )
                    }
                    "starts_in_few_mins" -> {
                        background.isEnabled = false;
                        scheduleRefresh((dashArray[pos].wordsetState.wordset_timestamp * 1000));
                    }
                    "complete" -> {
                        background.isEnabled = true
                        topText.text = dashArray[pos].wordsetState?.banner_top;
                        topText.setBackgroundDrawable(
                            requireActivity().resources.getDrawable(R.drawable.quiz_green_bg)
                        )
                        val t = dashArray[pos].wordsetState.banner_bottom
                        bottomText.text = if (t != null && t != "") t else "Retry"
                        bottomText.setBackgroundDrawable(
                            requireActivity().resources.getDrawable(R.drawable.quiz_green_bg)
                        )
                        bottomText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_retry,
                            0,
                            0,
                            0
                        )
                    }
                    "next_words_due" -> {
                        background.isEnabled = false
                        topText.text = dashArray[pos].wordsetState?.banner_top;
                        topText.setBackgroundDrawable(
                            requireActivity().resources.getDrawable(R.drawable.quiz_yellow_bg)
                        )
                        bottomText.text = dashArray[pos].wordsetState?.banner_bottom;
                    }
                    else -> {

                    }
                }

                background.setOnClickListener(WordsetClickListener(this, pos));

            }

            /**
             * Same delay calculation as ActiveMistakesViewHolder.scheduleRefresh, posting
             * StartCountdownTaskFour instead.
             */
            private fun scheduleRefresh(timeStamp: Long) {
                val delay = timeStamp - System.currentTimeMillis()
                Log.d("log_value1", delay.toString())
                try {
                    handler.postDelayed(StartCountdownTaskFour(this, delay), 1000)
                } catch (e: Exception) {

                }
            }
        }

        /**
         * Type 7 counterpart of ActiveMistakesViewHolder, driven by grammarState, grammar_sent and
         * grammar_timestamp, with "next_grammar_due" as the waiting state and
         * StartCountdownTaskTwo for the countdown.
         */
        inner class ActiveGrammarViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            @JvmField val adapter = this@DashboardAdapter
            val background: LinearLayout = v.findViewById<LinearLayout>(R.id.llWordsetBg)
            private val bottomText: TextView = v.findViewById<TextView>(R.id.tvBottomText);
            val topText: TextView = v.findViewById<TextView>(R.id.tvTopText);
            private val container: LinearLayout = v.findViewById<LinearLayout>(R.id.llWordsetView);
            private val handler = Handler()
            fun bind(pos: Int) {
                if (dashArray[pos].grammarState.show) {
                    container.visibility = View.VISIBLE;
                } else {
                    container.visibility = View.GONE;
                }
                when (dashArray[pos].grammarState.state) {
                    "active" -> {
                        background.isEnabled = true
                        topText.text = dashArray[pos].grammarState?.banner_top;
                        topText.setBackgroundDrawable(
                            activity!!.resources.getDrawable(R.drawable.quiz_red_bg)
                        )
                        bottomText.text =
                            dashArray[pos].grammarState.grammar_sent.toString() + " लोग इसे कर रहे है";
                        bottomText.setBackgroundDrawable(
                            activity!!.resources.getDrawable(R.drawable.quiz_red_bg)
                        )
                        bottomText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_people,
                            0,
                            0,
                            0
                        )
                    }
                    "starts_in_few_mins" -> {
                        background.isEnabled = false;
                        scheduleRefresh((dashArray[pos].grammarState.grammar_timestamp * 1000));
                    }
                    "complete" -> {
                        background.isEnabled = true
                        topText.text = dashArray[pos].grammarState?.banner_top;
                        topText.setBackgroundDrawable(
                            activity!!.resources.getDrawable(R.drawable.quiz_green_bg)
                        )
                        val t = dashArray[pos].grammarState.banner_bottom
                        bottomText.text = if (t != null && t != "") t else "Retry"
                        bottomText.setBackgroundDrawable(
                            activity!!.resources.getDrawable(R.drawable.quiz_green_bg)
                        )
                        bottomText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_retry,
                            0,
                            0,
                            0
                        )
                    }
                    "next_grammar_due" -> {
                        background.isEnabled = false
                        topText.text = dashArray[pos].grammarState?.banner_top;
                        topText.setBackgroundDrawable(
                            activity!!.resources.getDrawable(R.drawable.quiz_yellow_bg)
                        )
                        bottomText.text = dashArray[pos].grammarState?.banner_bottom;
                    }
                    else -> {

                    }
                }

                background.setOnClickListener(GrammarClickListener(this, pos));

            }

            /**
             * Same delay calculation as the other holders, posting StartCountdownTaskTwo.
             */
            private fun scheduleRefresh(timeStamp: Long) {
                val delay = timeStamp - System.currentTimeMillis()
                Log.d("log_value1", delay.toString())
                try {
                    handler.postDelayed(StartCountdownTaskTwo(this, delay), 1000)
                } catch (e: Exception) {

                }
            }
        }

        /**
         * Renders the type 1 quiz row. "completed" enables it with green banners and a Retry
         * fallback. "expired" and "next_quiz_due" disable it with gray or yellow banners.
         * "starts_in_few_mins" disables it and schedules a countdown. "live" enables it with red
         * banners showing quiz_sent and opens the live dialog. The quiz uses "completed" and
         * "live", not the "complete" and "active" strings of the other cards.
         */
        inner class QuizViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            @JvmField val adapter = this@DashboardAdapter
            private val quizContainer: LinearLayout = v.findViewById<LinearLayout>(R.id.llQuizView)
            val quizBackground: LinearLayout =
                v.findViewById<LinearLayout>(R.id.llQuizBg)
            val topText: TextView = v.findViewById<TextView>(R.id.tvTopText);
            private val bottomText: TextView = v.findViewById<TextView>(R.id.tvBottomText);
            private val handler = Handler()

            fun bind(pos: Int) {
                if (dashArray[pos].quizState.show) {
                    quizContainer.visibility = View.VISIBLE;
                } else {
                    quizContainer.visibility = View.GONE;
                }
                when (dashArray[pos].quizState.state) {

                    "completed" -> {
                        quizBackground.isEnabled = true
                        topText.text = dashArray[pos].quizState?.banner_top;
                        topText.setBackgroundResource(
                            R.drawable.quiz_green_bg
                        )
                        // retry
                        val t = dashArray[pos].quizState.banner_bottom
                        bottomText.text = if (t != null && t != "") t else "Retry"
                        bottomText.setBackgroundResource(
                            R.drawable.quiz_green_bg
                        )
                        bottomText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_retry,
                            0,
                            0,
                            0
                        )
                    }
                    "expired" -> {

                        quizBackground.isEnabled = false
                        topText.text = dashArray[pos].quizState?.banner_top;
                        topText.setBackgroundResource(
                            R.drawable.quiz_gray_bg
                        )
                        topText.setBackgroundResource(R.drawable.quiz_gray_bg)
                        bottomText.text = dashArray[pos].quizState?.banner_bottom;
                        bottomText.setBackgroundDrawable(
                            requireActivity().resources.getDrawable(R.drawable.quiz_yellow_bg)
                        )

                    }
                    "next_quiz_due" -> {
                        quizBackground.isEnabled = false
                        topText.text = dashArray[pos].quizState?.banner_top;
                        topText.setBackgroundResource(
                            R.drawable.quiz_yellow_bg
                        )
                        bottomText.text = dashArray[pos].quizState?.banner_bottom;
                    }
                    "starts_in_few_mins" -> {
                        quizBackground.isEnabled = false;
                        // quiz_timestamp is in seconds and is converted to milliseconds for
                        // scheduleRefresh.
                        scheduleRefresh((dashArray[pos].quizState.quiz_timestamp * 1000));
                    }
                    "live" -> {
                        quizBackground.isEnabled = true
                        topText.text = dashArray[pos].quizState?.banner_top;
                        topText.setBackgroundResource(
                            R.drawable.quiz_red_bg
                        )
                        bottomText.text =
                            dashArray[pos].quizState.quiz_sent.toString() + " लोग इसे कर रहे है";
                        bottomText.setBackgroundResource(
                            R.drawable.quiz_red_bg
                        )
                        bottomText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_people,
                            0,
                            0,
                            0
                        )
                        // Runs on each bind in the "live" state, not once per quiz.
                        showLiveDialog(dashArray[pos].quizState)
                    }
                    else -> {

                    }
                }

                quizBackground.setOnClickListener(
                    DailyQuizClickListener(
                        this,
                        pos
                    )
                );
            }


            /**
             * Shows a non-cancelable dialog with the time the live quiz stays open until and how
             * many people are taking it. A null quizState, or a dialog without a window, throws
             * inside the try. Every failure is swallowed, so in those cases no dialog appears.
             */
            private fun showLiveDialog(quizState: QuizState?) {
                try {
                    // Throwing sends a null quizState to the catch below. The end time that
                    // follows is the start plus 900,000 ms: a quiz_timestamp of 1,000 s ends at
                    // 1,900,000 ms.
                    if (quizState == null) throw NullPointerException()
                    // the quiz stays active for 15 minutes after its start
                    val epochTime =
                        quizState.quiz_timestamp * 1000 + (15 * 60 * 1000);
                    val dialogView =
                        LayoutInflater.from(activity).inflate(R.layout.quiz_dialog_live, null)
                    val alertDialog = AlertDialog.Builder(activity).setView(dialogView).create()
                    val window = alertDialog.window ?: throw NullPointerException()
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // With this set, back presses and taps outside the dialog do not close it.
                    alertDialog.setCancelable(false)

                    val confirmButton = dialogView.findViewById<TextView>(R.id.bCloseDialog)
                    val liveDescription = dialogView.findViewById<TextView>(R.id.tvLive)
                    val quizTimeText = dialogView.findViewById<TextView>(R.id.tvQuizTime)
                    // 12-hour time with an AM/PM marker and no space, e.g. 05:30PM, always in the
                    // Asia/Calcutta zone whatever the device's zone.
                    val timeFormat = SimpleDateFormat("hh:mma")
                    var satrtTime: String? = null
                    try {
                        timeFormat.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
                        satrtTime = timeFormat.format(Date(epochTime)).toString()
                    } catch (e: Exception) {

                    }
                    // If formatting threw above, satrtTime is still null and the template prints
                    // it as null.
                    quizTimeText.text =
                        "ये quiz सिर्फ\u093C $satrtTime\nतक ही active रहेगा\nजल्दी start \uD83D\uDC47 करें!"
                    liveDescription.text = "${quizState.quiz_sent} लोग इसे कर रहे है"

                    confirmButton.setOnClickListener(
                        QuizDialogClickListener(
                            this,
                            alertDialog,
                            quizState
                        )
                    )

                    alertDialog.show()
                } catch (e: Exception) {

                }
            }

            /**
             * Same delay calculation as the other holders, posting StartCountdownTaskThree.
             */
            private fun scheduleRefresh(timeStamp: Long) {
                val delay = timeStamp - System.currentTimeMillis()
                Log.d("log_value1", delay.toString())
                try {
                    handler.postDelayed(StartCountdownTaskThree(this, delay), 1000)
                } catch (e: Exception) {

                }
            }
        }

    }

    /**
     * Drives the slide-up started by showErrorLayout. When the animation starts, the panel becomes
     * visible and the no_internet_bottomsheet event is logged once per show, for every error type,
     * not only a lost connection.
     */
    inner class ShowTryAgainListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        /**
         * Runs after the 500 ms slide; failures such as a missing view are ignored.
         */
        override fun onAnimationEnd(animation: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).clearAnimation();

            } catch (e: Exception) {

            }
        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {
            if (requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).visibility != View.VISIBLE) {
                requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).visibility =
                    View.VISIBLE;
            }
            LearnerAnalytics.instance.trackEventWithMapNoMixpanel(
                "no_internet_bottomsheet", null
            );
        }
    }

    /**
     * Finishes the slide-down started by hideTryAgainLayout. GONE removes the panel from layout,
     * and resetting translationY to 0 leaves it at its resting position, since showErrorLayout
     * sets its own start offset next time.
     */
    inner class HideTryAgainListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationEnd(animation: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).visibility =
                    View.GONE;
                requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).translationY =
                    0.0F;
                requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).clearAnimation();

            } catch (e: Exception) {

            }
        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {

        }
    }
}
