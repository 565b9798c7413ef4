/*
 * Gathers every analytics call of the app behind one object. Each public method builds a list of
 * properties and passes it, with a backend tag, to send, which writes one debug log line. start
 * records the user type and, when asked, the stored user id that later events reuse. facebook()
 * makes the single AppEventsLogger once the SDK is up, and facebookEvent merges the kept user
 * properties into every Facebook event. The private helpers at the bottom build the shared
 * property sets, so related events carry the same keys.
 */
package com.octo.learnerapp.utility

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.octo.learnerapp.model.LearnWords
import com.octo.learnerapp.model.State
import io.paperdb.Paper

/**
 * The app's analytics: every event goes to the log, tagged with the backend it is meant for
 * ("mixpanel" for the tracked events and the *WithMixpanel variants, "firebase" for the *NoMixpanel
 * variants and the logged events). The events that the code names Facebook also go to Facebook's
 * AppEvents once the Facebook SDK is initialised; those are only flushed explicitly, which nothing
 * does, so no event leaves the device.
 *
 * Reached as `LearnerAnalytics.x()`, `LearnerAnalytics.instance.x()`, `LearnerAnalytics.INSTANCE.x()`
 * and `LearnerAnalytics.getInstance().x()`.
 */
object LearnerAnalytics {

    /**
     * Every line that send writes uses this tag, so filtering the log on it shows all events.
     */
    private const val TAG = "LearnerAnalytics"
    private const val MIXPANEL = "mixpanel"
    private const val FIREBASE = "firebase"
    private const val FACEBOOK = "facebook"

    @JvmField
    val instance: LearnerAnalytics = this

    /**
     * Returns the same object again, for Java code written against getInstance().
     */
    @JvmStatic
    fun getInstance(): LearnerAnalytics = this

    /**
     * These constants are event names. The string value is what the log shows, so changing a value
     * changes the logged event name, while renaming the constant does not.
     */
    const val splashScreen = "splash_screen"
    const val otpScreen = "otp_screen"
    const val otpRequestResend = "otp_request_resend"
    const val otpRequestSuccessful = "otp_request_successful"
    const val otpRequestFailed = "otp_request_failed"
    const val validOtpEntered = "valid_otp_entered"
    const val invalidOtpEntered = "invalid_otp_entered"
    const val ytPlayerNotInitialized = "yt_player_not_initialized"
    const val trialVideoClassStart = "trial_video_class_start"
    const val stopVideo = "stop_video"
    const val invalidResponse = "invalid_response"
    const val falseResponse = "false_response"
    const val clickedWhatsappWithoutTrial = "click_whatsapp_without_trial"
    const val JumbledScreen = "jumbled_screen"
    const val newJumbledScreen = "new_jumbled_screen"
    const val clickMic = "click_mic"
    const val clickRaiseHand = "click_raise_hand"
    const val resolveRaiseHand = "resolve_raise_hand"
    const val redeemContact = "redeem_contact"
    const val redeemMyRewards = "redeem_my_rewards"
    const val rewardToAppClass = "reward_to_app_class"
    const val rewardsPage = "rewards_page"
    const val clickStartReferral = "click_start_referral"

    /**
     * These are Java getters for event names; the last two return literals that have no constant
     * of their own.
     */
    @JvmStatic fun getInvalidResponse() = invalidResponse
    // A successful answer without a body, and an unsuccessful answer.
    @JvmStatic fun getEmptyResponseEvent() = falseResponse
    @JvmStatic fun getFailedResponseEvent() = invalidResponse
    @JvmStatic fun getJumbledScreenEvent() = JumbledScreen
    @JvmStatic fun getStartDailyPractice() = "start_daily_practice"
    @JvmStatic fun getStopDailyPractice() = "stop_daily_practice"

    /**
     * start overwrites this on every call, and it stays empty until one of the init methods runs.
     */
    private var userType = ""
    /**
     * Set by identifyUser or by the stored-state read in start, and null until one of them sets
     * it.
     */
    private var userId: String? = null
    /**
     * Grows with each setFacebookUserProperty call and lasts as long as the object does; a later
     * value for the same key replaces the earlier one.
     */
    private val facebookUserProperties = Bundle()
    /**
     * Created once by facebook() and reused after that; it is null until the Facebook SDK is
     * initialised.
     */
    private var facebookLogger: AppEventsLogger? = null

    // ---- setup and the user ----

    /** A paid user: the events go on under the stored user. */
    @JvmStatic fun initAnalytics(context: Context) = start(context, "paid", false)

