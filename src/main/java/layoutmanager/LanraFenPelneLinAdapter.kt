/*
 * Creates the preview cells for a list of StreamModuleTaskTopicProjectPreview items, giving each
 * ProjectPreviewViewHolder a live item count and a click forwarder that calls itemClickListener.
 */
package layoutmanager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.PelneLinPreviewBinding
import com.fendavo.data.remote.response.StreamModuleTaskTopicProjectPreview

class LanraFenPelneLinAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<StreamModuleTaskTopicProjectPreview>,
    var itemClickListener: ((position: Int, preview:StreamModuleTaskTopicProjectPreview) -> Unit)? = null
):BaseAdapter(parentLifecycle,@Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)){
    /**
     * This is the same list object the base adapter received, because the cast does not copy it.
     */
    private val items:ArrayList<StreamModuleTaskTopicProjectPreview> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectPreviewViewHolder {
        val binding = PelneLinPreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Both lambdas read their values when called, so a listener assigned after the holder is
        // created still receives clicks.
        return ProjectPreviewViewHolder(binding, {itemCount}, {position, data ->
            itemClickListener?.invoke(position,data)
        })
    }
}
