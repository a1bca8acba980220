/*
 * Holds a view-all target type plus an optional App or MyAppsData, both null unless given.
 */
package app.home.model

import app.util.ViewAllTarget
import com.fendavo.data.remote.response.MyAppsData
import com.fendavo.data.remote.response.common.App

data class OtherAppsDataHolder(
    val type: ViewAllTarget,
    val app: App? = null,
    val myAppsAndCourses: MyAppsData? = null
)
