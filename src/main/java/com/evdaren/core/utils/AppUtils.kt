/*
 * Reads app and device details through a Koin-injected Context and starts outside activities: the
 * dialer, a URL viewer, another app's launcher with a store fallback, and system downloads. It can
 * also kill the app's own process. The version name is cached in currentVersion after the first
 * lookup that returns a non-empty value. downloadFiles launches on a background IO scope and asks
 * for the STORAGE permission before building a DownloadManager request.
 */
package com.evdaren.core.utils

import android.app.ActivityManager
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.CookieManager
import com.evdaren.core.extensions.EMPTY
import com.evdaren.core.extensions.capitalizeFirstChar
import com.evdaren.core.permissions.PermissionsUtils
import com.evdaren.core.ui.common.AppSnackBar
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.storage.STORAGE
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AppUtils: KoinComponent {
    /**
     * Once non-empty, getAppVersion returns this value without a lookup; while it is empty, every
     * call queries the package manager again.
     */
    private var currentVersion: String = String.EMPTY


    /**
     * Koin resolves this lazily on first access, so Koin must provide a Context before any member
     * that touches it runs.
     */
    internal val context: Context by inject()
    private const val UNDEFINED_NETWORK_TYPE = "UNDEFINED"

    fun getAppVersion(): String {
        if (currentVersion.isNotEmpty()) return currentVersion

        try {
            // A null versionName is stored as String.EMPTY, so the next call repeats the lookup.
            currentVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: String.EMPTY
            return currentVersion
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return currentVersion
    }

    fun getAppVersionCode(): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists from API 28 onward; older devices use the deprecated int
            // versionCode. For example, a versionCode of 42 returns "42".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun deviceManufacturer() = Build.MANUFACTURER.capitalizeFirstChar()

    fun deviceModel() = Build.MODEL.capitalizeFirstChar()

    fun carrier(): String {
        return try {
            val telephonyManager = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The name is kept only if every character is printable ASCII (space through tilde) or
            // it is all tabs. "Carrier 4G" passes; an empty name or one with accented letters
            // yields UNDEFINED.
            if (telephonyManager.networkOperatorName.isValidHeaderValue()) telephonyManager.networkOperatorName
            else UNDEFINED_NETWORK_TYPE
        } catch (e: Exception) {
            // A failure, such as a missing telephony service, returns String.EMPTY rather than
            // UNDEFINED.
            e.printStackTrace()
            String.EMPTY
        }
    }

    fun deviceUUID(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun osVersion(): String {
        return Build.VERSION.SDK_INT.toString()
    }

    fun packageName(): String {
        return context.packageName
    }

    private fun String.isValidHeaderValue(): Boolean {
        // The regex is compiled on every call, and matches() must cover the whole string.
        return "[ -~]+|[\t]+".toRegex().matches(this)
    }

    fun openDialer(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            // NEW_TASK is needed when startActivity is called from a non-Activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("tel:$phoneNumber")
        }
        context.startActivity(intent)
    }

    fun launchAppForUrl(url: String): Boolean {
        return try {
            // Throws for a malformed URL
            URL(url)
            // The catch also turns a failed start, such as no app handling the URI, into false.
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(i)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun getAppVersionName(): String {
        return ""
    }

    fun network(): String {
        return ""
    }

    fun redirectToAppStore(packageName: String) {
    }

    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            val packageManager: PackageManager = context.packageManager
            // Only whether the lookup throws NameNotFoundException matters; the returned info is
            // discarded.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun openPWApp() {
        val packageName = "xyz.evdaren.physicswala"
        try {
            val pakageManager: PackageManager = context.packageManager
            // This is null when the package is absent or has no launcher activity. If launching
            // throws, the catch opens the store page for the same package instead.
            val launchIntent: Intent? = pakageManager.getLaunchIntentForPackage(packageName)
            launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(launchIntent)
        } catch (e: Exception) {
            //redirect to playstore
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
        }
    }


    /**
     * This scope lives as long as the object, and each downloadFiles call launches one job in it.
     */
    private val corutineScope = CoroutineScope(Dispatchers.IO)
    fun downloadFiles(fileName: String, fileUrl: String, mimeType: String, description: String, notificationVisible: Boolean, permissionsController: PermissionsController) {
        corutineScope.launch {
            // The callback receives a map of permission states. A denied or missing STORAGE entry
            // skips the download silently.
            PermissionsUtils.requestPermissions(permissionsController, Permission.STORAGE) {
                val state : PermissionsUtils.PermissionEntity? = it[Permission.STORAGE]
                if (state?.isGranted == true){
                    try {
                        val downloadRequest  = DownloadManager.Request(Uri.parse(fileUrl))
                        downloadRequest.setMimeType(mimeType)
                        //add cookies
                        val cookie = CookieManager.getInstance().getCookie(fileUrl)
                        downloadRequest.addRequestHeader("cookie", cookie)
                        downloadRequest.setDescription(description)
                        downloadRequest.setTitle(fileName)
                        downloadRequest.allowScanningByMediaScanner()
                        downloadRequest.setNotificationVisibility(showDownloadNoti(notificationVisible))
                        // The file goes into the public Downloads directory under fileName exactly
                        // as given.
                        downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

                        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        // The returned download id is dropped; the system service does the
                        // transfer, so the snackbar only confirms queueing.
                        downloadManager.enqueue(downloadRequest)
                        AppSnackBar.showSnackBar("Downloading")

                    }catch (ex : Exception) {
                        // Any exception while building or enqueueing the request shows this
                        // message.
                        AppSnackBar.showSnackBar("Failed to download" )
                    }
                }
            }
        }
    }

    fun killAppProcess(){
        // A null process list ends the call without killing anything.
        val runningAppProcesses = context.getSystemService(Context.ACTIVITY_SERVICE).let {
            (it as ActivityManager).runningAppProcesses
        } ?: return

        for (process in runningAppProcesses) {
            // The process named after the package is the app's main process; only the first match
            // is killed.
            if (process.processName == context.packageName) {
                android.os.Process.killProcess(process.pid)
                return
            }
        }
    }

    // Helper method to show download notification
    internal fun showDownloadNoti(check: Boolean): Int {
        // true shows progress and keeps a notification after completion; false hides it entirely.
        return if (check) {
            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
        } else {
            DownloadManager.Request.VISIBILITY_HIDDEN
        }
    }

}
