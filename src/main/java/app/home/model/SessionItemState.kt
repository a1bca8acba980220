package app.home.model

import app.util.ModuleItemType
import com.fendavo.data.remote.response.ModuleCompetition
import com.fendavo.data.remote.response.ModuleReportCard
import com.fendavo.data.remote.response.StreamModuleTask

/**
 * One activity row inside a stream module: a task, a competition or the report card.
 */
data class SessionItemState(
    val itemType: ModuleItemType,
    val task: StreamModuleTask? = null,
    val moduleCompetition: ModuleCompetition? = null,
    val moduleReportCard: ModuleReportCard? = null
) {
    var isFirst: Boolean = false
    var isLast: Boolean = false

    fun setFirstItem(first: Boolean) {
        isFirst = first
    }

    fun setLastItem(last: Boolean) {
        isLast = last
    }
}
