/*
 * Exposes typed getters over a FirebaseRemoteConfig instance, each reading fixed keys on every
 * call, so nothing is cached here and results follow whatever values are currently active. Plain
 * values come straight from getString, getLong or getBoolean, and structured values are decoded
 * from JSON with a Moshi adapter built per call. Share texts and core skills are then narrowed to
 * one language by userRepository.getCountryCode(). Decoding failures are handled three ways, noted
 * per method: logged through CrashReporter and turned into null or a fallback, swallowed silently,
 * or left to propagate to the caller.
 */
package app.remote.repository

import app.util.CrashReporter
import app.util.StoryKind
import com.fendavo.data.model.CoreSkillsData
import com.fendavo.data.model.EventInfo
import com.fendavo.data.model.Language
import com.fendavo.data.model.LoginCarouselData
import com.fendavo.data.model.NewFeatureData
import com.fendavo.data.model.OnboardingQuestionData
import com.fendavo.data.model.TelreniaBufferTimeData
import com.fendavo.data.model.SubscriptionFreeTrialInfo
import com.fendavo.data.remote.response.Milestones
import com.fendavo.data.remote.response.VideoAccessData
import com.fendavo.data.remote.response.common.PageTheme
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.ArrayList

class AppConfig(val config: FirebaseRemoteConfig) {

    /**
     * Read only by parseLanguageText and getCoreSkills. Calling either of them before this is
     * assigned throws UninitializedPropertyAccessException, while getters that touch neither work
     * without it.
     */
    lateinit var userRepository: UserRepository

    val shareTextBlockly: String
        get() {

            return config.getString("share_text_blockly")
        }

    val shareFromBlocklyLink: String
        get() {

            return config.getString("share_from_blockly_link")
        }

    val profileBannerUrl: String
        get() {

            return config.getString("profile_banner_url")
        }

    /**
     * getLong yields a Long and toInt keeps only its low 32 bits. An in-range value such as 80
     * passes unchanged, while 4294967376 would also become 80.
     */
    fun getVideoMinPercentWatchTimeForDone(): Int {
        return  config.getLong("video_min_percent_watch_time_for_done").toInt()
    }

    /**
     * The remote value is a JSON Language object. The text returned depends on
     * userRepository.getCountryCode(), which must already be set.
     */
    val reportCardAchievementShareText: String
        get() {
            // parseLanguageText swaps in its built-in fallback text when this string cannot be
            // parsed, so the property never returns the raw JSON.
            val text = config.getString("report_card_achievement_share_text")
            return parseLanguageText(text)
        }

    val reportCardOutcomesShareText: String
        get() {
            val text = config.getString("report_card_outcomes_share_text")
            return parseLanguageText(text)
        }


    fun getControllerShowTimeoutInMs(): Long{
        return  config.getLong("controller_show_timeout_in_ms")
    }

    fun getIsEnableVideoCookiesForVod(): Boolean{
        return  config.getBoolean("enable_video_cookies_for_vod")
    }

    /**
     * Returned as raw text: unlike getIsEnableVideoCookiesForVod, no boolean conversion happens
     * here, so any interpretation is left to the caller.
     */
    fun getEnableVideoSecureCdnForVod(): String{
        return  config.getString("enable_video_secure_cdn_for_vod")
    }

    fun getProdStorePrefixUrl(): String{
        return  config.getString("prod_store_prefix_url")
    }

    /**
     * Same Long-to-Int narrowing as getVideoMinPercentWatchTimeForDone.
     */
    fun getVideoAccessTokenStringLength(): Int{
        return  config.getLong("video_access_token_string_length").toInt()
    }

    /**
     * Decodes the key as a single VideoAccessData object. Malformed JSON is logged through
     * CrashReporter and yields null, and a JSON literal null also yields null, so callers cannot
     * tell the two cases apart.
     */
    fun getChapterT1C1L1Hi(): VideoAccessData? {
        var finalData: VideoAccessData? = null
        try {
            val moshi: Moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<VideoAccessData> = moshi.adapter<VideoAccessData>(VideoAccessData::class.java)
            finalData = jsonAdapter.fromJson(config.getString("chapter_t1_c1_l1_hi"))
        }catch (e: Exception){
            CrashReporter.logThrowable(e)
            finalData = null
        }
        return finalData
    }

