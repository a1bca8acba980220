/*
 * Flow collector that saves each non-empty uid to the SDK's secure preferences under a fixed key.
 * It writes nothing when the preferences helper is null.
 */
package com.prirador.v2.android.sdk.main

import kotlinx.coroutines.flow.FlowCollector

internal object UidSaver : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            PriradorSDK.priradorSecurePreferencesHelper?.saveString(
                "prirador_longclaw_uid",
                value,
            )
        }
    }

}