    /** A free or trial user: the user is read from the stored state. */
    @JvmStatic fun initAnalyticsAndState(context: Context) = start(context, "free", true)

    /**
     * Same as initAnalytics, under another name.
     */
    @JvmStatic fun initPaidUserAnalytics(context: Context) = initAnalytics(context)

    /**
     * Same as initAnalyticsAndState, under another name.
     */
    @JvmStatic fun initFreeUserAnalytics(context: Context) = initAnalyticsAndState(context)

    @JvmStatic fun identifyUser(id: String?) {
        // The id is kept, so later init, Firebase sync and Facebook registration all send it;
        // passing null clears it.
        userId = id
        send(MIXPANEL, "identify", "user_id" to id)
    }

    @JvmStatic fun flushMixpanel() = send(MIXPANEL, "flush")

    /**
     * Sends whatever start and identifyUser stored last; before either has run, user_type is empty
     * and user_id is null.
     */
    @JvmStatic fun syncFirebaseUserProperties() =
        send(FIREBASE, "user_properties", "user_id" to userId, "user_type" to userType)

    @JvmStatic fun registerFacebookUser() {
        send(FACEBOOK, "register_user", "user_id" to userId)
        val id = userId
        // The id is copied to a local so the non-null smart cast holds. Facebook gets the id only
        // when the SDK is up and the id is non-empty, while the log line above is written either
        // way.
        if (facebook() != null && !id.isNullOrEmpty()) AppEventsLogger.setUserID(id)
    }

    /** Kept and sent along with each Facebook event. */
    @JvmStatic fun setFacebookUserProperty(key: String, value: String?) {
        // Bundle.putString replaces an existing key, so the latest value wins, and a null value is
        // stored as null.
        facebookUserProperties.putString(key, value)
        send(FACEBOOK, "user_property", key to value)
    }

    /**
     * The null valueToSum makes facebookEvent use the logEvent overload without a sum.
     */
    @JvmStatic fun logFacebookEvent(event: String?, params: Bundle?) = facebookEvent(event, null, params)

    /**
     * value is parsed as the amount to sum: "49.5" gives 49.5, while "abc" or null gives 0.0, so
     * this always uses the summing overload. The only parameter sent is key mapped to id.
     */
    @JvmStatic fun trackSilentFbEvent(value: String?, event: String?, key: String?, id: String?, context: Context) =
        facebookEvent(event, value?.toDoubleOrNull() ?: 0.0, Bundle().apply { putString(key, id) })

    // ---- events ----

    @JvmStatic fun trackEventWithMap(event: String?, properties: Map<String, String>?) =
        send(MIXPANEL, event, properties.orEmpty())

    /**
     * A null map is logged as {} instead of being skipped.
     */
    @JvmStatic fun trackEventWithMapNoMixpanel(event: String?, properties: Map<String, String>?) =
        send(FIREBASE, event, properties.orEmpty())

    /**
     * Same as trackEventWithMapNoMixpanel.
     */
    @JvmStatic fun trackEventNoMixpanel(event: String?, properties: Map<String, String>?) =
        trackEventWithMapNoMixpanel(event, properties)

    /**
     * A null value stays in the map and is logged as null instead of being dropped.
     */
    @JvmStatic fun trackEventWithKeyValue(event: String?, key: String, value: String?) = send(MIXPANEL, event, key to value)

    @JvmStatic fun trackEventWithKeyValueNoMixpanel(event: String?, key: String, value: String?) =
        send(FIREBASE, event, key to value)

    /**
     * When two keys are equal, toMap keeps the later pair; for example, key1 = key2 = "a" logs
     * only value2.
     */
    @JvmStatic fun trackEventWithTwoKeyValues(event: String?, key1: String, value1: String?, key2: String, value2: String?) =
        send(MIXPANEL, event, key1 to value1, key2 to value2)

    @JvmStatic fun trackEventWithThreeKeyValues(
        event: String?, key1: String, value1: String?, key2: String, value2: String?, key3: String, value3: String?
    ) = send(MIXPANEL, event, key1 to value1, key2 to value2, key3 to value3)

    @JvmStatic fun trackEventWithFourKeyValues(
        event: String?, key1: String, value1: String?, key2: String, value2: String?,
        key3: String, value3: String?, key4: String, value4: String?
    ) = send(MIXPANEL, event, key1 to value1, key2 to value2, key3 to value3, key4 to value4)

