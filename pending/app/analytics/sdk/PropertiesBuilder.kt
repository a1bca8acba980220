/*
 * Collects event attributes from chained calls and turns them into one JSON object through
 * PayloadBuilder. The add methods only record values. Type checks and conversion wait until build,
 * which sends each raw attribute through processAttribute and then writes the date and geo maps.
 * Unsupported or failing values are logged and dropped, so one bad attribute never stops the
 * build.
 */
package app.analytics.sdk

import android.location.Location
import app.analytics.geo.GeoPoint
import app.analytics.payload.PayloadBuilder
import app.logging.Logger
import core.util.CoreUtils
import core.util.DateUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

internal class PropertiesBuilder {

    private val tag = "Core_Properties"

    /**
     * Raw values keyed by name, kept in insertion order; adding a name again replaces its value
     * but keeps its place.
     */
    private val attributes = LinkedHashMap<String, Any>()

    /**
     * Filled only during build, from GeoPoint or Location values found in attributes.
     */
    private val geoAttributes = LinkedHashMap<String, GeoPoint>()

    /**
     * Gets entries from addTimestamp, from addDateAttribute, and during build from Date values
     * passed to addAttribute.
     */
    private val dateAttributes = LinkedHashMap<String, Date>()

    /**
     * Cleared by excludeDefaults; build then tells PayloadBuilder to leave defaults out.
     */
    private var includeDefaults = true

    private fun processAttribute(
        attributeKey: String, attributeValue: Any, payloadBuilder: PayloadBuilder
    ) {
        try {
            Logger.log {
                "$tag processObjectAttribute() : Will process: $attributeKey : ${attributeValue.toString()}"
            }
            // A Short, a List or a Map fails this check, so it is logged and never written.
            if (!isSupportedType(attributeValue)) {
                Logger.log(1) {
                    "$tag processObjectAttribute() : Passed datatype for $attributeKey isn't supported."
                }
                return
            }
            when (attributeValue) {
                is GeoPoint -> {
                    geoAttributes[attributeKey] = attributeValue
                }

                is Location -> {
                    // Only latitude and longitude carry over; any altitude, accuracy or time held
                    // by the Location is dropped.
                    val geoPoint = GeoPoint(attributeValue.latitude, attributeValue.longitude)
                    geoAttributes[attributeKey] = geoPoint
                }

                is Date -> {
                    dateAttributes[attributeKey] = attributeValue
                }

                is JSONArray -> {
                    // Nested JSON goes through CoreUtils cleaning before it is stored.
                    payloadBuilder.put(attributeKey, CoreUtils.cleanJsonArray(attributeValue))
                }

                is JSONObject -> {
                    payloadBuilder.put(attributeKey, CoreUtils.cleanJsonObject(attributeValue))
                }

                else -> {
                    // Only String, Int, Long, Double, Float and Boolean reach here, the types left
                    // after the checks above.
                    payloadBuilder.put(attributeKey, attributeValue)
                }
            }
        } catch (t: Throwable) {
            // Any throwable loses just this attribute, and build goes on with the rest.
            Logger.log(1, t) {
                "$tag processObjectAttribute() : "
            }
        }
    }

    fun addAttribute(attributeName: String, attributeValue: Any?): PropertiesBuilder {
        // A null value is ignored, so any earlier value under that name stays in place.
        if (attributeValue == null) return this
        try {
            if (attributeName.isBlank()) return this
            attributes[attributeName] = attributeValue
        } catch (t: Throwable) {
            Logger.log(1, t) {
                "$tag addAttribute() : "
            }
        }
        return this
    }

    fun addTimestamp(attributeName: String, timestamp: Long): PropertiesBuilder {
        if (attributeName.isBlank()) return this
        // The timestamp is read as milliseconds since the epoch, as Date(Long) expects.
        dateAttributes[attributeName] = Date(timestamp)
        return this
    }

    fun addDateAttribute(attributeName: String, attributeValue: String): PropertiesBuilder {
        if (attributeName.isBlank()) return this
        dateAttributes[attributeName] = DateUtils.parse(attributeValue)
        return this
    }

    @Throws(JSONException::class)
    fun build(): JSONObject {
        val payloadBuilder = PayloadBuilder()
        // Raw attributes must be processed first, because processAttribute moves Date, GeoPoint
        // and Location values into the two maps that the next loops write.
        attributes.forEach { (attributeKey, attributeValue) ->
            processAttribute(attributeKey, attributeValue, payloadBuilder)
        }
        dateAttributes.forEach { dateEntry ->
            payloadBuilder.putDate(dateEntry.key, dateEntry.value)
        }
        geoAttributes.forEach { geoEntry ->
            payloadBuilder.putGeoPoint(geoEntry.key, geoEntry.value)
        }
        if (!includeDefaults) {
            payloadBuilder.excludeDefaults()
        }
        return payloadBuilder.build()
    }

    fun isSupportedType(attributeValue: Any): Boolean {
        return (attributeValue is String || attributeValue is Int || attributeValue is Long || attributeValue is Double || attributeValue is Float || attributeValue is Boolean || attributeValue is Date || attributeValue is GeoPoint || attributeValue is JSONArray || attributeValue is JSONObject || attributeValue is Location)
    }

    fun excludeDefaults(): PropertiesBuilder {
        includeDefaults = false
        return this
    }
}
