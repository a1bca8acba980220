/*
 * Builds a view holder for each milestone row by inflating a PathwayCoinInfoBinding. Each holder
 * gets a callback that passes the position and item on to the adapter's optional selection
 * listener.
 */
package app.milestones

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.PathwayCoinInfoBinding
import com.fendavo.data.remote.response.Milestones

class MilestoneAdapter (
    parentLifecycle: Lifecycle,
    data: ArrayList<Milestones>,
    private var selectionListener: ((Int, Milestones) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MilestoneViewHolder {
        val binding = PathwayCoinInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The callback reads selectionListener when it runs, so a null listener makes the call do
        // nothing.
        return MilestoneViewHolder(binding) { position, cert ->
            this.selectionListener?.invoke(position, cert)
        }
    }

}
