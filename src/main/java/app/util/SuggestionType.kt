package app.util

/** A report-card suggestion's category: one that opens an info sheet, or one with a row of links. */
enum class SuggestionType(val label: String) {
    INFORMATION("INFORMATION"),
    CTA("CTA")
}
