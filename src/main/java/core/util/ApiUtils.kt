/*
 * Converts between JSON string arrays and string sets in both directions.
 */
package core.util

import com.moengage.core.internal.logger.Logger
import org.json.JSONArray
import java.util.Locale

internal fun jsonArrayToStringSet(array: JSONArray?, uppercase: Boolean = false): Set<String> {
    val result = HashSet<String>()

    // A null array gives an empty set.
    if (array == null) return result

    // An exception stops the loop, but values already added are still returned.
    try {
        for (i in 0 until array.length()) {
            var value = array.getString(i)
            if (uppercase) {
                // Locale.ROOT keeps the result independent of the device language.
                value = value.uppercase(Locale.ROOT)
            }
            // Blank entries are skipped, and duplicates collapse in the HashSet.
            if (!value.isNullOrBlank()) {
                result.add(value)
            }
        }
    } catch (ex: Exception) {
        Logger.print(1, ex) { "Core_ApiUtils jsonArrayToStringSet() : " }
    }

    return result
}

internal fun stringSetToJsonArray(set: Set<String>): JSONArray {
    val array = JSONArray()
    // Element order follows the set's iteration order.
    for (item in set) {
        array.put(item)
    }
    return array
}
