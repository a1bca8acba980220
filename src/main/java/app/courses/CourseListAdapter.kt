/*
 * Hands the course list to the shared base adapter and builds view holders that report taps
 * through an optional listener. Each holder gets two function references. One reads the current
 * item count. The other forwards a position and course to whichever listener is set when the tap
 * happens, so a listener replaced later still reaches holders already created.
 */
package app.courses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.base.BaseAdapter
import app.ui.binding.CourseItemBinding
import com.fendavo.data.remote.response.Course

class CourseListAdapter(
    parentLifecycle: LifecycleOwner,
    private val data: ArrayList<Course>,
    private var itemClickListener: ((Int, Course) -> Unit)? = null
) : BaseAdapter(parentLifecycle.lifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    private fun fetchItemCount(): Int {
        return itemCount
    }

    /**
     * Notify Listener of Item at Position Selected
     */
    private fun notifyItemClicked(position: Int, data: Course) {
        // The null-safe call means a tap with no listener set is silently dropped.
        itemClickListener?.invoke(position, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        return CourseViewHolder(
            CourseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            ::fetchItemCount,
            ::notifyItemClicked
        )
    }

    /**
     * Set the listener notified when an item is selected
     */
    fun setItemClickListener(listener: ((Int, Course) -> Unit)?) {
        itemClickListener = listener
    }
}
