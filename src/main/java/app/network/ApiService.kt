/*
 * Declares the Retrofit interface through which the app reaches its backend: each suspend method
 * maps to exactly one HTTP call, and Retrofit builds the implementation at runtime from the
 * annotations. Relative paths resolve against the base URL of the Retrofit instance, while methods
 * whose annotation holds a full URL go to that host instead and ignore the base URL. Most methods
 * carry a static API_AUTH_TYPE header of public or protected; a few carry none, or only a
 * client-type header. Every method returns the parsed body type directly rather than a Response
 * wrapper, so a non-2xx status surfaces as an HttpException thrown from the suspend call, not as a
 * returned value.
 */
package app.network

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import com.fendavo.data.model.AllPurchasedBatchesResponse
import com.fendavo.data.remote.request.AddressDataRequest
import com.fendavo.data.remote.request.AnalyticsRequest
import com.fendavo.data.remote.request.ByteActivityRequest
import com.fendavo.data.remote.request.VelmeVoProgressRequest
import com.fendavo.data.remote.request.CommodityPlansRequest
import com.fendavo.data.remote.request.CommodityVideoRequest
import com.fendavo.data.remote.request.CompetitionRegisterRequest
import com.fendavo.data.remote.request.ConceptVideoRequest
import com.fendavo.data.remote.request.CourseVideoAccessRequest
import com.fendavo.data.remote.request.CreateAppRequest
import com.fendavo.data.remote.request.DeactivateAccountRequest
import com.fendavo.data.remote.request.EventRegisterRequest
import com.fendavo.data.remote.request.EventVideoRequest
import com.fendavo.data.remote.request.ExtraClassProgressRequest
import com.fendavo.data.remote.request.FirebasePhoneLoginRequest
import com.fendavo.data.remote.request.FollowUnfollowUserRequest
import com.fendavo.data.remote.request.FreeOrderRequest
import com.fendavo.data.remote.request.GetOtpForAccountDelete
import com.fendavo.data.remote.request.GetOtpForLogin
import com.fendavo.data.remote.request.GetOtpForSignUp
import com.fendavo.data.remote.request.GetPwUserSelfProfileResponse
import com.fendavo.data.remote.request.GooglePlaySubscriptionInitiateOrderRequest
import com.fendavo.data.remote.request.GooglePlaySubscriptionPaymentOrderRequest
import com.fendavo.data.remote.request.InitiateOrderRequest
import com.fendavo.data.remote.request.JumbleLessonProgressRequest
import com.fendavo.data.remote.request.LikeAppRequest
import com.fendavo.data.remote.request.LoginPhoneOtpSendRequest
import com.fendavo.data.remote.request.LoginPhoneOtpVerifyRequest
import com.fendavo.data.remote.request.MarkStorySeenRequest
import com.fendavo.data.remote.request.NotificationRegisterRequest
import com.fendavo.data.remote.request.PWS3VideoOtp
import com.fendavo.data.remote.request.PaymentOrderRequest
import com.fendavo.data.remote.request.PublishAppRequest
import com.fendavo.data.remote.request.QuizLessonProgressRequest
import com.fendavo.data.remote.request.TelreniaActivityUpdateRequest
import com.fendavo.data.remote.request.RatingRequest
import com.fendavo.data.remote.request.ResendOtpRequest
import com.fendavo.data.remote.request.StoryVideoRequest
import com.fendavo.data.remote.request.StreamConceptVideoRequest
import com.fendavo.data.remote.request.TruecallerPhoneLoginRequest
import com.fendavo.data.remote.request.UpdateCompetitionProgressRequest
import com.fendavo.data.remote.request.UpdateCourseProgressRequest
import com.fendavo.data.remote.request.UpdatePersonalisedCurriculumPathsRequest
import com.fendavo.data.remote.request.UpdateProfileRequest
import com.fendavo.data.remote.request.VerifyOtpForAccountDeletionRequest
import com.fendavo.data.remote.request.VerifyOtpRequest
import com.fendavo.data.remote.request.VideoOtpBody
import com.fendavo.data.remote.request.VideoTextHtmlLessonProgressRequest
import com.fendavo.data.remote.request.VimeoVideoMetaAccessRequest
import com.fendavo.data.remote.request.VimeoVideoRequest
import com.fendavo.data.remote.response.AddressData
import com.fendavo.data.remote.response.AllAppsResponse
import com.fendavo.data.remote.response.AllBadgesResponse
import com.fendavo.data.remote.response.AllCertificateResponse
import com.fendavo.data.remote.response.AllCohortsResponse
import com.fendavo.data.remote.response.AllFramesResponse
import com.fendavo.data.remote.response.AppDetailsResponse
import com.fendavo.data.remote.response.AppStoreSectionResponse
import com.fendavo.data.remote.response.AppStoreSectionsResponse
import com.fendavo.data.remote.response.AuthResponse
import com.fendavo.data.remote.response.Banner
import com.fendavo.data.remote.response.BaseResponse
import com.fendavo.data.remote.response.ByteActivityResponse
import com.fendavo.data.remote.response.BytesResponse
import com.fendavo.data.remote.response.CertificateResponse
import com.fendavo.data.remote.response.CertificateStatusResponse
import com.fendavo.data.remote.response.CommodityDetailsData
import com.fendavo.data.remote.response.CommodityFeaturesData
import com.fendavo.data.remote.response.CommodityOnboardingInfoData
import com.fendavo.data.remote.response.CommodityPlanData
import com.fendavo.data.remote.response.CommoditySalesInfoData
import com.fendavo.data.remote.response.CompetitionDetailResponse
import com.fendavo.data.remote.response.CompetitionResponse
import com.fendavo.data.remote.response.CompetitionSectionsResponse
import com.fendavo.data.remote.response.CompletedLanreDexResponse
import com.fendavo.data.remote.response.ConceptLessonsResponse
import com.fendavo.data.remote.response.CountryStatesResponse
import com.fendavo.data.remote.response.Coupon
import com.fendavo.data.remote.response.CourseInfoResponse
import com.fendavo.data.remote.response.CourseSectionsResponse
import com.fendavo.data.remote.response.CreateAppResponse
import com.fendavo.data.remote.response.CurrentDateResponse
import com.fendavo.data.remote.response.CurriculumSectionsResponse
import com.fendavo.data.remote.response.DeactivateAccountResponse
import com.fendavo.data.remote.response.FetchAppResponse
import com.fendavo.data.remote.response.FollowUnfollowUserResponse
import com.fendavo.data.remote.response.GeneralResponse
import com.fendavo.data.remote.response.GeneralResponseForPwAuth
import com.fendavo.data.remote.response.GetSignedCookieResponse
import com.fendavo.data.remote.response.GradeCurriculumResponse
import com.fendavo.data.remote.response.HomeSectionsData
import com.fendavo.data.remote.response.ImageResponse
import com.fendavo.data.remote.response.InitiateOrderData
import com.fendavo.data.remote.response.LoginConfigResponse
import com.fendavo.data.remote.response.LoginResponse
import com.fendavo.data.remote.response.MarketPlaceSalesFlyerData
import com.fendavo.data.remote.response.MarketplaceOrderStatus
import com.fendavo.data.remote.response.MyAllStreakDetailResponse
import com.fendavo.data.remote.response.MyAppsData
import com.fendavo.data.remote.response.MyBadgesResponse
import com.fendavo.data.remote.response.MyCurrentStreakResponse
import com.fendavo.data.remote.response.MyLearningCourseResponse
import com.fendavo.data.remote.response.MyPlaystacksResponse
import com.fendavo.data.remote.response.MyStarsResponse
import com.fendavo.data.remote.response.MyStoriesResponse
import com.fendavo.data.remote.response.OrderDetailsData
import com.fendavo.data.remote.response.OtpResponseForLogin
import com.fendavo.data.remote.response.OtpResponseForSignUp
import com.fendavo.data.remote.response.PageFeaturesConfig
import com.fendavo.data.remote.response.PathwayCoinInfoData
import com.fendavo.data.remote.response.PaymentOrderData
import com.fendavo.data.remote.response.PersonalisedCurriculumPathsData
import com.fendavo.data.remote.response.PincodeData
import com.fendavo.data.remote.response.PrivateProfileResponse
import com.fendavo.data.remote.response.ProgrammingCodeCourseSectionResponse
import com.fendavo.data.remote.response.PublicProfileResponse
import com.fendavo.data.remote.response.PublishAppResponse
import com.fendavo.data.remote.response.QuizResponse
import com.fendavo.data.remote.response.TelreniaActivityResponse
import com.fendavo.data.remote.response.TelreniaActivityUpdateResponse
import com.fendavo.data.remote.response.QuizpacksInfoData
import com.fendavo.data.remote.response.QuizpacksLeaderboardResponse
import com.fendavo.data.remote.response.QuizpacksResponse
import com.fendavo.data.remote.response.ReferralDetailResponse
import com.fendavo.data.remote.response.ReferralResponse
import com.fendavo.data.remote.response.ReportCardData
import com.fendavo.data.remote.response.RewardHomeData
import com.fendavo.data.remote.response.ShareMediaData
import com.fendavo.data.remote.response.StarsSummaryResponse
import com.fendavo.data.remote.response.StateDistrictsResponse
import com.fendavo.data.remote.response.StoryCategoryData
import com.fendavo.data.remote.response.StreamCurriculumPreview
import com.fendavo.data.remote.response.StreamData
import com.fendavo.data.remote.response.StreamModule
import com.fendavo.data.remote.response.StreamTaskDetailData
import com.fendavo.data.remote.response.TransactionHistoryData
import com.fendavo.data.remote.response.UpdateCourseProgressResponse
import com.fendavo.data.remote.response.UpdateProfileResponse
import com.fendavo.data.remote.response.UpdatedPelreVanData
import com.fendavo.data.remote.response.UserBadgesResponse
import com.fendavo.data.remote.response.VideoAccessResponse
import com.fendavo.data.remote.response.common.CommodityProductPrice

