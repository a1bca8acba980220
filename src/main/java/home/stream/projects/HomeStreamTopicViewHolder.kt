/*
 * Shows a nested list of projects inside one outer row. An injected HomeStreamTopicProjectAdapter
 * and layout manager are attached to rvProject. LessonData emissions from a LessonListViewModel
 * refill that adapter, and project taps are reported upward through the constructor's listener.
 * injectComponent must run before setupItemView, because both lateinit fields are read there and
 * would otherwise throw UninitializedPropertyAccessException.
 */
package home.stream.projects

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.LessonData
import app.ui.binding.ItemHomeStreamContainerProjectBinding
import app.util.ViewHelper
import com.fendavo.data.remote.response.Project
import javax.inject.Inject
import ui.lesson.LessonListViewModel

class HomeStreamTopicViewHolder(
    binding: ItemHomeStreamContainerProjectBinding,
    private val projectItemSelectionListener: ((position: Int, data: Project) -> Unit)
) : BaseViewHolder(binding) {
    private val itemBinding get() = binding as ItemHomeStreamContainerProjectBinding

    @Inject
    lateinit var  homeStreamTopicProjectAdapter : HomeStreamTopicProjectAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    /**
     * Throws ClassCastException if the view model is not a LessonListViewModel or if an emission
     * is not LessonData.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as LessonListViewModel).liveData.observe(this) { onStateChanged(it as LessonData) }
    }

    override fun setupItemView(view: View) {
        itemBinding.rvProject.apply {
            adapter = homeStreamTopicProjectAdapter
            layoutManager = linearLayoutManager
        }
        bindProjectSelection()

    }

    private fun bindProjectSelection() {
        // Replaces any listener the adapter already held, so taps in the inner list reach
        // onProjectSelected instead.
        homeStreamTopicProjectAdapter.setItemSelectionListener(::onProjectSelected)
    }

    private fun onProjectSelected(position: Int, data: Project) {
        // reports this container's position, not the project's position inside it
        projectItemSelectionListener.invoke(bindingAdapterPosition,data)
    }

    /**
     * The list is shown on every state, even when projectLessons is empty. viewRight follows
     * showViewStart.
     */
    private fun onStateChanged(lessonState: LessonData) {
        // The unchecked cast does not verify element types, so nothing checks here that the items
        // are Projects.
        homeStreamTopicProjectAdapter.setItems(@Suppress("UNCHECKED_CAST") (lessonState.projectLessons as List<Any>))
        if(lessonState.showViewStart)
            ViewHelper.show(itemBinding.viewRight)
        else
            ViewHelper.invisible(itemBinding.viewRight)

        ViewHelper.show(itemBinding.rvProject)
    }
}
