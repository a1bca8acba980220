/*
 * Renders one session task row in a list and turns a click on it into a selection callback. The
 * holder observes its StreamViewModel. Each SessionItemState arriving on liveData goes through
 * bindTask, which sets the icon, title, status styling, subtitle and tag, start date and timeline
 * connectors. A click asks the view model to publish a report card for the row's adapter position.
 * The answer comes back on reportCardEvent and is forwarded, with the position and task, to the
 * listener passed to the constructor, so the click itself never calls the listener.
 */
package app.ui.session

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.SessionItemState
import app.stream.curriculum.StreamViewModel
import app.ui.binding.HomeSessionTaskBinding
import app.util.DateUtils
import app.util.ImageLoader
import app.util.Resource2
import app.util.hide
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.StreamModuleTask

/**
 * The listener receives the adapter position and the task, and only onSelectionResult invokes it.
 */
class SessionItemViewHolder(
    binding: HomeSessionTaskBinding,
    private val sessionItemSelectionListener: (Int, StreamModuleTask) -> Unit
) :
    BaseViewHolder<HomeSessionTaskBinding, StreamViewModel>(binding) {
    /**
     * Active takes priority over completed. An active row shows the arrow and hides the tick.
     */
    private fun updateStatusStyle(isActive: Boolean, isCompleted: Boolean) {
        // An active row gets an orange card stroke, arrow tint and subtitle, plus the current-task
        // animation; the tick stays hidden even when progress is 100.
        if (isActive) {
            binding.cvDetail.strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.orange400)
            binding.ivRight.setColorFilter(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.orange400
                ), PorterDuff.Mode.SRC_IN
            )
            binding.tvSubtitle.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.orange500
                )
            )
            binding.ivTick.hide()
            binding.ivRight.show()
            binding.currentTaskLottie.show()
        } else {
            // The inactive branch resets the stroke, clears the arrow tint and restores the
            // subtitle color, so a recycled view that was once active loses its orange styling.
            binding.cvDetail.strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.gray100)
            binding.ivRight.clearColorFilter()
            binding.tvSubtitle.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.blackHighEmphasis
                )
            )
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

    private fun updateConnectorVisibility(isFirst: Boolean, isLast: Boolean) {
        // The first row hides its start connector and the last row hides its end connector; a
        // single-row list, where both flags are true, hides both.
        if (isFirst) {
            binding.viewStart.hide()
        } else {
            binding.viewStart.show()
        }
        if (isLast) {
            binding.viewEnd.hide()
        } else {
            binding.viewEnd.show()
        }
    }

    private fun updateLabelState(isComingSoon: Boolean) {
        // The tag text is set only in the else branch; a coming-soon row hides the tag, so
        // whatever text it held is not visible.
        if (isComingSoon) {
            binding.tvSubtitle.text = itemView.resources.getString(R.string.label_coming_soon)
            binding.tvTag.hide()
            binding.viewCircle.hide()
        } else {
            binding.tvSubtitle.text = itemView.resources.getString(R.string.msg_attend_session)
            binding.tvTag.text = itemView.resources.getString(R.string.label_live_now)
            binding.viewCircle.show()
            binding.tvTag.show()
        }
    }

    private fun bindTask(state: SessionItemState) {
        // When the task is null this whole block is skipped, so the icon, title, styling and
        // labels keep whatever the view last held; only the date and connectors below are set.
        state.task?.let { task ->
            ImageLoader.with(itemView).load(task.iconUrl)
                .placeholder(R.drawable.background_gray).error(R.drawable.background_gray)
                .into(binding.ivIcon)
            binding.tvTitle.text = task.title
            // a task counts as completed once its progress reaches 100
            val isCompleted = task.progress == 100L
            updateStatusStyle(task.isActive, isCompleted)
            updateLabelState(task.isComingSoon)
        }
        // A null task or startDate leaves the date null.
        val date = state.task?.startDate?.let { DateUtils.parseDate(it) }
        // A null date sets the text to null, which leaves the TextView empty.
        binding.tvStartDate.text = date?.let { DateUtils.formatDayMonthYear(it) }
        updateConnectorVisibility(state.isFirst, state.isLast)
    }

    private fun onTaskChanged(state: SessionItemState) {
        bindTask(state)
    }

    private fun onSelectionResult(result: Resource2<SessionItemState>) {
        // The listener fires only when the result carries data with a non-null task; the position
        // is read when the result arrives, not when the click happened.
        val state = result.data
        state?.let {
            state.task?.let {
                sessionItemSelectionListener.invoke(absoluteAdapterPosition, it)
            }
        }
    }

    private fun onItemClick(view: View?) {
        // The click reports only the position; the selected task returns later through
        // reportCardEvent.
        viewModel.publishReportCard(absoluteAdapterPosition)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.liveData.observe(this) { onTaskChanged(it) }
        viewModel.reportCardEvent.observe(this) { onSelectionResult(it) }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { onItemClick(it) }
    }
}