    /**
     * Here context is a string property sent under the key "context", not an Android Context.
     */
    @JvmStatic fun trackEventWithContext(event: String?, context: String?) = send(MIXPANEL, event, "context" to context)

    @JvmStatic fun trackEventWithValue(event: String?, value: String?, text: String?) =
        send(MIXPANEL, event, "value" to value, "text" to text)

    /**
     * The properties come from notification(), so this event carries the same five keys as
     * trackScreenViewFirebase and trackQuizLog.
     */
    @JvmStatic fun trackEventWithTitle(
        title: String?, body: String?, classNumber: String?, context: String?, sequence: String?, event: String?
    ) = send(MIXPANEL, event, *notification(title, body, classNumber, context, sequence))

    /**
     * The event name comes last here, unlike most methods in this object.
     */
    @JvmStatic fun trackNumberText(number: String?, text: String?, event: String?) =
        send(MIXPANEL, event, "number" to number, "text" to text)

    @JvmStatic fun trackNumberTextNoMixpanel(number: String?, text: String?, event: String?) =
        send(FIREBASE, event, "number" to number, "text" to text)

    @JvmStatic fun trackReferrer(number: String?, referrer: String?, event: String?) =
        send(MIXPANEL, event, "number" to number, "referrer" to referrer)

    @JvmStatic fun trackReferrerNoMixpanel(number: String?, referrer: String?, event: String?) =
        send(FIREBASE, event, "number" to number, "referrer" to referrer)

    @JvmStatic fun trackMcqClick(option: String?) = send(MIXPANEL, "click_mcq_option", "option" to option)

    /**
     * count is logged as a number rather than text, since the map holds Any?.
     */
    @JvmStatic fun trackLinkAttempt(event: String?, url: String?, count: Int) =
        send(MIXPANEL, event, "url" to url, "count" to count)

    // ---- screens and notifications ----

    @JvmStatic fun trackScreenView(event: String?, properties: Map<String, String>?) =
        send(MIXPANEL, event, properties.orEmpty())

    /**
     * Same as the map overload above, but tagged firebase.
     */
    @JvmStatic fun trackScreenViewNoMixpanel(event: String?, properties: Map<String, String>?) =
        send(FIREBASE, event, properties.orEmpty())

    /**
     * This overload is tagged firebase, while the map overload with the same name is tagged
     * mixpanel; tell them apart by their parameters.
     */
    @JvmStatic fun trackScreenView(
        event: String?, screen: String?, context: String?, shownAs: String?, classNumber: String?, title: String?, ctx: Context
    ) = send(FIREBASE, event, *screen(screen, context, shownAs, classNumber, title))

    @JvmStatic fun trackScreenViewWithInit(
        event: String?, screen: String?, context: String?, shownAs: String?, classNumber: String?, title: String?, ctx: Context
    ) {
        // Runs start again with the last user type and a fresh read of the stored user, so the
        // event carries the current user id, and an init line is logged before it every time.
        start(ctx, userType, true)
        send(MIXPANEL, event, *screen(screen, context, shownAs, classNumber, title))
    }

    @JvmStatic fun trackScreenViewFirebase(
        title: String?, body: String?, classNumber: String?, context: String?, sequence: String?, event: String?, ctx: Context
    ) = send(FIREBASE, event, *notification(title, body, classNumber, context, sequence))

    @JvmStatic fun trackQuizLog(
        title: String?, body: String?, classNumber: String?, context: String?, sequence: String?, event: String?, ctx: Context
    ) {
        // As in trackScreenViewWithInit, every call logs an init line and reads the stored user
        // again before the event.
        start(ctx, userType, true)
        send(MIXPANEL, event, *notification(title, body, classNumber, context, sequence))
    }

    // ---- classes ----

    @JvmStatic fun trackAppClassExit(event: String?, classNumber: String?, stage: String?, type: String?, reason: String?, time: Int) =
        send(MIXPANEL, event, *classExit(classNumber, stage, type, reason, time))

    /**
     * Uses the same keys as trackAppClassExit through classExit, and time stays an Int.
     */
    @JvmStatic fun trackAppClassExitNoMixpanel(
        event: String?, classNumber: String?, stage: String?, type: String?, reason: String?, time: Int
    ) = send(FIREBASE, event, *classExit(classNumber, stage, type, reason, time))

    /** The type names the event: teacher_class, teacher_class_cancel. */
    @JvmStatic fun trackClassType(value: String?, type: String?, classNumber: String?, stage: String?) =
        send(MIXPANEL, type, "value" to value, "class_number" to classNumber, "stage" to stage)

