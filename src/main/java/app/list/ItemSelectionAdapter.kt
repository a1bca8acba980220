/*
 * Adapts a list of Information items to InformationViewHolder rows inflated from
 * HighlightItemBinding. Each holder's selection callback goes through dispatchSelection to the
 * optional listener, and when that listener is null the selection is dropped.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.HighlightItemBinding
import com.fendavo.data.remote.response.common.Information

class ItemSelectionAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<Information>,
    private var listener: ((Int, Information) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    private fun dispatchSelection(position: Int, data: Information) {
        listener?.invoke(position, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = HighlightItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return InformationViewHolder(binding) { position, data ->
            dispatchSelection(position, data)
        }
    }

}
