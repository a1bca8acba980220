/*
 * Recursively prunes JSON trees: cleanJsonArray and cleanJsonObject call each other, dropping null
 * entries and any nested array or object that is empty once cleaned, so emptiness spreads upward
 * through the tree. Both build new containers and leave their input untouched. The file also holds
 * small stateless helpers: four-space JSON printing, a PackageManager lookup that picks the flags
 * overload by API level, and a module-name rewriter that uses a caller-supplied mapping first and
 * camel-cases dash-separated names otherwise.
 */
package core.util

import model.IntegratedModule
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * Removes null values and empty nested arrays or objects from the JSON array.
 */
internal fun cleanJsonArray(array: JSONArray): JSONArray {
    // Results go into a fresh array. Example: [null, [], [1, null], {}] becomes [[1]].
    val cleanedArray = JSONArray()

    for (i in 0 until array.length()) {

        // isNull is true for JSONObject.NULL, so JSON nulls never reach the when below.
        if (array.isNull(i)) continue

        when (val value = array.get(i)) {

            is JSONArray -> {
                // The inner array is cleaned first, so an array holding only nulls counts as empty
                // and is dropped.
                val cleanedInner = cleanJsonArray(array.get(i) as JSONArray)
                if (cleanedInner.length() > 0) {
                    cleanedArray.put(cleanedInner)
                }
            }

            is JSONObject -> {
                val cleanedObj = cleanJsonObject(array.get(i) as JSONObject)
                if (cleanedObj.length() > 0) {
                    cleanedArray.put(cleanedObj)
                }
            }

            else -> {
                cleanedArray.put(array.get(i))
            }
        }
    }

    return cleanedArray
}

/**
 * Builds a new object holding the same keys, minus null values and nested objects or arrays that
 * are empty after cleaning. Example: {"a":null,"b":{"c":null},"d":1} becomes {"d":1}.
 */
internal fun cleanJsonObject(jsonObject: JSONObject): JSONObject {
    val cleanedObject = JSONObject()

    val keys = jsonObject.keys()

    while (keys.hasNext()) {

        val key = keys.next()

        val value = jsonObject.opt(key)

        // opt returns null for an absent key, and JSONObject.NULL is the JSON null value; both are
        // skipped.
        if (value == null || value == JSONObject.NULL) continue

        when (value) {

            is JSONObject -> {
                val cleaned = cleanJsonObject(value)
                if (cleaned.length() != 0) {
                    cleanedObject.put(key, cleaned)
                }
            }

            is JSONArray -> {
                val cleanedArray = cleanJsonArray(value)
                if (cleanedArray.length() > 0) {
                    cleanedObject.put(key, cleanedArray)
                }
            }

            else -> {
                // Primitives are kept as they are, including false, 0 and empty strings.
                cleanedObject.put(key, value)
            }
        }
    }
    return cleanedObject
}

/**
 * Pretty print the Json in a 4 indent manner.
 */
internal fun prettyPrint(jsonObject: JSONObject): String {
    return jsonObject.toString(4)
}

internal fun getPackageInfoCompat(
    manager: PackageManager,
    packageName: String,
    flags: Int): PackageInfo {
    // The PackageInfoFlags overload exists only from API 33, so older devices get the int
    // overload. A missing package raises NameNotFoundException, which is not caught here.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        manager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        manager.getPackageInfo(packageName, flags)
    }
}

internal fun mapModuleName(
    module: IntegratedModule,
    customIntegratedModuleMapper: Map<String, String>
): IntegratedModule {
    // An exact match on the original name wins over formatting; version and enabled flag are
    // carried over unchanged.
    val mappedName = customIntegratedModuleMapper[module.name]
    if (mappedName != null) {
        return IntegratedModule(mappedName, module.version, module.isEnabled)
    }

    // Join the dash-separated parts in camel case
    val formattedName = module.name
        .split("-")
        .mapIndexed { index, part ->
            if (index == 0 || part.isEmpty()) part
            else {
                // Example: "core-push-firebase" becomes "corePushFirebase". The first part is
                // never changed, and empty parts vanish on join, so "a--b" becomes "aB".
                val first = part[0]
                val capitalized = if (first.isLowerCase())
                    first.uppercase(Locale.getDefault())
                else
                    first.toString()

                capitalized + part.substring(1)
            }
        }
        .joinToString(separator = "")

    return IntegratedModule(formattedName, module.version, module.isEnabled)
}
