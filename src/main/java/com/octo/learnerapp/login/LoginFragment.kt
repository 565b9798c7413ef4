/*
 * Collects the user's phone number and hands off to the OTP screen. onViewCreated builds a Google
 * API client with the Credentials API, fills the field from a stored number and then opens the
 * phone-number hint picker. The picker's result returns through onActivityResult under request
 * code 123. When the field holds more than nine characters, either as it changes or on the Done
 * key, proceedToOtp stores the number as the user id in the Paper "user_state" record, reports it
 * to analytics and swaps in OtpFragment. onStart connects the client, and onPause or onStop
 * disconnect it.
 */
package com.octo.learnerapp.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper

/**
 * A simple [Fragment] subclass.
 * Use the [LoginFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LoginFragment : Fragment(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Stays null until onViewCreated builds it, so every lifecycle method null-checks it before
     * use.
     */
    private var googleApiClient: GoogleApiClient? = null
    private var credentialHelper: UserPrefs? = null
    private var phoneNumberInput: PhoneNumberInput? = null
    /**
     * True only when the client builder returned without throwing; it gates the delayed hint
     * picker in onViewCreated.
     */
    private var clientReady: Boolean = false
    /**
     * A Handler created with no arguments binds to the Looper of the thread that constructs the
     * fragment.
     */
    private val handler: Handler = Handler()

    /**
     * Creates UserPrefs on first use and reuses the same instance afterwards.
     */
    private fun getCredentialHelper(): UserPrefs {
        if (credentialHelper == null) {
            credentialHelper = UserPrefs(activity)
        }
        return credentialHelper!!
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
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.login_and_otp_activty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // A client is built only when none exists or the existing one is not connected, for
            // example after onPause disconnected it and the view was recreated.
            if (googleApiClient == null || !googleApiClient!!.isConnected) {
                googleApiClient = GoogleApiClient.Builder(requireActivity())
                        .addConnectionCallbacks(this)
                        .enableAutoManage(requireActivity(), this)
                        .addApi(Auth.CREDENTIALS_API)
                        .build()
                clientReady = true
            }
        } catch (e: Exception) {
            // Any exception while building leaves clientReady false, so no hint picker is
            // scheduled and the user types the number by hand.
            clientReady = false
        }
        requireView().findViewById<EditText>(ViewIds.etPhoneNumber).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Advances automatically: a 10-digit entry such as 9876543210 has length 10 > 9 and
            // triggers proceedToOtp without a key press.
            override fun afterTextChanged(editable: Editable?) {
                try {
                    if (editable!!.length > 9)
                        proceedToOtp()

                } catch (ignored: Exception) {

                }

            }
        })

        // The Done key also calls proceedToOtp, which re-checks the length, so a short entry does
        // nothing even though the action is reported as handled.
        requireView().findViewById<EditText>(ViewIds.etPhoneNumber).setOnEditorActionListener { textView, actionId, keyEvent ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                proceedToOtp()
                handled = true
            }
            handled
        }
        phoneNumberInput = PhoneNumberInput(view)
        // Setting the text fires the TextWatcher above, so a stored number longer than nine
        // characters moves straight on to the OTP screen.
        val hint = getCredentialHelper().getPhoneNumber(null)
        if (hint != null) {
            phoneNumberInput!!.phoneNumber = hint
        }
        if (clientReady) {
            // Posting the picker, even with a 1 ms delay, lets it launch only after onViewCreated
            // has returned.
            handler.postDelayed({
                try {
                    showHintPicker()
                } catch (ignored: Exception) {

                }
            }, 1)
        }
    }

    override fun onConnected(bundle: Bundle?) {
    }

    override fun onConnectionSuspended(i: Int) {

    }

    /**
     * Runs only when the field text is longer than nine characters; any exception, such as the
     * view already being gone, is swallowed and the screen stays as it is.
     */
    private fun proceedToOtp() {

        try {
            val textView = requireView().findViewById<EditText>(ViewIds.etPhoneNumber)

            if (textView.text == null) {
                return
            }
            if (textView!!.text.length > 9) {

                // Falls back to InitState.state when no "user_state" record has been written yet;
                // the modified state is then written back under the same key.
                val userState: State = Paper.book().read("user_state", InitState.state)
                val number = requireView().findViewById<EditText>(ViewIds.etPhoneNumber).text.toString()
                userState.user.id = number
                Paper.book().write("user_state", userState)
                LearnerAnalytics.trackNumberTextNoMixpanel(number, "", "phone_number_entered")
                com.crashlytics.android.a.v(number)
                val ft = requireActivity().supportFragmentManager.beginTransaction()
                // Replaces the fragment in the R.id.login container. commitAllowingStateLoss does
                // not throw if the activity state was already saved, but the transaction may be
                // lost if the activity is restored.
                ft.replace(R.id.login, OtpFragment.newInstance(number, ""))
                        .commitAllowingStateLoss()
            }
        } catch (ignored: Exception) {

        }

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reports the phone-number screen view once each time the hosting activity is created.
        LearnerAnalytics.trackEventWithMapNoMixpanel("phone_number_screen", null)

    }
    override fun onResume() {
        super.onResume()
        try {
            if (getView() == null) {
                return
            }
            val view = requireView()
            // The root view must be focusable and focused to receive key events; otherwise the
            // back-key listener below never fires.
            view.isFocusableInTouchMode = true
            requireView().requestFocus()
            requireView().setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
                if (event!!.action == KeyEvent.ACTION_UP) {
                    // On release of the back key, pops the back stack, finishes the activity and
                    // consumes the event; all other keys return false and pass through.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            activity!!.supportFragmentManager.popBackStack()
                            activity!!.finish()
                        } catch (ignored: Exception) {
                        }
                        return@OnKeyListener true
                    }
                }
                false
            })
        } catch (ignored: Exception) {

        }

    }

    override fun onPause() {
        super.onPause()
        // Stops auto-management and disconnects only a connected client. onStop repeats the same
        // check, so whichever runs second does nothing, and onStart reconnects.
        if (googleApiClient!=null) {
            if (googleApiClient!!.isConnected) {
                googleApiClient!!.stopAutoManage(requireActivity())
                googleApiClient!!.disconnect()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (googleApiClient!=null) {
            if (googleApiClient!!.isConnected) {
                googleApiClient!!.stopAutoManage(requireActivity())
                googleApiClient!!.disconnect()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (googleApiClient != null)
            googleApiClient!!.connect()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 123 is the request code used when showHintPicker launches the picker intent.
        if (requestCode == 123) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    val credentials = data!!
                            .getParcelableExtra<Credential>(Credential.EXTRA_KEY)

                    // Strips the "+91" prefix from the picked credential id, so "+919876543210"
                    // becomes "9876543210". That is 10 characters, so the TextWatcher then
                    // proceeds to OTP.
                    phoneNumberInput!!.phoneNumber = credentials!!.id.replace("+91", "")

                } else {
                    // When the picker is cancelled or fails, the soft keyboard opens after a 250
                    // ms delay so the number can be typed.
                    phoneNumberInput!!.showKeyboard()
                }
            } catch (ignored: Exception) {

            }

        }
    }

    /**
     * Wraps the phone EditText, exposing its text as phoneNumber and routing taps on it to
     * onClick.
     */
    inner class PhoneNumberInput(root: View) : View.OnClickListener {

        private val phoneField: EditText
        private val keyboard: KeyboardFocusHolder

        init {
            phoneField = root.findViewById(R.id.etPhoneNumber)
            keyboard = KeyboardFocusHolder(phoneField)

            phoneField.setOnClickListener(this)
            setInteractive(true)
        }

        private fun dismissKeyboard() {
            keyboard.hideKeyboard()
        }

        private fun setInteractive(interactive: Boolean) {
        }

        fun showKeyboard() {
            keyboard.showKeyboardDelayed()
        }

        var phoneNumber: String
            get() = phoneField!!.text.toString()
            set(phoneNumber) {
                phoneField!!.setText(phoneNumber)
            }

        /**
         * Tapping an empty field hides the keyboard and reopens the hint picker; a field that
         * already has text just takes focus for editing.
         */
        override fun onClick(v: View) {
            if (v == phoneField) {
                phoneField.isEnabled = true
                phoneField!!.requestFocus()
                if (TextUtils.isEmpty(phoneNumber)) {
                    phoneNumberInput!!.dismissKeyboard()
                    showHintPicker()
                }
            }
        }
    }

    /**
     * Holds the input method service for one view; hideKeyboard acts only when that view currently
     * has focus.
     */
    inner class KeyboardFocusHolder(val focusView: View) {
        private val handler = Handler()
        val inputMethodManager: InputMethodManager

        init {
            this.inputMethodManager = activity!!.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }

        fun hideKeyboard() {
            val focused = activity!!.currentFocus!!

            if (focused == focusView) {
                inputMethodManager.hideSoftInputFromWindow(focused.windowToken, 0)
            }
        }

        /**
         * The 250 ms delay gives the view time to gain focus before the keyboard is requested.
         */
        fun showKeyboardDelayed() {
            handler.postDelayed({
                inputMethodManager.showSoftInput(focusView, 0)
            }, 250)
        }
    }
    /**
     * Requests phone-number hints with a cancel button, turns the request into an intent through
     * the connected client, and starts it on the activity with request code 123. Failures to build
     * or send the intent are swallowed.
     */
    private fun showHintPicker() {
        try {

            val hintRequest = HintRequest.Builder()
                    .setHintPickerConfig(CredentialPickerConfig.Builder()
                            .setShowCancelButton(true)
                            .build())
                    .setPhoneNumberIdentifierSupported(true).build()


            val intent = Auth.CredentialsApi.getHintPickerIntent(
                    googleApiClient, hintRequest)
            try {
                requireActivity().startIntentSenderForResult(intent.intentSender,
                        123, null, 0, 0, 0)
            } catch (ignored: IntentSender.SendIntentException) {
            }

        } catch (ignored: Exception) {

        }

    }
companion object {
    /**
     * Packs the two strings under "param1" and "param2" in the arguments bundle, which onCreate
     * reads back.
     */
    fun newInstance(param1: String, param2: String) =
            LoginFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
}
}
