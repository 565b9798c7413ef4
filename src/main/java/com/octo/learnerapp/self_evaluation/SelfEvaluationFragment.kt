/*
 * Runs a multi-screen self-evaluation flow inside one fragment. It steps through the questions in
 * its SelfEvaluationData argument, shows a summary of the checked answers, then a goal list, then
 * a loading screen. The loading screen posts the user's stored profile. If that succeeds, a second
 * request grants trial access and a congratulation panel appears, whose button fetches the
 * learning plan and opens the next activity. Screens are ConstraintLayouts (clView2 to clView5)
 * switched by visibility from button handlers. userState, loaded from Paper storage, is shared by
 * the requests and rewritten after initialization and after the plan fetch. A request error slides
 * up a try-again sheet, whose button restarts the countdown and resends the profile.
 */
package com.octo.learnerapp.self_evaluation

import android.accounts.NetworkErrorException
import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import at.grabner.circleprogress.CircleProgressView

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.RearrangeActivity
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.InitUserV5
import com.octo.learnerapp.model.InternetData
import com.octo.learnerapp.model.SelfEvaluationData
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.UserInfo
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.utility.LearnerAnalytics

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
 * Implements both listener interfaces itself. Each adapter it builds receives this fragment, so
 * option checks come back here and toggle the matching Next button.
 */
class SelfEvaluationFragment : Fragment(), SelfEvaluationListener, AnswerStateListener{



    companion object{
        /**
         * Stores the data under the "evaluation" key, which onCreate reads back. Passing it
         * through arguments lets it survive fragment recreation.
         */
        fun newInstance(
            selfEvaluationData: SelfEvaluationData
        ): SelfEvaluationFragment {
            val bundle = Bundle()
            bundle.putSerializable("evaluation",selfEvaluationData)
            val fragment = SelfEvaluationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreate from the arguments. advanceEvaluation later reads the isChecked flags on its
     * options to build the summary.
     */
    private lateinit var evaluationData: SelfEvaluationData
    /**
     * Index of the question on screen. advanceEvaluation increments it, and once it equals the
     * question count the summary is shown instead of another question.
     */
    private var questionIndex:Int = 0
    /**
     * Number of trial classes requested. It is passed through sendEvaluationDumps into
     * initializeFreeAccess, where it is sent as access_classes.
     */
    val accessClasses = 2
    /**
     * Starts as InitState.state and is replaced by the stored "user_state" in onCreate and again
     * in initializeFreeAccess. It is mutated and written back after initialization and after the
     * plan fetch.
     */
    private var userState:State = InitState.state

    /**
     * Enables nextGoalSetting only while isChecked is true and swaps its drawable to match, so the
     * goal step can't proceed without a choice; position is not used.
     */
    override fun onAnswerStateChanged(isChecked: Boolean, position: Int) {

        val evaluatingButton = requireView().findViewById<TextView>(R.id.nextGoalSetting)

        if(!isChecked){
            evaluatingButton.setBackgroundResource(R.drawable.start_session_rounded_corners_disable)
        }else{
            evaluatingButton.setBackgroundResource(R.drawable.start_session_rounded_corners)
        }
        evaluatingButton.isEnabled = isChecked

    }

    /**
     * Same gating for nextSelect on the question screen: unchecked gives the disabled drawable and
     * a disabled button, checked the normal drawable and an enabled one.
     */
    override fun onOptionChecked(isChecked: Boolean, position: Int) {

        val nextButton = requireView().findViewById<TextView>(R.id.nextSelect)

        if(!isChecked){
            nextButton.setBackgroundResource(R.drawable.start_session_rounded_corners_disable)
        }else{
            nextButton.setBackgroundResource(R.drawable.start_session_rounded_corners)
        }
        nextButton.isEnabled = isChecked

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paper has to be initialised before any Paper.book() call in this fragment, so this runs
        // before the reads below.
        Paper.init(requireActivity().applicationContext)
        // The key must match the one used in newInstance.
        evaluationData = arguments?.getSerializable("evaluation") as SelfEvaluationData
        // Falls back to InitState.state when nothing is stored under "user_state".
        userState = Paper.book().read("user_state", InitState.state)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_evaluation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first question is rendered before the handlers are wired. With questionIndex at 0,
        // this needs a non-empty self_evaluation list.
        showEvaluationQuestion()

        val nextButton = requireView().findViewById<TextView>(R.id.nextSelect)
        nextButton.setOnClickListener {
            advanceEvaluation()
        }

        val evaluatingButton = requireView().findViewById<TextView>(R.id.nextEvaluating)
        // Leaves the summary (clView2) for the goal list (clView3). The list is built from
        // evaluationData.goal with this fragment as its listener.
        evaluatingButton.setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.clView2).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.clView3).visibility = View.VISIBLE

            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            val stringArray = evaluationData.goal
            val adapter = ChoiceAdapter(this, stringArray)
            requireView().findViewById<RecyclerView>(R.id.rvSecond).layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(R.id.rvSecond).adapter = adapter

            playGoalAchievedAnimation()

        }

