/*
 * Drives a RecyclerView of home sections. Each OtherAppsDataHolder's type code selects one of four
 * view holders. Each holder's callbacks go through private dispatch methods to nullable listener
 * properties, and these can be set or replaced after construction. Listeners are read when a click
 * happens, not when a holder is created, so replacing one also affects holders already on screen.
 * The same ArrayList object is passed to BaseAdapter through an unchecked cast rather than copied.
 */
package home

import app.allcourses.GoToAllCoursesViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.home.model.OtherAppsDataHolder
import app.evdenex.MyAppsViewHolder
import app.ui.binding.GoToAllCoursesBinding
import app.ui.binding.ItemPublishedAppsBinding
import app.ui.binding.MyAppsAndCoursesItemBinding
import app.ui.binding.RecyclerViewLoadingBinding
import app.util.ViewAllTarget
import app.view.holder.AppViewHolder
import com.fendavo.data.remote.response.Course
import com.fendavo.data.remote.response.common.App

/**
 * Every listener defaults to null, and while a listener is null the matching action does nothing.
 */
class HomeSectionAdapter(
    parentLifecycle: Lifecycle,
    private val data: ArrayList<OtherAppsDataHolder>,
    var appListener: ((index: Int, item: App) -> Unit)? = null,
    var allCoursesListener: (() -> Unit)? = null,
    var myAppsListener: ((index: Int, item: App) -> Unit)? = null,
    var gameListener: ((index: Int, item: App) -> Unit)? = null,
    var courseListener: ((index: Int, item: Course) -> Unit)? = null,
    var retryListener: (() -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    private fun dispatchAppClick(position: Int, item: App) {
        appListener?.invoke(position, item)
    }

    private fun dispatchCourseClick(position: Int, item: Course) {
        courseListener?.invoke(position, item)
    }

    private fun dispatchRetry() {
        retryListener?.invoke()
    }

    private fun dispatchAllCoursesClick() {
        allCoursesListener?.invoke()
    }

    /**
     * Lets MyAppsViewHolder read the adapter's item count at the moment it asks, instead of a
     * count captured when the holder was created.
     */
    private fun dispatchItemCount(): Int = itemCount

    private fun dispatchMyAppClick(position: Int, item: App) {
        myAppsListener?.invoke(position, item)
    }

    private fun dispatchGameClick(position: Int, item: App) {
        gameListener?.invoke(position, item)
    }

    /**
     * viewType is the code returned by getItemViewType. Any code other than the four ViewAllTarget
     * codes handled here throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ViewAllTarget.APP.code -> {
                // attachToParent is false because RecyclerView attaches item views itself, while
                // passing parent still lets the layout's params be applied.
                val binding = ItemPublishedAppsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AppViewHolder(binding) { position: Int, item: App ->
                    dispatchAppClick(position, item)
                }
            }
            ViewAllTarget.GO_TO_ALL_COURSE.code -> {
                val binding: GoToAllCoursesBinding = GoToAllCoursesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GoToAllCoursesViewHolder(binding) { dispatchAllCoursesClick() }
            }

            ViewAllTarget.MY_APPS_AND_GAMES.code -> {
                val binding: MyAppsAndCoursesItemBinding = MyAppsAndCoursesItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The arguments are positional: item count, then my-app, game, course and retry
                // callbacks, so their order must match MyAppsViewHolder's constructor.
                MyAppsViewHolder(binding, { dispatchItemCount() },
                    { position: Int, item: App -> dispatchMyAppClick(position, item) },
                    { position: Int, item: App -> dispatchGameClick(position, item) },
                    { position: Int, item: Course -> dispatchCourseClick(position, item) },
                    { dispatchRetry() })
            }
            ViewAllTarget.LOADING.code -> {
                val binding: RecyclerViewLoadingBinding = RecyclerViewLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The loading row gets no callbacks.
                LoadingViewHolder(binding)
            }
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: an item whose type is ViewAllTarget.LOADING returns LOADING.code, and
        // onCreateViewHolder turns that into a LoadingViewHolder. Indexing data directly requires
        // position to lie inside the list.
        return data[position].type.code
    }
}
