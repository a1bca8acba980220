/*
 * Names the shared-preferences file and the keys for the SDK's stored uid, state and inid values,
 * plus three status strings: pending, success and failed.
 */
package com.prirador.v2.android.sdk.utils

object Constants {
    const val SHARED_PREFS_NAME = "prirador_longclaw_shared_prefs"

    const val UID_KEY = "prirador_longclaw_uid"
    const val STATE_KEY = "prirador_longclaw_state"
    const val INID_KEY = "prirador_longclaw_inid"

    const val PENDING = "PENDING"
    const val SUCCESS = "SUCCESS"
    const val FAILED = "FAILED"
}
