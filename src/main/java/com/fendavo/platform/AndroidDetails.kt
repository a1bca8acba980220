/*
 * Reads the device's Android ID from secure settings, using the application stored in
 * ContextUtils, every time deviceId is accessed.
 */
package com.fendavo.platform

import android.annotation.SuppressLint
import android.provider.Settings
import com.fendavo.util.ContextUtils

class AndroidDetails : DeviceDetails {
    override val deviceId: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(
            ContextUtils.application?.contentResolver, Settings.Secure.ANDROID_ID
        )

}
