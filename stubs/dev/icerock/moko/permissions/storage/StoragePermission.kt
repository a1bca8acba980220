// A stand-in for moko permissions-storage's STORAGE permission (that module is not served here; the
// permissions core is); not the vendor's code. It asks for the external-storage read/write permissions.
package dev.icerock.moko.permissions.storage

import android.Manifest
import android.content.Context
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionDelegate
import dev.icerock.moko.permissions.PermissionState

object StoragePermission : Permission {
    override val delegate: PermissionDelegate = object : PermissionDelegate {
        override fun getPermissionStateOverride(applicationContext: Context): PermissionState? = null

        override fun getPlatformPermission(): List<String> =
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}

val Permission.Companion.STORAGE: Permission
    get() = StoragePermission
