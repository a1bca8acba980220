package home.stream.projects

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.pelnelin.PelneLinViewModel
import app.ui.binding.HomeStreamProjectItemBinding
import app.util.Resource2
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.Project

class ProjectViewHolder(
    binding: HomeStreamProjectItemBinding, fetchItemSize: () -> Int,
    private val projectItemSelectionListener: ((position: Int, data: Project) -> Unit)
) : BaseViewHolder<HomeStreamProjectItemBinding>(binding, fetchItemSize) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    /**
     * Both casts assume the bound view model is a PelneLinViewModel; any other type throws
     * ClassCastException.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as PelneLinViewModel).projectLiveData.observe(this, ::onProjectChanged)
        (viewModel as PelneLinViewModel).selectionEvent.observe(this, ::onProjectSelectionEvent)
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener(::onItemClicked)
    }

    private fun onProjectChanged(project: Project) {
        bindProject(project)
    }

    /**
     * Events with null content are ignored. Non-null content must be a Project, or the cast
     * throws.
     */
    private fun onProjectSelectionEvent(selectionEvent: Resource2<*>) {
        selectionEvent.content?.let {
            projectItemSelectionListener.invoke(l(), it as Project)
        }
    }

    private fun bindProject(project: Project) {
        // Every branch below sets a state, because a recycled holder would otherwise keep the
        // previous project's visibility and stroke.
        if(project.isShowViewStart)
            ViewHelper.show(binding.viewStart)
        else
            ViewHelper.hide(binding.viewStart)

        if(project.isShowViewEnd)
            ViewHelper.show(binding.viewEnd)
        else
            ViewHelper.hide(binding.viewEnd)

        //load image
        ImageLoader.with(itemView)
            .load(project.details.imageUrl)
            .placeholder(R.color.gray)
            .into(binding.ivProject)

        //set header
        binding.tvTitle.text = project.details.title

        if (project.isLocked) {
            ViewHelper.show(binding.ivLock)
        } else {
            binding.ivLock.visibility = View.GONE
        }

        // A selected project uses selectedColor and an unselected one uses borderColor. Each falls
        // back to a color resource when null. Color.parseColor throws IllegalArgumentException on
        // an unparseable string, while "#FF8800" parses.
        if (project.isSelected) {
            if (project.selectedColor == null) {
                binding.cvProject.setStrokeColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.orange400
                    )
                )
            } else {
                binding.cvProject.setStrokeColor(Color.parseColor(project.selectedColor))
            }
        } else {
            if (project.borderColor == null) {
                binding.cvProject.setStrokeColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray100
                    )
                )
            } else {
                binding.cvProject.setStrokeColor(Color.parseColor(project.borderColor))
            }
        }
        ViewHelper.show(binding.clParent)
    }

    /**
     * A click only asks the view model to select. The listener fires later, when selectionEvent
     * emits.
     */
    private fun onItemClicked(itemView: View) {
        (viewModel as PelneLinViewModel).selectProject(l())
    }
}
