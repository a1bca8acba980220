package app.milestones

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.base.BaseAdapter
import app.ui.binding.PathwayCoinInfoBinding
import com.fendavo.data.remote.response.Milestones

class MilestoneAdapter (
    parentLifecycle: LifecycleOwner,
    data: ArrayList<Milestones>,
    private var selectionListener: ((Int, Milestones) -> Unit)? = null
) : BaseAdapter(parentLifecycle, data) {


    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MilestoneViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = PathwayCoinInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // selectionListener is read when the callback runs, so a null listener means a click does
        // nothing here.
        return MilestoneViewHolder(binding) { position, cert ->
            this.selectionListener?.invoke(position, cert)
        }
    }

}
