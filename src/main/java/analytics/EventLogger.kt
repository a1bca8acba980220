/*
 * Turns app happenings into analytics calls on one injected AnalyticsClient, and it keeps no other
 * state. Each method builds an AnalyticsEvent with a fixed snake_case name, or a name supplied by
 * the caller in the three logNamed* methods, and an array of AnalyticsEventParam key/value pairs,
 * then hands both to trackEvent. Some calls add an AnalyticsProvider array to choose the
 * destinations. Others add a fixed string as the extra argument: either by position after the
 * providers, or by name so that the provider list keeps its default. Keys such as character,
 * item_id and score are reused with a different meaning per event. Apart from events,
 * logIdentifier and clear set and reset the client's identifier, and three methods go through
 * logEvent instead of trackEvent.
 */
package analytics

import app.helper.AnalyticsProvider

/**
 * The client is the only field. Every method builds its arguments locally, forwards them to the
 * client and returns Unit, so nothing here depends on the order of calls.
 */
class EventLogger(private val client: AnalyticsClient) {
    /**
     * No provider array is passed, so routing falls to trackEvent's default for that parameter.
     * The page name travels under the generic item_id key.
     */
    fun logChoosePlanClick(pageName: String) {
        client.trackEvent(AnalyticsEvent("choose_plan_btn_click"), arrayOf(AnalyticsEventParam("item_id", pageName)))
    }