    /**
     * Mirrors getChapterT1C1L1Hi for the en key, with the same null-on-failure behaviour.
     */
    fun getChapterT1C1L1En(): VideoAccessData? {
        var finalData: VideoAccessData? = null
        try {
            val moshi: Moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<VideoAccessData> = moshi.adapter<VideoAccessData>(VideoAccessData::class.java)
            finalData = jsonAdapter.fromJson(config.getString("chapter_t1_c1_l1_en"))
        }catch (e: Exception){
            CrashReporter.logThrowable(e)
            finalData = null
        }
        return finalData
    }

    /**
     * Falls back to listOf("hi", "en") both when parsing throws and when the JSON is literal null,
     * and no failure is logged. A remote value of ["en","ta"] is returned as is, and an empty
     * array [] comes back as an empty list rather than the default.
     */
    fun getVideoLanguageList(): List<String> {

        val defaultData = listOf<String>("hi", "en")

        // This initial empty list is never returned, because fromJson either overwrites it or
        // throws into the early return.
        var finalData: List<String>? = emptyList()
        try {
            val moshi: Moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
            finalData = jsonAdapter.fromJson(config.getString("video_language_list"))
        }catch (e: Exception){

            return  defaultData
        }
        if(finalData == null)
            return  defaultData

        return finalData!!
    }

    fun getFacebookPageUrl(): String{
        return  config.getString("facebook_page_url")
    }

    fun getYoutubeUrl(): String{
        return  config.getString("youtube_url")
    }

    fun getTwitterPageUrl(): String{
        return  config.getString("twitter_page_url")
    }

    fun getInstagramPageUrl(): String{
        return  config.getString("instagram_page_url")
    }

    /**
     * Like the other plain flags, this is read fresh on each call, so the result is whatever
     * boolean the active config holds for the key.
     */
    fun getIsShowFacebook(): Boolean{
        return  config.getBoolean("show_facebook")
    }

    fun getIsShowYoutube(): Boolean{
        return  config.getBoolean("show_youtube")
    }

    fun getIsShowTwitter(): Boolean{
        return  config.getBoolean("show_twitter")
    }

    fun getIsShowInstagram(): Boolean{
        return  config.getBoolean("show_instagram")
    }

    fun getIsShowTelegram(): Boolean{
        return  config.getBoolean("show_telegram")
    }

    val isShowViewAppInLandscape: Boolean
        get() {
            return  config.getBoolean("show_view_app_in_landscape")
        }

    val isShowDemoAppOnOrder: Boolean
        get() {
            return  config.getBoolean("show_demo_app_on_order")
        }

    val isShowInAppUpdate: Boolean
        get() {
            return  config.getBoolean("show_in_app_update")
        }

    fun getForcePackageName(): String{
        return  config.getString("force_package_name")
    }

    fun getForceUpdateAppVersion(): Long{
        return  config.getLong("force_update_app_version")
    }

    fun getForceUpdateLatestWorkingVersion(): Long{
        return  config.getLong("force_update_latest_working_version")
    }

    /**
     * Uses the same decoding as getVideoLanguageList, but both failure and literal null give an
     * empty list instead of a default pair.
     */
    fun getTreasureHuntPages(): List<String>{
        var finalData: List<String>? = emptyList()
        try {
            val moshi: Moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
            finalData = jsonAdapter.fromJson(config.getString("treasure_hunt_pages"))
        }catch (e: Exception){
            return emptyList<String>()
        }
        if(finalData == null)
            return emptyList<String>()

        return finalData!!
    }

    fun getTelreniaTreasureHuntImage(): String{
        return  config.getString("telrenia_treasure_hunt_image")
    }

    fun getStoryTreasureHuntImage(): String{
        return  config.getString("story_treasure_hunt_image")
    }

    fun getAppPublishLandingSectionName(): String{
        return  config.getString("app_publish_landing_section_name_on_app_store")
    }

    /**
     * Delegates to parseNewFeatureData, which logs a parse failure and returns null.
     */
    fun getNewFeatureData(): NewFeatureData? {
        return parseNewFeatureData(config.getString("new_feature_data"))
    }

    /**
     * There is no try block, so malformed JSON makes fromJson throw out of this method and the
     * caller has to handle the exception. Literal null comes back as null.
     */
    fun getLoginCarouselData(): LoginCarouselData? {

        val moshi: Moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<LoginCarouselData> = moshi.adapter<LoginCarouselData>(LoginCarouselData::class.java)
        return jsonAdapter.fromJson(config.getString("login_carousel_data"))
    }

