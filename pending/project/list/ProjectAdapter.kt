/*
 * Inflates project rows and hands each row a callback that forwards its selection to
 * projectClickListener. A caller may assign that listener after construction. While it is null,
 * selections are dropped.
 */
package project.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.l_2
import app.base.BaseAdapter
import com.fendavo.data.remote.response.Project
import app.ui.binding.ProjectItemBinding

class ProjectAdapter(
    parentLifecycle: l_2,
    data: ArrayList<Project>,
    var projectClickListener: ((position: Int, item: Project) -> Unit)? = null
) : BaseAdapter<Project>(parentLifecycle, data) {

    private val projects = data

    private fun onProjectSelected(position: Int, item: Project) {
        projectClickListener?.invoke(position, item)
    }

    override fun viewHolder(parent: ViewGroup, viewType: Int): ProjectItemViewHolder {
        val viewBinding = ProjectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // ::currentListSize is passed as a function reference, so the holder reads the list size
        // each time it calls it rather than a value captured when the row was created.
        return ProjectItemViewHolder(
            viewBinding,
            ::currentListSize
        ) { position, item ->
            onProjectSelected(position, item)
        }
    }
}
