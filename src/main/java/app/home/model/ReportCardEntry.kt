package app.home.model

/** A report-card row: its icon's image URL, a title and the text under it. */
data class ReportCardEntry(
    val data: String,
    val title: String,
    val subTitle: String
)
