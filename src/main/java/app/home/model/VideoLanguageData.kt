/*
 * Pairs a language string with a mutable flag marking it current, false by default.
 */
package app.home.model

data class VideoLanguageData(
    val lang: String,
    var isCurrent: Boolean = false
)
