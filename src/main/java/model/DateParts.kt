package model

/**
 * A date split into its day, month and year texts.
 */
data class DateParts(
    val day: String,
    val month: String,
    val year: String,
)
