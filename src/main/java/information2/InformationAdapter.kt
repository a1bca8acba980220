/*
 * Adapter for a list of Information items that builds an InformationViewHolder for each row and
 * forwards that row's clicks to an optional listener with the row index and item.
 */
package information2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ItemCompetitionsBinding
import com.fendavo.data.remote.response.Information

/**
 * The cast does not copy, so the base class holds the same list object. With no listener, clicks
 * are dropped in onItemClicked.
 */
class InformationAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<Information>,
    private val listener: ((Int, Information) -> Unit)? = null
): BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    private fun onItemClicked(index: Int, data: Information) {
        listener?.invoke(index, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationViewHolder {
        return InformationViewHolder(
            ItemCompetitionsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ){
                index, data -> onItemClicked(index,data)
        }
    }
}
