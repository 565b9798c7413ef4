/*
 * Runs the gender step of the login flow. Tapping a tile records "Male" or "Female" in the gender
 * field and enables the next button. The next button writes that value into the "user_state"
 * record stored with Paper and replaces this screen with CityFragment. onViewCreated also
 * configures Firebase Remote Config, requests the instance-ID token and starts loading activation
 * codes. Those codes back a dialog that, on a match, stores the gender and hands off to
 * InitAppOnlyActivity instead. Because the code list arrives asynchronously, the activation link
 * does nothing until the fetch has produced a non-empty list.
 */
package com.octo.learnerapp.login

import android.animation.Animator
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.octo.learnerapp.R
import com.octo.learnerapp.model.ActivationCode
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper

/**
 * A simple [Fragment] subclass.
 * Use the [GenderFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class GenderFragment : Fragment() {

    /**
     * Set in onViewCreated and then shared with fetchActivationCodes, which reads the fetched
     * value from the same instance.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Empty until a gender tile is tapped. It is written into the stored user record by both the
     * next button and an accepted activation code.
     */
    var gender = ""
    /**
     * Stays null until a remote-config fetch returns a non-empty list. An empty or unparsable
     * response leaves the previous value in place.
     */
    var activationCodes: List<String>? = null
    /**
     * Latches to true the first time deferredSub sees a non-empty code list. Nothing sets it back
     * to false.
     */
    private var hasActivationCodes = false


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LearnerAnalytics.trackEventNoMixpanel("gender_screen", null)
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
        return inflater.inflate(R.layout.fragment_gender, container, false)
    }

    /**
     * Packs both parameters into the fragment's arguments under "param1" and "param2", so they
     * survive the system recreating the fragment.
     */
    companion object GenderFactory {
        fun newInstance(phoneNumber: String, param2: String) =
                GenderFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putString("param1", phoneNumber)
                                putString("param2", param2)
                            }
                        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A minimum fetch interval of 0 lets each fetchAndActivate go to the server rather than
        // reuse cached values that are still within an interval.
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build()

        remoteConfig!!.setConfigSettingsAsync(configSettings)
        fetchFirebaseToken()

        // Tapping "try again" only slides the retry panel out of view; see hideTryAgainLayout.
        requireView().findViewById<TextView>(R.id.tryAgain).setOnClickListener {
            hideTryAgainLayout()
        }

        // Enables the next button, stores the choice in the gender field and swaps the highlighted
        // and dimmed colours and icons. Any argument other than "Male" takes the Female branch.
        fun onGenderSelected(gender: String){
            requireView().findViewById<TextView>(R.id.nextBtn).setBackgroundResource(R.drawable.button_green_bg)
            requireView().findViewById<TextView>(R.id.nextBtn).isEnabled = true

            LearnerAnalytics.trackNumberTextNoMixpanel("", gender, "gender_selected")
            if(gender == "Male"){
                this.gender = "Male"
                requireView().findViewById<TextView>(R.id.tvMale).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                requireView().findViewById<TextView>(R.id.tvFemale).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
                requireView().findViewById<ImageView>(R.id.ivMale).setImageDrawable(resources.getDrawable(R.drawable.ic_dyn_male_enabled))
                requireView().findViewById<ImageView>(R.id.ivFemale).setImageDrawable(resources.getDrawable(R.drawable.ic_dyn_female_disabled))
            }else{
                this.gender = "Female"
                requireView().findViewById<ImageView>(R.id.ivMale).setImageDrawable(resources.getDrawable(R.drawable.ic_dyn_male_disabled))
                requireView().findViewById<ImageView>(R.id.ivFemale).setImageDrawable(resources.getDrawable(R.drawable.ic_dyn_female_enabled))
                requireView().findViewById<TextView>(R.id.tvFemale).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
                requireView().findViewById<TextView>(R.id.tvMale).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
            }
            // The activation link is made visible only after a gender has been chosen, so the
            // gender field is set before a code can be accepted.
            requireView().findViewById<TextView>(R.id.tvActivation).visibility = View.VISIBLE

        }

        requireView().findViewById<LinearLayout>(R.id.llMale).setOnClickListener {
            onGenderSelected("Male")
        }

        requireView().findViewById<LinearLayout>(R.id.llFemale).setOnClickListener {
            onGenderSelected("Female")
        }

        requireView().findViewById<TextView>(R.id.tvActivation).setOnClickListener {
            // This check is false when the list is null (fetch pending or failed) as well as when
            // it is empty, so the dialog opens only after codes have loaded.
            if(activationCodes?.isEmpty() == false) {
                showActivationDialog()
            }
        }

        requireView().findViewById<TextView>(R.id.nextBtn).setOnClickListener {
            // Read-modify-write: the stored state is loaded, falling back to InitState.state when
            // no entry exists, its gender is updated, and the whole object is written back.
            val userState = Paper.book().read("user_state", InitState.state)
            userState.user.gender = gender
            Paper.book().write("user_state", userState)

            LearnerAnalytics.trackNumberTextNoMixpanel(userState.user.id, this.gender, "gender_screen_next_btn_clicked")

            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, where a plain commit would throw.
            requireActivity().supportFragmentManager.beginTransaction().replace(R.id.login, CityFragment.newInstance("", "")).commitAllowingStateLoss()

        }

        fetchActivationCodes()
    }

    /**
     * Fetches remote config and activates it. The completion listener runs whether the fetch
     * succeeded or failed and then reads whatever value is active. It is bound to the activity, so
     * it is dropped if the activity stops first.
     */
    private fun fetchActivationCodes(){
        try {
            remoteConfig?.fetchAndActivate()?.addOnCompleteListener(requireActivity()) {
                val gson = Gson()
                val response = remoteConfig!!.getString("activation_code")
                try {
                    // Parses the "activation_code" JSON into ActivationCode. A malformed string
                    // throws, the exception is caught, and activationCodes keeps its previous
                    // value.
                    val firebaseActivationCodes = gson.fromJson(response, ActivationCode::class.java)
                    if (firebaseActivationCodes.codes.isNotEmpty()) {
                        activationCodes = firebaseActivationCodes.codes
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds and shows the activation-code dialog. Any exception during setup is swallowed, so the
     * dialog simply does not appear.
     */
    private fun showActivationDialog() {
        try {
            LearnerAnalytics.trackEventNoMixpanel("on_got_activation_cliked", null)
            val dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.activation_layout, null)
            val alertDialog = AlertDialog.Builder(requireActivity()).setView(dialogView).create()
            // The transparent window background lets the inflated layout's own shape show instead
            // of the default dialog frame.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val openQuizBut = dialogView.findViewById<TextView>(R.id.bOpenQuiz)
            val closeImage = dialogView.findViewById<ImageView>(R.id.ivImageDialogClose)
            val errorText = dialogView.findViewById<TextView>(R.id.tvError)
            val et = dialogView.findViewById<EditText>(R.id.tvText)

            // The watcher hides or shows openQuizBut as the user types; see ActivationCodeWatcher.
            et.addTextChangedListener(ActivationCodeWatcher(openQuizBut, errorText))

            val closeDialogBut = dialogView.findViewById<TextView>(R.id.bCloseDialog)
            closeDialogBut.setOnClickListener { alertDialog.dismiss() }
            closeImage.setOnClickListener { alertDialog.dismiss() }

            openQuizBut.setOnClickListener {
                val s = et.text.toString()
                // Input is normalised before matching. For example, " AbC12 " becomes "abc12", so
                // only lowercase entries in the fetched list can ever match.
                val activationCode = s.toLowerCase().trim()
                // deferredSub returns null on success, so the error text is set only for a
                // rejected code or when no codes are available.
                deferredSub(activationCode, alertDialog)?.let { errorText.text = it }
            }
            alertDialog.show()
        } catch (e: Exception) {
        }
    }

    // Returns the error message to show, or null when the code was accepted
    private fun deferredSub(activationCode: String, alertDialog: AlertDialog) : String?{
        Log.d("activation_code", "activationCode0")
        // The latch means that once codes have been seen, a later null activationCodes would still
        // reach the contains call below.
        if (activationCodes?.isNotEmpty() == true){
            hasActivationCodes = true
        }
        return if(hasActivationCodes){
            Log.d("activation_code", "activationCode1")
            // An exact match against the list is required. On success the dialog closes, the
            // chosen gender is persisted, InitAppOnlyActivity starts with the code under "code",
            // and the host activity finishes.
            if (activationCodes!!.contains(activationCode)) {
                alertDialog.dismiss()
                LearnerAnalytics.trackNumberTextNoMixpanel("", activationCode, "code")
                val userState = Paper.book().read("user_state", InitState.state)
                userState.user.gender = gender
                Paper.book().write("user_state", userState)
                val intent = Intent(activity, InitAppOnlyActivity::class.java)
                intent.putExtra("code", activationCode)
                startActivity(intent)
                requireActivity().finish()
                null
            } else {
                Log.d("activation_code", "activationCode2")
                "Sorry! the entered code is incorrect."
            }
        } else {
            // Reached when no non-empty code list has ever been loaded.
            Log.d("activation_code", "activationCode3")
            "Something went wrong! Please try again later"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Mixpanel events still queued are flushed before the fragment is torn down.
        LearnerAnalytics.flushMixpanel()
        super.onDestroy()
    }

    /**
     * Slides the retry panel down by 200 dp over 500 ms. For example, at a density of 2.0 the
     * distance is 400 px. HideAnimationListener then removes the panel from layout.
     */
    private fun hideTryAgainLayout() {
        val pixel = 200
        val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                pixel.toFloat(),
                resources.displayMetrics
        )
        val animate = requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout)
        animate.animate().translationY(px)
                .setDuration(500)
                .setListener(HideAnimationListener())
    }

    /**
     * Initialises Firebase for this activity and asks for the instance ID. TokenListener stores
     * the resulting token with Paper, and any exception raised here is only printed.
     */
    private fun fetchFirebaseToken() {
        try {
            FirebaseApp.initializeApp(this.requireActivity())
            val instance = FirebaseInstanceId.getInstance()
            instance.instanceId
                    .addOnSuccessListener(TokenListener.getInstance())
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * An inner class so it can reach requireView. That call throws once the fragment's view is
     * gone, which the catch absorbs if the animation ends after teardown.
     */
    inner class HideAnimationListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator?) {
        }

        override fun onAnimationEnd(p0: Animator?) {
            try {
                requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).visibility = View.GONE
                // Translation is reset after hiding, so if the panel is shown again it starts at
                // its laid-out position rather than 200 dp lower.
                requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).translationY = 0f
                requireView().findViewById<ConstraintLayout>(R.id.tryAgainLayout).clearAnimation()
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(p0: Animator?) {
        }

        override fun onAnimationStart(p0: Animator?) {
        }

    }
}
