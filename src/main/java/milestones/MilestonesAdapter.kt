/*
 * Creates milestone holders from inflated item bindings. Each holder's selection callback is
 * routed into one adapter-level listener, which can be replaced or cleared at any time.
 */
package milestones

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.MilestoneItemBinding
import com.fendavo.data.remote.response.MilestonesInfo
import java.util.ArrayList

class MilestonesAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<MilestonesInfo>,
    private var selectionListener: ((Int, MilestonesInfo) -> Unit)? = null,
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneViewHolder {
        val binding = MilestoneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The lambda reads selectionListener on every call, so a listener set later also reaches
        // holders that already exist; while it is null, taps are dropped.
        return MilestoneViewHolder(binding) { position, data ->
            selectionListener?.invoke(position, data)
        }
    }

    fun setSelectionListener(selectionListener: ((Int, MilestonesInfo) -> Unit)?) {
        this.selectionListener = selectionListener
    }
}
