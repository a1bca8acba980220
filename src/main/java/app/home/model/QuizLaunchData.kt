/*
 * Groups a course id, a module id and a non-null Material into one value.
 */
package app.home.model

import com.fendavo.data.remote.response.Material

data class QuizLaunchData(
    val courseId: String,
    val moduleId: String,
    val material: Material,
)
