/*
 * Sends app events to a chosen subset of the analytics clients it is given and adds common device
 * and build fields to every event. The init methods find a client by type and start it. If no
 * client of that type is present, they do nothing. track filters clients by type, builds the
 * parameter map once, logs a summary in debug builds, and then passes the same map to each
 * matching client.
 */
package com.fendavo.core.analytics

import com.fendavo.BuildKonfig
import com.fendavo.core.analytics.client.firebase.FirebaseAnalyticsClient
import com.fendavo.core.analytics.client.moengage.MoEngageAnalyticsClient
import com.fendavo.core.user.domain.model.User
import com.fendavo.platform.PrintLog
import com.fendavo.platform.deviceDetails
import com.fendavo.platform.platform
import com.evdaren.core.utils.AppUtils

class AnalyticsLogger(
    private val clients: List<AnalyticsClient>
) {

    /**
     * The cast throws ClassCastException if the Firebase-typed client is not a
     * FirebaseAnalyticsClient. A missing client gives null and skips the call.
     */
    fun initFirebase(identifier: String) {
        (clients.firstOrNull { it.type == AnalyticsClientType.Firebase } as FirebaseAnalyticsClient?)
            ?.setIdentifier(identifier)
    }
    fun initAppsFlyer() {
        clients.firstOrNull { it.type == AnalyticsClientType.Appsflyer }?.init()
    }

    fun initMoEngage(user: User?) {
        (clients.firstOrNull { it.type == AnalyticsClientType.MoEngage } as MoEngageAnalyticsClient?)
            ?.initialise(user, null)
    }

    /**
     * By default only Firebase receives the event, so pass clients to reach the others.
     */
    fun track(
        event: AnalyticsEvent,
        vararg parameters: AnalyticsEventParam<*>,
        clients: List<AnalyticsClientType> = listOf(AnalyticsClientType.Firebase),
    ) {
        // Filtering keeps the constructor's client order. A type repeated in clients still
        // sends only once per client.
        val mClients = this.clients.filter { client -> clients.contains(client.type) }
        val params = toParams(*parameters)
        if (BuildKonfig.IS_DEBUG){
            val logParams = params.entries.joinToString("\n") {
                "${it.key}=${it.value}"
            }
            // The debug line names the requested types, which can include types with no registered
            // client.
            val mClientsName = clients.joinToString(","){
                it.name
            }
            PrintLog("AppEvent", "$event , client(s) - $mClientsName, params : $logParams")
        }
        mClients.forEach { client ->
            print(event.name)
            client.logEvent(event.name, params)
        }
    }

    private fun  toParams(vararg parameters: AnalyticsEventParam<*>) : Map<String, Any?> {
        val mParam = mutableMapOf<String, Any?>()
        // Caller parameters go in first, so the fixed fields below overwrite any caller value for
        // the same key.
        parameters.forEach { mParam.put(it.key, it.value) }

        mParam.put(AnalyticsEventParam.Name.SOURCE, AnalyticsEventParam.Value.SOURCE_APP)
        mParam.put(AnalyticsEventParam.Name.DEVICE_ID, deviceDetails.deviceId)
        mParam.put(AnalyticsEventParam.Name.OS_VERSION, AppUtils.osVersion())
        mParam.put(AnalyticsEventParam.Name.PLATFORM, platform.name)
        mParam.put(AnalyticsEventParam.Name.ENV, BuildKonfig.ENV)

        return mParam
    }
}
