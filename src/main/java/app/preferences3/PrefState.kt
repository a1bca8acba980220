package app.preferences3

/**
 * A preference state saved by name in StatePreferences; no line names a state yet.
 */
enum class PrefState
