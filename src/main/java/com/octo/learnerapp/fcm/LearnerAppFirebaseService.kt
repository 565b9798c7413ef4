/*
 * Turns Firebase data messages into learner notifications and analytics events. onMessageReceived
 * reads the string fields and the two JSON payloads, stores the "context" value in contextPage and
 * the "isNotification" preference in notificationEnabled, then hands off to showNotification,
 * which picks a builder method by that context and the behaviour's action flag. The show methods
 * read those two fields directly, so they only make sense while the message that set them is being
 * handled. Each path that posts calls cancelAll first and then notify with id 0 on channel
 * "my_octo", so a newly posted notification replaces whatever this app was showing. The
 * join_session path also starts a ringtone and schedules a Handler task that stops it and clears
 * notifications ten minutes later.
 */
package com.octo.learnerapp.fcm

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.octo.learnerapp.LearnerApp
import com.octo.learnerapp.R
import com.octo.learnerapp.home.HomeActivity
import com.octo.learnerapp.home.mentor_demo.MentorDemoActivity
import com.octo.learnerapp.model.BehaviourModel
import com.octo.learnerapp.model.DataModel
import com.octo.learnerapp.model.InitState
import com.octo.learnerapp.model.State
import com.octo.learnerapp.quiz_game.DailyQuizActivity
import com.octo.learnerapp.quiz_game.DailyWordsetActivity
import com.octo.learnerapp.quiz_game.FindMistakesActivity
import com.octo.learnerapp.quiz_game.GrammarGameActivity
import com.octo.learnerapp.slot_booking.SlotActivity
import com.octo.learnerapp.slot_booking.SlotBookingYtPlayer
import com.octo.learnerapp.utility.LearnerAnalytics

import io.paperdb.Paper

import java.net.URL

/**
 * A FirebaseMessagingService subclass: incoming data messages and token changes arrive at its two
 * overrides, and every other member is private support for building and posting notifications.
 */
class LearnerAppFirebaseService : FirebaseMessagingService() {


    /**
     * Copy of the stored "isNotification" flag, false when it was never written, refreshed at the
     * start of each onMessageReceived. When true the user is identified and the trackQuizLog /
     * trackScreenViewWithInit events are sent; when false the trackScreenViewFirebase /
     * trackScreenView variants are sent instead.
     */
    private var notificationEnabled:Boolean = false

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the service. Its only use is the delayed CancelAllNotificationsRunnable on the
     * join_session path.
     */
    private val handler: Handler = Handler()

    /**
     * Kept as a field rather than a local, so the helpers below can read it. It is overwritten on
     * every message, with null when the message has no "context" key. That value drives both
     * routing and analytics.
     */
    private var contextPage: String? = null

