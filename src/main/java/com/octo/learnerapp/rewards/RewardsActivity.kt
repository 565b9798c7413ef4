/*
 * Shows the learner's earned rewards and lets them redeem the total. onCreate restores the stored
 * user state from Paper and starts analytics. fetchRewards then loads the reward list
 * asynchronously, fills the grid and summary text, and accumulates totalReward. The redeem button
 * passes totalReward to handleRedeem: zero closes the screen, and any other amount opens
 * showFeeDialog, which offers to send that amount through a wa.me chat link.
 */
package com.octo.learnerapp.rewards

import android.accounts.NetworkErrorException
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonSyntaxException
import com.octo.learnerapp.R
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.Reward
import com.octo.learnerapp.model.RewardsModel
import com.octo.learnerapp.model.State
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_rewards.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException

class RewardsActivity : AppCompatActivity() {

    /**
     * Sum of the fetched reward values. It stays 0 until a successful response arrives, so a tap
     * before then, or after a failed fetch, closes the screen.
     */
    private var totalReward = 0
    /**
     * Default value until onCreate reads the stored state; fetchRewards sends its server and user
     * id.
     */
    private var userState: State = InitState.state
    private fun showFeeDialog(d: Int) {
        val v = LayoutInflater.from(this).inflate(R.layout.fee_dialog, null)
        val alertDialog = AlertDialog.Builder(this).setView(v).create()
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCancelable(true)
        val b = v.findViewById<TextView>(R.id.tvContactOverWhatsapp)
        v.findViewById<TextView>(R.id.tvFeeBody).text =
                    "आप अपना Rs $d\nworth का Octo Credit\n\nremaining fee pay करने के लिए\nuse कर सकते हैं   \uD83D\uDE00"
        b.setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
                LearnerAnalytics.trackEventWithValue(
                    LearnerAnalytics.redeemContact, d.toString(), "")
                // A missing or empty stored number falls back to a fixed one, so the link always
                // has a recipient.
                var selectedNumber = Paper.book().read("selectedNumber","");
                if(selectedNumber == ""){
                    selectedNumber ="910000000000";
                }
                val text = "Hello, Please redeem my Octo credit of Rs $d"

                var url = "https://wa.me/$selectedNumber/?text=${text}"
                // ACTION_VIEW on the wa.me URL lets the system pick an app that can open it.
                var i = Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        }
        alertDialog.show()
    }

    private fun fetchRewards() {
        val api = ApiClient.getRetrofit().create(SignupApiConfig::class.java)
        // enqueue runs the request off the main thread, and Retrofit on Android delivers callbacks
        // on the main thread, so onResponse can update views directly.
        api.getRewards(userState.server,userState.user.id).enqueue(object : Callback<RewardsModel> {
            override fun onFailure(call: Call<RewardsModel>, t: Throwable) {
                try {
                    val name: String
                    // Branch order matters. ConnectException is a SocketException, which is an
                    // IOException, so the narrower types come first to keep their specific names.
                    name = when (t) {
                        is ConnectException -> "ConnectException"
                        is SocketException -> "SocketException"
                        is JsonSyntaxException -> "JsonSyntaxException"
                        is IOException -> "IOException"
                        is TimeoutException -> "TimeoutException"
                        is NetworkErrorException -> "NetworkErrorException"
                        else -> t.printStackTrace().toString()
                    }
                    // The nested try means a failure while rendering or sending the stack trace
                    // still lets trackApiError run.
                    try {
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)
                        t.printStackTrace(pw)
                        val stackTrace = sw.toString()
                        LearnerAnalytics.trackApiErrorWithMixpanel("getRewards", name, stackTrace)
                    } catch (e: Exception) {
                    }
                    LearnerAnalytics.trackApiError("getRewards", name)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (e: Exception) {
                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }

            override fun onResponse(call: Call<RewardsModel>, response: Response<RewardsModel>) {
                // A failed status code or a null body is ignored and the views are left unchanged.
                if (response.isSuccessful && response.body() != null) {
                    var rewards = response.body()!!.rewards

                    if(rewards.isEmpty()){
                        // Placeholder card shown while no reward has been earned yet
                        var rewards_local = mutableListOf<Reward>()
                        rewards_local.add(Reward(0,"",0))
                        rewards = rewards_local.toList();
                    }else{
                        // Example: values 50 and 20 give totalReward 70, shown as "Rs 70", and the
                        // button reads "Redeem my rewards".
                        rewards.forEachIndexed { index, _ ->
                            totalReward += rewards[index].reward_value
                        }
                    }

                    // The adapter gets the possibly substituted list, so an empty response still
                    // shows one placeholder card in the two-column grid.
                    val layoutManager = GridLayoutManager(this@RewardsActivity, 2)
                    val adapter = RewardsAdapter(rewards,this@RewardsActivity)
                    rvReward.layoutManager = layoutManager
                    rvReward.adapter = adapter

                    tvOverallReward.text = "Octo Credit worth Rs $totalReward"

                    // Stores the number of cards shown, which is 1 in the placeholder case.
                    Paper.book().write("total_scratched", rewards.size);
                    tvRedeemButton.text = if (totalReward == 0) "Let's Learn" else "Redeem my rewards"

                }
            }
        })

    }

    private fun handleRedeem () {
        // Zero covers both "nothing earned" and "fetch not finished or failed"; in either case the
        // activity finishes.
        if (totalReward == 0) {
            LearnerAnalytics.trackEventWithMap(LearnerAnalytics.rewardToAppClass, null)
            finish()
        } else {
            showFeeDialog(totalReward)
            LearnerAnalytics.trackEventWithValue(LearnerAnalytics.redeemMyRewards, totalReward.toString(), "")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rewards)
        // Paper must be initialised before the reads below and before fetchRewards uses the
        // restored userState.
        Paper.init(applicationContext);


        val isPaid = Paper.book().read("isPaid", false);
        userState = Paper.book().read("user_state", InitState.state);
        // Only paid, non-trial users get initAnalytics; everyone else goes through
        // initAnalyticsAndState.
        if(isPaid && !userState.isTrial){
            Log.d("isPaid","true");

            LearnerAnalytics.initAnalytics(this);

        }else{
            Log.d("isPaid","false");

            LearnerAnalytics.initAnalyticsAndState(this);
        }
        tvRedeemButton.setOnClickListener {
            handleRedeem()
        }
        fetchRewards()
            LearnerAnalytics.trackEventWithMap(LearnerAnalytics.rewardsPage,null)
    }


}
