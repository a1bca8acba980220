/*
 * Requests moko permissions one at a time through a PermissionsController and stores each outcome
 * in a map that persists across calls. Both overloads build one PermissionEntity per permission.
 * Each entity requests in list order, and the shared map goes to the callback once all have
 * finished. getDeniedPermissions reads that same map.
 */
package com.evdaren.core.permissions

import dev.icerock.moko.permissions.DeniedAlwaysException
import dev.icerock.moko.permissions.DeniedException
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionsController
import io.github.aakira.napier.Napier
import kotlin.coroutines.cancellation.CancellationException

object PermissionsUtils {
    suspend fun requestPermissions(
        controller: PermissionsController,
        permission: Permission,
        result: (Map<Permission, PermissionEntity>) -> Unit
    ) = requestPermissions(controller, listOf(permission), result)

    /**
     * Entries are only ever added or overwritten, so the callback and getDeniedPermissions also
     * see permissions from earlier calls.
     */
    private val resultMap = mutableMapOf<Permission, PermissionEntity>()

    private var deniedPermissionsQueue: ArrayDeque<PermissionEntity> = ArrayDeque()

    suspend fun requestPermissions(
        controller: PermissionsController,
        permissions: List<Permission>,
        result: (Map<Permission, PermissionEntity>) -> Unit
    ) {
        val permissionEntityLs = permissions.map {
            PermissionEntity(
                permission = it,
                controller = controller
            )
        }
        tryToReqMultiplePermissions(permissionEntityLs, result)
    }

    private suspend fun tryToReqMultiplePermissions(
        permissionEntityLs: List<PermissionEntity>,
        function: (Map<Permission, PermissionEntity>) -> Unit
    ) {
        // Each request suspends until the controller returns or throws before the next one starts.
        permissionEntityLs.forEach {
            it.requestPermission(it.permission)
            resultMap[it.permission] = it
        }
        function(resultMap)
    }

    fun getDeniedPermissions(): ArrayDeque<PermissionEntity> {
        // Only entries whose isDenied is exactly true are kept. A DeniedAlwaysException leaves
        // isDenied null, so permanently denied permissions are excluded.
        val deniedList = resultMap.values.filter {
            it.isDenied == true
        }
        return ArrayDeque(deniedList)
    }

    data class PermissionEntity(
        val permission: Permission,
        val controller: PermissionsController
    ) {
        var isGranted: Boolean = false
            private set
        /**
         * Null means no outcome was recorded. A plain denial sets it to true and a grant sets it
         * to false.
         */
        var isDenied: Boolean? = null
            private set
        var isDeniedAlways: Boolean? = null
            private set

        suspend fun requestPermission(permission: Permission) {
            try {
                controller.providePermission(permission)
                isGranted = true
                isDenied = false
                // isGranted was just set to true, so this always stores false.
                isDeniedAlways = isGranted.not()
            } catch (e: DeniedAlwaysException) {
                isDeniedAlways = true
            } catch (e: DeniedException) {
                isDenied = true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                //Currently ignoring General Exceptions
            }
            Napier.i(tag = "PermissionUtils") {
                "permissionResult :: $this"
            }
        }

        /**
         * Includes the three state flags, which the data-class toString would omit because they
         * are not constructor properties, and leaves out the controller.
         */
        override fun toString(): String {
            return """
                {
                    permission = $permission,
                    isGranted = $isGranted,
                    isDenied = $isDenied,
                    isDeniedAlways = $isDeniedAlways
                }
            """.trimIndent()
        }
    }
}
