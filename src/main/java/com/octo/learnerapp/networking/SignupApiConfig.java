/*
 * Declares the Retrofit HTTP endpoints the app calls. Each method turns its arguments into one
 * request and returns an unexecuted Call, whose response body is converted to the named model by
 * whatever converter the Retrofit instance is built with. Many paths begin with a {SERVER} segment
 * supplied on each call, so one interface can reach several backend roots. Others are fixed to
 * root2 or dash_back and resolve against the base URL, and a few are absolute URLs that ignore it.
 * Nothing is sent until the caller executes or enqueues the Call, and each Call instance can run
 * only once.
 */
package com.octo.learnerapp.networking;

import com.octo.learnerapp.model.ASRStats;
import com.octo.learnerapp.model.BubbleFeedback;
import com.octo.learnerapp.model.BubblesData;
import com.octo.learnerapp.model.CheckAnsHandler;
import com.octo.learnerapp.model.CheckVersion;
import com.octo.learnerapp.model.ClassFeedback;
import com.octo.learnerapp.model.Clusters;
import com.octo.learnerapp.model.FindMistakesModel;
import com.octo.learnerapp.model.GrammarGameModel;
import com.octo.learnerapp.model.HolidaysModel;
import com.octo.learnerapp.model.InitUserV5;
import com.octo.learnerapp.model.InternetData;
import com.octo.learnerapp.model.LearnWords;
import com.octo.learnerapp.model.MarkAppModelClass;
import com.octo.learnerapp.model.MeetingStatus1;
import com.octo.learnerapp.model.ModelClass;
import com.octo.learnerapp.model.QuestionData;
import com.octo.learnerapp.model.QuizDataModel;
import com.octo.learnerapp.model.QuizOrderModel;
import com.octo.learnerapp.model.QuizStateModel;
import com.octo.learnerapp.model.RazorPayData;
import com.octo.learnerapp.model.ReferCode;
import com.octo.learnerapp.model.ReferModelClass;
import com.octo.learnerapp.model.RewardsModel;
import com.octo.learnerapp.model.SavePlaceHolder;
import com.octo.learnerapp.model.SignUp;
import com.octo.learnerapp.model.SlotBooking;
import com.octo.learnerapp.model.Slots;
import com.octo.learnerapp.model.UploadAudio;
import com.octo.learnerapp.model.UserInfo;
import com.octo.learnerapp.model.UserState;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface SignupApiConfig {
    @GET("{SERVER}/prod/getWordset")
    Call<LearnWords> getWordset(@Path("SERVER") String SERVER, @Query("wordset_id") String title);

    @GET("{SERVER}/prod/getQuiz")
    Call<QuizDataModel> getQuiz(@Path("SERVER") String SERVER, @Query("quiz_id") String title);

    @GET("{SERVER}/prod/getGrammarGame")
    Call<GrammarGameModel> getGrammarData(@Path("SERVER") String SERVER, @Query("grammar_id") String title);

    @GET("{SERVER}/prod/getMistakes")
    Call<FindMistakesModel> getMistakes(@Path("SERVER") String SERVER, @Query("mistakes_id") String title);

    /**
     * No leading slash and no {SERVER}, so this resolves relative to the base URL and keeps any
     * path the base URL already ends with.
     */
    @GET("root2/prod/app_version")
    Call<CheckVersion> checkVersion(@Query("app_version") String building_version);

    @GET("root2/prod/handle_internet_issue_request")
    Call<InternetData> internetIssueRequest(@Query("user_id") String uid);

    @GET("{SERVER}/prod/getUserQuizHistory")
    Call<QuizOrderModel> getUserQuizHistory(@Path("SERVER") String SERVER, @Query("user_id") String uid);

    @POST("{SERVER}/prod/updateQuizHistory")
    Call<SlotBooking> updateQuizHistory(@Path("SERVER") String SERVER, @Body RequestBody params);

    @POST("{SERVER}/prod/addOctoCreditReward")
    Call<RewardsModel> addOctoCreditReward(@Path("SERVER") String SERVER, @Body RequestBody body);

    @GET("{SERVER}/prod/init_user_with_v5_trial")
    Call<InitUserV5> initUserWithV5(@Path("SERVER") String slackServer, @Query("user_id") String uid, @Query("build_no") String buildNo);

    @GET("{SERVER}/prod/init_user_with_v5_trial")
    Call<InitUserV5> initUserWithhV5(@Path("SERVER") String slackServer, @Query("user_id") String uid, @Query("build_no") String buildNo, @Query("trial_days") String trialDays);

    @GET("{SERVER}/prod/init_user_with_v5_trial")
    Call<InitUserV5> initUserWithhV5(@Path("SERVER") String slackServer, @Query("user_id") String uid, @Query("build_no") String buildNo, @Query("trial_days") String trialDays, @Query("refer_code") String referCode);

    @GET("{SERVER}/prod/referURL")
    Call<ReferModelClass> getReferUrl(@Path("SERVER") String slackServer, @Query("user_id") String uid);

    @GET("{SERVER}/prod/refererInfo")
    Call<ReferCode> refererInfo(@Path("SERVER") String server, @Query("refer_code") String referCode);

    @GET("{SERVER}/prod/getRewards")
    Call<RewardsModel> getRewards(@Path("SERVER") String server, @Query("user_id") String uid);

    @POST("{SERVER}/prod/retake_app_class")
    Call<UserInfo> retakeAppClass(@Path("SERVER") String server, @Body RequestBody uid);

    @POST("{SERVER}/prod/retake_practice_class")
    Call<UserInfo> retakePracticeClass(@Path("SERVER") String server, @Body RequestBody uid);

    /**
     * Both answers travel as plain query strings, so the caller must serialize any list into one
     * string first; Retrofit then URL-encodes each value.
     */
    @GET("{SERVER}/prod/get_clusters")
    Call<Clusters> getClusters(@Path("SERVER") String slackServer, @Query("user_answer") String list1, @Query("correct_answer") String list2);

    /**
     * The request body is sent as given, so the caller builds the RequestBody with its own media
     * type.
     */
    @POST("dash_back/prod/slack/appFeedback")
    Call<SlotBooking> appFeedback(@Body RequestBody uid);

    @POST("dash_back/prod/renewalFromApp")
    Call<InitUserV5> renewalFromApp(@Body RequestBody uid);

    @POST("dash_back/prod/slack/easyDumps")
    Call<InternetData> easyDumps(@Body RequestBody uid);

    @POST("dash_back/prod/slack/crmDumps")
    Call<InternetData> crmDumps(@Body RequestBody uid);

    /**
     * Shares its name with the POST userLoginState further down, and Java picks between them by
     * argument types. This one sends a GET with query parameters to a caller-chosen server; the
     * other posts a body to the fixed root2 path.
     */
    @GET("{SERVER}/prod/user_login_state")
    Call<UserState> userLoginState(@Path("SERVER") String SERVER, @Query("user_id") String userId);

    @GET("dash_back/prod/zoomMeetingStatus")
    Call<MeetingStatus1> zoomMeetingStatus(@Query("meeting_id") String meetingId);

    @POST("dash_back/prod/slack/classFeedback")
    Call<ClassFeedback> classFeedback(@Body RequestBody signupModelBody);

    @POST("dash_back/prod/slack/slotBookingRequest")
    Call<SlotBooking> slotBookingRequest(@Body RequestBody requestBody);

    /**
     * Takes one string, sent as the class_number query value.
     */
    @GET("dash_back/prod/getBookingSlots/v2")
    Call<Slots> getBookingSlots(@Query("class_number") String stringArrayList);

    @Multipart
    @POST("{SERVER}/prod/checkanswerhandler/{VERSION}")
    Call<CheckAnsHandler> checkAnswer(@Path("SERVER") String SERVER, @Path("VERSION") String VERSION,
                                      @Part("user_id") RequestBody uid, @Part("ques_id") RequestBody ques,
                                      @Part("variant_id") RequestBody var, @Part("user_answer") RequestBody user_ans,
                                      @Part("right_answer") RequestBody right_ans, @Part("interaction_count") RequestBody interaction_count,
                                      @Part("day_index") RequestBody day_index, @Query("user_id") String userId);

    /**
     * The file part has no name in its annotation, which Retrofit allows only for
     * MultipartBody.Part. The caller must therefore build that part with its own form name and
     * filename.
     */
    @Multipart
    @POST("{SERVER}/prod/get_feedback_v6")
    Call<UploadAudio> getFeedback(@Path("SERVER") String SERVER, @Part("user_id") RequestBody uid, @Part("type") RequestBody quest_id, @Part("question_id") RequestBody quest_id1, @Part("variant_id") RequestBody var_id, @Part("situation") RequestBody sit, @Part MultipartBody.Part file, @Query("user_id") String userId);

    /**
     * possible_answers is a single text part, so the list of answers must already be serialized
     * into that RequestBody before the call.
     */
    @Multipart
    @POST("{SERVER}/prod/get_feedback_v8")
    Call<BubbleFeedback> getFeedbackV8(@Path("SERVER") String SERVER, @Part("user_id") RequestBody uid, @Part("bubble_id") RequestBody currentBubbleID, @Part("question") RequestBody currentQuestionText, @Part("possible_answers") RequestBody listOfPossibleAnswers, @Part MultipartBody.Part file, @Query("user_id") String userId);

    /**
     * VERSION selects the endpoint variant, and the body is posted unchanged.
     */
    @POST("{SERVER}/prod/get_next_question/{VERSION}")
    Call<QuestionData> getQuestion(@Path("SERVER") String SERVER, @Path("VERSION") String VERSION, @Body RequestBody uid);

    @GET("{SERVER}/prod/clearLoadMessage")
    Call<ASRStats> clearLoadMessage(@Path("SERVER") String SERVER, @Query("user_id") String uid);

    @POST("{SERVER}/prod/clientAsrStats")
    Call<ASRStats> micStats(@Path("SERVER") String SERVER, @Body RequestBody uid);

    @GET("{SERVER}/prod/get_flow_test")
    Call<BubblesData> getFlowTest(@Path("SERVER") String SERVER, @Query("user_id") String user_id, @Query("stage") String stage, @Query("current_index") String index, @Query("build_no") String build_no);

    @GET("{SERVER}/prod/get_flow_practice")
    Call<BubblesData> getPracticeTest(@Path("SERVER") String SERVER, @Query("user_id") String user_id, @Query("stage") String stage, @Query("current_index") String index);

    /**
     * VERSION stands in for the whole endpoint name after prod, so the caller decides which
     * learning-plan endpoint is called. The overload below only adds advertiser_id, and it is
     * omitted from the URL when null.
     */
    @GET("{SERVER}/prod/{VERSION}")
    Call<UserInfo> getLearningPlan(@Path("SERVER") String SERVER, @Path("VERSION") String version, @Query("user_id") String user_id, @Query("move_date") String datetime, @Query("registration_id") String fcm, @Query("build_no") String build_no);
    @GET("{SERVER}/prod/{VERSION}")
    Call<UserInfo> getLearningPlan(@Path("SERVER") String SERVER, @Path("VERSION") String version, @Query("user_id") String user_id, @Query("move_date") String datetime, @Query("registration_id") String fcm, @Query("build_no") String build_no, @Query("advertiser_id") String advertiser_id);

    @GET("{SERVER}/prod/trial_class")
    Call<UserInfo> getTrialClass(@Path("SERVER") String SERVER, @Query("user_id") String user_id, @Query("build_no") String build_no);

    /**
     * Fixed root2 path with a body, in contrast to the GET overload above that takes a server and
     * query values.
     */
    @POST("root2/prod/user_login_state")
    Call<UserState> userLoginState(@Body RequestBody user_id);

    @POST("root2/prod/signup")
    Call<SignUp> signUp(@Body RequestBody user_id);

    @GET("{SERVER}/prod/holidayInfo")
    Call<HolidaysModel> holidayInfo(@Path("SERVER") String SERVER);

    @POST("dash_back/prod/initializationFromApp")
    Call<ClassFeedback> initializationFromApp(@Body RequestBody query);

    @POST("dash_back/prod/slack/slotCancelRequest")
    Call<SlotBooking> unscheduleMentorClass(@Body RequestBody requestBody);

    @POST("dash_back/prod/slack/failedSlotBooking")
    Call<InternetData> failedSlotBooking(@Body RequestBody query);


    /**
     * The leading slash makes this resolve against the host of the base URL and drop any path the
     * base URL has. The slash-less dash_back paths above keep that path, so the two forms can
     * reach different URLs when the base URL has a path.
     */
    @POST("/dash_back/prod/initializationFromAppForAppTrial")
    Call<InitUserV5> initializationFromAppForAppTrial(@Body RequestBody query);

    @POST("/dash_back/prod/initializationFromAppForFreeAccess")
    Call<InitUserV5> initializationFromAppForFreeAccess(@Body RequestBody query);

    @POST("{SERVER}/prod/mark_practice_class_complete")
    Call<MarkAppModelClass> markPracticeClassComplete(@Path("SERVER") String SERVER, @Body RequestBody query);

    @POST("{SERVER}/prod/update_current_info_bubble")
    Call<ModelClass> updateCurrentInfoBubble(@Path("SERVER") String SERVER, @Body RequestBody query);

    @GET("{SERVER}/prod/fetch_practice_screen_info")
    Call<QuizStateModel> fetchPracticeScreenInfo(@Path("SERVER") String SERVER, @Query("user_id") String user_id);

    @POST("{SERVER}/prod/unlock_next_activity")
    Call<ModelClass> unlockNextActivity(@Path("SERVER") String SERVER, @Body RequestBody query);

    @POST("{SERVER}/prod/save_user_placeholder")
    Call<SavePlaceHolder> savePlaceHolder(@Path("SERVER") String SERVER, @Body RequestBody query);

    /**
     * razorPayOrder and verifyRazorpayPayment share this template. PATH alone picks the endpoint,
     * and the methods differ only in which model the response is parsed into, so a mismatched PATH
     * yields a wrongly shaped result.
     */
    @POST("{SERVER}/prod/{PATH}")
    Call<RazorPayData> razorPayOrder(@Path("SERVER") String SERVER, @Path("PATH") String PATH, @Body RequestBody query);

    @POST("{SERVER}/prod/{PATH}")
    Call<InternetData> verifyRazorpayPayment(@Path("SERVER") String SERVER, @Path("PATH") String PATH, @Body RequestBody query);

    @POST("{SERVER}/prod/update_placeholder_test")
    Call<ModelClass> updatePlaceholder(@Path("SERVER") String SERVER, @Body RequestBody query);

    @POST("{SERVER}/prod/saveSalesFlowState")
    Call<ModelClass> saveSalesFlowState(@Path("SERVER") String SERVER, @Body RequestBody query);

    @POST("{SERVER}/prod/update_score")
    Call<ModelClass> updateScore(@Path("SERVER") String SERVER, @Body RequestBody jsonObject);

    @POST("{SERVER}/prod/updateGrammarGameHistory")
    Call<SlotBooking> updateGrammarGameHistory(@Path("SERVER") String SERVER, @Body RequestBody body);

    @POST("{SERVER}/prod/updateWordsetHistory")
    Call<SlotBooking> updateWordsetHistory(@Path("SERVER") String SERVER, @Body RequestBody body);

    @POST("{SERVER}/prod/updateMistakesHistory")
    Call<SlotBooking> updateMistakesHistory(@Path("SERVER") String SERVER, @Body RequestBody body);

    /**
     * Parts go into the body in parameter order, so the file part comes before user_id here, the
     * opposite of the order in getFeedback.
     */
    @Multipart
    @POST("{SERVER}/prod/user_doubt")
    Call<UploadAudio> userDoubt(@Path("SERVER") String SERVER, @Part MultipartBody.Part file,
                                @Part("user_id") RequestBody uid);

    /**
     * A full URL in the annotation overrides the base URL entirely, so this call never uses the
     * configured host.
     */
    @POST("https://us-central1-your-project-id.cloudfunctions.net/calResultV2")
    Call<BubbleFeedback> callResult(@Body RequestBody signupModelBody);

    @Streaming
    @POST("https://api.sunoray.net/apps/TentacleGate/json")
    Call<ASRStats> sunoRay(@Body RequestBody requestBody);

    /**
     * Each map entry becomes one query parameter, and Retrofit throws IllegalArgumentException for
     * a null key or value. The leading slash resolves against the base URL host, and the
     * Call<String> result needs a converter able to produce a String.
     */
    @GET("/apps/TentacleGate/hit")
    Call<String> sunoRayGet(@QueryMap Map<String, String> requestBody);
}
