/*
 * Binds one project row from PelneLinViewModel and routes row taps back through that view model. A
 * tap calls selectProject with the row position. The holder reports a selection only when
 * selectionEvent later emits. It then passes its current adapterPosition and the event's Project
 * to the listener. Each liveData emission rebinds the row: bottom divider, icon, title, lock
 * overlay, completion badge, current-item stroke and colour theme.
 */
package project.list

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import com.fendavo.R
import com.fendavo.data.remote.response.Project
import app.ui.binding.ProjectItemBinding
import app.di.AppComponent
import image.ImageLoader
import app.pelnelin.PelneLinViewModel
import app.util.Resource2
import util.hide
import util.show

class ProjectItemViewHolder(
    binding: ProjectItemBinding,
    fetchItemSize: () -> Int,
    private val projectItemSelectionListener: (Int, Project) -> Unit
) : BaseViewHolder(binding, fetchItemSize) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            onItemClicked(it)
        }
    }

    /**
     * The tap does not invoke the selection listener itself; the listener fires only from
     * notifySelected, after the view model emits a selection event.
     */
    private fun onItemClicked(view: View) {
        (viewModel as PelneLinViewModel).selectProject(adapterPosition)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as PelneLinViewModel).liveData.observe(this, {
            // The !! throws a NullPointerException if liveData ever emits null, so every emission
            // must carry a Project.
            bindProject(it!!)
        })
        (viewModel as PelneLinViewModel).selectionEvent.observe(this, {
            notifySelected(it)
        })
    }

    private fun notifySelected(resource: Resource2) {
        resource.data?.let {
            // The event's data is cast to Project, so a selection event must carry a Project;
            // events with null data are ignored.
            val item = resource.data as Project
            projectItemSelectionListener.invoke(adapterPosition, item)
        }
    }

    private fun bindProject(item: Project) {
        with(binding as ProjectItemBinding) {
            if (item.isLast) {
                viewBottom.show()
            } else {
                viewBottom.hide()
            }

            ImageLoader.with(itemView)
                .load(item.details.imageUrl)
                .error(R.color.gray)
                .into(ivPelneLinIcon)

            tvPelneLinName.text = item.details.title

            if (item.isLocked) {
                ivLock.show()
                mcvLockBg.show()
            } else {
                mcvLockBg.hide()
                ivLock.hide()
            }

            // The badge needs progress of exactly 100. For example, 99 hides it.
            if (item.details.progress == 100L) {
                ivCompleted.show()
            } else {
                ivCompleted.hide()
            }

            if (item.isCurrent) {
                mcv.strokeColor =
                    ContextCompat.c(root.context, R.color.orange400)
                ivNext.show()
            } else {
                mcv.strokeColor =
                    ContextCompat.c(root.context, R.color.gray100)
                ivNext.hide()
            }

            // The item's colours are used only when both are non-null; if either is missing, both
            // sides fall back to one fixed colour string.
            if (item.startColor != null && item.endColor != null) {
                applyColorTheme(item.startColor!!, item.endColor!!)
            } else {
                applyColorTheme("#1F000000", "#1F000000")
            }

            clParent.show()
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so endColor
     * must be in a format it accepts.
     */
    private fun applyColorTheme(startColor: String, endColor: String) {
        with(binding as ProjectItemBinding) {
            view3.setBackgroundColor(Color.parseColor(endColor))
            viewBottom.setBackgroundColor(Color.parseColor(endColor))
        }
    }
}
