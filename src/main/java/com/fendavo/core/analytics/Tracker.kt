/*
 * Turns app actions such as login, OTP steps, cohort changes, batch browsing, coupons and payments
 * into named analytics events. Each event is an AnalyticsEvent plus AnalyticsEventParam key-value
 * pairs, handed to AnalyticsLogger.track. The methods map their arguments onto fixed string keys.
 * They either omit clients, so track's default destinations apply, or pass an explicit list of
 * AnalyticsClientType values. Several methods send the same or a related event more than once:
 * they share a commonParams array and add extras per destination, so each destination gets its own
 * parameter set. Tracker keeps no mutable state. Only trackAPIExceptions reads
 * AppPreferencesDataStore, and it must run in a coroutine because it suspends on the stored user
 * flow.
 */
package com.fendavo.core.analytics

import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.home.ui.domain.model.AllPurchasedBatches
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Both dependencies are constructor-injected and read-only. client receives every event. appStore
 * is read only by trackAPIExceptions, which uses it to attach the current user's id, class and
 * cohort. No method keeps anything between calls, so the methods can be called in any order and
 * any number of times, and each call produces its own sends.
 */
class Tracker(
    private val client: AnalyticsLogger,
    private val appStore: AppPreferencesDataStore
) {
    /**
     * Sends only the event name, with no parameters and no clients argument, so the destinations
     * come from the default of AnalyticsLogger.track.
     */
    fun trackLoginPage() {
        client.track(AnalyticsEvent("login_page_visit"))
    }

    /**
     * A bare event with default destinations, like trackLoginPage. It takes no user data, so
     * nothing here depends on a user being present.
     */
    fun trackForceLogout() {
        client.track(AnalyticsEvent("force_logout"))
    }

    /**
     * user_type goes through getUserType, so true is sent as "new" and false as "old". The
     * parameter is passed positionally after the event and goes to the default destinations.
     */
    fun trackPhoneEditClicked(isNewUser: Boolean) {
        client.track(
            AnalyticsEvent("login_page_phone_number_edit"),
            AnalyticsEventParam("user_type", getUserType(isNewUser))
        )
    }

    /**
     * submitType records whether the code was filled in automatically: true gives "Auto-capture"
     * and false gives "Manual". For example, a returning user typing the code sends user_type
     * "old" and submit_type "Manual". No clients list is passed, so default destinations apply.
     */
    fun trackVerifyOTPButtonClicked(isNewUser: Boolean, isAutoCaptured: Boolean) {
        val submitType = if (isAutoCaptured) "Auto-capture" else "Manual"
        client.track(
            event = AnalyticsEvent("otp_verify_button_click"),
            AnalyticsEventParam("user_type", getUserType(isNewUser)),
            AnalyticsEventParam("submit_type", submitType),
        )
    }

    /**
     * Sends signup_success twice with different parameter sets. MoEngage and Firebase receive the
     * four shared keys plus name, cohort, selected_cohort and a fixed source of "app". Appsflyer
     * receives the shared keys plus the referral data. userCohort fills both user_cohort and
     * selected_cohort, so the two are always equal here. referralCode defaults to empty, which
     * makes referral_code_present false. A code of only spaces also counts as absent because
     * isNotBlank is used. loginMode is sent as its toString() text.
     */
    fun trackSignupSuccess(
        userId: String,
        userName: String,
        userClass: String,
        userCohort: String,
        referralCode: String = "",
        priraDorUsed: Boolean = false,
        loginMode: AnalyticsEvent.LoginMode = AnalyticsEvent.LoginMode.OTP,
    ) {
        // Shared by both signup_success sends. "view" holds the literal text "null" when
        // priraDorUsed is false; the key is never dropped. Other events that compare against that
        // value expect the same text.
        val commonParams = arrayOf<AnalyticsEventParam<*>>(
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("login_mode", loginMode.toString()),
            AnalyticsEventParam("view", if (priraDorUsed) "prirador_view" else "null")
        )

        // The + operator on arrays builds a new array and leaves commonParams unchanged for the
        // second send. With the defaults, this send carries 8 parameters.
        client.track(
            event = AnalyticsEvent("signup_success"),
            parameters = commonParams + arrayOf<AnalyticsEventParam<*>>(
                AnalyticsEventParam("user_name", userName),
                AnalyticsEventParam("user_cohort", userCohort),
                AnalyticsEventParam("selected_cohort", userCohort),
                AnalyticsEventParam("source", "app")
            ),
            clients = listOf(AnalyticsClientType.MoEngage, AnalyticsClientType.Firebase)
        )
        // Same event name, Appsflyer only, with 6 parameters: the four shared ones, referral_code
        // as given and the Boolean referral_code_present. For referralCode "ABC" the flag is true;
        // for "" or " " it is false.
        client.track(
            event = AnalyticsEvent("signup_success"),
            parameters = commonParams + arrayOf<AnalyticsEventParam<*>>(
                AnalyticsEventParam("referral_code", referralCode),
                AnalyticsEventParam("referral_code_present", referralCode.isNotBlank())
            ),
            clients = listOf(AnalyticsClientType.Appsflyer)
        )
    }

    /**
     * Fans one login out into three differently named events, one per destination set:
     * login_success to Firebase, signin_success to MoEngage and cjr_login_success to Appsflyer.
     * userCountry and countryCode reach only signin_success, and referralCode reaches only
     * cjr_login_success. userCountry and countryCode have no defaults and come after the defaulted
     * referralCode, so a caller that skips referralCode must pass the later arguments by name.
     */
    fun trackLoginSuccess(
        userId: String,
        userName: String,
        userClass: String,
        userCohort: String,
        isNewUser: Boolean,
        referralCode: String = "",
        userCountry: String,
        countryCode: String,
        priraDorUsed: Boolean = false,
        loginMode: AnalyticsEvent.LoginMode = AnalyticsEvent.LoginMode.OTP
    ) {
        // Seven keys shared by login_success and signin_success. user_type goes through
        // getUserType, and view follows the same "prirador_view"/"null" rule as signup.
        // cjr_login_success builds its own list and does not use this array.
        val commonParams = arrayOf<AnalyticsEventParam<*>>(
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_name", userName),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("user_cohort", userCohort),
            AnalyticsEventParam("user_type", getUserType(isNewUser)),
            AnalyticsEventParam("login_mode", loginMode.toString()),
            AnalyticsEventParam("view", if (priraDorUsed) "prirador_view" else "null")
        )

        // Firebase copy: the seven shared keys plus selected_cohort, which repeats userCohort, for
        // 8 parameters.
        client.track(
            event = AnalyticsEvent("login_success"),
            parameters = commonParams + arrayOf<AnalyticsEventParam<*>>(
                AnalyticsEventParam("selected_cohort", userCohort)
            ),
            clients = listOf(AnalyticsClientType.Firebase)
        )
        // MoEngage copy. It adds selected_cohort, the two country values and moe_logged_in_status
        // set to false, for 11 parameters in total. The page, order and batch events further down
        // send true under that same key.
        client.track(
            event = AnalyticsEvent("signin_success"),
            parameters = commonParams + arrayOf<AnalyticsEventParam<*>>(
                AnalyticsEventParam("selected_cohort", userCohort),
                AnalyticsEventParam("moe_logged_in_status", false),
                AnalyticsEventParam("user_country", userCountry),
                AnalyticsEventParam("country_code", countryCode)
            ),
            clients = listOf(AnalyticsClientType.MoEngage)
        )
        // Appsflyer copy with only id, class and the two referral fields. Name, cohort, user_type,
        // login_mode and view are not sent to it. referral_code_present is true only when
        // referralCode contains a non-whitespace character.
        client.track(
            event = AnalyticsEvent("cjr_login_success"),
            parameters = arrayOf<AnalyticsEventParam<*>>(
                AnalyticsEventParam("user_id", userId),
                AnalyticsEventParam("user_class", userClass),
                AnalyticsEventParam("referral_code", referralCode),
                AnalyticsEventParam("referral_code_present", referralCode.isNotBlank())
            ),
            clients = listOf(AnalyticsClientType.Appsflyer)
        )
    }

    /**
     * user_type is computed inline with the same "new"/"old" strings as getUserType, so a change
     * to getUserType would not reach this event. Sent to Firebase only.
     */
    fun trackOtpSent(
        isNewUser: Boolean,
        priraDorUsed: Boolean = false
    ) {
        client.track(
            event = AnalyticsEvent("otp_sent"),
            AnalyticsEventParam("user_type", if (isNewUser) "new" else "old"),
            AnalyticsEventParam("view", if (priraDorUsed) "prirador_view" else "null"),
            clients = listOf(AnalyticsClientType.Firebase)
        )
    }

    /**
     * Four caller-supplied values under fixed keys, sent to the default destinations. Nothing is
     * mapped or defaulted here, so empty strings pass through as empty values.
     */
    fun trackOnBoardingDetailsFilled(
        userId: String,
        userName: String,
        userClass: String,
        userCohort: String,
    ) {
        client.track(
            event = AnalyticsEvent("onboarding_details_filled"),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_name", userName),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("user_cohort", userCohort),
        )
    }

    /**
     * user may be null. Each user field then falls back to an empty string, so the event is still
     * sent with every key present. Example: with user null, prevCohortId "a" and newCohortId "b",
     * the event carries prev_cohort "a" and new_cohort "b". user_id, user_name, user_class,
     * user_cohort, user_country and country_code are all empty. user_cohort comes from
     * user.cohortId, not from newCohortId, so it shows whatever the passed User holds. Sent to
     * MoEngage and Firebase.
     */
    fun trackCohortChange(
        cameFrom: String,
        prevCohortId: String,
        newCohortId: String,
        user: User?,
        userStatus: String,
        paidBatchType: String,
        page: String,
    ) {
        client.track(
            event = AnalyticsEvent("cohort_change"),
            AnalyticsEventParam("came_from", cameFrom),
            AnalyticsEventParam("page", page),
            AnalyticsEventParam("prev_cohort", prevCohortId),
            AnalyticsEventParam("paid_batch_type", paidBatchType),
            AnalyticsEventParam("new_cohort", newCohortId),
            AnalyticsEventParam("user_id", user?.pwId ?: ""),
            AnalyticsEventParam("user_status", userStatus),
            AnalyticsEventParam("user_name", user?.name ?: ""),
            AnalyticsEventParam("user_class", user?.grade ?: ""),
            AnalyticsEventParam("user_cohort", user?.cohortId ?: ""),
            AnalyticsEventParam("user_country", user?.countryGroup ?: ""),
            AnalyticsEventParam("country_code", user?.countryCode ?: ""),
            clients = listOf(
                AnalyticsClientType.MoEngage,
                AnalyticsClientType.Firebase
            )
        )
    }

    /**
     * reason is passed through as given, and user_type goes through getUserType. Sent to MoEngage
     * and Firebase, whereas the resend failure below goes to Firebase only.
     */
    fun trackOtpSentFailed(reason: String, isNewUser: Boolean) {
        client.track(
            event = AnalyticsEvent("otp_sent_failed"),
            AnalyticsEventParam("reason", reason),
            AnalyticsEventParam("user_type", getUserType(isNewUser)),
            clients = listOf(
                AnalyticsClientType.MoEngage,
                AnalyticsClientType.Firebase
            )
        )
    }

    /**
     * Same two keys as trackOtpSentFailed under a different event name, Firebase only.
     */
    fun trackResendOtpFailed(reason: String, isNewUser: Boolean) {
        client.track(
            event = AnalyticsEvent("resend_otp_failed"),
            AnalyticsEventParam("reason", reason),
            AnalyticsEventParam("user_type", getUserType(isNewUser)),
            clients = listOf(AnalyticsClientType.Firebase)
        )
    }

    /**
     * As in trackOtpSent, the new/old mapping is written inline rather than through getUserType,
     * with the same result strings. Firebase only.
     */
    fun trackResendOtpSuccess(isNewUser: Boolean) {
        client.track(
            event = AnalyticsEvent("resend_otp_success"),
            AnalyticsEventParam("user_type", if (isNewUser) "new" else "old"),
            clients = listOf(AnalyticsClientType.Firebase)
        )
    }

    /**
     * Bare event with no parameters, sent to the default destinations.
     */
    fun trackPhoneNoVerificationNext() {
        client.track(AnalyticsEvent("phone_num_verification_next"))
    }

    /**
     * Sends page_open to the default destinations and home_page_open to MoEngage, both with the
     * same user and batch fields. Only home_page_open adds country data and moe_logged_in_status
     * true. user_status takes the userType argument. With a null user, the id, cohort, name, class
     * and selected_cohort values become empty strings. selected_cohort reads
     * user.lastSelectedCohortId, while user_cohort reads user.cohortId, so the two can differ.
     */
    fun trackHomePageOpen(
        page: String,
        user: User?,
        userType: String,
        paidBatchType: String,
        userCountry: String,
        countryCode: String,
        allPurchasedBatches: AllPurchasedBatches
    ) {
        // Each entry of allPurchasedBatches.batchIds is reduced to its batchName, and the names
        // are joined with a bare comma and no space. Two batches named "Alpha" and "Beta" give
        // "Alpha,Beta"; an empty list gives "". Both joined strings are built once and reused by
        // both events.
        val batchNames = allPurchasedBatches.batchIds.joinToString(separator = ",") { it.batchName }
        // Joined in the same list order as batchNames, so the nth id lines up with the nth name.
        // Ids "11" and "22" give "11,22".
        val batchIds = allPurchasedBatches.batchIds.joinToString(separator = ",") { it.batchId }
        // page_open with 10 parameters and no clients argument.
        client.track(
            event = AnalyticsEvent("page_open"),
            AnalyticsEventParam("page", page),
            AnalyticsEventParam("user_id", user?.pwId ?: ""),
            AnalyticsEventParam("user_cohort", user?.cohortId ?: ""),
            AnalyticsEventParam("paid_batch_name", batchNames),
            AnalyticsEventParam("paid_batch_id", batchIds),
            AnalyticsEventParam("paid_batch_type", paidBatchType),
            AnalyticsEventParam("user_name", user?.name ?: ""),
            AnalyticsEventParam("user_class", user?.grade ?: ""),
            AnalyticsEventParam("user_status", userType),
            AnalyticsEventParam("selected_cohort", user?.lastSelectedCohortId ?: "")
        )

        // home_page_open adds user_country, country_code and moe_logged_in_status to the page_open
        // keys, for 13 parameters, sent to MoEngage only.
        client.track(
            event = AnalyticsEvent("home_page_open"),
            AnalyticsEventParam("page", page),
            AnalyticsEventParam("user_id", user?.pwId ?: ""),
            AnalyticsEventParam("user_cohort", user?.cohortId ?: ""),
            AnalyticsEventParam("paid_batch_name", batchNames),
            AnalyticsEventParam("paid_batch_id", batchIds),
            AnalyticsEventParam("paid_batch_type", paidBatchType),
            AnalyticsEventParam("user_name", user?.name ?: ""),
            AnalyticsEventParam("user_class", user?.grade ?: ""),
            AnalyticsEventParam("user_status", userType),
            AnalyticsEventParam("user_country", userCountry),
            AnalyticsEventParam("country_code", countryCode),
            AnalyticsEventParam("moe_logged_in_status", true),
            AnalyticsEventParam("selected_cohort", user?.lastSelectedCohortId ?: ""),
            clients = listOf(AnalyticsClientType.MoEngage)
        )
    }

    /**
     * The event name comes from the caller through eventName, so one method serves several
     * demo-session events. The seven parameters pass through unchanged to the default
     * destinations. An empty or misspelled eventName is sent as given, since nothing here checks
     * it.
     */
    fun trackDemoSessions(
        eventName: String,
        demoName: String,
        demoClass: String,
        demoDate: String,
        demoStartTime: String,
        userId: String,
        userName: String,
        userClass: String,
    ) {
        client.track(
            event = AnalyticsEvent(eventName),
            AnalyticsEventParam("demo_name", demoName),
            AnalyticsEventParam("demo_class", demoClass),
            AnalyticsEventParam("demo_date", demoDate),
            AnalyticsEventParam("demo_start_time", demoStartTime),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_name", userName),
            AnalyticsEventParam("user_class", userClass)
        )
    }

    /**
     * All inputs arrive as preformatted strings; amounts such as totalAmt, subTotal and discount
     * are not parsed or computed here. batch_status is always "free" whatever the arguments, and
     * moe_logged_in_status is always true. Sent to MoEngage only, 18 parameters. The order of keys
     * in the call differs from the signature, which does not matter because each value is tied to
     * its key.
     */
    fun trackOrderSummaryVisit(
        batchId: String,
        batchName: String,
        userCohort: String,
        totalAmt: String,
        userId: String,
        userClass: String,
        userStatus: String,
        subTotal: String,
        discount: String,
        userName: String,
        selectedCohort: String,
        batchType: String,
        batchClass: String,
        batchUrl: String,
        userCountry: String,
        countryCode: String
    ) {
        client.track(
            event = AnalyticsEvent("order_summary_visit"),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("user_name", userName),
            AnalyticsEventParam("batch_status", "free"),
            AnalyticsEventParam("discount", discount),
            AnalyticsEventParam("selected_cohort", selectedCohort),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("user_cohort", userCohort),
            AnalyticsEventParam("user_status", userStatus),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("moe_logged_in_status", true),
            AnalyticsEventParam("total_amount", totalAmt),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("batch_image_url", batchUrl),
            AnalyticsEventParam("sub_total", subTotal),
            AnalyticsEventParam("user_country", userCountry),
            AnalyticsEventParam("country_code", countryCode),
            clients = listOf(AnalyticsClientType.MoEngage)
        )
    }

    /**
     * page_id is always sent as an empty string; only cohort, id and class come from the caller.
     * Default destinations.
     */
    fun orderSummaryBack(userCohort: String, userId: String, userClass: String) {
        client.track(
            event = AnalyticsEvent("order_summary_back"),
            AnalyticsEventParam("page_id", ""),
            AnalyticsEventParam("user_cohort", userCohort),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_class", userClass)
        )
    }

    /**
     * userStatus here is a Boolean and is sent as a Boolean under user_status. Most other events
     * in this class send a String under that key, so the same key carries different value types
     * depending on the event. source is fixed to "app".
     */
    fun viewAllCoupons(
        batchId: String,
        batchType: String,
        totalAmt: String,
        userId: String,
        userClass: String,
        userStatus: Boolean,
        paidBatchType: String
    ) {
        client.track(
            event = AnalyticsEvent("view_all_coupons_click"),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("total_amount", totalAmt),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("source", "app"),
            AnalyticsEventParam("user_status", userStatus),
            AnalyticsEventParam("paid_batch_type", paidBatchType)
        )
    }

    /**
     * Same shape as viewAllCoupons plus user_cohort, coupon_code and coupon_discount, and
     * user_status is again a Boolean. The amount and discount strings are passed as given; nothing
     * here relates the coupon discount to the total.
     */
    fun applyCoupon(
        batchId: String,
        batchType: String,
        userCohort: String,
        couponCode: String,
        couponDiscount: String,
        totalAmt: String,
        userId: String,
        userClass: String,
        userStatus: Boolean,
        paidBatchType: String
    ) {
        client.track(
            event = AnalyticsEvent("apply_coupon_click"),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("user_cohort", userCohort),
            AnalyticsEventParam("coupon_code", couponCode),
            AnalyticsEventParam("coupon_discount", couponDiscount),
            AnalyticsEventParam("total_amount", totalAmt),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("source", "app"),
            AnalyticsEventParam("user_status", userStatus),
            AnalyticsEventParam("paid_batch_type", paidBatchType)
        )
    }

    /**
     * eventMaster picks the event name: true gives transaction_success_master and false gives
     * transaction_success_booster. Both sends below use the same choice. The first send goes to
     * the default destinations with 15 parameters; the second goes to Appsflyer with only the five
     * shared ones. Example: eventMaster false with orderId "o1" sends transaction_success_booster
     * twice, both with order_id "o1".
     */
    fun transactionSuccessMaster(
        eventMaster: Boolean,
        batchId: String,
        batchName: String,
        userCohort: String,
        couponCode: String,
        totalAmt: String,
        userId: String,
        userClass: String,
        userStatus: String,
        paidBatchType: String,
        pageId: String,
        orderId: String,
        subTotal: String,
        discount: String,
        userName: String
    ) {
        // Five keys shared by both sends. batch_id, coupon and cohort data go only to the first
        // send.
        val commonParams = arrayOf<AnalyticsEventParam<*>>(
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("order_id", orderId),
            AnalyticsEventParam("total_amount", totalAmt)
        )

        // No clients argument, so the default destinations get the full set, including source
        // "app" and page_id.
        client.track(
            event = if (eventMaster) AnalyticsEvent("transaction_success_master") else AnalyticsEvent("transaction_success_booster"),
            parameters = commonParams + arrayOf<AnalyticsEventParam<*>>(
                AnalyticsEventParam("batch_id", batchId),
                AnalyticsEventParam("user_cohort", userCohort),
                AnalyticsEventParam("coupon_code", couponCode),
                AnalyticsEventParam("source", "app"),
                AnalyticsEventParam("user_status", userStatus),
                AnalyticsEventParam("paid_batch_type", paidBatchType),
                AnalyticsEventParam("page_id", pageId),
                AnalyticsEventParam("sub_total", subTotal),
                AnalyticsEventParam("discount", discount),
                AnalyticsEventParam("user_name", userName)
            )
        )

        // Appsflyer gets the same event name as the first send, with only the five shared keys.
        client.track(
            event = if (eventMaster) AnalyticsEvent("transaction_success_master") else AnalyticsEvent("transaction_success_booster"),
            parameters = commonParams,
            clients = listOf(AnalyticsClientType.Appsflyer)
        )
    }

    /**
     * batchType is sent under the key batch_type_click, which no other method in this class uses;
     * the others send it as batch_type. Default destinations, 14 parameters, all passed through as
     * the caller formatted them.
     */
    fun transactionFailure(
        batchId: String,
        batchName: String,
        userCohort: String,
        totalAmt: String,
        userId: String,
        userClass: String,
        userStatus: String,
        batchType: String,
        paidBatchType: String,
        orderId: String,
        subTotal: String,
        discount: String,
        userName: String,
        batchClass: String
    ) {
        client.track(
            event = AnalyticsEvent("transaction_failed"),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("user_cohort", userCohort),
            AnalyticsEventParam("batch_type_click", batchType),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("total_amount", totalAmt),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("user_status", userStatus),
            AnalyticsEventParam("paid_batch_type", paidBatchType),
            AnalyticsEventParam("order_id", orderId),
            AnalyticsEventParam("sub_total", subTotal),
            AnalyticsEventParam("discount", discount),
            AnalyticsEventParam("user_name", userName)
        )
    }

    /**
     * Takes the same inputs as transactionFailure plus selectedCohort. It sends batchType under
     * batch_type, adds moe_logged_in_status true, and goes to MoEngage only with 16 parameters.
     */
    fun transactionCancel(
        batchId: String,
        batchName: String,
        userCohort: String,
        totalAmt: String,
        userId: String,
        userClass: String,
        userStatus: String,
        batchType: String,
        paidBatchType: String,
        orderId: String,
        subTotal: String,
        discount: String,
        userName: String,
        batchClass: String,
        selectedCohort: String
    ) {
        client.track(
            event = AnalyticsEvent("transaction_cancel"),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("user_cohort", userCohort),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("total_amount", totalAmt),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("user_status", userStatus),
            AnalyticsEventParam("paid_batch_type", paidBatchType),
            AnalyticsEventParam("order_id", orderId),
            AnalyticsEventParam("sub_total", subTotal),
            AnalyticsEventParam("discount", discount),
            AnalyticsEventParam("user_name", userName),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("selected_cohort", selectedCohort),
            AnalyticsEventParam("moe_logged_in_status", true),
            clients = listOf(AnalyticsClientType.MoEngage)
        )
    }

    /**
     * Pay-now click with price breakdown, coupon and country data: 17 parameters sent to MoEngage
     * and Firebase. Amounts, coupon code and ids are passed through as the caller formatted them.
     */
    fun payNowClicked(
        batchId: String,
        batchName: String,
        batchType: String,
        userCohort: String,
        batchClass: String,
        subTotal: String,
        discount: String,
        couponCode: String,
        totalAmt: String,
        userId: String,
        userName: String,
        userClass: String,
        userStatus: String,
        paidBatchType: String,
        selectedCohort: String,
        userCountry: String,
        countryCode: String
    ) {
        client.track(
            event = AnalyticsEvent("pay_now_click"),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("user_cohort", userCohort),
            AnalyticsEventParam("coupon_code", couponCode),
            AnalyticsEventParam("total_amount", totalAmt),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("user_status", userStatus),
            AnalyticsEventParam("paid_batch_type", paidBatchType),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("sub_total", subTotal),
            AnalyticsEventParam("discount", discount),
            AnalyticsEventParam("user_name", userName),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("selected_cohort", selectedCohort),
            AnalyticsEventParam("user_country", userCountry),
            AnalyticsEventParam("country_code", countryCode),
            clients = listOf(
                AnalyticsClientType.MoEngage,
                AnalyticsClientType.Firebase
            )
        )
    }

    /**
     * Logout click with id, class, name and a fixed source of "app", sent to the default
     * destinations.
     */
    fun logoutEvent(userId: String, userName: String, userClass: String) {
        client.track(
            event = AnalyticsEvent("logout_click"),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("source", "app"),
            AnalyticsEventParam("user_name", userName)
        )
    }

    /**
     * Six caller values under fixed keys, sent to the default destinations. Unlike logoutEvent, it
     * adds no source key.
     */
    fun profileClickEvent(
        userCohort: String,
        userId: String,
        userName: String,
        userClass: String,
        userStatus: String,
        paidBatchType: String
    ) {
        client.track(
            event = AnalyticsEvent("profile_click"),
            AnalyticsEventParam("user_cohort", userCohort),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("user_name", userName),
            AnalyticsEventParam("user_status", userStatus),
            AnalyticsEventParam("paid_batch_type", paidBatchType),
        )
    }

    /**
     * Sends buy_now_click twice: the default destinations get 14 parameters and Appsflyer gets
     * only the five shared ones. from is always "batch_page", while page carries the caller's
     * value, so the two keys can disagree.
     */
    fun buyNowClickEvent(
        batchId: String,
        batchName: String,
        batchType: String,
        userCohort: String,
        batchClass: String,
        subTotal: String,
        discount: String,
        totalAmt: String,
        userId: String,
        userName: String,
        userClass: String,
        userStatus: String,
        page: String
    ) {
        // Five keys shared by both sends.
        val commonParams = arrayOf<AnalyticsEventParam<*>>(
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("total_amount", totalAmt),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_class", userClass)
        )

        // Full copy with no clients argument, so the default destinations apply.
        client.track(
            event = AnalyticsEvent("buy_now_click"),
            parameters = commonParams + arrayOf<AnalyticsEventParam<*>>(
                AnalyticsEventParam("from", "batch_page"),
                AnalyticsEventParam("batch_id", batchId),
                AnalyticsEventParam("user_cohort", userCohort),
                AnalyticsEventParam("user_status", userStatus),
                AnalyticsEventParam("page", page),
                AnalyticsEventParam("sub_total", subTotal),
                AnalyticsEventParam("discount", discount),
                AnalyticsEventParam("user_name", userName),
                AnalyticsEventParam("batch_class", batchClass),
            )
        )
        // Appsflyer copy: name, type, total, id and class only.
        client.track(
            event = AnalyticsEvent("buy_now_click"),
            parameters = commonParams,
            clients = listOf(AnalyticsClientType.Appsflyer)
        )
    }

    /**
     * Twelve caller values under fixed keys, sent to the default destinations. item and
     * batchStatus are passed as given, with no mapping.
     */
    fun batchItemClickedEvent(
        item: String,
        batchStatus: String,
        batchId: String,
        batchName: String,
        batchType: String,
        batchClass: String,
        paidBatchType: String,
        userId: String,
        userName: String,
        userClass: String,
        userCohort: String,
        userStatus: String
    ) {
        client.track(
            event = AnalyticsEvent("batch_item_click"),
            AnalyticsEventParam("item", item),
            AnalyticsEventParam("batch_status", batchStatus),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("paid_batch_type", paidBatchType),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_name", userName),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("user_cohort", userCohort),
            AnalyticsEventParam("user_status", userStatus)
        )
    }

    /**
     * Two keys, sent to the default destinations.
     */
    fun goalSelectedEvent(userId: String, userGoal: String) {
        client.track(
            event = AnalyticsEvent("goal_selected"),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_goal", userGoal)
        )
    }

    /**
     * Two keys, sent to the default destinations. userClass is sent as the caller's string.
     */
    fun classSelectedEvent(userId: String, userClass: String) {
        client.track(
            event = AnalyticsEvent("class_selected"),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_class", userClass)
        )
    }

    /**
     * userType is taken as a ready-made string rather than the Boolean that getUserType expects,
     * so the caller decides the text sent under user_type.
     */
    fun otpTypeEvent(userType: String) {
        client.track(
            event = AnalyticsEvent("otp_type"),
            AnalyticsEventParam("user_type", userType)
        )
    }

    /**
     * user_type comes from getUserType, and view follows the "prirador_view"/"null" rule of the
     * login events. Default destinations.
     */
    fun otpResendClickEvent(isNewUser: Boolean, priraDorUsed: Boolean = false) {
        client.track(
            event = AnalyticsEvent("otp_resend_click"),
            AnalyticsEventParam("user_type", getUserType(isNewUser)),
            AnalyticsEventParam("view", if (priraDorUsed) "prirador_view" else "null")
        )
    }

    /**
     * As in otpTypeEvent, userType is sent as given. source is fixed to "app".
     */
    fun otpVerifyError(userType: String) {
        client.track(
            event = AnalyticsEvent("otp_verify_error"),
            AnalyticsEventParam("user_type", userType),
            AnalyticsEventParam("source", "app")
        )
    }

    /**
     * Sends batch_page_visit twice. Firebase gets the 13 shared keys. MoEngage gets those plus
     * selected cohort, logged-in flag, total amount, image URL and country data, 19 in all. source
     * here comes from the caller, whereas many other events in this class fix it to "app".
     */
    fun trackBatchPageVisit(
        batchId: String,
        batchName: String,
        userCohort: String,
        batchType: String,
        batchClass: String,
        batchStatus: String,
        item: String,
        userId: String,
        userName: String,
        userClass: String,
        source: String,
        userStatus: String,
        paidBatchType: String,
        selectedCohort: String,
        batchImage: String,
        totalAmount: String,
        userCountry: String,
        countryCode: String
    ) {
        // Thirteen keys sent to both destinations.
        val commonParams = arrayOf<AnalyticsEventParam<*>>(
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("user_cohort", userCohort),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("batch_status", batchStatus),
            AnalyticsEventParam("item", item),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_name", userName),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("source", source),
            AnalyticsEventParam("user_status", userStatus),
            AnalyticsEventParam("paid_batch_type", paidBatchType)
        )

        // Firebase copy, shared keys only.
        client.track(
            event = AnalyticsEvent("batch_page_visit"),
            parameters = commonParams,
            clients = listOf(AnalyticsClientType.Firebase)
        )

        // MoEngage copy: batchImage goes under batch_image_url and totalAmount under total_amount,
        // with moe_logged_in_status always true.
        client.track(
            event = AnalyticsEvent("batch_page_visit"),
            parameters = commonParams + arrayOf<AnalyticsEventParam<*>>(
                AnalyticsEventParam("selected_cohort", selectedCohort),
                AnalyticsEventParam("moe_logged_in_status", true),
                AnalyticsEventParam("total_amount", totalAmount),
                AnalyticsEventParam("batch_image_url", batchImage),
                AnalyticsEventParam("user_country", userCountry),
                AnalyticsEventParam("country_code", countryCode),
            ),
            clients = listOf(AnalyticsClientType.MoEngage)
        )
    }

    /**
     * Sends transaction_success twice. MoEngage and Firebase get the six shared keys plus batch
     * id, cohort, coupon, status, paid type, sub total, discount and name, 14 in all. Appsflyer
     * gets the six shared keys alone. Unlike transactionSuccessMaster, the event name is fixed and
     * the shared set includes batch_type.
     */
    fun transactionSuccessEvent(
        batchId: String,
        batchName: String,
        userCohort: String,
        couponCode: String,
        totalAmt: String,
        userId: String,
        userClass: String,
        userStatus: String,
        paidBatchType: String,
        orderId: String,
        subTotal: String,
        discount: String,
        userName: String,
        batchType: String
    ) {
        // Six keys common to both sends.
        val commonParams = arrayOf<AnalyticsEventParam<*>>(
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("order_id", orderId),
            AnalyticsEventParam("total_amount", totalAmt)
        )

        // 14 parameters, sent to MoEngage and Firebase.
        client.track(
            event = AnalyticsEvent("transaction_success"),
            parameters = commonParams + arrayOf<AnalyticsEventParam<*>>(
                AnalyticsEventParam("batch_id", batchId),
                AnalyticsEventParam("user_cohort", userCohort),
                AnalyticsEventParam("coupon_code", couponCode),
                AnalyticsEventParam("user_status", userStatus),
                AnalyticsEventParam("paid_batch_type", paidBatchType),
                AnalyticsEventParam("sub_total", subTotal),
                AnalyticsEventParam("discount", discount),
                AnalyticsEventParam("user_name", userName),
            ),
            clients = listOf(
                AnalyticsClientType.MoEngage,
                AnalyticsClientType.Firebase
            )
        )
        // Appsflyer copy with only the six shared keys.
        client.track(
            event = AnalyticsEvent("transaction_success"),
            parameters = commonParams,
            clients = listOf(AnalyticsClientType.Appsflyer)
        )
    }

    /**
     * Nine caller values under fixed keys, sent to MoEngage and Firebase. bookSlot is a string
     * passed as given.
     */
    fun trackPaymentSuccessVisit(
        batchId: String,
        batchName: String,
        userCohort: String,
        batchType: String,
        paidBatchType: String,
        batchClass: String,
        userClass: String,
        bookSlot: String,
        countryCode: String
    ) {
        client.track(
            event = AnalyticsEvent("payment_success_visit"),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("user_cohort", userCohort),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("paid_batch_type", paidBatchType),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("book_slot", bookSlot),
            AnalyticsEventParam("country_code", countryCode),
            clients = listOf(
                AnalyticsClientType.MoEngage,
                AnalyticsClientType.Firebase
            )
        )
    }

    /**
     * Slot-booking confirmation: timeSlotValue, sectionBatchId and dayValue are sent as provided,
     * alongside batch and cohort data, to MoEngage and Firebase.
     */
    fun trackBookSlotSuccess(
        batchId: String,
        batchName: String,
        userCohort: String,
        batchType: String,
        paidBatchType: String,
        timeSlotValue: String,
        sectionBatchId: String,
        dayValue: String,
        countryCode: String
    ) {
        client.track(
            event = AnalyticsEvent("book_slot_success"),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("user_cohort", userCohort),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("paid_batch_type", paidBatchType),
            AnalyticsEventParam("time_slot_value", timeSlotValue),
            AnalyticsEventParam("section_batch_id", sectionBatchId),
            AnalyticsEventParam("day_value", dayValue),
            AnalyticsEventParam("country_code", countryCode),
            clients = listOf(
                AnalyticsClientType.MoEngage,
                AnalyticsClientType.Firebase
            )
        )
    }

    /**
     * Six keys, sent to MoEngage and Firebase.
     */
    fun trackMentorSupportClick(
        batchId: String,
        batchName: String,
        userCohort: String,
        batchType: String,
        userClass: String,
        countryCode: String
    ) {
        client.track(
            event = AnalyticsEvent("mentor_support_click"),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("user_cohort", userCohort),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("country_code", countryCode),
            clients = listOf(
                AnalyticsClientType.MoEngage,
                AnalyticsClientType.Firebase
            )
        )
    }

    /**
     * Eight keys, sent to MoEngage and Firebase. These are the batch fields of
     * trackPaymentSuccessVisit without bookSlot.
     */
    fun trackBookSlotNow(
        batchId: String,
        batchName: String,
        userCohort: String,
        batchType: String,
        paidBatchType: String,
        batchClass: String,
        userClass: String,
        countryCode: String
    ) {
        client.track(
            event = AnalyticsEvent("book_slot_now"),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("user_cohort", userCohort),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("paid_batch_type", paidBatchType),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("user_class", userClass),
            AnalyticsEventParam("country_code", countryCode),
            clients = listOf(
                AnalyticsClientType.MoEngage,
                AnalyticsClientType.Firebase
            )
        )
    }

    /**
     * The fixed keys come first and the caller's extra parameters are spread after them. The array
     * reaching track is therefore the seven fixed entries followed by the extras in call order. If
     * an extra repeats a fixed key such as batch_id, both entries are passed on, and which one is
     * kept is up to AnalyticsLogger. Firebase only.
     */
    fun trackTopicClick(
        topicName: String,
        batchId: String,
        batchName: String,
        batchType: String,
        batchClass: String,
        batchStatus: String,
        vararg parameters: AnalyticsEventParam<*>
    ) {
        client.track(
            event = AnalyticsEvent("topic_click"),
            AnalyticsEventParam("topic_name", topicName),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("batch_status", batchStatus),
            AnalyticsEventParam("source", "app"),
            *parameters,
            clients = listOf(AnalyticsClientType.Firebase)
        )
    }

    /**
     * Takes the extras as an Array rather than a vararg, so callers pass an array, possibly empty,
     * that is spread after the five fixed keys. No clients argument, so the default destinations
     * apply, and no source key is added.
     */
    fun trackBatchExploreClick(
        page: String,
        batchId: String,
        batchName: String,
        batchClass: String,
        batchType: String,
        parameters: Array<AnalyticsEventParam<*>>
    ) {
        client.track(
            event = AnalyticsEvent("batch_explore_click"),
            AnalyticsEventParam("page", page),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("batch_type", batchType),
            *parameters
        )
    }

    /**
     * Same pattern as trackTopicClick: six fixed keys plus source "app", then the caller's extras,
     * Firebase only.
     */
    fun trackFaqClicked(
        faqId: String,
        batchId: String,
        batchStatus: String,
        batchType: String,
        batchName: String,
        batchClass: String,
        vararg parameters: AnalyticsEventParam<*>
    ) {
        client.track(
            event = AnalyticsEvent("faq_click"),
            AnalyticsEventParam("faq_id", faqId),
            AnalyticsEventParam("batch_status", batchStatus),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("source", "app"),
            *parameters,
            clients = listOf(AnalyticsClientType.Firebase)
        )
    }

    /**
     * Three fixed keys, then the extras, Firebase only. No source key is added.
     */
    fun trackAnimatedVideoClick(
        videoTitle: String,
        videoClass: String,
        page: String,
        vararg parameters: AnalyticsEventParam<*>
    ) {
        client.track(
            event = AnalyticsEvent("animated_video_click"),
            AnalyticsEventParam("page", page),
            AnalyticsEventParam("video_title", videoTitle),
            AnalyticsEventParam("video_class", videoClass),
            *parameters,
            clients = listOf(AnalyticsClientType.Firebase)
        )
    }

    /**
     * Nine fixed keys, including source "app" and paid_batch_type, then the extras, Firebase only.
     */
    fun trackTeacherProfileClick(
        teacherName: String,
        teacherSubject: String,
        batchStatus: String,
        batchType: String,
        batchId: String,
        batchName: String,
        batchClass: String,
        paidBatchType: String,
        vararg parameters: AnalyticsEventParam<*>
    ) {
        client.track(
            event = AnalyticsEvent("teacher_profile_click"),
            AnalyticsEventParam("teacher_name", teacherName),
            AnalyticsEventParam("teacher_subject", teacherSubject),
            AnalyticsEventParam("batch_status", batchStatus),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("source", "app"),
            AnalyticsEventParam("paid_batch_type", paidBatchType),
            *parameters,
            clients = listOf(AnalyticsClientType.Firebase)
        )
    }

    /**
     * Twelve fixed keys, then the extras. It is the only vararg method here that names MoEngage as
     * well as Firebase. startTime and endTime are strings formatted by the caller, unlike
     * trackPvpLanding, which takes its own time.
     */
    fun trackScheduleClick(
        type: String,
        scheduleId: String,
        scheduleName: String,
        startTime: String,
        endTime: String,
        batchId: String,
        fromPage: String,
        batchStatus: String,
        batchType: String,
        batchName: String,
        batchClass: String,
        paidBatchType: String,
        vararg parameters: AnalyticsEventParam<*>
    ) {
        client.track(
            event = AnalyticsEvent("schedule_click"),
            AnalyticsEventParam("type", type),
            AnalyticsEventParam("schedule_id", scheduleId),
            AnalyticsEventParam("schedule_name", scheduleName),
            AnalyticsEventParam("start_time", startTime),
            AnalyticsEventParam("end_time", endTime),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("from_page", fromPage),
            AnalyticsEventParam("batch_status", batchStatus),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("paid_batch_type", paidBatchType),
            *parameters,
            clients = listOf(
                AnalyticsClientType.Firebase,
                AnalyticsClientType.MoEngage
            )
        )
    }

    /**
     * subjectName goes under the key subject, and the event name is study_subject_change. No
     * source key. Firebase only.
     */
    fun trackSubjectChangeClick(
        batchId: String,
        batchName: String,
        batchType: String,
        batchClass: String,
        batchStatus: String,
        subjectName: String,
        vararg parameters: AnalyticsEventParam<*>
    ) {
        client.track(
            event = AnalyticsEvent("study_subject_change"),
            AnalyticsEventParam("subject", subjectName),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("batch_status", batchStatus),
            *parameters,
            clients = listOf(AnalyticsClientType.Firebase)
        )
    }

    /**
     * Seven fixed keys, including source "app", then the extras, Firebase only.
     */
    fun trackDemoVideoClick(
        videoName: String,
        batchStatus: String,
        batchId: String,
        batchType: String,
        batchName: String,
        batchClass: String,
        vararg parameters: AnalyticsEventParam<*>
    ) {
        client.track(
            event = AnalyticsEvent("demo_video_click"),
            AnalyticsEventParam("video_name", videoName),
            AnalyticsEventParam("batch_status", batchStatus),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("source", "app"),
            *parameters,
            clients = listOf(AnalyticsClientType.Firebase)
        )
    }

    /**
     * Four batch keys plus source "app", then the extras, Firebase only.
     */
    fun trackBatchShareClick(
        batchId: String,
        batchName: String,
        batchClass: String,
        batchType: String,
        vararg parameters: AnalyticsEventParam<*>
    ) {
        client.track(
            event = AnalyticsEvent("batch_share_click"),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("source", "app"),
            *parameters,
            clients = listOf(AnalyticsClientType.Firebase)
        )
    }

    /**
     * start_time is not a caller argument: it is the moment of this call, read from the system
     * clock. url goes under the uppercase key URL, the only key in this class that is not
     * lowercase. Sent to MoEngage only, with moe_logged_in_status true.
     */
    fun trackPvpLanding(
        scheduleType: String,
        batchId: String,
        userCohort: String,
        url: String,
        userId: String,
        scheduleId: String
    ) {
        // Clock.System.now gives an Instant, which is converted to a LocalDateTime in the device's
        // current default zone, so the value carries no zone or offset. The same instant reads
        // 10:00 on a device set to UTC and 15:30 on one set to UTC+5:30. The LocalDateTime object
        // itself, not a string, is passed as the parameter value.
        val currentTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        client.track(
            event = AnalyticsEvent("pvp_landing"),
            AnalyticsEventParam("schedule_type", scheduleType),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("user_cohort", userCohort),
            AnalyticsEventParam("URL", url),
            AnalyticsEventParam("start_time", currentTime),
            AnalyticsEventParam("user_id", userId),
            AnalyticsEventParam("moe_logged_in_status", true),
            AnalyticsEventParam("schedule_id", scheduleId),
            clients = listOf(AnalyticsClientType.MoEngage)
        )
    }

    /**
     * Eight fixed keys, then the extras. There is no clients argument, so unlike the other vararg
     * methods it uses the default destinations. action is passed as given.
     */
    fun trackCheckoutScheduleClick(
        scheduleSubject: String,
        batchId: String,
        batchStatus: String,
        batchType: String,
        batchName: String,
        batchClass: String,
        paidBatchType: String,
        action: String,
        vararg parameters: AnalyticsEventParam<*>
    ) {
        client.track(
            event = AnalyticsEvent("checkout_schedule_click"),
            AnalyticsEventParam("schedule_subject", scheduleSubject),
            AnalyticsEventParam("batch_status", batchStatus),
            AnalyticsEventParam("batch_id", batchId),
            AnalyticsEventParam("batch_type", batchType),
            AnalyticsEventParam("batch_name", batchName),
            AnalyticsEventParam("batch_class", batchClass),
            AnalyticsEventParam("paid_batch_type", paidBatchType),
            AnalyticsEventParam("action", action),
            *parameters
        )
    }

    /**
     * Suspends until appStore.user emits, then sends one event with that user's id, class and
     * cohort. first() takes the first value and stops collecting. If the flow completes without
     * emitting, first() throws NoSuchElementException; if it never emits, the call stays
     * suspended. A null user or a null exception message becomes an empty string. So for an
     * exception without a message and no stored user, every value except api_name is empty.
     */
    suspend fun trackAPIExceptions(apiName: String, exception: Exception) {
        // The flow yields a nullable user, since the fields below are read with ?. on it. The
        // value is read anew on every call and not cached in Tracker.
        val user = appStore.user.first()
        client.track(
            event = AnalyticsEvent("api_exception"),
            AnalyticsEventParam("api_name", apiName),
            AnalyticsEventParam("exception", exception.message ?: ""),
            AnalyticsEventParam("user_id", user?.pwId ?: ""),
            AnalyticsEventParam("user_class", user?.grade ?: ""),
            AnalyticsEventParam("user_cohort", user?.cohortId ?: ""),
        )
    }

    /**
     * Maps the Boolean to the strings sent under user_type: true gives "new" and false gives
     * "old". It is public, so callers can produce the same text. trackOtpSent and
     * trackResendOtpSuccess repeat the mapping inline instead of calling this.
     */
    fun getUserType(isNewUser: Boolean): String = if (isNewUser) "new" else "old"
}