    /**
     * Same unguarded decoding as getLoginCarouselData, so parse errors reach the caller.
     */
    fun getOnboardingQuestionsData(): OnboardingQuestionData? {

        val moshi: Moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<OnboardingQuestionData> = moshi.adapter<OnboardingQuestionData>(OnboardingQuestionData::class.java)
        return jsonAdapter.fromJson(config.getString("onboarding_questions_data"))
    }

    /**
     * Decodes the string handed in by getNewFeatureData. Any exception is logged through
     * CrashReporter and turned into null.
     */
    private fun parseNewFeatureData(newFeatureDataStr: String): NewFeatureData? {
        var finalData: NewFeatureData? = null
        try {
            val moshi: Moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<NewFeatureData> = moshi.adapter<NewFeatureData>(NewFeatureData::class.java)
            finalData = jsonAdapter.fromJson(newFeatureDataStr)
        }catch (e: Exception){
            CrashReporter.logThrowable(e)
            finalData = null
        }
        return finalData
    }

    fun getIsForceShowNewFeatureData(): Boolean{
        return  config.getBoolean("force_show_new_feature_data")
    }

    fun getIsShouldShowNewFeatureData(): Boolean{
        return  config.getBoolean("should_show_new_feature_data")
    }

    fun getIsUseWhatsappOtpLogin(): Boolean{
        return  config.getBoolean("use_whatsapp_otp_login")
    }

    fun getThresholdForOtpResendInSeconds(): Long{
        return  config.getLong("threshold_for_otp_resend_in_seconds")
    }

    fun getIsUseTamilTelugu(): Boolean{
        return  config.getBoolean("use_tamil_telugu")
    }

    fun getIsUseAudioAssistant(): Boolean{
        return  config.getBoolean("use_audio_assistant")
    }

    fun getProfilePrefixUrl(): String{
        return  config.getString("curious_junior_profile_prefix_url")
    }

    /**
     * Any parse failure is swallowed without logging and leaves null, so to the caller a broken
     * value looks the same as having no theme.
     */
    fun getQuizBgData(): PageTheme? {
        var finalData: PageTheme? = null
        try {
            val moshi: Moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<PageTheme> = moshi.adapter<PageTheme>(PageTheme::class.java)
            finalData = jsonAdapter.fromJson(config.getString("quiz_bg_data"))
        }catch (e: Exception){

        }
        return finalData
    }

    /**
     * Same silent null-on-failure behaviour as getQuizBgData, for the home background key.
     */
    fun getHomeBgData(): PageTheme? {
        var finalData: PageTheme? = null
        try {
            val moshi: Moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<PageTheme> = moshi.adapter<PageTheme>(PageTheme::class.java)
            finalData = jsonAdapter.fromJson(config.getString("home_bg_data"))
        }catch (e: Exception){

        }
        return finalData
    }

    fun getIsUseOnboarding(): Boolean{
        return  config.getBoolean("use_onboarding")
    }

    fun getIsShouldUseUserLangInTruecaller(): Boolean{
        return  config.getBoolean("should_use_user_lang_in_truecaller")
    }

    fun getIsUseQuizBg(): Boolean{
        return  config.getBoolean("use_quiz_bg")
    }

    fun getIsUseHomeBg(): Boolean{
        return  config.getBoolean("use_home_bg")
    }

    fun getProfilePageUrlShareText(): String{
        return  config.getString("profile_page_url_share_text")
    }

    fun getMetadataDescriptionShareText(): String{
        return  config.getString("metadata_description_share_text")
    }

    fun getThresholdForCompetitionSubmissionInSeconds(): Long{
        return  config.getLong("threshold_for_competition_submission_in_seconds")
    }

    fun getIsVideoCacheEnabled(): Boolean{
        return  config.getBoolean("use_video_cache")
    }

    fun getPaymentConnectWaMsg(): String{
        return  config.getString("payment_connect_wa_msg")
    }

    fun getOrderDetailWaMsg(): String{
        return  config.getString("order_detail_wa_msg")
    }

    /**
     * Goes through parseLanguageText, so an unparseable value is replaced by the built-in fallback
     * text rather than returned raw.
     */
    fun getGenericRewindShareText(): String {
        val genericRewindShareText: String = config.getString("generic_rewind_share_text")
        return parseLanguageText(genericRewindShareText)
    }

