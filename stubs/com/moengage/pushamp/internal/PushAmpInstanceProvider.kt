// A stand-in for MoEngage push-amp's instance provider, controller and repository (the MoEngage SDK is
// not served here); not the vendor's code. One controller and one repository per instance. The
// repository keeps the last sync time in the instance's preferences and fetches through push-amp's
// RemoteRepository; a disabled SDK makes no request.
package com.moengage.pushamp.internal

import android.content.Context
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.currentMillis
import com.moengage.pushamp.internal.model.CampaignRequest
import com.moengage.pushamp.internal.model.InboxSuccess
import com.moengage.pushamp.internal.model.ParsedResponse
import core.util.JsonBuilder
import push.inbox.ApiManager
import push.inbox.RemoteRepository

internal object PushAmpInstanceProvider {
    private val controllers = HashMap<String, PushAmpController>()
    private val repositories = HashMap<String, PushAmpRepository>()

    @Synchronized
    fun getControllerForInstance(sdkInstance: SdkInstance): PushAmpController =
        controllers.getOrPut(sdkInstance.appId) { PushAmpController(sdkInstance) }

    @Synchronized
    fun getRepositoryForInstance(context: Context, sdkInstance: SdkInstance): PushAmpRepository =
        repositories.getOrPut(sdkInstance.appId) { PushAmpRepository(context.applicationContext, sdkInstance) }
}

internal class PushAmpController(private val sdkInstance: SdkInstance) {
    @Volatile
    private var hasSyncedInSession = false

    fun setHasSyncedInSession(hasSynced: Boolean) {
        hasSyncedInSession = hasSynced
    }

    fun onBackgroundSync(context: Context) {
        CampaignHandler(sdkInstance).fetchAndShowCampaignsIfRequired(context, hasSyncedInSession, false)
    }
}

internal class PushAmpRepository(private val context: Context, private val sdkInstance: SdkInstance) {
    private val remote = RemoteRepository(sdkInstance, ApiManager(sdkInstance, emptyMap()))

    fun getLastSyncTime(): Long = CoreUtils.preferences(context, sdkInstance).getLong(PARAM_LAST_UPDATED, 0)

    fun fetchCampaigns(fromAppOpen: Boolean): ParsedResponse {
        if (!CoreUtils.isSdkEnabled(context, sdkInstance)) throw NetworkRequestDisabledException("SDK disabled")
        val result = remote.fetchCampaigns(CampaignRequest(fromAppOpen, getLastSyncTime(), JsonBuilder()))
        if (result !is InboxSuccess) throw NetworkRequestFailedException("Campaign fetch failed")
        CoreUtils.preferences(context, sdkInstance).edit().putLong(PARAM_LAST_UPDATED, currentMillis()).apply()
        return result.parsedResponse
    }
}
