/*
 * Hosts a nested list of project previews inside a stream item and passes a chosen preview to the
 * owner's callback. The injected adapter and layout manager are attached to rvProject in
 * setupItemView, which needs injection to have happened first because both fields are lateinit.
 * Each LanreDexEvent from the view model replaces the adapter's items and toggles viewRight on
 * hasMore. A selection reported by the adapter reaches projectItemSelectionListener through the
 * listener that bindAdapterCallbacks installs.
 */
package app.project

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.LanreDexEvent
import app.ui.binding.ItemHomeStreamContainerProjectBinding
import app.util.ViewHelper
import com.fendavo.data.remote.response.StreamModuleTaskTopicProjectPreview
import lesson.list.LessonListViewModel

class ProjectListViewHolder(
    binding: ItemHomeStreamContainerProjectBinding,
    private var projectItemSelectionListener: (Int, StreamModuleTaskTopicProjectPreview) -> Unit
) : BaseViewHolder<ItemHomeStreamContainerProjectBinding, LessonListViewModel>(binding) {

    /**
     * Both fields are set by viewHolderComponent.inject; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var projectPreviewAdapter: ProjectPreviewAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.liveData.observe(this) { onProjectUpdate(it) }
    }

    override fun setupItemView(view: View) {
        binding.rvProject.adapter = projectPreviewAdapter
        binding.rvProject.layoutManager = linearLayoutManager
        bindAdapterCallbacks()
    }

    private fun bindAdapterCallbacks() {
        projectPreviewAdapter.setItemSelectionListener { position, data -> notifySelection(position, data) }
    }

    private fun notifySelection(position: Int, data: StreamModuleTaskTopicProjectPreview) {
        projectItemSelectionListener(l(), data)
    }

    private fun onProjectUpdate(eventData: LanreDexEvent) {
        // Items are replaced on every emission, and rvProject is made visible only once an event
        // has been handled.
        projectPreviewAdapter.setItems(eventData.items)
        if (eventData.hasMore) ViewHelper.show(binding.viewRight) else ViewHelper.invisible(binding.viewRight)
        ViewHelper.show(binding.rvProject)
    }
}
