/*
 * Event-name string constants reached as Event.click and similar; AnalyticsLogger sends click from
 * logClickEvent and passes every name through addPAPrefixIfNotContain first.
 */
package com.evdaren.core.analytics

interface Event {
    companion object {
        /**
         * Being const, these values are inlined into callers at compile time.
         */
        const val auth = "auth"
        const val screenView = "screen_view"
        const val click = "click"

        const val profileSwitch = "profile_switch"
        const val childAdded = "child_added"
        const val addChildError = "add_child_error"
        const val otpIssue = "otp_issue"
        const val dashboardLanding = "dashboard_landing"
        const val parentProfileUpdate = "parent_profile_update"
        const val subjectExpanded = "subject_expanded"
        const val filterUsed = "filter_used"
    }
}
