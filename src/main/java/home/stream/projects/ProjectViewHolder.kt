/*
 * Binds one Project into a card row and relays selection. A click calls selectProject on the view
 * model with the row's adapter position. The view model's liveData drives bindProject. Each
 * non-null selectionEvent content is forwarded as a Project, with this row's position, to the
 * listener supplied by the adapter. The item-count function is wrapped in a lambda for
 * BaseViewHolder, so the count is read at call time.
 */
package home.stream.projects

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.pelnelin.PelneLinViewModel
import app.ui.binding.HomeStreamProjectItemBinding
import app.util.Event
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.Project

class ProjectViewHolder(
    binding: HomeStreamProjectItemBinding, fetchItemSize: () -> Int,
    private val projectItemSelectionListener: ((position: Int, data: Project) -> Unit)
) : BaseViewHolder(binding, { fetchItemSize() }) {
    private val itemBinding get() = binding as HomeStreamProjectItemBinding

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    /**
     * Both casts assume the bound view model is a PelneLinViewModel; any other type throws
     * ClassCastException.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as PelneLinViewModel).liveData.observe(this) { onProjectChanged(it as Project) }
        (viewModel as PelneLinViewModel).selectionEvent.observe(this, ::onProjectSelectionEvent)
    }

    override fun setupItemView(view: View) {
        // The listener is set once per holder and reads bindingAdapterPosition only when clicked,
        // so a recycled holder reports its current position.
        view.setOnClickListener(::onItemClicked)
    }

    private fun onProjectChanged(project: Project) {
        bindProject(project)
    }

    private fun onProjectSelectionEvent(selectionEvent: Event<*>) {
        // Events with null content are ignored, and content that is not a Project throws
        // ClassCastException.
        selectionEvent.content?.let {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not bound
            // to an adapter.
            projectItemSelectionListener.invoke(bindingAdapterPosition, it as Project)
        }
    }

    private fun bindProject(project: Project) {
        // viewStart and viewEnd are set independently, so a single project flagged both first and
        // last shows both.
        if(project.isFirst)
            ViewHelper.show(itemBinding.viewStart)
        else
            ViewHelper.hide(itemBinding.viewStart)

        if(project.isLast)
            ViewHelper.show(itemBinding.viewEnd)
        else
            ViewHelper.hide(itemBinding.viewEnd)

        //load image
        ImageLoader.with(itemView)
            .load(project.course.thumbnail)
            .placeholder(R.color.gray)
            .into(itemBinding.ivProject)

        //set header
        itemBinding.tvTitle.text = project.course.title

        // GONE removes the lock icon from the layout entirely instead of leaving an empty space.
        if (project.isLocked) {
            ViewHelper.show(itemBinding.ivLock)
        } else {
            itemBinding.ivLock.visibility = View.GONE
        }

        // A current project uses darkColor and any other one uses lightColor. Each falls
        // back to a color resource when null. Color.parseColor throws IllegalArgumentException on
        // an unparseable string, while "#FF8800" parses.
        if (project.isCurrent) {
            if (project.darkColor == null) {
                itemBinding.cvProject.setStrokeColor(
                    ContextCompat.getColor(
                        itemBinding.root.context,
                        R.color.orange400
                    )
                )
            } else {
                itemBinding.cvProject.setStrokeColor(Color.parseColor(project.darkColor))
            }
        } else {
            if (project.lightColor == null) {
                itemBinding.cvProject.setStrokeColor(
                    ContextCompat.getColor(
                        itemBinding.root.context,
                        R.color.gray100
                    )
                )
            } else {
                itemBinding.cvProject.setStrokeColor(Color.parseColor(project.lightColor))
            }
        }
        // The content layout is revealed only after every field above has been set.
        ViewHelper.show(itemBinding.contentLayout)
    }

    // Selection goes through the view model rather than straight to the listener, and the listener
    // fires when selectionEvent delivers content.
    private fun onItemClicked(itemView: View) {
        (viewModel as PelneLinViewModel).selectProject(bindingAdapterPosition)
    }
}
