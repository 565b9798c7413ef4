/*
 * Shows a checklist animation and a start button. A tap fetches the self_evaluation JSON from
 * Firebase Remote Config, parses it with Gson into SelfEvaluationData and swaps in a
 * SelfEvaluationFragment built from it. onCreate sets up Remote Config before any tap can reach
 * loadEvaluationFragment.
 */
package com.octo.learnerapp.self_evaluation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.octo.learnerapp.R
import com.octo.learnerapp.model.SelfEvaluationData
import kotlinx.android.synthetic.main.activity_evaluation.*

class EvaluationActivity : AppCompatActivity() {
    private lateinit var remoteConfig: FirebaseRemoteConfig

    private fun setupAnimation() {
        // Errors while loading or playing the animation are swallowed, so the screen still opens.
        try {
            checkListAnimation?.setAnimation("checklist.json")
            checkListAnimation?.playAnimation()
        } catch (e: Exception) {
        }
    }

    private fun loadEvaluationFragment() {
        // The callback runs whether or not the fetch succeeded, so a failed fetch reads the last
        // activated value.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this, OnCompleteListener<Boolean?> { task ->
                val data = remoteConfig.getString("self_evaluation")
                val gson = Gson()
                val selfEvalData: SelfEvaluationData? = gson.fromJson(data, SelfEvaluationData::class.java)
                // If parsing yields null, no fragment is shown and the user stays here.
                selfEvalData?.also {
                    // commitAllowingStateLoss lets the swap happen even when the callback arrives
                    // after the activity has saved its state.
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim)
                        .replace(R.id.clEvaluation, SelfEvaluationFragment.newInstance(it))
                        .commitAllowingStateLoss()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluation)
        setupAnimation()
        startNow.setOnClickListener {
            loadEvaluationFragment()
        }

        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
    }
}
