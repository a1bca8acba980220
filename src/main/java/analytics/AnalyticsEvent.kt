package analytics

/**
 * An event as EventLogger names it; each tracker sends it under this name.
 */
data class AnalyticsEvent(val name: String)
