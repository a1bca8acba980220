/*
 * Holds a user's xp, streak days and a level summary assigned later.
 */
package app.helper

import com.fendavo.data.remote.response.StarsSummary

class UserStarsState {
    var xp = 0L
    var streakDays = 0L
    lateinit var currentLevelAndXP: StarsSummary
    fun hasLevelAndXp(): Boolean {
        // The isInitialized check avoids reading the lateinit field before it is assigned.
        return this::currentLevelAndXP.isInitialized && xp != 0L
    }
}
