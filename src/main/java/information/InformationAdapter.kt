/*
 * Builds InformationViewHolder rows over a list of Information and relays each row's selection to
 * an optional listener.
 */
package information

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.PublishedAppItemBinding
import com.fendavo.data.remote.response.Information

/**
 * The cast to ArrayList<Any> makes no copy, so the base adapter works on the caller's list; with a
 * null itemSelectionListener, selections are dropped.
 */
class InformationAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<Information>,
    private var itemSelectionListener: ((Int, Information) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    private fun notifyItemSelected(adapterPosition: Int, data: Information) {
        itemSelectionListener?.invoke(adapterPosition, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationViewHolder {
        val binding = PublishedAppItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InformationViewHolder(binding) { position: Int, view: Information ->
            notifyItemSelected(position, view)
        }
    }
}
