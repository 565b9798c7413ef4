/*
 * Shows three learning-level options, highlights the one the user taps, and saves a matching level
 * label into the stored user state before moving on. A tap on each option row calls applyLevel.
 * That method greys all options through resetOptionViews, enables the next button, logs the tapped
 * key, and sets level to a fixed label for that option. The next button then writes level into
 * user_state in Paper storage and puts CarouselFragment in the login container.
 */
package com.octo.learnerapp.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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

class SelectCourseFragment : Fragment() {

    /**
     * Holds the display label for the chosen level, not the tapped key, and only this class can
     * set it. It stays empty until applyLevel runs.
     */
    var level: String = ""
        private set

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Logs that the level screen was shown, with no extra properties.
        LearnerAnalytics.getInstance().trackEventWithMapNoMixpanel("select_level_screen", null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString(ARG_PARAM1)
            val param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_select_course, container, false)
    }

    /**
     * Greys the text and icon of all three options so that applyLevel can highlight exactly one.
     * It needs the fragment's view, because requireView throws when there is none.
     */
    private fun resetOptionViews() {
        requireView().findViewById<TextView>(ViewIds.tvOne).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<ImageView>(ViewIds.ivOne).setImageDrawable(resources.getDrawable(R.drawable.ic_level_one_disabled))
        requireView().findViewById<TextView>(ViewIds.tvTwo).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<ImageView>(ViewIds.ivTwo).setImageDrawable(resources.getDrawable(R.drawable.ic_level_two_disabled))
        requireView().findViewById<TextView>(ViewIds.tvThree).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<ImageView>(ViewIds.ivThree).setImageDrawable(resources.getDrawable(R.drawable.ic_level_three_disabled))
    }

    private fun applyLevel(choice: String) {
        // Loads the saved user state, or InitState.state when none is stored. It is used here only
        // for the user id in analytics.
        val studentState: State = Paper.book().read("user_state", InitState.state)
        // The reset comes before the highlight below so that only the newly tapped option ends up
        // coloured.
        resetOptionViews()
        requireView().findViewById<TextView>(ViewIds.nextSelect).setBackgroundResource(R.drawable.button_green_bg)
        requireView().findViewById<TextView>(ViewIds.nextSelect).isEnabled = true
        // Analytics gets the raw key, such as "One", while level below gets that option's label
        // text.
        LearnerAnalytics.getInstance().trackNumberTextNoMixpanel(studentState.user.id, choice, "level_selected")
        when (choice) {
            "One" -> {
                // Puts a fixed label string for the first option into level. This text, not the
                // key "One", is what the next button saves.
                level = "Basic \u0938\u0947 \u0938\u0940\u0916\u0928\u0940 \u0939\u0948"
                requireView().findViewById<TextView>(ViewIds.tvOne).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                requireView().findViewById<ImageView>(ViewIds.ivOne).setImageDrawable(resources.getDrawable(R.drawable.ic_level_one_enabled))
            }
            "Two" -> {
                level = "Basic \u0915\u0947 \u092c\u093e\u0926 \u0938\u0947"
                requireView().findViewById<TextView>(ViewIds.tvTwo).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                requireView().findViewById<ImageView>(ViewIds.ivTwo).setImageDrawable(resources.getDrawable(R.drawable.ic_level_two_enabled))
            }
            else -> {
                // Any key other than "One" or "Two" falls through to here. The third row passes
                // "Three", which reaches this branch.
                level = "Advance \u0938\u0947 \u0938\u0940\u0916\u0928\u0940 \u0939\u0948"
                requireView().findViewById<TextView>(ViewIds.tvThree).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                requireView().findViewById<ImageView>(ViewIds.ivThree).setImageDrawable(resources.getDrawable(R.drawable.ic_level_three_enabled))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LinearLayout>(ViewIds.llOne).setOnClickListener {
            applyLevel("One")
        }

        requireView().findViewById<LinearLayout>(ViewIds.llTwo).setOnClickListener {
            applyLevel("Two")
        }

        requireView().findViewById<LinearLayout>(ViewIds.llThree).setOnClickListener {
            applyLevel("Three")
        }

        requireView().findViewById<TextView>(ViewIds.nextSelect).setOnClickListener {
            // Read-modify-write: sets only user.level on the stored user_state and writes it back,
            // so the other fields are kept.
            val studentState: State = Paper.book().read("user_state", InitState.state)
            studentState.user.level = level
            Paper.book().write("user_state", studentState)
            LearnerAnalytics.getInstance().trackNumberTextNoMixpanel(studentState.user.id, level, "select_level_next_btn_clicked")
            // Puts CarouselFragment into the login container in place of this screen. As on the
            // profession screen, commitAllowingStateLoss accepts that the change may be lost if
            // state was already saved.
            requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.login, CarouselFragment.newInstance("", ""))
                    .commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object SelectCourseFactory  {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param phoneNumber Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SelectCourseFragment.
         */
        fun newInstance(phoneNumber: String, param2: String) =
                SelectCourseFragment().apply {
                    // Stores both strings under the param1 and param2 keys, which onCreate reads
                    // back from arguments.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, phoneNumber)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
