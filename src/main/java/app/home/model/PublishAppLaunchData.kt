/*
 * Pairs a course id with an AppInfo that may be null.
 */
package app.home.model

import com.fendavo.data.remote.response.AppInfo

data class PublishAppLaunchData(
    val courseId: String,
    val appInfo: AppInfo?
)
