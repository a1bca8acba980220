package app.home.model

/** One section of a shared report card: its title and its entries, in the order drawn. */
data class ReportCardSection(
    val title: String,
    val items: List<ReportCardEntry>
)
