/*
 * Builds one PelneLinViewHolder per Project row and passes each row's selection out through
 * projectSelectionListener, which may be set or replaced after construction.
 */
package app.pelnelin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.base.BaseAdapter
import app.ui.binding.ItemPelneLinBinding
import com.fendavo.data.remote.response.Project

class PelneLinAdapter(
    parentLifecycle: LifecycleOwner,
    data: ArrayList<Project>,
    var projectSelectionListener: ((Int, Project) -> Unit)? = null
) : BaseAdapter<Project, PelneLinViewHolder>(parentLifecycle, data) {

    /**
     * This is read lazily, so a holder gets itemCount as it is when called, not as it was when the
     * holder was created.
     */
    private val fetchItemSize =  {
        itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PelneLinViewHolder {
        val binding = ItemPelneLinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PelneLinViewHolder(binding, fetchItemSize) { pos, project -> dispatchProjectSelected(pos, project) }
    }

    private fun dispatchProjectSelected(pos: Int, project: Project) {
        projectSelectionListener?.invoke(pos, project)
    }
}
