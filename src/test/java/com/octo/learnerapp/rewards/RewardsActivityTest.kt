/*
 * Checks the rewards screen against rewards the StubServer holds for a signed-up user. With two
 * credit rewards the screen shows their total and, on redeem, opens a chat link with the number
 * stored under "selectedNumber". With none it shows one placeholder card and a learn button that
 * closes the screen. Both tests wait on the redeem button's text, which changes only after the
 * server's answer is applied.
 */
package com.octo.learnerapp.rewards

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.octo.learnerapp.R
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.signedUp
import com.octo.learnerapp.waitFor
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.StubServer

/** The learner's Octo credit: the rewards from the server, and redeeming them over WhatsApp. */
@RunWith(RobolectricTestRunner::class)
class RewardsActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun showsTheRewardsAndRedeemsThemWithTheStoredNumber() {
        signedUp(server, "9876500011", "Asha")
        // Two octo_credit rewards of 50 and 30, so the total shown is Rs 80 = 50 + 30.
        server.knownUser("9876500011").add("rewards", JsonParser.parseString(
            """[{"class_number": 1, "reward_type": "octo_credit", "reward_value": 50},
                {"class_number": 2, "reward_type": "octo_credit", "reward_value": 30}]"""))
        // The redeem link uses this stored number, not the number the user signed up with.
        Paper.book().write("selectedNumber", "919812345678")
        val activity = Robolectric.buildActivity(RewardsActivity::class.java).setup().get()
        val redeem = activity.findViewById<TextView>(R.id.tvRedeemButton)
        // Waiting on the button text orders the asserts below after the rewards have loaded.
        waitFor { redeem.text == "Redeem my rewards" }
        assertEquals("Octo Credit worth Rs 80", activity.findViewById<TextView>(R.id.tvOverallReward).text)
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvReward).adapter!!.itemCount)

        redeem.performClick()
        // The dialog's contact button starts an ACTION_VIEW intent that Robolectric records.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.tvContactOverWhatsapp).performClick()
        val whatsapp = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, whatsapp.action)
        // The link carries the stored number, and its text carries the Rs 80 total.
        assertTrue(whatsapp.dataString!!.startsWith("https://wa.me/919812345678/?text=Hello, Please redeem my Octo credit of Rs 80"))
    }

    @Test
    fun withNoRewardsItOffersToLearnAndCloses() {
        signedUp(server, "9876500012", "Ravi")
        val activity = Robolectric.buildActivity(RewardsActivity::class.java).setup().get()
        val redeem = activity.findViewById<TextView>(R.id.tvRedeemButton)
        waitFor { redeem.text == "Let's Learn" }
        // one placeholder card, which counts as one
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvReward).adapter!!.itemCount)
        // total_scratched is 1, for the single placeholder card.
        assertEquals(1, Paper.book().read<Int>("total_scratched"))
        redeem.performClick()
        // With no rewards, the button finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
