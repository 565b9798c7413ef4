/*
 * Runs the onboarding carousel screen. It shows testimonial pages read from remote config,
 * registers the user when Next is tapped, and then routes to the next screen using the server's
 * login state. onViewCreated loads the stored user state, starts two remote-config reads (the
 * carousel pages and a sales-flow stage) and wires up the Next button. A tap goes through
 * registerUser, whose successful response calls checkUserLoginState. That method opens the mentor
 * demo, blocker, rearrange or home screen, or shows the Next button again through showNextButton.
 * All steps share the user state stored in Paper under "user_state" and write it back as they
 * change it, and a stage-read failure sends the user to the rearrange screen through
 * startRearrangeFallback.
 */
package com.octo.learnerapp.login

import android.accounts.NetworkErrorException
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.RearrangeActivity
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.YtPlayerActivity
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.home.mentor_demo.MentorDemoActivity
import com.octo.learnerapp.home.ui.dashboard.BlockerPageActivity
import com.octo.learnerapp.model.Example
import com.octo.learnerapp.model.ExpCtum
import com.octo.learnerapp.model.ExpSale
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.OnBoardingCarousel
import com.octo.learnerapp.model.SingleImage
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.UserState
import com.octo.learnerapp.networking.ServerConfig
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.utility.LearnerAnalytics
import com.viewpagerindicator.CirclePageIndicator
import io.paperdb.Paper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeoutException

/**
 * Implements OnVideoSelectedListener so the pager adapter built in loadCarousel can pass video
 * taps back to onVideoSelected.
 */
class CarouselFragment : Fragment(), OnVideoSelectedListener {

    /**
     * Time of the last Next tap in SystemClock.elapsedRealtime milliseconds. It starts at 0, so
     * the first tap is compared against 0.
     */
    private var lastClickTime = 0L

    private lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * currentPage follows onPageSelected from the indicator, and pageCount is set to the number of
     * carousel pages once they load. Both stay 0 if the carousel is empty or fails to load.
     */
    private var currentPage = 0
    private var pageCount = 0
    /**
     * True from a Next tap until showNextButton runs. While it is true, further taps do not start
     * another registration.
     */
    var isLoading = false
    /**
     * Starts as InitState.state and is replaced in onViewCreated by the copy stored under
     * "user_state". The methods below change its fields and write it back under the same key, so
     * the stored copy keeps up with this one.
     */
    private var userState: State = InitState.state
    /**
     * Set to true only by loadSalesFlowStage once a stage is known. checkUserLoginState reads it
     * to send a new user to RearrangeActivity instead of back to the carousel, so the route
     * depends on whether the stage read has finished by then.
     */
    var isConversationMode = false

