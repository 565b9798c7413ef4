/*
 * Pays for plans on PaymentInfoActivity against a StubServer, with Checkout.approveNextPayment
 * deciding whether the next checkout succeeds. Each test starts with the same user both on the
 * server and in Paper's user_state. choose() opens the page, waits for the three plans and taps
 * one. payNow() taps Pay now and waits for the error panel, since an unapproved checkout is not
 * paid. renew() calls the renewal endpoint directly, and the tests expect 402 when no verified
 * payment is left to renew from.
 */
package com.octo.learnerapp.payments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.loading_screens.WhatsappLoadingButton
import com.octo.learnerapp.model.State
import com.octo.learnerapp.model.User
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.razorpay.Checkout
import io.paperdb.Paper
import java.time.Duration
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

/** Paying for a plan from PaymentInfoActivity against the stand-in server, through the checkout stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PaymentTest {
    private lateinit var server: StubServer
    /**
     * The user id used on the server, in Paper and in the renewal bodies.
     */
    private val user = "9000000012"

    @Before
    fun startServer() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
        server.addUser(user)
        // Paper is initialised before the write, and the activity later reads the user state from
        // it.
        Paper.init(RuntimeEnvironment.getApplication())
        Paper.book().write("user_state", State(user = User(user, "Ravi", "", "", "", "doing_job", "", "", "", "")))
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Allows up to 300 turns of a 10 ms sleep and a 50 ms advance of the main looper, about 3 s of
     * real and 15 s of virtual time. Otherwise it fails with an AssertionError.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        throw AssertionError("the screen did not get there")
    }

    /** Opens the payment page and taps the plan at position. */
    private fun choose(position: Int): PaymentInfoActivity {
        val activity = Robolectric.buildActivity(PaymentInfoActivity::class.java).setup().get()
        val plans = activity.findViewById<RecyclerView>(R.id.rvPayments)
        // The plans load from the server, so the list is waited for. Pay now stays disabled until
        // a plan is tapped.
        waitFor { plans.childCount == 3 }
        assertFalse(activity.findViewById<View>(R.id.tvPayNow).isEnabled)
        // position indexes the rows as shown: 0 is the one-month plan, 1 is another paid plan and
        // 2 is the lead plan.
        plans.getChildAt(position).performClick()
        return activity
    }

    private fun text(activity: PaymentInfoActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun visible(activity: PaymentInfoActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    private fun payNow(activity: PaymentInfoActivity) {
        assertEquals("Pay now!", text(activity, R.id.tvPayNow))
        activity.findViewById<View>(R.id.tvPayNow).performClick()
        // Without an approved payment the checkout fails, the error panel shows and the main
        // layout is hidden.
        waitFor { visible(activity, R.id.clPaymentError) }
        assertFalse(visible(activity, R.id.fullLayout))
    }

    /**
     * The body asks for 90 access days for the amount paid, and the tests check only the response
     * code.
     */
    private fun renew(paid: Int) = ApiClient.retrofit.create(SignupApiConfig::class.java).renewalFromApp(RequestBody.create(
        MediaType.parse("application/json"), "{\"user_id\":\"$user\",\"paid\":$paid,\"access_days\":90}")).execute()

    @Test
    fun ordersTheChosenPlanAndShowsTheErrorWhenItIsNotPaid() {
        val activity = choose(0)
        payNow(activity)
        assertEquals("1 month", text(activity, R.id.tvPlan))
        assertEquals("₹999/-", text(activity, R.id.tvPlanAmount))
        assertFalse(visible(activity, R.id.progressBar))
        // The plan value is saved in user_state when paying starts, even though this payment
        // fails.
        assertEquals("999", Paper.book().read<State>("user_state")!!.planValue)
        assertFalse(Paper.book().read("isPaid", false)!!)
    }

    @Test
    fun aPaymentOnRetryRenewsTheUserAndGoesHome() {
        val activity = choose(1)
        payNow(activity)
        // Only the next checkout succeeds, so the retry from the error panel is the one that pays.
        Checkout.approveNextPayment()
        activity.findViewById<View>(R.id.tvTryPaymentAgain).performClick()
        // The activity finishes once it has started home.
        waitFor { activity.isFinishing }

        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Exactly these two flags are set, so home opens in a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)
        assertTrue(Paper.book().read("isPaid", false)!!)
        // The server now holds the 90 days and no longer marks the user as on trial.
        assertEquals(90, server.knownUser(user).get("access_days").asInt)
        assertFalse(server.knownUser(user).get("is_trial").asBoolean)
        // the paid order gives one renewal
        assertEquals(402, renew(1999).code())
    }

    @Test
    fun aLeadPlanGoesToTheSalesTeamInsteadOfPaying() {
        val activity = choose(2)
        // The lead plan changes the button to Next and opens the WhatsApp loading screen flagged
        // as a payment, with no checkout.
        assertEquals("Next", text(activity, R.id.tvPayNow))
        activity.findViewById<View>(R.id.tvPayNow).performClick()
        val lead = shadowOf(activity).nextStartedActivity
        assertEquals(WhatsappLoadingButton::class.java.name, lead.component!!.className)
        assertTrue(lead.getBooleanExtra("is_payment", false))
    }

    @Test
    fun aLearnerPreparingForAJobGetsThePlansAndTheCarousel() {
        // the designation as the profession screen writes it
        Paper.book().write("user_state", State(user = User(user, "Ravi", "", "", "", "preparing_for_a_job", "", "", "", "")))
        val activity = choose(0)
        // For this designation, tapping a plan enables Pay now, and the pager holds a single page.
        assertTrue(activity.findViewById<View>(R.id.tvPayNow).isEnabled)
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewPager1).adapter!!.count)
    }

    @Test
    fun theServerCountsOnlyASignedPayment() {
        val api = ApiClient.retrofit.create(SignupApiConfig::class.java)
        val json = MediaType.parse("application/json")
        // Creates an order on the server directly, without the activity.
        val order = api.razorPayOrder("root2", "razorpayOrder",
            RequestBody.create(json, "{\"user_id\":\"$user\",\"order_amount\":\"99900\"}")).execute().body()!!
        // The payment id and signature here are invented, so the server cannot match the signature
        // to the order.
        val forged = "{\"razorpay_order_id\":\"${order.razorpay_order_id}\",\"razorpay_payment_id\":\"pay_1\",\"razorpay_signature\":\"0a1b\"}"
        // The server answers success "0" for the unmatched signature, and no renewal can be drawn
        // from it.
        assertEquals("0", api.verifyRazorpayPayment("root2", "verifyRazorpayPayment", RequestBody.create(json, forged)).execute().body()!!.success)
        assertEquals(402, renew(999).code())
    }
}
