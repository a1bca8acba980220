/*
 * Turns a list of MilestonesInfo into rows that all use one layout, each backed by a
 * MilestoneViewHolder. A tap goes from the holder through onMilestoneClick to an optional
 * listener, which gets the row's position and item.
 */
package milestone.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.RecommendedCourseBinding
import com.fendavo.data.remote.response.MilestonesInfo

class MilestoneListAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<MilestonesInfo>,
    private var itemClickListener: ((position: Int, data: MilestonesInfo) -> Unit)? = null,
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

  private fun onMilestoneClick(position: Int, data: MilestonesInfo) {
    itemClickListener?.invoke(position, data)
  }

  /**
   * viewType is not used, because every row is inflated from the same layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneViewHolder {
    val courseBinding =
        RecommendedCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    // The listener field is read at tap time, so setItemClickListener also works for holders that
    // already exist.
    return MilestoneViewHolder(
        courseBinding,
        itemSelectionListener = { position, data -> onMilestoneClick(position, data) },
    )
  }

  fun setItemClickListener(listener: ((position: Int, data: MilestonesInfo) -> Unit)?) {
    this.itemClickListener = listener
  }
}
