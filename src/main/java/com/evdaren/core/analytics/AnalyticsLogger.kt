/*
 * Sends analytics events to the sink last set, adding the session user id to their parameters;
 * events logged before setAnalyticsLogger are dropped. The companion flattens JSON-valued maps to
 * string maps.
 */
package com.evdaren.core.analytics

import com.evdaren.core.domain.modal.map
import com.evdaren.core.extensions.EMPTY
import com.evdaren.core.extensions.addPAPrefixIfNotContain
import com.evdaren.core.extensions.getValue
import com.evdaren.core.session.AppSession
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.component.KoinComponent

class AnalyticsLogger(
    private val appSession: AppSession,
) : KoinComponent {

    private var analyticsLogger: AnalyticsLoggerInterface? = null

    suspend fun logEvent(eventName: String, params: Map<String, Any?> = emptyMap()) {
        // Copying leaves the caller's map untouched; a passed user_id is overwritten whenever the
        // session id is non-empty.
        val paramsMutable = params.toMutableMap()
        val userId = appSession.userId()
        if (userId.isNotEmpty()) {
            paramsMutable[Param.userId] = userId
        }
        val paEventName = eventName.addPAPrefixIfNotContain()
        // Null-safe call: with no sink set the event is silently discarded.
        analyticsLogger?.logEvent(paEventName, paramsMutable)
    }

    /**
     * A null page name becomes empty, while a null click text is passed through as null.
     */
    suspend fun logClickEvent(pageName: String? = null, clickText: String?) = logEvent(Event.click, mapOf(Param.pageName to (pageName ?: String.EMPTY), Param.clickText to clickText))

    fun setAnalyticsLogger(analyticsLogger: AnalyticsLoggerInterface) {
        this.analyticsLogger = analyticsLogger
    }

    companion object {
        // Primitive values keep their content; arrays fall back to their string form.
        fun Map<*, *>.flattenMap(): Map<String, String> = map { source ->
            buildMap<String, String> {
                for (entry in source.entries) {
                    // Throws ClassCastException if any value is not a JsonElement.
                    val element = entry.value as JsonElement
                    val value = try {
                        element.jsonPrimitive.contentOrNull.getValue()
                    } catch (e: IllegalArgumentException) {
                        // Reached when the element is not a primitive; for a JSON object this call
                        // throws in turn, outside the try.
                        element.jsonArray.toTypedArray().contentToString()
                    } finally {
                        String.EMPTY
                    }
                    put(entry.key as String, value)
                }
            }
        }
    }
}
