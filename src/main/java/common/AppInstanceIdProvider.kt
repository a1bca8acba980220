package common

import android.content.Context
import app.util.DeviceInfo

/** The details that identify this installation, as uploaded at app start. */
object AppInstanceIdProvider {
    fun getId(context: Context): String = DeviceInfo.getDeviceInfoJson(context)
}