    fun getCoinName(): String {

        return  config.getString("coin_name")
    }

    /**
     * Decoded without a try block: malformed JSON throws to the caller, and literal null returns
     * null.
     */
    fun getOneReferralMilestone(): Milestones? {

        val moshi: Moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<Milestones> = moshi.adapter<Milestones>(Milestones::class.java)
        return jsonAdapter.fromJson(config.getString("one_referral_milestone"))
    }

    /**
     * Matching uses exact string equality against each label, so differences in case or spacing
     * fall through to the default key.
     */
    fun getEventInfo(itemType: String): EventInfo? {

        // Any itemType matching neither the STORY nor the TELRENIA label reads the default key.
        val key = if (itemType == StoryKind.STORY.label) {
            "story_treasure_hunt_data"
        } else if(itemType == StoryKind.TELRENIA.label) {
            "telrenia_treasure_hunt_data"
        }else {
            "default_treasure_hunt_data"
        }
        // Decoding exceptions are logged through CrashReporter and return null. Literal null JSON
        // also returns null.
        var returnValue: EventInfo? = null
        try {
            val moshi: Moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<EventInfo> = moshi.adapter<EventInfo>(EventInfo::class.java)
            returnValue = jsonAdapter.fromJson(config.getString(key))
        }catch (e: Exception){
            CrashReporter.logThrowable(e)
            returnValue = null
        }
        return returnValue
    }

    /**
     * Parsed through parseLanguageText. The returned text follows the same getCountryCode() rule as
     * every share text here.
     */
    fun getOwnCourseCertificateShareText(): String {
        val telreniaTemplate: String = config.getString("own_course_certificate_share_text")
        return parseLanguageText(telreniaTemplate)
    }

    /**
     * The share-text getters from here down differ only in the key they read. Each returns a
     * single language string, never the raw JSON.
     */
    fun getPublicUserCourseCertificateShareText(): String {
        val telreniaTemplate: String = config.getString("public_user_course_certificate_share_text")
        return parseLanguageText(telreniaTemplate)
    }

    fun getOwnDordaLiaShareText(): String {
        val telreniaTemplate: String = config.getString("own_competition_certificate_share_text")
        return parseLanguageText(telreniaTemplate)
    }

    fun getWholeReportCardShareText(): String {
        val telreniaTemplate: String = config.getString("whole_report_card_share_text")
        return parseLanguageText(telreniaTemplate)
    }

    fun getOwnDeveloperCertificateShareText(): String {
        val telreniaTemplate: String = config.getString("own_developer_certificate_share_text")
        return parseLanguageText(telreniaTemplate)
    }

    fun getGenericProfileFrameShareText(): String {
        val telreniaTemplate: String = config.getString("generic_profile_frame_share_text")
        return parseLanguageText(telreniaTemplate)
    }

    /**
     * The raw string is passed to parseTelreniaBufferTime, which turns any parse failure into a
     * logged null.
     */
    fun getTelreniaBufferTime(): TelreniaBufferTimeData? {
        var telreniaBufferTime: String = config.getString("telrenia_buffer_time")
        return parseTelreniaBufferTime(telreniaBufferTime)
    }
    private fun parseTelreniaBufferTime(telreniaBufferTimeStr: String): TelreniaBufferTimeData? {
        var finalData: TelreniaBufferTimeData? = null
        try {
            val moshi: Moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<TelreniaBufferTimeData> = moshi.adapter<TelreniaBufferTimeData>(TelreniaBufferTimeData::class.java)
            finalData = jsonAdapter.fromJson(telreniaBufferTimeStr)
        }catch (e: Exception) {
            CrashReporter.logThrowable(e)
            finalData = null
        }
        return finalData
    }

    fun getRatingDialogLaterToShow(): Boolean{

        return  config.getBoolean("rating_dialog_later_to_show")
    }

    /**
     * Narrowed with toInt like the other integer getters; for example, a remote value of 5 is
     * returned as 5.
     */
    fun getRatingDialogMaxRating(): Int{

        return  config.getLong("rating_dialog_max_rating").toInt()
    }

    fun getRatingDialogMinGapAppOpenCount(): Int{

        return  config.getLong("rating_dialog_min_gap_app_open_count").toInt()
    }

