/*
 * Holds the remote config fetch interval and the defaults registered before each fetch.
 */
package com.evdaren.core.firebase

import com.evdaren.core.firebase.remoteConfig.RemoteConfigKey

/**
 * 60 × 60 = 3600 seconds, one hour.
 */
const val FIREBASE_RC_FETCH_INTERVAL = 60L * 60L // seconds

/**
 * Turned into a map, so a repeated key keeps its last value.
 */
private val remoteConfigKeyDefaults =
    listOf(
        RemoteConfigKey.IntKey.ANNOUNCEMENT_EXPIRY_DAY_UNIT.key to 2,
        RemoteConfigKey.BooleanKey.IS_DARK_MODE_ENABLED.key to true,
        RemoteConfigKey.BooleanKey.IS_X_HR_DELAY_INFO_MESSAGE_VISIBLE_ON_DASHBOARD.key to true,
    )

fun getRemoteConfigKeyDefaults() = remoteConfigKeyDefaults
