/*
 * Turns a list of project previews into ProjectPreviewViewHolder rows and relays row selections to
 * a listener that can be replaced. Each holder gets a lambda for the current item count and one
 * that calls notifyItem. Because notifyItem reads itemSelectionListener at the moment of the call,
 * a listener set after holders exist is still used.
 */
package app.project

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.base.BaseAdapter
import app.ui.binding.HomeStreamProjectItemBinding
import com.fendavo.data.remote.response.StreamModuleTaskTopicProjectPreview

class ProjectPreviewAdapter(
    parentLifecycle: LifecycleOwner,
    data: ArrayList<StreamModuleTaskTopicProjectPreview>,
    private var itemSelectionListener: ((Int, StreamModuleTaskTopicProjectPreview) -> Unit)? = null
) :
    BaseAdapter<StreamModuleTaskTopicProjectPreview, ProjectPreviewViewHolder>(
        parentLifecycle, data
    ) {
    private val items: ArrayList<StreamModuleTaskTopicProjectPreview> = data

    private fun itemCount() = getItemCount()

    /**
     * Does nothing while no listener is set, since the safe call skips a null
     * itemSelectionListener.
     */
    private fun notifyItem(index: Int, data: StreamModuleTaskTopicProjectPreview) =
        itemSelectionListener?.invoke(index, data)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectPreviewViewHolder {
        val binding = HomeStreamProjectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProjectPreviewViewHolder(binding, { itemCount() }, { index, data -> notifyItem(index, data) })
    }

    fun setItemSelectionListener(listener: ((Int, StreamModuleTaskTopicProjectPreview) -> Unit)?) {
        itemSelectionListener = listener
    }

}
