package com.prirador.v2.android.sdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

internal object PriradorUtils {
    /**
     * The app's SMS Retriever hash: the Base64 of the first 9 bytes of the SHA-256 of
     * "<package name> <signing certificate>", 11 characters. An OTP SMS that ends with it is handed
     * to this app. "" when the package manager reports no signer.
     */
    fun getAppSignature(context: Context): String {
        val packageName = context.packageName
        @Suppress("DEPRECATION")
        val signer = context.packageManager
            .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            .signatures?.firstOrNull() ?: return ""
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("$packageName ${signer.toCharsString()}".toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(digest.copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP)
            .substring(0, 11)
    }
}
