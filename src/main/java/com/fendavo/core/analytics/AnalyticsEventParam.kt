/*
 * Pairs an event parameter key with a value and collects the shared key and value strings that
 * events send. AnalyticsLogger copies an array of these pairs into a map in order. If a key is
 * repeated in one call, the last value wins.
 */
package com.fendavo.core.analytics

/**
 * The bound T: Any keeps value non-null, even though the logger's map type allows null values.
 */
data class AnalyticsEventParam<T: Any>(val key: String, val value: T) {
    /**
     * The string, not the constant name, is what clients receive. Most keys are lower snake case,
     * but some, such as COURSE_ID, STATUS and URL, are sent upper-case, and USER_LEVEL is sent as
     * "LV".
     */
    object Name {
        const val USER_TYPE = "user_type"
        const val TYPE = "type"
        const val TIME_SLOT_VALUE = "time_slot_value"
        const val SCHEDULE_ID = "schedule_id"
        const val START_TIME = "start_time"
        const val END_TIME = "end_time"
        const val SCHEDULE_TYPE = "schedule_type"
        const val CHILD_POSITION = "child_position"
        const val PARENT_POSITION = "parent_position"
        const val USER_CLASS = "user_class"
        const val BATCH_ID = "batch_id"
        const val BATCH_NAME = "batch_name"
        const val BATCH_CLASS = "batch_class"
        const val BATCH_TYPE_CLICK = "batch_type_click"
        const val VIDEO_NAME = "video_name"
        const val VIDEO_CLASS = "video_class"
        const val VIDEO_TITLE = "video_title"
        const val SCHEDULE_SUBJECT = "schedule_subject"
        /**
         * PLATFORM, ENV, OS_VERSION, DEVICE_ID and SOURCE are written by AnalyticsLogger.toParams
         * after the caller's parameters. A caller passing one of these keys has its value replaced
         * on every event.
         */
        const val PLATFORM = "platform"
        /**
         * The value has a capital V. AnalyticsLogger sends this key with every event, so editing
         * it renames the field on all events.
         */
        const val OS_VERSION = "os_Version"
        const val ENV = "env"
        const val USER_ID = "user_id"
        const val VIEW = "view"
        const val COURSE_ID = "COURSE_ID"
        const val MODULE_ID = "MODULE_ID"
        const val LESSON_ID = "LESSON_ID"
        const val ITEM = "item"
        const val CHAPTER_ID = "CHAPTER_ID"
        const val CHAPTER_NAME = "CHAPTER_NAME"
        const val FROM = "from"
        const val ACTION = "action"
        const val ANDROID_ID = "android_id"
        const val MEDIUM = "MEDIUM"
        const val LOGIN_MODE = "login_mode"
        const val REFERRAL_CODE = "referral_code"
        const val EXCEPTION = "exception"
        const val PAGE_ID = "page_id"
        const val BATCH_STATUS = "batch_status"
        const val BATCH_IMAGE_URL = "batch_image_url"
        const val BATCH_TYPE = "batch_type"
        const val PAGE = "page"
        const val COUPON_CODE = "coupon_code"
        const val SCHEDULE_NAME = "schedule_name"
        const val DEVICE_ID = "device_id"
        const val STATUS = "STATUS"
        const val URL = "URL"
        const val COUPON_DISCOUNT = "coupon_discount"
        const val TOTAL_AMOUNT = "total_amount"
        const val ORDER_ID = "order_id"
        const val DISCOUNT = "discount"
        const val SUB_TOTAL = "sub_total"
        const val SELECTED_COHORT = "selected_cohort"
        const val COUNTRY_CODE = "country_code"
        const val NEW_COHORT = "new_cohort"
        const val PREV_COHORT = "prev_cohort"
        const val MLP_TYPE = "mlp_type"
        const val CAME_FROM = "came_from"
        const val SUBJECT_ID = "SUBJECT_ID"
        const val SUBJECT_NAME = "SUBJECT_NAME"
        const val USER_NAME = "user_name"
        const val TOPIC_NAME = "topic_name"
        const val REASON = "reason"
        const val TASK_ID = "TASK_ID"
        const val STREAM_ID = "STREAM_ID"
        const val TOTAL_XP = "total_xp"
        const val XP_EARNED = "xp_earned"
        const val SUBMIT_TYPE = "submit_type"
        const val FROM_PAGE = "from_page"
        /**
         * LOCKED and COMPLETED are parameter keys here, not values, and are sent upper-case.
         */
        const val LOCKED = "LOCKED"
        const val COMPLETED = "COMPLETED"
        const val CORRECT_PCT = "correct_pct"
        const val TRANSACTION_TYPE = "TRANSACTION_TYPE"
        const val USER_LEVEL = "LV"
        const val COMMODITY_NAME = "COMMODITY_NAME"
        const val USER_STATUS = "user_status"
        const val USER_LOGGED_TYPE = "user_logged_type"
        const val USER_COUNTRY = "user_country"
        const val PAID_BATCH_ID = "paid_batch_id"
        const val PAID_BATCH_NAME = "paid_batch_name"
        const val PAID_BATCH_TYPE = "paid_batch_type"
        const val SOURCE = "source"
        const val USER_COHORT = "user_cohort"
        const val SUBJECT = "subject"
        const val REFERRAL_CODE_PRESENT = "referral_code_present"
        const val USER_GOAL = "user_goal"
        const val DEMO_NAME = "demo_name"
        const val BOOK_SLOT = "book_slot"
        const val DEMO_CLASS = "demo_class"
        const val TEACHER_NAME = "teacher_name"
        const val TEACHER_SUBJECT = "teacher_subject"
        const val DEMO_DATE = "demo_date"
        const val DEMO_START_TIME = "demo_start_time"
        const val SECTION_BATCH_ID = "section_batch_id"
        const val FAQ_ID = "faq_id"
        const val MOE_LOGGED_IN_STATUS = "moe_logged_in_status"

        /**
         * API_NAME and DAY_VALUE are grouped apart from the keys above but behave the same way.
         */
        const val API_NAME = "api_name"
        const val DAY_VALUE = "day_value"
    }

    /**
     * Ready-made values for some keys. The constant names show which key each belongs to, such as
     * the SCHEDULE_TYPE_ and PAGE_ prefixes.
     */
    object Value {
        const val SCHEDULE_TYPE_LIVE = "live"
        const val SCHEDULE_TYPE_RECORDED = "recorded"
        const val SCHEDULE_TYPE_RECORDING_INPROCESS = "recording_inprocess"
        const val SCHEDULE_TYPE_NON_WEBRTC = "non_webrtc"
        /**
         * toParams always sets SOURCE to this value, so callers never need to pass it.
         */
        const val SOURCE_APP = "app"
        /**
         * These two values pair with USER_TYPE to tell new users from returning ones.
         */
        const val USER_TYPE_NEW = "new"
        const val USER_TYPE_OLD = "old"
        const val CANCEL = "cancel"
        const val OPEN = "open"
        const val PLAY_STORE = "google_play_store"
        const val SUBMIT = "submit"

        const val PAGE_PAID = "paid"
        const val PAGE_LECTURES = "lectures"
        const val PAGE_WEEKLY_SCHEDULE = "weekly_schedule"
        const val PAGE_STUDY_ROOM = "study_room"

        const val LATER = "later"
        /**
         * The OTP capture values keep their capitalised and hyphenated form, unlike the lower-case
         * values above.
         */
        const val OTP_CAPTURED_AUTO = "Auto-capture"
        const val OTP_CAPTURED_MANUALLY = "Manual"
    }
}
