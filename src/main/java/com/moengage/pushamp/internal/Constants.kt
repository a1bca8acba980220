/*
 * Shared push amp constants: a log tag prefix, job tags, a parameter key and the minimum sync
 * delay.
 */
package com.moengage.pushamp.internal

internal const val MODULE_TAG: String = "PushAmp_5.2.0_"

internal const val TAG_BACKGROUND_DATA_SYNC = "PUSH_AMP_BACKGROUND_DATA_SYNC"

internal const val TAG_PUSH_AMP_SERVER_SYNC = "PUSH_AMP_SERVER_SYNC"

internal const val PARAM_LAST_UPDATED = "last_updated"

/**
 * This equals 900,000 ms and is the interval CampaignHandler uses for app-open syncs.
 */
internal const val MINIMUM_SYNC_DELAY = 15 * 60 * 1000 // 15 minutes