    /**
     * Runs in two phases. The first try parses the payload and shows the notification; any
     * exception there, whether from a missing required key, malformed JSON or a failure inside
     * showNotification, is printed and the method returns without logging anything. The second try
     * logs a notification_received event and swallows its own failures.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // These defaults are only placeholders: the second phase is reached only when the first
        // try finished, by which point each of these has been assigned from the payload.
        var body = ""
        var title = ""
        var imageUrl: String = ""
        var classNumber: Int = 0
        var behaviour = ""
        var dataJson = ""
        var sequence: Int = 0
        var sticky: Int = 0
        var action: Boolean = false
        try {
            // Paper has to be initialised before any book() read below; the stored user state
            // falls back to InitState.state when "user_state" has never been written.
            Paper.init(applicationContext)
            notificationEnabled = Paper.book().read("isNotification", false)
            if(notificationEnabled){
                val state: State = Paper.book().read("user_state", InitState.state)
                LearnerAnalytics.identifyUser(state.user.id)
            }

            val data = remoteMessage.data
            // A message with an empty data map ends here with no notification and no analytics.
            if (data.isNotEmpty()) {
                Log.d("notify", remoteMessage.toString())
                // body, title, behaviour and data are required: a missing key makes !! throw,
                // which the outer catch turns into a silent return. image_url is optional and
                // stays "" when absent, which later tells showGenericNotification to skip the
                // image load.
                body = remoteMessage.data["body"]!!
                title = remoteMessage.data["title"]!!


                if (remoteMessage.data.containsKey("image_url")) {
                    imageUrl = remoteMessage.data.get("image_url")!!
                }

                // Read without !!, so a message lacking "context" sets the field to null; every
                // string comparison in showNotification is then false, and the contextPage!! calls
                // in the analytics blocks throw and are swallowed.
                contextPage = remoteMessage.data["context"]

                behaviour = remoteMessage.data["behaviour"]!!
                dataJson = remoteMessage.data["data"]!!

                val gson = Gson()
                // behaviour carries the display switches (sticky and action) and data carries the
                // content fields (class number, sequence, ids, expiry, links); both arrive as
                // plain JSON strings inside the FCM data map.
                val behaviourModel: BehaviourModel = gson.fromJson(behaviour, BehaviourModel::class.java)
                val dataModel: DataModel = gson.fromJson(dataJson, DataModel::class.java)

                classNumber = dataModel.class_number

                sticky = behaviourModel.sticky
                sequence = dataModel.sequence
                action = behaviourModel.action

                // silent_fb_event posts nothing and only forwards value ("0" when null), event and
                // user_id to LearnerAnalytics; it still falls through to the notification_received
                // logging below.
                if (contextPage == "silent_fb_event") {
                    Log.d("silent_fb_event", "silent_fb_event")
                    val value = dataModel.value ?: "0"
                    LearnerAnalytics.trackSilentFbEvent(value, dataModel.event, "user_id", dataModel.user_id, this)
                } else if (sequence != -1) {
                    showNotification(sticky, title, body, contextPage, dataModel.class_number, behaviourModel.action, imageUrl, sequence, dataModel)
                }

            } else {
                return
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
            return
        }

        try {
            // join_session is excluded because its branch in showNotification logs its own
            // notification_received together with the shown-as mode; when LearnerApp.ready made
            // that branch return early, no event is logged for the message at all.
            if (contextPage == "join_session")
                return
            if(notificationEnabled){
                Log.d("isPaid", "eventNotification")
                // Both sides send the same event name; only the sink changes with
                // notificationEnabled. A null contextPage throws at contextPage!! and the event is
                // dropped by the empty catch.
                LearnerAnalytics.trackQuizLog(
                    title, body,
                    classNumber.toString(),
                    contextPage!!,
                    sequence.toString(),
                    "notification_received",
                    this
                )
            }else{
                Log.d("isPaid", "eventNotificationFb")
                LearnerAnalytics.trackScreenViewFirebase(
                    title, body,
                    classNumber.toString(),
                    contextPage!!,
                    sequence.toString(),
                    "notification_received",
                    this
                )
            }

        } catch (exp: Exception) {

        }


    }

    /**
     * Stores the new token under "token", where the requests that carry the registration id read it.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // Initialised here as well because this callback does not pass through onMessageReceived,
        // and Paper must be initialised before any write.
        Paper.init(applicationContext)
        Paper.book().write("token", newToken)
    }

    /**
     * Routes by action and contextPage. With action false, any context, known or not, gets a
     * generic notification that opens HomeActivity. With action true, update_app, QuizActivity,
     * init_free_access, reminder_mentor_trial, WordsetActivity, FindMistakesActivity and
     * GrammarGameActivity each go to their own method and return; reminder_book_slot and
     * init_learner add an action button and continue to showGenericNotification; join_session is
     * built inline; any other value, null included, returns with nothing posted. Example: action
     * true with context "foo" shows nothing, while action false with context "QuizActivity" shows
     * the generic text notification.
     */
    @SuppressLint("WrongConstant")
    private fun showNotification(
        sticky: Int, title: String, body: String,
        contextPage: String?, classNumber: Int, action: Boolean, imageUrl: String, sequence: Int, dataModel: DataModel
    ) {

        // Vibration timing in milliseconds: start at once, vibrate 3000, pause 500, vibrate 3000,
        // pause 500. Only the join_session notification applies it.
        val pattern = longArrayOf(0, 3000, 500, 3000, 500)
        // The channel id given here has to match the "my_octo" channel that is created before each
        // notify on Android O and later. This builder is handed to the per-context methods, which
        // apply the sticky flags to it.
        val notificationBuilder = NotificationCompat.Builder(this, "my_octo")
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder .setBadgeIconType(R.mipmap.ic_launcher)


        val pendingIntent: PendingIntent
        if (action) {
            // The same PendingIntent serves as the Book Teacher Class button here and as the
            // content intent once showGenericNotification sets it, so tapping the body or the
            // button opens the same screen.
            if (contextPage == "reminder_book_slot") {
                pendingIntent = createSlotBookingIntent(classNumber, title, body, contextPage,sequence)
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_vidhu))

                notificationBuilder.addAction(R.mipmap.ic_launcher, "Book Teacher Class", pendingIntent)

            }else if(contextPage == "update_app"){
                showUpdateAppNotification(sticky, notificationBuilder, title, body, sequence)
                return
            } else if(contextPage == "QuizActivity"){
                showQuizNotification(sticky, notificationBuilder, title, body, sequence, dataModel)
                return
            }else if(contextPage == "init_free_access") {
                showFreeAccessNotification(sticky, notificationBuilder, title, body, imageUrl)
                return
            }else if(contextPage == "reminder_mentor_trial") {
                showMentorTrialNotification(
                    sticky,
                    notificationBuilder,
                    title,
                    body,
                    imageUrl,
                    dataModel.sequence
                )
                return
            }
            else if(contextPage == "WordsetActivity") {
                showWordsetNotification(sticky, notificationBuilder, title, body, sequence, dataModel)
                return
            }
            else if(contextPage == "FindMistakesActivity") {
                showFindMistakesNotification(sticky, notificationBuilder, title, body, sequence, dataModel)
                return
            }
            else if(contextPage == "GrammarGameActivity") {
                showGrammarGameNotification(sticky, notificationBuilder, title, body, sequence, dataModel)
                return
            }
            else if (contextPage == "init_learner") {
                // Same button and large icon as reminder_book_slot, but both the body and the
                // button open HomeActivity with the message details.
                pendingIntent = createHomeActivityIntent(classNumber, title, body, contextPage,sequence)
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_vidhu))

                notificationBuilder.addAction(R.mipmap.ic_launcher, "Book Teacher Class", pendingIntent)

            } else if (contextPage == "join_session") {
                // When LearnerApp.ready is true the whole call flow is skipped: no notification,
                // no ringtone, no cancel timer and no analytics event.
                if (LearnerApp.ready) {
                    return
                }
                Log.d("notify", "join_session")
                // The image is first set by URI; the bitmap downloaded below overwrites it when
                // the download succeeds.
                val imageUri = Uri.parse(imageUrl)
                val remoteView = RemoteViews(packageName, R.layout.heads_up_mentor_notify)
                remoteView.setTextViewText(R.id.pushHead, title)
                remoteView.setTextViewText(R.id.pushSub, body)
                remoteView.setImageViewUri(R.id.pushImage, imageUri)
                val notificationIntent = Intent(this, IncomingCallActivity::class.java)
                when (sticky) {
                    0 -> notificationBuilder.setAutoCancel(true)
                    1 -> {
                        notificationBuilder.setOngoing(true)
                        notificationBuilder.setAutoCancel(false)
                    }
                    2 -> {
                        notificationBuilder.setOngoing(true)
                        notificationBuilder.setAutoCancel(true)
                    }
                    -1 -> {
                        notificationBuilder.setOngoing(false)
                        notificationBuilder.setAutoCancel(true)
                    }
                }
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                notificationIntent.putExtra("class_number", classNumber)
                notificationIntent.putExtra("is_pushnotification", true)
                notificationIntent.putExtra("title", title)
                notificationIntent.putExtra("strUrl", imageUrl)
                notificationIntent.putExtra("body", body)
                notificationIntent.putExtra("zoom_call", dataModel.zoom_link)
                notificationIntent.putExtra("contextPage", contextPage)
                notificationIntent.putExtra("sequence", sequence.toString())

                // PendingIntents are matched by target component, action and request code, not by
                // extras. Each activity PendingIntent in this class uses request code 0 with
                // FLAG_UPDATE_CURRENT, so building another one for the same activity replaces the
                // extras of the existing one; IncomingCallActivity, HomeActivity and
                // CancelActivity each resolve to a PendingIntent of their own.
                val fullScreenPendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )


                // The join button opens HomeActivity carrying the zoom link and the is_join_call
                // and is_heads_up flags.
                val intentConfirm = Intent(this, HomeActivity::class.java)
                intentConfirm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intentConfirm.putExtra("zoom_call", dataModel.zoom_link)
                intentConfirm.putExtra("is_join_call", true)
                intentConfirm.putExtra("is_heads_up", true)

                val pendingConfirmIntent = PendingIntent.getActivity(
                    this,
                    0,
                    intentConfirm,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // Built with the same target, flags and extras as createCancelIntent, so it
                // resolves to the same PendingIntent that the quiz-style close buttons use.
                val intentCancel = Intent(this, CancelActivity::class.java)
                intentCancel.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intentCancel.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intentCancel.putExtra("is_pushnotification", true)
                intentCancel.putExtra("is_cancel", true)
                val pendingCancelIntent = PendingIntent.getActivity(
                    this,
                    0,
                    intentCancel,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // openMeeting and closeMeeting are the two buttons of heads_up_mentor_notify; a
                // tap anywhere else on the notification fires the full-screen intent, which is
                // also set as the content intent below.
                remoteView.setOnClickPendingIntent(R.id.openMeeting, pendingConfirmIntent)
                remoteView.setOnClickPendingIntent(R.id.closeMeeting, pendingCancelIntent)
                // Opens a network connection and decodes the stream on this thread before posting.
                // A bad URL or a failed download is caught here, and the call notification is
                // posted without the downloaded image.
                try {
                    remoteView.setImageViewBitmap(
                        R.id.pushImage,
                        BitmapFactory.decodeStream(URL(imageUrl).openConnection().getInputStream())
                    )
                } catch (exp: Exception) {
                    exp.printStackTrace()
                }

                // A new builder is used, so this notification carries only what is chained here.
                // CATEGORY_CALL with a full-screen intent lets the system launch
                // IncomingCallActivity directly while the device is locked and show a heads-up
                // otherwise, which is the distinction recorded in shownAs further down.
                val notification = NotificationCompat.Builder(this, "my_octo")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(remoteView)
                    .setCustomBigContentView(remoteView)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setCategory(Notification.CATEGORY_CALL)
                    .setVibrate(pattern)
                    .setFullScreenIntent(fullScreenPendingIntent, true)
                    .setContentIntent(fullScreenPendingIntent)
                    .build()
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Clears every notification this app is showing, so only the call notification
                // remains, under id 0.
                notificationManager.cancelAll()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel is created without sound; the audible ring on this path comes
                    // from LearnerApp.playRingtone.
                    val channel = NotificationChannel(
                        "my_octo",
                        "octo",
                        NotificationManager.IMPORTANCE_MAX
                    )
                    channel.setSound(null, null)
                    channel.enableLights(true)
                    channel.enableVibration(true)
                    notificationManager.createNotificationChannel(channel)
                }
                notificationManager.notify(0, notification)

                // Starts ringing right after the post. The delay below is 60 * 1000 * 10 = 600,000
                // ms; when it fires, cancelAll also removes anything this app posted in the
                // meantime, not only the call.
                LearnerApp.playRingtone()
                try {
                    // Stop ringing and clear the call notification after ten minutes
                    handler.postDelayed(CancelAllNotificationsRunnable(notificationManager), (60 * 1000 * 10).toLong())
                } catch (exp: Exception) {

                }

                // Read at post time: a locked keyguard is reported as "full-screen", anything
                // else, including a failed lookup, as "heads-up".
                val shownAs = if(isKeyguardLocked()) "full-screen" else "heads-up"
                try{
                    if(notificationEnabled){
                        Log.d("isPaid", "eventMentorNotification")
                        // The second argument is always the literal "full-screen"; the actual mode
                        // is passed fourth, as shownAs.
                        LearnerAnalytics
                            .trackScreenViewWithInit("notification_received", "full-screen", contextPage, shownAs, classNumber.toString(), title, this)
                    }else{
                        Log.d("isPaid", "eventMentorNotificationFb")
                        LearnerAnalytics
                            .trackScreenView("notification_received", "full-screen", contextPage, shownAs, classNumber.toString(), title, this)
                    }

                }catch(exp:Exception){

                }
                return
            }else{
                // action true with an unlisted context posts nothing.
                return
            }
        } else {
            pendingIntent = createHomeActivityIntent(classNumber, title, body, contextPage, sequence)
        }
        // Reached only for action false, reminder_book_slot and init_learner, each with
        // pendingIntent assigned above.
        showGenericNotification(sticky, notificationBuilder, title, body, pendingIntent, imageUrl, classNumber, sequence)
    }


    /**
     * Opens HomeActivity with the message details. class_number goes in as an Int and sequence as
     * a String, while createSlotBookingIntent puts class_number as a String, so each receiving
     * screen has to read these keys with the matching typed getter.
     */
    private fun createHomeActivityIntent(classNumber: Int, title:String, body: String, contextPage: String?, sequence:Int):PendingIntent{
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("class_number", classNumber)
        intent.putExtra("is_pushnotification", true)
        intent.putExtra("title", title)
        intent.putExtra("body", body)
        intent.putExtra("contextPage", contextPage)
        intent.putExtra("sequence", sequence.toString())
        intent.putExtra("class_number", classNumber)
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Plain HomeActivity launch with no extras, used by the free-access Unlock button. Through
     * request code 0 and FLAG_UPDATE_CURRENT it resolves to the same PendingIntent as
     * createHomeActivityIntent, so the extras it carries are the ones built last.
     */
    private fun createHomeIntent():PendingIntent{
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Target of the update_app notification body; no extras are passed.
     */
    private fun createPlayStoreIntent():PendingIntent{
        val intent = Intent(this, PlayStoreActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }


    /**
     * Shared close action for the quiz, wordset, find-mistakes and grammar notifications;
     * CancelActivity receives is_pushnotification and is_cancel, both true.
     */
    private fun createCancelIntent(): PendingIntent{
        val intentCancel = Intent(this, CancelActivity::class.java)
        intentCancel.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intentCancel.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intentCancel.putExtra("is_pushnotification", true)
        intentCancel.putExtra("is_cancel", true)
        return PendingIntent.getActivity(this, 0, intentCancel, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }


    /**
     * Target of the OK button in the mentor trial view; no extras are passed.
     */
    private fun createMentorTrialIntent(): PendingIntent{
        val intent = Intent(this, MentorDemoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * expiry_time is put as a Long and quiz_id as a String, so DailyQuizActivity has to read them
     * with those types.
     */
    private fun createDailyQuizIntent(expiryTime: Long, quizId: String): PendingIntent {
        val intent = Intent(this, DailyQuizActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("quiz_id", quizId)
        intent.putExtra("expiry_time", expiryTime)
        intent.putExtra("is_pushnotification", true)
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * shownAs is decided when the notification is built, not when it is tapped, so it records
     * whether the keyguard was locked at post time. createFindMistakesIntent and
     * createGrammarGameIntent follow the same pattern with their own id key.
     */
    private fun createWordsetIntent(wordsetId:String):PendingIntent{
        val intent = Intent(this, DailyWordsetActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val shownAs = if(isKeyguardLocked()) "full-screen" else "heads-up"
        intent.putExtra("wordset_id", wordsetId)
        intent.putExtra("is_pushnotification", true)
        intent.putExtra("shownAs", shownAs)
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun createFindMistakesIntent(mistakesId:String):PendingIntent{
        val intent = Intent(this, FindMistakesActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val shownAs = if(isKeyguardLocked()) "full-screen" else "heads-up"
        intent.putExtra("mistakes_id", mistakesId)
        intent.putExtra("is_pushnotification", true)
        intent.putExtra("shownAs", shownAs)
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun createGrammarGameIntent(grammarId:String):PendingIntent{
        val intent = Intent(this, GrammarGameActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val shownAs = if(isKeyguardLocked()) "full-screen" else "heads-up"
        intent.putExtra("grammar_id", grammarId)
        intent.putExtra("is_pushnotification", true)
        intent.putExtra("shownAs", shownAs)
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Picks the target by class number: 1 opens SlotBookingYtPlayer with the fixed link, is_trial
     * false and is_show_image true, anything else opens SlotActivity. Example: classNumber 1 gives
     * SlotBookingYtPlayer with class_number "1"; classNumber 3 gives SlotActivity with
     * class_number "3". The common extras are added after the choice, so both targets receive
     * them.
     */
    private fun createSlotBookingIntent(
        classNumber: Int,
        title: String,
        body: String,
        contextPage: String?,
        sequence:Int
    ): PendingIntent {
        var intent = Intent(this, SlotActivity::class.java)
        if (classNumber == 1) {
            intent = Intent(this, SlotBookingYtPlayer::class.java)
            intent.putExtra("is_trial", false)
            intent.putExtra("link", "_qIHccAJA4A")
            intent.putExtra("is_show_image", true)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("is_pushnotification", true)
        intent.putExtra("title", title)
        intent.putExtra("body", body)
        intent.putExtra("contextPage", contextPage)
        intent.putExtra("sequence", sequence.toString())
        intent.putExtra("class_number", classNumber.toString())
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Delete intent for the text notifications: the broadcast with action notification_cancelled
     * goes to NotificationBroadcastReceiver when the user dismisses the notification.
     * FLAG_CANCEL_CURRENT cancels the previous broadcast PendingIntent, so only the one from the
     * latest notification can fire.
     */
    private fun createNotificationCancelIntent(classNumber: Int, title: String, body: String, contextPage: String?, sequence: Int): PendingIntent {
        val intent = Intent(this, NotificationBroadcastReceiver::class.java)
        intent.putExtra("title", title)
        intent.putExtra("body", body)
        intent.putExtra("contextPage", contextPage)
        intent.putExtra("sequence", sequence.toString())
        intent.putExtra("class_number", classNumber)
        intent.action = "notification_cancelled"
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }


    /**
     * Posts the builder it is given, so the sticky flags set below take effect on the shown
     * notification. The custom view has one button, wired to MentorDemoActivity, while a tap on
     * the body or a full-screen launch opens MentorTrialNotification.
     */
    private fun showMentorTrialNotification(sticky: Int, notificationBuilder: NotificationCompat.Builder, title: String, body: String, strUrl: String, sequence:Int) {

        val remoteView = RemoteViews(packageName, R.layout.heads_up_mentor_trial)
        remoteView.setTextViewText(R.id.mentorTrialTitle, title)
        remoteView.setTextViewText(R.id.mentorTrialBody, body)

        val notificationIntent = Intent(this, MentorTrialNotification::class.java)

        // Sticky mapping: 0 removes the notification on tap; 1 makes it ongoing and not removed on
        // tap; 2 makes it ongoing but still removed on tap; -1 leaves it not ongoing and removed
        // on tap. Any other value leaves the builder defaults.
        when (sticky) {
            0 -> notificationBuilder.setAutoCancel(true)
            1 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(false)
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(true)
            }
            -1 -> {
                notificationBuilder.setOngoing(false)
                notificationBuilder.setAutoCancel(true)
            }
        }
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        notificationIntent.putExtra("is_pushnotification", true)
        notificationIntent.putExtra("title", title)
        notificationIntent.putExtra("body", body)
        notificationIntent.putExtra("strUrl", strUrl)
        // sequence goes in as an Int here, unlike the String form the other intents in this class
        // use.
        notificationIntent.putExtra("sequence", sequence)
        // contextPage is the field set by onMessageReceived, which holds reminder_mentor_trial on
        // this path.
        notificationIntent.putExtra("contextPage", contextPage)


        val fullScreenPendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        val intentCancel = createMentorTrialIntent()
        remoteView.setOnClickPendingIntent(R.id.tvOkMentorTrial, intentCancel)

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder.setCustomContentView(remoteView)
        notificationBuilder.setCustomBigContentView(remoteView)
        notificationBuilder.setPriority(Notification.PRIORITY_MAX)
        notificationBuilder.setCategory(Notification.CATEGORY_CALL)
        notificationBuilder.setFullScreenIntent(fullScreenPendingIntent, true)
        notificationBuilder.setContentIntent(fullScreenPendingIntent)

        val notification = notificationBuilder.build()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Clears everything this app shows before posting under id 0; the channel is created
        // without sound.
        notificationManager.cancelAll()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "my_octo",
                "octo",
                NotificationManager.IMPORTANCE_MAX
            )
            channel.setSound(null, null)
            channel.enableLights(true)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(0, notification)

    }

    /**
     * Same shape as showMentorTrialNotification with the heads_up_free_access layout: the body and
     * the full-screen launch open FreeAccessNotification, and the Unlock button opens HomeActivity
     * through createHomeIntent.
     */
    private fun showFreeAccessNotification(sticky: Int, notificationBuilder: NotificationCompat.Builder, title: String, body: String, strUrl: String) {

        val remoteView = RemoteViews(packageName, R.layout.heads_up_free_access)
        remoteView.setTextViewText(R.id.freeAccessTitle, title)
        remoteView.setTextViewText(R.id.freeAccessBody, body)

        val notificationIntent = Intent(this, FreeAccessNotification::class.java)

        when (sticky) {
            0 -> notificationBuilder.setAutoCancel(true)
            1 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(false)
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(true)
            }
            -1 -> {
                notificationBuilder.setOngoing(false)
                notificationBuilder.setAutoCancel(true)
            }
        }
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        notificationIntent.putExtra("is_pushnotification", true)
        notificationIntent.putExtra("title", title)
        notificationIntent.putExtra("body", body)
        notificationIntent.putExtra("strUrl", strUrl)
        notificationIntent.putExtra("contextPage", contextPage)


        val fullScreenPendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        val intentCancel = createHomeIntent()
        remoteView.setOnClickPendingIntent(R.id.tvUnlock, intentCancel)

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder.setCustomContentView(remoteView)
        notificationBuilder.setCustomBigContentView(remoteView)
        notificationBuilder.setPriority(Notification.PRIORITY_MAX)
        notificationBuilder.setCategory(Notification.CATEGORY_CALL)
        notificationBuilder.setFullScreenIntent(fullScreenPendingIntent, true)
        notificationBuilder.setContentIntent(fullScreenPendingIntent)

        val notification = notificationBuilder.build()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "my_octo",
                "octo",
                NotificationManager.IMPORTANCE_MAX
            )
            channel.setSound(null, null)
            channel.enableLights(true)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(0, notification)

    }

    /**
     * Posts a plain text notification that plays the water sound, sends a dismissal broadcast and
     * opens pendingIntent on tap; then, when imageUrl is not empty, posts it again with the image
     * as large icon, and finally logs notification_shown. It runs for action false messages and
     * for reminder_book_slot and init_learner.
     */
    private fun showGenericNotification(
        sticky: Int,
        notificationBuilder: NotificationCompat.Builder,
        title: String,
        body: String,
        pendingIntent: PendingIntent,
        imageUrl: String, classNumber: Int, sequence: Int
    ) {


        val alarmSound = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.water)


        // Uses the contextPage field, the same value showNotification received, so the dismissal
        // broadcast carries the message context.
        val pendingCancelIntent = createNotificationCancelIntent(classNumber, title, body, contextPage, sequence)

        // Example: sticky 1 keeps the notification ongoing and not removed on tap, so it stays
        // until code removes it, such as the cancelAll of the next posted message; sticky 5
        // matches no case and keeps the builder defaults.
        when (sticky) {
            0 -> notificationBuilder.setAutoCancel(true)
            1 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(false)
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(true)
            }
            -1 -> {
                notificationBuilder.setOngoing(false)
                notificationBuilder.setAutoCancel(true)
            }
        }
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(body)
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        notificationBuilder.setSound(alarmSound)
        notificationBuilder.setDeleteIntent(pendingCancelIntent)
        notificationBuilder.setContentIntent(pendingIntent)
        // Set only on N and later; from O onward the channel importance below decides how the
        // notification is presented.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setPriority(Notification.PRIORITY_MAX)
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is posted before the image is fetched, and posted again once the large
        // icon is set below.
        notificationManager.cancelAll()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            val channel = NotificationChannel(
                "my_octo",
                "octo",
                NotificationManager.IMPORTANCE_MAX
            )
            channel.setSound(alarmSound, audioAttributes)
            channel.enableLights(true)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
        val notification = notificationBuilder.build()

        notificationManager.notify(0, notification)


        // Glide's submit().get() blocks this thread until the bitmap is loaded. If the load fails,
        // get() throws; the text notification already posted stays, and the exception reaches
        // onMessageReceived's catch, so neither notification_shown nor notification_received is
        // logged.
        if (imageUrl != "") {
            val futureTarget: FutureTarget<Bitmap> = Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .submit()

            notificationBuilder.setLargeIcon(futureTarget.get())
            // Reposting under the same id 0 with only-alert-once keeps the update from playing the
            // sound and vibrating a second time.
            notificationBuilder.setOnlyAlertOnce(true)
            notificationManager.notify(0, notificationBuilder.build())

            // Releases the Glide request and its bitmap once the posted notification holds the
            // image.
            Glide.with(this).clear(futureTarget)
        }

        // classNumber and sequence are sent as strings; a null contextPage throws at !! and the
        // event is silently skipped.
        try {
            if(notificationEnabled){
                Log.d("isPaid", "eventNotification")
                LearnerAnalytics.trackQuizLog(
                    title, body,
                    classNumber.toString(),
                    contextPage!!,
                    sequence.toString(),
                    "notification_shown",
                    this
                )
            }else{
                Log.d("isPaid", "eventNotificationFb")
                LearnerAnalytics.trackScreenViewFirebase(
                    title, body,
                    classNumber.toString(),
                    contextPage!!,
                    sequence.toString(),
                    "notification_shown",
                    this
                )
            }
        } catch (exp: Exception) {

        }

    }


    /**
     * A nested, not inner, class holding only the manager, so the delayed task keeps no reference
     * to the service. It stops the ringtone before clearing every notification of the app.
     */
    private class CancelAllNotificationsRunnable(private val notificationManager: NotificationManager) : Runnable {

        override fun run() {
            LearnerApp.stopRingtone()
            notificationManager.cancelAll()
        }
    }

    /**
     * Uses inKeyguardRestrictedInputMode; any exception during the lookup is treated as unlocked
     * and yields false.
     */
    private fun isKeyguardLocked():Boolean{
        try {
            val kgMgr = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            return kgMgr.inKeyguardRestrictedInputMode()
        } catch (exp: Exception) {

        }
        return false
    }


    /**
     * Call-style quiz invitation on the heads_up_quiz layout. A tap on the body or the full-screen
     * launch opens DailyQuizFullScreenNotification with the quiz details; openMeeting opens
     * DailyQuizActivity and closeMeeting opens CancelActivity. The notification is built with a
     * new builder, so only the settings chained there apply to it.
     */
    private fun showQuizNotification(
        sticky: Int,
        notificationBuilder: NotificationCompat.Builder,
        title: String,
        body: String, sequence: Int, dataModel: DataModel
    ) {
        Log.d("notify", "QuizActivity")
        val remoteView = RemoteViews(packageName, R.layout.heads_up_quiz)
        remoteView.setTextViewText(R.id.pushHead, title)
        remoteView.setTextViewText(R.id.pushSub, body)

        val notificationIntent = Intent(this, DailyQuizFullScreenNotification::class.java)

        when (sticky) {
            0 -> notificationBuilder.setAutoCancel(true)
            1 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(false)
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(true)
            }
            -1 -> {
                notificationBuilder.setOngoing(false)
                notificationBuilder.setAutoCancel(true)
            }
        }
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        notificationIntent.putExtra("class_number", dataModel.class_number)
        notificationIntent.putExtra("is_pushnotification", true)
        notificationIntent.putExtra("title", title)
        notificationIntent.putExtra("expiry_time", dataModel.expiry_time)
        notificationIntent.putExtra("body", body)
        notificationIntent.putExtra("quiz_id", dataModel.quiz_id)
        notificationIntent.putExtra("contextPage", contextPage)
        notificationIntent.putExtra("sequence", sequence.toString())

        val fullScreenPendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val intentConfirm = createDailyQuizIntent(dataModel.expiry_time, dataModel.quiz_id)


        val intentCancel = createCancelIntent()

        remoteView.setOnClickPendingIntent(R.id.openMeeting, intentConfirm)
        remoteView.setOnClickPendingIntent(R.id.closeMeeting, intentCancel)

        // No vibration pattern or ringtone is set on this path, and the channel is created without
        // sound.
        val notification = NotificationCompat.Builder(this, "my_octo")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteView)
            .setCustomBigContentView(remoteView)
            .setPriority(Notification.PRIORITY_MAX)
            .setCategory(Notification.CATEGORY_CALL)
            .setFullScreenIntent(fullScreenPendingIntent, true)
            .setContentIntent(fullScreenPendingIntent)
            .build()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "my_octo",
                "octo",
                NotificationManager.IMPORTANCE_MAX
            )
            channel.setSound(null, null)
            channel.enableLights(true)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(0, notification)
    }


    /**
     * Same flow as showQuizNotification with the same heads_up_quiz layout and button ids; the
     * full-screen target is DailyWordsetFullScreenNotification, and openMeeting opens
     * DailyWordsetActivity with wordset_id.
     */
    private fun showWordsetNotification(
        sticky: Int,
        notificationBuilder: NotificationCompat.Builder,
        title: String,
        body: String, sequence: Int, dataModel: DataModel
    ) {
        Log.d("notify", "WordsetActivity")
        val remoteView = RemoteViews(packageName, R.layout.heads_up_quiz)
        remoteView.setTextViewText(R.id.pushHead, title)
        remoteView.setTextViewText(R.id.pushSub, body)

        val notificationIntent = Intent(this, DailyWordsetFullScreenNotification::class.java)

        when (sticky) {
            0 -> notificationBuilder.setAutoCancel(true)
            1 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(false)
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(true)
            }
            -1 -> {
                notificationBuilder.setOngoing(false)
                notificationBuilder.setAutoCancel(true)
            }
        }
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        notificationIntent.putExtra("class_number", dataModel.class_number)
        notificationIntent.putExtra("is_pushnotification", true)
        notificationIntent.putExtra("title", title)
        notificationIntent.putExtra("body", body)
        notificationIntent.putExtra("wordset_id", dataModel.wordset_id)
        notificationIntent.putExtra("contextPage", contextPage)
        notificationIntent.putExtra("sequence", sequence.toString())

        val fullScreenPendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val intentConfirm = createWordsetIntent(dataModel.wordset_id)


        val intentCancel = createCancelIntent()

        remoteView.setOnClickPendingIntent(R.id.openMeeting, intentConfirm)
        remoteView.setOnClickPendingIntent(R.id.closeMeeting, intentCancel)

        val notification = NotificationCompat.Builder(this, "my_octo")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteView)
            .setCustomBigContentView(remoteView)
            .setPriority(Notification.PRIORITY_MAX)
            .setCategory(Notification.CATEGORY_CALL)
            .setFullScreenIntent(fullScreenPendingIntent, true)
            .setContentIntent(fullScreenPendingIntent)
            .build()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "my_octo",
                "octo",
                NotificationManager.IMPORTANCE_MAX
            )
            channel.setSound(null, null)
            channel.enableLights(true)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(0, notification)
    }


    /**
     * Same flow as showQuizNotification; the full-screen target is
     * FindMistakesFullScreenNotification, and openMeeting opens FindMistakesActivity with
     * mistakes_id.
     */
    private fun showFindMistakesNotification(
        sticky: Int,
        notificationBuilder: NotificationCompat.Builder,
        title: String,
        body: String, sequence: Int, dataModel: DataModel
    ) {
        Log.d("notify", "FindMistakesActivity")
        val remoteView = RemoteViews(packageName, R.layout.heads_up_quiz)
        remoteView.setTextViewText(R.id.pushHead, title)
        remoteView.setTextViewText(R.id.pushSub, body)

        val notificationIntent = Intent(this, FindMistakesFullScreenNotification::class.java)

        when (sticky) {
            0 -> notificationBuilder.setAutoCancel(true)
            1 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(false)
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(true)
            }
            -1 -> {
                notificationBuilder.setOngoing(false)
                notificationBuilder.setAutoCancel(true)
            }
        }
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        notificationIntent.putExtra("class_number", dataModel.class_number)
        notificationIntent.putExtra("is_pushnotification", true)
        notificationIntent.putExtra("title", title)
        notificationIntent.putExtra("body", body)
        notificationIntent.putExtra("mistakes_id", dataModel.mistakes_id)
        notificationIntent.putExtra("contextPage", contextPage)
        notificationIntent.putExtra("sequence", sequence.toString())

        val fullScreenPendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val intentConfirm = createFindMistakesIntent(dataModel.mistakes_id)


        val intentCancel = createCancelIntent()

        remoteView.setOnClickPendingIntent(R.id.openMeeting, intentConfirm)
        remoteView.setOnClickPendingIntent(R.id.closeMeeting, intentCancel)

        val notification = NotificationCompat.Builder(this, "my_octo")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteView)
            .setCustomBigContentView(remoteView)
            .setPriority(Notification.PRIORITY_MAX)
            .setCategory(Notification.CATEGORY_CALL)
            .setFullScreenIntent(fullScreenPendingIntent, true)
            .setContentIntent(fullScreenPendingIntent)
            .build()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "my_octo",
                "octo",
                NotificationManager.IMPORTANCE_MAX
            )
            channel.setSound(null, null)
            channel.enableLights(true)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(0, notification)
    }


    /**
     * Same flow as showQuizNotification; the full-screen target is
     * GrammarGameFullScreenNotification, and openMeeting opens GrammarGameActivity with
     * grammar_id.
     */
    private fun showGrammarGameNotification(
        sticky: Int,
        notificationBuilder: NotificationCompat.Builder,
        title: String,
        body: String, sequence: Int, dataModel: DataModel
    ) {
        Log.d("notify", "GrammarGameActivity")
        val remoteView = RemoteViews(packageName, R.layout.heads_up_quiz)
        remoteView.setTextViewText(R.id.pushHead, title)
        remoteView.setTextViewText(R.id.pushSub, body)

        val notificationIntent = Intent(this, GrammarGameFullScreenNotification::class.java)

        when (sticky) {
            0 -> notificationBuilder.setAutoCancel(true)
            1 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(false)
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(true)
            }
            -1 -> {
                notificationBuilder.setOngoing(false)
                notificationBuilder.setAutoCancel(true)
            }
        }
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        notificationIntent.putExtra("class_number", dataModel.class_number)
        notificationIntent.putExtra("is_pushnotification", true)
        notificationIntent.putExtra("title", title)
        notificationIntent.putExtra("body", body)
        notificationIntent.putExtra("grammar_id", dataModel.grammar_id)
        notificationIntent.putExtra("contextPage", contextPage)
        notificationIntent.putExtra("sequence", sequence.toString())

        val fullScreenPendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val intentConfirm = createGrammarGameIntent(dataModel.grammar_id)


        val intentCancel = createCancelIntent()

        remoteView.setOnClickPendingIntent(R.id.openMeeting, intentConfirm)
        remoteView.setOnClickPendingIntent(R.id.closeMeeting, intentCancel)

        val notification = NotificationCompat.Builder(this, "my_octo")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteView)
            .setCustomBigContentView(remoteView)
            .setPriority(Notification.PRIORITY_MAX)
            .setCategory(Notification.CATEGORY_CALL)
            .setFullScreenIntent(fullScreenPendingIntent, true)
            .setContentIntent(fullScreenPendingIntent)
            .build()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "my_octo",
                "octo",
                NotificationManager.IMPORTANCE_MAX
            )
            channel.setSound(null, null)
            channel.enableLights(true)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(0, notification)
    }



    /**
     * Text notification whose tap opens PlayStoreActivity. It mirrors showGenericNotification
     * without the image step, passing 0 as class number to the dismissal intent and "" as class
     * number to analytics.
     */
    private fun showUpdateAppNotification(sticky: Int, notificationBuilder: NotificationCompat.Builder, title: String, body: String, sequence: Int) {

        val pendingPlayStoreIntent = createPlayStoreIntent()
        val alarmSound = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.water)

        val pendingCancelIntent = createNotificationCancelIntent(0, title, body, contextPage, sequence)

        when (sticky) {
            0 -> notificationBuilder.setAutoCancel(true)
            1 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(false)
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                notificationBuilder.setAutoCancel(true)
            }
            -1 -> {
                notificationBuilder.setOngoing(false)
                notificationBuilder.setAutoCancel(true)
            }
        }
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(body)
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        notificationBuilder.setSound(alarmSound)
        notificationBuilder.setDeleteIntent(pendingCancelIntent)
        notificationBuilder.setContentIntent(pendingPlayStoreIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setPriority(Notification.PRIORITY_MAX)
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            val channel = NotificationChannel(
                "my_octo",
                "octo",
                NotificationManager.IMPORTANCE_MAX
            )
            channel.setSound(alarmSound, audioAttributes)
            channel.enableLights(true)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
        // Posted once; no large icon is loaded on this path.
        notificationManager.notify(0, notificationBuilder.build())


        try {
            if(notificationEnabled){
                Log.d("isPaid", "eventNotification")
                LearnerAnalytics.trackQuizLog(
                    title, body,
                    "",
                    contextPage!!,
                    sequence.toString(),
                    "notification_shown",
                    this
                )
            }else{
                Log.d("isPaid", "eventNotificationFb")
                LearnerAnalytics.trackScreenViewFirebase(
                    title, body,
                    "",
                    contextPage!!,
                    sequence.toString(),
                    "notification_shown",
                    this
                )
            }

        } catch (exp: Exception) {

        }

    }

}
