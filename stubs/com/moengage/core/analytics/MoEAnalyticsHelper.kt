// A stand-in for the MoEngage SDK's MoEAnalyticsHelper (the MoEngage SDK is not served here); not the
// vendor's code. There is no MoEngage server to send to, so events and user attributes are recorded
// nowhere.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.model.AppStatus
import com.moengage.core.model.UserGender
import java.util.Date

object MoEAnalyticsHelper {
    @JvmStatic
    fun trackEvent(context: Context, eventName: String, properties: Properties) {
    }

    @JvmStatic
    fun setUniqueId(context: Context, uniqueId: String) {
    }

    @JvmStatic
    fun setUniqueId(context: Context, uniqueId: Any) {
    }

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
