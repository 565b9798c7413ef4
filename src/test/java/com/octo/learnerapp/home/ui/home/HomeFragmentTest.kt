/*
 * Tests the day plan that HomeFragment builds from the server's learning plan, with a StubServer
 * for each test. home waits for the plan; rows of the day, class and module lists are then built
 * with HomeTesting.holderAt and clicked. started reads the next intent, and popupText reads the
 * locked popup. Tests cover which screen each kind of class opens, the paid carousel, retakes of a
 * finished day that go to the server before anything opens, locked days, the sales route for a
 * trial learner, and whether the server has a lesson for every class in the plan.
 */
package com.octo.learnerapp.home.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.octo.learnerapp.R
import com.octo.learnerapp.RearrangeActivity
import com.octo.learnerapp.gift_class.GiftClassActivity
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.home.HomeTesting
import com.octo.learnerapp.home.HomeTesting.holderAt
import com.octo.learnerapp.loading_screens.WhatsappLoadingButton
import com.octo.learnerapp.networking.ApiClient
import com.octo.learnerapp.networking.SignupApiConfig
import com.octo.learnerapp.practice.PracticeActivity
import com.octo.learnerapp.rewards.RewardsActivity
import com.octo.learnerapp.slot_booking.SlotActivity
import com.octo.learnerapp.waitFor
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.StubServer

