/*
 * Gives each stored preference value type an integer key. fromKey looks a key up in a prebuilt map
 * and returns null for an unknown key, such as 6.
 */
package app.preferences

enum class PreferenceType(val key: Int) {
    STRING(0),
    STRING_SET(1),
    INT(2),
    FLOAT(3),
    LONG(4),
    BOOLEAN(5);

    companion object PreferenceTypeCompanion {
        private val valuesByKey = entries.associateBy { it.key }
        fun fromKey(key: Int) = valuesByKey[key]
    }
}
