/*
 * Gathers device and app facts into JSONObjects. getAppInfo reports the package, the app
 * signature, which of a fixed list of messaging apps are installed, SDK identifiers, the
 * cellular-data state and SIM details. getDeviceInfo reports locale, screen size, user agent,
 * timezone and CPU architecture. getAppInfo also caches the signature and the cellular-data flag
 * in this object's fields. getPreComputedAppHash and isMobileDataActive only return real values
 * after getAppInfo has run.
 */
package com.prirador.v2.android.sdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager

import com.prirador.tesseract.sim.SimDetailProvider
import com.prirador.v2.android.sdk.main.PriradorSDK

import java.util.Locale
import java.util.TimeZone

import org.json.JSONException
import org.json.JSONObject

/**
 * Lint warnings for missing permissions and hardware identifiers are suppressed for the telephony
 * and SIM calls in this object.
 */
@SuppressLint("MissingPermission", "HardwareIds")
object DeviceInfoUtils {

    private const val BOTIM_PACKAGE_NAME: String = "im.thebot.messenger"
    private const val WHATSAPP_PACKAGE_NAME: String = "com.whatsapp"
    private const val TELEGRAM_APP_PACKAGE_NAME: String = "org.telegram.messenger"
    private const val MI_CHAT_APP_PACKAGE_NAME: String = "com.michatapp.im"
    private const val LINE_APP_PACKAGE_NAME: String = "jp.naver.line.android"
    private const val DISCORD_PACKAGE_NAME: String = "com.discord"
    private const val SLACK_PACKAGE_NAME: String = "com.Slack"
    private const val VIBER_PACKAGE_NAME: String = "com.viber.voip"
    private const val SIGNAL_PACKAGE_NAME: String = "org.thoughtcrime.securesms"
    private const val TRUE_CALLER_PACKAGE_NAME: String = "com.truecaller"

    /**
     * Each pair becomes a has<Name> key in getAppInfo, so the first element fixes the JSON key
     * spelling, e.g. "Whatsapp" gives hasWhatsapp.
     */
    private val messagingAppPackageList: List<Pair<String, String>> = listOf(
        "Telegram" to TELEGRAM_APP_PACKAGE_NAME,
        "MiChat" to MI_CHAT_APP_PACKAGE_NAME,
        "Line" to LINE_APP_PACKAGE_NAME,
        "Discord" to DISCORD_PACKAGE_NAME,
        "Slack" to SLACK_PACKAGE_NAME,
        "Viber" to VIBER_PACKAGE_NAME,
        "Signal" to SIGNAL_PACKAGE_NAME,
        "Botim" to BOTIM_PACKAGE_NAME,
        "TrueCaller" to TRUE_CALLER_PACKAGE_NAME,
        "Whatsapp" to WHATSAPP_PACKAGE_NAME
    )
    /**
     * Written only by getAppInfo on API 26 and above; it stays false on older devices or before
     * the first call.
     */
    private var isMobileDataActive = false
    /**
     * Overwritten by each getAppInfo call; until then it is empty, and so is
     * getPreComputedAppHash.
     */
    private var appSignature = ""

    fun getAppInfo(context: Context): JSONObject {
        val tsId = SimDetailProvider(context)
        return JSONObject().apply {
            put("platform", "android")
            put("manufacturer", Build.MANUFACTURER)
            put("androidVersion", "${Build.VERSION.SDK_INT}")
            put("packageName", context.packageName)
            put("model", Build.MODEL)
            appSignature = PriradorUtils.getAppSignature(context)
            put("appSignature", appSignature)
            // Install state is stored as the string "true" or "false", not as a JSON boolean; the
            // support flags below follow the same form.
            messagingAppPackageList.forEach { (messagingAppName, packageName) ->
                put("has${messagingAppName}", isAppInstalled(packageName, context).toString())
            }
            put("sdkVersion", "0.2.5")
            put("inId", PriradorSDK.inId)
            put("tsId", PriradorSDK.tsId)
            put("isSilentAuthSupported", "true")
            put("isWebAuthnSupported", "true")
            val telephonyManager = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            // TelephonyManager.isDataEnabled exists only from API 26, so older devices leave out
            // the isCellularDataEnabled key entirely.
            if (Build.VERSION.SDK_INT >= 26) {
                isMobileDataActive = telephonyManager.isDataEnabled
                put("isCellularDataEnabled", isMobileDataActive.toString())
            }
            // A JSONException while building secureDetail is caught, and the object is returned
            // without that key; other exceptions from the SIM provider still propagate.
            try {
                put("secureDetail", JSONObject().apply {
                    put("simDetail", tsId.getAvailableSimCardDetails())
                })
            } catch (exception: JSONException) {
            }
        }
    }

    /**
     * Treats an app as installed when PackageManager returns its package info and absent on
     * NameNotFoundException. On Android 11 and later the answer also depends on the app's package
     * visibility declarations.
     */
    private fun isAppInstalled(packageName: String, context: Context): Boolean {
        return try {
            val packageManager: PackageManager = context.packageManager
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Fills browser-style fields; browser, connection and cookieEnabled are always empty strings.
     */
    fun getDeviceInfo(context: Context): JSONObject {
        return JSONObject().apply {
            put("platform", "android")
            put("vendor", Build.MANUFACTURER)
            put("browser", "")
            put("connection", "")
            put("language", Locale.getDefault().toLanguageTag())
            put("cookieEnabled", "")
            val metrics = DisplayMetrics()
            // defaultDisplay and getMetrics are deprecated, hence the suppression; the width and
            // height are pixel sizes of the default display.
            @Suppress("DEPRECATION")
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
            put("screenWidth", metrics.widthPixels)
            put("screenHeight", metrics.heightPixels)
            put("userAgent", System.getProperty("http.agent")+" otplesssdk")
            // rawOffset is in milliseconds and dividing by 60000 gives minutes, e.g. UTC+5:30
            // gives 19800000 / 60000 = 330; daylight saving is not included.
            put("timezoneOffset", TimeZone.getDefault().rawOffset / 60000)
            put("cpuArchitecture", System.getProperty("os.arch") ?: "")
        }
    }

    /**
     * Returns the first 11 characters of the cached signature, or all of it when shorter, e.g. a
     * 20-character signature gives its first 11 and an 8-character one is returned whole.
     */
    fun getPreComputedAppHash() : String {
        return if (appSignature.length >= 11) {
            appSignature.substring(0, 11)
        } else {
            appSignature
        }
    }

    /**
     * Returns the value cached by the latest getAppInfo call, not a live reading.
     */
    fun isMobileDataActive() = isMobileDataActive
}