    /**
     * The screen goes under character and the exception text under item_id. The explicit array
     * limits this event to FIREBASE and FLURRY. The other in_app_update_* methods use the same
     * character/item_id layout, so keep the keys aligned if one changes.
     */
    fun logInAppUpdateStartFlowException(screenName: String, exception: String) {
        client.trackEvent(
            AnalyticsEvent("in_app_update_start_update_flow_exception"),
            arrayOf(
                AnalyticsEventParam("character", screenName),
                AnalyticsEventParam("item_id", exception)
            ),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * Uses the four-key layout shared with logStreamOptionClick and logHomeOptionClick:
     * type→item_name, category→item_category, subCategory→item_category2, id→item_id. Only the
     * event name differs between the three.
     */
    fun logReportCardOptionClick(
        type: String,
        category: String,
        subCategory: String,
        id: String
    ) {
        client.trackEvent(
            AnalyticsEvent("report_card_option_click"),
            arrayOf(
                AnalyticsEventParam("item_name", type),
                AnalyticsEventParam("item_category", category),
                AnalyticsEventParam("item_category2", subCategory),
                AnalyticsEventParam("item_id", id)
            )
        )
    }

    /**
     * Single-value event with default routing; the page name is stored under item_id.
     */
    fun logCjrLoginPageVisit(pageName: String) {
        client.trackEvent(AnalyticsEvent("cjr_login_page_visit"), arrayOf(AnalyticsEventParam("item_id", pageName)))
    }

    /**
     * LESSON_ID is written in upper case, unlike the lower-case generic keys.
     * logCurriculumChapterStarted sends the same LESSON_ID key, so renaming it affects both
     * events.
     */
    fun logLessonNextClick(lessonId: String, category: String) {
        client.trackEvent(
            AnalyticsEvent("lesson_next_btn_click"),
            arrayOf(
                AnalyticsEventParam("LESSON_ID", lessonId),
                AnalyticsEventParam("item_category", category)
            )
        )
    }

    /**
     * Emits two events per call, in this order. First comes otp_resend_otp with only the login
     * config, under default routing. Then comes cjr_otp_resend_click with the class and user type,
     * sent only to FIREBASE.
     */
    fun logOtpResend(currentLoginConfig: String, userClass: String, isNewUser: Boolean) {
        client.trackEvent(
            AnalyticsEvent("otp_resend_otp"),
            arrayOf(AnalyticsEventParam("character", currentLoginConfig))
        )
        // isNewUser is mapped to text, so true sends user_type=new and false sends user_type=old.
        // logOtpSent uses the same mapping.
        client.trackEvent(
            AnalyticsEvent("cjr_otp_resend_click"),
            arrayOf(
                AnalyticsEventParam("character", currentLoginConfig),
                AnalyticsEventParam("user_class", userClass),
                AnalyticsEventParam("user_type", if (isNewUser) "new" else "old")
            ),
            arrayOf(AnalyticsProvider.FIREBASE)
        )
    }

    /**
     * The character argument is forwarded under the key of the same name. All four values go to
     * FIREBASE only.
     */
    fun logCjrLoginSuccess(
        character: String,
        userId: String,
        userName: String,
        userClass: String
    ) {
        client.trackEvent(
            AnalyticsEvent("cjr_login_success"),
            arrayOf(
                AnalyticsEventParam("character", character),
                AnalyticsEventParam("user_id", userId),
                AnalyticsEventParam("user_name", userName),
                AnalyticsEventParam("user_class", userClass)
            ),
            arrayOf(AnalyticsProvider.FIREBASE)
        )
    }

    /**
     * Sends no parameters. After FIREBASE and FLURRY, a fixed string is passed by position as the
     * fourth argument, the extra value. Each page-view method that does this passes its own
     * string.
     */
    fun logLessonPageView() {
        client.trackEvent(
            AnalyticsEvent("lesson_page_view"),
            emptyArray(),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY),
            "iye6ru"
        )
    }

    /**
     * The option goes under character with default routing, the same shape as the settings,
     * main-nav and reward pathway option clicks.
     */
    fun logRewardHomeOptionClick(option: String) {
        client.trackEvent(AnalyticsEvent("reward_home_option_click"), arrayOf(AnalyticsEventParam("character", option)))
    }

    /**
     * Carries the same user fields as logCjrLoginSuccess except character, and goes only to
     * FIREBASE. The pwUserId argument is the value sent under user_id.
     */
    fun logCjrSignupSuccess(pwUserId: String, userName: String, userClass: String) {
        client.trackEvent(
            AnalyticsEvent("cjr_signup_success"),
            arrayOf(
                AnalyticsEventParam("user_id", pwUserId),
                AnalyticsEventParam("user_name", userName),
                AnalyticsEventParam("user_class", userClass)
            ),
            arrayOf(AnalyticsProvider.FIREBASE)
        )
    }

    /**
     * extra is passed by name, which skips the provider parameter so it keeps its default. Passing
     * the string as the third positional argument would bind it to the Array<AnalyticsProvider>
     * slot and fail to compile.
     */
    fun logLoginAgreeAndContinue(language: String) {
        client.trackEvent(
            AnalyticsEvent("login_agree_and_continue"),
            arrayOf(AnalyticsEventParam("character", language)),
            extra = "781tfs"
        )
    }

    /**
     * Single option under character; no providers or extra value are given.
     */
    fun logSettingsOptionClick(option: String) {
        client.trackEvent(AnalyticsEvent("settings_option_click"), arrayOf(AnalyticsEventParam("character", option)))
    }

    /**
     * The caller chooses both the event name and the destinations, and only the parameter layout
     * is fixed: materialId→item_id, type→item_name. logNamedCompetitionEvent and
     * logNamedCourseEvent build exactly the same layout.
     */
    fun logNamedMaterialEvent(
        name: String,
        materialId: String,
        type: String,
        trackingClientName: Array<AnalyticsProvider>
    ) {
        client.trackEvent(
            AnalyticsEvent(name),
            arrayOf(
                AnalyticsEventParam("item_id", materialId),
                AnalyticsEventParam("item_name", type)
            ),
            trackingClientName
        )
    }

    /**
     * The old config goes under character and the new one under item_id. For example, switching
     * from config A to config B sends character=A, item_id=B.
     */
    fun logLoginConfigChange(currentLoginConfig: String, newLoginConfig: String) {
        client.trackEvent(
            AnalyticsEvent("login_config_change"),
            arrayOf(
                AnalyticsEventParam("character", currentLoginConfig),
                AnalyticsEventParam("item_id", newLoginConfig)
            )
        )
    }

    /**
     * Parameterless event sent only to FIREBASE and FLURRY.
     */
    fun logShowTextDialogCloseClick() {
        client.trackEvent(
            AnalyticsEvent("show_text_dialog_close_button_click"),
            emptyArray(),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Uses descriptive keys (came_from, prev_cohort, new_cohort) rather than the generic item_*
     * ones, and is routed only to MOE.
     */
    fun logCohortChange(
        cameFrom: String,
        prevCohortId: String,
        newCohortId: String,
        userId: String,
        userStatus: String
    ) {
        client.trackEvent(
            AnalyticsEvent("cohort_change"),
            arrayOf(
                AnalyticsEventParam("came_from", cameFrom),
                AnalyticsEventParam("prev_cohort", prevCohortId),
                AnalyticsEventParam("new_cohort", newCohortId),
                AnalyticsEventParam("user_id", userId),
                AnalyticsEventParam("user_status", userStatus)
            ),
            arrayOf(AnalyticsProvider.MOE)
        )
    }

    /**
     * The login mode is recorded under item_name, not under character as most single-value login
     * events do.
     */
    fun logLoginMode(mode: String) {
        client.trackEvent(AnalyticsEvent("login_mode"), arrayOf(AnalyticsEventParam("item_name", mode)))
    }

    /**
     * extra is given by name, so the provider list stays at trackEvent's default while the fixed
     * string is still attached.
     */
    fun logLoginConfigSuccess(configName: String) {
        client.trackEvent(
            AnalyticsEvent("login_config_for_successful_login"),
            arrayOf(AnalyticsEventParam("character", configName)),
            extra = "w659f4"
        )
    }

    /**
     * One of three parameterless sign_in_with_credential_* events; logSignInCredentialOtherFailure
     * and logSignInCredentialSuccess use the same FIREBASE/FLURRY routing.
     */
    fun logSignInCredentialFailure() {
        client.trackEvent(
            AnalyticsEvent("sign_in_with_credential_failure"),
            emptyArray(),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * option→character, category→item_category, id→item_id, with default routing.
     */
    fun logRewardCommodityDetailClick(option: String, category: String, id: String) {
        client.trackEvent(
            AnalyticsEvent("reward_commodity_detail_btn_click"),
            arrayOf(
                AnalyticsEventParam("character", option),
                AnalyticsEventParam("item_category", category),
                AnalyticsEventParam("item_id", id)
            )
        )
    }

    /**
     * Adds a constant source=app to the user fields and routes only to MOE. logSignupSuccess has
     * the same shape plus a selected_cohort key.
     */
    fun logSigninSuccess(
        userId: String,
        userName: String,
        userClass: String,
        userCohort: String
    ) {
        client.trackEvent(
            AnalyticsEvent("signin_success"),
            arrayOf(
                AnalyticsEventParam("user_id", userId),
                AnalyticsEventParam("user_name", userName),
                AnalyticsEventParam("user_class", userClass),
                AnalyticsEventParam("user_cohort", userCohort),
                AnalyticsEventParam("source", "app")
            ),
            arrayOf(AnalyticsProvider.MOE)
        )
    }

    /**
     * Counterpart of logSignInCredentialFailure under a separate event name, with the same empty
     * parameters and providers.
     */
    fun logSignInCredentialOtherFailure() {
        client.trackEvent(
            AnalyticsEvent("sign_in_with_credential_other_failure"),
            emptyArray(),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Here the option goes under item_category rather than under character, where most
     * single-option clicks put it.
     */
    fun logCommodityPlanOptionClick(option: String, id: String) {
        client.trackEvent(
            AnalyticsEvent("commodity_plan_option_click"),
            arrayOf(
                AnalyticsEventParam("item_category", option),
                AnalyticsEventParam("item_id", id)
            )
        )
    }

    /**
     * Parameterless login-screen event; logLoginPrivacyPolicyClick has the same shape.
     */
    fun logLoginTermsClick() {
        client.trackEvent(
            AnalyticsEvent("login_terms_and_condition"),
            emptyArray(),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * Success counterpart of the two sign_in_with_credential failure events, with identical
     * routing.
     */
    fun logSignInCredentialSuccess() {
        client.trackEvent(
            AnalyticsEvent("sign_in_with_credential_success"),
            emptyArray(),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * Same fixed layout as logNamedMaterialEvent: competitionId→item_id and type→item_name, with
     * the caller-chosen name and providers.
     */
    fun logNamedCompetitionEvent(
        name: String,
        competitionId: String,
        type: String,
        trackingClientName: Array<AnalyticsProvider>
    ) {
        client.trackEvent(
            AnalyticsEvent(name),
            arrayOf(
                AnalyticsEventParam("item_id", competitionId),
                AnalyticsEventParam("item_name", type)
            ),
            trackingClientName
        )
    }

    /**
     * The chosen navigation option goes under character.
     */
    fun logMainNavOptionClick(option: String) {
        client.trackEvent(AnalyticsEvent("main_nav_option_click"), arrayOf(AnalyticsEventParam("character", option)))
    }

    /**
     * arrayOf() with no elements produces the same empty parameter array as emptyArray(), which
     * other methods use.
     */
    fun logRatingPromptSkipped() {
        client.trackEvent(AnalyticsEvent("rating_prompt_skipped"), arrayOf())
    }

    /**
     * screen_name carries the screen the user left from; no providers are given.
     */
    fun logAppExit(screenName: String) {
        client.trackEvent(AnalyticsEvent("app_exit"), arrayOf(AnalyticsEventParam("screen_name", screenName)))
    }

    /**
     * Both user_cohort and selected_cohort come from the single userCohort argument, so the two
     * always match for this event. logTransactionSuccess and logTransactionFailed take the two
     * cohorts as separate arguments.
     */
    fun logSignupSuccess(
        userId: String,
        userName: String,
        userClass: String,
        userCohort: String
    ) {
        client.trackEvent(
            AnalyticsEvent("signup_success"),
            arrayOf(
                AnalyticsEventParam("user_id", userId),
                AnalyticsEventParam("user_name", userName),
                AnalyticsEventParam("user_class", userClass),
                AnalyticsEventParam("user_cohort", userCohort),
                AnalyticsEventParam("selected_cohort", userCohort),
                AnalyticsEventParam("source", "app")
            ),
            arrayOf(AnalyticsProvider.MOE)
        )
    }

    /**
     * The competition id under item_id, sent to FIREBASE and FLURRY.
     */
    fun logCompetitionSubmissionAfterThreshold(competitionId: String) {
        client.trackEvent(
            AnalyticsEvent("competition_arena_submission_after_threshold"),
            arrayOf(AnalyticsEventParam("item_id", competitionId)),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Page view with no parameters that adds its own fixed extra string after the two providers.
     */
    fun logMyAppsAndGamesPageView() {
        client.trackEvent(
            AnalyticsEvent("my_apps_and_games_page_view"),
            emptyArray(),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY),
            "9mcyil"
        )
    }

    /**
     * Same single item_id and FIREBASE/FLURRY routing as logCompetitionSubmissionAfterThreshold.
     */
    fun logStartCompetitionDialogClick(competitionId: String) {
        client.trackEvent(
            AnalyticsEvent("start_competition_dialog_start_button_click"),
            arrayOf(AnalyticsEventParam("item_id", competitionId)),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * The Long duration is sent unchanged under score; for example, 90 seconds arrives as 90000.
     * logIdeTimeSpent, logBlocklyTimeSpent and logVideoInitialBufferTime also put milliseconds
     * under score.
     */
    fun logFenlaRaTimeSpent(competitionId: String, timeSpentInMilli: Long) {
        client.trackEvent(
            AnalyticsEvent("competition_arena_total_time_spent"),
            arrayOf(
                AnalyticsEventParam("item_id", competitionId),
                AnalyticsEventParam("score", timeSpentInMilli)
            ),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * isLocked is passed under LOCKED as a raw Boolean, not converted with toString as the chapter
     * and streak methods do. Changing that would change the value type handed to
     * AnalyticsEventParam.
     */
    fun logMyLearningMaterialClick(
        materialType: String,
        materialId: String,
        courseId: String,
        isLocked: Boolean
    ) {
        client.trackEvent(
            AnalyticsEvent("my_learning_material"),
            arrayOf(
                AnalyticsEventParam("character", materialType),
                AnalyticsEventParam("item_id", materialId),
                AnalyticsEventParam("COURSE_ID", courseId),
                AnalyticsEventParam("LOCKED", isLocked)
            ),
            extra = "ohanfh"
        )
    }

    /**
     * The Boolean flag goes raw under character, with default routing.
     */
    fun logStepwisePlanClick(user: Boolean) {
        client.trackEvent(AnalyticsEvent("stepwise_plan_btn_click"), arrayOf(AnalyticsEventParam("character", user)))
    }

    /**
     * Parameterless event for FIREBASE and FLURRY; logCourseCertificatesAllClick is its course
     * counterpart.
     */
    fun logCompetitionCertificatesAllClick() {
        client.trackEvent(
            AnalyticsEvent("competition_certificates_all_competition_click"),
            emptyArray(),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Same four keys and raw LOCKED Boolean as logMyLearningMaterialClick. Only the event name and
     * the named extra string differ.
     */
    fun logMyLearningModuleClick(
        moduleType: String,
        moduleId: String,
        courseId: String,
        isLocked: Boolean
    ) {
        client.trackEvent(
            AnalyticsEvent("my_learning_module"),
            arrayOf(
                AnalyticsEventParam("character", moduleType),
                AnalyticsEventParam("item_id", moduleId),
                AnalyticsEventParam("COURSE_ID", courseId),
                AnalyticsEventParam("LOCKED", isLocked)
            ),
            extra = "a3wcma"
        )
    }

    /**
     * For example, the third item in the first row (parentPos 0, childPos 2) is sent as
     * parent_position 1 and child_position 3. An Int.MAX_VALUE index would wrap to Int.MIN_VALUE
     * after the +1.
     */
    fun logStoryCtaClick(
        storyId: String,
        category: String,
        caption: String,
        contentType: String,
        parentPos: Int,
        childPos: Int
    ) {
        client.trackEvent(
            AnalyticsEvent("story_cta_click"),
            arrayOf(
                AnalyticsEventParam("item_id", storyId),
                AnalyticsEventParam("item_category", category),
                AnalyticsEventParam("character", caption),
                AnalyticsEventParam("content", contentType),
                // Positions are reported 1-indexed
                AnalyticsEventParam("parent_position", parentPos + 1),
                AnalyticsEventParam("child_position", childPos + 1)
            )
        )
    }

    /**
     * The competition id under item_id with default routing.
     */
    fun logDordaLiaClick(competitionId: String) {
        client.trackEvent(
            AnalyticsEvent("competition_certificate_click"),
            arrayOf(AnalyticsEventParam("item_id", competitionId))
        )
    }

    /**
     * The caller's eventName is only a parameter value under character. The event itself is always
     * nvp_error_detail, sent to FIREBASE and FLURRY.
     */
    fun logNvpErrorDetail(identifier: String, eventName: String, detail: String) {
        client.trackEvent(
            AnalyticsEvent("nvp_error_detail"),
            arrayOf(
                AnalyticsEventParam("item_id", identifier),
                AnalyticsEventParam("character", eventName),
                AnalyticsEventParam("content", detail)
            ),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Same keys and +1 position shift as logStoryCtaClick and logStoryShareClick. The three story
     * events differ only in their event name.
     */
    fun logStorySeen(
        storyId: String,
        category: String,
        caption: String,
        contentType: String,
        parentPos: Int,
        childPos: Int
    ) {
        client.trackEvent(
            AnalyticsEvent("story_seen"),
            arrayOf(
                AnalyticsEventParam("item_id", storyId),
                AnalyticsEventParam("item_category", category),
                AnalyticsEventParam("character", caption),
                AnalyticsEventParam("content", contentType),
                // Positions are reported 1-indexed
                AnalyticsEventParam("parent_position", parentPos + 1),
                AnalyticsEventParam("child_position", childPos + 1)
            )
        )
    }

    /**
     * No parameters. FIREBASE and FLURRY are passed as an array, followed by a positional extra
     * string.
     */
    fun logCompetitionDetailPageView() {
        client.trackEvent(
            AnalyticsEvent("competition_detail_page_view"),
            emptyArray(),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            ),
            "3lf13e"
        )
    }

    /**
     * The option under character, limited to FIREBASE and FLURRY.
     */
    fun logNvpOptionClick(option: String) {
        client.trackEvent(
            AnalyticsEvent("nvp_option_click"),
            arrayOf(AnalyticsEventParam("character", option)),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Third story event with the identical parameter layout; keep it in step with the other two if
     * keys change.
     */
    fun logStoryShareClick(
        storyId: String,
        category: String,
        caption: String,
        contentType: String,
        parentPos: Int,
        childPos: Int
    ) {
        client.trackEvent(
            AnalyticsEvent("story_share_click"),
            arrayOf(
                AnalyticsEventParam("item_id", storyId),
                AnalyticsEventParam("item_category", category),
                AnalyticsEventParam("character", caption),
                AnalyticsEventParam("content", contentType),
                // Positions are reported 1-indexed
                AnalyticsEventParam("parent_position", parentPos + 1),
                AnalyticsEventParam("child_position", childPos + 1)
            )
        )
    }

    /**
     * The competition id under item_id with default routing.
     */
    fun logCompetitionFaqClick(competitionId: String) {
        client.trackEvent(
            AnalyticsEvent("competition_faq_click"),
            arrayOf(AnalyticsEventParam("item_id", competitionId))
        )
    }

    /**
     * The Int badge count goes under score. extra is given by name, so the providers keep their
     * default.
     */
    fun logNewBadgeEarned(score: Int) {
        client.trackEvent(
            AnalyticsEvent("new_badge_earned"),
            arrayOf(AnalyticsEventParam("score", score)),
            extra = "6bsen7"
        )
    }

    /**
     * value.toString() sends the text true or false under character, unlike methods that pass
     * Booleans raw.
     */
    fun logStreakDetailPageOpen(value: Boolean) {
        client.trackEvent(
            AnalyticsEvent("streak_detail_page_open"),
            arrayOf(AnalyticsEventParam("character", value.toString())),
            extra = "1eltl6"
        )
    }

    /**
     * The Boolean is sent as text via toString under character, next to the competition id.
     */
    fun logJalsaRexClick(competitionId: String, value: Boolean) {
        client.trackEvent(
            AnalyticsEvent("competition_practice_click"),
            arrayOf(
                AnalyticsEventParam("item_id", competitionId),
                AnalyticsEventParam("character", value.toString())
            )
        )
    }

    /**
     * The deeplink string is sent unmodified under character.
     */
    fun logNewFeatureExploreClick(deeplink: String) {
        client.trackEvent(
            AnalyticsEvent("new_feature_explore_btn_click"), arrayOf(AnalyticsEventParam("character", deeplink))
        )
    }

    /**
     * COMPLETED carries the flag as text. logStreamChapterStarted sends the identical key set, so
     * the two events are told apart only by name.
     */
    fun logStreamChapterCompleted(
        streamId: String,
        moduleId: String,
        taskId: String,
        chapterId: String,
        completed: Boolean
    ) {
        client.trackEvent(
            AnalyticsEvent("stream_curriculum_chapter_completed"),
            arrayOf(
                AnalyticsEventParam("STREAM_ID", streamId),
                AnalyticsEventParam("MODULE_ID", moduleId),
                AnalyticsEventParam("TASK_ID", taskId),
                AnalyticsEventParam("CHAPTER_ID", chapterId),
                AnalyticsEventParam("COMPLETED", completed.toString())
            )
        )
    }

    /**
     * The second argument is sent under item_id, whatever it identifies. The layout matches the
     * other two logNamed* methods.
     */
    fun logNamedCourseEvent(
        name: String,
        competitionId: String,
        type: String,
        trackingClientName: Array<AnalyticsProvider>
    ) {
        client.trackEvent(
            AnalyticsEvent(name),
            arrayOf(
                AnalyticsEventParam("item_id", competitionId),
                AnalyticsEventParam("item_name", type)
            ),
            trackingClientName
        )
    }

    /**
     * Like logNewBadgeEarned, an Int under score with a named extra string.
     */
    fun logNewTickEarned(score: Int) {
        client.trackEvent(
            AnalyticsEvent("new_tick_earned"),
            arrayOf(AnalyticsEventParam("score", score)),
            extra = "ju4xov"
        )
    }

    /**
     * Has the same keys as logStreamChapterCompleted, including the COMPLETED flag as text.
     */
    fun logStreamChapterStarted(
        streamId: String,
        moduleId: String,
        taskId: String,
        chapterId: String,
        completed: Boolean
    ) {
        client.trackEvent(
            AnalyticsEvent("stream_curriculum_chapter_started"),
            arrayOf(
                AnalyticsEventParam("STREAM_ID", streamId),
                AnalyticsEventParam("MODULE_ID", moduleId),
                AnalyticsEventParam("TASK_ID", taskId),
                AnalyticsEventParam("CHAPTER_ID", chapterId),
                AnalyticsEventParam("COMPLETED", completed.toString())
            )
        )
    }

    fun logJalsaRexTotalTimeSpent(competitionId: String, timeSpentInMilli: Long) {
        // Milliseconds under "score", unconverted, as in logFenlaRaTimeSpent.
        client.trackEvent(
            AnalyticsEvent("competition_practice_total_time_spent"),
            arrayOf(
                AnalyticsEventParam("item_id", competitionId),
                AnalyticsEventParam("score", timeSpentInMilli)
            ),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * The notification identifier goes under character, as in logNotificationReceived and
     * logNotificationShown. Only this one restricts the providers to FIREBASE and FLURRY.
     */
    fun logNotificationActionAppLaunch(identifier: String) {
        client.trackEvent(
            AnalyticsEvent("notification_action_app_launch"),
            arrayOf(AnalyticsEventParam("character", identifier)),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Same type/category/subCategory/id mapping as logReportCardOptionClick.
     */
    fun logStreamOptionClick(
        type: String,
        category: String,
        subCategory: String,
        id: String
    ) {
        client.trackEvent(
            AnalyticsEvent("stream_option_click"),
            arrayOf(
                AnalyticsEventParam("item_name", type),
                AnalyticsEventParam("item_category", category),
                AnalyticsEventParam("item_category2", subCategory),
                AnalyticsEventParam("item_id", id)
            )
        )
    }

    /**
     * pageName→character, competitionId→item_id.
     */
    fun logCompetitionRegisterClick(pageName: String, competitionId: String) {
        client.trackEvent(
            AnalyticsEvent("competition_register_click"),
            arrayOf(
                AnalyticsEventParam("character", pageName),
                AnalyticsEventParam("item_id", competitionId)
            )
        )
    }

    /**
     * The identifier goes under character with default routing; logNotificationShown matches it.
     */
    fun logNotificationReceived(identifier: String) {
        client.trackEvent(AnalyticsEvent("notification_received"), arrayOf(AnalyticsEventParam("character", identifier)))
    }

    /**
     * amount stays a String under score. The keys mix lower case (currency) with upper case
     * (STATUS, COMMODITY_NAME). logRewardPaymentStatus uses the same layout under its own event
     * name.
     */
    fun logSubscriptionPaymentStatus(
        orderId: String,
        amount: String,
        currency: String,
        status: String,
        info: String,
        commodityName: String
    ) {
        client.trackEvent(
            AnalyticsEvent("subscription_payment_status"),
            arrayOf(
                AnalyticsEventParam("item_id", orderId),
                AnalyticsEventParam("score", amount),
                AnalyticsEventParam("currency", currency),
                AnalyticsEventParam("STATUS", status),
                AnalyticsEventParam("character", info),
                AnalyticsEventParam("COMMODITY_NAME", commodityName)
            )
        )
    }

    /**
     * The section name goes under screen_name, for FIREBASE and FLURRY only.
     */
    fun logCompetitionPageView(sectionName: String) {
        client.trackEvent(
            AnalyticsEvent("competition_page_view"),
            arrayOf(AnalyticsEventParam("screen_name", sectionName)),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Same shape as logNotificationReceived under its own event name.
     */
    fun logNotificationShown(identifier: String) {
        client.trackEvent(AnalyticsEvent("notification_shown"), arrayOf(AnalyticsEventParam("character", identifier)))
    }

    /**
     * name→item_name, id→item_id.
     */
    fun logSubscriptionPlanOptionClick(name: String, id: String) {
        client.trackEvent(
            AnalyticsEvent("subscription_plan_option_click"),
            arrayOf(
                AnalyticsEventParam("item_name", name),
                AnalyticsEventParam("item_id", id)
            )
        )
    }

    /**
     * competitionMode goes under character. logCompetitionSubmitted sends the same pair under a
     * different event name.
     */
    fun logCompetitionStartClick(competitionId: String, competitionMode: String) {
        client.trackEvent(
            AnalyticsEvent("competition_start_click"),
            arrayOf(
                AnalyticsEventParam("item_id", competitionId),
                AnalyticsEventParam("character", competitionMode)
            )
        )
    }

    /**
     * The only call in this class routed to both MOE and FIREBASE. Unlike logSigninSuccess, it has
     * no source key.
     */
    fun logOnboardingDetailsFilled(userId: String, userName: String, userClass: String, userCohort: String) {
        client.trackEvent(
            AnalyticsEvent("onboarding_details_filled"),
            arrayOf(
                AnalyticsEventParam("user_id", userId),
                AnalyticsEventParam("user_name", userName),
                AnalyticsEventParam("user_class", userClass),
                AnalyticsEventParam("user_cohort", userCohort)
            ),
            arrayOf(AnalyticsProvider.MOE, AnalyticsProvider.FIREBASE)
        )
    }

    /**
     * Goes through client.logEvent with the event alone, not trackEvent, so no parameters,
     * providers or extra value are given.
     */
    fun logFbSdkSuccessfulLogin() {
        client.logEvent(AnalyticsEvent("fb_sdk_successful_login"))
    }

    /**
     * Same id/mode pair as logCompetitionStartClick.
     */
    fun logCompetitionSubmitted(competitionId: String, competitionMode: String) {
        client.trackEvent(
            AnalyticsEvent("competition_submitted"),
            arrayOf(
                AnalyticsEventParam("item_id", competitionId),
                AnalyticsEventParam("character", competitionMode)
            )
        )
    }

    /**
     * The option id under character with default routing.
     */
    fun logOnboardingOptionClick(optionId: String) {
        client.trackEvent(AnalyticsEvent("onboarding_option_click"), arrayOf(AnalyticsEventParam("character", optionId)))
    }

    /**
     * Fifteen arguments map one-to-one onto fifteen keys, and the amounts are passed as Double
     * without formatting. Because the arguments are mostly same-typed Strings, swapping two at a
     * call site still compiles. Unlike logTransactionSuccess, this has batch_class and no
     * coupon_code.
     */
    fun logTransactionFailed(
        batchId: String,
        batchName: String,
        batchType: String,
        orderId: String,
        subTotal: Double,
        discount: Double,
        totalAmount: Double,
        userId: String,
        userStatus: String,
        paidBatchType: String,
        userName: String,
        userClass: String,
        batchClass: String,
        userCohort: String,
        selectedCohort: String
    ) {
        client.trackEvent(
            AnalyticsEvent("transaction_failed"),
            arrayOf(
                AnalyticsEventParam("batch_id", batchId),
                AnalyticsEventParam("batch_name", batchName),
                AnalyticsEventParam("batch_type", batchType),
                AnalyticsEventParam("order_id", orderId),
                AnalyticsEventParam("sub_total", subTotal),
                AnalyticsEventParam("discount", discount),
                AnalyticsEventParam("total_amount", totalAmount),
                AnalyticsEventParam("user_id", userId),
                AnalyticsEventParam("user_name", userName),
                AnalyticsEventParam("user_class", userClass),
                AnalyticsEventParam("user_status", userStatus),
                AnalyticsEventParam("paid_batch_type", paidBatchType),
                AnalyticsEventParam("batch_class", batchClass),
                AnalyticsEventParam("user_cohort", userCohort),
                AnalyticsEventParam("selected_cohort", selectedCohort)
            )
        )
    }

    /**
     * Parameterless event with default routing.
     */
    fun logConnectivityRetry() {
        client.trackEvent(AnalyticsEvent("connectivity_retry"), emptyArray())
    }

    /**
     * Parameterless event with default routing.
     */
    fun logOnboardingPlanClick() {
        client.trackEvent(AnalyticsEvent("onboarding_plan_btn_click"), emptyArray())
    }

    /**
     * Uses upper-case keys TRANSACTION_TYPE and MEDIUM, unlike the other reward events.
     */
    fun logRewardTransactionHistoryClick(type: String, medium: String) {
        client.trackEvent(
            AnalyticsEvent("reward_transaction_history_click"),
            arrayOf(
                AnalyticsEventParam("TRANSACTION_TYPE", type),
                AnalyticsEventParam("MEDIUM", medium)
            )
        )
    }

    /**
     * Parameterless, FIREBASE and FLURRY only.
     */
    fun logPhoneCountryCodeClick() {
        client.trackEvent(
            AnalyticsEvent("phone_num_country_code"),
            emptyArray(),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Parameterless, FIREBASE and FLURRY only.
     */
    fun logOtherAppCourseClick() {
        client.trackEvent(
            AnalyticsEvent("other_app_all_course_click"),
            emptyArray(),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * The id goes under its own transaction_id key, not item_id.
     */
    fun logRewardTransactionHelpClick(transactionId: String) {
        client.trackEvent(
            AnalyticsEvent("reward_transaction_need_help_click"),
            arrayOf(AnalyticsEventParam("transaction_id", transactionId))
        )
    }

    /**
     * productId→item_id, code→character, and payable as a String under price.
     */
    fun logCouponCodeApplied(productId: String, code: String, payable: String) {
        client.trackEvent(
            AnalyticsEvent("coupon_code_applied"),
            arrayOf(
                AnalyticsEventParam("item_id", productId),
                AnalyticsEventParam("character", code),
                AnalyticsEventParam("price", payable)
            )
        )
    }

    /**
     * Has no provider array and adds source=app. isNewUser uses the same new/old mapping as
     * logOtpResend.
     */
    fun logOtpSent(service: String, isNewUser: Boolean) {
        client.trackEvent(
            AnalyticsEvent("otp_sent"),
            arrayOf(
                AnalyticsEventParam("character", service),
                AnalyticsEventParam("user_type", if (isNewUser) "new" else "old"),
                AnalyticsEventParam("source", "app")
            )
        )
    }

    /**
     * Mirrors logTransactionFailed, but adds coupon_code and has no batch_class; both events take
     * fifteen values.
     */
    fun logTransactionSuccess(
        batchId: String,
        batchName: String,
        batchType: String,
        orderId: String,
        subTotal: Double,
        couponCode: String,
        discount: Double,
        totalAmount: Double,
        userId: String,
        userName: String,
        userClass: String,
        userStatus: String,
        paidBatchType: String,
        userCohort: String,
        selectedCohort: String
    ) {
        client.trackEvent(
            AnalyticsEvent("transaction_success"),
            arrayOf(
                AnalyticsEventParam("batch_id", batchId),
                AnalyticsEventParam("batch_name", batchName),
                AnalyticsEventParam("batch_type", batchType),
                AnalyticsEventParam("order_id", orderId),
                AnalyticsEventParam("sub_total", subTotal),
                AnalyticsEventParam("coupon_code", couponCode),
                AnalyticsEventParam("discount", discount),
                AnalyticsEventParam("total_amount", totalAmount),
                AnalyticsEventParam("user_id", userId),
                AnalyticsEventParam("user_name", userName),
                AnalyticsEventParam("user_class", userClass),
                AnalyticsEventParam("user_status", userStatus),
                AnalyticsEventParam("paid_batch_type", paidBatchType),
                AnalyticsEventParam("user_cohort", userCohort),
                AnalyticsEventParam("selected_cohort", selectedCohort)
            )
        )
    }

    /**
     * source→character, courseId→item_id.
     */
    fun logCourseCardClick(source: String, courseId: String) {
        client.trackEvent(
            AnalyticsEvent("course_card_click"),
            arrayOf(
                AnalyticsEventParam("character", source),
                AnalyticsEventParam("item_id", courseId)
            )
        )
    }

    /**
     * Parameterless event with default routing.
     */
    fun logOtpTypeClick() {
        client.trackEvent(AnalyticsEvent("otp_type"), emptyArray())
    }

    /**
     * The callback name goes under character and its detail under content, for FIREBASE and
     * FLURRY.
     */
    fun logTruecallerCallback(callback: String, info: String) {
        client.trackEvent(
            AnalyticsEvent("truecaller_callback"),
            arrayOf(
                AnalyticsEventParam("character", callback),
                AnalyticsEventParam("content", info)
            ),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * Sets the client's identifier instead of emitting an event; clear resets it.
     */
    fun logIdentifier(identifier: String) {
        client.setIdentifier(identifier)
    }

    /**
     * Clears the identifier that logIdentifier set on the client and records no event.
     */
    fun clear() {
        client.setIdentifier("")
    }

    /**
     * Course counterpart of logCompetitionCertificatesAllClick, with the same empty parameters and
     * providers.
     */
    fun logCourseCertificatesAllClick() {
        client.trackEvent(
            AnalyticsEvent("course_certificates_all_course_click"),
            emptyArray(),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Parameterless, FIREBASE and FLURRY only.
     */
    fun logOtpVerificationIdNull() {
        client.trackEvent(
            AnalyticsEvent("otp_verification_id_null"),
            emptyArray(),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * The Boolean is sent as the text true or false under character.
     */
    fun logTruecallerInstalledStatus(installed: Boolean) {
        client.trackEvent(
            AnalyticsEvent("truecaller_installed_status"),
            arrayOf(AnalyticsEventParam("character", installed.toString())),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * Parameterless event with default routing.
     */
    fun logRewardAddressUpdateClick() {
        client.trackEvent(AnalyticsEvent("reward_add_or_update_address_btn_click"), emptyArray())
    }

    /**
     * The course id under item_id.
     */
    fun logCourseCompletedNotPublished(courseId: String) {
        client.trackEvent(
            AnalyticsEvent("course_completed_not_published"),
            arrayOf(AnalyticsEventParam("item_id", courseId))
        )
    }

    /**
     * The service name under character; logOtpSent uses the same key for its service.
     */
    fun logOtpVerifyStart(service: String) {
        client.trackEvent(AnalyticsEvent("otp_verify_start"), arrayOf(AnalyticsEventParam("character", service)))
    }

    /**
     * Parameterless, FIREBASE and FLURRY only.
     */
    fun logPhoneTruecallerLoginClick() {
        client.trackEvent(
            AnalyticsEvent("phone_num_tv_truecaller_login"),
            emptyArray(),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Negative-button counterpart of logAlertDialogPositiveClick; both carry only screen_name.
     */
    fun logAlertDialogNegativeClick(screenName: String) {
        client.trackEvent(
            AnalyticsEvent("alert_dialog_negative_click"),
            arrayOf(AnalyticsEventParam("screen_name", screenName))
        )
    }

    /**
     * Like logFbSdkSuccessfulLogin, it goes through logEvent with no parameters.
     */
    fun logFbSdkCourseRunCodeClick() {
        client.logEvent(AnalyticsEvent("fb_sdk_course_run_code_click"))
    }

    /**
     * The page name under item_id with default routing.
     */
    fun logPageOpen(pageName: String) {
        client.trackEvent(AnalyticsEvent("page_open"), arrayOf(AnalyticsEventParam("item_id", pageName)))
    }

    /**
     * The type under item_name.
     */
    fun logUserProfileOptionClick(type: String) {
        client.trackEvent(AnalyticsEvent("user_profile_option_click"), arrayOf(AnalyticsEventParam("item_name", type)))
    }

    /**
     * The same screen_name-only layout as the negative click.
     */
    fun logAlertDialogPositiveClick(screenName: String) {
        client.trackEvent(
            AnalyticsEvent("alert_dialog_positive_click"),
            arrayOf(AnalyticsEventParam("screen_name", screenName))
        )
    }

    /**
     * Sends the event profile_updated with five descriptive keys, one per argument in the same
     * order.
     */
    fun logProfileEvent(screenName: String, country: String, cohortId: String, userId: String, userType: String) {
        client.trackEvent(
            AnalyticsEvent("profile_updated"),
            arrayOf(
                AnalyticsEventParam("screen_name", screenName),
                AnalyticsEventParam("country", country),
                AnalyticsEventParam("cohort_id", cohortId),
                AnalyticsEventParam("user_id", userId),
                AnalyticsEventParam("user_type", userType)
            )
        )
    }

    /**
     * Parameterless event with default routing.
     */
    fun logCreateProfileClick() {
        client.trackEvent(AnalyticsEvent("create_profile_button"), emptyArray())
    }

    /**
     * The option under character.
     */
    fun logRewardPathwayOptionClick(option: String) {
        client.trackEvent(AnalyticsEvent("reward_pathway_option_click"), arrayOf(AnalyticsEventParam("character", option)))
    }

    /**
     * Parameterless event with default routing.
     */
    fun logOtpVerifyButtonClick() {
        client.trackEvent(AnalyticsEvent("otp_verify_button_click"), emptyArray())
    }

    /**
     * The option under character.
     */
    fun logRewardAllAddressClick(option: String) {
        client.trackEvent(AnalyticsEvent("reward_all_address_btn_click"), arrayOf(AnalyticsEventParam("character", option)))
    }

    /**
     * Passes extra by name, so the providers keep their default. The Started variant adds
     * LESSON_ID and passes no extra.
     */
    fun logCurriculumChapterCompleted(
        subjectName: String,
        chapterName: String,
        subjectId: String,
        chapterId: String,
        completed: Boolean
    ) {
        client.trackEvent(
            AnalyticsEvent("curriculum_chapter_completed"),
            arrayOf(
                AnalyticsEventParam("SUBJECT_NAME", subjectName),
                AnalyticsEventParam("CHAPTER_NAME", chapterName),
                AnalyticsEventParam("SUBJECT_ID", subjectId),
                AnalyticsEventParam("CHAPTER_ID", chapterId),
                AnalyticsEventParam("COMPLETED", completed.toString())
            ),
            extra = "26xb19"
        )
    }

    /**
     * Same six-key layout as logSubscriptionPaymentStatus, including the amount as a String under
     * score.
     */
    fun logRewardPaymentStatus(
        orderId: String,
        amount: String,
        currency: String,
        status: String,
        info: String,
        commodityName: String
    ) {
        client.trackEvent(
            AnalyticsEvent("reward_payment_status"),
            arrayOf(
                AnalyticsEventParam("item_id", orderId),
                AnalyticsEventParam("score", amount),
                AnalyticsEventParam("currency", currency),
                AnalyticsEventParam("STATUS", status),
                AnalyticsEventParam("character", info),
                AnalyticsEventParam("COMMODITY_NAME", commodityName)
            )
        )
    }

    /**
     * The buffer time in milliseconds goes under score, for FIREBASE and FLURRY.
     */
    fun logVideoInitialBufferTime(identifier: String, timeInMilli: Long) {
        client.trackEvent(
            AnalyticsEvent("video_initial_buffer_time_in_milli"),
            arrayOf(
                AnalyticsEventParam("item_id", identifier),
                AnalyticsEventParam("score", timeInMilli)
            ),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Page view with no parameters, the two providers and its own positional extra string.
     */
    fun logAllAppsAndGamesPageView() {
        client.trackEvent(
            AnalyticsEvent("all_apps_and_games_page_view"),
            emptyArray(),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY),
            "avpkqg"
        )
    }

    /**
     * Six keys, one more than logCurriculumChapterCompleted (LESSON_ID), and no extra argument.
     */
    fun logCurriculumChapterStarted(
        subjectName: String,
        chapterName: String,
        subjectId: String,
        chapterId: String,
        lessonId: String,
        completed: Boolean
    ) {
        client.trackEvent(
            AnalyticsEvent("curriculum_chapter_started"),
            arrayOf(
                AnalyticsEventParam("SUBJECT_NAME", subjectName),
                AnalyticsEventParam("CHAPTER_NAME", chapterName),
                AnalyticsEventParam("SUBJECT_ID", subjectId),
                AnalyticsEventParam("CHAPTER_ID", chapterId),
                AnalyticsEventParam("LESSON_ID", lessonId),
                AnalyticsEventParam("COMPLETED", completed.toString())
            )
        )
    }

    /**
     * The mode under character.
     */
    fun logPhoneVerificationNext(mode: String) {
        client.trackEvent(
            AnalyticsEvent("phone_num_verification_next"),
            arrayOf(AnalyticsEventParam("character", mode))
        )
    }

    /**
     * Same screen_name/character layout as logAppLanguageChange.
     */
    fun logVideoLanguageChange(screenName: String, newLanguageSelected: String) {
        client.trackEvent(
            AnalyticsEvent("video_language_change"),
            arrayOf(
                AnalyticsEventParam("screen_name", screenName),
                AnalyticsEventParam("character", newLanguageSelected)
            )
        )
    }

    /**
     * The badge name under character.
     */
    fun logAllBadgesCardClick(badgeName: String) {
        client.trackEvent(
            AnalyticsEvent("all_badges_card_click"),
            arrayOf(AnalyticsEventParam("character", badgeName))
        )
    }

    /**
     * source→character, action→item_id.
     */
    fun logAppOpenSource(source: String, action: String) {
        client.trackEvent(
            AnalyticsEvent("app_open_source"),
            arrayOf(
                AnalyticsEventParam("character", source),
                AnalyticsEventParam("item_id", action)
            )
        )
    }

    /**
     * The competition id under item_id.
     */
    fun logPracticeProblemClick(competitionId: String) {
        client.trackEvent(AnalyticsEvent("practice_problem_click"), arrayOf(AnalyticsEventParam("item_id", competitionId)))
    }

    /**
     * Paired with logVideoPreviousClick; both send the material id under item_id to FIREBASE and
     * FLURRY.
     */
    fun logVideoNextClick(materialId: String) {
        client.trackEvent(
            AnalyticsEvent("video_next"),
            arrayOf(AnalyticsEventParam("item_id", materialId)),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Parameterless, FIREBASE and FLURRY only.
     */
    fun logAllBadgesContinueLearningClick() {
        client.trackEvent(
            AnalyticsEvent("all_badges_continue_learning"),
            emptyArray(),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * The only call here that adds ADJUST to the provider list, alongside FIREBASE, FLURRY and a
     * positional extra string.
     */
    fun logMyLearningDemoAppShown(courseId: String) {
        client.trackEvent(
            AnalyticsEvent("my_learning_demo_app_shown"),
            arrayOf(AnalyticsEventParam("item_id", courseId)),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY,
                AnalyticsProvider.ADJUST
            ),
            "nb3rhz"
        )
    }

    /**
     * The name under item_name.
     */
    fun logPreviewPageOptionClick(name: String) {
        client.trackEvent(
            AnalyticsEvent("preview_page_option_click"),
            arrayOf(AnalyticsEventParam("item_name", name))
        )
    }

    /**
     * The identifier under item_id with default routing.
     */
    fun logVideoPlayClick(identifier: String) {
        client.trackEvent(AnalyticsEvent("video_play_btn_click"), arrayOf(AnalyticsEventParam("item_id", identifier)))
    }

    /**
     * The name under character, FIREBASE and FLURRY only.
     */
    fun logAllCertificatesCardClick(name: String) {
        client.trackEvent(
            AnalyticsEvent("all_certificates_card_click"),
            arrayOf(AnalyticsEventParam("character", name)),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * The error text under character, FIREBASE and FLURRY only.
     */
    fun logTruecallerLoginPhoneError(error: String) {
        client.trackEvent(
            AnalyticsEvent("error_truecaller_login_phone"),
            arrayOf(AnalyticsEventParam("character", error)),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Parameterless, same routing as logLoginTermsClick.
     */
    fun logLoginPrivacyPolicyClick() {
        client.trackEvent(
            AnalyticsEvent("login_privacy_policy"),
            emptyArray(),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * Previous-button twin of logVideoNextClick.
     */
    fun logVideoPreviousClick(materialId: String) {
        client.trackEvent(
            AnalyticsEvent("video_previous"),
            arrayOf(AnalyticsEventParam("item_id", materialId)),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Same shape as logAllBadgesContinueLearningClick under its own event name.
     */
    fun logAllCertificatesContinueLearningClick() {
        client.trackEvent(
            AnalyticsEvent("all_certificates_continue_learning"),
            emptyArray(),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Error text under character with default routing; logNativeOtpVerifyError has the same shape.
     */
    fun logNativeOtpRequestError(error: String) {
        client.trackEvent(AnalyticsEvent("native_otp_request_error"), arrayOf(AnalyticsEventParam("character", error)))
    }

    /**
     * The option under character.
     */
    fun logProfileOptionsBsClick(option: String) {
        client.trackEvent(AnalyticsEvent("profile_options_bs_click"), arrayOf(AnalyticsEventParam("character", option)))
    }

    /**
     * Parameterless event with default routing.
     */
    fun logWelcomeBackClick() {
        client.trackEvent(AnalyticsEvent("welcome_back_btn_click"), emptyArray())
    }

    /**
     * Page view with no parameters, the two providers and a positional extra string.
     */
    fun logAllCompetitionPageView() {
        client.trackEvent(
            AnalyticsEvent("all_competition_page_view"),
            emptyArray(),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            ),
            "e1irv7"
        )
    }

    /**
     * Same shape as logNativeOtpRequestError.
     */
    fun logNativeOtpVerifyError(error: String) {
        client.trackEvent(AnalyticsEvent("native_otp_verify_error"), arrayOf(AnalyticsEventParam("character", error)))
    }

    /**
     * Page view with no parameters, the two providers and a positional extra string.
     */
    fun logProfilePageView() {
        client.trackEvent(
            AnalyticsEvent("profile_page_view"),
            emptyArray(),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY),
            "aoy67o"
        )
    }

    /**
     * The Boolean is sent as text under character, FIREBASE and FLURRY only.
     */
    fun logPhoneWhatsappOpted(userWhatsappOpted: Boolean) {
        client.trackEvent(
            AnalyticsEvent("phone_num_whatsapp_opted"),
            arrayOf(AnalyticsEventParam("character", userWhatsappOpted.toString())),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * Uses item_name, item_id and an upper-case COURSE_ID key, the same one the my-learning events
     * use.
     */
    fun logAppDetailsOptionClick(type: String, appId: String, courseId: String) {
        client.trackEvent(
            AnalyticsEvent("app_details_option_click"),
            arrayOf(
                AnalyticsEventParam("item_name", type),
                AnalyticsEventParam("item_id", appId),
                AnalyticsEventParam("COURSE_ID", courseId)
            )
        )
    }

    /**
     * action and res are nullable and are passed as they are, with no substitution.
     * logActivityCompleted instead replaces a null with an empty string.
     */
    fun logEventInfoCtaClick(action: String?, res: String?) {
        client.trackEvent(
            AnalyticsEvent("event_info_cta_click"),
            arrayOf(
                AnalyticsEventParam("item_name", action),
                AnalyticsEventParam("character", res)
            )
        )
    }

    /**
     * type→item_name, userId→item_id.
     */
    fun logPublicProfileOptionClick(type: String, userId: String) {
        client.trackEvent(
            AnalyticsEvent("public_profile_option_click"),
            arrayOf(
                AnalyticsEventParam("item_name", type),
                AnalyticsEventParam("item_id", userId)
            )
        )
    }

    /**
     * Parameterless event with default routing.
     */
    fun logOtpWrongNumberClick() {
        client.trackEvent(AnalyticsEvent("otp_wrong_number"), emptyArray())
    }

    /**
     * Same key layout as logVideoLanguageChange.
     */
    fun logAppLanguageChange(screenName: String, newLanguageSelected: String) {
        client.trackEvent(
            AnalyticsEvent("app_language_change"),
            arrayOf(
                AnalyticsEventParam("screen_name", screenName),
                AnalyticsEventParam("character", newLanguageSelected)
            )
        )
    }

    /**
     * Parameterless event with default routing.
     */
    fun logEventRegistrationClick() {
        client.trackEvent(AnalyticsEvent("event_registration_btn_click"), emptyArray())
    }

    /**
     * Third logEvent-only method; it takes no parameters.
     */
    fun logFbSdkPublishAppClick() {
        client.logEvent(AnalyticsEvent("fb_sdk_publish_app_click"))
    }

    /**
     * The app id under item_id, with extra given by name so the providers keep their default.
     */
    fun logAppPublishClick(appId: String) {
        client.trackEvent(
            AnalyticsEvent("app_publish_click"),
            arrayOf(AnalyticsEventParam("item_id", appId)),
            extra = "xtzj9g"
        )
    }

    /**
     * Parameterless, FIREBASE and FLURRY; the two exception events for the id token follow the
     * same shape.
     */
    fun logFirebaseTokenSuccess() {
        client.trackEvent(
            AnalyticsEvent("firebase_token_success"),
            emptyArray(),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * The Boolean is sent raw under character and the Int counter raw under score.
     */
    fun logQuizChallengeNextClick(isQuestionCorrect: Boolean, questionCounter: Int) {
        client.trackEvent(
            AnalyticsEvent("quiz_challenge_next_btn_click"),
            arrayOf(
                AnalyticsEventParam("character", isQuestionCorrect),
                AnalyticsEventParam("score", questionCounter)
            )
        )
    }

    /**
     * The page name under item_id.
     */
    fun logAppShare(pageName: String) {
        client.trackEvent(AnalyticsEvent("app_share"), arrayOf(AnalyticsEventParam("item_id", pageName)))
    }

    /**
     * Parameterless event with default routing.
     */
    fun logForceUpdate() {
        client.trackEvent(AnalyticsEvent("force_update"), emptyArray())
    }

    /**
     * A null nextId is sent as an empty string, so next_item_id receives a String. score and
     * points are sent as Long values.
     */
    fun logActivityCompleted(recordId: String, nextId: String?, category: String, contentType: String, score: Long, points: Long) {
        client.trackEvent(
            AnalyticsEvent("activity_completed"),
            arrayOf(
                AnalyticsEventParam("item_id", recordId),
                AnalyticsEventParam("next_item_id", nextId ?: ""),
                AnalyticsEventParam("item_category", category),
                AnalyticsEventParam("content_type", contentType),
                AnalyticsEventParam("score", score),
                AnalyticsEventParam("points", points)
            )
        )
    }

    /**
     * The source screen under screen_name.
     */
    fun logQuizNextQuizClick(source: String) {
        client.trackEvent(AnalyticsEvent("quiz_next_quiz_click"), arrayOf(AnalyticsEventParam("screen_name", source)))
    }

    /**
     * The app id under item_id.
     */
    fun logAppStoreOtherAppsClick(appId: String) {
        client.trackEvent(AnalyticsEvent("app_store_other_apps_click"), arrayOf(AnalyticsEventParam("item_id", appId)))
    }

    /**
     * Network-exception variant of the id-token events, with the same routing.
     */
    fun logFirebaseTokenNetworkException() {
        client.trackEvent(
            AnalyticsEvent("get_id_token_firebase_network_exception"),
            emptyArray(),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * The source screen under screen_name.
     */
    fun logQuizViewLeaderboardClick(source: String) {
        client.trackEvent(
            AnalyticsEvent("quiz_view_leaderboard_click"),
            arrayOf(AnalyticsEventParam("screen_name", source))
        )
    }

    /**
     * Page view with no parameters, the two providers and its own positional extra string.
     */
    fun logAppStoreView() {
        client.trackEvent(
            AnalyticsEvent("app_store_view"),
            emptyArray(),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY),
            "pmnzwo"
        )
    }

    /**
     * Other-exception variant, with the same empty parameters and providers.
     */
    fun logFirebaseTokenOtherException() {
        client.trackEvent(
            AnalyticsEvent("get_id_token_firebase_other_exception"),
            emptyArray(),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * The question number is a String under score, not a number.
     */
    fun logQuizCheckAnswer(quizId: String, currentQuestionNumber: String) {
        client.trackEvent(
            AnalyticsEvent("quiz_check_answer"),
            arrayOf(
                AnalyticsEventParam("item_id", quizId),
                AnalyticsEventParam("score", currentQuestionNumber)
            )
        )
    }

    /**
     * The type under item_name.
     */
    fun logAppStorePersonalisedAppsClick(type: String) {
        client.trackEvent(
            AnalyticsEvent("app_store_personalised_apps_click"),
            arrayOf(AnalyticsEventParam("item_name", type))
        )
    }

    /**
     * Three methods share the event dialog_rate_us_choice and differ only in the constant
     * item_name: google_play_store here, later in logDialogRateUsLater and submit in
     * logDialogRateUsSubmit.
     */
    fun logDialogRateUsChoice() {
        client.trackEvent(
            AnalyticsEvent("dialog_rate_us_choice"),
            arrayOf(AnalyticsEventParam("item_name", "google_play_store"))
        )
    }

    /**
     * questionId→item_id and the String question number under score, as in logQuizCheckAnswer.
     */
    fun logQuizNextClick(questionId: String, currentQuestionNumber: String) {
        client.trackEvent(
            AnalyticsEvent("quiz_next"),
            arrayOf(
                AnalyticsEventParam("item_id", questionId),
                AnalyticsEventParam("score", currentQuestionNumber)
            )
        )
    }

    /**
     * The section name under screen_name with default routing.
     */
    fun logAppStorePageView(sectionName: String) {
        client.trackEvent(AnalyticsEvent("app_store_page_view"), arrayOf(AnalyticsEventParam("screen_name", sectionName)))
    }

    /**
     * The video language goes under character next to the material id, for FIREBASE and FLURRY.
     */
    fun logOblaRiaClose(materialId: String, videoLang: String) {
        client.trackEvent(
            AnalyticsEvent("hint_video_close"),
            arrayOf(
                AnalyticsEventParam("item_id", materialId),
                AnalyticsEventParam("character", videoLang)
            ),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * submit is sent raw as a Boolean under character.
     */
    fun logTelreniaClick(submit: Boolean, telreniaId: String) {
        client.trackEvent(
            AnalyticsEvent("telrenia_click"),
            arrayOf(
                AnalyticsEventParam("character", submit),
                AnalyticsEventParam("item_id", telreniaId)
            )
        )
    }

    /**
     * Parameterless event with default routing.
     */
    fun logApplyFrameClick() {
        client.trackEvent(AnalyticsEvent("apply_frame_btn_click"), emptyArray())
    }

    /**
     * Same four-key layout as logReportCardOptionClick.
     */
    fun logHomeOptionClick(type: String, category: String, subCategory: String, id: String) {
        client.trackEvent(
            AnalyticsEvent("home_option_click"),
            arrayOf(
                AnalyticsEventParam("item_name", type),
                AnalyticsEventParam("item_category", category),
                AnalyticsEventParam("item_category2", subCategory),
                AnalyticsEventParam("item_id", id)
            )
        )
    }

    /**
     * Sends item_name=later under the shared rate-us choice event.
     */
    fun logDialogRateUsLater() {
        client.trackEvent(AnalyticsEvent("dialog_rate_us_choice"), arrayOf(AnalyticsEventParam("item_name", "later")))
    }

    /**
     * The Boolean is sent as text under character.
     */
    fun logAudioAssistantOptedStatus(audioAssistantOpted: Boolean) {
        client.trackEvent(
            AnalyticsEvent("audio_assistant_opted_status"),
            arrayOf(AnalyticsEventParam("character", audioAssistantOpted.toString()))
        )
    }

    /**
     * Milliseconds under score, as in the other time-spent events.
     */
    fun logIdeTimeSpent(materialId: String, timeInMilli: Long) {
        client.trackEvent(
            AnalyticsEvent("ide_total_time_spent"),
            arrayOf(
                AnalyticsEventParam("item_id", materialId),
                AnalyticsEventParam("score", timeInMilli)
            ),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * Sends item_name=submit under the shared rate-us choice event.
     */
    fun logDialogRateUsSubmit() {
        client.trackEvent(AnalyticsEvent("dialog_rate_us_choice"), arrayOf(AnalyticsEventParam("item_name", "submit")))
    }

    /**
     * Parameterless, FIREBASE and FLURRY only.
     */
    fun logAuthCredentialNull() {
        client.trackEvent(
            AnalyticsEvent("auth_credential_null"),
            emptyArray(),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * The event name is upper case, unlike most here; logImagePickerGalleryClick follows the same
     * style.
     */
    fun logImagePickerCameraClick() {
        client.trackEvent(AnalyticsEvent("IMAGE_PICKER_CAMERA"), emptyArray())
    }

    /**
     * Parameterless; one of several rating_* events with no parameters.
     */
    fun logRatingBarClicked() {
        client.trackEvent(AnalyticsEvent("rating_bar_clicked"), emptyArray())
    }

    /**
     * screen_name plus the badge name under character, with a named extra string.
     */
    fun logBadgeDialogShown(screenName: String, badgeName: String) {
        client.trackEvent(
            AnalyticsEvent("badge_dialog_shown"),
            arrayOf(
                AnalyticsEventParam("screen_name", screenName),
                AnalyticsEventParam("character", badgeName)
            ),
            extra = "15yjqf"
        )
    }

    /**
     * Gallery counterpart of the camera click, also with an upper-case name.
     */
    fun logImagePickerGalleryClick() {
        client.trackEvent(AnalyticsEvent("IMAGE_PICKER_GALLERY"), emptyArray())
    }

    /**
     * Parameterless rating_* event.
     */
    fun logRatingLater() {
        client.trackEvent(AnalyticsEvent("rating_later"), emptyArray())
    }

    /**
     * Milliseconds under score, as in logIdeTimeSpent.
     */
    fun logBlocklyTimeSpent(materialId: String, timeInMilli: Long) {
        client.trackEvent(
            AnalyticsEvent("blockly_total_time_spent"),
            arrayOf(
                AnalyticsEventParam("item_id", materialId),
                AnalyticsEventParam("score", timeInMilli)
            ),
            arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
        )
    }

    /**
     * The error code goes under item_id, matching the other in_app_update_* layouts.
     */
    fun logInAppUpdateInstallErrorCode(screenName: String, errorCode: String) {
        client.trackEvent(
            AnalyticsEvent("in_app_update_install_error_code"),
            arrayOf(
                AnalyticsEventParam("character", screenName),
                AnalyticsEventParam("item_id", errorCode)
            ),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * Parameterless rating_* event.
     */
    fun logRatingSubmit() {
        client.trackEvent(AnalyticsEvent("rating_submit"), emptyArray())
    }

    /**
     * Parameterless rating_* event.
     */
    fun logRatingDismissed() {
        client.trackEvent(AnalyticsEvent("rating_dismissed"), emptyArray())
    }

    /**
     * The app id under item_id, FIREBASE and FLURRY only.
     */
    fun logCelebrateAppPublishView(appId: String) {
        client.trackEvent(
            AnalyticsEvent("celebrate_app_publish_app_view"),
            arrayOf(AnalyticsEventParam("item_id", appId)),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * The install status under item_id and the screen under character.
     */
    fun logInAppUpdateInstallStateListener(screenName: String, installStatus: String) {
        client.trackEvent(
            AnalyticsEvent("in_app_update_install_state_update_listener"),
            arrayOf(
                AnalyticsEventParam("character", screenName),
                AnalyticsEventParam("item_id", installStatus)
            ),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * The rating is a nullable Long sent unchanged under value, with the message under content.
     */
    fun logDialogRateUsStars(rating: Long?, message: String) {
        client.trackEvent(
            AnalyticsEvent("dialog_rate_us_stars"),
            arrayOf(
                AnalyticsEventParam("value", rating),
                AnalyticsEventParam("content", message)
            )
        )
    }

    /**
     * source→character, certificateId→item_id.
     */
    fun logCertificateShare(source: String, certificateId: String) {
        client.trackEvent(
            AnalyticsEvent("certificate_share"),
            arrayOf(
                AnalyticsEventParam("character", source),
                AnalyticsEventParam("item_id", certificateId)
            )
        )
    }

    /**
     * Only the screen under character; the other in_app_update_* events add item_id.
     */
    fun logInAppUpdateShown(screenName: String) {
        client.trackEvent(
            AnalyticsEvent("in_app_update_shown"),
            arrayOf(AnalyticsEventParam("character", screenName)),
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
        )
    }

    /**
     * Parameterless rating_* event with default routing.
     */
    fun logRatingWriteFeedback() {
        client.trackEvent(AnalyticsEvent("rating_write_feedback"), emptyArray())
    }
}
