package app.home.model

import app.util.ItemViewType
import com.fendavo.data.remote.response.StreamModuleInfoPreview

/**
 * One row of the stream module list: a module (with its info) or the certificate row.
 */
data class ModuleListItem(
    val itemType: ItemViewType,
    val moduleInfo: StreamModuleInfoPreview? = null,
    var isExpanded: Boolean = false,
    var isFirst: Boolean = false
)
