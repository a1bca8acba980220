/*
 * Binds one session-task row in a timeline and routes row clicks through the shared
 * ModuleViewModel. liveData redraws the icon, title, start date, connectors and selection look,
 * and reportCardEvent delivers selections. A click only reports this holder's position to the view
 * model. selectionListener runs later, when reportCardEvent emits an event whose content has a
 * task.
 */
package app.session.item

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import com.fendavo.R
import com.fendavo.data.remote.response.StreamModuleTask
import app.base.BaseViewHolder
import app.course4.ModuleViewModel
import app.di.AppComponent
import app.image.ImageLoader
import app.home.model.SessionItemState
import app.ui.binding.SessionActivityBinding
import app.util.DateUtils
import app.util.Event
import app.util.hide
import app.util.show

class SessionItemViewHolder(
    binding: SessionActivityBinding,
    private val selectionListener: (position: Int, sessionTask: StreamModuleTask) -> Unit
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The bound view model must be a ModuleViewModel, because any other type makes this cast
        // throw.
        val viewModel = viewModel as ModuleViewModel
        // Both streams are observed with this holder as owner. liveData rebinds the row's
        // content, and reportCardEvent forwards a selection to selectionListener.
        viewModel.liveData.observe(this) {
            onSessionChanged(it as SessionItemState?)
        }
        viewModel.reportCardEvent.observe(this) {
            onSelectionClicked(it)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { onItemClicked(it) }
    }

    /**
     * Does not call selectionListener itself. The listener is only reached through the
     * reportCardEvent observer.
     */
    private fun onItemClicked(view: View) {
        (viewModel as ModuleViewModel).onReportCardSelected(bindingAdapterPosition)
    }

    private fun onSelectionClicked(selectedPosition: Event<SessionItemState>) {
        // A selection event with no content or no task is dropped without calling the
        // listener.
        selectedPosition.content?.task?.let {
            // The position passed is this holder's bindingAdapterPosition when the event arrives,
            // not a position carried inside the event.
            selectionListener.invoke(bindingAdapterPosition, it)
        }
    }

    private fun onSessionChanged(it: SessionItemState?) {
        // A null state throws here.
        bindSession(it!!)
    }

    private fun bindSession(task: SessionItemState) {
        val binding = binding as SessionActivityBinding
        // With no task, the icon and title keep their values from the previous binding of this
        // reused view.
        task.task?.apply {
            ImageLoader.with(itemView.context)
                .load(icon)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(binding.ivIcon)
            binding.tvTitle.text = title
        }
        // With no task, or a date that cannot be parsed, the text is set to null and the field
        // shows empty.
        binding.tvStartDate.text = task.task?.start?.let { DateUtils.parseDate(it) }?.let {
            DateUtils.formatDayMonthYear(
                it
            )
        }
        updateConnectorViews(task.isFirst, task.isLast)
        // A task counts as completed only at exactly 100, so 99 is not complete and a missing task
        // gives false.
        val isCompleted = task.task?.progressPct == 100L
        // Without a task the selection look is not reset, so stroke and icons stay as last bound.
        task.task?.let {
            updateSelectionState(it.isCurrent, isCompleted)
        }
    }

    private fun updateSelectionState(isSelected: Boolean, isCompleted: Boolean) {
        val binding = binding as SessionActivityBinding
        // Being current outranks completion. A current task at 100 shows the orange arrow and
        // animation, not the tick.
        if (isSelected) {
            binding.cvDetail.setStrokeColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.orange400
                )
            )
            binding.ivRight.setColorFilter(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.orange400
                ), PorterDuff.Mode.SRC_IN
            )
            binding.ivRight.show()
            binding.ivTick.hide()
            binding.currentTaskLottie.show()
        } else {
            binding.cvDetail.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.gray100))
            // A finished task that is not current swaps the arrow for the tick.
            if (isCompleted) {
                binding.ivTick.show()
                binding.ivRight.hide()
            } else {
                binding.ivTick.hide()
                binding.ivRight.show()
            }
            binding.currentTaskLottie.hide()
        }
    }

    /**
     * The first row hides viewTop and the last row hides viewBottom, so a single row hides both.
     */
    private fun updateConnectorViews(isFirst: Boolean, isLast: Boolean) {
        val binding = binding as SessionActivityBinding
        if (isFirst) {
            binding.viewTop.hide()
        } else {
            binding.viewTop.show()
        }

        if (isLast) {
            binding.viewBottom.hide()
        } else {
            binding.viewBottom.show()
        }
    }
}
