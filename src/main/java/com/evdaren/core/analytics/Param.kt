/*
 * Parameter keys and values for analytics events, held as const strings on a companion so callers
 * write Param.name; the interface itself declares no members.
 */
package com.evdaren.core.analytics

interface Param {
    companion object {
        /**
         * Changing any value here changes what the analytics sink records, and const values are
         * inlined, so dependent modules need recompiling.
         */
        const val authMethod = "auth_method"
        const val authType = "auth_type"
        const val signup = "signup"
        const val login = "login"
        const val logout = "logout"
        const val objective = "objective"
        const val subjective = "subjective"
        /**
         * AnalyticsLogger.logEvent fills this key from the session on every event with a non-empty
         * user id, replacing any value the caller passed.
         */
        const val userId = "user_id"
        const val email = "email"
        const val shareInvoice = "share_invoice"
        const val downloadInvoice = "download_invoice"
        const val somethingWentWrong = "some_thing_went_wrong"
        /**
         * logClickEvent always sets this key, using an empty string when no page name is given.
         */
        const val pageName = "page_name"
        /**
         * Set by logClickEvent alongside page_name; its value may be null.
         */
        const val clickText = "click_text"
        const val cardName = "card_name"
        const val howItWorks = "how_it_works"
        const val contactUs = "contact_us"
        const val explorePwApp = "explore_pw_app"
        const val name = "name"
        const val batchId = "batch_id"
        const val type = "type"
        const val testId = "test_id"

        const val batch = "batch"

        const val issue = "issue"
        const val issueWith = "issue_with"
        const val childId = "child_id"
        const val open = "open"
        const val errorMessage = "error_message"
        const val serverError = "server_error"
        const val studentId = "student_id"
        const val facingIssueWithOtpClick = "facing_issue_with_otp_click"
        const val phoneNumber = "phone_number"
        const val parentNumber = "parent_number"
        const val studentNumber = "student_number"
        const val childNumber = "child_number"
        const val childAlreadyAdded = "child_already_added"
        const val noStudentFound = "no_student_found"
        const val attendance = "attendance"
        const val lecture = "lecture"
        const val dpp = "dpp"
        const val filterType = "filter_type"
        const val filterValueStart = "filter_value_start"
        const val filterValueEnd = "filter_value_end"
        const val test = "test"
        const val resolved = "resolved"
        const val evaluationType = "evaluation_type"
        const val all = "all"
        /**
         * Separate from all above; the two values differ only by the _test suffix.
         */
        const val all_test = "all_test"
        const val viewAllTest = "view_all_test"
        const val viewAllTestDetails = "view_all_test_details"
        const val raiseTicket = "raise_ticket"
        const val userNotExist = "user_not_exist"
        const val more = "more"
        const val subjectDetail = "subject_detail"
        const val subjectName = "subject_name"
    }
}
