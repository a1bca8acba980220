/*
 * Creates a MelviLioViewHolder for each row from a freshly inflated CommodityHighlightBinding. Row
 * clicks travel from the holder through notifyItemClicked to the optional onItemClick callback,
 * carrying both the position and the item.
 */
package melvilio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import com.fendavo.data.remote.response.MelviLio
import app.ui.binding.CommodityHighlightBinding

class MelviLioAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<MelviLio>,
    private val onItemClick : ((Int, MelviLio) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MelviLioViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return MelviLioViewHolder(
            CommodityHighlightBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) { position, data -> notifyItemClicked(position, data) }
    }

    private fun notifyItemClicked(position: Int, data: MelviLio){
        // When no callback was given, the default null makes clicks do nothing.
        onItemClick?.invoke(position, data)
    }
}
