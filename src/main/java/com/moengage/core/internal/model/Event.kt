/*
 * Holds a tracked event's name and attributes and derives its data point JSON, creation time and
 * interactive flag once, at construction.
 */
package com.moengage.core.internal.model

import com.moengage.core.internal.CoreEvaluator
import com.moengage.core.internal.data.events.EventUtils
import com.moengage.core.internal.serializers.JSONObjectSerializer
import com.moengage.core.internal.utils.currentMillis

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import org.json.JSONObject

/**
 * Model class representing an event recorded on tracking from the SDK's track public API.
 */
@Serializable
internal class Event constructor(
    val name: String,
    @Serializable(JSONObjectSerializer::class) val attributes: JSONObject
) {
    /**
     * Left out of serialization and rebuilt from name and attributes whenever an instance is
     * created.
     */
    @Transient
    val dataPoint: String = EventUtils.getDataPointJson(name, attributes).toString()

    val time: Long = currentMillis()

    /**
     * Reads dataPoint, so it must stay declared after that field because Kotlin runs property
     * initializers in declaration order.
     */
    val isInteractiveEvent: Boolean = CoreEvaluator().isInteractiveEvent(dataPoint)

    override fun toString(): String {
        return "Event{" +
                "name='" + name + '\''.toString() +
                ", attributes=" + attributes +
                ", isInteractiveEvent=" + isInteractiveEvent +
                '}'.toString()
    }
}