import okhttp3.MultipartBody

/**
 * Holds no state and no method bodies, so one instance from Retrofit.create can be shared across
 * callers; nothing here enforces call order, so sequences such as requesting an OTP before
 * verifying it are kept by the callers.
 */
interface ApiService {
    
    // Authentication endpoints
    @POST("https://api.vendor.example/v3/oauth/token")
    @Headers("API_AUTH_TYPE: public")
    suspend fun verifyOtp(@Body body: VerifyOtpRequest): AuthResponse

    /**
     * Unlike verifyOtp above, this path is relative and resolves against the base URL, so the two
     * verify calls reach different hosts and return different types (AuthResponse versus
     * LoginResponse).
     */
    @POST("login/native/phone/otp/verify")
    @Headers("API_AUTH_TYPE: public")
    suspend fun verifyNativeLoginOtp(@Body body: LoginPhoneOtpVerifyRequest): LoginResponse

    /**
     * Goes to the same absolute host as verifyOtp and shares GeneralResponseForPwAuth with logout,
     * requestLoginOtp and getOtpForAccountDeletion, so all calls to that host can be handled by
     * one response shape.
     */
    @POST("https://api.vendor.example/v3/users/resend-otp")
    @Headers("API_AUTH_TYPE: public")
    suspend fun resendOtp(@Body body: ResendOtpRequest): GeneralResponseForPwAuth

    @FormUrlEncoded
    @POST("https://api.vendor.example/v1/oauth/logout")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun logout(
        @Field("deviceId") deviceId: String,
    ): GeneralResponseForPwAuth

    // SIGN UP ENDPOINTS
    @POST("https://api.vendor.example/v3/users/register/YOUR_ORG_ID")
    @Headers("API_AUTH_TYPE: public")
    suspend fun requestSignUpOtp(@Body body: GetOtpForSignUp): OtpResponseForSignUp

    // LOGIN ENDPOINTS
    @POST("https://api.vendor.example/v3/users/get-otp")
    @Headers("API_AUTH_TYPE: public")
    suspend fun requestLoginOtp(
        @Query("smsType") smsType: Int,
        @Body body: GetOtpForLogin,
    ): GeneralResponseForPwAuth

    /**
     * Relative-path partner of verifyNativeLoginOtp; both carry the public header, and this one
     * returns GeneralResponse rather than the GeneralResponseForPwAuth used by the OTP calls on
     * the absolute host.
     */
    @POST("login/native/phone/otp/send")
    @Headers("API_AUTH_TYPE: public")
    suspend fun sendNativeLoginOtp(@Body body: LoginPhoneOtpSendRequest): GeneralResponse

    @POST("https://api.vendor.example/v3/otp")
    suspend fun getOtpForAccountDeletion(
        @Body body: GetOtpForAccountDelete,
        @Header("isfourdigitotp") isfourdigitotp: Boolean = true,
    ): GeneralResponseForPwAuth

    /**
     * Also sends no API_AUTH_TYPE header, and parses its reply into OtpResponseForLogin, the same
     * type name used on the login side, so a change to that class affects both flows.
     */
    @POST("https://api.vendor.example/v3/otp/verify")
    suspend fun verifyAccountDeletionOtp(@Body body: VerifyOtpForAccountDeletionRequest): OtpResponseForLogin

