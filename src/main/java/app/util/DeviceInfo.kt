/*
 * Reads app and device identity and opens the app's store listing. getDeviceInfoJson puts build
 * fields together with the version code and name into one JSON string. getDeviceHash wraps an id
 * in fixed text and hashes it with md5. openMarketListing tries a store-scheme link first, then a
 * web store link, and shows a toast only if both launches throw.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import app.ui.ToastHelper
import com.fendavo.R
import org.json.JSONObject

object DeviceInfo {
    /**
     * Unlike getVersionName, this lets NameNotFoundException for a missing package propagate, and
     * so does getDeviceInfoJson, which calls it.
     */
    fun getVersionCode(context: Context): Long {
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return PackageInfoCompat.getLongVersionCode(pInfo)
    }

    fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = pInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package leaves the version name empty
        }
        return versionName
    }

    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getDeviceInfoJson(context: Context): String {
        val deviceDetails = JSONObject()
        deviceDetails.put("manufacturer", ViewHelper.removeSlashes(Build.MANUFACTURER))
        deviceDetails.put("model", ViewHelper.removeSlashes(Build.MODEL))
        deviceDetails.put("OSUserVisibleVersion", ViewHelper.removeSlashes(Build.VERSION.RELEASE))
        deviceDetails.put("OSInternalVersion", ViewHelper.removeSlashes(Build.VERSION.INCREMENTAL))
        deviceDetails.put("appVersionCode", getVersionCode(context))
        deviceDetails.put("appVersionName", getVersionName(context))
        return deviceDetails.toString()
    }

    fun getDeviceHash(deviceId: String): String {
        return ("SampleApp" + deviceId + "Android").md5()
    }

    /**
     * Each link is a string resource with the package name appended. Any exception from the first
     * startActivity, such as no activity able to handle the link, leads to the second attempt.
     */
    fun openMarketListing(context: Context, packageName: String) {
        try {
            context
                .startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(context.resources.getString(R.string.label_market_link) + packageName)
                    )
                )
        } catch (exception: Exception) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(context.resources
                            .getString(R.string.label_google_play_store_link) + packageName)
                    )
                )
            } catch (exce: Exception) {
                ToastHelper.showIconToast(
                    context,
                    R.string.err_msg_google_play_not_installed
                )
            }
        }
    }

    fun openOwnStoreListing(context: Context) {
        val appId = context.packageName
        openMarketListing(context, appId)
    }

}
