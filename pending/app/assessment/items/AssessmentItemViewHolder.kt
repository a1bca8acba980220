/*
 * Renders one assessment task row and sends taps back out through the StreamViewModel rather than
 * straight to the listener. A tap calls publishAssessment with the holder's adapter position. The
 * view model's assessment event then reaches notifySelection, which hands the task to the
 * selection listener. Task updates from getLiveData pass through onTaskChanged into bindTask,
 * which fills the image, title and start date and then calls three helpers for selection colors,
 * the availability label and the timeline connectors. Every helper casts the inherited binding to
 * AssessmentTaskBinding and the viewModel to StreamViewModel, so any other type throws
 * ClassCastException.
 */
package app.assessment.items

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.SessionItemState
import app.image.ImageLoader
import app.stream.curriculum.StreamViewModel
import app.ui.binding.AssessmentTaskBinding
import app.util.DateUtils
import app.util.Resource
import app.util.hide
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.StreamModuleTask

internal class AssessmentItemViewHolder(
    binding: AssessmentTaskBinding,
    private var assessmentItemSelectionListener: (position: Int, assessmentTask: StreamModuleTask) -> Unit,
) : BaseViewHolder(binding) {

    override fun setupItemView(view: View) {
        view.apply {
            // The click only asks the view model to publish this position; the listener is reached
            // later through getAssessmentEvent.
            setOnClickListener { onItemClick(it) }
        }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        (viewModel as StreamViewModel).apply {
            getLiveData().observe(this@AssessmentItemViewHolder) {
                onTaskChanged(it)
            }
            getAssessmentEvent().observe(this@AssessmentItemViewHolder) {
                notifySelection(it)
            }
        }
    }

    private fun onTaskChanged(state: SessionItemState?) {
        // A null state throws NullPointerException here instead of clearing the row.
        bindTask(state!!)
    }

    private fun bindTask(state: SessionItemState) {
        (binding as AssessmentTaskBinding).apply {
            state.task?.apply {
                // The let parameter is unused; the gray background serves as both placeholder and
                // error image, so a failed load still leaves a gray tile in iconImage.
                iconImage.let { _ ->
                    ImageLoader.with(itemView)
                        .load(imageUrl)
                        .placeholder(R.drawable.background_gray)
                        .error(R.drawable.background_gray)
                        .into(iconImage)
                }
                titleText.text = title

                // Completion needs progress to be exactly 100L. For example, progress 99 on a
                // non-current task keeps the right arrow, while 100 swaps it for the tick.
                updateSelectionState(isCurrent, progress == 100L)
                updateAvailabilityLabel(isComingSoon)
            }

            // Requires both task and its startDate to be non-null or it throws; when parseDate
            // returns null the date text is set to null.
            val startDate = DateUtils.parseDate(state.task?.startDate!!)
            startDateText.text = startDate?.let { DateUtils.formatDayMonthYear(it) }
            // The first row hides viewStart and the last row hides viewEnd, so a list with a
            // single task hides both.
            updateTimelineVisibility(state.isFirst, state.isLast)
        }
    }

    private fun updateTimelineVisibility(hideStart: Boolean, hideEnd: Boolean) {
        (binding as AssessmentTaskBinding).apply {
            if (hideStart) {
                viewStart.hide()
            } else {
                viewStart.show()
            }
            if (hideEnd) {
                viewEnd.hide()
            } else {
                viewEnd.show()
            }
        }
    }

    private fun updateAvailabilityLabel(isUpcoming: Boolean) {
        (binding as AssessmentTaskBinding).apply {
            // Upcoming tasks show the coming-soon subtitle with tag and circle hidden; otherwise
            // the tag reads live now and both are shown again, so each branch sets every view it
            // touches.
            if (isUpcoming) {
                subtitleText.text =
                    itemView.resources.getString(R.string.label_coming_soon)
                tvTag.hide()
                viewCircle.hide()
            } else {
                subtitleText.text =
                    itemView.resources.getString(R.string.msg_attempt_assessment)
                tvTag.text = itemView.resources.getString(R.string.label_live_now)
                viewCircle.show()
                tvTag.show()
            }
        }
    }

    private fun updateSelectionState(isSelected: Boolean, isCompleted: Boolean) {
        (binding as AssessmentTaskBinding).apply {
            // The current task gets an orange stroke, orange arrow tint, orange subtitle and the
            // Lottie indicator; its completion flag is not consulted.
            if (isSelected) {
                detailCard.strokeColor =
                    ContextCompat.getColor(root.context, R.color.orange400)
                with(ivRight) {
                    setColorFilter(
                        ContextCompat.getColor(root.context, R.color.orange400),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                subtitleText.setTextColor(
                    ContextCompat.getColor(root.context, R.color.orange500)
                )
                currentTaskLottie.show()
            } else {
                detailCard.strokeColor =
                    ContextCompat.getColor(root.context, R.color.gray100)
                subtitleText.setTextColor(
                    ContextCompat.getColor(root.context, R.color.blackHighEmphasis)
                )
                // Only non-current tasks choose between tick and arrow, each branch showing one
                // and hiding the other.
                if (isCompleted) {
                    ivTick.show()
                    ivRight.hide()
                } else {
                    ivTick.hide()
                    ivRight.show()
                }
                currentTaskLottie.hide()
            }
        }
    }

    private fun notifySelection(selectableItem: Resource<SessionItemState>) {
        // Runs only when getContentIfNotHandled returns content, and does nothing when the carried
        // state has no task.
        selectableItem.getContentIfNotHandled()?.apply {
            if (this.task != null) {
                assessmentItemSelectionListener.invoke(bindingAdapterPosition, this.task!!)
            }
        }
    }

    /**
     * bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no adapter
     * position, and that value is passed on as is.
     */
    private fun onItemClick(view: View) {
        (viewModel as StreamViewModel).publishAssessment(bindingAdapterPosition)
    }
}
