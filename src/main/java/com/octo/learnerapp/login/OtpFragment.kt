/*
 * Runs a login screen that requests a one-time code for a phone number, takes four
 * single-character fields of input, and advances to the next screen when the input matches the
 * code returned by the server. The server request in sendOtpRequest stores the expected code in
 * otpCode. Matching is done locally by verifyOtp, which is triggered once all four fields hold one
 * character each. The code can be typed or filled from an SMS broadcast receiver, and a 60-second
 * countdown decides when the resend control reappears. The countdown is cancelled in onPause and
 * rebuilt in onResume from the seconds still shown, and a slide-in panel offers a retry after a
 * network failure.
 */
package com.octo.learnerapp.login

import android.accounts.NetworkErrorException
import android.animation.Animator
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.BuildConfig
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.model.SignUp
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.utility.LearnerAnalytics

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
 * Registered as the SMS listener in onViewCreated. onCodeReceived is therefore the entry point for
 * automatically read codes, alongside the typed-input path through the text watchers.
 */
class OtpFragment : Fragment(), SMSBroadcastReceiver.SmsListener {
    private lateinit var phoneNumber: String
    /**
     * Null until a successful sign-up response arrives, so any check made before then fails and
     * shows the error text.
     */
    private var otpCode: String? = null
    /**
     * Set in onPause and checked in onResume so the countdown is only rebuilt after a pause that
     * actually cancelled it.
     */
    private var resumeTimerPending: Boolean = false
    private lateinit var countDownTimer: CountDownTimer
    private val smsReceiver = SMSBroadcastReceiver()
    private val handler = Handler()
    /**
     * Seconds remaining, stored as text, captured in onPause from the resend view and parsed back
     * to an Int in onResume.
     */
    private var timeLeft: String = ""
    /**
     * Once true, every later successful request shows the "sent" snackbar; the initial request
     * from onViewCreated runs while it is still false.
     */
    private var resendRequested: Boolean = false
    /**
     * Guards requestFocusDelayed so the delayed keyboard request is only posted while this is
     * false; it becomes true when the posted runnable runs.
     */
    var keyboardShown: Boolean = false


    /**
     * Filling the fields fires their text watchers, so filling the fourth field completes the set
     * and calls verifyOtp without any user input.
     */
    private fun fillOtpFields(otp: String) {
        val otpArray = otp.toCharArray()
        // Any code whose length is not exactly 4 is ignored, and the fields keep their current
        // contents.
        if (otpArray.size == 4) {
            requireView().findViewById<EditText>(ViewIds.etFirst).setText(otpArray[0].toString())
            requireView().findViewById<EditText>(ViewIds.etSecond).setText(otpArray[1].toString())
            requireView().findViewById<EditText>(ViewIds.etThird).setText(otpArray[2].toString())
            requireView().findViewById<EditText>(ViewIds.etFourth).setText(otpArray[3].toString())
            requireView().findViewById<EditText>(ViewIds.etFourth).requestFocus()
        }
    }

    /**
     * Any failure, for example when the view is already gone, is swallowed so a late network
     * callback cannot crash the screen.
     */
    private fun showOtpSentSnackbar() {
        try {
            Snackbar.make(
                    requireView().findViewById<ConstraintLayout>(ViewIds.otpConstraint),
                    resources.getString(R.string.otp_sent),
                    Snackbar.LENGTH_SHORT
            )
                    .setActionTextColor(Color.WHITE)
                    .setAction(getString(R.string.okay),
                            View.OnClickListener {
                                requireView().findViewById<ConstraintLayout>(ViewIds.otpConstraint).setBackgroundColor(Color.parseColor("#f2f2f2"))
                            }
                    )
                    .show()
        }catch (e:Exception){}
    }

    override fun onCodeReceived(otp: String) {
        // Only one code is needed, so the receiver is removed as soon as one arrives.
        // onDestroyView later tolerates the resulting double unregister.
        requireActivity().applicationContext.unregisterReceiver(smsReceiver)

        fillOtpFields(otp)
    }

