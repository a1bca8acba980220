/*
 * Shows one project preview and turns a tap into a selection callback. The liveData of its
 * ProjectPreviewViewModel feeds bindPreview. A click calls onPreviewRequested, which posts an
 * Event on openPreview. onOpenPreviewEvent then passes the unhandled content, with this holder's
 * position, to pelneLinItemSelectionListener.
 */
package layoutmanager

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.PelneLinPreviewBinding
import app.util.Event
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.StreamModuleTaskTopicProjectPreview

class ProjectPreviewViewHolder(binding: PelneLinPreviewBinding,
                               fetchItemSize: (() -> Int),
                               private val pelneLinItemSelectionListener: ((position: Int,StreamModuleTaskTopicProjectPreview) -> Unit))
    : BaseViewHolder(binding,{ fetchItemSize() }) {
    private fun onPreviewChanged(preview: StreamModuleTaskTopicProjectPreview) {
        bindPreview(preview)
    }

    private fun onOpenPreviewEvent(openPreview : Event<StreamModuleTaskTopicProjectPreview>) {
        openPreview.getContentIfNotHandled()?.let{
            // adapterPosition is read when the event arrives, and it can be
            // RecyclerView.NO_POSITION (-1) while the holder has no adapter position.
            pelneLinItemSelectionListener.invoke((adapterPosition),it)
        }
    }

    private fun bindPreview(preview: StreamModuleTaskTopicProjectPreview) {
        with((binding as PelneLinPreviewBinding)){
            // The gray placeholder fills ivProject until the thumbnail loads.
            ImageLoader.with(itemView).load(preview.course.thumbnail)
                .placeholder(R.color.gray).into(ivProject)
            tvTitle.text = preview.course.title
            // The root is shown only after the title and image have been set.
            ViewHelper.show(clRoot)
        }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ProjectPreviewViewModel).let{
            it.liveData.observe(this) {
                onPreviewChanged(it as StreamModuleTaskTopicProjectPreview)
            }
            it.openPreview.observe(this) {
                onOpenPreviewEvent(it)
            }
        }
    }

    private fun onItemClicked(view: View) {
        (viewModel as ProjectPreviewViewModel).onPreviewRequested(adapterPosition)
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {onItemClicked(it)}
    }

}
