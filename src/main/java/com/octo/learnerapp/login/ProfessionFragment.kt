/*
 * Runs a one-choice screen where the user picks one of four professions, restyles the options to
 * show the pick, saves it, and moves on to the next step. A tap on each option row calls
 * applyChoice. That method first greys every option through resetOptionViews and enables the next
 * button. It then highlights the chosen option, writes is_housewife and userDesignation to Paper
 * storage, and keeps the choice in designation. The next button copies designation into the stored
 * user_state and puts CoursesFragment in the login container. onViewCreated also starts Firebase
 * and requests the instance ID, and SaveTokenListener stores the returned token.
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
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.octo.learnerapp.R
import com.octo.learnerapp.ViewIds
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper

class ProfessionFragment : Fragment() {

    /**
     * Holds the profession key from the latest tap, and only this class can set it. It stays empty
     * until applyChoice runs. Every branch of applyChoice sets it, so after any tap it is one of
     * housewife, student, doing_job or preparing_for_a_job.
     */
    var designation: String = ""
        private set

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Logs that the profession screen was shown, with no extra properties.
        LearnerAnalytics.getInstance().trackEventWithMapNoMixpanel("profession_screen", null)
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
        return inflater.inflate(R.layout.fragment_profession, container, false)
    }

    /**
     * Greys the text labels and icon of all four options so that applyChoice can then highlight
     * exactly one. It needs the fragment's view to exist, because requireView throws when there is
     * none.
     */
    private fun resetOptionViews() {
        requireView().findViewById<TextView>(ViewIds.iam1).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<TextView>(ViewIds.iam2).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<TextView>(ViewIds.iam3).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<TextView>(ViewIds.iam4).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<TextView>(ViewIds.tvHouseWife).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<TextView>(ViewIds.tvJob).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<TextView>(ViewIds.tvPreparing).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<TextView>(ViewIds.tvStudent).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        requireView().findViewById<ImageView>(ViewIds.ivJob).setImageDrawable(resources.getDrawable(R.drawable.ic_job_disabled))
        requireView().findViewById<ImageView>(ViewIds.ivHousewife).setImageDrawable(resources.getDrawable(R.drawable.ic_housewife_disabled))
        requireView().findViewById<ImageView>(ViewIds.ivPreparing).setImageDrawable(resources.getDrawable(R.drawable.ic_preparing_disabled))
        requireView().findViewById<ImageView>(ViewIds.ivStudent).setImageDrawable(resources.getDrawable(R.drawable.ic_student_disabled))
    }

    private fun applyChoice(choice: String) {
        // Loads the saved user state, or InitState.state when nothing is stored under user_state.
        // Here it is read only to get the user id for the analytics call below.
        val studentState: State = Paper.book().read("user_state", InitState.state)
        // The reset runs before the new highlight so that an earlier selection is cleared first.
        // Otherwise two options could look selected at once.
        resetOptionViews()
        // Any tap makes the next button usable: it turns green and becomes enabled, whichever
        // option was picked.
        requireView().findViewById<TextView>(ViewIds.nextProfession).setBackgroundResource(R.drawable.button_green_bg)
        requireView().findViewById<TextView>(ViewIds.nextProfession).isEnabled = true
        // Logs the raw choice string before the when below, so the logged value is exactly what
        // the caller passed in.
        LearnerAnalytics.getInstance().trackNumberTextNoMixpanel(studentState.user.id, choice, "profession_selected")
        when (choice) {
            "housewife" -> {
                designation = choice
                requireView().findViewById<TextView>(ViewIds.tvHouseWife).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                requireView().findViewById<TextView>(ViewIds.iam1).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                requireView().findViewById<ImageView>(ViewIds.ivHousewife).setImageDrawable(resources.getDrawable(R.drawable.ic_housewife_enabled))
                // is_housewife is true only in this branch, and each other branch writes false, so
                // the stored flag always matches the latest tap. userDesignation gets a readable
                // sentence for the chosen option.
                Paper.book().write("is_housewife", true)
                Paper.book().write("userDesignation", "I am a housewife")
            }
            "student" -> {
                designation = choice
                requireView().findViewById<TextView>(ViewIds.tvStudent).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                requireView().findViewById<TextView>(ViewIds.iam4).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                requireView().findViewById<ImageView>(ViewIds.ivStudent).setImageDrawable(resources.getDrawable(R.drawable.ic_student_enabled))
                Paper.book().write("is_housewife", false)
                Paper.book().write("userDesignation", "I am a student")
            }
            "doing_job" -> {
                designation = choice
                requireView().findViewById<TextView>(ViewIds.tvJob).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                requireView().findViewById<TextView>(ViewIds.iam2).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                requireView().findViewById<ImageView>(ViewIds.ivJob).setImageDrawable(resources.getDrawable(R.drawable.ic_job_enabled))
                Paper.book().write("is_housewife", false)
                Paper.book().write("userDesignation", "I am doing a job")
            }
            else -> {
                // Any choice other than the three literal keys above lands here and is stored as
                // preparing_for_a_job. For example, the llPreparing row passes
                // "preparing_for_a_job", which matches no earlier branch and so reaches this one.
                designation = "preparing_for_a_job"
                requireView().findViewById<TextView>(ViewIds.tvPreparing).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                requireView().findViewById<TextView>(ViewIds.iam3).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                requireView().findViewById<ImageView>(ViewIds.ivPreparing).setImageDrawable(resources.getDrawable(R.drawable.ic_preparing_enabled))
                Paper.book().write("is_housewife", false)
                Paper.book().write("userDesignation", "I am preparing for a job")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LinearLayout>(ViewIds.llHousewife).setOnClickListener {
            applyChoice("housewife")
        }

        requireView().findViewById<LinearLayout>(ViewIds.llJob).setOnClickListener {
            applyChoice("doing_job")
        }

        requireView().findViewById<LinearLayout>(ViewIds.llPreparing).setOnClickListener {
            applyChoice("preparing_for_a_job")
        }

        requireView().findViewById<LinearLayout>(ViewIds.llStudent).setOnClickListener {
            applyChoice("student")
        }

        // Saves the current designation as a read-modify-write: it reads user_state, sets only
        // user.designation, and writes it back, so the other stored fields are kept.
        requireView().findViewById<TextView>(ViewIds.nextProfession).setOnClickListener {
            val studentState: State = Paper.book().read("user_state", InitState.state)
            studentState.user.designation = designation
            Paper.book().write("user_state", studentState)
            // Logs the saved designation with the user id when the next button is used.
            LearnerAnalytics.getInstance().trackNumberTextNoMixpanel(studentState.user.id, designation, "profession_next_btn_clicked")
            // Puts CoursesFragment into the login container in place of this screen.
            // commitAllowingStateLoss lets the commit go ahead even after the activity has saved
            // its state, but the change may then be lost on restore.
            requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.login, CoursesFragment.newInstance("", ""))
                    .commitAllowingStateLoss()
        }

        // Starts Firebase before asking for the instance ID. The result arrives asynchronously,
        // and SaveTokenListener handles only the success case.
        FirebaseApp.initializeApp(requireActivity())
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(SaveTokenListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object ProfessionFactory  {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param phoneNumber Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ProfessionFragment.
         */
        fun newInstance(phoneNumber: String, param2: String) =
                ProfessionFragment().apply {
                    // Stores both strings under the param1 and param2 keys, which onCreate reads
                    // back from arguments.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, phoneNumber)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }

    /**
     * A single shared listener with no state of its own. On each success it writes the returned
     * instance ID token to Paper under "token", replacing any earlier value.
     */
    internal object SaveTokenListener : OnSuccessListener<InstanceIdResult> {
        override fun onSuccess(result: InstanceIdResult?) {
            Paper.book().write("token", result!!.getToken())
        }
    }
}
