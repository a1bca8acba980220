/*
 * Gives String's companion an emptyString() function returning a zero-length string.
 */
package app.util

fun String.Companion.emptyString(): String = ""