    fun getRatingDialogMaxShowCountInCurrentVersion(): Int{

        return  config.getLong("rating_dialog_max_show_count_in_current_version").toInt()
    }

    /**
     * Unguarded decoding: malformed JSON throws to the caller, and literal null returns null.
     */
    fun getSubscriptionFreeTrial(): SubscriptionFreeTrialInfo? {

        val subsciprionFreeTrialStr: String = config.getString("subscription_free_trial")
        val moshi: Moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<SubscriptionFreeTrialInfo> = moshi.adapter<SubscriptionFreeTrialInfo>(SubscriptionFreeTrialInfo::class.java)
        return jsonAdapter.fromJson(subsciprionFreeTrialStr)
    }

    fun getTelegramGroupUrl(): String{

        return  config.getString("telegram_group_url")
    }
    fun getContactDeepLink(): String {

        return config.getString("contact_deep_link")
    }

    fun getBranchFirstReferringParamsTimeout(): Long{
        return  config.getLong("branch_first_referring_params_timeout")
    }

    /**
     * Decodes the key as a JSON string array, keeping its order. A parse failure or literal null
     * both give an empty list, and nothing is logged.
     */
    fun getEvdeNexPriorityList(): List<String> {

        var finalData: List<String>? = emptyList()
        try {
            val moshi: Moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
            finalData = jsonAdapter.fromJson(config.getString("my_apps_courses_priority_list"))
        }catch (e: Exception){

            return emptyList<String>()
        }
        if(finalData == null)
            return emptyList<String>()

        return finalData!!
    }

    /**
     * Unlike parseLanguageText, there is no fallback or try block here. Malformed JSON throws to
     * the caller, while a null result or a null language list returns an empty list.
     */
    fun getCoreSkills(): List<Pair<String, String>> {
        val coreSkillsList = ArrayList<Pair<String, String>>()
        val moshi: Moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<CoreSkillsData> = moshi.adapter<CoreSkillsData>(CoreSkillsData::class.java)

        val coreSkillsData: CoreSkillsData? = jsonAdapter?.fromJson(config.getString("core_skills_data"))
        // Same language rule as parseLanguageText: "hi" reads hi, everything else reads en.
        if(userRepository.getCountryCode() == "hi") {
            coreSkillsData?.hi?.forEach {
                // Each entry must contain ##. "Logic##Solving puzzles" becomes Pair("Logic",
                // "Solving puzzles"), and "a##b##c" keeps only a and b. An entry without ## has no
                // index 1, so skill[1] throws IndexOutOfBoundsException out of this method.
                val skill: List<String> = it.split("##")
                coreSkillsList.add(Pair(skill[0], skill[1]))
            }
        }else {
            coreSkillsData?.en?.forEach {
                // Same split rule as the hi branch.
                val skill: List<String> = it.split("##")
                coreSkillsList.add(Pair(skill[0], skill[1]))
            }
        }
        return coreSkillsList
    }

    /**
     * parse data from remote string as per language selection by the user
     */
    private fun parseLanguageText(languageStr: String): String {
        // Preset to the fallback so that, if fromJson throws, the assignment below never happens
        // and this value survives into the language pick.
        var languageModel: Language? = Language("Download the CodeSprout app and learn coding by making apps & games. 🚀",
                "CodeSprout ऐप डाउनलोड करें और ऐप और गेम बनाकर कोडिंग सीखें. 🚀")
        try {
            val moshi: Moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<Language> = moshi.adapter<Language>(Language::class.java)
            languageModel = jsonAdapter.fromJson(languageStr)
            // fromJson returns null for the JSON literal null, and the same fallback is rebuilt
            // here so the !! below still holds.
            if(languageModel == null) {
                languageModel = Language("Download the CodeSprout app and learn coding by making apps & games. 🚀",
                        "CodeSprout ऐप डाउनलोड करें और ऐप और गेम बनाकर कोडिंग सीखें. 🚀")
            }
        }catch (e: Exception) {
            // The exception is only logged; languageModel still holds the fallback preset before
            // the try.
            CrashReporter.logThrowable(e)
        }
        // languageModel is non-null on every path, so !! cannot throw here. A countryCode of "hi"
        // picks hi; any other value picks en.
        if(userRepository.getCountryCode() == "hi") {
            return languageModel!!.hi
        }else {
            return languageModel!!.en
        }
    }
}
