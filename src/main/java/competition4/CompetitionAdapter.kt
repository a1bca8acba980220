/*
 * Adapter for competition rows. Each CompetitionViewHolder is built from an inflated
 * ProblemItemBinding and reports selections through invokeSelection to a listener. The listener
 * can be given at construction or replaced later with setSelectionListener.
 */
package competition4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ProblemItemBinding
import com.fendavo.data.remote.response.CompetitionDetail

class CompetitionAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<CompetitionDetail>,
    private var selectionListener: ((position: Int, data: CompetitionDetail) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetitionViewHolder {
        return CompetitionViewHolder(ProblemItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)) { pos, d ->
            invokeSelection(pos, d)
        }

    }

    fun setSelectionListener(listener: ((position: Int, data: CompetitionDetail) -> Unit)?) {
        selectionListener = listener
    }

    private fun invokeSelection(position: Int, data: CompetitionDetail) {
        selectionListener?.let { it(position, data) }
    }
}
