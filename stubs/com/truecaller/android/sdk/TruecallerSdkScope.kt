// A stand-in for the Truecaller SDK's TruecallerSdkScope (the SDK is not served here); not the vendor's code.
// The stand-in shows no consent screen, so the look options are taken and not kept.
package com.truecaller.android.sdk

import android.content.Context

class TruecallerSdkScope private constructor(val context: Context, val callback: ITrueCallback) {

    class Builder(private val context: Context, private val callback: ITrueCallback) {
        fun consentMode(mode: Int) = this

        fun buttonColor(color: Int) = this

        fun buttonTextColor(color: Int) = this

        fun loginTextPrefix(prefix: Int) = this

        fun loginTextSuffix(suffix: Int) = this

        fun consentTitleOption(option: Int) = this

        fun footerType(type: Int) = this

        fun buttonShapeOptions(options: Int) = this

        fun privacyPolicyUrl(url: String) = this

        fun build() = TruecallerSdkScope(context, callback)
    }
}
