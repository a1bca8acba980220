/*
 * Shows one project card and turns a tap into a selection callback. The PelneLinViewModel's
 * liveData drives the card's image, title, lock icon and border. A click asks the view model to
 * select the project. Its selectionEvent comes back through onSelectionEvent, which hands the
 * project and this row's position to the adapter's listener.
 */
package app.pelnelin

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.ItemPelneLinBinding
import app.util.Resource2
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.Project

class PelneLinViewHolder(
    binding: ItemPelneLinBinding,
    fetchItemSize: () -> Int,
    private val itemSelectionListener: (Int, Project) -> Unit
) : BaseViewHolder(binding, fetchItemSize) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as PelneLinViewModel).liveData.observe(this) {
            onProjectChanged(it)
        }

        (viewModel as PelneLinViewModel).selectionEvent.observe(this) {
            onSelectionEvent(it)
        }
    }

    override fun setupItemView(view: View) {
        // A tap does not call the listener directly: the selection goes through the view model
        // first.
        view.setOnClickListener(::onItemClick)
    }

    private fun onItemClick(view: View) {
        (viewModel as PelneLinViewModel).selectProject(bindingAdapterPosition)
    }

    private fun onSelectionEvent(event: Resource2<*>) {
        // Events with no data are dropped. bindingAdapterPosition can be RecyclerView.NO_POSITION
        // (-1) if the row was detached before the event arrived.
        event.data?.let {
            itemSelectionListener.invoke(bindingAdapterPosition, it as Project)
        }
    }

    private fun onProjectChanged(project: Project) {
        bindProject(binding = binding as ItemPelneLinBinding, project = project)
    }

    private fun bindProject(binding: ItemPelneLinBinding, project: Project) {
        ImageLoader.with(itemView)
            .load(project.details.imageUrl)
            .placeholder(R.color.gray)
            .into(binding.ivProject)
        binding.tvTitle.text = project.details.title

        // Both branches set the lock icon, so a recycled holder does not keep the previous
        // project's lock state.
        if(project.isLocked) {
            ViewHelper.setVisible(binding.ivLock)
        } else {
            binding.ivLock.visibility = View.GONE
        }

        // The border colour is likewise set on both paths. Orange marks the selected project and
        // gray marks all others.
        if(project.isSelected) {
            binding.cvProject.strokeColor = ContextCompat.getColor(binding.root.context, R.color.orange400)
        } else {
            binding.cvProject.strokeColor = ContextCompat.getColor(binding.root.context, R.color.gray100)
        }

        ViewHelper.setVisible(binding.clParent)
    }
}
