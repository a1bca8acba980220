// A stand-in for the MoEngage SDK's user helper (the MoEngage SDK is not served here); not the
// vendor's code. It hands the user id and attributes to the MoEAnalyticsHelper stand-in.
package push.helper

import android.content.Context
import com.moengage.core.analytics.MoEAnalyticsHelper

class MoEngageUserHelper private constructor() {

    fun setUserId(context: Context, userId: String) {
        MoEAnalyticsHelper.setUniqueId(context, userId)
    }

    fun setCustomAttributes(context: Context, attributes: Map<String, Any?>) {
        attributes.forEach { (name, value) -> MoEAnalyticsHelper.setUserAttribute(context, name, value) }
    }

    companion object {
        private val instance = MoEngageUserHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
