/*
 * Mutable per-day streak entry that defaults to day 1, locked and not current.
 */
package app.home.model

data class RunningStreakData(
    var day: Int = 1,
    var unlockedBadge: String? = null,
    var lockedBadge: String? = null,
    var isCurrent: Boolean = false,
    var isLocked: Boolean = true
)
