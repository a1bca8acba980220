/*
 * Adapts a list of Project objects to ProjectViewHolder rows. Each holder gets a reader for the
 * live item count and a selection callback that forwards to a listener that can be replaced later.
 */
package home.stream.projects

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.ui.binding.HomeStreamProjectItemBinding
import com.fendavo.data.remote.response.Project

class HomeStreamTopicProjectAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<Project>,
    private var itemSelectionListener: ((position: Int, data: Project) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    /**
     * Refers to the same list object passed to the constructor, since the cast above makes no
     * copy.
     */
    private val projects : ArrayList<Project> = data

    /**
     * Reads itemCount at each call, so a holder sees the current count rather than one captured
     * when it was created.
     */
    private fun fetchItemCount() = itemCount

    /**
     * Does nothing while no listener is set.
     */
    private fun dispatchItemSelected(position: Int, data: Project) {
        itemSelectionListener?.invoke(position, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        return ProjectViewHolder(
            HomeStreamProjectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            ::fetchItemCount, ::dispatchItemSelected
        )
    }

    fun setItemSelectionListener(listener: ((position: Int, data: Project) -> Unit)?) {
        itemSelectionListener = listener
    }
}
