/*
 * Bundles a nullable course ID, module ID and material; only module ID and material can be
 * reassigned.
 */
package app.home.model

import com.fendavo.data.remote.response.Material

data class MaterialLaunchData(
    val courseId: String?,
    var moduleId: String?,
    var material: Material?
)
