/*
 * Binds one assessment row from the SessionItemState emitted by ModuleViewModel.liveData: icon,
 * title, formatted start date, the connector lines above and below, and a status icon. Clicks on
 * the row are reported to the view model by adapter position. Separately, every assessmentEvent
 * carrying a task invokes the selection listener with this row's position and that task. Both
 * observers are registered in observeViewModel after the base class's own setup.
 */
package ui.task

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.course4.ModuleViewModel
import app.di.AppComponent
import app.home.model.SessionItemState
import app.ui.binding.AssessmentItemBinding
import app.util.DateUtils
import app.util.Event
import app.util.ViewHelper.hide
import app.util.ViewHelper.show
import com.fendavo.R
import com.fendavo.data.remote.response.StreamModuleTask

import app.image.ImageLoader

class TaskItemViewHolder constructor(
    binding: AssessmentItemBinding,
    private var assessmentItemSelectionListener: (position: Int, task: StreamModuleTask) -> Unit
) : BaseViewHolder(binding) {

    // The active task gets the highlighted card and animation; finished tasks show a tick
    private fun updateStatusIcons(isActive: Boolean, courseCompleted: Boolean) {
        val binding = binding as AssessmentItemBinding

        // An active task wins over a completed one. With isActive true the tick stays hidden even
        // at full progress, and the orange stroke, orange-tinted arrow and animation are shown.
        if (isActive) {
            binding.detailCard.setStrokeColor(
                ContextCompat.getColor(binding.root.context, R.color.orange400)
            )

            binding.rightIcon.setColorFilter(
                ContextCompat.getColor(binding.root.context, R.color.orange400),
                PorterDuff.Mode.SRC_IN
            )

            show(binding.rightIcon)
            hide(binding.tickIcon)
            show(binding.currentTaskLottie)

        } else {
            binding.detailCard.setStrokeColor(
                ContextCompat.getColor(binding.root.context, R.color.gray100)
            )

            // An inactive row shows exactly one of the tick and the arrow. Each branch sets both,
            // so a recycled view carries no stale icon.
            if (courseCompleted) {
                show(binding.tickIcon)
                hide(binding.rightIcon)
            } else {
                hide(binding.tickIcon)
                show(binding.rightIcon)
            }

            hide(binding.currentTaskLottie)
        }
    }

    private fun updateConnectorViews(showTopConnector: Boolean, showBottomConnector: Boolean) {
        val binding = (
                binding as AssessmentItemBinding
                )
        // A true flag hides the connector and false shows it, so isFirst and isLast
        // pass straight through.
        if (showTopConnector) {
            hide(binding.topView)
        } else {
            show(binding.topView)
        }

        if (showBottomConnector) {
            hide(binding.bottomView)
        } else {
            show(binding.bottomView)
        }
    }

    private fun bindTask(streamModuleTaskItem: SessionItemState) {
        val binding = (
                binding as AssessmentItemBinding
                )

        // With a null task, the icon and title are not touched and keep the values from any
        // earlier bind of this view.
        streamModuleTaskItem.task?.let {
            ImageLoader
                .with(itemView.context)
                .load(it.icon)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(binding.icon)

            binding.title.text = it.title
        }

        // A null task or start date leaves the text null. A date that DateUtils cannot
        // parse leaves the text null.
        binding.startDate.text = streamModuleTaskItem.task?.start?.let { DateUtils.parseDate(it) }?.let { date ->
            DateUtils.formatDayMonthYear(date)
        }

        updateConnectorViews(
            streamModuleTaskItem.isFirst,
            streamModuleTaskItem.isLast
        )

        // Only exactly 100 counts as completed: progressPct 99 gives false, and a null task also
        // gives false.
        val isTaskCompleted = streamModuleTaskItem.task?.let {
            it.progressPct == 100L
        } ?: false

        // Inside run, isActive resolves to the task's own property. A null task skips the status
        // update entirely.
        streamModuleTaskItem.task?.run {
            updateStatusIcons(
                isActive = isActive,
                isTaskCompleted
            )
        }
    }

    private fun onTaskChanged(streamModuleTaskItem: SessionItemState) {
        bindTask(streamModuleTaskItem)
    }

    private fun onTaskSelected(resource: Event<SessionItemState>) {
        val streamModuleTaskItem = resource.data

        // An event whose data is null, or whose state has no task, calls nothing.
        streamModuleTaskItem?.task?.let {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not
            // currently bound to an adapter position.
            assessmentItemSelectionListener(bindingAdapterPosition, it)
        }
    }

    /**
     * Only the position is passed; the task itself is not read here.
     */
    private fun onItemClicked(view: View) {
        (viewModel as ModuleViewModel).onAssessmentSelected(bindingAdapterPosition)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ModuleViewModel).liveData.observe(this, {
            // The emitted value is cast to SessionItemState, so a value of any other type throws
            // ClassCastException.
            onTaskChanged(it as SessionItemState)
        })

        (viewModel as ModuleViewModel).assessmentEvent.observe(this, {
            onTaskSelected(it)
        })
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            onItemClicked(it)
        }
    }

}
