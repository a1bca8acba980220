/*
 * Adapter for a list of CompetitionsData rows. Each CompetitionViewHolder it creates reports
 * selections back to the adapter, which passes them to an optional click listener that can be
 * replaced at any time.
 */
package competition2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.CompetitionItemBinding
import app.home.model.CompetitionsData
import com.fendavo.data.remote.response.CompetitionDetail

class LiveUpcomingCompetitionAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<CompetitionsData>,
    private var onItemClickListener: ((position: Int, data: CompetitionDetail) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    /**
     * The listener is read at call time, so one set after the holders exist still applies. With a
     * null listener, the click is dropped.
     */
    private fun notifyItemClicked(position: Int, data: CompetitionDetail) {
        onItemClickListener?.invoke(position, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetitionViewHolder {
        val binding = CompetitionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CompetitionViewHolder(binding, itemSelectionListener = { position, data ->
            notifyItemClicked(position, data)
        })
    }

    fun setOnItemClickListener(listener: ((position: Int, data: CompetitionDetail) -> Unit)?) {
        onItemClickListener = listener
    }
}
