/*
 * Binds one session row from a competition item state delivered through the module view model's
 * item data. Each update loads the preview icon and title, then formats the start date. It also
 * toggles the top and bottom connectors for the first and last rows and styles the card by whether
 * the session is current. A tap anywhere on the row invokes the callback given at construction,
 * with no position or data.
 */
package app.sessions

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.dashboard.ModuleViewModel
import app.di.AppComponent
import app.home.model.CompetitionItemState
import app.image.ImageLoader
import app.ui.binding.SessionActivityPreviewBinding
import app.util.DateUtils
import app.util.ViewHelper
import com.fendavo.R

class SessionViewHolder(
    binding: SessionActivityPreviewBinding,
    sessionItemClickListener: () -> Unit
) : BaseViewHolder(binding) {

    private var sessionClickListener: () -> Unit = sessionItemClickListener

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        // The non-null assertion makes a null item value throw instead of binding.
        super.observeViewModel()
        (viewModel as ModuleViewModel)
            .liveData.observe(this) { onSessionChanged(it!! as CompetitionItemState) }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { onItemClicked(it) }
    }

    /**
     * A current session gets an orange card stroke and orange arrow tint, shows the arrow and the
     * animation, and hides the tick. Any other session only gets a gray stroke and a hidden
     * animation, and the arrow, tick and arrow tint stay as they were.
     */
    private fun applyStatus(completed: Boolean) =
        with(binding as SessionActivityPreviewBinding) {
            if (completed) {
                cvDetail.setStrokeColor(
                    ContextCompat.getColor(root.context, R.color.orange400)
                )
                ivRight.setColorFilter(
                    ContextCompat.getColor(root.context, R.color.orange400),
                    PorterDuff.Mode.SRC_IN
                )

                ViewHelper.show(ivRight)
                ViewHelper.hide(ivTick)
                ViewHelper.show(currentTaskLottie)
            } else {
                cvDetail.setStrokeColor(
                    ContextCompat.getColor(root.context, R.color.gray100)
                )
                ViewHelper.hide(currentTaskLottie)
            }
        }

    /**
     * The first row hides its top divider and the last row hides its bottom one. A single-item
     * list, with both flags set, hides both.
     */
    private fun updateDividers(isFirst: Boolean, isLast: Boolean) =
        with(binding as SessionActivityPreviewBinding) {
            if (isFirst) {
                ViewHelper.hide(viewTop)
            } else {
                ViewHelper.show(viewTop)
            }

            if (isLast) {
                ViewHelper.hide(viewBottom)
            } else {
                ViewHelper.show(viewBottom)
            }
        }

    private fun bindSession(session: CompetitionItemState) =
        with(binding as SessionActivityPreviewBinding) {
            val sessionPreview = session.preview
            // Without a preview, the icon and title keep their previous content and the status
            // styling below is skipped.
            if (sessionPreview != null) {
                ImageLoader.with(itemView.context)
                    .load(sessionPreview.icon)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(ivIcon)
                tvTitle.text = sessionPreview.title
            }
            // Without a preview or start date, or if parsing yields null, the date text is
            // cleared.
            val startDate = sessionPreview?.start
            tvStartDate.text =
                startDate?.let { DateUtils.parseDate(it) }?.let {
                    DateUtils.formatDayMonthYear(
                        it
                    )
                }

            updateDividers(session.isFirst, session.isLast)

            if (sessionPreview != null) {
                applyStatus(sessionPreview.isCurrent)
            }
        }

    private fun onItemClicked(view: View) = sessionClickListener()

    private fun onSessionChanged(session: CompetitionItemState) = bindSession(session)
}