    /**
     * Relative, protected call with a JSON body; it is separate from the two OTP calls above and
     * nothing in this interface ties them together, so any required ordering lives in the caller.
     */
    @POST("deactivate/user")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun deactivateAccount(@Body body: DeactivateAccountRequest): DeactivateAccountResponse

    // Truecaller login
    @POST("login/truecaller/phone")
    @Headers("API_AUTH_TYPE: public")
    suspend fun loginWithTruecaller(@Body body: TruecallerPhoneLoginRequest): LoginResponse

    // Firebase Phone login
    @POST("login/firebase/phone")
    @Headers("API_AUTH_TYPE: public")
    suspend fun loginWithFirebasePhone(@Body body: FirebasePhoneLoginRequest): LoginResponse

    // Profile endpoints
    @GET("profile/my")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getMyProfile(): PrivateProfileResponse

    /**
     * Reads the profile from the absolute host, while getMyProfile reads it from the base URL; the
     * two return different types, so code that needs both kinds of profile data has to make both
     * calls.
     */
    @GET("https://api.vendor.example/v1/users/self")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getSelfUserProfile(): GetPwUserSelfProfileResponse

    /**
     * Sends the whole UpdateProfileRequest as a JSON body with PUT on a relative path; the reply
     * type is UpdateProfileResponse, not the PrivateProfileResponse returned by getMyProfile.
     */
    @PUT("profile")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateProfile(@Body body: UpdateProfileRequest): UpdateProfileResponse

    /**
     * The name travels as a query parameter, so characters such as spaces, & or = are
     * percent-encoded by Retrofit and cannot split or end the query string.
     */
    @GET("profile/username/availability")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun checkUsernameAvailability(@Query("userName") userName: String): GeneralResponse