    /**
     * classNumber, attempt and rating are logged as numbers, and lastFeedback as text.
     */
    @JvmStatic fun trackClassFeedback(event: String?, classNumber: Int, text: String?, attempt: Int, rating: Int, lastFeedback: String?) =
        send(MIXPANEL, event, "class_number" to classNumber, "text" to text, "attempt" to attempt, "rating" to rating,
            "last_feedback" to lastFeedback)

    /**
     * The event name comes last, after the three properties.
     */
    @JvmStatic fun trackBookSlot(number: String?, message: String?, time: String?, event: String?) =
        send(MIXPANEL, event, "number" to number, "message" to message, "time" to time)

    /**
     * lat, lng and speed arrive as strings and are logged unchanged.
     */
    @JvmStatic fun trackNetworkQuality(lat: String?, lng: String?, speed: String?, event: String?) =
        send(MIXPANEL, event, "lat" to lat, "lng" to lng, "speed" to speed)

    /**
     * The event name is fixed, and only the network label varies.
     */
    @JvmStatic fun trackInternetBandwidth(network: String?) = send(MIXPANEL, "internet_bandwidth", "network" to network)

    // ---- API errors ----

    @JvmStatic fun trackApiError(api: String?, error: String?) = send(FIREBASE, "api_error", *apiError(api, error, null))

    /**
     * The trace key is always present; the two-argument overload logs it as null.
     */
    @JvmStatic fun trackApiError(api: String?, error: String?, trace: String?) =
        send(FIREBASE, "api_error", *apiError(api, error, trace))

    /**
     * Same api_error name and keys, but tagged mixpanel instead of firebase.
     */
    @JvmStatic fun trackApiErrorWithMixpanel(api: String?, error: String?, trace: String?) =
        send(MIXPANEL, "api_error", *apiError(api, error, trace))

    /**
     * Forwards to the three-argument trackApiError, tagged firebase.
     */
    @JvmStatic fun trackApiErrorNoMixpanel(api: String?, error: String?, trace: String?) = trackApiError(api, error, trace)

    /**
     * Logs under api_error, so the log cannot tell it apart from a trackApiError call.
     */
    @JvmStatic fun logApiFailure(api: String?, error: String?) = trackApiError(api, error)

    /**
     * Logs under api_error, so the log cannot tell it apart from a trackApiError call.
     */
    @JvmStatic fun logApiFailureTrace(api: String?, error: String?, trace: String?) = trackApiError(api, error, trace)

    /**
     * network_failure shares the api, error and trace keys of api_error but has a separate name.
     */
    @JvmStatic fun logNetworkFailure(api: String?, error: String?) = send(FIREBASE, "network_failure", *apiError(api, error, null))

    /**
     * Same as logNetworkFailure, with trace filled in.
     */
    @JvmStatic fun logNetworkFailureTrace(api: String?, error: String?, trace: String?) =
        send(FIREBASE, "network_failure", *apiError(api, error, trace))

    /**
     * Every key of the Bundle becomes a map entry through toMap below, and a null Bundle logs {}.
     */
    @JvmStatic fun logEvent(event: String?, params: Bundle?) = send(FIREBASE, event, params.toMap())

    // ---- the word games ----

    @JvmStatic fun logJumbledAnswer(
        questionId: String?, variantId: String?, userAnswer: String?, mentorAnswer: String?, attemptsRemaining: String?,
        time: String?, stars: String?, classNumber: String?, result: String? = null, blanks: String? = null, stage: String? = null
    ) = send(FIREBASE, "jumbled_answer", *jumbled(questionId, variantId, userAnswer, mentorAnswer, attemptsRemaining, time,
        stars, classNumber, result, blanks, stage))

    /**
     * Shares jumbled() with logJumbledAnswer, so lives is logged under attempts, parts under time
     * and word under blanks; anyone reading the log has to map those keys back.
     */
    @JvmStatic fun trackCheckReplyWithBlanks(
        questionId: String?, variantId: String?, userAnswer: String?, mentorAnswer: String?, lives: String?,
        parts: String?, stars: String?, classNumber: String?, result: String?, word: String?, stage: String?
    ) = send(MIXPANEL, "check_reply_with_blanks", *jumbled(questionId, variantId, userAnswer, mentorAnswer, lives, parts,
        stars, classNumber, result, word, stage))

    // ---- the daily games ----

    @JvmStatic fun trackWordset(wordsetId: String?, event: String?) = send(MIXPANEL, event, "wordset_id" to wordsetId)

