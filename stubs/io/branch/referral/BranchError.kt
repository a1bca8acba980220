// A stand-in for the Branch Android SDK's BranchError (no Branch Android SDK is served here); not the
// vendor's code.
package io.branch.referral

class BranchError(private val errorMessage: String) {
    fun getMessage(): String = errorMessage

    fun message(): String = errorMessage
}
