package app.util

/** Truecaller callback outcomes, as tracked with their names. */
enum class TrueCallerEvent(val eventName: String) {
    ON_SUCCESS_PROFILE_SHARED("onSuccessProfileShared"),
    ON_FAILURE_PROFILE_SHARED("onFailureProfileShared"),
    ON_VERIFICATION_REQUIRED("onVerificationRequired")
}
