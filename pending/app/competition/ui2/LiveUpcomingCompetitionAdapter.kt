/*
 * Builds a CompetitionViewHolder for each competition card and sends the holders' detail and
 * register callbacks to two optional listeners. The listeners can be passed to the constructor or
 * set later, as CompetitionSectionHolder does; the latest one set replaces any earlier one. While
 * a listener is null, its callbacks are dropped without error. Item storage and binding are
 * handled by BaseAdapter, which gets the same list.
 */
package app.competition.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.base.BaseAdapter
import app.home.model.CompetitionsData
import app.ui.binding.LiveCompetitionsItemBinding
import com.fendavo.data.remote.response.CompetitionDetail

class LiveUpcomingCompetitionAdapter(
    parentLifecycle: LifecycleOwner,
    data: ArrayList<CompetitionsData>,
    private var itemSelectionListener: ((Int, CompetitionDetail) -> Unit)? = null,
    private var competitionRegisterItemSelectionListener: ((Int, String) -> Unit)? = null
) : BaseAdapter<CompetitionsData, CompetitionViewHolder>(parentLifecycle, data) {

    private val competitionList = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetitionViewHolder {
        return CompetitionViewHolder(
            LiveCompetitionsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            { position, data -> onItemSelected(position, data) },
            { position, data -> onRegisterItemSelected(position, data) }
        )
    }

    fun setItemSelectionListener(listener: (Int, CompetitionDetail) -> Unit) {
        itemSelectionListener = listener
    }

    fun setCompetitionRegisterItemSelectionListener(listener: (pos: Int, competitionId: String) -> Unit) {
        competitionRegisterItemSelectionListener = listener
    }

    private fun onItemSelected(position: Int, data: CompetitionDetail) {
        itemSelectionListener?.invoke(position, data)
    }

    private fun onRegisterItemSelected(position: Int, data: String) {
        competitionRegisterItemSelectionListener?.invoke(position, data)
    }
}
