// A stand-in for moko permissions-microphone's RECORD_AUDIO permission (that module is not served
// here; the permissions core is); not the vendor's code. It asks for the audio-recording permission.
package dev.icerock.moko.permissions.microphone

import android.Manifest
import android.content.Context
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionDelegate
import dev.icerock.moko.permissions.PermissionState

object MicrophonePermission : Permission {
    override val delegate: PermissionDelegate = object : PermissionDelegate {
        override fun getPermissionStateOverride(applicationContext: Context): PermissionState? = null

        override fun getPlatformPermission(): List<String> = listOf(Manifest.permission.RECORD_AUDIO)
    }
}

val Permission.Companion.RECORD_AUDIO: Permission
    get() = MicrophonePermission
