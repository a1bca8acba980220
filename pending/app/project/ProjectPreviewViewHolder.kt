/*
 * Binds one project preview row by loading its image and title, and turns a click into a selection
 * reported to the parent callback. A click asks ProjectViewModel to select. The view model then
 * publishes the bound preview through selectedProject, and onSelectionChanged forwards it together
 * with l(). Both display and selection go through the view model's LiveData rather than directly
 * from the click handler.
 */
package app.project

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.HomeStreamProjectItemBinding
import app.util.Resource
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.StreamModuleTaskTopicProjectPreview

class ProjectPreviewViewHolder(
    binding: HomeStreamProjectItemBinding,
    fetchItemSize: () -> Int,
    private var projectItemSelectionListener: (Int, StreamModuleTaskTopicProjectPreview) -> Unit
) :
    BaseViewHolder<HomeStreamProjectItemBinding, ProjectViewModel>(binding, fetchItemSize) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.liveData.observe(this) { bindPreview(it) }
        viewModel.selectedProject.observe(this) { onSelectionChanged(it) }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener(::onItemClicked)
    }

    private fun bindPreview(projectPreview: StreamModuleTaskTopicProjectPreview) {
        bindProject(projectPreview)
    }

    private fun onSelectionChanged(resource: Resource<StreamModuleTaskTopicProjectPreview>) {
        val selectionData = resource.data
        // A Resource whose data is null is ignored, so no callback fires for it.
        selectionData?.let { projectItemSelectionListener(l(), it) }
    }

    private fun bindProject(projectPreview: StreamModuleTaskTopicProjectPreview) {
        // The gray color placeholder shows until the image from the project's URL has loaded.
        ImageLoader
            .with(itemView)
            .load(projectPreview.project.imageUrl)
            .placeholder(R.color.gray)
            .into(binding.ivProject)
        binding.tvTitle.text = projectPreview.project.title

        ViewHelper.show(binding.clParent)
    }

    private fun onItemClicked(view: View) {
        viewModel.selectProject(index = l())
    }
}