    @GET("profile/user/id/{id}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getPublicProfile(@Path("id") id: String): PublicProfileResponse

    @Multipart
    @POST("photo/upload")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun uploadPhoto(@Part photo: MultipartBody.Part): ImageResponse

    // Banner and config endpoints
    @GET("public/advert/page/{bannerType}")
    @Headers("API_AUTH_TYPE: public")
    suspend fun getBanners(@Path("bannerType") bannerType: String): BaseResponse<List<Banner>>

    /**
     * The path begins with public/ but the request carries the protected header value; the path
     * prefix and the header are set independently, and only the header is under this interface's
     * control.
     */
    @GET("public/places/country/{countryCode}/states")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCountryStates(@Path("countryCode") countryCode: String): CountryStatesResponse

    @GET("public/places/country/{countryCode}/state/{stateCode}/districts")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getStateDistricts(
        @Path("countryCode") countryCode: String,
        @Path("stateCode") stateCode: String,
    ): StateDistrictsResponse

    // Settings config endpoints
    @GET("public/login/config")
    @Headers("API_AUTH_TYPE: public")
    suspend fun getLoginConfig(): LoginConfigResponse

    /**
     * Taking the pincode as a String keeps any leading zero intact, which an integer type would
     * drop before it reached the path.
     */
    @GET("pincodes/pincode/{pincode}/localities")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getPincodeLocalities(@Path("pincode") pincode: String): BaseResponse<PincodeData>

    /**
     * Takes no arguments and returns the server's view of the current date in CurrentDateResponse,
     * independent of the device clock.
     */
    @GET("date")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCurrentDate(): CurrentDateResponse

    // Home data endpoints
    @GET("config/home/sections/v2")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getHomeSections(): BaseResponse<List<HomeSectionsData>>

    /**
     * Two path segments and one query are combined; category "a", res "b" and mediaCategory "c"
     * give sharemedia/category/a/res/b?mediaCategory=c.
     */
    @GET("sharemedia/category/{category}/res/{res}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getShareMedia(
        @Path("category") category: String,
        @Path("res") res: String,
        @Query("mediaCategory") mediaCategory: String
    ): BaseResponse<ShareMediaData>

    /**
     * No parameters; the whole frame list comes back in one AllFramesResponse with no paging
     * arguments.
     */
    @GET("frames/all")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getAllFrames(): AllFramesResponse

    // Subject activity endpoints
    @PUT("subject/activity/id/{subjectId}/topic/{topicId}/chapter/{chapterId}/lesson")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateSubjectVideoTextLesson(
        @Path("subjectId") subjectId: String,
        @Path("topicId") topicId: String,
        @Path("chapterId") chapterId: String,
        @Body body: VideoTextHtmlLessonProgressRequest
    ): CompletedLanreDexResponse

    /**
     * The method and path are identical to updateSubjectVideoTextLesson, updateSubjectJumbleLesson
     * and updateSubjectVelmeVo; only the body type differs. The server must tell the lesson
     * kind apart from the JSON content alone, so a change to this path has to be made to all four.
     */
    @PUT("subject/activity/id/{subjectId}/topic/{topicId}/chapter/{chapterId}/lesson")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateSubjectQuizLessonProgress(
        @Path("subjectId") subjectId: String,
        @Path("topicId") topicId: String,
        @Path("chapterId") chapterId: String,
        @Body body: QuizLessonProgressRequest
    ): CompletedLanreDexResponse

    /**
     * Returns the same CompletedLanreDexResponse as the other subject lesson updates, so callers
     * can parse the reply the same way whichever body they sent.
     */
    @PUT("subject/activity/id/{subjectId}/topic/{topicId}/chapter/{chapterId}/lesson")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateSubjectJumbleLesson(
        @Path("subjectId") subjectId: String,
        @Path("topicId") topicId: String,
        @Path("chapterId") chapterId: String,
        @Body body: JumbleLessonProgressRequest
    ): CompletedLanreDexResponse

    /**
     * VelmeVoProgressRequest is also the body of updateStreamCodeChapterLesson and
     * updateStreamCodeAssessment, so a field added to it changes the JSON of all three calls.
     */
    @PUT("subject/activity/id/{subjectId}/topic/{topicId}/chapter/{chapterId}/lesson")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateSubjectVelmeVo(
        @Path("subjectId") subjectId: String,
        @Path("topicId") topicId: String,
        @Path("chapterId") chapterId: String,
        @Body body: VelmeVoProgressRequest
    ): CompletedLanreDexResponse

    /**
     * The GET path ends in lessons, plural, while the four PUT updates above end in lesson; the
     * single letter is what separates reading a chapter from writing progress to it.
     */
    @GET("subject/activity/id/{subjectId}/topic/{topicId}/chapter/{chapterId}/lessons")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getSubjectChapterLessons(
        @Path("subjectId") subjectId: String,
        @Path("topicId") topicId: String,
        @Path("chapterId") chapterId: String
    ): ConceptLessonsResponse

    // Video and vimeo endpoints
    @POST("video/access/subject")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getConceptVideoAccess(@Body body: ConceptVideoRequest): VideoAccessResponse

    /**
     * One of several video/access POST calls that all return VideoAccessResponse; they differ only
     * by path suffix and body type, so the body must match its suffix for the server to resolve
     * the video.
     */
    @POST("video/access/curriculum/stream")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getStreamConceptVideoAccess(@Body body: StreamConceptVideoRequest): VideoAccessResponse

    /**
     * Same reply type as the other video/access calls; the commodity/info suffix and
     * CommodityVideoRequest body select commodity videos.
     */
    @POST("video/access/commodity/info")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCommodityVideoAccess(@Body body: CommodityVideoRequest): VideoAccessResponse

    /**
     * Uses VimeoVideoRequest for product videos, the same reply type as its siblings, so callers
     * share one parsing path for all video access.
     */
    @POST("video/access/product")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getProductVideoAccess(@Body body: VimeoVideoRequest): VideoAccessResponse

    /**
     * Posts to the meta suffix with VimeoVideoMetaAccessRequest; the reply is still
     * VideoAccessResponse, so callers read metadata from the same type as playback access.
     */
    @POST("video/access/meta")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getVimeoVideoMeta(@Body body: VimeoVideoMetaAccessRequest): VideoAccessResponse

    /**
     * Event videos take their own EventVideoRequest body; otherwise identical in method, header
     * and reply to the other video/access calls.
     */
    @POST("video/access/event")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getEventVideoAccess(@Body body: EventVideoRequest): VideoAccessResponse

    /**
     * Unlike the video/access calls, which return VideoAccessResponse directly, this reply is
     * wrapped in BaseResponse, so callers unwrap the PWS3VideoOtp payload from it.
     */
    @POST("video/otp")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getVideoOtp(@Body body: VideoOtpBody): BaseResponse<PWS3VideoOtp>

    /**
     * Goes to the absolute host with only a client-type header and no API_AUTH_TYPE; the url is
     * form-encoded, so any & or = inside it is percent-encoded and arrives as one field value.
     */
    @FormUrlEncoded
    @POST("https://api.vendor.example/v1/files/get-signed-cookie")
    @Headers("client-type:MOBILE")
    suspend fun getSignedCookie(@Field("url") url: String): GetSignedCookieResponse

    // Course video access endpoint
    @POST("video/access/course")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCourseVideoAccess(@Body body: CourseVideoAccessRequest): VideoAccessResponse

    // Course Progress endpoints
    @PUT("course/progress")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateCourseProgress(@Body body: UpdateCourseProgressRequest): UpdateCourseProgressResponse

    // Course endpoints
    @GET("courses/my/v2")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getMyCourses(
        @Query("courseCount") courseCount: Int,
        @Query("appCount") appCount: Int
    ): BaseResponse<MyAppsData>

    /**
     * The path is sent exactly as written, including the uppercase V, and has no parameters,
     * unlike getMyCourses which takes count queries.
     */
    @GET("courses/personalised/V2")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getPersonalisedCourses(): BaseResponse<MyAppsData>

    /**
     * Both programmingCode and name fill path segments; a name containing a slash is encoded and
     * stays within one segment.
     */
    @GET("courses/programming/{programmingCode}/tag/{name}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getProgrammingCourseTagSection(
        @Path("programmingCode") programmingCode: String,
        @Path("name") name: String
    ): ProgrammingCodeCourseSectionResponse

    /**
     * Lists tag sections for one programming code; the code is a path segment, so the same
     * encoding rules as getProgrammingCourseTagSection apply.
     */
    @GET("courses/programming/{programmingCode}/tags/section")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCourseTagSections(@Path("programmingCode") programmingCode: String): CourseSectionsResponse

    // My Learning Course endpoints
    @GET("course/id/{id}/my")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getMyCourseDetails(@Path("id") courseId: String): MyLearningCourseResponse

    // Quizpacks endpoints
    @GET("quizpacks/my")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getMyQuizpacks(): QuizpacksResponse
    
    /**
     * Returns the info payload wrapped in BaseResponse, while getMyQuizpacks returns
     * QuizpacksResponse directly.
     */
    @GET("quizpacks/main/info/my")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getQuizpacksInfo(): BaseResponse<QuizpacksInfoData>

    /**
     * Paging is by query; pageNumber 2 with pageItemCount 20 is sent as
     * ?pageNumber=2&pageItemCount=20, and the numbering base is defined by the server, not here.
     */
    @GET("quizpacks/leaderboard/current")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getQuizpacksLeaderboard(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageItemCount") pageItemCount: Int
    ): QuizpacksLeaderboardResponse
    
    /**
     * Reads one Telrenia activity by id; the matching write is updateTelreniaActivity, which
     * carries the id in its body instead of the path.
     */
    @GET("telrenia/activity/id/{telreniaId}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getTelreniaActivity(@Path("telreniaId") telreniaId: String): TelreniaActivityResponse
    
    /**
     * PUT with the activity in the JSON body and a distinct reply type,
     * TelreniaActivityUpdateResponse, from the read call.
     */
    @PUT("telrenia/activity")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateTelreniaActivity(@Body body: TelreniaActivityUpdateRequest): TelreniaActivityUpdateResponse

    // Extra class progress endpoint
    @PUT("stream/activity/id/{streamId}/module/{moduleId}/task/{taskId}/{type}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateExtraClassProgress(
        @Path("streamId") streamId: String,
        @Path("moduleId") moduleId: String,
        @Path("taskId") taskId: String,
        @Path("type") type: String,
        @Body body: ExtraClassProgressRequest
    ): BaseResponse<UpdatedPelreVanData>

    // Competition endpoints
    @GET("competitions/programming/sections")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getProgrammingCompetitionSections(): CompetitionSectionsResponse

    /**
     * Each list becomes a repeated query parameter: programmingCodes ["A","B"] gives
     * programmingCodes=A&programmingCodes=B, and an empty list adds no parameter at all.
     */
    @GET("competitions/v2/pcodes/sections")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCompetitionPcodeSections(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageItemCount") pageItemCount: Int,
        @Query("programmingCodes") programmingCodes: List<String>,
        @Query("sections") sections: List<String>
    ): CompetitionResponse

    /**
     * Combines path segments for code and section with query paging; section "x" under code "y",
     * page 1 of 10, gives competitions/v2/programming/y/section/x?pageNumber=1&pageItemCount=10.
     */
    @GET("competitions/v2/programming/{programmingCode}/section/{section}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getProgrammingCompetitionSection(
        @Path("programmingCode") programmingCode: String,
        @Path("section") section: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageItemCount") pageItemCount: Int
    ): CompetitionResponse

    /**
     * The v2 suffix is part of the path; the id is a single encoded segment.
     */
    @GET("competition/id/{id}/details/v2")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCompetitionDetails(@Path("id") id: String): CompetitionDetailResponse

    /**
     * POST registration with a JSON body; the reply is the generic GeneralResponse, so it carries
     * no competition details.
     */
    @POST("competition/activity/register")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun registerForCompetitionActivity(@Body body: CompetitionRegisterRequest): GeneralResponse

    /**
     * saveJalsaRex, saveCompetitionActivity and submitCompetitionActivity all PUT the same
     * UpdateCompetitionProgressRequest; only the path (practice/save, activity/save,
     * activity/submit) decides what the server does with it.
     */
    @PUT("competition/practice/save")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun saveJalsaRex(@Body body: UpdateCompetitionProgressRequest): GeneralResponse

    /**
     * Same body and reply as saveJalsaRex and submitCompetitionActivity; the activity/save path is
     * the only difference.
     */
    @PUT("competition/activity/save")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun saveCompetitionActivity(@Body body: UpdateCompetitionProgressRequest): GeneralResponse

    /**
     * Differs from saveCompetitionActivity only by the submit segment, so calling the wrong one
     * sends identical data to a different action.
     */
    @PUT("competition/activity/submit")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun submitCompetitionActivity(@Body body: UpdateCompetitionProgressRequest): GeneralResponse

    // Appstore endpoints
    @GET("public/appstore/apps/sections")
    @Headers("API_AUTH_TYPE: public")
    suspend fun getAppStoreSections(): AppStoreSectionsResponse

    @GET("public/appstore/apps/section/{name}")
    @Headers("API_AUTH_TYPE: public")
    suspend fun getAppStoreSection(
        @Path("name") sectionName: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageItemCount") pageItemCount: Int
    ): AppStoreSectionResponse

    /**
     * The Kotlin parameter appId binds to {id} through its annotation; renaming the parameter has
     * no effect on the URL.
     */
    @GET("appstore/app/id/{id}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getAppById(@Path("id") appId: String): FetchAppResponse

    /**
     * Shares the {id} binding with getAppById but reads from the details path and returns
     * AppDetailsResponse instead of FetchAppResponse.
     */
    @GET("appstore/app/details/id/{id}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getAppDetails(@Path("id") appId: String): AppDetailsResponse

    /**
     * Public call, paged like getAppStoreSection; the developer id goes into the path and the
     * paging values into the query.
     */
    @GET("public/appstore/apps/developer/id/{id}")
    @Headers("API_AUTH_TYPE: public")
    suspend fun getAppsByDeveloper(
        @Path("id") developerId: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageItemCount") pageItemCount: Int
    ): AllAppsResponse

    /**
     * addAppLike and removeAppLike both PUT the same LikeAppRequest; only the add or remove
     * segment distinguishes them.
     */
    @PUT("appstore/app/like/add")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun addAppLike(@Body body: LikeAppRequest): GeneralResponse

    /**
     * Same body and header as addAppLike; the remove segment is the only thing telling the server
     * to undo the like.
     */
    @PUT("appstore/app/like/remove")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun removeAppLike(@Body body: LikeAppRequest): GeneralResponse

    /**
     * POST with CreateAppRequest; the reply is CreateAppResponse, distinct from the
     * PublishAppResponse returned by publishApp.
     */
    @POST("appstore/app/course")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun createApp(@Body body: CreateAppRequest): CreateAppResponse

    /**
     * PUT to the publish/latest path with PublishAppRequest; nothing here requires createApp to
     * have run first, so that ordering is up to the caller.
     */
    @PUT("appstore/app/publish/latest")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun publishApp(@Body body: PublishAppRequest): PublishAppResponse

    // My Learning endpoints
    @GET("playstacks/my")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getMyPlaystacks(): MyPlaystacksResponse

    /**
     * Stories come from the v2 path and parse into MyStoriesResponse; story categories use a
     * separate v2 path in getStoryCategory.
     */
    @GET("stories/v2/my")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getMyStories(): MyStoriesResponse

    // Playstack categories
    @GET("playstacks/category/CJR_K8_WEB")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getWebPlaystacks(): MyPlaystacksResponse

    /**
     * Shares the playstacks/category/ prefix and MyPlaystacksResponse with getWebPlaystacks; only
     * the fixed category segment in the path differs, and neither takes parameters.
     */
    @GET("playstacks/category/FEATURED")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getFeaturedPlaystacks(): MyPlaystacksResponse

    // Byte endpoints
    @GET("bytes")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getBytes(
        @Query("utcOffsetMillis") utcOffsetMillis: Int
    ): BytesResponse

    /**
     * PUT with the activity in the body, so no byte id appears in the path; the reply is
     * ByteActivityResponse, distinct from the BytesResponse list.
     */
    @PUT("byte/activity")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateByteActivity(@Body body: ByteActivityRequest): ByteActivityResponse

    /**
     * The category is a path segment; the reply is a list wrapped in BaseResponse, so an empty
     * category returns an empty list rather than an error by type.
     */
    @GET("story/v2/category/{storyCategory}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getStoryCategory(
        @Path("storyCategory") storyCategory: String
    ): BaseResponse<List<StoryCategoryData>>

    /**
     * PUT with MarkStorySeenRequest; only GeneralResponse comes back, so a caller that needs
     * updated story state must fetch it again.
     */
    @PUT("story/activity/seen")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun markStorySeen(@Body body: MarkStorySeenRequest): GeneralResponse

    /**
     * Story videos follow the same video/access pattern as the other access calls and return the
     * same VideoAccessResponse.
     */
    @POST("video/access/story")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getStoryVideoAccess(@Body body: StoryVideoRequest): VideoAccessResponse

    // Additional My Learning endpoints
    @GET("badges/my")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getMyBadges(): MyBadgesResponse

    /**
     * Both the certificate type and id are path segments; type "t" and id "i" give
     * certificate/t/id/i/v2.
     */
    @GET("certificate/{type}/id/{id}/v2")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCertificate(
        @Path("type") type: String,
        @Path("id") id: String
    ): CertificateResponse

    /**
     * Event registration via POST with EventRegisterRequest, returning only the generic
     * GeneralResponse.
     */
    @POST("event/activity/register")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun registerForEvent(@Body body: EventRegisterRequest): GeneralResponse

    // Referral, certificate and badge endpoints
    @GET("referral")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getReferral(): ReferralResponse

    /**
     * No parameters; the reward details parse into ReferralDetailResponse, separate from the
     * ReferralResponse of getReferral.
     */
    @GET("referral/rewards")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getReferralRewards(): ReferralDetailResponse

    /**
     * Returns all of the signed-in user's certificates; getUserCertificates returns the same type
     * for another user by id.
     */
    @GET("certificate/all")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getAllCertificates(): AllCertificateResponse

    /**
     * Public call for another user's certificates; targetId binds to {id} through the annotation.
     */
    @GET("public/certificate/user/id/{id}")
    @Headers("API_AUTH_TYPE: public")
    suspend fun getUserCertificates(@Path("id") targetId: String): AllCertificateResponse

    /**
     * Public counterpart to getMyBadges for any user id; returns UserBadgesResponse rather than
     * MyBadgesResponse.
     */
    @GET("public/badges/user/id/{id}")
    @Headers("API_AUTH_TYPE: public")
    suspend fun getUserBadges(@Path("id") targetId: String): UserBadgesResponse

    /**
     * The path starts with public/ but the header sent is protected, as with getCountryStates.
     */
    @GET("public/badges/all")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getAllBadges(): AllBadgesResponse

    /**
     * No parameters; returns the full streak history, while getCurrentStreak returns only the
     * current streak.
     */
    @GET("attendance/streak/details/all")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getAllStreakDetails(): MyAllStreakDetailResponse
    
    // Address endpoints
    @GET("address/my")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getMyAddresses(): BaseResponse<List<AddressData>>
    
    /**
     * addAddress and updateAddress send the same AddressDataRequest; POST creates and PUT updates,
     * so the method is the only difference between them.
     */
    @POST("address")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun addAddress(@Body request: AddressDataRequest): BaseResponse<AddressData>
    
    /**
     * Same path and body as addAddress but with PUT; both reply with the single affected
     * AddressData inside BaseResponse.
     */
    @PUT("address")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateAddress(@Body request: AddressDataRequest): BaseResponse<AddressData>
    
    /**
     * DELETE carries no body; the address is chosen only by the id in the path.
     */
    @DELETE("address/id/{addressId}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun deleteAddress(@Path("addressId") addressId: String): GeneralResponse

    // Network endpoints
    @POST("network/follow")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun followUser(@Body body: FollowUnfollowUserRequest): FollowUnfollowUserResponse

    /**
     * Unfollow uses PUT while followUser uses POST, on different paths but with the same request
     * and reply types.
     */
    @PUT("network/unfollow")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun unfollowUser(@Body body: FollowUnfollowUserRequest): FollowUnfollowUserResponse

    // Quiz and transaction endpoints
    @GET("quiz/id/{id}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getQuizById(@Path("id") quizId: String): QuizResponse

    /**
     * Paged by query like the other list calls; the reply is a plain list inside BaseResponse, so
     * the caller detects the last page from the list contents.
     */
    @GET("transaction/history/my")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getTransactionHistory(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageItemCount") pageItemCount: Int
    ): BaseResponse<List<TransactionHistoryData>>

    // Curriculum endpoints
    @GET("curriculums/programming/sections")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCurriculumSections(): CurriculumSectionsResponse

    /**
     * No parameters; the grade curriculum is chosen by the server for the signed-in user.
     */
    @GET("curriculum/grade/my")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getMyGradeCurriculum(): GradeCurriculumResponse
    
    // Payment Endpoints
    
    @GET("order/price/product/id/{productId}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCommodityProductPrice(@Path("productId") productId: String): BaseResponse<CommodityProductPrice>
    
    /**
     * The Kotlin parameter id fills the {productId} placeholder; coupon "C" on product "P" gives
     * order/price/coupon/code/C/product/P.
     */
    @GET("order/price/coupon/code/{couponCode}/product/{productId}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCouponDetails(
        @Path("couponCode") couponCode: String,
        @Path("productId") id: String
    ): BaseResponse<Coupon>
    
    /**
     * POST on order creates the order; updateOrderPayment uses PUT on the same path with a
     * different body, so method and body type together select the action.
     */
    @POST("order")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun initiateOrder(@Body body: InitiateOrderRequest): BaseResponse<InitiateOrderData>
    
    /**
     * Google Play orders have their own googleplay path and request type but return the same
     * InitiateOrderData as initiateOrder.
     */
    @POST("order/googleplay")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun initiateGooglePlayOrder(@Body body: GooglePlaySubscriptionInitiateOrderRequest): BaseResponse<InitiateOrderData>
    
    /**
     * Shares the order path with initiateOrder but uses PUT and PaymentOrderRequest, returning
     * PaymentOrderData.
     */
    @PUT("order")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateOrderPayment(@Body body: PaymentOrderRequest): BaseResponse<PaymentOrderData>
    
    /**
     * Google Play counterpart of updateOrderPayment: PUT on the googleplay path, same
     * PaymentOrderData reply.
     */
    @PUT("order/googleplay")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateGooglePlayPayment(@Body body: GooglePlaySubscriptionPaymentOrderRequest): BaseResponse<PaymentOrderData>
    
    /**
     * placeFreeOrder and placeFreeStreamCourseOrder both POST FreeOrderRequest; only the path
     * selects which kind of free order is placed.
     */
    @POST("order/free")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun placeFreeOrder(@Body body: FreeOrderRequest): GeneralResponse

    /**
     * Same body and reply as placeFreeOrder; the longer stream course path is the only difference.
     */
    @POST("order/stream/course/free/pro")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun placeFreeStreamCourseOrder(@Body body: FreeOrderRequest): GeneralResponse

    /**
     * Reads an order by the id in the path; orderId binds to {id} through the annotation.
     */
    @GET("order/id/{id}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getOrderDetails(@Path("id") orderId: String): BaseResponse<OrderDetailsData>

    /**
     * DELETE with no body on order/id/{orderId}, the same shape of path that getOrderDetails
     * reads.
     */
    @DELETE("order/id/{orderId}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun deleteOrder(@Path("orderId") orderId: String): GeneralResponse

    // Marketplace Endpoints
    
    @GET("marketplace/market/page/{pageName}/sales/flyer")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getMarketplaceSalesFlyers(
        @Path("pageName") pageName: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageItemCount") pageItemCount: Int
    ): BaseResponse<List<MarketPlaceSalesFlyerData>>
    
    /**
     * Paged by query; the reply is a single RewardHomeData object inside BaseResponse rather than
     * a list.
     */
    @GET("marketplace/market/rewards")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getMarketplaceRewards(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageItemCount") pageItemCount: Int
    ): BaseResponse<RewardHomeData>
    
    /**
     * pageName and category fill the path while paging goes in the query; page "p", category "c",
     * page 1 of 5 gives .../page/p/product/category/c/order/status?pageNumber=1&pageItemCount=5.
     */
    @GET("marketplace/market/page/{pageName}/product/category/{category}/order/status")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getMarketplaceOrderStatus(
        @Path("pageName") pageName: String,
        @Path("category") category: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageItemCount") pageItemCount: Int
    ): BaseResponse<MarketplaceOrderStatus>

    /**
     * Although it reads plan data, this is a POST, because the request criteria travel in a
     * CommodityPlansRequest body.
     */
    @POST("marketplace/market/commodities/plan")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCommodityPlan(@Body body: CommodityPlansRequest): BaseResponse<CommodityPlanData>
    
    /**
     * The four commodity reads here differ only in the path suffix after the commodity id
     * (onboarding/info, details, sales/info, features) and in the payload type inside
     * BaseResponse.
     */
    @GET("marketplace/market/commodity/id/{commodityId}/onboarding/info")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCommodityOnboardingInfo(@Path("commodityId") commodityId: String): BaseResponse<CommodityOnboardingInfoData>

    /**
     * Same commodity id segment as the onboarding call; the details suffix selects
     * CommodityDetailsData.
     */
    @GET("marketplace/market/commodity/id/{commodityId}/details")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCommodityDetails(@Path("commodityId") commodityId: String): BaseResponse<CommodityDetailsData>

    /**
     * Same id binding; the sales/info suffix selects CommoditySalesInfoData.
     */
    @GET("marketplace/market/commodity/id/{commodityId}/sales/info")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCommoditySalesInfo(@Path("commodityId") commodityId: String): BaseResponse<CommoditySalesInfoData>

    /**
     * Same id binding; the features suffix selects CommodityFeaturesData.
     */
    @GET("marketplace/market/commodity/id/{commodityId}/features")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCommodityFeatures(@Path("commodityId") commodityId: String): BaseResponse<CommodityFeaturesData>

    /**
     * Keyed by a pathway code rather than a commodity id, under the marketplace/coin prefix.
     */
    @GET("marketplace/coin/pathway/code/{pathwayCode}/info")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getPathwayCoinInfo(@Path("pathwayCode") pathwayCode: String): BaseResponse<PathwayCoinInfoData>

    // Notification endpoints
    @PUT("notification/register")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun registerNotification(@Body body: NotificationRegisterRequest): GeneralResponse

    // Heartbeat endpoints
    @POST("public/heartbeat/record/device")
    @Headers("API_AUTH_TYPE: public")
    suspend fun recordDeviceHeartbeat(): GeneralResponse

    @POST("heartbeat/record/user")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun recordUserHeartbeat(): GeneralResponse

    // Analytics endpoints
    @POST("public/analytics")
    @Headers("API_AUTH_TYPE: public")
    suspend fun sendAnalytics(@Body body: AnalyticsRequest): GeneralResponse

    /**
     * POST with RatingRequest; the generic GeneralResponse carries no rating data back.
     */
    @POST("contact/rating")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun submitRating(@Body body: RatingRequest): GeneralResponse

    // Certificate status, streak, stars and course info endpoints
    @GET("certificate/status/id/{id}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCertificateStatus(@Path("id") courseId: String): CertificateStatusResponse

    /**
     * Returns only the current streak; the full history comes from getAllStreakDetails.
     */
    @GET("attendance/streak/current")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCurrentStreak(): MyCurrentStreakResponse

    /**
     * POST with no body, so Retrofit sends an empty body; the server knows which user is marked
     * only from the request's own context.
     */
    @POST("attendance")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun markAttendance(): GeneralResponse
    
    /**
     * getMyStars and getStarsSummary are separate reads with different reply types; neither takes
     * parameters.
     */
    @GET("stars/my")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getMyStars(): MyStarsResponse

    /**
     * Summary counterpart of getMyStars, returning StarsSummaryResponse.
     */
    @GET("stars/summary/my")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getStarsSummary(): StarsSummaryResponse
    
    /**
     * The course id is the only input; the reply is CourseInfoResponse, distinct from the
     * MyLearningCourseResponse of getMyCourseDetails.
     */
    @GET("course/id/{courseId}/info")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getCourseInfo(@Path("courseId") courseId: String): CourseInfoResponse
    
    // Page feature configuration
    @GET("config/features/page/{pageName}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getPageFeatures(
        @Path("pageName") pageName: String
    ): BaseResponse<PageFeaturesConfig>

    // Stream curriculum endpoints
    @GET("curriculum/stream/all/my")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getMyStreamCurriculums(): BaseResponse<List<StreamData>>

    /**
     * pathId is nullable; when it is null Retrofit leaves the pathId parameter out of the URL
     * entirely rather than sending an empty value.
     */
    @GET("curriculum/stream/curriculumid/{id}/my")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getMyStreamByCurriculum(
        @Path("id") curriculumId: String,
        @Query("pathId") pathId: String?
    ): BaseResponse<StreamData>

    /**
     * Uses the same nullable pathId rule as getMyStreamByCurriculum, so a null pathId produces
     * .../preview with no query string.
     */
    @GET("curriculum/stream/curriculumid/{curriculumId}/preview")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getStreamCurriculumPreview(
        @Path("curriculumId") curriculumId: String,
        @Query("pathId") pathId: String?
    ): BaseResponse<StreamCurriculumPreview>

    /**
     * getPersonalisedCurriculumPaths and updatePersonalisedCurriculumPaths share one path; GET
     * reads and PUT writes, so the HTTP method alone picks the action.
     */
    @GET("curriculum/paths/personalised")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getPersonalisedCurriculumPaths(): BaseResponse<PersonalisedCurriculumPathsData>

    /**
     * PUT counterpart of the read above; it returns only GeneralResponse, so the new paths have to
     * be fetched again if they are needed.
     */
    @PUT("curriculum/paths/personalised")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updatePersonalisedCurriculumPaths(@Body body: UpdatePersonalisedCurriculumPathsRequest): GeneralResponse

    // Stream activity endpoints

    @PUT("stream/activity/id/{streamId}/module/{moduleId}/task/{taskId}/chapter/{chapterId}/lesson")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateStreamVideoTextChapterLesson(
        @Path("streamId") streamId: String,
        @Path("moduleId") moduleId: String,
        @Path("taskId") taskId: String,
        @Path("chapterId") chapterId: String,
        @Body body: VideoTextHtmlLessonProgressRequest
    ): BaseResponse<UpdatedPelreVanData>

    /**
     * The four assessment updates (video text, quiz, code, jumble) share this exact path and
     * differ only by body type; updateExtraClassProgress with type "assessment" also resolves to
     * this same URL.
     */
    @PUT("stream/activity/id/{streamId}/module/{moduleId}/task/{taskId}/assessment")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateStreamVideoTextAssessment(
        @Path("streamId") streamId: String,
        @Path("moduleId") moduleId: String,
        @Path("taskId") taskId: String,
        @Body body: VideoTextHtmlLessonProgressRequest
    ): BaseResponse<UpdatedPelreVanData>

    /**
     * The module path with no suffix reads the whole module; the lessons, task-type and
     * report-card calls below extend this same prefix.
     */
    @GET("stream/activity/id/{streamId}/module/{moduleId}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getStreamModule(
        @Path("streamId") streamId: String,
        @Path("moduleId") moduleId: String
    ): BaseResponse<StreamModule>

    /**
     * GET on the plural lessons path, while the four chapter updates PUT to the singular lesson
     * path under the same prefix.
     */
    @GET("stream/activity/id/{streamId}/module/{moduleId}/task/{taskId}/chapter/{chapterId}/lessons")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getStreamChapterLessons(
        @Path("streamId") streamId: String,
        @Path("moduleId") moduleId: String,
        @Path("taskId") taskId: String,
        @Path("chapterId") chapterId: String
    ): BaseResponse<StreamTaskDetailData>

    /**
     * The four stream chapter lesson updates share this path and differ only by body type, so a
     * path change has to be made to all four, and the server tells them apart from the JSON alone.
     */
    @PUT("stream/activity/id/{streamId}/module/{moduleId}/task/{taskId}/chapter/{chapterId}/lesson")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateStreamQuizChapterLesson(
        @Path("streamId") streamId: String,
        @Path("moduleId") moduleId: String,
        @Path("taskId") taskId: String,
        @Path("chapterId") chapterId: String,
        @Body body: QuizLessonProgressRequest
    ): BaseResponse<UpdatedPelreVanData>

    /**
     * Quiz body on the shared assessment path; like all stream updates it returns BaseResponse of
     * UpdatedPelreVanData rather than the CompletedLanreDexResponse of the subject updates.
     */
    @PUT("stream/activity/id/{streamId}/module/{moduleId}/task/{taskId}/assessment")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateStreamQuizAssessment(
        @Path("streamId") streamId: String,
        @Path("moduleId") moduleId: String,
        @Path("taskId") taskId: String,
        @Body body: QuizLessonProgressRequest
    ): BaseResponse<UpdatedPelreVanData>

    /**
     * Code lessons send VelmeVoProgressRequest on the shared chapter lesson path, the same body
     * type as updateSubjectVelmeVo.
     */
    @PUT("stream/activity/id/{streamId}/module/{moduleId}/task/{taskId}/chapter/{chapterId}/lesson")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateStreamCodeChapterLesson(
        @Path("streamId") streamId: String,
        @Path("moduleId") moduleId: String,
        @Path("taskId") taskId: String,
        @Path("chapterId") chapterId: String,
        @Body body: VelmeVoProgressRequest
    ): BaseResponse<UpdatedPelreVanData>

    /**
     * Code assessment with VelmeVoProgressRequest on the shared assessment path.
     */
    @PUT("stream/activity/id/{streamId}/module/{moduleId}/task/{taskId}/assessment")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateStreamCodeAssessment(
        @Path("streamId") streamId: String,
        @Path("moduleId") moduleId: String,
        @Path("taskId") taskId: String,
        @Body body: VelmeVoProgressRequest
    ): BaseResponse<UpdatedPelreVanData>

    /**
     * Jumble lessons use the shared chapter lesson path with JumbleLessonProgressRequest.
     */
    @PUT("stream/activity/id/{streamId}/module/{moduleId}/task/{taskId}/chapter/{chapterId}/lesson")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateStreamJumbleChapterLesson(
        @Path("streamId") streamId: String,
        @Path("moduleId") moduleId: String,
        @Path("taskId") taskId: String,
        @Path("chapterId") chapterId: String,
        @Body body: JumbleLessonProgressRequest
    ): BaseResponse<UpdatedPelreVanData>

    /**
     * Jumble assessment on the shared assessment path; only the body type separates it from the
     * other three.
     */
    @PUT("stream/activity/id/{streamId}/module/{moduleId}/task/{taskId}/assessment")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun updateStreamJumbleAssessment(
        @Path("streamId") streamId: String,
        @Path("moduleId") moduleId: String,
        @Path("taskId") taskId: String,
        @Body body: JumbleLessonProgressRequest
    ): BaseResponse<UpdatedPelreVanData>

    /**
     * taskType fills the last segment, so taskType "assessment" reads from the same URL that the
     * assessment updates write to, with GET instead of PUT.
     */
    @GET("stream/activity/id/{streamId}/module/{moduleId}/task/{taskId}/{taskType}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getStreamTaskByType(
        @Path("streamId") streamId: String,
        @Path("moduleId") moduleId: String,
        @Path("taskId") taskId: String,
        @Path("taskType") taskType: String
    ): BaseResponse<StreamTaskDetailData>

    /**
     * The last segment is free text from pageTypeForReportCardView, so the value chosen by the
     * caller alone decides which module page is read under this prefix.
     */
    @GET("stream/activity/id/{streamId}/module/{moduleId}/{pageName}")
    @Headers("API_AUTH_TYPE: protected")
    suspend fun getStreamModuleReportCard(
        @Path("streamId") streamId: String,
        @Path("moduleId") moduleId: String,
        @Path("pageName") pageTypeForReportCardView: String
    ): BaseResponse<ReportCardData>

    // External endpoints
    @GET("https://cohort-api.vendor.example/v1/public/cohort")
    suspend fun getAllCohorts(): AllCohortsResponse

    /**
     * The query string is fixed in the annotation, so this call takes no arguments and always
     * sends the same mode and sort values; like getAllCohorts it uses an absolute URL and no
     * API_AUTH_TYPE header.
     */
    @GET("https://api.vendor.example/v3/batches/all-purchased-batches?&mode=1&sort=TAG_LIST")
    suspend fun getAllPurchasedBatches(): AllPurchasedBatchesResponse

}
