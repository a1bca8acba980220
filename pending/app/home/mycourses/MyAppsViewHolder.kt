/*
 * Binds a dashboard section row that lists the user's apps and courses in a nested RecyclerView.
 * Clicks from the inner MyAppsAndCoursesAdapter pass through private handlers to the four
 * constructor callbacks. The holder observes homeSectionData. Each emission either hides the
 * section or sets the title and rebuilds the adapter's items, grouping courses by the status
 * labels in viewModel.items and ending with a view-all entry.
 */
package app.home.mycourses

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.HomeSectionData
import app.home.model.MyAppsAndGamesData
import app.home3.DashboardViewModel
import app.evdenex.MyAppsAndCoursesAdapter
import app.ui.binding.MyAppsAndCoursesItemBinding
import app.util.AppStatus
import app.util.ListTabType
import app.util.hide
import com.fendavo.AppResources
import com.fendavo.data.remote.response.Course
import com.fendavo.data.remote.response.MyAppsData
import com.fendavo.data.remote.response.common.App

class MyAppsViewHolder(
    binding: MyAppsAndCoursesItemBinding,
    private var appItemSelectionListener: (Int, App) -> Unit,
    private var appShareItemSelectionListener: (Int, App) -> Unit,
    private var courseItemSelectionListener: (Int, Course) -> Unit,
    private var viewALlItemClickListener: () -> Unit
) : BaseViewHolder<DashboardViewModel, MyAppsAndCoursesItemBinding>(binding) {

    /**
     * Must be assigned before setupItemView registers listeners, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myAppsAndCoursesAdapter: MyAppsAndCoursesAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        setupAdapterListeners()
    }

    /**
     * Each adapter callback goes through a private handler, so the outer callbacks get this
     * holder's bindingAdapterPosition, which is the section's row in the enclosing list.
     */
    private fun setupAdapterListeners() {
        myAppsAndCoursesAdapter.setAppClickListener { position, item ->
            onAppClick(position, item)
        }

        myAppsAndCoursesAdapter.setCourseClickListener { position, item ->
            onCourseClick(position, item)
        }

        myAppsAndCoursesAdapter.setViewAllClickListener {
            onViewAllClick()
        }

        myAppsAndCoursesAdapter.setAppShareClickListener { position, item ->
            onAppShareClick(position, item)
        }
    }

    /**
     * The position argument from the inner adapter is not forwarded, so every app tapped inside
     * this section reports the same section index.
     */
    private fun onAppClick(position: Int, item: App) {
        appItemSelectionListener(bindingAdapterPosition, item)
    }

    private fun onCourseClick(position: Int, item: Course) {
        courseItemSelectionListener(bindingAdapterPosition, item)
    }

    private fun onViewAllClick() {
        viewALlItemClickListener()
    }

    private fun onAppShareClick(position: Int, item: App) {
        appShareItemSelectionListener(bindingAdapterPosition, item)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.homeSectionData.observe(this, ::handleState)
    }

    /**
     * deleteItem takes priority over any data present. When deleteItem is false and
     * myAppsAndCourses is null, the views are left unchanged.
     */
    private fun handleState(state: HomeSectionData) {
        if (state.deleteItem) hideContentViews()
        else if (state.myAppsAndCourses != null) {
            binding.tvTitle.text = state.title
            showData(state.myAppsAndCourses!!)
        }
    }

    /**
     * Runs on every non-deleted emission: it reattaches the adapter and layout manager, replaces
     * all items, then hides the shimmer placeholder.
     */
    private fun showData(data: MyAppsData) {
        binding.rvMyAppsAndGames.adapter = myAppsAndCoursesAdapter
        binding.rvMyAppsAndGames.layoutManager = linearLayoutManager
        binding.tvTitle.visibility = View.VISIBLE
        binding.rvMyAppsAndGames.visibility = View.VISIBLE

        // Premium users get a transparent root; everyone else gets lavender100.
        binding.rootLayout.setBackgroundColor(
            if (viewModel.isPremium)
                ContextCompat.getColor(itemView.context, AppResources.color.transparent)
            else ContextCompat.getColor(itemView.context, AppResources.color.lavender100)
        )
        myAppsAndCoursesAdapter.setItems(buildItems(data))
        hide(binding.shimmerFrameLayout)
    }

    /**
     * Rows follow the order of labels in viewModel.items, so a label listed twice adds its rows
     * twice and an unknown label adds nothing. A started course at progress 100 with no completion
     * date matches no bucket and is never shown, while one at progress 40 falls under INCOMPLETE.
     */
    private fun buildItems(data: MyAppsData): MutableList<MyAppsAndGamesData> {
        val items = mutableListOf<MyAppsAndGamesData>()

        items.run {
            viewModel.items.forEach {
                when (it) {
                    AppStatus.APP_PUBLISHED.label ->
                        data.apps.forEach { app ->
                            add(MyAppsAndGamesData(type = ListTabType.APPS, app = app))
                        }

                    AppStatus.COMPLETED.label -> data.courses.filter { course ->
                        course.startDate != null && course.progress == 100 && course.completionDate != null
                    }.forEach { course ->
                        add(MyAppsAndGamesData(type = ListTabType.COURSES, course = course))
                    }

                    AppStatus.INCOMPLETE.label -> data.courses.filter { course ->
                        course.startDate != null && (course.progress != 100)
                    }.forEach { course ->
                        add(MyAppsAndGamesData(type = ListTabType.COURSES, course = course))
                    }

                    AppStatus.NEW.label -> data.courses.filter { course ->
                        course.startDate == null
                    }.forEach { course ->
                        add(MyAppsAndGamesData(type = ListTabType.COURSES, course = course))
                    }

                    else -> {}
                }
            }

            // Added unconditionally, so with no apps and no courses the list still holds one
            // VIEW_ALL entry.
            add(MyAppsAndGamesData(type = ListTabType.VIEW_ALL))
        }
        return items
    }

    /**
     * The shimmer is hidden too, so a removed section leaves no loading placeholder.
     */
    private fun hideContentViews() {
        hide(binding.tvTitle)
        hide(binding.rvMyAppsAndGames)
        hide(binding.shimmerFrameLayout)
    }
}
