/*
 * Delivers token details that are already known to its callbacks: the uid callback runs first, and
 * only when uid is non-null, then the full details follow.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings

internal class UidAndTokenFetch(
    private val settings: TokenAsIdUIdAndTimerSettings,
    private val onFetchAsIdAndToken: (TokenAsIdUIdAndTimerSettings) -> Unit,
    private val onFetchUId: (uid: String?) -> Unit,
) {

    fun run() {
        settings.uid?.let {
            onFetchUId(it)
        }
        onFetchAsIdAndToken(settings)
    }

}
