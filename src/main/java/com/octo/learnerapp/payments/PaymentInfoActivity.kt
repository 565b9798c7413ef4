/*
 * Shows the payment plans that match the user's designation and runs a checkout from plan choice,
 * through server verification, to subscription renewal. onCreate loads the saved user State from
 * Paper into PaymentStateHolder.currentState, which every later step reads and which
 * onPaymentSelected updates and saves again. Remote config supplies the plans, the carousels and
 * the checkout prefill values. The pay button either opens a lead screen or starts a chain:
 * createRazorpayOrder, openCheckout, onPaymentSuccess, verifyPayment, renewSubscription, with each
 * step started from the previous step's callback. Failures at checkout or verification show a
 * retry panel, whose button restarts the chain with a new order.
 */
package com.octo.learnerapp.payments

import android.accounts.NetworkErrorException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.ArrayMap
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.home.carousel.CarouselPagerAdapter
import com.octo.learnerapp.home.ui.dashboard.CarouselActionListener
import com.octo.learnerapp.loading_screens.WhatsappLoadingButton
import com.octo.learnerapp.model.Carousel
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.InitUserV5
import com.octo.learnerapp.model.InternetData
import com.octo.learnerapp.model.PaymentInformation
import com.octo.learnerapp.model.PaymentPageInfo
import com.octo.learnerapp.model.RazorPayData
import com.octo.learnerapp.model.State
import com.octo.learnerapp.networking.ServerConfig
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.utility.LearnerAnalytics
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

import io.paperdb.Paper

import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeoutException

import kotlinx.android.synthetic.main.activity_payment_info.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Listens for carousel actions, for plan selection from PaymentAdapter and for checkout results;
 * openCheckout passes this activity to Checkout.open, so the payment callbacks arrive here.
 */
class PaymentInfoActivity: AppCompatActivity(), CarouselActionListener, PaymentSelectionListener, PaymentResultWithDataListener {

    /**
     * Set by openCheckout before the checkout opens and read back in onPaymentSuccess, so the
     * payment result is linked to its order only through this field.
     */
    private var orderId: String? = null
    /**
     * Held so that onDestroy can cancel the auto-swipe timer; it stays null when no carousel
     * matched the user, and the cancel is then skipped.
     */
    private var carouselTimer: Timer? = null
    /**
     * Called by the plan list when a plan is toggled. It enables the pay button only while a plan
     * is selected and records the cta that decides what the button does. It stores the plan name
     * and price in the shared state. initDays1 and strikeDays1 are kept for renewSubscription,
     * where initDays must parse as an Int. The selection event is tracked on deselection as well.
     */
    override fun onPaymentSelected(isSelected: Boolean, cta: String, planName: String, planValue: String, initDays1: String, strikeDays1: String) {
        if (!isSelected) {
            tvPayNow.setBackgroundResource(R.drawable.start_session_rounded_corners_disable)
            tvPayNow.isEnabled = false
        }else {
            tvPayNow.setBackgroundResource(R.drawable.start_session_rounded_corners)
            tvPayNow.isEnabled = true
        }
        LearnerAnalytics.instance.trackEventWithTwoKeyValues("select_payment_plan", "plan", planName, "price", planValue)
        this.cta = cta
        // The label follows cta: generate_lead shows Next and the click opens the lead screen; any
        // other value shows Pay now! and the click creates an order.
        tvPayNow.text = if (cta == "generate_lead") {
            "Next"
        }else "Pay now!"
        val state = PaymentStateHolder.currentState
        // planValue must be an integer string: createRazorpayOrder and openCheckout append 00 to
        // it, so 499 is sent as 49900, and verifyPayment calls toInt on it.
        state.planValue = planValue
        state.planName = planName
        initDays = initDays1
        strikedAmount = strikeDays1
        // Saved under user_state, the same key onCreate reads, so the chosen plan survives a
        // restart.
        Paper.book().write("user_state", state)
    }

    /**
     * currentPage is the index of the next carousel page the timer shows, and pageCount is the
     * number of pages; currentPage wraps to 0 when it reaches pageCount.
     */
    private var currentPage = 0
    private var pageCount = 0
    var cta = ""

    override fun onActionSelected(item: String, position: Int) {
    }


