/*
 * Tells whether the instance for an app id has settings enabled; an unknown id gives false.
 */
package app.analytics.sdk

import compliance.DataManager
import compliance.InstanceRegistry

internal fun isSdkEnabled(appId: String): Boolean {
    val sdkIntance = InstanceRegistry.getInstanceForAppId(appId) ?: return false
    return DataManager.getState(sdkIntance).settings.isEnabled
}
