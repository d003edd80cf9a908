/*
 * Declares the app's backend requests as a Retrofit interface, which Retrofit turns into a working
 * client at runtime; nothing here runs on its own. For each method, the annotations give the HTTP
 * verb and a path relative to the Retrofit base URL, and each parameter fills a path segment, the
 * query string, a JSON body, a form field or a multipart part. Methods that return Call are run by
 * the caller through execute or enqueue, once per Call object. Methods that return Single or
 * Observable need an RxJava 2 call adapter registered on the Retrofit instance, and they send only
 * when subscribed. Each {placeholder} in a path must have a @Path of the same name, or Retrofit
 * throws when it first parses that method.
 */
package com.lanletia.network;

import com.lanletia.applynow.ApplyJobResponse;
import com.lanletia.applynow.UpdateMemberResponse;
import com.lanletia.fragments.advance_search.GetCityStateResponse;
import com.lanletia.fragments.alerts_matches.presenter.JobAlertResponse;
import com.lanletia.fragments.alerts_matches.presenter.JobMatchListBody;
import com.lanletia.fragments.application_status.ApplicationStatusResponse;
import com.lanletia.fragments.job.custom_filter.CustomFilterResponse;
import com.lanletia.fragments.onboarding.presenter.AssignedPacketResponse;
import com.lanletia.fragments.onboarding.presenter.AuthenticationResponse;
import com.lanletia.fragments.onboarding.presenter.OnBoardingResponse;
import com.lanletia.fragments.onboarding.presenter.PlaidAuthResponse;
import com.lanletia.fragments.onboarding.presenter.PlaidCreateLinkTokenResponse;
import com.lanletia.fragments.ondemand.jobs_presenter.response.ActiveJobResponse;
import com.lanletia.fragments.ondemand.jobs_presenter.response.JobsResponse;
import com.lanletia.fragments.ondemand.profile.presenter.CreateProfileResponse;
import com.lanletia.fragments.ondemand.profile.presenter.JobCategoryResponse;
import com.lanletia.fragments.ondemand.profile.presenter.JobRequirementsResponse;
import com.lanletia.fragments.ondemand.profile.presenter.ProfileBody;
import com.lanletia.fragments.ondemand.profile.presenter.ProfileResponse;
import com.lanletia.fragments.rapid_deployment.model.Profile;
import com.lanletia.fragments.rapid_deployment.model.ReAuthTokenResponse;
import com.lanletia.fragments.rapid_deployment.response.AccountProfileResponse;
import com.lanletia.fragments.rapid_deployment.response.AvailableShiftResponse;
import com.lanletia.fragments.rapid_deployment.response.CheckProfileResponse;
import com.lanletia.fragments.rapid_deployment.response.JobIndustryResponse;
import com.lanletia.fragments.rapid_deployment.response.RegisterUserResponse;
import com.lanletia.fragments.rapid_deployment.response.VerifyOTPResponse;
import com.lanletia.jobmatches.JobMatchesResponse;
import com.lanletia.messages.MessagesResponse;
import com.lanletia.models.AnalyticLogDataBody;
import com.lanletia.models.AppSettingsResponse;
import com.lanletia.models.BulkTimeKeepingNotePerDay;
import com.lanletia.models.Career;
import com.lanletia.models.ClientDashboardResponse;
import com.lanletia.models.Job;
import com.lanletia.models.JobCount;
import com.lanletia.models.JobSearchBody;
import com.lanletia.models.JobSubmissionResponse;
import com.lanletia.models.MatchCount;
import com.lanletia.models.NewJobCount;
import com.lanletia.models.PrimaryInstitution;
import com.lanletia.models.ProfileSettingsResponse;
import com.lanletia.models.SmsSettings;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.TwilioNumber;
import com.lanletia.models.UserResponse;
import com.lanletia.presenter.AboutMenuResponse;
import com.lanletia.presenter.EmailVerifiedResponse;
import com.lanletia.presenter.ForceUpdateResponse;
import com.lanletia.presenter.GroupOfficeNotificationResponse;
import com.lanletia.presenter.JobSearchResponse;
import com.lanletia.presenter.LocationResponse;
import com.lanletia.presenter.MemberAuthorizeResponse;
import com.lanletia.presenter.ReferAFriendResponse;
import com.lanletia.presenter.SocialMediaResponse;
import com.lanletia.timesheet.manager_selection.response.WorkerPendingTimeResponse;
import com.lanletia.timesheet.presenter.AddTimeCardResponse;
import com.lanletia.timesheet.presenter.BodyUpdateTimeCard;
import com.lanletia.timesheet.presenter.CreateTimeSheetBody;
import com.lanletia.timesheet.presenter.CreateTimeSheetResponse;
import com.lanletia.timesheet.presenter.GetTimeSheetResponse;
import com.lanletia.timesheet.presenter.ManagersDataResponse;
import com.lanletia.timesheet.presenter.SyncDeletedTimeCardsBody;
import com.lanletia.timesheet.presenter.SyncTimeCardsBody;
import com.lanletia.timesheet.presenter.TimeRecordUsersBody;
import com.lanletia.timesheet.presenter.TimeRecordUsersResponse;
import com.lanletia.timesheet.presenter.TimeSheetSubmissionResponse;
import com.lanletia.timesheet.presenter.TimeSheetTimeRecordResponse;
import com.lanletia.timesheet.presenter.TimeSheetUserResponse;
import com.lanletia.timesheet.presenter.UpdateTimeCardResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiEndpoint {

    /**
     * The HashMap body is serialized by the converter registered on Retrofit, so its keys become
     * the JSON field names the server receives. The response type is Object, so callers get an
     * untyped structure and must inspect it themselves.
     */
    @POST("v2/app/addmember")
    Call<Object> createUser(@Body HashMap<String, String> param);

    @GET
    Single<UserResponse> getKeyWordCount(@Url String url);

    @GET
    Single<JobCount> getMatchCount(@Url String url);

    /**
     * Combines a caller-supplied URL with a string map serialized as the POST body.
     */
    @POST
    Single<JobSearchResponse> getSearchJobs(@Url String url, @Body HashMap<String, String> body);

    @GET
    Single<JobMatchesResponse> getJobMatchList(@Url String url);

    /**
     * One HTTP response yields one body, so this Observable emits a single list and then
     * completes.
     */
    @GET
    Observable<List<Job>> getJobs(@Url String url);

    /**
     * The company segment is fixed in the path. This is the same relative path as
     * Consts._API_TOTAL_NUMBER_OF_JOBS, but the two strings are separate, so changing one leaves
     * the other as it is.
     */
    @GET("admin/company/count/careforpeople")
    Single<JobCount> getJobCount();

    @GET
    Single<JobCount> checkNewJobs(@Url String url);

    /**
     * The argument replaces {company_id} and is URL-encoded, because encoded is not set. A slash
     * inside the id therefore becomes %2F instead of starting a new path segment.
     */
    @GET("v2/api/social-media/{company_id}")
    Call<SocialMediaResponse> getSocialMediaLink(@Path("company_id") String company_id);

    @GET("v2/api/location/{company_id}")
    Call<LocationResponse> getLocations(@Path("company_id") String company_id);

    /**
     * The request carries nothing but its path. Whatever identifies the member is not supplied
     * through this method.
     */
    @GET("v2/api/member/refresh-token")
    Call<MemberAuthorizeResponse> getFreshToken();

    @GET("v2/api/career-resources/{company_id}")
    Call<List<Career>> getCareerResources(@Path("company_id") String company_id);

    @GET("v2/api/settings/{company_id}/{app_version}")
    Call<ForceUpdateResponse> appVersionChecker(@Path("company_id") String company_id, @Path("app_version") String appVersion);

    /**
     * The boolean is written into the query string as true or false, for example
     * v2/api/email_verified/5?send_if_not=true.
     */
    @GET("v2/api/email_verified/{user_id}")
    Call<EmailVerifiedResponse> emailVerifyChecker(@Path("user_id") String userId, @Query("send_if_not") boolean sendIfNot);

    /**
     * The body map allows Object values, so nested maps or numbers can be sent; how they appear in
     * the JSON depends on the converter.
     */
    @POST("v2/app/timerecord/manager/notify")
    Call<SuccessResponse> selectManager(@Body HashMap<String, Object> param);

    @POST("v2/app/timerecord/manager/nearest")
    Call<ManagersDataResponse> getManagers(@Body HashMap<String, String> param);

    @POST("v2/app/timerecord/timesheet")
    Call<CreateTimeSheetResponse> createTimeSheet(@Body CreateTimeSheetBody body);

    @GET("v2/api/user/profile/settings/{company_id}")
    Call<ProfileSettingsResponse> getProfileSettings(@Path("company_id") String company_id, @Query("lang") String language);

    @GET("v2/app/timerecord/timesheets/{timesheet_user_id}")
    Call<GetTimeSheetResponse> getTimeSheets(@Path("timesheet_user_id") String timesheet_user_id);

    /**
     * The literal query in the path is kept, and page and limit are appended after it. For
     * example, getArchives("42", 2, 20) requests
     * v2/app/timerecord/timesheets/42?showArchives=true&page=2&limit=20.
     */
    @GET("v2/app/timerecord/timesheets/{timesheet_user_id}?showArchives=true")
    Call<GetTimeSheetResponse> getArchives(@Path("timesheet_user_id") String timesheet_user_id, @Query("page") int page, @Query("limit") int limit);

    @GET("v2/app/user/matches/{user_id}")
    Call<MatchCount> alertMatchCount(@Path("user_id") String user_id);

    /**
     * From here through the reauthenticate call, the paths start with api/ instead of v2/. Like
     * every relative path here, they resolve against the same Retrofit base URL.
     */
    @POST("api/user/register/check/account")
    Call<CheckProfileResponse> checkShiftProfileAccount(@Body HashMap<String, String> body);

    /**
     * The coordinates travel as strings in the query. A null lng or lat is left out of the URL
     * instead of being sent empty.
     */
    @GET("api/shifts/{industry_id}")
    Call<AvailableShiftResponse> rapidDeploymentAvailableShift(@Path("industry_id") String industry_id,
                                                               @Query("lng") String lng, @Query("lat") String lat);

    /**
     * Registration and the PUT update below send the same Profile type as the JSON body.
     */
    @POST("api/user/register")
    Call<RegisterUserResponse> registerUserRapidDeployment(@Body Profile registerUser);

    @PUT("api/user/account")
    Call<RegisterUserResponse> updateUserRapidDeployment(@Body Profile registerUser);

    @GET("api/user/register/request/otp/{user_id}")
    Call<SuccessResponse> rapidDeploymentRequestEmailOTP(@Path("user_id") String user_id);

    @POST("api/user/register/verify/otp")
    Call<VerifyOTPResponse> rapidDeploymentEmailOTPVerification(@Body HashMap<String, String> body);

    @GET("api/user/account")
    Call<AccountProfileResponse> rapidDeploymentGetAccount();

    @GET("api/shifts")
    Call<AvailableShiftResponse> rapidDeploymentJobOffers(@Query("lng") String lng, @Query("lat") String lat);

    @GET("api/shifts/accepted")
    Call<AvailableShiftResponse> rapidDeploymentAssignedShift(@Query("lng") String lng, @Query("lat") String lat);

    /**
     * Answers an offer with a POST whose map body carries the decision. acceptDeclineShift below
     * instead puts the status into the path of a GET.
     */
    @POST("api/shifts/{shift_id}")
    Call<SuccessResponse> acceptDeclineJobOffer(@Path("shift_id") String shift_id, @Body HashMap<String, String> body);

    @GET("api/public/categories/{company_id}")
    Call<JobIndustryResponse> jobIndustry(@Path("company_id") String company_id);

    @GET("api/user/reauthenticate/{user_id}")
    Call<ReAuthTokenResponse> rapidDeploymentReauthToken(@Path("user_id") String user_id);

    /**
     * The int status is converted to text for the path, so status 1 on shift "9" requests
     * api/shifts/interest/9/1.
     */
    @GET("api/shifts/interest/{shift_id}/{status}")
    Call<SuccessResponse> acceptDeclineShift(@Path("shift_id") String shift_id, @Path("status") int status);

    /**
     * Has no v2/ prefix. syncInsertUpdateTimeCards targets the separate path
     * v2/app/timerecord/timecard/v2.
     */
    @PUT("app/timerecord/timecard")
    Call<UpdateTimeCardResponse> updateTimeCard(@Body BodyUpdateTimeCard body);

    /**
     * Configuration arrives as an untyped Object, so no model class constrains its fields and
     * callers must read them by key. The same applies to the next two config calls.
     */
    @GET("v2/api/config-settings/{company_id}")
    Call<Object> getApplyNowReferAFriendConfig(@Path("company_id") String company_id, @Query("lang") String lang);

    @GET("v2/api/config-settings/apply-link/{company_id}")
    Call<Object> getApplyLinkConfigSettings(@Path("company_id") String company_id);

    @GET("v2/api/config-settings/messages/{company_id}")
    Call<Object> messageConfig(@Path("company_id") String company_id, @Query("lang") String lang);

    @GET("v2/api/jobs/read/{user_id}/{jobId}")
    Call<SuccessResponse> setJobAsRead(@Path("user_id") String user_id, @Path("jobId") String jobId);

    /**
     * Differs from setJobAsRead only in the path, which uses app instead of api. It has its own
     * user and job placeholders.
     */
    @GET("v2/app/jobs/read/{user_id}/{job_id}")
    Call<SuccessResponse> markMatchesAsRead(@Path("user_id") String user_id, @Path("job_id") String job_id);

    @POST("v2/api/jobs/advance/matches")
    Call<Object> getMatchesCount(@Body JobMatchListBody matchListBody);

    @POST("v2/api/jobs/search")
    Call<JobAlertResponse> searchJobs(@Body JobSearchBody body);

    @Multipart
    @POST("v2/mail/attachment/send")
    Call<ApplyJobResponse> applyJobWithResume(@Query("lang") String lang, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * The variant without an attachment posts a JSON map to the plain send route, with the same
     * lang query.
     */
    @POST("v2/mail/send")
    Call<ApplyJobResponse> applyJobNoResume(@Query("lang") String lang, @Body HashMap<String, String> body);


    @POST("v2/app/timerecord/manager/sign")
    @Multipart
    Call<SuccessResponse> approvePendingTime(@Part("member_id") RequestBody member_id,
                                             @Part("first_name") RequestBody first_name,
                                             @Part("last_name") RequestBody last_name,
                                             @Part("manager_id") RequestBody manager_id,
                                             @Part("timesheet_id") RequestBody timesheet_id,
                                             @Part("timecard_id") RequestBody timecard_id,
                                             @Part("signature_type") RequestBody signature_type,
                                             @Part MultipartBody.Part signature);

    /**
     * Has no v2/ prefix. syncDeletedTimeCards sends a typed body to the v2 variant of this reset
     * path.
     */
    @PUT("app/timerecord/timecard-reset")
    Call<UpdateTimeCardResponse> deleteTime(@Body HashMap<String, String> body);

    /**
     * The account fields and ids are sent as separate named parts, alongside one document part.
     * Every text value must be wrapped in a RequestBody before the call.
     */
    @Multipart
    @POST("v2/api/onboarding/save/form/direct-deposit")
    Call<SuccessResponse> saveDirectDepositForm(@Part("account_name") RequestBody account_name,
                                                @Part("account_number") RequestBody account_number,
                                                @Part("account_type") RequestBody account_type,
                                                @Part("routing_number") RequestBody routing_number,
                                                @Part("bank_name") RequestBody bank_name,
                                                @Part("ssn") RequestBody ssn,
                                                @Part("company_id") RequestBody company_id,
                                                @Part("user_id") RequestBody user_id,
                                                @Part MultipartBody.Part document);

    @GET("v2/api/onboarding/{company_id}/{user_id}")
    Call<OnBoardingResponse> getOnBoarding(@Path("company_id") String company_id,
                                           @Path("user_id") String user_id);

    /**
     * Takes no parameters. Whatever scopes the link token is not passed through this method.
     */
    @GET("v2/api/plaid/create-link-token")
    Call<PlaidCreateLinkTokenResponse> plaidCreateLinkToken();

    @GET("v2/app/get-primary-institution/{routing_number}")
    Call<PrimaryInstitution> getPrimaryInstitution(@Path("routing_number") String routing_number);

    /**
     * The map is sent as the JSON body, and the result is parsed into PlaidAuthResponse.
     */
    @POST("v2/api/plaid/set-access-token")
    Call<PlaidAuthResponse> plaidSetAccessToken(@Body HashMap<String, String> map);

    @GET("v2/api/onboarding/assign/packets/{user_id}")
    Call<AssignedPacketResponse> getAssignedPackets(@Path("user_id") String user_id);

    /**
     * Both ids fill path segments, so each is URL-encoded on its own.
     */
    @GET("v2/api/onboarding/authenticated/url/{workflow_instance_id}/{step_id}")
    Call<AuthenticationResponse> getOnBoardingAuthentication(@Path("workflow_instance_id") String workflow_instance_id,
                                                             @Path("step_id") String step_id);

    @GET("v2/api/twilio/{company_id}")
    Call<TwilioNumber> getTwilioNumber(@Path("company_id") String company_id);

    /**
     * The timestamp is a path segment, which is why it is declared as a String. A caller holding a
     * long must convert it first.
     */
    @GET("v2/app/jobs/isnew/{company_id}/{date_millis}")
    Call<NewJobCount> newJobCounts(@Path("company_id") String company_id, @Path("date_millis") String date_millis);

    @GET("v2/app/user/info/{user_id}")
    Call<UserResponse> getUserInfo(@Path("user_id") String user_id);

    /**
     * A DELETE with only a path and no body. The timecard id is all the server receives here.
     */
    @DELETE("v2/app/timerecord/timecard/{timecard_id}")
    Call<SuccessResponse> deleteTimeCard(@Path("timecard_id") String timecard_id);

    @GET("v2/api/career-resources/icon/{company_id}")
    Call<Object> careerResourceIcon(@Path("company_id") String company_id);

    @GET("v2/group/office-notification/{user_id}")
    Call<GroupOfficeNotificationResponse> addUserToOfficeNotificationGroup(@Path("user_id") String user_id);

    /**
     * The page number and email are both path segments and are URL-encoded, while lang goes in the
     * query. The response is a bare JSON array, parsed into a list.
     */
    @GET("v2/job/applications/{company_id}/{page_num}/{email}")
    Call<List<ApplicationStatusResponse>> getApplicationStatus(@Path("company_id") String company_id,
                                                               @Path("page_num") String page_num,
                                                               @Path("email") String email,
                                                               @Query("lang") String lang);

    /**
     * Uses a path with neither the v2/ nor the api/ prefix.
     */
    @GET("jobs-on-demand/match/{user_id}")
    Call<JobsResponse> findJobs(@Path("user_id") String user_id);

    // -------------- CREATE UPDATE PROFILE -----------------//
    @GET("user-on-demand/profile/info")
    Call<ProfileResponse> getProfile(@Query("company_id") String company_id, @Query("email") String email);

    /**
     * The user id goes in the path and the company in the query. For example,
     * onDemandUpdateProfile("7", "c", body) sends PUT user-on-demand/7?company_id=c with body as
     * JSON.
     */
    @PUT("user-on-demand/{user_id}")
    Call<CreateProfileResponse> onDemandUpdateProfile(@Path("user_id") String user_id,
                                                      @Query("company_id") String company_id, @Body ProfileBody body);

    /**
     * Unlike the update, no user id appears in the path. Only the company query and the body are
     * sent.
     */
    @POST("user-on-demand")
    Call<CreateProfileResponse> onDemandCreateProfile(@Query("company_id") String company_id, @Body ProfileBody body);

    @GET("categories/list/{company_id}")
    Call<JobCategoryResponse> getOnDemandJobCategory(@Path("company_id") String company_id);

    @GET("job-requirements")
    Call<JobRequirementsResponse> getOnDemandJobRequirements();

    @GET("v2/job/custom/filter/{company_id}")
    Call<CustomFilterResponse> getCustomFilter(@Path("company_id") String company_id);

    @GET("v2/api/citystate/{company_id}")
    Call<GetCityStateResponse> getCityStates(@Path("company_id") String company_id);

    @GET("v2/api/notifications/{user_id}")
    Call<MessagesResponse> getMessages(@Path("user_id") String user_id);

    /**
     * job_status is an optional-looking query parameter. Passing null drops it from the URL
     * instead of sending an empty value.
     */
    @GET("user-interested-job/list/{user_id}")
    Call<ActiveJobResponse> activeJobs(@Path("user_id") String user_id, @Query("job_status") String job_status);

    @POST("v2/app/timerecord/manager/location")
    Call<SuccessResponse> updateTimeSheetManagerLocation(@Body HashMap<String, String> map);

    @GET("v2/app/timerecord/timesheet-user/{company_id}/{email}")
    Call<TimeSheetTimeRecordResponse> getCompanyLocation(@Path("company_id") String company_id,
                                                         @Path("email") String email);

    /**
     * The body's values are lists, so each key maps to a JSON array of per-day notes. Note that
     * the version suffix comes at the end of this path.
     */
    @POST("app/timerecord/timecard/comment/v2")
    Call<SuccessResponse> writeCommentForBulkTimeKeeping(@Body HashMap<String, List<BulkTimeKeepingNotePerDay>> map);

    @POST("v2/app/timerecord/timecard/comment")
    Call<SuccessResponse> writeComment(@Body HashMap<String, String> map);

    @GET("v2/app/timerecord/manager/{manager_id}/signatures")
    Call<WorkerPendingTimeResponse> getWorkerPendingTime(@Path("manager_id") String manager_id);

    @PUT("v2/app/timerecord/timesheet")
    @Multipart
    Call<TimeSheetSubmissionResponse> submitTimeSheet(@Part("comment") RequestBody comment, @Part("location_id") RequestBody location_id,
                                                      @Part("user_id") RequestBody user_id, @Part("timesheet_id") RequestBody timesheet_id,
                                                      @Part("status") RequestBody status, @Part("manager_id") RequestBody manager_id,
                                                      @Part MultipartBody.Part file);

    /**
     * Deletes by the timesheet id in the path and sends no body.
     */
    @DELETE("v2/app/timerecord/timesheet/{timesheet_id}")
    Call<SuccessResponse> deleteTimeSheet(@Path("timesheet_id") String timeSheetID);

    @GET("v2/api/about-menu/{company_id}")
    Call<AboutMenuResponse> aboutMenu(@Path("company_id") String company_id,
                                      @Query("lang") String language);

    //---------------- REFER A FRIEND ----------------------.
    @FormUrlEncoded
    @POST("v2/api/refer-now/sms")
    Call<ReferAFriendResponse> referAFriendSms(@Field("first_name") String first_name, @Field("last_name") String last_name,
                                               @Field("referal_first_name") String referal_first_name, @Field("referal_last_name") String referal_last_name,
                                               @Field("email") String email, @Field("phone") String phone,
                                               @Field("job_id") String job_id, @Field("company_id") String company_id,
                                               @Field("user_id") String user_id, @Field("user_email") String user_email, @Field("is_job") int is_job);

    @FormUrlEncoded
    @POST("v2/api/refer-now")
    Call<ReferAFriendResponse> referAFriendEmail(@Field("first_name") String first_name, @Field("last_name") String last_name,
                                                 @Field("referal_first_name") String referal_first_name, @Field("referal_last_name") String referal_last_name,
                                                 @Field("email") String email, @Field("phone") String phone,
                                                 @Field("job_id") String job_id, @Field("company_id") String company_id,
                                                 @Field("user_id") String user_id, @Field("user_email") String user_email, @Field("is_job") int is_job);

    /**
     * The typed body replaces the single-card map used by updateTimeCard, so a batch of cards goes
     * in one request.
     */
    @PUT("v2/app/timerecord/timecard/v2")
    Call<UpdateTimeCardResponse> syncInsertUpdateTimeCards(@Body SyncTimeCardsBody timeCardsBody);

    /**
     * The typed body lists the cards to reset in one request, unlike the map used by deleteTime.
     */
    @PUT("v2/app/timerecord/timecard-reset/v2")
    Call<UpdateTimeCardResponse> syncDeletedTimeCards(@Body SyncDeletedTimeCardsBody body);

    @GET("v2/app/timerecord/custom-ts-users/{manager_user_id}")
    Call<TimeSheetUserResponse> getTimeSheetUsers(@Path("manager_user_id") String manager_user_id);

    @GET("v2/api/sms-settings/{company_id}")
    Call<SmsSettings> getSmsSettings(@Path("company_id") String company_id);

    /**
     * The PUT body map takes Object values, so the hour figures can be numbers instead of strings.
     */
    @PUT("v2/app/timerecord/timecard/hours-only")
    Call<SuccessResponse>
    submitWorkedHours(@Body HashMap<String, Object> body);

    /**
     * Both the company and the email are URL-encoded path segments.
     */
    @GET("v2/app/client-dashboard/{company_id}/{email}")
    Call<ClientDashboardResponse> clientDashboard(@Path("company_id") String company_id,
                                                  @Path("email") String email);

    @POST("v2/app/timerecord/timecard")
    Call<AddTimeCardResponse> addTimeCard(@Body HashMap<String, String> map);

    /**
     * The parameter order does not matter: the body is serialized to JSON and company_id fills the
     * path by name.
     */
    @POST("v2/app/timerecord/users/{company_id}")
    Call<TimeRecordUsersResponse> getTimeRecordUsers(@Body TimeRecordUsersBody body, @Path("company_id") String company_id);

    /**
     * Logs one action from a string map. The next method sends several actions in a single typed
     * body.
     */
    @POST("v2/api/log-action")
    Call<SuccessResponse> callLogAction(@Body HashMap<String, String> map);

    @POST("v2/api/log-action/multiple")
    Call<SuccessResponse> callLogActionMultiple(@Body AnalyticLogDataBody analyticLogDataBody);

    @GET("v2/api/app/settings/{company_id}")
    Call<AppSettingsResponse> getAppSettings(@Path("company_id") String company_id);

    @GET("v2/api/job-submission/{company_id}")
    Call<JobSubmissionResponse> getJobSubmission(@Path("company_id") String company_id, @Query("lang") String lang);

    /**
     * Returns an untyped Object, so the reply is not checked against any model.
     */
    @POST("v2/api/analytics/log")
    Call<Object> referAFriendAnalyticLog(@Body HashMap<String, String> map);

    /**
     * Updates the member with a POST and a map of Object values. The user id selects the record
     * through the path.
     */
    @POST("v2/app/updatemember/{user_id}")
    Call<UpdateMemberResponse> updateMember(@Path("user_id") String user_id, @Body HashMap<String, Object> map);

    /**
     * The credentials map is sent as the JSON body. It yields the same response type as
     * getFreshToken, so both calls can be handled alike.
     */
    @POST("v2/api/member/authorize")
    Call<MemberAuthorizeResponse> getToken(@Body HashMap<String, String> map);

    /**
     * A DELETE with only the user id in the path and no body.
     */
    @DELETE("v2/api/delete/{user_id}")
    Call<SuccessResponse> deleteUser(@Path("user_id") String user_id);

}
