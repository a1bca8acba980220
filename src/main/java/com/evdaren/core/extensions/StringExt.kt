/*
 * String helpers that tolerate null, mostly turning it into the empty string or false instead of
 * throwing.
 */
package com.evdaren.core.extensions

val String.Companion.EMPTY: String by lazy { "" }

val String.Companion.COMMA: String by lazy { "," }

fun String?.getValue(): String {
    return this ?: String.EMPTY
}

fun String?.containsIgnoreCase(other: String?): Boolean {
    // A null other returns false from the whole function; matching ignores case.
    return this?.contains(other ?: return false, true) ?: false
}

fun String.isDigitsOnly() = all { Character.isDigit(it) }

fun String?.capitalizeFirstChar(): String = if (isNullOrEmpty()) {
    String.EMPTY
} else {
    first().let { char -> if (char.isUpperCase()) this else char.uppercaseChar() + substring(1) }
}

fun String?.lowerCaseFirstChar(): String = if (isNullOrEmpty()) {
    String.EMPTY
} else {
    first().let { char -> if (char.isLowerCase()) this else char.lowercaseChar() + substring(1) }
}

fun String?.toInt(): Int? = try {
    this?.toIntOrNull()
} catch (e: Exception) {
    0
}

/**
 * Example: "Ana Maria Lopez" gives ("Ana", "Maria Lopez"); a single word gives an empty last name.
 */
fun String.getFirstNameLastName(): Pair<String, String> {
    var firstName = ""
    var lastName = ""

    this.split(" ").forEachIndexed { index, item ->
        if (index == 0) {
            firstName = item
        }
        if (index > 0) {
            lastName += "$item "
        }
    }

    return Pair(firstName.trim(), lastName.trim())
}

/**
 * The check matches pa_ anywhere, so "my_pa_id" is returned unchanged.
 */
fun String.addPAPrefixIfNotContain(): String =
    if (this.contains("pa_") == false) {
        "pa_$this"
    } else {
        this
    }

/**
 * Example: "home/settings" gives "settings"; null gives the empty string.
 */
fun String?.screenNameFromRoute() = this?.split("/")?.lastOrNull().getValue()

val String?.value: String
    @JvmName("value") get() = getValue()
