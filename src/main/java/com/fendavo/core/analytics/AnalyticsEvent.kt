/*
 * Keeps the app's analytics vocabulary in one place. AnalyticsEvent wraps a single event name, and
 * the nested Name object holds event name strings as compile-time constants. AdjustEventToken
 * holds opaque token strings under identifiers that partly repeat those in Name, and LoginMode
 * lists three login modes. Nothing here sends, checks or maps anything; callers pick a constant
 * and pass its string on. Every value in both objects is a const val, so it is inlined at each
 * call site at compile time, and editing a string changes what callers emit once they are
 * recompiled.
 */
package com.fendavo.core.analytics

/**
 * A data class with one property, so equals, hashCode and toString depend only on name.
 * AnalyticsEvent("otp_sent") equals an event built from Name.OTP_SENT, and it prints as
 * AnalyticsEvent(name=otp_sent). The constructor takes any String, not just a Name constant, so
 * nothing stops a caller from passing a literal that matches no entry below.
 */
data class AnalyticsEvent(
    val name: String
) {

    /**
     * The Suppress annotation only silences unused-symbol warnings for constants that no caller
     * references; it has no runtime effect. Name is a singleton object, so constants are reached
     * as AnalyticsEvent.Name.X with no instance. The string values, not the identifiers, are what
     * a caller hands on. Renaming a constant therefore changes only source, while editing a value
     * changes the emitted event name.
     */
    @Suppress("unused")
    object Name {
        /**
         * The in-app update group starts here; its four names share the in_app_update_ prefix,
         * which keeps them together when events are sorted by name.
         */
        const val IN_APP_UPDATE_SHOWN = "in_app_update_shown"

        /**
         * Writing the String type here is redundant with inference for a const val and does not
         * change the compiled constant; the wrapped value is one string with no line break.
         */
        const val IN_APP_UPDATE_INSTALL_STATE_UPDATE_LISTENER: String =
            "in_app_update_install_state_update_listener"

        const val IN_APP_UPDATE_INSTALL_ERROR_CODE = "in_app_update_install_error_code"

        const val IN_APP_UPDATE_START_UPDATE_FLOW_EXCEPTION =
            "in_app_update_start_update_flow_exception"

        const val SPLASH_VIEWED = "splash_viewed"

        const val FORCE_UPDATE = "force_update"

        /**
         * LOGIN_SUCCESS is one of several sign-in success strings, alongside SIGN_IN_SUCCESS,
         * CJR_LOGIN_SUCCESS and SIGN_IN_WITH_CREDENTIAL_SUCCESS further down; each is a distinct
         * value.
         */
        const val LOGIN_SUCCESS = "login_success"

        const val NVP_OPTION_CLICK = "nvp_option_click"

        const val APP_OPEN_SOURCE = "app_open_source"

        const val HOME_OPTION_CLICK = "home_option_click"

        /**
         * The constant name and its value do not match: SUBJECT_CLICK emits study_subject_change,
         * so searching collected data for subject_click finds nothing from this constant.
         */
        const val SUBJECT_CLICK = "study_subject_change"

        const val TOPIC_CLICK = "topic_click"

        const val LESSON_NEXT_BTN_CLICK = "lesson_next_btn_click"

        const val TELRENIA_CLICK = "telrenia_click"

        const val NEW_FEATURE_EXPLORE_BTN_CLICK = "new_feature_explore_btn_click"

        const val STREAK_DETAIL_PAGE_OPEN = "streak_detail_page_open"

        const val BADGE_DIALOG_SHOWN = "badge_dialog_shown"

        const val BADGE_DIALOG_SHARE_CLICK = "badge_dialog_share_click"

        const val ALL_BADGES_CARD_CLICK = "all_badges_card_click"

        const val ALL_CERTIFICATES_CARD_CLICK = "all_certificates_card_click"

        const val COMMODITY_PLAN_OPTION_CLICK = "commodity_plan_option_click"

        const val SUBSCRIPTION_PLAN_OPTION_CLICK = "subscription_plan_option_click"

        /**
         * This is distinct from MAIN_BOTTOM_NAV_OPTION_CLICK further down; the two strings differ,
         * so the same action logged through each would count as two separate events.
         */
        const val MAIN_NAV_OPTION_CLICK = "main_nav_option_click"

        const val REWARD_HOME_OPTION_CLICK = "reward_home_option_click"

        const val REWARD_ALL_ADDRESS_BTN_CLICK = "reward_all_address_btn_click"

        const val REWARD_ADD_OR_UPDATE_ADDRESS_BTN_CLICK =
            "reward_add_or_update_address_btn_click"

        const val BUY_NOW_CLICK = "buy_now_click"

        const val PAY_NOW_CLICK = "pay_now_click"

        const val REWARD_COMMODITY_DETAIL_BTN_CLICK = "reward_commodity_detail_btn_click"

        const val REWARD_PAYMENT_STATUS = "reward_payment_status"

        const val REWARD_PATHWAY_OPTION_CLICK = "reward_pathway_option_click"

        const val REWARD_TRANSACTION_HISTORY_CLICK = "reward_transaction_history_click"

        const val REWARD_TRANSACTION_NEED_HELP_CLICK = "reward_transaction_need_help_click"

        const val SUBSCRIPTION_PAYMENT_STATUS = "subscription_payment_status"

        const val ONBOARDING_OPTION_CLICK = "onboarding_option_click"

        const val PREVIEW_PAGE_OPTION_CLICK = "preview_page_option_click"

        const val USER_PROFILE_OPTION_CLICK = "user_profile_option_click"

        const val MAIN_BOTTOM_NAV_OPTION_CLICK = "main_bottom_nav_option_click"

        const val STREAM_OPTION_CLICK = "stream_option_click"

        const val LOGOUT_CLICK = "logout_click"

        const val SETTINGS_OPTION_CLICK = "settings_option_click"

        const val REPORT_CARD_OPTION_CLICK = "report_card_option_click"

        /**
         * The USER_ prefixed constants from here on sit in the same object with the same String
         * type as the click and view events. Nothing in the type system separates them, so callers
         * must pick the right one by name.
         */
        const val USER_VIDEO_LANG = "user_video_lang"

        const val USER_VIDEO_CACHED = "user_video_cached"

        const val USER_APP_LANG = "user_app_lang"

        const val USER_APP_VERSION = "user_app_version"

        const val APP_LANGUAGE_CHANGE = "app_language_change"

        const val VIDEO_LANGUAGE_CHANGE = "video_language_change"

        const val CERTIFICATE_SHARE = "certificate_share"

        const val NEW_BADGE_EARNED = "new_badge_earned"

        /**
         * NEW_FRAME_EARNED, NEW_TICK_EARNED and NEW_BADGE_EARNED each also have an
         * AdjustEventToken entry with the same identifier, but that shared identifier is the only
         * link this file makes between the two objects.
         */
        const val NEW_FRAME_EARNED = "new_frame_earned"
        const val NEW_TICK_EARNED = "new_tick_earned"
        const val APPLY_FRAME_BTN_CLICK = "apply_frame_btn_click"

        const val BADGE_TICK_SHARE = "badge_tick_share"

        const val FORCE_LOGOUT = "force_logout"

        const val CELEBRATE_APP_PUBLISH_APP_VIEW = "celebrate_app_publish_app_view"

        const val USER_FOLLOWERS = "user_followers"

        const val USER_JOURNEY = "user_journey"

        const val USER_IS_PRO = "user_is_pro"

        const val USER_CITY = "user_city"

        const val USER_COUNTRY = "user_country"

        const val USER_LEVEL = "user_level"

        const val USER_EXPERIENCE = "user_experience"

        const val USER_CURRENT_STREAK = "user_current_streak"

        const val USER_GRADE = "user_grade"

        const val USER_XP = "user_xp"

        const val USER_APPS_PUBLISHED = "user_apps_published"

        const val USER_COINS = "user_coins"

        const val USER_SUBSCRIPTION_STATE = "user_subscription_state"

        const val USER_QUIZ_COMPLETED_COUNT = "user_quiz_completed_count"

        const val APP_SHARE = "app_share"
        const val APP_STORE_MY_APPS_CLICK = "app_store_my_apps_click"

        const val APP_STORE_PERSONALISED_APPS_CLICK = "app_store_personalised_apps_click"

        const val APP_STORE_OTHER_APPS_CLICK = "app_store_other_apps_click"

        const val APP_DETAILS_OPTION_CLICK = "app_details_option_click"

        const val PUBLIC_PROFILE_OPTION_CLICK = "public_profile_option_click"

        const val PROFILE_OPTIONS_BS_CLICK = "profile_options_bs_click"

        const val ANIMATED_VIDEO_CLICK = "animated_video_click"

        const val DEMO_VIDEO_CLICK = "demo_video_click"

        const val QUIZ_NEXT_QUIZ_CLICK = "quiz_next_quiz_click"

        const val QUIZ_CHALLENGE_NEXT_BTN_CLICK = "quiz_challenge_next_btn_click"

        const val QUIZ_CHECK_ANSWER = "quiz_check_answer"

        const val QUIZ_NEXT = "quiz_next"

        const val QUIZ_VIEW_LEADERBOARD_CLICK = "quiz_view_leaderboard_click"

        const val VIDEO_NEXT = "video_next"

        const val VIDEO_PREVIOUS = "video_previous"

        /**
         * Only the name is stored; the buffer time in milliseconds that the string refers to is
         * not a field of AnalyticsEvent, which carries nothing but name.
         */
        const val VIDEO_INITIAL_BUFFER_TIME_IN_MILLI = "video_initial_buffer_time_in_milli"

        /**
         * PAGE_OPEN is a generic page event next to page-specific ones such as HOME_PAGE_OPEN and
         * LESSON_PAGE_VIEW; each is its own string.
         */
        const val PAGE_OPEN = "page_open"

        const val VIDEO_PLAY_BTN_CLICK = "video_play_btn_click"

        const val SIGNUP_SUCCESS = "signup_success"

        /**
         * The value is signin_success, with no underscore between sign and in, unlike the constant
         * name and unlike signup_success above, so queries must use this exact spelling.
         */
        const val SIGN_IN_SUCCESS = "signin_success"

        const val WELCOME_BACK_BTN_CLICK = "welcome_back_btn_click"

        const val HINT_VIDEO_CLOSE = "hint_video_close"

        const val SHOW_TEXT_DIALOG_CLOSE_BUTTON_CLICK = "show_text_dialog_close_button_click"

        const val RATING_BAR_CLICKED = "rating_bar_clicked"

        const val DIALOG_RATE_US_CHOICE = "dialog_rate_us_choice"

        const val DIALOG_RATE_US_STARS = "dialog_rate_us_stars"

        const val DIALOG_FEEDBACK_CHOICE = "dialog_feedback_choice"

        const val ALERT_DIALOG_POSITIVE_CLICK = "alert_dialog_positive_click"

        const val ALERT_DIALOG_NEGATIVE_CLICK = "alert_dialog_negative_click"

        const val RATING_SUBMIT = "rating_submit"

        const val RATING_LATER = "rating_later"

        const val RATING_WRITE_FEEDBACK = "rating_write_feedback"

        const val FEEDBACK_SUBMIT = "feedback_submit"

        const val FEEDBACK_CANCEL = "feedback_cancel"

        //Payment analytics events

        const val APPLY_COUPON_CLICK = "apply_coupon_click"

        const val CHOOSE_PLAN_BTN_CLICK = "choose_plan_btn_click"

        const val TRANSACTION_CANCEL = "transaction_cancel"

        const val TRANSACTION_FAILED = "transaction_failed"

        const val TRANSACTION_SUCCESS = "transaction_success"

        /**
         * TRANSACTION_SUCCESS_BOOSTER and TRANSACTION_SUCCESS_MASTER are separate strings from
         * TRANSACTION_SUCCESS, so a count of successful transactions has to add all three unless
         * callers also send the generic one.
         */
        const val TRANSACTION_SUCCESS_BOOSTER = "transaction_success_booster"

        const val TRANSACTION_SUCCESS_MASTER = "transaction_success_master"

        const val COUPON_CODE_APPLIED = "coupon_code_applied"

        const val CONNECTIVITY_RETRY = "connectivity_retry"

        const val VIEW_ALL_COUPONS_CLICK = "view_all_coupons_click"

        const val ORDER_SUMMARY_VISIT = "order_summary_visit"

        const val ORDER_SUMMARY_BACK = "order_summary_back"

        const val PAYMENT_SUCCESS_VISIT = "payment_success_visit"

        const val COURSE_CARD_CLICK = "course_card_click"

        const val OTHER_APP_ALL_COURSE_CLICK = "other_app_all_course_click"

        const val COURSE_COMPLETED_NOT_PUBLISHED = "course_completed_not_published"
        /**
         * FAQ_CLICK and COMPETITION_FAQ_CLICK below are different strings, so a competition FAQ
         * tap logged with this general constant is not counted under the competition one.
         */
        const val FAQ_CLICK = "faq_click"

        // Competition analytics events
        const val COMPETITION_PAGE_VIEW = "competition_page_view"
        /**
         * ALL_COMPETITION_PAGE_VIEW and COMPETITION_DETAIL_PAGE_VIEW also have same-named entries
         * in AdjustEventToken, while the other competition events in this group do not.
         */
        const val ALL_COMPETITION_PAGE_VIEW = "all_competition_page_view"
        const val COMPETITION_DETAIL_PAGE_VIEW = "competition_detail_page_view"
        const val COMPETITION_CERTIFICATE_CLICK = "competition_certificate_click"
        const val COMPETITION_SHARE = "competition_share"
        const val COMPETITION_PAGE_BANNER_CLICK = "competition_page_banner_click"
        const val COMPETITION_START_CLICK = "competition_start_click"
        const val COMPETITION_SUBMITTED = "competition_submitted"
        const val COMPETITION_REGISTER_CLICK = "competition_register_click"
        const val COMPETITION_FAQ_CLICK = "competition_faq_click"

        // Course Analytics events
        const val COURSE_CERTIFICATES_ALL_COURSE_CLICK = "course_certificates_all_course_click"

        // Competition certificate Analytics events
        const val COMPETITION_CERTIFICATES_ALL_COMPETITION_CLICK =
            "competition_certificates_all_competition_click"

        const val BATCH_SHARE_CLICK = "batch_share_click"

        const val BATCH_PAGE_VISIT = "batch_page_visit"

        const val BATCH_ITEM_CLICK = "batch_item_click"

        const val CLASS_SELECTED = "class_selected"

        const val TEACHER_PROFILE_CLICK = "teacher_profile_click"

        const val BOOK_DEMO_CLICK = "book_demo_click"

        const val COHORT_CHANGE = "cohort_change"

        const val BATCH_EXPLORE_CLICK = "batch_explore_click"

        const val MENTOR_SUPPORT_CLICK = "mentor_support_click"

        const val SCHEDULE_CLICK = "schedule_click"

        const val CHECKOUT_SCHEDULE_CLICK = "checkout_schedule_click"

        /**
         * Phone number and one-time-password events start here and run on through the credential
         * sign-in constants below.
         */
        const val PHONE_NUM_VERIFICATION_NEXT = "phone_num_verification_next"

        const val PHONE_NUM_COUNTRY_CODE = "phone_num_country_code"

        const val OTP_TYPE = "otp_type"

        const val ERROR_TRUECALLER_LOGIN_PHONE = "error_truecaller_login_phone"

        const val COUNTRY_CODE = "country_code"

        const val PHONE_NUM_WHATSAPP_OPTED = "phone_num_whatsapp_opted"

        const val AUTH_CREDENTIAL_NULL = "auth_credential_null"

        const val LOGIN_PRIVACY_POLICY = "login_privacy_policy"

        const val LOGIN_TERMS_AND_CONDITION = "login_terms_and_condition"

        const val LOGIN_AGREE_AND_CONTINUE = "login_agree_and_continue"

        const val NATIVE_OTP_VERIFY_ERROR = "native_otp_verify_error"

        const val NATIVE_OTP_REQUEST_ERROR = "native_otp_request_error"

        const val PHONE_NUM_TV_TRUECALLER_LOGIN = "phone_num_tv_truecaller_login"

        const val FIREBASE_TOKEN_SUCCESS = "firebase_token_success"

        const val GET_ID_TOKEN_FIREBASE_NETWORK_EXCEPTION = "get_id_token_firebase_network_exception"

        const val GET_ID_TOKEN_FIREBASE_OTHER_EXCEPTION = "get_id_token_firebase_other_exception"

        const val LOGIN_CONFIG_CHANGE = "login_config_change"

        const val LOGIN_CONFIG_FOR_SUCCESSFUL_LOGIN = "login_config_for_successful_login"

        const val TRUECALLER_CALLBACK = "truecaller_callback"

        const val TRUECALLER_INSTALLED_STATUS = "truecaller_installed_status"

        const val AUDIO_ASSISTANT_OPTED_STATUS = "audio_assistant_opted_status"

        const val RESEND_OTP_FAILED = "resend_otp_failed"

        const val RESEND_OTP_SUCCESS = "resend_otp_success"

        const val OTP_SENT = "otp_sent"

        const val LOGIN_PAGE_VISIT = "login_page_visit"

        const val LOGIN_PAGE_PHONE_NUMBER_EDIT = "login_page_phone_number_edit"

        /**
         * OTP_SENT_FAILURE is otp_sent_failure, while OPT_SENT_FAILED further down is
         * otp_sent_failed; the values differ only in their last word, so match carefully.
         */
        const val OTP_SENT_FAILURE = "otp_sent_failure"

        const val FIREBASE_AUTH_INVALID_CREDENTIALS_EXCEPTION =
            "firebase_auth_invalid_credentials_exception"

        const val CJR_OTP_RESEND_CLICK = "cjr_otp_resend_click"

        const val FIREBASE_TOO_MANY_REQUESTS_EXCEPTION =
            "firebase_too_many_requests_exception"

        const val OTP_VERIFY_START = "otp_verify_start"

        const val SIGN_IN_WITH_CREDENTIAL_SUCCESS = "sign_in_with_credential_success"

        const val SIGN_IN_WITH_CREDENTIAL_FAILURE = "sign_in_with_credential_failure"

        const val SIGN_IN_WITH_CREDENTIAL_OTHER_FAILURE = "sign_in_with_credential_other_failure"

        /**
         * These two values are upper case, written exactly like the constant names, unlike the
         * lower snake case strings around them; a case-sensitive filter on collected names must
         * use that casing.
         */
        const val IMAGE_PICKER_CAMERA = "IMAGE_PICKER_CAMERA"

        const val IMAGE_PICKER_GALLERY = "IMAGE_PICKER_GALLERY"

        const val CREATE_PROFILE_BUTTON = "create_profile_button"
        const val CJR_SIGNUP_SUCCESS = "cjr_signup_success"

        const val CJR_LOGIN_SUCCESS = "cjr_login_success"

        const val OTP_RESEND_CLICK = "otp_resend_click"

        const val OTP_WRONG_NUMBER = "otp_wrong_number"

        const val OTP_VERIFY_BUTTON_CLICK = "otp_verify_button_click"

        const val OTP_VERIFY_ERROR = "otp_verify_error"

        /**
         * The identifier starts with OPT, but the value begins with otp; search by the value.
         */
        const val OPT_SENT_FAILED = "otp_sent_failed"

        const val OTP_RESEND_OTP = "otp_resend_otp"

        const val VERIFICATION_FAILED = "verification_failed"


        /**
         * LESSON_PAGE_VIEW has a same-named AdjustEventToken entry, as PROFILE_PAGE_VIEW and the
         * app store page views do.
         */
        const val LESSON_PAGE_VIEW = "lesson_page_view"

        const val OTP_VERIFICATION_ID_NULL = "otp_verification_id_null"

        const val FB_SDK_PUBLISH_APP_CLICK = "fb_sdk_publish_app_click"

        const val CELEBRATE_APP_PUBLISH_CLOSE = "celebrate_app_publish_close"

        const val APP_PUBLISH_VIEW_ON_APP_STORE = "app_publish_view_on_app_store"

        const val FB_SDK_COURSE_RUN_CODE_CLICK = "fb_sdk_course_run_code_click"

        const val STORY_SEEN = "story_seen"

        const val STORY_SHARE_CLICK = "story_share_click"

        const val STORY_CTA_CLICK = "story_cta_click"

        const val HOME_PAGE_OPEN = "home_page_open"

        // Blockly

        const val BLOCKLY_TOTAL_TIME_SPENT = "blockly_total_time_spent"

        /**
         * IDE_TOTAL_TIME_SPENT sits under the Blockly heading, but its value has no blockly
         * prefix, unlike BLOCKLY_TOTAL_TIME_SPENT.
         */
        const val IDE_TOTAL_TIME_SPENT = "ide_total_time_spent"

        const val API_EXCEPTION = "api_exception"

        const val PRACTICE_PROBLEM_CLICK = "practice_problem_click"

        //New Curriculum analytics

        const val STREAM_CURRICULUM_CHAPTER_STARTED = "stream_curriculum_chapter_started"

        /**
         * The STREAM_CURRICULUM_ pair differs from CURRICULUM_CHAPTER_STARTED and
         * CURRICULUM_CHAPTER_COMPLETED below only by prefix; they are four distinct strings.
         */
        const val STREAM_CURRICULUM_CHAPTER_COMPLETED = "stream_curriculum_chapter_completed"

        const val NOTIFICATION_SHOWN = "notification_shown"

        const val NOTIFICATION_RECEIVED = "notification_received"

        const val NOTIFICATION_ACTION_APP_LAUNCH = "notification_action_app_launch"

        const val NOTIFICATION_ACTION_CLOSE = "notification_action_close"

        const val FB_SDK_SUCCESSFUL_LOGIN =
            "fb_sdk_successful_login"

        const val DEMO_REGISTERED = "demo_registered"

        const val CURRICULUM_CHAPTER_STARTED = "curriculum_chapter_started"

        const val CURRICULUM_CHAPTER_COMPLETED = "curriculum_chapter_completed"

        /**
         * CURRICULUM_NEXT_LESSON_STARTED has an AdjustEventToken counterpart, but the chapter
         * started and completed events here do not. The token object instead uses
         * CURRICULUM_CHAPTER_OPEN and CURRICULUM_CHAPTER_END_REACHED, identifiers that do not
         * appear in Name.
         */
        const val CURRICULUM_NEXT_LESSON_STARTED = "curriculum_next_lesson_started"

        const val PROFILE_PAGE_VIEW = "profile_page_view"

        const val PROFILE_CLICK = "profile_click"

        const val MY_LEARNING_DEMO_APP_SHOWN = "my_learning_demo_app_shown"

        const val MY_LEARNING_MODULE = "my_learning_module"

        const val MY_LEARNING_MATERIAL = "my_learning_material"

        const val NVP_ERROR_DETAIL = "nvp_error_detail"

        const val JOIN_DEMO_CLICK = "join_demo_click"

        const val BOOK_SLOT_NOW = "book_slot_now"

        const val BOOK_SLOT_SUCCESS = "book_slot_success"

        const val ALL_CERTIFICATES_CONTINUE_LEARNING = "all_certificates_continue_learning"

        const val ALL_BADGES_CONTINUE_LEARNING = "all_badges_continue_learning"

        const val EVENT_REGISTRATION_BTN_CLICK = "event_registration_btn_click"

        //Competition Arena

        const val COMPETITION_ARENA_SUBMISSION_AFTER_THRESHOLD =
            "competition_arena_submission_after_threshold"

        const val MY_APPS_AND_GAMES_PAGE_VIEW = "my_apps_and_games_page_view"

        const val ALL_APPS_AND_GAMES_PAGE_VIEW = "all_apps_and_games_page_view"

        /**
         * APP_PUBLISH_CLICK and APP_STORE_VIEW also exist in AdjustEventToken with different
         * values. Importing both objects' members by simple name would clash, so qualify them as
         * Name.APP_PUBLISH_CLICK or AdjustEventToken.APP_PUBLISH_CLICK.
         */
        const val APP_PUBLISH_CLICK = "app_publish_click"
        const val APP_STORE_PAGE_VIEW = "app_store_page_view"
        const val APP_STORE_VIEW = "app_store_view"

        const val COMPETITION_ARENA_TOTAL_TIME_SPENT = "competition_arena_total_time_spent"

        //Competition Practice

        const val COMPETITION_PRACTICE_CLICK = "competition_practice_click"


        // Competition reward module - Analytics Events
        const val START_COMPETITION_DIALOG_START_BUTTON_CLICK = "start_competition_dialog_start_button_click"
        const val EVENT_INFO_CTA_CLICK = "event_info_cta_click"

        const val COMPETITION_PRACTICE_TOTAL_TIME_SPENT = "competition_practice_total_time_spent"

        const val ONBOARDING_DETAILS_FILLED = "onboarding_details_filled"

        const val ONBOARDING_PLAN_BTN_CLICK = "onboarding_plan_btn_click"

        const val STEPWISE_PLAN_BTN_CLICK = "stepwise_plan_btn_click"

        /**
         * EVENT_REGISTER_CLICK and EVENT_REGISTRATION_BTN_CLICK above are separate strings, so the
         * same registration tap sent under each lands in two events.
         */
        const val EVENT_REGISTER_CLICK = "event_register_click"

        const val PVP_LANDING = "pvp_landing"

        const val GOAL_SELECTED = "goal_selected"

    }

    /**
     * Holds opaque token strings rather than readable event names; each is a fixed literal passed
     * as is, and nothing here derives a token from a Name value or checks one. Like Name, it is a
     * singleton reached statically, with unused warnings suppressed.
     */
    @Suppress("unused")
    object AdjustEventToken {
        const val APP_PUBLISH_CLICK = "xtzj9g"

        const val APP_STORE_VIEW = "pmnzwo"

        const val ALL_COMPETITION_PAGE_VIEW = "e1irv7"

        const val COMPETITION_DETAIL_PAGE_VIEW = "3lf13e"

        const val MY_APPS_AND_GAMES_PAGE_VIEW = "9mcyil"

        const val ALL_APPS_AND_GAMES_PAGE_VIEW = "avpkqg"

        /**
         * BYTES_PAGE_VIEW, CHALLENGE_PAGE_VIEW, STUDY_PAGE_VIEW and STUDY_CHAPTER_CLICK have no
         * same-named constant in Name, so a caller sending a readable event alongside one of these
         * must choose its Name string separately.
         */
        const val BYTES_PAGE_VIEW = "bkv1v5"

        const val CHALLENGE_PAGE_VIEW = "74bm0b"

        const val STUDY_PAGE_VIEW = "nyrkpe"

        const val PROFILE_PAGE_VIEW = "aoy67o"

        const val LESSON_PAGE_VIEW = "iye6ru"

        const val MY_LEARNING_MODULE = "a3wcma"

        const val MY_LEARNING_MATERIAL = "ohanfh"

        const val MY_LEARNING_DEMO_APP_SHOWN = "nb3rhz"

        const val BADGE_DIALOG_SHOWN = "15yjqf"

        const val NEW_BADGE_EARNED = "6bsen7"

        const val NEW_TICK_EARNED = "ju4xov"

        /**
         * LOGIN_AGREE_AND_CONTINUE and LOGIN_CONFIG_FOR_SUCCESSFUL_LOGIN are the only login
         * identifiers in this object; both mirror constants of the same name in Name.
         */
        const val LOGIN_AGREE_AND_CONTINUE = "781tfs"

        const val LOGIN_CONFIG_FOR_SUCCESSFUL_LOGIN = "w659f4"

        const val NEW_FRAME_EARNED = "6jr9wm"

        const val STUDY_CHAPTER_CLICK = "6nnvr4"

        const val STREAK_DETAIL_PAGE_OPEN = "1eltl6"

        const val CURRICULUM_CHAPTER_OPEN = "azth05"

        const val CURRICULUM_CHAPTER_END_REACHED = "26xb19"

        const val CURRICULUM_NEXT_LESSON_STARTED = "i72066"
    }

    /**
     * Lists three login modes. The generated ordinals follow declaration order: OTP is 0,
     * TRUE_CALLER is 1 and SILENT_AUTH is 2, and LoginMode.valueOf("TRUE_CALLER") returns the
     * middle entry. Inserting an entry before the end shifts later ordinals, and valueOf throws
     * IllegalArgumentException for any string that is not exactly one of these names.
     */
    enum class LoginMode {
        OTP,
        TRUE_CALLER,
        SILENT_AUTH
    }
}
