/*
 * Supplies badge rows to a list by inflating ItemBadgeBinding and wrapping it in BadgeViewHolder.
 * The holder receives forwarding lambdas rather than the listeners themselves, so listeners
 * changed later with the setters still reach holders that already exist.
 */
package badge2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.l_2
import app.base.BaseAdapter
import app.ui.binding.ItemBadgeBinding
import com.fendavo.data.remote.response.common.Badge
import kotlin.Pair

class BadgeAdapter(
    parentLifecycle: l_2,
    data: ArrayList<Badge>,
    private var itemSelectionListener: ((Int, Badge) -> Unit)? = null,
    private var shareListener: ((Int, Pair<Badge, Boolean>) -> Unit)? = null,
) : BaseAdapter<Badge>(parentLifecycle, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val binding = ItemBadgeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each lambda reads the listener field when it is invoked, so a listener that is null at
        // that moment makes the click a no-op.
        return BadgeViewHolder(
            binding,
            itemSelectionListener = { position, event -> itemSelectionListener?.invoke(position, event) },
            shareListener = { position, pair -> shareListener?.invoke(position, pair) }
        )
    }

    fun setItemSelectionListener(listener: ((Int, Badge) -> Unit)?) {
        itemSelectionListener = listener
    }

    fun setShareListener(listener: ((Int, Pair<Badge, Boolean>) -> Unit)?) {
        shareListener = listener
    }

}