    /**
     * words() reduces the LearnWords to its set id, position and lives.
     */
    @JvmStatic fun trackWordsEvent(words: LearnWords, event: String?) = send(MIXPANEL, event, *words(words))

    /**
     * correct is logged as a Boolean and the scores as Ints, not as text.
     */
    @JvmStatic fun trackGuessAttempt(
        attempt: Int, word: String?, answer: String?, correct: Boolean, hint: String?, guess: String?, words: String?,
        score: Int, maxScore: Int, wordScore: Int, event: String?
    ) = send(MIXPANEL, event, "attempt" to attempt, "word" to word, "answer" to answer, "correct" to correct, "hint" to hint,
        "guess" to guess, "words" to words, "score" to score, "max_score" to maxScore, "word_score" to wordScore)

    /**
     * The score is added after the three words() keys, and the event name is fixed.
     */
    @JvmStatic fun trackGuessScore(words: LearnWords, score: Int) =
        send(MIXPANEL, "daily_words_guess_score", *words(words), "score" to score)

    /**
     * The eleven values go out under their own keys, with correct as a Boolean.
     */
    @JvmStatic fun trackSentenceAttempt(
        attempt: Int, sentence: String?, userAnswer: String?, answer: String?, finalSentence: String?, correct: Boolean,
        words: String?, score: Int, maxScore: Int, bonus: Int, event: String?
    ) = send(MIXPANEL, event, "attempt" to attempt, "sentence" to sentence, "user_answer" to userAnswer, "answer" to answer,
        "final_sentence" to finalSentence, "correct" to correct, "words" to words, "score" to score, "max_score" to maxScore,
        "bonus" to bonus)

    /**
     * Carries the words() keys plus both scores, under a fixed event name.
     */
    @JvmStatic fun trackSentenceScore(words: LearnWords, score: Int, maxScore: Int) =
        send(MIXPANEL, "daily_words_use_in_sentences_score", *words(words), "score" to score, "max_score" to maxScore)

    /**
     * Only the mistakes id goes with the event name.
     */
    @JvmStatic fun trackMistake(mistakesId: String?, event: String?) = send(MIXPANEL, event, "mistakes_id" to mistakesId)

    /**
     * attempts and score are logged as numbers.
     */
    @JvmStatic fun trackMistakeSentence(mistakesId: String?, event: String?, word: String?, attempts: Int, score: Int) =
        send(MIXPANEL, event, "mistakes_id" to mistakesId, "word" to word, "attempts" to attempts, "score" to score)

    /**
     * correct is a Boolean, and score and points are Ints.
     */
    @JvmStatic fun trackMistakeTap(
        mistakesId: String?, event: String?, word: String?, tapped: String?, correct: Boolean, score: Int, points: Int
    ) = send(MIXPANEL, event, "mistakes_id" to mistakesId, "word" to word, "tapped" to tapped, "correct" to correct,
        "score" to score, "points" to points)

    /**
     * All four counts are logged as Ints alongside the mistakes id.
     */
    @JvmStatic fun trackMistakeTotals(mistakesId: String?, event: String?, attempts: Int, clicks: Int, seconds: Int, score: Int) =
        send(MIXPANEL, event, "mistakes_id" to mistakesId, "attempts" to attempts, "clicks" to clicks, "seconds" to seconds,
            "score" to score)

    /**
     * correct defaults to false, so a Kotlin caller that leaves it out logs a false answer. Java
     * callers must pass every argument, since no overloads are generated for the default.
     */
    @JvmStatic fun trackGrammarAnswer(
        grammarId: String?, event: String?, score: Int, index: Int, answer: String?, correctOption: String?, options: String?,
        sentence: String?, blank: String?, correct: Boolean = false
    ) = send(MIXPANEL, event, "grammar_id" to grammarId, "score" to score, "index" to index, "answer" to answer,
        "correct_option" to correctOption, "options" to options, "sentence" to sentence, "blank" to blank, "correct" to correct)

    /**
     * Sends the grammar id and the star score.
     */
    @JvmStatic fun trackGrammarStars(grammarId: String?, event: String?, score: Int) =
        send(MIXPANEL, event, "grammar_id" to grammarId, "score" to score)

    // ---- shared helpers ----

