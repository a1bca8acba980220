/*
 * Shows a user's apps and courses as a nested list inside an outer row. It observes the dashboard
 * view model's other-apps data, and when myAppsAndCourses is present it builds a flat item list.
 * It then attaches the inner adapter and layout manager, loads the items and hides the shimmer
 * placeholder. setupItemView points the inner adapter's four listeners at this holder, which
 * re-reports each click to its own callbacks.
 */
package app.evdenex

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavo.data.remote.response.Course
import com.fendavo.data.remote.response.MyAppsData
import com.fendavo.data.remote.response.common.App
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.MyAppsAndGamesData
import app.home.model.OtherAppsDataHolder
import home.DashboardViewModel
import app.ui.binding.MyAppsAndCoursesItemBinding
import app.util.AppStatus
import app.util.ListTabType
import app.util.ViewHelper

internal class MyAppsViewHolder(
    binding: MyAppsAndCoursesItemBinding,
    fetchItemSize: () -> Int,
    private val appItemSelectionListener: (Int, App) -> Unit,
    private val appShareItemSelectionListener: (Int, App) -> Unit,
    private val courseItemSelectionListener: (Int, Course) -> Unit,
    private val viewALlItemClickListener: () -> Unit
) : BaseViewHolder(binding, { fetchItemSize() }) {

    // Both lateinit fields must be assigned before setupItemView or showItems runs, since reading
    // an unset lateinit throws UninitializedPropertyAccessException.
    lateinit var myAppsAndCoursesAdapter: MyAppsAndCoursesAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * The inner position is not forwarded; every click reports adapterPosition as its index instead.
     */
    private fun onAppClicked(position: Int, data: App) {
        appItemSelectionListener.invoke(adapterPosition, data)
    }

    private fun onCourseClicked(position: Int, data: Course) {
        courseItemSelectionListener.invoke(adapterPosition, data)
    }

    private fun onViewAllClicked() {
        viewALlItemClickListener.invoke()
    }

    private fun onAppShareClicked(position: Int, data: App) {
        appShareItemSelectionListener.invoke(adapterPosition, data)
    }

    // Function references bound to this holder replace any listeners the inner adapter was built
    // with, so inner clicks always route through this holder's callbacks.
    private fun bindAdapterListeners() {
        myAppsAndCoursesAdapter
            .setAppClickListener(::onAppClicked)
        myAppsAndCoursesAdapter
            .setCourseClickListener(::onCourseClicked)
        myAppsAndCoursesAdapter
            .setViewAllClickListener(::onViewAllClicked)
        myAppsAndCoursesAdapter
            .setAppShareClickListener(::onAppShareClicked)
    }

    // Items follow the order of statuses given by the view model; a "view all" entry closes the list.
    private fun buildItems(myAppsAndCoursesData: MyAppsData): MutableList<MyAppsAndGamesData> {
        val items = mutableListOf<MyAppsAndGamesData>()

        // The view model's status list sets the section order. Labels that match no case are
        // skipped, and a repeated label adds its section twice. For example, [NEW label,
        // APP_PUBLISHED label] with two apps and one unstarted course yields course, app, app,
        // view all.
        val appStatusData: List<String> = (viewModel as DashboardViewModel).getDataList()
        val myApps = myAppsAndCoursesData.apps
        // A course counts as completed only if it has started, is at 100 percent and has
        // completedAt set. A started course at 100 with a null completedAt fits neither this list
        // nor the next one and never appears.
        val myCompletedCourses: List<Course?> = myAppsAndCoursesData.courses.filter { it.startedAt != null }
            .filter { it.progressPercent == 100 && it.completedAt != null }
        // Any started course below or above 100 percent lands here, whether or not completedAt is
        // set.
        val myIncompleteOrNewCourses: List<Course?> = myAppsAndCoursesData.courses.filter { it.startedAt != null }
            .filter { it.progressPercent != 100 }
        // Unstarted courses are grouped here regardless of their progressPercent.
        val myLatestCourses: List<Course?> = myAppsAndCoursesData.courses.filter { it.startedAt == null }
        appStatusData.forEach {
            when (it) {
                AppStatus.APP_PUBLISHED.label -> {
                    myApps.forEach { App ->
                        items.add(MyAppsAndGamesData(type = ListTabType.APPS, app = App))
                    }
                }
                AppStatus.COMPLETED.label -> {
                    myCompletedCourses.forEach { Course ->
                        items.add(MyAppsAndGamesData(type = ListTabType.COURSES, course = Course))
                    }
                }
                AppStatus.INCOMPLETE.label -> {
                    myIncompleteOrNewCourses.forEach { Course ->
                        items.add(MyAppsAndGamesData(type = ListTabType.COURSES, course = Course))
                    }
                }
                AppStatus.NEW.label -> {
                    myLatestCourses.forEach { Course ->
                        items.add(MyAppsAndGamesData(type = ListTabType.COURSES, course = Course))
                    }
                }
                else -> {}
            }
        }

        // The view-all entry is always appended, so the list has at least one item even when no
        // status matches.
        items.add(MyAppsAndGamesData(type = ListTabType.VIEW_ALL))
        return items
    }

    private fun showItems(myAppsAndCoursesData: MyAppsData) {
        (binding as MyAppsAndCoursesItemBinding).rvMyAppsAndGames.apply {
            // The adapter and layout manager are reassigned on every emission, not only the first.
            adapter = myAppsAndCoursesAdapter
            layoutManager = linearLayoutManager
        }
        myAppsAndCoursesAdapter.setItems(buildItems(myAppsAndCoursesData))
        // The shimmer is hidden only after the items are handed to the adapter.
        ViewHelper.hide((binding as MyAppsAndCoursesItemBinding).shimmerFrameLayout)
    }

    private fun handleData(dataHolder: OtherAppsDataHolder) {
        // When myAppsAndCourses is null, the emission is ignored and the current items and shimmer
        // state stay as they were.
        dataHolder.myAppsAndCourses?.also { showItems(myAppsAndCoursesData= it) }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        // The base observers are registered first; every later emission of other-apps data is
        // passed to handleData.
        super.observeViewModel()
        (viewModel as DashboardViewModel).getOtherAppsData().observe(this) {
            handleData(it)
        }
    }

    override fun setupItemView(view: View) {
        bindAdapterListeners()
    }
}