/** The day plan against the stand-in server: opening each kind of class, retakes, and what stays locked. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.url()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Builds HomeActivity and waits until the day plan has filled rvActivities.
     */
    private fun home(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { (home.findViewById<RecyclerView>(R.id.rvActivities).adapter?.itemCount ?: 0) > 0 }
        return home
    }

    /**
     * Removes and returns the next started intent, or null when nothing has started since the last
     * read.
     */
    private fun started(home: HomeActivity): Intent? = shadowOf(home).nextStartedActivity

    /**
     * Text of the latest dialog's tvText view, where the locked popups put their message.
     */
    private fun popupText(): String =
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<TextView>(R.id.tvText).text.toString()

    @Test
    fun todaysPlanOpensTheScreenEachClassNames() {
        HomeTesting.learner("9000000201")
        val home = home()
        // For this learner, positions 0 to 4 are a conversation app class, a practice, a gift
        // class, a free class with modules and a teacher class.
        val classes = home.findViewById<RecyclerView>(R.id.rvActivities)
        // the banner of today's communication card
        assertEquals("yay! you are on track ",
            holderAt(home.findViewById(R.id.rvDays), 0).itemView.findViewById<TextView>(R.id.tvFutureSubText).text)

        holderAt(classes, 0).itemView.performClick()
        assertEquals(RearrangeActivity::class.java.name, started(home)!!.component!!.className)
        // Opening the app class also stores class_number and type in Paper.
        assertEquals(1, Paper.book().read<Int>("class_number"))
        assertEquals("conversation", Paper.book().read<String>("type"))

        holderAt(classes, 1).itemView.findViewById<TextView>(R.id.bPracticeAct).performClick()
        val practice = started(home)!!
        assertEquals(PracticeActivity::class.java.name, practice.component!!.className)
        // Stage and class number 1 reach the practice screen as int extras.
        assertEquals(1, practice.getIntExtra("stage", 0))
        assertEquals(1, practice.getIntExtra("class_no", 0))

        holderAt(classes, 2).itemView.performClick()
        assertEquals(GiftClassActivity::class.java.name, started(home)!!.component!!.className)

        // a free class's modules open the lesson
        val modules = holderAt(classes, 3).itemView.findViewById<RecyclerView>(R.id.rvTopics)
        // Module rows take clicks on flBg, not on the row itself.
        holderAt(modules, 1).itemView.findViewById<android.view.View>(R.id.flBg).performClick()
        assertEquals(RearrangeActivity::class.java.name, started(home)!!.component!!.className)

        holderAt(classes, 4).itemView.performClick()
        val booking = started(home)!!
        assertEquals(SlotActivity::class.java.name, booking.component!!.className)
        // The teacher-class booking carries the class number as a string.
        assertEquals("1", booking.getStringExtra("class_number"))
    }

    @Test
    fun everyClassOfThePlanHasItsLesson() {
        HomeTesting.learner("9000000206")
        val api = ApiClient.retrofit.create(SignupApiConfig::class.java)
        // Fetches the plan directly and asks for each activity's lesson by its stage: practices
        // through getPracticeTest and every other type through getFlowTest. The loop fails at the
        // first stage the server cannot answer.
        val plan = api.getLearningPlan("root2", "fetch_learning_plan_v5", "9000000206", "", "", "156").execute().body()!!.lesson_plan
        for (activity in plan.flatMap { it.activities }) {
            val stage = activity.stage.toString()
            val lesson = if (activity.activity_type == "practice") api.getPracticeTest("root2", "9000000206", stage, "0")
                else api.getFlowTest("root2", "9000000206", stage, "0", "156")
            assertTrue("a lesson for stage $stage", lesson.execute().isSuccessful)
        }
    }

    @Test
    fun theCarouselOfAPaidLearnerLeadsToTheRewards() {
        HomeTesting.learner("9000000202")
        // With isPaid set, the carousel shows the pages for paid learners.
        Paper.book().write("isPaid", true)
        val home = home()
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        waitFor { pager.adapter != null }
        // quiz history, short quiz and rewards are for paid learners; the self-evaluation is not
        assertEquals(3, pager.adapter!!.count)
        // instantiateItem builds page 2, the rewards page, outside the pager's layout so its image
        // can be clicked.
        val page = pager.adapter!!.instantiateItem(pager, 2) as android.view.View
        page.findViewById<android.view.View>(R.id.image).performClick()
        assertEquals(RewardsActivity::class.java.name, started(home)!!.component!!.className)
    }

    @Test
    fun aDoneClassIsOpenedAgainOnTheServerFirst() {
        HomeTesting.learner("9000000203")
        // day_index 1 moves the learner past the first day, and the score of 90 for day 0 marks
        // that day's practice as done.
        server.knownUser("9000000203").addProperty("day_index", 1)
        ApiClient.retrofit.create(SignupApiConfig::class.java)
            .updateScore("root2", HomeTesting.json("user_id" to "9000000203", "day_index" to 0, "score" to 90f)).execute()
        val home = home()
        holderAt(home.findViewById(R.id.rvDays), 1).itemView.performClick()
        // the banner of a day other than today: its heading above its message
        assertEquals("yay! you are on track ",
            holderAt(home.findViewById(R.id.rvDays), 0).itemView.findViewById<TextView>(R.id.tvFutureSubText).text)
        val classes = home.findViewById<RecyclerView>(R.id.rvActivities)
        assertEquals("Your score: 90%", holderAt(classes, 1).itemView.findViewById<TextView>(R.id.tvPracticeDefault).text)

        // A retake is first sent to the server, so the started screen is awaited instead of read
        // at once.
        holderAt(classes, 0).itemView.findViewById<TextView>(R.id.appClassAgainConv).performClick()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(RearrangeActivity::class.java.name, started(home)!!.component!!.className)

        holderAt(classes, 1).itemView.findViewById<TextView>(R.id.bPracticeActRetake).performClick()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val practice = started(home)!!
        assertEquals(PracticeActivity::class.java.name, practice.component!!.className)
        assertEquals(90f, practice.getFloatExtra("score", 0f)) // the score it was given
        // Both retakes are recorded on the server's user in order: the app class first, then the
        // practice.
        assertEquals("[\"app_class_1\",\"practice_1\"]", server.knownUser("9000000203").get("retakes").toString())
    }

    @Test
    fun aLockedDayKeepsItsClassesClosed() {
        HomeTesting.learner("9000000204")
        val home = home()
        val classes = home.findViewById<RecyclerView>(R.id.rvActivities)
        // The third day is still locked for this learner; its app class shows the locked popup,
        // and its practice starts nothing.
        holderAt(home.findViewById(R.id.rvDays), 2).itemView.performClick()
        holderAt(classes, 0).itemView.performClick()
        assertEquals("ये App Class अभी locked है ।", popupText())
        holderAt(classes, 1).itemView.findViewById<TextView>(R.id.bPracticeAct).performClick()
        assertNull(started(home))

        // a locked teacher class shows its card
        holderAt(home.findViewById(R.id.rvDays), 3).itemView.performClick()
        holderAt(classes, 1).itemView.performClick()
        assertEquals("ये Teacher class अभी आपके लिए Locked है", popupText())
        assertNull(started(home))
    }

    @Test
    fun aTrialLearnerIsSentToSalesForATeacherClass() {
        HomeTesting.learner("9000000205", access = "is_trial", trial = true)
        val home = home()
        // For a trial learner, the teacher class opens a dialog whose WhatsApp button goes to
        // sales with mentor_blocker set.
        holderAt(home.findViewById(R.id.rvActivities), 4).itemView.performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<TextView>(R.id.bWhatsapp).performClick()
        val sales = started(home)!!
        assertEquals(WhatsappLoadingButton::class.java.name, sales.component!!.className)
        assertEquals(true, sales.getBooleanExtra("mentor_blocker", false))
    }
}
