/*
 * Hosts a nested RecyclerView of projects inside one outer row. The injected ProjectAdapter and
 * LinearLayoutManager are attached in setupItemView. Each LessonViewModel emission replaces the
 * adapter's items. A project tap inside the nested list is reported upward with this outer row's
 * adapterPosition.
 */
package project.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import com.fendavo.data.remote.response.Project
import app.ui.binding.ItemContainerProjectBinding
import app.di.AppComponent
import javax.inject.Inject
import app.lesson.LessonViewModel
import app.home.model.LessonData
import util.show

class ProjectsViewHolder(
    binding: ItemContainerProjectBinding,
    private val projectItemSelectionListener: (Int, Project) -> Unit
) : BaseViewHolder(binding) {

    @Inject
    lateinit var projectAdapter: ProjectAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager


    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        with(binding as ItemContainerProjectBinding) {
            view.apply {
                rvProject.apply {
                    adapter = projectAdapter
                    layoutManager = linearLayoutManager
                }
            }
        }
        // This reads projectAdapter, so injection must already have happened; an uninitialised
        // lateinit here throws UninitializedPropertyAccessException.
        setupAdapterCallbacks()
    }

    private fun setupAdapterCallbacks() {
        projectAdapter.projectClickListener = { position, item ->
            onProjectSelected(position, item)
        }
    }

    /**
     * The nested list's position is discarded. The listener receives this container's
     * adapterPosition together with the tapped Project.
     */
    private fun onProjectSelected(position: Int, item: Project) {
        projectItemSelectionListener.invoke(
            adapterPosition,
            item
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as LessonViewModel).liveData.observe(this, ::bindProjects)
    }

    /**
     * setItems is given the full project list on every emission, and the list is made visible
     * after the items are set.
     */
    private fun bindProjects(data: LessonData) {
        projectAdapter.setItems(data.getProjects())
        with(binding as ItemContainerProjectBinding) {
            rvProject.show()
        }
    }
}
