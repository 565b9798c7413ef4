/*
 * Lets the user pick one of four daily time options and then moves on to SelectCourseFragment.
 * Tapping a row calls selectOption, which greys out all eight labels, highlights the chosen title
 * and subtitle, enables the Next button, and sets dailyTime to "15", "30", "45" or "60". The Next
 * handler reads the State stored by Paper under "user_state", writes dailyTime into it, logs the
 * choice, and replaces the R.id.login container. dailyTime stays empty until a row is tapped, and
 * Next stores whatever it holds at that moment.
 */
package com.octo.learnerapp.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper

class CoursesFragment : Fragment() {
    /**
     * Other classes can read this value, but only selectOption changes it. The last selection
     * wins.
     */
    var dailyTime = ""
        private set

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LearnerAnalytics.instance.trackEventWithMap("time_commitment_screen",null)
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
        return inflater.inflate(R.layout.fragment_dailt_time, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row passes a fixed label, which selectOption maps to a value.
        requireView().findViewById<LinearLayout>(ViewIds.llIst).setOnClickListener {
            selectOption("First")
        }
        requireView().findViewById<LinearLayout>(ViewIds.ll2st).setOnClickListener {
            selectOption("Second")
        }
        requireView().findViewById<LinearLayout>(ViewIds.ll3rd).setOnClickListener {
            selectOption("Third")
        }
        requireView().findViewById<LinearLayout>(ViewIds.ll4th).setOnClickListener {
            selectOption("Fourth")
        }
        requireView().findViewById<TextView>(ViewIds.nextTime).setOnClickListener {
            // Reads a fresh State on each click so that changes saved by earlier screens are kept.
            var userState: State = Paper.book().read("user_state", InitState.state)
            userState.user.dailyTime = dailyTime
            Paper.book().write("user_state", userState)
            // Logs the user id together with the chosen value, for example "30".
            LearnerAnalytics.instance.trackNumberText(userState.user.id,dailyTime, "time_commitment_next_btn_clicked")
            // commitAllowingStateLoss commits even after the activity has saved its state, and the
            // replacement may be lost on restore.
            requireActivity().supportFragmentManager.beginTransaction().replace(R.id.login,  SelectCourseFragment.newInstance("","")).commitAllowingStateLoss()
        }
    }

    private fun selectOption(option: String) {
        // Read only to get the user id for the analytics event below.
        var userState: State = Paper.book().read("user_state", InitState.state)
        // Clearing every label first means only the tapped option stays highlighted.
        resetOptionColors()
        // Any selection makes Next clickable and turns its background green.
        requireView().findViewById<TextView>(ViewIds.nextTime).setBackgroundResource(R.drawable.button_green_bg)
        requireView().findViewById<TextView>(ViewIds.nextTime).isEnabled = true
        LearnerAnalytics.instance.trackNumberText(userState.user.id, option, "time_commitment_selected")
        // Holds the view id of the chosen option's subtitle TextView, not a color. It is used
        // below to highlight that subtitle.
        val textColor : Int
        // Any label other than "First", "Second" or "Third" falls to else, so "Fourth" gives "60".
        when (option) {
            "First" -> {
                dailyTime = "15"
                requireView().findViewById<TextView>(ViewIds.tv1st).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                textColor = ViewIds.tv1stSub
            }
            "Second" -> {
                dailyTime = "30"
                requireView().findViewById<TextView>(ViewIds.tv2st).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                textColor = ViewIds.tv2ndSub
            }
            "Third" -> {
                dailyTime = "45"
                requireView().findViewById<TextView>(ViewIds.tv3rd).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                textColor = ViewIds.tv3rdSub
            }
            else -> {
                dailyTime = "60"
                requireView().findViewById<TextView>(ViewIds.tv4th).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                textColor = ViewIds.tv4thSub
            }
        }
        requireView().findViewById<TextView>(textColor).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
    }

    /**
     * Sets all four titles and four subtitles to the disabled color.
     */
    private fun resetOptionColors() {
        requireView().findViewById<TextView>(ViewIds.tv1st).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<TextView>(ViewIds.tv1stSub).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<TextView>(ViewIds.tv2st).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<TextView>(ViewIds.tv2ndSub).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<TextView>(ViewIds.tv3rd).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<TextView>(ViewIds.tv3rdSub).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<TextView>(ViewIds.tv4th).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<TextView>(ViewIds.tv4thSub).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
    }


    companion object TimeCommitmentFactory {

        fun newInstance(phoneNumber: String, param2: String) =
                CoursesFragment().apply {
                    arguments = Bundle().apply {
                        putString("param1", phoneNumber)
                        putString("param2", param2)
                    }
                }
    }
}
