/*
 * Opens a payment URI in the UPI app whose prefix it starts with, but only when that app's package
 * is installed. launchUPIApp maps the string to an UPIApp entry, checks that the package exists
 * through the package manager, then starts an ACTION_VIEW intent pinned to that package. It
 * returns true only when startActivity returns without throwing.
 */
package com.evdaren.core.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log

object UPIUtil {

    fun launchUPIApp(
        context: Context,
        uriString: String
    ): Boolean {
        val uri = Uri.parse(uriString)
        // Matching ignores case and takes the first entry in declaration order, so "GPAY:..."
        // still selects GPAY.
        val app = UPIApp.fromUri(uriString)
        if (app == null) {
            return false
        } else {
            Log.i("Morziz-UPI", "UPI App - $app")
            if (isAppInstalled(context, app.packageName)) {
                Log.i("Morziz-UPI", "${app.name} is available")
                try {
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        setPackage(app.packageName)
                        // Needed when context is not an Activity, since starting an activity from
                        // such a context requires a new task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    return true
                } catch (e: Exception) {
                    Log.i("Morziz-UPI", "Opening ${app.name} is throwing exception")
                }
            } else {
                return false
            }
        }
        return false
    }

    private fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    enum class UPIApp(val uriPrefix: String, val packageName: String) {
        GPAY("gpay:", "com.google.android.apps.nbu.paisa.user"),
        PHONEPE("phonepe:", "com.phonepe.app"),
        PAYTM("paytm", "net.one97.paytm"),
        BHIM("bhim:", "in.org.npci.upiapp"),
        CRED("credpay:", "com.dreamplug.androidapp");

        companion object {
            fun fromUri(uri: String): UPIApp? {
                return entries.find { uri.startsWith(it.uriPrefix, ignoreCase = true) }
            }
        }
    }
}
