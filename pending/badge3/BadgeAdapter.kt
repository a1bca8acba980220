/*
 * Adapter for badge rows. It creates a BadgeViewHolder from an inflated ItemUpcomingBadgeBinding
 * and forwards that holder's selections to the optional selectionListener, doing nothing when no
 * listener was given.
 */
package badge3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.base.BaseAdapter
import app.ui.binding.ItemUpcomingBadgeBinding
import com.fendavo.data.remote.response.common.Badge

class BadgeAdapter(
    parentLifecycle: LifecycleOwner,
    data: ArrayList<Badge>,
    private var selectionListener: ((position: Int, data: Badge) -> Unit)? = null
) : BaseAdapter(parentLifecycle, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        return BadgeViewHolder(ItemUpcomingBadgeBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)) { pos, d ->
            invokeSelection(pos, d)
        }
    }

    private fun invokeSelection(position: Int, data: Badge) {
        selectionListener?.let { it(position, data) }
    }
}
