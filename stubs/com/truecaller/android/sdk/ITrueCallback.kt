// A stand-in for the Truecaller SDK's ITrueCallback (the SDK is not served here); not the vendor's code.
package com.truecaller.android.sdk

interface ITrueCallback {
    fun onSuccessProfileShared(trueProfile: TrueProfile)

    fun onFailureProfileShared(trueError: TrueError)

    fun onVerificationRequired(trueError: TrueError?)
}
