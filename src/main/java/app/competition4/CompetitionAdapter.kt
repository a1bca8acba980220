/*
 * Supplies the competition screen's section rows and picks a holder for each section by its status
 * type. getItemViewType reports the section's type code, and onCreateViewHolder maps that code to
 * a live/upcoming holder or a previous-competitions holder. Each holder's clicks go to
 * liveListener or previousListener. These listeners can be assigned after construction, and clicks
 * are skipped while the matching listener is null.
 */
package app.competition4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.competition.ui.PreviousCompetitionsViewHolder
import app.home.model.CompetitionSectionData
import app.ui.binding.ItemCompetitionSectionBinding
import app.util.CompetitionStatus
import com.fendavo.data.remote.response.CompetitionDetail
import competition2.LiveUpcomingCompetitionViewHolder

class CompetitionAdapter(parentLifecycle: Lifecycle,
                         private val competitionSectionDataItems: ArrayList<CompetitionSectionData>,
                         var liveListener: ((Int, CompetitionDetail) -> Unit)? = null,
                         var previousListener: ((Int, CompetitionDetail) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (competitionSectionDataItems as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            when(viewType) {
                CompetitionStatus.LIVE_AND_UPCOMING.code -> {
                    val binding = ItemCompetitionSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    LiveUpcomingCompetitionViewHolder(binding) { pos, item -> dispatchLiveClick(pos, item) }
                }
                CompetitionStatus.PREVIOUS.code -> {
                    val binding = ItemCompetitionSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    PreviousCompetitionsViewHolder(binding) { pos, item -> dispatchPreviousClick(pos, item) }
                }
                else -> {
                    throw IllegalStateException("Unknown viewType $viewType")
                }
            }

    override fun getItemViewType(position: Int): Int {
        // This returns the status code that onCreateViewHolder switches on to choose the holder.
        return competitionSectionDataItems[position].type.code
    }

    private fun dispatchLiveClick(pos: Int, item: CompetitionDetail) {
        liveListener?.invoke(pos, item)
    }

    private fun dispatchPreviousClick(pos: Int, item: CompetitionDetail) {
        previousListener?.invoke(pos, item)
    }
}
