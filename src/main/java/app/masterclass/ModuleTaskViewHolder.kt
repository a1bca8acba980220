/*
 * Draws one masterclass task row and sends its clicks through the shared ModuleViewModel. Each
 * SessionItemState from liveData redraws the row: icon, title, start date, timeline connectors and
 * status icons. A click only reports the adapter position to the view model. The selection
 * listener runs later, when sessionEvent delivers an item that has a non-null task. Both binding
 * and viewModel are cast to their concrete types at every use.
 */
package app.masterclass

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.course4.ModuleViewModel
import app.di.AppComponent
import app.home.model.SessionItemState
import app.image.ImageLoader
import app.ui.binding.MasterclassItemBinding
import app.util.DateUtils
import app.util.Event
import app.util.hide
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.StreamModuleTask

class ModuleTaskViewHolder(
    binding: MasterclassItemBinding,
    private var masterclassItemSelectionListener: (position: Int, task: StreamModuleTask) -> Unit,
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) = viewHolderComponent.inject(this)

    /**
     * Both observers use this holder as lifecycle owner, so updates reach the row only while the
     * holder's lifecycle is active.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ModuleViewModel).liveData.observe(this) { onTaskChanged(it as SessionItemState) }
        (viewModel as ModuleViewModel).sessionEvent.observe(this) { onTaskSelected(it) }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { onRootClicked(it) }
    }

    /**
     * Picks one of three looks. A current task gets an orange card stroke, an orange-tinted arrow
     * and the lottie, with no tick. A completed task shows the tick instead of the arrow. Any
     * other task shows the arrow with its tint cleared.
     */
    private fun updateStatusIcons(isCurrentTask: Boolean, isCompleted: Boolean) {
        val itemBinding = binding as MasterclassItemBinding
        if (isCurrentTask) {
            itemBinding.cvDetail.setStrokeColor(ContextCompat.getColor(itemBinding.root.context, R.color.orange400))
            itemBinding.ivRight.setColorFilter(ContextCompat.getColor(itemBinding.root.context, R.color.orange400), PorterDuff.Mode.SRC_IN)
            itemBinding.ivRight.show()
            itemBinding.ivTick.hide()
            itemBinding.currentTaskLottie.show()
        } else {
            itemBinding.cvDetail.setStrokeColor(ContextCompat.getColor(itemBinding.root.context, R.color.gray100))
            if (isCompleted) {
                itemBinding.ivTick.show()
                itemBinding.ivRight.hide()
            } else {
                itemBinding.ivTick.hide()
                // Clears the orange tint that an earlier current-task binding may have left,
                // because the same views are rebound for other items.
                itemBinding.ivRight.clearColorFilter()
                itemBinding.ivRight.show()
            }
            itemBinding.currentTaskLottie.hide()
        }
    }

    /**
     * Each flag both hides and shows, so a reused row never keeps the connector state of an
     * earlier item. The first row has no line above it and the last row has no line below.
     */
    private fun updateLineVisibility(isFirst: Boolean, isLast: Boolean) {
        val itemBinding = binding as MasterclassItemBinding
        if (isFirst) itemBinding.viewTop.hide() else itemBinding.viewTop.show()
        if (isLast) itemBinding.viewBottom.hide() else itemBinding.viewBottom.show()
    }

    private fun bindTaskData(sessionItem: SessionItemState) {
        val itemBinding = binding as MasterclassItemBinding
        // With a null task the icon and title are not touched, so they keep whatever the row
        // showed before.
        sessionItem.task?.let {task ->
            ImageLoader.with(itemView.context)
                .load(task.icon)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(itemBinding.ivIcon)
            itemBinding.tvTitle.text = task.title
        }
        // A null task leaves the text empty, as does a date that fails to parse.
        val date = sessionItem.task?.start?.let { DateUtils.parseDate(it) }
        itemBinding.tvStartDate.text = date?.let { DateUtils.formatDayMonthYear(it) }

        updateLineVisibility(sessionItem.isFirst, sessionItem.isLast)
        // Only an exact value of 100 counts as complete, so 99 is not complete. A null task
        // compares null with 100L, which gives false.
        val isCompleted = sessionItem.task?.progressPct == 100L
        // A null task skips this call, so the status icons and card stroke stay as they were.
        sessionItem.task?.let { updateStatusIcons(it.isCurrent, isCompleted) }
    }

    private fun onTaskChanged(sessionItem: SessionItemState) {
        bindTaskData(sessionItem)
    }

    /**
     * Null event data, or an item without a task, does nothing. The position is read when the
     * event arrives, so it is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
     */
    private fun onTaskSelected(resource: Event<*>) {
        val item = resource.data as SessionItemState?
        item?.task?.let { currentTask ->
            masterclassItemSelectionListener.invoke(bindingAdapterPosition, currentTask)
        }
    }

    /**
     * The click only asks the view model to open the session. The listener fires later, when
     * sessionEvent delivers the item.
     */
    private fun onRootClicked(view: View) {
        (viewModel as ModuleViewModel).onSessionSelected(bindingAdapterPosition)
    }
}
