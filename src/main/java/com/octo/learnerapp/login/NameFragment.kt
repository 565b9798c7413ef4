/*
 * Runs the first step of the login flow, which asks for the user's first name. Shortly after the
 * view appears, the soft keyboard opens on the name field. Pressing hardware Enter or the IME Done
 * action both go to saveNameAndContinue. That method accepts only names longer than two
 * characters, saves the name into the Paper "user_state" record and replaces this screen with
 * GenderFragment.
 */
package com.octo.learnerapp.login

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.octo.learnerapp.R
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper

/**
 * A simple [Fragment] subclass.
 * Use the [NameFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class NameFragment : Fragment() {

    /**
     * Set to true once the delayed keyboard request runs, so later calls to showKeyboardDelayed
     * post nothing.
     */
    var keyboardShown : Boolean = false
    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, which is
     * where the delayed keyboard request runs.
     */
    private val handler = Handler()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LearnerAnalytics.trackEventNoMixpanel("enter_name_screen", null)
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
        return inflater.inflate(R.layout.fragment_name, container, false)
    }

    companion object NameFactory {
        fun newInstance(phoneNumber: String, param2: String) =
                NameFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putString("param1", phoneNumber)
                                putString("param2", param2)
                            }
                        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the key-up half of Enter proceeds and is consumed. Key-down and all other keys
        // return false and are handled normally.
        requireView().findViewById<EditText>(R.id.etName).setOnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    if(requireView().findViewById<EditText>(R.id.etName).text.toString() != null &&
                            requireView().findViewById<EditText>(R.id.etName).text.toString() != ""){
                        saveNameAndContinue()
                    }
                    return@setOnKeyListener true
                }
            }
            false
        }

        // Done calls saveNameAndContinue without a pre-check and relies on that method's own
        // length rule.
        requireView().findViewById<EditText>(R.id.etName).setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                saveNameAndContinue()
                return@setOnEditorActionListener true
            }
            false
        }

        // The 500 ms delay gives the view time to attach before focus is requested and the
        // keyboard is shown.
        showKeyboardDelayed(requireView().findViewById<EditText>(R.id.etName))
    }

    private fun saveNameAndContinue() {
        try {
            // The raw text, spaces included, must be longer than 2 characters. For example, "Al"
            // is ignored and "Ali" continues. If the input is rejected, the user simply stays on
            // this screen.
            if(requireView().findViewById<EditText>(R.id.etName) != null &&
                    requireView().findViewById<EditText>(R.id.etName).text.toString() != "" &&
                    requireView().findViewById<EditText>(R.id.etName).text.length > 2){
                // Loads the stored state, defaulting to InitState.state, sets firstName and writes
                // the whole object back before navigating.
                val userState = Paper.book().read("user_state", InitState.state)
                userState.user.firstName = requireView().findViewById<EditText>(R.id.etName).text.toString()
                Paper.book().write("user_state", userState)

                LearnerAnalytics
                        .trackNumberTextNoMixpanel(requireView().findViewById<EditText>(R.id.etName).text.toString(),
                                "",
                                "name_entered")
                // Replacing the fragment in the login container makes gender the next step.
                // commitAllowingStateLoss tolerates a commit after state has been saved.
                requireActivity().supportFragmentManager.beginTransaction().replace(R.id.login, GenderFragment.newInstance("", ""))
                        .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showKeyboardDelayed(view: View) {
        if(!keyboardShown){
            handler.postDelayed({
                kotlin.run {
                    try {
                        keyboardShown = true
                        val imm = view.context
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        view.requestFocus()
                        // Flag 0 requests the keyboard with no extra show flags. Any failure, such
                        // as a missing input service, is swallowed, and keyboardShown has already
                        // been set by then.
                        imm.showSoftInput(view, 0)
                    } catch (e: Exception) {
                    }
                }
            },500)
        }
    }
}
