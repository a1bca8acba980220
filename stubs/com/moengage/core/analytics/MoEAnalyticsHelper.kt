// A stand-in for the MoEngage SDK's MoEAnalyticsHelper (the MoEngage SDK is not served here); not the
// vendor's code. There is no MoEngage server to send to, so events and user attributes are recorded
// nowhere; a unique id is stored for each instance, which identifies its user to core.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.UserIdentificationHandler
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.model.AppStatus
import com.moengage.core.model.UserGender
import java.util.Date

object MoEAnalyticsHelper {
    @JvmStatic
    fun trackEvent(context: Context, eventName: String, properties: Properties) {
    }

    @JvmStatic
    fun setUniqueId(context: Context, uniqueId: String) {
        SdkInstanceManager.getAllInstances().values.forEach {
            CoreUtils.preferences(context, it).edit().putString("unique_id", uniqueId).apply()
            UserIdentificationHandler(it).handleUserIdentified(context)
        }
    }

    @JvmStatic
    fun setUniqueId(context: Context, uniqueId: Any) = setUniqueId(context, uniqueId.toString())

    @JvmStatic
    fun setUserName(context: Context, userName: String) {
    }

    @JvmStatic
    fun setMobileNumber(context: Context, mobileNumber: String) {
    }

    @JvmStatic
    fun setUserAttribute(context: Context, name: String, value: Any?) {
    }

    @JvmStatic
    fun setGender(context: Context, gender: UserGender) {
    }

    @JvmStatic
    fun setBirthDate(context: Context, birthDate: Date) {
    }

    @JvmStatic
    fun setAppStatus(context: Context, status: AppStatus) {
    }
}
