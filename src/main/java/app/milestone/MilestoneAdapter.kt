/*
 * Adapter that builds milestone rows from StreamMilestoneBinding and shares the given list with
 * BaseAdapter through an unchecked cast that does not copy. Each MilestoneViewHolder gets a lambda
 * that forwards (position, milestone) to the optional listener.
 */
package app.milestone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.StreamMilestoneBinding
import com.fendavo.data.remote.response.StreamMilestone

class MilestoneAdapter(
  parentLifecycle: Lifecycle,
  data: ArrayList<StreamMilestone>,
  private val listener: ((Int, StreamMilestone) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

  private fun notifyMilestoneClicked(position: Int, data: StreamMilestone) {
    // With no listener set, this does nothing.
    listener?.invoke(position,data)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneViewHolder {
    val binding =
    StreamMilestoneBinding.inflate(LayoutInflater.from(parent.context), parent,false)
    return MilestoneViewHolder(binding) { position, data ->
      notifyMilestoneClicked(position,data)
    }
  }
}
