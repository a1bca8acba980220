/*
 * Turns a list of RewardPathway items into rows that all use one layout, each backed by a
 * RewardPathwayViewHolder. A tap goes through onPathwayClick to an optional listener, which gets
 * the row's position and pathway.
 */
package reward.pathway.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.base.BaseAdapter
import app.ui.binding.CoinPathwayInfoItemBinding
import com.fendavo.data.remote.response.RewardPathway

class RewardPathwayAdapter(
    parentLifecycle: LifecycleOwner,
    data: ArrayList<RewardPathway>,
    private var itemClickListener: ((position: Int, data: RewardPathway) -> Unit)? = null,
) : BaseAdapter(parentLifecycle.lifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

  private fun onPathwayClick(position: Int, data: RewardPathway) {
    itemClickListener?.invoke(position, data)
  }

  /**
   * viewType is not used, so every row uses the same layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardPathwayViewHolder {
    val binding =
        CoinPathwayInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    // The listener is read when the tap happens, so a listener set later through
    // setItemClickListener reaches existing holders.
    return RewardPathwayViewHolder(
        binding,
        itemSelectionListener = { position, data -> onPathwayClick(position, data) },
    )
  }

  fun setItemClickListener(listener: ((position: Int, data: RewardPathway) -> Unit)?) {
    this.itemClickListener = listener
  }
}
