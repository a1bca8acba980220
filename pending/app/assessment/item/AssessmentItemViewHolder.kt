/*
 * Binds one assessment row from the view model's item state by loading the preview image, setting
 * the title, a fixed subtitle and a "live now" tag, formatting the start date and toggling the
 * connector views at the row's edges. A click anywhere on the row calls clickListener with no
 * arguments, so the caller gets no position or item from this holder.
 */
package app.assessment.item

import com.fendavo.R
import com.fendavo.data.remote.response.StreamModuleTaskPreview
import adapter.StreamModuleViewModel
import app.base.BaseViewHolder
import app.di.ViewHolderComponent
import app.home.model.CompetitionItemState
import app.ui.binding.AssessmentTaskBinding
import app.util.DateUtils
import app.util.hide
import app.util.show
import android.view.View

class AssessmentItemViewHolder(
    binding: AssessmentTaskBinding,
    private val clickListener: () -> Unit
) : BaseViewHolder<StreamModuleViewModel, AssessmentTaskBinding>(binding) {

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.itemState.j(this) {
            // The state must be non-null, because a null value throws here instead of clearing the
            // row.
            onAssessmentChanged(it!!)
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            onItemClicked(it)
        }
    }

    private fun onItemClicked(it: View) {
        clickListener.invoke()
    }

    private fun onAssessmentChanged(it: CompetitionItemState) {
        bindAssessment(it)
    }

    private fun bindAssessment(it: CompetitionItemState) {
        // If preview is null, the image, title and tag keep whatever an earlier bind left in the
        // reused views.
        it.preview?.apply {
            with(binding) {
                Y7.b_2.b(itemView)
                    .w(imageUrl)
                    .c0(R.drawable.background_gray)
                    .l(R.drawable.background_gray)
                    .F0(iconImage)
                titleText.text = title
                subtitleText.text =
                    itemView.resources.getString(R.string.msg_attempt_assessment)
                tvTag.text = itemView.resources.getString(R.string.label_live_now)
                viewCircle.show()
                tvTag.show()
            }
        }
        // startDate is required, so a null preview or null startDate throws. A date that parseDate
        // cannot read leaves the text null and the field empty.
        binding.startDateText.text = DateUtils.parseDate(it.preview?.startDate!!)?.let {
            DateUtils.formatDayMonthYear(
                it
            )
        }
        updateEdgeViews(it.isFirst, it.isLast)
    }

    /**
     * The first row hides viewStart and the last row hides viewEnd, so a one-item list hides both
     * connectors.
     */
    private fun updateEdgeViews(isFirst: Boolean, isLast: Boolean) {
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
}