    private lateinit var remoteConfig: FirebaseRemoteConfig
    var userName = ""
    var email = ""
    /**
     * orderMethod and verifyMethod are passed, together with the server from the state, to
     * razorPayOrder and verifyRazorpayPayment.
     */
    private var orderMethod = "razorpayOrder"
    private var verifyMethod = "verifyRazorpayPayment"
    var initDays = ""
    private var strikedAmount: String = ""

    /**
     * Persisted state is loaded first because the analytics setup, the remote-config parsing and
     * every payment call read PaymentStateHolder.currentState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_info)
        // Paper must be initialised before the reads below.
        Paper.init(applicationContext)
        val isPaid = Paper.book().read("isPaid", false)
        // Falls back to InitState.state when nothing is stored under user_state.
        val state: State = Paper.book().read("user_state", InitState.state)
        PaymentStateHolder.currentState = state
        // Paid users who are not on trial get analytics set up and are identified by user id;
        // everyone else goes through initAnalyticsAndState.
        if (isPaid && !PaymentStateHolder.currentState.isTrial){
            LearnerAnalytics.instance.initAnalytics(this)
            LearnerAnalytics.instance.identifyUser(PaymentStateHolder.currentState.user.id)
        }else {
            LearnerAnalytics.instance.initAnalyticsAndState(this)
        }
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val builder = FirebaseRemoteConfigSettings.Builder()
        // Sets a minimum fetch interval of 36 seconds, so a fetchAndActivate inside that window
        // can be served from the cached config.
        builder.setMinimumFetchIntervalInSeconds(36)
        val configSettings = builder.build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        fetchPaymentInfo()
        // One button serves both flows: the branch depends on the cta that onPaymentSelected last
        // stored.
        tvPayNow.setOnClickListener {
            if (cta == "generate_lead") {
                try {
                    LearnerAnalytics.instance.trackEventWithKeyValueNoMixpanel("click_next_payment_plans", "cta", tvPayNow.text.toString())
                }catch (e: Exception){}
                val intent = Intent(this, WhatsappLoadingButton::class.java)
                intent.putExtra("is_payment", true)
                startActivity(intent)
            }else {
                LearnerAnalytics.instance.trackEventWithMap("click_pay_now", null)
                createRazorpayOrder()
            }
        }
        // Preloads the checkout library so the first openCheckout has less to load.
        Checkout.preload(applicationContext)

        if ("prod" == "test"){
            orderMethod = "qaRazorpayOrder"
            verifyMethod = "verifyQaRazorpayPayment"
        }
        // Retry always requests a new order instead of reusing the stored orderId.
        tvTryPaymentAgain.setOnClickListener{
            LearnerAnalytics.instance.trackEventWithMap("click_retry_payment_failed_screen", null)
            createRazorpayOrder()
        }
        LearnerAnalytics.instance.trackEventWithKeyValue("open_payment_plans", "via", "blocker")
    }

    /**
     * Fetches and activates remote config, then parses the payment_info JSON string with Gson into
     * PaymentInformation. The listener is registered with this activity, so it is dropped when the
     * activity stops. The result fills userName and email for the checkout prefill, sets up the
     * carousels and picks the plan list by designation: doing_job, housewife, preparing_for_a_job
     * or student. Any other designation leaves the list null, so no plans are shown.
     */
    private fun fetchPaymentInfo() {
        try {
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, OnCompleteListener<Boolean> { task ->
                        val payment_info = remoteConfig.getString("payment_info")
                        if (payment_info != null) {
                            val gson = Gson()
                            val informationData = gson.fromJson(payment_info, PaymentInformation::class.java)
                            if (informationData != null) {
                                userName = informationData.name
                                setDescription(informationData.description)
                                email = informationData.email
                                pushCarousels(informationData.carousels)
                                val indesignation = PaymentStateHolder.currentState.user.designation
                                var list: List<PaymentPageInfo>? = null
                                if (indesignation == "doing_job"){
                                    list = informationData.doing_job
                                }else if (indesignation == "housewife"){
                                    list = informationData.housewife
                                } else if (indesignation == "preparing_for_a_job"){
                                    list = informationData.preparing
                                }else if (indesignation == "student"){
                                    list = informationData.student
                                }

                                // The RecyclerView is set up only when the designation gave a
                                // non-empty list.
                                if (list != null && list.isNotEmpty()) {
                                    val layoutManager = LinearLayoutManager(this,
                                        LinearLayoutManager.VERTICAL, false)
                                    val adapter = PaymentAdapter(this, list)
                                    rvPayments.layoutManager = layoutManager
                                    rvPayments.adapter = adapter
                                }
                            }
                            // This event fires whenever the config string was read, even if no
                            // plans were found.
                            LearnerAnalytics.instance.trackEventWithMapNoMixpanel("payemnt_screen_shown", null)
                        }
                    })
        }catch (e: Exception){

        }
    }

    /**
     * Keeps, in their original order, the carousels whose to_show contains the user's designation.
     * It builds an auto-advancing pager with an indicator only when at least one carousel is kept.
     */
    private fun pushCarousels(carousels: List<Carousel>) {
        val carouselsToShow = ArrayList<Carousel>()
        for (i in carousels.indices) {
            if (carousels[i].to_show.contains(PaymentStateHolder.currentState.user.designation)) {
                carouselsToShow.add(carousels[i])
            }
        }
        if(carouselsToShow.isNotEmpty()) {
            // Density is truncated to Int, so on a 2.75 density screen scale is 2 and the pager
            // height set below becomes 360 px.
            val scale =  resources.displayMetrics.density.toInt()
            val displayMetrics = DisplayMetrics()
            val windowManager = windowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val deviceHeight = displayMetrics.heightPixels
            Log.d("height", deviceHeight.toString())
            // Only screens whose pixel height lies between 2001 and 2110 inclusive get the pager
            // set to 180 times scale; other heights keep the layout's height.
            if (deviceHeight in 2001..2110) {
                val params = viewPager1.layoutParams
                params.height = 180 * scale
                viewPager1.layoutParams = params
            }

            if (carouselsToShow.isNotEmpty()) {

                val adapter = CarouselPagerAdapter(this, carouselsToShow, this)
                viewPager1.adapter = adapter
                indicator.setViewPager(viewPager1)
                val density = resources.displayMetrics.density
                indicator.setRadius(5 * density)
                pageCount = carouselsToShow.size
                // Auto start of viewpager
                val handler = Handler()
                // Runs on the handler's thread. It shows currentPage, then increments it, and
                // wraps to 0 once currentPage equals pageCount; with 3 pages the order is 0, 1, 2,
                // 0.
                val update = Runnable {
                    if (currentPage == pageCount) {
                        currentPage = 0
                    }
                    if (viewPager1 != null) {
                        viewPager1.setCurrentItem(currentPage++, true)
                    }
                }
                val swipeTimer = Timer()
                carouselTimer = swipeTimer
                // The Timer thread fires every 2000 ms after a first delay of 2000 ms.
                // PostToHandlerTask passes each tick to the handler, which was created on the
                // thread running this callback, so the pager is changed there and not on the Timer
                // thread.
                swipeTimer.schedule(PostToHandlerTask(handler, update), 2000, 2000)

                // Pager listener over indicator
                indicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                    // Keeps currentPage in step with the selected page, including manual swipes.
                    override fun onPageSelected(position: Int) {
                        currentPage = position
                    }

                    override fun onPageScrolled(pos: Int, arg1: Float, arg2: Int) {

                    }

                    override fun onPageScrollStateChanged(pos: Int) {

                    }
                })
            }
        }
    }

    fun setDescription(description: String){
    }

    /**
     * Removes the progress overlay that openCheckout showed and reveals the retry panel with the
     * chosen plan. For example, planValue 499 shows ₹499/-. The null check skips all of this when
     * the panel view cannot be found.
     */
    private fun showPaymentError() {
        if (clPaymentError != null){
            flprogressBar.visibility = View.GONE
            progressBar.visibility = View.GONE
            LearnerAnalytics.instance.trackEventWithMap("open_payment_failed_screen", null)
            clPaymentError.visibility = View.VISIBLE
            tvPlan.text = PaymentStateHolder.currentState.planName
            tvPlanAmount.text = "₹" + PaymentStateHolder.currentState.planValue + "/-"
        }
    }

    /**
     * Cancels the swipe timer so that no further updates are posted after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        carouselTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Connects a java.util.Timer background thread to the handler's thread by posting the runnable
     * on every run.
     */
    private class PostToHandlerTask internal constructor(private val handler: Handler, private val runnable: Runnable) : TimerTask() {
        override fun run() {
            handler.post(runnable)
        }
    }

    /**
     * Asks the server to create an order for the selected plan by sending the user id and amount
     * as JSON; on a successful response, the returned razorpay_order_id goes to openCheckout.
     * Failures are labelled and reported to analytics, and nothing on screen changes. A response
     * that is not successful logs an invalid-response event.
     */
    private fun createRazorpayOrder() {
        val data = ArrayMap<String, Any>()
        data["user_id"] = PaymentStateHolder.currentState.user.id
        // The amount is the plan value string with 00 appended, so planValue 299 gives
        // order_amount 29900.
        data["order_amount"] =  PaymentStateHolder.currentState.planValue + "00"
        val notes = ArrayMap<String, Any>()
        notes["hello"] = "world"
        data["notes"] = notes

        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSONObject(data as Map<*, *>?).toString()
        )
        val apiService = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        apiService.razorPayOrder(PaymentStateHolder.currentState.server, orderMethod, body).enqueue(object : Callback<RazorPayData>{
            override fun onFailure(call: Call<RazorPayData>, t: Throwable) {
                try {
                    // Maps the failure to a label. The branch order matters: ConnectException and
                    // SocketException are subclasses of IOException, so they must be tested before
                    // the IOException branch or they would be labelled IOException.
                    val errorString: String = when (t) {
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
                        val errors = StringWriter()
                        // Captures the full stack trace as text for the detailed error report; a
                        // failure here is swallowed so that trackApiError below still runs.
                        t.printStackTrace(PrintWriter(errors))
                        val error = errors.toString()
                        LearnerAnalytics.instance.trackApiErrorWithMixpanel("razorPayOrder", errorString, error)
                    }catch (e: Exception){

                    }
                    LearnerAnalytics.instance.trackApiError("razorPayOrder", errorString)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }catch (e: Exception){

                }
            }

            override fun onResponse(call: Call<RazorPayData>, response: Response<RazorPayData>) {
                if (response.isSuccessful){
                    // body() is asserted non-null, so a successful response without a body throws
                    // here.
                    openCheckout(response.body()!!.razorpay_order_id)
                }else{
                    LearnerAnalytics.instance.trackEventWithMap(LearnerAnalytics.instance.invalidResponse, null)
                }
            }
        })
    }

    /**
     * Final step after verification. It hides the retry panel if it is showing, then posts the
     * user id, amount paid, access days and striked amount to renewalFromApp. Only a body whose
     * response equals renewed marks the user as paid in Paper and opens HomeActivity. Any other
     * outcome, including a network failure, leaves this screen as it is.
     */
    private fun renewSubscription(initDays: Int, planValue: Int) {
        if (clPaymentError != null){
            if (clPaymentError.visibility == View.VISIBLE){
                clPaymentError.visibility = View.GONE
            }
        }

        val data = ArrayMap<String, Any>()
        data["user_id"] = PaymentStateHolder.currentState.user.id
        // paid is the plan value as a whole-number Int, not the 00-suffixed amount sent with the
        // order, so 499 is sent as 499.
        data["paid"] = planValue
        data["access_days"] = initDays
        data["striked_amount"] = strikedAmount
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSONObject(data as Map<*, *>?).toString()
        )
        val apiService = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        apiService.renewalFromApp(body).enqueue(object : Callback<InitUserV5> {
            override fun onFailure(call: Call<InitUserV5>, t: Throwable) {
                try {
                    val errorString: String = when (t) {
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
                        val errors = StringWriter()
                        t.printStackTrace(PrintWriter(errors))
                        val error = errors.toString()
                        LearnerAnalytics.instance.trackApiErrorWithMixpanel("initializationFromApp", errorString, error)
                    }catch (e: Exception){

                    }
                    LearnerAnalytics.instance.trackApiError("removeBlocker", errorString)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }catch (e: Exception){

                }
            }

            override fun onResponse(call: Call<InitUserV5>, response: Response<InitUserV5>) {
                if (response.isSuccessful && response.body() != null){
                    if (response.body()!!.response == "renewed"){
                        Paper.book().write("isPaid", true)
                        val intent = Intent(this@PaymentInfoActivity, HomeActivity::class.java)
                        // Clearing the task removes this activity and the ones below it, so Back
                        // cannot return to the payment screen after renewal.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        })
    }

    /**
     * Stores orderId for onPaymentSuccess and builds the checkout options from the remote-config
     * name and email, the plan name and the amount. It then opens the checkout over this activity.
     * After that, the form is hidden behind a progress overlay, which showPaymentError removes on
     * failure. An exception while building the options or opening the checkout shows a toast with
     * its message instead.
     */
    private fun openCheckout(orderId: String) {
        this.orderId = orderId
        val checkout = Checkout()
        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID")

        try {
            val options = JSONObject()
            options.put("name", userName)
            options.put("description", PaymentStateHolder.currentState.planName)
            options.put("currency", "INR")
            // Uses the same 00-suffixed amount as the order request, so the checkout and the
            // server order agree.
            options.put("amount", PaymentStateHolder.currentState.planValue + "00")
            options.put("order_id", orderId)
            val prefill = JSONObject()
            prefill.put("email", email)
            // The contact field is prefilled with the user id.
            prefill.put("contact", PaymentStateHolder.currentState.user.id)
            options.put("prefill", prefill)
            checkout.open(this, options)
            LearnerAnalytics.instance.trackEventWithTwoKeyValues("start_payment_razorpay", "amount", PaymentStateHolder.currentState.planValue, "order_id", this.orderId.toString())
            flprogressBar.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            fullLayout.visibility = View.GONE
            llappClassAgainDefault.visibility = View.GONE
        } catch (e: Exception) {
            Toast.makeText(this, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
        // paymentData is asserted non-null, so a null value throws here.
        val signature = paymentData!!.signature
        // Verification starts only when the signature, the stored orderId and paymentId are all
        // non-null and non-empty; otherwise nothing further happens.
        if (signature != "" && signature != null && orderId != "" && orderId != null && paymentId != "" && paymentId != null) {
            try {
                verifyPayment(orderId, paymentId, signature)
                LearnerAnalytics.instance.trackEventWithKeyValue("payment_success_razorpay", "payment_id", paymentId)
            }catch (e: Exception){

            }
        }

    }

    /**
     * Any checkout error shows the retry panel and reports the error code with an empty
     * description.
     */
    override fun onPaymentError(errorCode: Int, response: String?, paymentData: PaymentData?) {
        Log.d("error", paymentData.toString() + "onPaymentSuccess" + errorCode)
        showPaymentError()
        try {
            LearnerAnalytics.instance.trackEventWithTwoKeyValues("payment_failure_razorpay", "error_code", errorCode.toString(), "description", "")
        }catch (e: Exception){

        }
    }

    /**
     * Sends the order id, payment id and signature to the server for verification. A success of 1
     * calls renewSubscription with initDays and planValue parsed as Int, which throws
     * NumberFormatException if either is not an integer string. A success of 0 shows the retry
     * panel, and any other value does nothing.
     */
    private fun verifyPayment(orderId: String?, paymentId: String?, signature: String?) {
        val data = ArrayMap<String, Any?>()
        data["razorpay_order_id"] = orderId
        data["razorpay_payment_id"] = paymentId
        data["razorpay_signature"] = signature
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JSONObject(data as Map<*, *>?).toString()
        )
        val apiService = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        apiService.verifyRazorpayPayment(PaymentStateHolder.currentState.server, verifyMethod, body).enqueue(object : Callback<InternetData>{
            override fun onFailure(call: Call<InternetData>, t: Throwable) {
                try {
                    val errorString: String = when (t) {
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
                        val errors = StringWriter()
                        t.printStackTrace(PrintWriter(errors))
                        val error = errors.toString()
                        LearnerAnalytics.instance.trackApiErrorWithMixpanel("razorPayOrder", errorString, error)
                    }catch (e: Exception){

                    }
                    LearnerAnalytics.instance.trackApiError("razorPayOrder", errorString)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }catch (e: Exception){

                }
            }

            override fun onResponse(call: Call<InternetData>, response: Response<InternetData>) {
                if (response.isSuccessful){
                    if (response.body()!!.success == "1"){
                        // The renewal request is queued before the success event is tracked, so
                        // the event is only recorded if both toInt parses succeed.
                        renewSubscription(initDays.toInt(), PaymentStateHolder.currentState.planValue.toInt())
                        LearnerAnalytics.instance.trackEventWithMap("verify_payment_success_razorpay", null)
                    }else if (response.body()!!.success == "0") {
                        LearnerAnalytics.instance.trackEventWithMap("verify_payment_failure_razorpay", null)
                        showPaymentError()
                    }

                }else {
                    LearnerAnalytics.instance.trackEventWithMap(LearnerAnalytics.instance.invalidResponse, null)
                }
            }

        })
    }
}
