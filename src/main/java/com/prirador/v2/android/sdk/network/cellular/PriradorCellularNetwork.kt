/*
 * Declares sending one request over mobile data and checking whether a cellular network is
 * present.
 */
package com.prirador.v2.android.sdk.network.cellular

import android.net.Uri
import com.prirador.v2.android.sdk.utils.ApiResponse
import org.json.JSONException

internal interface PriradorCellularNetwork {
    @Throws(JSONException::class)
    suspend fun openWithDataCellular(url: Uri): ApiResponse<String>

    fun isCellularDataEnabled(): Boolean
}
