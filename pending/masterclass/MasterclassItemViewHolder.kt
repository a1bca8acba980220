/*
 * Renders one masterclass task row in a timeline list and routes its events through
 * StreamViewModel. Each chapterEvent emission rebinds the row via bindTask, which calls
 * updateTaskState, updateComingSoonLabel and updateConnectorViews. Each sessionEvent emission
 * becomes a selection-listener call. A row click only publishes its position to the view model, so
 * the listener is reached solely through the sessionEvent observer.
 */
package masterclass

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.SessionItemState
import app.image.ImageLoader
import app.stream.curriculum.StreamViewModel
import app.ui.binding.MasterclassTaskBinding
import app.util.DateUtils
import app.util.Resource2
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.StreamModuleTask

class MasterclassItemViewHolder(
    binding: MasterclassTaskBinding,
    private var masterclassItemSelectionListener: (Int, StreamModuleTask) -> Unit
) : BaseViewHolder<MasterclassTaskBinding>(binding) {

    /**
     * Every view the row uses is set on each bind, so a recycled holder keeps nothing from an
     * earlier task; with a null task the task fields are skipped but the date and connectors still
     * update.
     */
    private fun bindTask(sessionItem: SessionItemState) {
        sessionItem.task?.let { task ->
            ImageLoader
                .with(itemView)
                .load(task.imageUrl)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(binding.ivIcon)
            binding.tvTitle.text = task.title
            // Completion needs progress of exactly 100: a task at 99 counts as not completed and
            // keeps the arrow instead of the tick.
            val isChapterCompleted = (task.progress == 100L)
            updateTaskState(task.isCurrent, isChapterCompleted)
            updateComingSoonLabel(task.isComingSoon)
        }
        // A null anywhere along task, startDate or the parsed date leaves startDate null, and null
        // text clears a date left from a previous row.
        val startDate = sessionItem.task?.startDate?.let { DateUtils.parseDate(it) }
        binding.tvStartDate.text = startDate?.let { DateUtils.formatDayMonthYear(it) }
        updateConnectorViews(sessionItem.isFirst, sessionItem.isLast)
    }

    private fun updateTaskState(isSelected: Boolean, isCompleted: Boolean) {
        // The current task gets orange highlighting and the animation, shows the arrow and hides
        // the tick.
        if (isSelected) {
            binding.cvDetail.strokeColor = ContextCompat.getColor(
                binding.root.context,
                R.color.orange400
            )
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
            ViewHelper.hide(binding.ivTick)
            ViewHelper.show(binding.ivRight)
            ViewHelper.show(binding.currentTaskLottie)
        } else {
            binding.cvDetail.strokeColor = ContextCompat.getColor(
                binding.root.context,
                R.color.gray100
            )
            binding.ivRight.clearColorFilter()
            binding.tvSubtitle.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.blackHighEmphasis
                )
            )
            if (isCompleted) {
                ViewHelper.show(binding.ivTick)
                ViewHelper.hide(binding.ivRight)
            } else {
                ViewHelper.hide(binding.ivTick)
                ViewHelper.show(binding.ivRight)
            }
            ViewHelper.hide(binding.currentTaskLottie)
        }
    }

    /**
     * Hides the timeline line above the first row and below the last; a single-item list hides
     * both.
     */
    private fun updateConnectorViews(isFirst: Boolean, isLast: Boolean) {
        if (isFirst) {
            ViewHelper.hide(binding.viewStart)

        } else {
            ViewHelper.show(binding.viewStart)

        }
        if (isLast) {
            ViewHelper.hide(binding.viewEnd)
        } else {
            ViewHelper.show(binding.viewEnd)
        }
    }

    /**
     * Sets only the subtitle text, while updateTaskState sets its colour, so the order of the two
     * calls does not matter; coming-soon rows hide the live tag and its dot.
     */
    private fun updateComingSoonLabel(isComingSoon: Boolean) {
        if (isComingSoon) {
            binding.tvSubtitle.text = itemView.resources.getString(R.string.label_coming_soon)
            ViewHelper.hide(binding.tvTag)
            ViewHelper.hide(binding.viewCircle)
        } else {
            binding.tvSubtitle.text = itemView.resources.getString(R.string.msg_attend_masterclass)
            binding.tvTag.text = itemView.resources.getString(R.string.label_live_now)
            ViewHelper.show(binding.viewCircle)
            ViewHelper.show(binding.tvTag)
        }
    }

    private fun onTaskChanged(sessionItem: SessionItemState?) {
        // Requires a non-null item: a null chapterEvent value ends in a NullPointerException here.
        bindTask(sessionItem!!)
    }

    private fun onTaskSelected(event: Resource2<*>) {
        // The payload is cast to SessionItemState?; a null payload or null task skips the
        // listener.
        val sessionItem = event.data as SessionItemState?
        sessionItem?.let {
            it.task?.let { task ->
                masterclassItemSelectionListener.invoke(adapterPosition, task)
            }
        }
    }

    private fun onItemClicked(view: View) {
        (viewModel as StreamViewModel).publishSession(adapterPosition)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            onItemClicked(it)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel as StreamViewModel).chapterEvent.observe(this) {
            onTaskChanged(it)
        }

        (viewModel as StreamViewModel).sessionEvent.observe(this) {
            onTaskSelected(it)
        }

    }
}