        val goalButton = requireView().findViewById<TextView>(R.id.nextGoalSetting)
        // Moves to the loading screen (clView4), starts a 50-second countdown and posts the
        // profile. The server's reply decides whether the congratulation panel or the try-again
        // sheet follows.
        goalButton.setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.clView3).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.clView4).visibility = View.VISIBLE

            playSettingLoadingAnimation()
            startCountdown(50000)

            sendEvaluationDumps(accessClasses)

        }

        val tryAgain = requireView().findViewById<RelativeLayout>(R.id.rlRetry)
        // Retry cancels the running timer first so only one timer writes to tvTop. It then hides
        // the sheet, blanks the score and repeats the same countdown and request; a successful
        // resend runs initialization again.
        tryAgain.setOnClickListener {
            TimerHolder.countDownTimer.cancel()
            slideOutTryAgain()
            requireView().findViewById<TextView>(R.id.tvTop).text = ""
            startCountdown(50000)
            sendEvaluationDumps(accessClasses)
        }

        val selectCourse = requireView().findViewById<TextView>(R.id.nextSelectCourse)
        // Reachable from the congratulation panel; it loads the plan and then leaves this
        // activity.
        selectCourse.setOnClickListener {
            fetchLearningPlan()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Disables Next before moving on, so each question needs a fresh check through onOptionChecked
     * before it can be passed. Example with three questions: the presses take the index to 1, 2
     * and 3. At 3 the index equals the size, and the summary replaces the question list.
     */
    private fun advanceEvaluation(){
        val nextButton = requireView().findViewById<TextView>(R.id.nextSelect)
        nextButton.isEnabled = false
        questionIndex = questionIndex+1
        Log.d("size",evaluationData.self_evaluation.size.toString())
        Log.d("size_index",questionIndex.toString())

        if(questionIndex == evaluationData.self_evaluation.size){
            //get responses from details of eval
            var show = ""
            // Builds one line per checked option across all questions, in question order, as
            // "display_name - key". A question with two checked options adds two lines, and one
            // with none adds nothing.
            for(i in 0 until evaluationData.self_evaluation.size){
                for(j in 0 until evaluationData.self_evaluation[i].ans_option.size){

                    if(evaluationData.self_evaluation[i].ans_option[j].isChecked){
                        show +=evaluationData.self_evaluation[i].display_name+ " - " + evaluationData.self_evaluation[i].ans_option[j].key +"\n"
                    }
                }
            }
            Log.d("show",show)
            // Shows the summary screen with its chart animation and the text built above.
            requireView().findViewById<ConstraintLayout>(R.id.clView2).visibility = View.VISIBLE
            playChartBlobAnimation()

            requireView().findViewById<TextView>(R.id.tvResult).text = show
        }else {
            //continue evaluation
            showEvaluationQuestion()
        }
    }

    /**
     * Renders the question at questionIndex with a new vertical layout manager and a new
     * AnswerAdapter over its options, replacing the previous question's adapter. questionIndex
     * must be below the list size.
     */
    private fun showEvaluationQuestion(){

        requireView().findViewById<TextView>(R.id.tvEvalTitle).text = evaluationData.self_evaluation[questionIndex].question


        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val stringArray = evaluationData.self_evaluation[questionIndex].ans_option
        val adapter = AnswerAdapter(this, stringArray)
        requireView().findViewById<RecyclerView>(R.id.rvSelfEval).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvSelfEval).adapter = adapter
    }

    /**
     * Drives the loading screen for startTime milliseconds. The circle is animated up to its
     * maximum of 10 over the whole span. A one-second CountDownTimer, kept in TimerHolder so the
     * retry handler can cancel it, rewrites the score in tvTop.
     */
    private fun startCountdown(startTime:Long){

        requireView().findViewById<CircleProgressView>(R.id.mCircleView).maxValue = 10f
        requireView().findViewById<CircleProgressView>(R.id.mCircleView).setValueAnimated(10f, startTime)

        requireView().findViewById<TextView>(R.id.tvTop).setTextColor(resources.getColor(R.color.green_game))
        requireView().findViewById<CircleProgressView>(R.id.mCircleView).barColor = resources.getColor(R.color.green_game)

        try {
            TimerHolder.countDownTimer = object : CountDownTimer(startTime, 1000) {

                    override fun onTick(millisUntilFinished: Long) {
                        // requireView() throws once the view is destroyed, and this catch keeps a
                        // tick that fires after that from crashing.
                        try {
                            // The score is 100 minus twice the whole seconds left. With 50000 ms,
                            // 50 s left gives "0", 30 s gives "40", and the last tick near 1 s
                            // gives "98", so the figure climbs in steps of 2. A 30000 ms start
                            // would begin at "40".
                            val logTime = (millisUntilFinished / 1000)
                            Log.d("log_value", logTime.toString())
                            requireView().findViewById<TextView>(R.id.tvTop).text =
                                (100 - (logTime * 2)).toString()

                            requireView().findViewById<TextView>(R.id.tvTop)
                                .setTextColor(resources.getColor(R.color.green_game))
                            requireView().findViewById<CircleProgressView>(R.id.mCircleView).barColor =
                                resources.getColor(R.color.green_game)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                // Nothing happens at zero. tvTop keeps its last value until a response moves the
                // screen on or shows the try-again sheet.
                override fun onFinish() {
                }
            }.start()
        } catch (e: Exception) {
        }


    }

    /**
     * Started when the goal list appears and loops until the screen changes; any exception is
     * swallowed so the step still proceeds.
     */
    private fun playGoalAchievedAnimation() {
        try {
            val lottieAnimationView =
                requireView().findViewById<LottieAnimationView>(R.id.checkListAnimation2)
            lottieAnimationView?.let {
                lottieAnimationView.setAnimation("goal_achieved.json")
                lottieAnimationView.loop(true)
                lottieAnimationView.playAnimation()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Started on the congratulation panel after initialization succeeds; it loops, and errors are
     * swallowed.
     */
    private fun playCongratulationAnimation() {
        try {
            val lottieAnimationView =
                requireView().findViewById<LottieAnimationView>(R.id.congratulationAnim)
            lottieAnimationView?.let {
                lottieAnimationView.setAnimation("rocket.json")
                lottieAnimationView.loop(true)
                lottieAnimationView.playAnimation()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Loops on the loading screen while the requests run; errors are swallowed.
     */
    private fun playSettingLoadingAnimation() {
        try {
            val lottieAnimationView =
                requireView().findViewById<LottieAnimationView>(R.id.checkListAnimation4)
            lottieAnimationView?.let {
                lottieAnimationView.setAnimation("setting_loading.json")
                lottieAnimationView.loop(true)
                lottieAnimationView.playAnimation()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Loops on the summary screen; errors are swallowed.
     */
    private fun playChartBlobAnimation() {
        try {
            val lottieAnimationView =
                requireView().findViewById<LottieAnimationView>(R.id.checkListAnimation1)
            lottieAnimationView?.let {
                lottieAnimationView.setAnimation("chart_blob.json")
                lottieAnimationView.loop(true)
                lottieAnimationView.playAnimation()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Posts the user's profile as a JSON body built from Paper values and userState. Only a
     * successful response continues to initializeFreeAccess, carrying accessClasses through, so
     * trial access is requested only after this call is accepted.
     */
    private fun sendEvaluationDumps(accessClasses:Int){
        val token: String = Paper.book().read("token", "")
        val selectedEmail: String = Paper.book().read("selectedEmail", "")
        val designation = Paper.book().read("userDesignation", "")
        val stage = Paper.book().read<Any>("stage") as Int
        val user = userState.user
        val parameters = HashMap<String, Any?>()
        // user.id is sent under both phone keys.
        parameters["mobile_phone"] = user.id
        parameters["Number"] = user.id
        parameters["first_name"] = user.firstName
        parameters["registration_id"] = token
        parameters["handler_uid"] = selectedEmail
        parameters["not_for_lead"] = true
        parameters["build_no"] = 156.toString()
        // Optional fields are added only when they are non-empty, so the server gets no empty
        // strings for them.
        if (user.gender != null && user.gender != "") {
            parameters["gender"] = user.gender
        }
        // The stage from userState is the default, and a non-zero stored "stage" overwrites it
        // further down.
        parameters["Stage"] = userState.stage
        if (user.dailyTime != "") {
            parameters["Time Commitment"] = user.dailyTime
        }
        if (user.level != "") {
            parameters["Sentence Level"] = user.level
        }
        if (user.city != "") {
            parameters["City"] = user.city
        }
        if (userState.modeOfpayment != "") {
            parameters["Mode of Payment"] = userState.modeOfpayment
        }
        // Profession is set from the stored designation first, and user.designation replaces it
        // when present.
        if (designation != "") {
            parameters["Profession"] = designation
        }
        if (user.designation != null && user.designation != "") {
            parameters["Profession"] = user.designation
        }
        if (stage != 0) {
            parameters["Stage"] = stage.toString()
        }
        // When stored link data exists, it is sent as "Ad" together with a fixed source tag.
        val appLinkData: String = Paper.book().read("appLinkData","")
        if(appLinkData != ""){
            parameters["Ad"] = appLinkData
            parameters["source"] = "facebook_android"
        }
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSONObject(parameters).toString()
        )
        val signupApiConfig = ApiClient.retrofit.create(SignupApiConfig::class.java)
        val call = signupApiConfig.crmDumps(requestBody)
        call.enqueue(object : Callback<InternetData> {
            // Maps the throwable to a name. ConnectException and SocketException are tested before
            // IOException because both are IOException subclasses, so the more specific name wins.
            // Anything unmatched gets Unit's string form, "kotlin.Unit".
            override fun onFailure(call: Call<InternetData>, t: Throwable) {

                try {
                    var errorName:String = ""
                    errorName = if(t is ConnectException){
                        "ConnectException"
                    } else if(t is SocketException){
                        "SocketException"
                    } else if(t is JsonSyntaxException){
                        "JsonSyntaxException"
                    } else if(t is IOException){
                        "IOException"
                    } else if(t is TimeoutException){
                        "TimeoutException"
                    } else if(t is NetworkErrorException){
                        "NetworkErrorException"
                    }else {
                        t.printStackTrace()
                        Unit.toString()
                    }

                    // Only "ConnectException" gets the no-internet sheet. Every other name, the
                    // fallback included, gets the generic message.
                    showError(errorName)
                    try{
                        // The full stack trace is captured as text and tracked with the name. A
                        // failure while doing so is ignored, so the plain error tracking below
                        // still runs.
                        val stringWriter = StringWriter()
                        val printWriter = PrintWriter(stringWriter)
                        t.printStackTrace(printWriter)
                        val actualErrorMsg: String = stringWriter.toString()
                        LearnerAnalytics.trackApiErrorWithMixpanel("easyDumps",errorName,actualErrorMsg)
                    }catch (e:Exception){
                    }
                    LearnerAnalytics.trackApiError("easyDumps",errorName)
                    Log.d("network", "failure network")
                    t.printStackTrace()

                }catch (e:Exception){
                }


            }

            override fun onResponse(call: Call<InternetData>, response: Response<InternetData>) {
                // Any 2xx status counts as success here; the body isn't inspected.
                if(response.isSuccessful){
                    initializeFreeAccess(accessClasses)
                }else{
                    showError("error")
                    LearnerAnalytics.trackEventWithMap(
                        LearnerAnalytics.invalidResponse,
                        null
                    )
                }
            }
        })
    }

    /**
     * Re-reads the stored user state, then asks the server to grant accessClasses trial classes
     * for that user. Success is judged from the response text, not only from the status.
     */
    private fun initializeFreeAccess(accessClasses: Int){
        try{
            userState = Paper.book().read("user_state", InitState.state)
            val parameters = ArrayMap<String, Any?>()
            parameters["user_id"] = userState.user.id
            parameters["user_name"] = userState.user.firstName
            parameters["user_sex"] = userState.user.gender
            parameters["access_classes"] = accessClasses

            val requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JSONObject(parameters).toString()
            )
            val signupApiConfig = ApiClient.retrofit.create(SignupApiConfig::class.java)
            val call = signupApiConfig.initializationFromAppForAppTrial(requestBody)
            call.enqueue(object : Callback<InitUserV5> {
                override fun onFailure(call: Call<InitUserV5>, t: Throwable) {

                    try {
                        var errorName:String = ""
                        errorName = if(t is ConnectException){
                            "ConnectException"
                        } else if(t is SocketException){
                            "SocketException"
                        } else if(t is JsonSyntaxException){
                            "JsonSyntaxException"
                        } else if(t is IOException){
                            "IOException"
                        } else if(t is TimeoutException){
                            "TimeoutException"
                        } else if(t is NetworkErrorException){
                            "NetworkErrorException"
                        }else {
                            t.printStackTrace()
                            Unit.toString()
                        }

                        showError(errorName)
                        try{
                            val stringWriter = StringWriter()
                            val printWriter = PrintWriter(stringWriter)
                            t.printStackTrace(printWriter)
                            val actualErrorMsg: String = stringWriter.toString()
                            // The trace is tracked under this request's own name so its failures
                            // can be told apart from the profile post.
                            LearnerAnalytics.trackApiErrorWithMixpanel("initializationFromAppForFreeAccess",errorName,actualErrorMsg)
                        }catch (e:Exception){
                        }
                        LearnerAnalytics.trackApiError("initializationFromAppForFreeAccess",errorName)
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    }catch (e:Exception){
                    }

                }

                override fun onResponse(call: Call<InitUserV5?>, response: Response<InitUserV5?>) {
                    if (response.isSuccessful && response.body() != null) {

                        Log.d("time", response.raw().receivedResponseAtMillis().toString())
                        // Both a fresh initialization and an already-known user count as success.
                        // Any other text shows the generic error sheet.
                        if (response.body()!!.response == "initialized" || response.body()!!.response == "user is already in database") {


                            val eventParams = Bundle()
                            eventParams.putString("fb_currency", "INR")
                            eventParams.putString("_valueToSum", "0")
                            // A trial-start event with a zero value is logged before the state
                            // changes.
                            LearnerAnalytics.logFacebookEvent("StartTrial", eventParams)

                            userState.isInitialized = true
                            // It is persisted before the UI changes, so the initialized flag
                            // survives even if the view is already gone.
                            Paper.book().write("user_state", userState)
                            if (view == null) return
                            // The loading screen is completed to 100 and replaced by the
                            // congratulation panel (clView5), whose button calls
                            // fetchLearningPlan.
                            requireView().findViewById<CircleProgressView>(R.id.mCircleView).setValueAnimated(100f, 0)
                            requireView().findViewById<TextView>(R.id.tvTop).text = "100"

                            requireView().findViewById<ConstraintLayout>(R.id.clView4).visibility = View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.clView5).visibility = View.VISIBLE

                            playCongratulationAnimation()

                        } else {
                            showError("error")
                            return
                        }

                    }else{
                        showError("error")
                    }


                }
            })
        } catch (e: Exception){

        }
    }

    /**
     * Picks the plan endpoint from userState.lessonPlan: "v2" and "v4" map to their own endpoints,
     * and any other value, null included, falls to the v5 one.
     */
    private fun fetchLearningPlan(){
        val token = Paper.book().read<String>("token", "")
        var endPoint:String? = ""
        try {
            when (userState.lessonPlan) {
                "v2" -> {
                    endPoint = "fetch_learning_plan_v2"
                }
                "v4" -> {
                    endPoint = "fetch_learning_plan_v4"
                }
                "v5" -> {
                    endPoint = "fetch_learning_plan_v5"
                }
                else -> {
                    endPoint = "fetch_learning_plan_v5"
                }
            }
        } catch (e: Exception) {
        }
        val date = Paper.book().read<String>("date","")
        val signupApiConfig = ApiClient.retrofit.create(SignupApiConfig::class.java)
        // The request carries the server, the endpoint, the user id, the stored "date", the stored
        // token and the build number "156".
        val call = signupApiConfig.getLearningPlan(
            userState.server,
            endPoint!!, userState.user.id, date, token!!, 156.toString()
        )
        call.enqueue(object : Callback<UserInfo> {
            // Failures are named the same way as in the other requests and tracked under the
            // endpoint name. No try-again sheet is shown from here.
            override fun onFailure(
                call: Call<UserInfo>,
                t: Throwable
            ) {
                try {
                    var errorName:String = ""
                    errorName = if(t is ConnectException){
                        "ConnectException"
                    } else if(t is SocketException){
                        "SocketException"
                    } else if(t is JsonSyntaxException){
                        "JsonSyntaxException"
                    } else if(t is IOException){
                        "IOException"
                    } else if(t is TimeoutException){
                        "TimeoutException"
                    } else if(t is NetworkErrorException){
                        "NetworkErrorException"
                    }else {
                        t.printStackTrace()
                        Unit.toString()
                    }

                    try{
                        val stringWriter = StringWriter()
                        val printWriter = PrintWriter(stringWriter)
                        t.printStackTrace(printWriter)
                        val actualErrorMsg: String = stringWriter.toString()
                        LearnerAnalytics.trackApiErrorWithMixpanel(endPoint!!,errorName,actualErrorMsg)
                    }catch (e:Exception){
                    }
                    LearnerAnalytics.trackApiError(endPoint!!,errorName)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }catch (e:Exception){
                }

                Log.d("network", "failure network")
                t.printStackTrace()


            }

            override fun onResponse(
                call: Call<UserInfo?>,
                response: Response<UserInfo?>
            ) {
                // Only a successful response with a body is acted on.
                if (response.isSuccessful && response.body() != null) {
                    try {
                        val userInfo = response.body()!!
                        // current_app_class_index picks the day in lesson_plan and is persisted as
                        // "day_index". An index outside the plan throws into the catch below.
                        val class_index = userInfo!!.current_app_class_index
                        Paper.book().write("day_index", class_index)
                        var isRealClass = false
                        // When that day has activities, the first one supplies the stage, class
                        // number and conversation type. These are written into userState and to
                        // their own Paper keys. An empty day leaves them unchanged and isRealClass
                        // false.
                        if (!userInfo!!.lesson_plan[class_index].activities.isEmpty()) {
                            userState.stage =
                                userInfo!!.lesson_plan[class_index].activities[0].stage.toString()
                            userState.classNumber =
                                userInfo!!.lesson_plan[class_index].activities[0].class_number!!
                                    .toString()
                            userState.conVersationType =
                                userInfo!!.lesson_plan[class_index].activities[0].type!!
                            Paper.book().write("type", userState.conVersationType)
                            isRealClass = true
                            Paper.book()
                                .write(
                                    "stage",
                                    userInfo!!.lesson_plan[class_index].activities[0].stage!!
                                )
                        }
                        Paper.book().write("isNewJumbledV2", userInfo!!.jumbled_with_reset)
                        // This runs only when the current day has activities, so activities[0]
                        // exists here.
                        if (isRealClass) {
                            userState.stage =
                                userInfo!!.lesson_plan[class_index].activities[0].stage.toString()
                            userState.classNumber =
                                userInfo!!.lesson_plan[class_index].activities[0].class_number!!.toString()
                            userState.conVersationType =
                                userInfo!!.lesson_plan[class_index].activities[0].type!!
                            Paper.book().write("type", userState.conVersationType)
                            Paper.book()
                                .write("stage", userInfo!!.lesson_plan[class_index].activities[0].stage!!)
                        }
                        // on_client_asr is stored on its own key and in userState, and then
                        // userState is persisted as a whole before leaving.
                        Paper.book().write("on_client_asr", userInfo!!.on_client_asr)
                        userState.isOnClientAsr = userInfo!!.on_client_asr
                        Paper.book().write("user_state", userState)
                        val intent: Intent
                        // A day with an activity opens RearrangeActivity, otherwise HomeActivity.
                        // In both cases the host activity is finished, so Back does not return to
                        // this flow.
                        if (isRealClass) {
                            intent = Intent(requireActivity(), RearrangeActivity::class.java)
                            startActivity(intent)
                            requireActivity().finish()
                        } else {
                            intent = Intent(requireActivity(), HomeActivity::class.java)
                            startActivity(intent)
                            requireActivity().finish()
                        }
                    } catch (e: Exception) {
                        // A plan that can't be read brings up the try-again sheet.
                        showError("error")
                    }
                }
            }
        })
    }

    /**
     * Slides the try-again sheet up: it is placed 200 dp below its resting spot and animated to 0
     * over 500 ms. For example, on a 2.0-density screen 200 dp is 400 px. Its listener makes the
     * sheet visible when the slide starts. "ConnectException" picks the no-internet image and
     * text, and any other errorType the generic ones. The catch covers calls made after the view
     * is gone.
     */
    private fun showError(errorType:String){
        try {
            val dp = 200f
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp   , resources.displayMetrics)
            requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).translationY = px
            requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).animate().translationY(0f).setDuration(500)
                .setListener(TryAgainAnimatorListener())
            if (errorType == "ConnectException") {
                requireView().findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.img_no_internet)
                requireView().findViewById<TextView>(R.id.tvBody1).text = "No internet \ud83d\ude1e\nInternet \u0928\u0939\u0940\u0902 \u0939\u0948 \ud83d\ude1e"
            } else {
                requireView().findViewById<TextView>(R.id.tvBody1).text = "Something went wrong \ud83d\ude1e\n\u0915\u0941\u091b \u0924\u094b \u0917\u093c\u0932\u0924 \u0939\u094b\u0917\u092f\u093e \ud83d\ude1e"
                requireView().findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.logo_error)

            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Reverse slide: moves the sheet 200 dp down over 500 ms, after which HideTryAgainListener
     * hides it and resets its offset.
     */
    private fun slideOutTryAgain(){
        val dp = 200f
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp   , resources.displayMetrics)
        requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).animate().translationY(px).setDuration(500)
            .setListener(HideTryAgainListener())
    }

    /**
     * Used by showError. It makes the sheet visible as the slide-in begins and tracks each
     * appearance of the sheet.
     */
    inner class TryAgainAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            if (requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).visibility != View.VISIBLE) {
                requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).visibility = View.VISIBLE
            }
            LearnerAnalytics.trackEventWithMapNoMixpanel("no_internet_bottomsheet", null)
        }

        override fun onAnimationEnd(animation: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).clearAnimation()
            } catch (e: java.lang.Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Used by slideOutTryAgain. After the slide-down ends, the sheet is set to GONE and its
     * translation reset to 0, which leaves it in a known state for the next showError.
     */
    inner class HideTryAgainListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).translationY = 0f
                requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).clearAnimation()
            } catch (e: java.lang.Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }



}