    private fun start(context: Context, type: String, readState: Boolean) {
        // Always overwritten, so the latest init decides which type syncFirebaseUserProperties
        // sends.
        userType = type
        // The stored user is read only when readState is true; otherwise userId keeps whatever
        // identifyUser or an earlier read left.
        if (readState) {
            try {
                // When the read yields no state, userId is left as it was. A read that throws is
                // logged as a warning, and the start goes on.
                Paper.book().read<State>("user_state")?.let { userId = it.user.id }
            } catch (e: Exception) {
                Log.w(TAG, "no stored user: $e")
            }
        }
        // Called for its side effect: it creates the logger and sets the flush mode once the SDK
        // is ready, so later Facebook events find the logger in place.
        facebook()
        // user_id is the value just read, or the earlier one when no read happened.
        send(MIXPANEL, "init", "user_type" to type, "user_id" to userId)
    }

    private fun facebook(): AppEventsLogger? {
        // Before the SDK is initialised, every Facebook call stops at its log line, and nothing is
        // queued for later.
        if (!FacebookSdk.isInitialized()) return null
        // The flush mode is applied on every call, not just when the logger is created.
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY)
        // The logger is built from FacebookSdk's application context rather than the caller's.
        return facebookLogger ?: AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).also { facebookLogger = it }
    }

    private fun facebookEvent(event: String?, valueToSum: Double?, params: Bundle?) {
        // Copies the kept properties first and then the call's params, so a param with the same
        // key wins. The kept Bundle itself is not changed.
        val all = Bundle(facebookUserProperties).apply { params?.let { putAll(it) } }
        send(FACEBOOK, event, all.toMap())
        // The log line is written even when the SDK is not ready; only the hand-off to
        // AppEventsLogger is skipped.
        val logger = facebook() ?: return
        if (valueToSum == null) logger.logEvent(event, all) else logger.logEvent(event, valueToSum, all)
    }

    /**
     * Turns the pairs into a map, keeping the last pair's value when a key repeats.
     */
    private fun send(to: String, event: String?, vararg properties: Pair<String, Any?>) = send(to, event, properties.toMap())

    private fun send(to: String, event: String?, properties: Map<String, Any?>) {
        // This is the only output. For example, send(MIXPANEL, "click_mcq_option", "option" to
        // "B") writes "mixpanel: click_mcq_option {option=B}".
        Log.d(TAG, "$to: $event $properties")
    }

    /**
     * The untyped Bundle.get is deprecated in newer Android versions, and the suppression keeps it
     * because values of any type are read here.
     */
    @Suppress("DEPRECATION")
    private fun Bundle?.toMap(): Map<String, Any?> = this?.keySet()?.associateWith { get(it) }.orEmpty()

    /**
     * Shared by trackEventWithTitle, trackScreenViewFirebase and trackQuizLog, so their events
     * keep the same keys.
     */
    private fun notification(title: String?, body: String?, classNumber: String?, context: String?, sequence: String?) =
        arrayOf("title" to title, "body" to body, "class_number" to classNumber, "context" to context, "sequence" to sequence)

    /**
     * Used by both screen-view methods that take separate fields.
     */
    private fun screen(screen: String?, context: String?, shownAs: String?, classNumber: String?, title: String?) =
        arrayOf("screen" to screen, "context" to context, "shown_as" to shownAs, "class_number" to classNumber, "title" to title)

    /**
     * Shared by both class-exit methods, with time kept as an Int.
     */
    private fun classExit(classNumber: String?, stage: String?, type: String?, reason: String?, time: Int) =
        arrayOf("class_number" to classNumber, "stage" to stage, "type" to type, "reason" to reason, "time" to time)

    /**
     * trace is always included, even when it is null.
     */
    private fun apiError(api: String?, error: String?, trace: String?) =
        arrayOf("api" to api, "error" to error, "trace" to trace)

    /**
     * The key names follow logJumbledAnswer's parameters, and trackCheckReplyWithBlanks passes
     * other values into the same slots.
     */
    private fun jumbled(
        questionId: String?, variantId: String?, userAnswer: String?, mentorAnswer: String?, attempts: String?, time: String?,
        stars: String?, classNumber: String?, result: String?, blanks: String?, stage: String?
    ) = arrayOf("question_id" to questionId, "variant_id" to variantId, "user_answer" to userAnswer,
        "mentor_answer" to mentorAnswer, "attempts" to attempts, "time" to time, "stars" to stars,
        "class_number" to classNumber, "result" to result, "blanks" to blanks, "stage" to stage)

    /**
     * Reads the LearnWords fields as they stand, so renaming them there breaks this helper.
     */
    private fun words(words: LearnWords) =
        arrayOf("set_id" to words.set_id, "position" to words.currentPosition, "lives" to words.currentLives)
}
