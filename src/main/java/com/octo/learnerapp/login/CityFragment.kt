/*
 * Collects the user's city during the login flow and then moves on to the profession screen. When
 * the view is created, the Enter key and the keyboard's Done action on the text field are both
 * wired to submitCity, and the soft keyboard is scheduled to appear once after a delay. submitCity
 * reads the shared State stored by Paper under "user_state", sets the city, and writes the State
 * back. It then logs an analytics event and swaps ProfessionFragment into the R.id.login
 * container.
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
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper

class CityFragment : Fragment() {
    /**
     * Stops showKeyboard from posting again. It only becomes true when the posted runnable runs,
     * so calls made within the 500 ms window still post.
     */
    private var focusRequested = false
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * the delayed keyboard runnable runs on that thread.
     */
    private val handler = Handler()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Logs screen entry with no extra properties.
        LearnerAnalytics.instance.trackEventWithMap("enter_city_screen",null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The strings read here are not stored, so these arguments do not change how this fragment
        // behaves.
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
        return inflater.inflate(R.layout.fragment_city, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only ACTION_UP submits, so one key press submits once. ACTION_DOWN returns false, and
        // ACTION_UP returns true even when the field is empty and nothing is submitted.
        requireView().findViewById<EditText>(ViewIds.etName).setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    if (requireView().findViewById<EditText>(ViewIds.etName).text.toString() != null && requireView().findViewById<EditText>(ViewIds.etName).text.toString() != "")
                        submitCity()

                    true
                } else
                    false
            } else
                false
        }
        // Done submits without checking the text here; submitCity applies its own length rule.
        requireView().findViewById<EditText>(ViewIds.etName).setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitCity()
                return@OnEditorActionListener true
            }
            false
        })
        val editText = requireView().findViewById<EditText>(ViewIds.etName)
        showKeyboard(editText)
    }

    private fun showKeyboard(view: View) {
        if (!this.focusRequested) {
            // The 500 ms delay lets the view settle before it requests focus and opens the soft
            // keyboard.
            handler.postDelayed({
                try {
                    this.setFocusRequested(true)
                    val imm =
                            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    view.requestFocus()
                    imm.showSoftInput(
                            view,
                            0
                    )
                }catch (e:Exception){

                }
            }, 500)
        }

    }

    fun setFocusRequested(focusRequested: Boolean) {
        this.focusRequested = focusRequested
    }


    companion object CityFragmentFactory2 {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param phoneNumber Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CityFragment.
         */
        fun newInstance(phoneNumber: String, param2: String) =
                CityFragment().apply {
                    // These keys match the ones read in onCreate.
                    arguments = Bundle().apply {
                        putString("param1", phoneNumber)
                        putString("param2", param2)
                    }
                }
    }

    /**
     * Persists only text longer than two characters: "Goa" (3) is saved and navigates on, while
     * "NY" (2) does nothing. Any exception leaves the screen unchanged.
     */
    private fun submitCity() {
        try {
        if (requireView().findViewById<EditText>(ViewIds.etName) != null) {
            if (requireView().findViewById<EditText>(ViewIds.etName).text.toString() != "") {
                if (requireView().findViewById<EditText>(ViewIds.etName).text.length > 2) {
                    // This is a read-modify-write of the whole State object, with InitState.state
                    // used when nothing is stored yet, so other user fields are kept.
                    var userState: State = Paper.book().read("user_state", InitState.state)
                    userState.user.city = requireView().findViewById<EditText>(ViewIds.etName).text.toString()
                    Paper.book().write("user_state", userState)
                    LearnerAnalytics.instance.trackNumberText(requireView().findViewById<EditText>(ViewIds.etName).text.toString(),"","city_entered")
                    // commitAllowingStateLoss lets the swap go ahead even after the activity has
                    // saved its state, but the change may be lost if that state is restored.
                    requireActivity().supportFragmentManager.beginTransaction().replace(R.id.login, ProfessionFragment.newInstance("", ""),)
                            .commitAllowingStateLoss()
                }
            }
        }
        } catch (e: Exception) {

        }
    }

}