    override fun onTimeout() {}


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LearnerAnalytics.trackEventWithMapNoMixpanel(LearnerAnalytics.otpScreen, null)
    }

    /**
     * newInstance must have been used: a missing param1 or param2 makes the !! throw a
     * NullPointerException here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString(ARG_PARAM1)!!
            // The value is read only to enforce that it is present; it is not stored.
            it.getString(ARG_PARAM2)!!
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.otp_layout, container, false)
        return rootView
    }


    override fun onDestroyView() {
        try {
            // Throws IllegalArgumentException if onCodeReceived already unregistered the receiver,
            // which is why only that exception is caught.
            requireActivity().applicationContext.unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {}
        super.onDestroyView()
    }

    /**
     * countDownTimer is lateinit, so this relies on startCountDown having run in onViewCreated
     * first.
     */
    override fun onPause() {
        super.onPause()

        countDownTimer.cancel()
        // If the resend view shows the resend label, the next resume starts a fresh 60 seconds.
        // Otherwise the current seconds are kept, e.g. "42" becomes a 42000 ms countdown in
        // onResume.
        timeLeft = if (requireView().findViewById<TextView>(ViewIds.resend).text == resources.getString(R.string.resend_otp)) {
            "60"
        } else ({
            requireView().findViewById<TextView>(ViewIds.resend).text.toString()
        }).invoke()
        resumeTimerPending = true
    }

    override fun onResume() {
        super.onResume()
        if (resumeTimerPending) {
            // Otherwise the resend control is shown and resumeTimerPending stays true, so the same
            // check repeats on the next resume.
            if (timeLeft != "" && timeLeft != "Resend OTP") {
                startCountDown(timeLeft.toInt() * 1000L)
                resumeTimerPending = false
            } else {
                showResendButton()
            }
        }
    }


    /**
     * Wires input handling first, then registers the SMS receiver, sends the code request, starts
     * the SMS retriever and the 60-second countdown, and finally asks for the keyboard on the
     * first field.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view with id timer is the resend control. Clicking it swaps to the countdown view,
        // sends a new request and restarts the countdown.
        requireView().findViewById<TextView>(ViewIds.timer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                LearnerAnalytics.trackEventWithMapNoMixpanel(LearnerAnalytics.otpRequestResend, null)

                requireView().findViewById<TextView>(ViewIds.timer).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.resend).visibility = View.VISIBLE
                resendRequested = true
                sendOtpRequest()
                startCountDown(60000)
            }
        })

        requireView().findViewById<TextView>(ViewIds.tvSubTitle).text = "Sent OTP to $phoneNumber\nPlease enter OTP"
        requireView().findViewById<TextView>(ViewIds.tryAgain).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                hideTryAgainLayout()
            }
        })

        // The delete listeners chain focus backwards, from fourth to third to second to first,
        // clearing the field that had focus each time.
        requireView().findViewById<EditText>(ViewIds.etFourth).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                    requireView().findViewById<EditText>(ViewIds.etFourth).setText("")
                    requireView().findViewById<EditText>(ViewIds.etThird).requestFocus()
                    return true
                }
                return false
            }
        })
        requireView().findViewById<EditText>(ViewIds.etThird).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                    requireView().findViewById<EditText>(ViewIds.etThird).setText("")
                    requireView().findViewById<EditText>(ViewIds.etSecond).requestFocus()
                    return true
                }
                return false
            }
        })
        requireView().findViewById<EditText>(ViewIds.etSecond).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                    requireView().findViewById<EditText>(ViewIds.etSecond).setText("")
                    requireView().findViewById<EditText>(ViewIds.etFirst).requestFocus()
                    return true
                }
                return false
            }
        })
        // The first field has nowhere further back to go, so delete here clears it and hides the
        // error text instead.
        requireView().findViewById<EditText>(ViewIds.etFirst).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                    requireView().findViewById<EditText>(ViewIds.etFirst).setText("")
                    requireView().findViewById<TextView>(ViewIds.tvOTPError).visibility = View.INVISIBLE
                    return true
                }
                return false
            }
        })
        // The text watchers chain focus forwards: once a field holds one character, focus moves to
        // the next field.
        requireView().findViewById<EditText>(ViewIds.etFirst).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s!!.length == 1) {
                    requireView().findViewById<EditText>(ViewIds.etSecond).requestFocus()
                }
            }
        })
        requireView().findViewById<EditText>(ViewIds.etSecond).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s!!.length == 1) {
                    requireView().findViewById<EditText>(ViewIds.etThird).requestFocus()
                }
            }
        })
        requireView().findViewById<EditText>(ViewIds.etThird).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s!!.length == 1) {
                    requireView().findViewById<EditText>(ViewIds.etFourth).requestFocus()
                }
            }
        })
        // The fourth field is the last stop, so it keeps focus and triggers verification only when
        // every field has exactly one character.
        requireView().findViewById<EditText>(ViewIds.etFourth).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s!!.length == 1) {
                    requireView().findViewById<EditText>(ViewIds.etFourth).requestFocus()

                    if (requireView().findViewById<EditText>(ViewIds.etFirst).length() == 1 &&
                            requireView().findViewById<EditText>(ViewIds.etSecond).length() == 1 &&
                            requireView().findViewById<EditText>(ViewIds.etThird).length() == 1 &&
                            requireView().findViewById<EditText>(ViewIds.etFourth).length() == 1
                    ) {
                        verifyOtp()
                    }
                }
            }
        })
        // The listener is set before registering so that a broadcast arriving right after
        // registration already has somewhere to go.
        smsReceiver.setListener(this@OtpFragment)
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Registered on the application context, so the matching unregister calls in
        // onCodeReceived and onDestroyView also use the application context.
        requireActivity().applicationContext.registerReceiver(smsReceiver, intentFilter)
        sendOtpRequest()
        try {
            startSmsRetriever2()
        }catch (e:Exception){}
        startCountDown(60000)

        // Waits 500 ms before focusing, giving the freshly created view time to attach before the
        // keyboard is requested.
        requestFocusDelayed(requireView().findViewById<EditText>(ViewIds.etFirst))

    }


    private fun requestFocusDelayed(bt: View) {
        if (!keyboardShown)
            handler.postDelayed(object : Runnable {
                override fun run() {
                    try{
                        keyboardShown = true
                        val imm = bt.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        bt.requestFocus()
                        imm.showSoftInput(bt, 0)
                    }catch (e:Exception){}
                }
            }, 500)
    }

    /**
     * Starts the Play services SMS retriever. A matching message arrives as an
     * SMS_RETRIEVED_ACTION broadcast to the receiver registered in onViewCreated; success and
     * failure are only logged.
     */
    private fun startSmsRetriever2() {
        try{
            val client = SmsRetriever.getClient(requireActivity())
            val task = client.startSmsRetriever()
            task.addOnSuccessListener { Log.d("SMSCheck","SMS Retriever starts") }
            task.addOnFailureListener { Log.d("SMSCheck","error") }
        }catch (e:Exception){}
    }

    /**
     * Each call assigns a new timer to countDownTimer, so cancel calls elsewhere act on the most
     * recently started one.
     */
    private fun startCountDown(milliSeconds: Long) {
        try{
            countDownTimer = object : CountDownTimer(milliSeconds, 1000) {
                override fun onFinish() {
                    try{
                        showResendButton()
                    }catch (e:Exception){}
                }

                override fun onTick(millisUntilFinished: Long) {
                    try{
                        // Whole seconds are shown by integer division: 59400 ms left displays "59"
                        // and 999 ms displays "0".
                        requireView().findViewById<TextView>(ViewIds.resend).text = (millisUntilFinished / 1000).toString()
                        requireView().findViewById<TextView>(ViewIds.resend).isClickable = false
                        requireView().findViewById<TextView>(ViewIds.resend).setTextColor(resources.getColor(R.color.black))
                    }catch (e:Exception){}
                }
            }.start()
        }catch (e:Exception){}
    }


    /**
     * Places the retry panel 200 dp below its resting spot, then animates it up to 0 over 500 ms;
     * with a display density of 2.0, that offset is 400 px.
     */
    private fun showTryAgainLayout() {

        val dpValue = 200f
        val d = resources.displayMetrics
        val pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, d)
        // TryAgainShowListener makes the panel visible when the animation starts, so it is hidden
        // until the slide begins.
        requireView().findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).translationY = pixels
        requireView().findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).animate().translationY(0f).setDuration(500).setListener(TryAgainShowListener())

    }

    private fun showResendButton() {
        try {
            requireView().findViewById<TextView>(ViewIds.timer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.resend).visibility = View.GONE
        }catch (e:Exception){}
    }

    /**
     * Slides the retry panel down by the same 200 dp used in showTryAgainLayout.
     * TryAgainHideListener hides it when the slide ends.
     */
    private fun hideTryAgainLayout() {
        val dpValue = 200f
        val d = resources.displayMetrics
        val pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, d)
        requireView().findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).animate().translationY(pixels).setDuration(500).setListener(TryAgainHideListener())
    }

    inner class TryAgainShowListener : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationEnd(animation: Animator?) {
            try {
                requireView().findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).clearAnimation()
            }catch (e:Exception){}
        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {
            requireView().findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).visibility = View.VISIBLE
        }
    }

    inner class TryAgainHideListener : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationEnd(animation: Animator?) {
            try{
                requireView().findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).visibility = View.GONE
                // Resetting the offset to 0 after hiding lets showTryAgainLayout start again from
                // its own 200 dp offset next time.
                requireView().findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).translationY = 0f
                requireView().findViewById<ConstraintLayout>(ViewIds.tryAgainLayout).clearAnimation()
            }catch (e:Exception){}
        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {

        }

    }


    /**
     * Joins the four fields in order, e.g. "1", "2", "3", "4" gives "1234", and compares the
     * result with the code stored from the server response.
     */
    private fun verifyOtp() {
        val firstDigit = requireView().findViewById<EditText>(ViewIds.etFirst).text.toString()
        val secondDigit = requireView().findViewById<EditText>(ViewIds.etSecond).text.toString()
        val thirdDigit = requireView().findViewById<EditText>(ViewIds.etThird).text.toString()
        val fourthDigit = requireView().findViewById<EditText>(ViewIds.etFourth).text.toString()
        val otp = "$firstDigit$secondDigit$thirdDigit$fourthDigit"


        // An all-blank entry never matches, and neither does any entry made before otpCode is set.
        if (!(otp.trim().length <= 0) && (otp.trim().toString() == otpCode)) {
            LearnerAnalytics
                    .trackEventWithMapNoMixpanel(LearnerAnalytics.validOtpEntered,
                            null)

            requireView().findViewById<TextView>(ViewIds.tvOTPError).visibility = View.GONE
            countDownTimer.cancel()
            LearnerAnalytics.trackNumberTextNoMixpanel(otp, "", "otp_entered")
            // commitAllowingStateLoss lets the swap go ahead even if the activity has already
            // saved its state.
            requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.login, NameFragment.newInstance(phoneNumber, ""))
                    .commitAllowingStateLoss()
        } else {
            requireView().findViewById<TextView>(ViewIds.tvOTPError).visibility = View.VISIBLE
            LearnerAnalytics
                            .trackEventWithMapNoMixpanel(LearnerAnalytics.invalidOtpEntered, null)

        }
    }


    /**
     * Does nothing when the phone number is blank. Otherwise it posts a JSON body asynchronously,
     * and the callbacks update otpCode or switch the screen to its failure state.
     */
    private fun sendOtpRequest() {
        if (!(phoneNumber.trim().length <= 0)) {
            val map = ArrayMap<String, Any>()
            map["phone_number"] = phoneNumber
            map["verification_status"] = 0
            map["name"] = ""
            val placementUrl = ApiClient.retrofit.create(SignupApiConfig::class.java)
            val mediaType = MediaType.parse("application/json; charset=utf-8")


            // JSONObject turns the map into a body such as
            // {"phone_number":"…","verification_status":0,"name":""}.
            val signUpCall: Call<SignUp> = placementUrl.signUp(RequestBody.create(mediaType, JSONObject(map).toString()))
            signUpCall.enqueue(object : Callback<SignUp> {
                override fun onResponse(call: Call<SignUp>, response: Response<SignUp>) {
                    if (response.isSuccessful) {


                        if (resendRequested) showOtpSentSnackbar()
                        LearnerAnalytics.trackEventWithMapNoMixpanel(LearnerAnalytics.otpRequestSuccessful, null)

                        val signUp = response.body()

                        signUp?.let {
                            // The expected code is stored as text so verifyOtp can compare it
                            // directly with the joined field contents.
                            otpCode = signUp.verification_code.toString()

                            // Debug-only OTP display, in the test flavour
                            if (BuildConfig.FLAVOR == "test") {
                                Log.d("otp", otpCode!!)
                                Toast.makeText(activity, "OTP: $otpCode", Toast.LENGTH_LONG)
                                        .show()
                            }
                        }

                    }
                }

                // On failure the countdown stops, the resend control and retry panel are shown,
                // and the error type plus stack trace are sent to analytics.
                override fun onFailure(call: Call<SignUp>, t: Throwable) {
                    try{
                        LearnerAnalytics.trackEventWithMapNoMixpanel(LearnerAnalytics.otpRequestFailed, null)

                        // The UI steps share one try block, so an exception from any of them skips
                        // the rest but still lets the reporting below run.
                        countDownTimer.cancel()
                        showResendButton()
                        showTryAgainLayout()
                    }catch (e:Exception){}
                    try{
                        val ex:String
                        // Order matters because ConnectException is a SocketException and both are
                        // IOExceptions. Putting IOException first would make the two more specific
                        // labels unreachable.
                        ex = when (t) {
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
                                // Unmatched throwables are labelled with Unit's string form,
                                // "kotlin.Unit".
                                Unit.toString()
                            }
                        }

                        // The full stack trace is written into a StringWriter so it can be sent as
                        // text together with the label.
                        try {
                            val errors = StringWriter()
                            t.printStackTrace(PrintWriter(errors))
                            val stacktrace = errors.toString()
                            LearnerAnalytics.trackApiErrorNoMixpanel("signup", ex, stacktrace)
                        } catch (e: Exception) {}

                        Log.d("network","failure network")
                        t.printStackTrace()
                    }catch (e:Exception){}
                }
            })

        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * param1 is the phone number that is shown in the subtitle and sent in the request. Both
         * arguments must be non-null for onCreate to succeed.
         */
        fun newInstance(param1: String, param2: String) =
                OtpFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }

}
