package app.lifecycle

import kotlin.reflect.KClass

/**
 * Returns the fully qualified class name as a key, or null for local or anonymous classes.
 */
fun KClass<*>.getClassKey(): String? {
    return qualifiedName
}
