/*
 * Turns a mixed list of app, course and "view all" entries into rows, picking one of three view
 * holders from each entry's type code. getItemViewType reads the code for a position, and
 * onCreateViewHolder maps that code to a holder. Each holder's click callback goes through a
 * private forwarder to the matching nullable listener field. Listeners can come from the
 * constructor or be swapped later through the setters. The forwarders read the field at click
 * time, so a later setter call also reaches holders that already exist.
 */
package app.evdenex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.click.ClickableViewHolder
import app.home.model.MyAppsAndGamesData
import app.ui.binding.ItemMyAppsBinding
import app.ui.binding.ItemMyCoursesBinding
import app.ui.binding.ViewAllItemBinding
import app.util.ListTabType
import app.view.AppViewHolder
import ui.course.CourseItemViewHolder
import com.fendavo.data.remote.response.Course
import com.fendavo.data.remote.response.common.App

/**
 * The unchecked cast hands BaseAdapter the same list object rather than a copy, so the base class
 * and getItemViewType index one shared list.
 */
internal class MyAppsAndCoursesAdapter(
    parentLifecycle: Lifecycle,
    private val data: ArrayList<MyAppsAndGamesData>,
    private var appClickListener: ((Int, App) -> Unit)? = null,
    private var appShareClickListener: ((Int, App) -> Unit)? = null,
    private var courseClickListener: ((Int, Course) -> Unit)? = null,
    private var viewAllClickListener: (() -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    /**
     * Each forwarder is a no-op while its listener is null, so a click before a listener is set is
     * simply dropped.
     */
    private fun onAppClicked(index: Int, data: App) {
        appClickListener?.invoke(index, data)
    }

    private fun onAppShareClicked(index: Int, data: App) {
        appShareClickListener?.invoke(index, data)
    }

    private fun onCourseClicked(index: Int, data: Course) {
        courseClickListener?.invoke(index, data)
    }

    private fun onViewAllClicked() {
        viewAllClickListener?.invoke()
    }

    /**
     * Only the APPS, COURSES and VIEW_ALL codes are handled; an entry carrying any other type code
     * makes row creation throw IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ListTabType.APPS.code -> {
                AppViewHolder(
                    binding = ItemMyAppsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    appItemSelectionListener = { index, data -> onAppClicked(index, data) },
                    appShareItemSelectionListener = { index, data -> onAppShareClicked(index, data) },
                )
            }
            ListTabType.COURSES.code -> {
                CourseItemViewHolder(
                    binding = ItemMyCoursesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    itemSelectionListener = { index, data -> onCourseClicked(index, data) }
                )
            }
            ListTabType.VIEW_ALL.code -> {
                ClickableViewHolder(
                    binding = ViewAllItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    itemClickListener = { onViewAllClicked() }
                )
            }
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    /**
     * Passing null here silences app clicks for every existing holder, because the holders only
     * keep a lambda that reads this field when clicked.
     */
    fun setAppClickListener(listener: ((Int, App) -> Unit)?) {
        this.appClickListener = listener
    }

    fun setAppShareClickListener(listener: ((Int, App) -> Unit)?) {
        this.appShareClickListener = listener
    }

    fun setCourseClickListener(listener: ((Int, Course) -> Unit)?) {
        this.courseClickListener = listener
    }

    fun setViewAllClickListener(listener: (() -> Unit)?) {
        this.viewAllClickListener = listener
    }

    /**
     * The position must be a valid index into data; the resulting code is what onCreateViewHolder
     * later receives as viewType.
     */
    override fun getItemViewType(position: Int): Int = data[position].type.code
}
