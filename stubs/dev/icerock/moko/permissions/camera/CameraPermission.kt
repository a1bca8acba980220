// A stand-in for moko permissions-camera's CAMERA permission (that module is not served here; the
// permissions core is); not the vendor's code. It asks for the camera permission.
package dev.icerock.moko.permissions.camera

import android.Manifest
import android.content.Context
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionDelegate
import dev.icerock.moko.permissions.PermissionState

object CameraPermission : Permission {
    override val delegate: PermissionDelegate = object : PermissionDelegate {
        override fun getPermissionStateOverride(applicationContext: Context): PermissionState? = null

        override fun getPlatformPermission(): List<String> = listOf(Manifest.permission.CAMERA)
    }
}

val Permission.Companion.CAMERA: Permission
    get() = CameraPermission
