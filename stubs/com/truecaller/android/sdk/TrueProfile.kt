// A stand-in for the Truecaller SDK's TrueProfile (the SDK is not served here); not the vendor's code.
// The stand-in SDK never shares a profile, so nothing here makes one; the fields are those the app reads.
package com.truecaller.android.sdk

class TrueProfile(
    val phoneNumber: String,
    val payload: String,
    val signature: String,
    val signatureAlgorithm: String
)
