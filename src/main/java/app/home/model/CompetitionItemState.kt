package app.home.model

import app.util.ModuleItemType
import com.fendavo.data.remote.response.StreamModuleCompetitionPreview
import com.fendavo.data.remote.response.StreamModuleReportCardPreview
import com.fendavo.data.remote.response.StreamModuleTaskPreview

/**
 * One activity row inside a module: a task, a competition or the report card.
 */
data class CompetitionItemState(
    val itemType: ModuleItemType,
    val preview: StreamModuleTaskPreview? = null,
    val reportCard: StreamModuleReportCardPreview? = null,
    val competition: StreamModuleCompetitionPreview? = null,
    var isFirst: Boolean = false,
    var isLast: Boolean = false
)
