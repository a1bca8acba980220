/*
 * Builds each row's AppItemViewHolder and routes its four click callbacks through private dispatch
 * methods that read the listener fields at click time. Because the holders keep references to
 * these methods rather than to the listeners themselves, the setters below take effect for holders
 * that already exist, and a null listener turns that kind of click into a no-op.
 */
package app.myapps2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.home.model.MyAppsAndGamesData
import app.ui.binding.ItemUserAppAndCourseBinding
import app.util.ListTabType
import com.fendavo.data.remote.response.Course
import com.fendavo.data.remote.response.common.App

/**
 * Adapter for rows that show either an app or a course. Each of the four click kinds goes to its
 * own optional listener; a user-app tap with no user-app listener goes to the app click listener.
 */
class MyAppsAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<Any?>,
    private var myAppItemListener: ((position: Int, value: App) -> Unit)? = null,
    private var myAppShareListener: ((position: Int, value: App) -> Unit)? = null,
    private var myCourseListener: ((position: Int, value: Course) -> Unit)? = null,
    private var userAppListener: ((position: Int, value: App) -> Unit)? = null,
) :
    BaseAdapter(
        parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppItemViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val view: ItemUserAppAndCourseBinding =
            ItemUserAppAndCourseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        // The method references are bound to this adapter instance, so every holder created here
        // shares its listener fields.
        return AppItemViewHolder(
            view,
            ::dispatchMyAppClick,
            ::dispatchMyAppShareClick,
            ::dispatchMyCourseClick,
            ::dispatchUserAppClick
        )
    }

    private fun dispatchMyAppClick(position: Int, data: App) {
        myAppItemListener?.invoke(position, data)
    }

    private fun dispatchMyAppShareClick(position: Int, data: App) {
        myAppShareListener?.invoke(position, data)
    }

    private fun dispatchMyCourseClick(position: Int, data: Course) {
        myCourseListener?.invoke(position, data)
    }

    private fun dispatchUserAppClick(position: Int, data: App) {
        (userAppListener ?: myAppItemListener)?.invoke(position, data)
    }

    fun setOnAppClickListener(listener: ((position: Int, app: App) -> Unit)?) {
        this.myAppItemListener = listener
    }

    fun setOnAppShareClickListener(listener: ((position: Int, app: App) -> Unit)?) {
        this.myAppShareListener = listener
    }

    fun setOnCourseClickListener(listener: ((position: Int, value: Course) -> Unit)?) {
        this.myCourseListener = listener
    }

    /**
     * Sets the listener for taps on other users' apps; passing null sends those taps to the app
     * click listener again.
     */
    fun setOnAppLongClickListener(listener: ((position: Int, value: App) -> Unit)?) {
        this.userAppListener = listener
    }

    fun submitList(list: List<Any>) {
        setItems(list)
    }

    /** Lists the apps alone, one app row each. */
    fun setApps(apps: List<App>) = submitList(apps.map { MyAppsAndGamesData(ListTabType.APPS, it) })
}
