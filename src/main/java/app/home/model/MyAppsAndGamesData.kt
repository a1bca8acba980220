/*
 * Tags an optional app or course with a list tab type; isCurrentUserData defaults to false, and no
 * field can be reassigned.
 */
package app.home.model

import app.util.ListTabType
import com.fendavo.data.remote.response.Course
import com.fendavo.data.remote.response.common.App

data class MyAppsAndGamesData(
    val type: ListTabType,
    val app: App? = null,
    val course: Course? = null,
    val isCurrentUserData: Boolean = false
)
