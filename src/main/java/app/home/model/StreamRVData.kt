/*
 * Describes one list row: a view type plus an optional module or certificate. Only isFirstItem can
 * change after construction.
 */
package app.home.model

import app.util.ItemViewType
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.StreamModuleInfo

data class StreamRVData(
    val type: ItemViewType,
    val module: StreamModuleInfo? = null,
    val certificate: Certificate? = null,
    val isEligibleForCertificate: Boolean = false,
    var isFirstItem: Boolean = false
)