    /**
     * Asks the server for the login state of userState's server and user id, then routes from the
     * answer. It is called only after registerUser gets a successful response with a body.
     */
    private fun checkUserLoginState() {
        val apiService = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        val loginStateCall: Call<UserState> = apiService.userLoginState(
            userState.server, userState.user.id
        )
        loginStateCall.enqueue(object : Callback<UserState> {
            override fun onFailure(call: Call<UserState>, t: Throwable) {
                try {
                    // Maps the throwable to a label for analytics. ConnectException is a
                    // SocketException and both are IOExceptions, so they must come before the
                    // IOException branch or they would be reported as IOException. Any other type
                    // gets Unit's string form as its label.
                    val exception = when (t) {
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
                            Unit.toString()
                        }
                    }

                    try {
                        // The full stack trace is written into a string so it can be sent with the
                        // label. A failure while doing so is swallowed, so the second tracking
                        // call below still runs.
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString: String = sw.toString()

                        LearnerAnalytics.instance.trackApiErrorWithMixpanel(
                            "user_login_state",
                            exception,
                            exceptionAsString
                        )
                    } catch (e: Exception) {

                    }
                    LearnerAnalytics.instance.trackApiError("user_login_state", exception)

                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (e: Exception) {
                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }
            override fun onResponse(
                call: Call<UserState>,
                response: Response<UserState>
            ) {
                // A non-2xx answer only logs; nothing on screen changes.
                if (response.isSuccessful) {
                    try {
                        // The !! assumes a successful response always has a body. A missing body
                        // throws here, and the catch below shows the next button again.
                        val user_state = response.body()!!.user_state
                        val getLessonPlanVersion =  response.body()!!.lesson_plan_version
                        val activities =  response.body()!!.mentor_activities
                        // When user_state is false and mentor activities are present, the first
                        // activity decides the route. Both activity lookups rely on get(0), so an
                        // empty list skips this block and falls through to the user_state checks.
                        if (!user_state && !activities.isNullOrEmpty()) {
                            // The flag is read from Paper with false as the default, so a class
                            // never marked done counts as not done.
                            val isClassDone: Boolean = Paper.book().read("class_done_" + activities?.get(0)?.class_number ?: "", false);
                            // Cases for the first activity: not done and not attended opens
                            // MentorDemoActivity. Done and not attended falls through to the
                            // user_state checks. Attended, whether done or not, opens
                            // BlockerPageActivity.
                            if (!isClassDone && !(activities?.get(0)?.attended ?: false)) {
                                // The first activity is saved under "mentor_trial" before the demo
                                // screen opens, and this screen finishes right after starting it.
                                Paper.book().write("mentor_trial", activities?.get(0))
                                val intent = Intent(activity, MentorDemoActivity::class.java)
                                requireActivity()?.startActivityForResult(intent, 112)
                                requireActivity().finish()
                                return
                            }

                            if (isClassDone && !(activities?.get(0)?.attended ?: false)) {

                            } else {
                                // The extras mark this entry as coming from the sales flow in
                                // mentor-trial mode.
                                val intent = Intent(activity, BlockerPageActivity::class.java)
                                intent.putExtra("via", "sales_flow")
                                intent.putExtra("isMentorTrail", true)
                                startActivity(intent)
                                requireActivity().finish()
                                return
                            }
                        }

                        // The routes here are: a new user in conversation mode goes to rearrange,
                        // and one not in conversation mode stays on this screen, with Next shown
                        // again. A known user with a non-empty lesson plan version goes home, and
                        // anything else stays the same way. Only the paths that start an activity
                        // reach finish().
                        if (!user_state) {
                            // isMixpanelInit is cleared and persisted before the branch, so both
                            // the rearrange path and the stay-here path keep the change.
                            userState.isMixpanelInit = false
                            Paper.book().write("user_state", userState)
                            if (isConversationMode) {
                                val intent = Intent(activity, RearrangeActivity::class.java)
                                startActivity(intent)
                            } else {
                                showNextButton()
                                return
                            }

                        } else if (getLessonPlanVersion != "") {
                            Paper.book().write("user_state", userState)
                            val intent = Intent(activity, HomeActivity::class.java)
                            // NEW_TASK with CLEAR_TASK makes HomeActivity the only activity in a
                            // fresh task, so Back cannot return to onboarding.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        } else {
                            showNextButton()
                            return
                        }
                        requireActivity().finish()

                    } catch (e: Exception) {
                        // Any exception while reading the body or starting a screen lands here and
                        // brings back the carousel and the Next button.
                        showNextButton()
                    }

                } else {
                    Log.d("network", "failure response not successful")
                }
            }
        })
    }

    /**
     * Registers the user with a JSON POST built from stored and passed values. On success it saves
     * onboarding progress, sets analytics properties and calls checkUserLoginState. Example: with
     * no stored advertiser id, the body holds only user_id, user_name, phone_number (the same
     * value as user_id), native_language "hindi" and user_sex.
     */
    private fun registerUser(user_id: String, user_name: String, user_gender: String) {

        // Read with "" as the default. The key is added to the body only when a non-empty id was
        // stored.
        val ads: String = Paper.book().read("advertiser_id", "")
        val json = ArrayMap<String, String>()
        if (ads != "")
            json.put("advertiser_id", ads)
        json.put("user_id", user_id)
        json.put("user_name", user_name)
        json.put("phone_number", user_id)
        json.put("native_language", "hindi")
        json.put("user_sex", user_gender)
        // The map is turned into a JSONObject so its values are encoded as JSON strings before
        // being sent as a UTF-8 JSON body.
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSONObject(json as Map<*, *>).toString()
        )


        val apiService = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        val loginStateCall: Call<UserState> = apiService.userLoginState(
            body
        )
        loginStateCall.enqueue(object : Callback<UserState> {
            override fun onFailure(call: Call<UserState>, t: Throwable) {
                try {
                    // Same labelling as in checkUserLoginState, but here the error is tracked with
                    // a single call.
                    val exception = when (t) {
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
                            Unit.toString()
                        }
                    }

                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString: String = sw.toString()

                        LearnerAnalytics.instance.trackApiErrorNoMixpanel(
                            "user_login_state",
                            exception,
                            exceptionAsString
                        )
                    } catch (e: Exception) {

                    }

                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (e: Exception) {
                }
                // Runs after every failure, even if the tracking above threw, so the user gets the
                // Next button back and can retry.
                showNextButton()
            }

            override fun onResponse(
                call: Call<UserState>,
                response: Response<UserState>
            ) {


                if (response.isSuccessful()) {
                    try {
                        // carousel "done" and language "hindi" are set and saved before any
                        // analytics call, so a later exception in this block does not lose them.
                        userState.isMixpanelInit = false
                        userState.user.carousel = "done"
                        userState.user.language = "hindi"
                        Paper.book().write("user_state", userState)
                        LearnerAnalytics.instance.syncFirebaseUserProperties()
                        LearnerAnalytics.instance.registerFacebookUser()
                        val params = Bundle()
                        params.putString("fb_currency", "INR")
                        params.putString("fb_registration_method", "app")
                        LearnerAnalytics.instance.logFacebookEvent("fb_mobile_complete_registration", params)
                        val  appLinkData: String = Paper.book().read("appLinkData", "")
                        val  referString: String = Paper.book().read("refer_value", "")
                        val  organic: String = Paper.book().read("organic_users", "")
                        // Install source: stored app link data wins and is also set as the ad
                        // property. Otherwise an empty refer value, or one containing "organic",
                        // "utm_source" or "utm_medium", counts as organic, and any other refer
                        // value counts as referral. Example: "utm_source=x" gives organic, "abc"
                        // gives referral.
                        if (appLinkData != "") {
                            userState.ads = appLinkData
                            LearnerAnalytics.instance.setFacebookUserProperty("ad", appLinkData)
                            LearnerAnalytics.instance.setFacebookUserProperty("source_of_install", "facebook")
                        } else if (referString == "" || referString.contains("organic") || referString.contains("utm_source")
                            || referString.contains("utm_medium")) {
                            if (organic != "" && organic.contains("organic")) {

                            }
                            LearnerAnalytics.instance.setFacebookUserProperty("source_of_install", "organic")
                        } else {
                            LearnerAnalytics.instance.setFacebookUserProperty("source_of_install", "referral")
                        }
                        LearnerAnalytics.instance.setFacebookUserProperty("Android App Version Code", 156.toString())
                        LearnerAnalytics.instance.setFacebookUserProperty("Android App Version", "0.7.11-prod")
                        // Only a response with a body moves on to the login-state check. An empty
                        // body is tracked as a false response, and nothing else changes on screen.
                        if (response.body() != null) {
                            Log.d("init", "init1")
                            checkUserLoginState()
                        } else {
                            LearnerAnalytics.instance.trackEventWithMapNoMixpanel(LearnerAnalytics.instance.falseResponse, null)
                        }
                    } catch (e: Exception) {

                    }
                } else {
                    // Non-2xx answers are tracked as invalid responses.
                    LearnerAnalytics.instance.trackEventWithMapNoMixpanel(LearnerAnalytics.instance.invalidResponse, null)

                    Log.d("network", "failure response not successful")
                }
            }
        })
    }

    /**
     * Remote config key that holds the stage table. It is empty until onViewCreated sets it, just
     * before loadSalesFlowStage.
     */
    private var salesFlowId = ""
    /**
     * Picks a sales-flow stage once from remote config and, when a stage exists, switches the
     * stored state into conversation mode. A missing key, or any failure to fetch or parse the
     * config, goes to startRearrangeFallback instead. The listener is tied to the activity, so it
     * is dropped if the activity stops before the fetch completes.
     */
    private fun loadSalesFlowStage() {
        try {
            remoteConfig.fetchAndActivate().addOnCompleteListener(requireActivity(),
                object : OnCompleteListener<Boolean?> {
                    override fun onComplete(task: Task<Boolean?>) {
                        try {
                            // getString returns an empty string for a key the config does not
                            // have, and that case goes to the fallback below.
                            val stageConfig = remoteConfig.getString(salesFlowId)
                            if (stageConfig != "") {
                                // 123 is the read default, so it means no stage has been stored
                                // yet. Only then is a new stage drawn; a stored stage is reused on
                                // later visits.
                                var stage: Int = Paper.book().read("stage", 123)
                                if (stage == 123) {
                                    val stagesByDesignation: Example = Gson().fromJson(stageConfig, Example::class.java)
                                    var stageArrayList: List<ExpSale>? = null
                                    // The user's designation selects the list. Any value other
                                    // than the three named ones, including an empty designation,
                                    // uses the housewife list.
                                    when (userState.user.designation) {
                                        "student" -> {
                                            stageArrayList = stagesByDesignation.student
                                        }
                                        "preparing_for_a_job" -> {
                                            stageArrayList = stagesByDesignation.preparing
                                        }
                                        "doing_job" -> {
                                            stageArrayList = stagesByDesignation.doing_job
                                        }
                                        else -> {
                                            stageArrayList = stagesByDesignation.housewife
                                        }
                                    }

                                    // each stage is listed once per rollout unit, so the random pick is weighted by rollout
                                    val weightedStages = ArrayList<Int>()
                                    for (i in stageArrayList.indices) {
                                        for (j in 0 until stageArrayList[i].rollout) {
                                            weightedStages.add(stageArrayList[i].stage)
                                        }
                                    }
                                    // Example: stage 4 with rollout 2 and stage 7 with rollout 3
                                    // give [4, 4, 7, 7, 7], so nextInt(5) picks 7 three times in
                                    // five. If every rollout is 0 the list is empty, nextInt
                                    // throws, and the catch runs the fallback.
                                    stage = weightedStages[Random().nextInt(weightedStages.size)]

                                    // The stage is saved both in userState and under "stage", so
                                    // the 123 check above is skipped next time.
                                    userState.stage = stage.toString()
                                    Paper.book().write("stage", stage)
                                    Paper.book().write("user_state", userState)
                                }

                                // True whenever a stage was read or drawn, unless the drawn stage
                                // is itself 123.
                                if (stage != 123) {
                                    // Day index -1 and type "conversation" are written both as
                                    // separate keys and inside userState. isConversationMode then
                                    // lets checkUserLoginState route a new user to
                                    // RearrangeActivity.
                                    Paper.book().write("day_index", -1)
                                    Paper.book().write("type", "conversation")
                                    userState.dayIndex = -1
                                    userState.conVersationType = "conversation"
                                    Paper.book().write("user_state", userState)
                                    isConversationMode = true
                                }

                            } else {
                                startRearrangeFallback()
                            }
                        } catch (e: Exception) {
                            startRearrangeFallback()
                        }
                    }
                })
        } catch (e: Exception) {
            startRearrangeFallback()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Logs the testimonial screen view each time the host activity is created with this
        // fragment attached.
        LearnerAnalytics.instance.trackEventWithMapNoMixpanel("testimonial_screen", null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.carousel_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored user state is loaded first because the stage read, the Next button and the
        // routing all use it.
        userState = Paper.book().read("user_state", InitState.state)
        // The progress overlay stays up until the callback in loadCarousel hides it.
        requireView().findViewById<FrameLayout>(ViewIds.flprogressBar).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE

        remoteConfig = FirebaseRemoteConfig.getInstance()

        // Sets the minimum interval between real fetches. A fetchAndActivate within 36 seconds of
        // the last fetch may activate cached values instead.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)


        // Carousel loading starts here, but its pages arrive later in a callback, after the lines
        // below have run.
        loadCarousel()

        requireView().findViewById<KKViewPager>(ViewIds.viewPagerCarousel)
            .setAnimationEnabled(true)
        requireView().findViewById<KKViewPager>(ViewIds.viewPagerCarousel).setFadeEnabled(true)
        requireView().findViewById<KKViewPager>(ViewIds.viewPagerCarousel).setFadeFactor(0.6f)



        requireView().findViewById<TextView>(ViewIds.nextCarousel).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Taps within 1000 ms of the last tap are ignored, and every tap resets the
                    // timer, even an ignored one. isLoading then blocks a second registration
                    // until a failed request clears it.
                    if(SystemClock.elapsedRealtime() - lastClickTime >= 1000){
                        if(!isLoading) {
                            // Hides the carousel and the Next button and shows the progress
                            // overlay. showNextButton reverses exactly these four changes.
                            requireView().findViewById<LinearLayout>(ViewIds.llCarouselLayout).visibility = View.GONE
                            requireView().findViewById<FrameLayout>(ViewIds.llNextCarousel).visibility = View.GONE

                            requireView().findViewById<FrameLayout>(ViewIds.flprogressBar).visibility = View.VISIBLE
                            requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
                            isLoading = true
                            LearnerAnalytics.instance.trackNumberTextNoMixpanel(userState.user.id, "", "testimonial_screen_next_button_clicked")
                            // Sends the stored id, first name and gender. registerUser also uses
                            // the id as the phone number in the request.
                            registerUser(userState.user.id, userState.user.firstName, userState.user.gender)
                        }
                    }
                    // Example: taps at 5000, 5600 and 6400 ms. The first runs; the second is 600
                    // ms after it and the third 800 ms after the second, so both are skipped.
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            }
        )
        // Set before loadSalesFlowStage because its callback reads this key.
        salesFlowId = "build_156"

        loadSalesFlowStage()
    }

    /**
     * Fetches remote config and fills the pager from the "carousel_onboarding" JSON, one page per
     * SingleImage. An empty list leaves the pager without an adapter but still hides the progress
     * overlay. Any parse or view exception is caught before the hide steps run, so the overlay
     * stays shown.
     */
    private fun loadCarousel() {
        remoteConfig.fetchAndActivate().addOnCompleteListener(requireActivity(),
            object : OnCompleteListener<Boolean?> {
                override fun onComplete(task: Task<Boolean?>) {
                    try {
                        val carouselJson = remoteConfig.getString("carousel_onboarding")
                        val onboarding: OnBoardingCarousel = Gson().fromJson(carouselJson, OnBoardingCarousel::class.java)
                        val handsetCarousel: List<SingleImage>  = onboarding.carousel
                        if (handsetCarousel.isNotEmpty()) {
                            // This fragment is passed as the OnVideoSelectedListener, which is how
                            // onVideoSelected receives taps from the pages.
                            val mAdapter = OnboardingPagerAdapter(requireActivity(), handsetCarousel, this@CarouselFragment)
                            requireView().findViewById<KKViewPager>(ViewIds.viewPagerCarousel).adapter = mAdapter
                            requireView().findViewById<CirclePageIndicator>(ViewIds.indicator).setViewPager(requireView().findViewById<KKViewPager>(ViewIds.viewPagerCarousel))
                            // The radius is 5 dp converted to pixels: on a screen with density 2.0
                            // it is 10 px.
                            val density = resources.displayMetrics.density
                            requireView().findViewById<CirclePageIndicator>(ViewIds.indicator).radius = 5 * density
                            pageCount = handsetCarousel.size
                            // The indicator is bound to the pager, so page changes are observed
                            // through it. Only onPageSelected does anything, and it tracks
                            // currentPage.
                            requireView().findViewById<CirclePageIndicator>(ViewIds.indicator).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                                override fun onPageScrollStateChanged(state: Int) {
                                }

                                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                                }

                                override fun onPageSelected(position: Int) {
                                    currentPage = position
                                }
                            })
                        }
                        requireView().findViewById<FrameLayout>(ViewIds.flprogressBar).visibility = View.GONE
                        requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                    } catch (e: Exception) {

                    }
                }
            })
    }


    /**
     * Undoes the loading state set by a Next tap. isLoading is cleared before the view check, so a
     * callback that arrives after the view is gone still allows a new tap; with no view, nothing
     * else changes.
     */
    private fun showNextButton() {
        isLoading = false
        val root = view ?: return
        root.findViewById<LinearLayout>(ViewIds.llCarouselLayout).visibility = View.VISIBLE
        root.findViewById<FrameLayout>(ViewIds.llNextCarousel).visibility = View.VISIBLE
        root.findViewById<FrameLayout>(ViewIds.flprogressBar).visibility = View.GONE
        root.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
    }

    /**
     * Handles a video tap from a page: logs the lower-cased name as the content id in two
     * analytics calls, then opens YtPlayerActivity with the link under "link".
     */
    override fun onVideoSelected(item: String, name: String) {
        LearnerAnalytics.instance.trackNumberTextNoMixpanel(userState.user.id, name.lowercase(Locale.getDefault()), "testimonial_clicked")
        val params = Bundle()
        params.putString("fb_content_id", name.lowercase(Locale.getDefault()))
        LearnerAnalytics.instance.logFacebookEvent("fb_mobile_content_view", params)
        val intent = Intent(activity, YtPlayerActivity::class.java)
        intent.putExtra("link", item)
        requireActivity()?.startActivityForResult(intent, 111)
    }


    /**
     * Builds the fragment with its two values in the arguments bundle, which the framework
     * restores along with the fragment after recreation.
     */
    companion object Factory {
        fun newInstance(phoneNumber: String, param2: String) =
            CarouselFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", phoneNumber)
                    putString("param2", param2)
                }
            }
    }

    /**
     * Fallback used when no stage can be loaded. It stores stage -35, day index -1 and
     * conversation type both as keys and in userState, and saves a preset ExpCtum under
     * "selectedNumber1". Only after all of that is written does it open RearrangeActivity and
     * finish this screen.
     */
    private fun startRearrangeFallback() {
        userState.stage = (-35).toString()
        Paper.book().write("stage", -35)
        Paper.book().write("day_index", -1)
        Paper.book().write("type", "conversation")
        userState.dayIndex = -1
        userState.conVersationType = "conversation"
        Paper.book().write("user_state", userState)

        val ctum = ExpCtum("बात करे - Register now!",
            "Sampleco Online English Speaking Course me register karne ke liye mujhe kya karna hoga?",
            "Course में register करने के लिए आप हमसे Whatsapp पे बात कर सकते है",
           50)
        Paper.book().write("selectedNumber1", ctum)
        val intent = Intent(activity, RearrangeActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }
}
