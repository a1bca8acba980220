/*
 * Renders one report-card row of a session list and routes its clicks. Row data arrives through
 * StreamViewModel.sessionEvent, which rebinds the icon, title, completion styling and edge
 * connectors. A click only hands the adapter position to StreamViewModel.publishMasterclass. The
 * selection listener is called separately, when masterclassEvent delivers a Resource2 carrying a
 * ModuleReportCard, so both observers registered in observeViewModel are needed for a selection to
 * reach the caller.
 */
package reportcard2

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.SessionItemState
import app.stream.curriculum.StreamViewModel
import app.ui.binding.ItemHomeReportCardTaskBinding
import app.util.Resource2
import app.util.hide
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.ModuleReportCard
import image.ImageLoader

class ReportCardViewHolder(
    binding: ItemHomeReportCardTaskBinding,
    private val selectionListener: (Int, ModuleReportCard) -> Unit
) : BaseViewHolder(binding) {

    /**
     * Completed cards get an orange stroke, arrow tint and subtitle colour plus a visible Lottie
     * animation. Other cards get gray and black colours with the animation hidden. Both branches
     * set the same four views, so each call fully overwrites the previous styling.
     */
    private fun setReportCardStatus(isCompleted: Boolean) {
        if (isCompleted) {
            (binding as ItemHomeReportCardTaskBinding).run {
                cvDetail.strokeColor =
                    ContextCompat.getColor(root.context, R.color.orange400)
                ivRight.setColorFilter(
                    ContextCompat.getColor(
                        root.context,
                        R.color.orange400
                    ), PorterDuff.Mode.SRC_IN
                )
                tvSubtitle.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.orange500
                    )
                )
                currentTaskLottie.show()
            }
        } else {
            (binding as ItemHomeReportCardTaskBinding).run {
                cvDetail.strokeColor =
                    ContextCompat.getColor(root.context, R.color.gray100)
                ivRight.setColorFilter(
                    ContextCompat.getColor(
                        root.context,
                        R.color.gray300
                    ), PorterDuff.Mode.SRC_IN
                )
                tvSubtitle.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.blackHighEmphasis
                    )
                )
                currentTaskLottie.hide()
            }
        }
    }

    /**
     * isFirst hides the leading connector and isLast hides the trailing one; a single-item list
     * has both flags true and shows neither.
     */
    private fun setEdgeVisibility(isFirst: Boolean, isLast: Boolean) {
        if (isFirst) {
            (binding as ItemHomeReportCardTaskBinding).viewStart.hide()
        } else {
            (binding as ItemHomeReportCardTaskBinding).viewStart.show()
        }

        if (isLast) {
            (binding as ItemHomeReportCardTaskBinding).viewEnd.hide()
        } else {
            (binding as ItemHomeReportCardTaskBinding).viewEnd.show()
        }
    }

    private fun bindReportCard(sessionItemState: SessionItemState) {
        (binding as ItemHomeReportCardTaskBinding).run {
            // With a null moduleReportCard the icon and title keep whatever they showed before and
            // the completion styling is skipped, but edge visibility is still updated.
            sessionItemState.moduleReportCard?.let {
                ImageLoader.with(itemView)
                    .load(it.imageUrl)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(ivIcon)
                tvTitle.text = it.title
            }
            sessionItemState.moduleReportCard?.let { setReportCardStatus(it.isCompleted) }
            setEdgeVisibility(sessionItemState.isFirst, sessionItemState.isLast)
        }
    }

    private fun onReportCardUpdate(sessionItemState: SessionItemState) {
        bindReportCard(sessionItemState)
    }

    /**
     * The cast requires data to be null or a ModuleReportCard; any other type throws, and null
     * skips the listener.
     */
    private fun onReportCardSelected(resource: Resource2) {
        (resource.data as ModuleReportCard?)?.let {
            selectionListener.invoke(adapterPosition, it)
        }
    }

    /**
     * The view argument is not used; only the current adapter position is sent.
     */
    private fun onReportCardClick(view: View) {
        (viewModel as StreamViewModel).publishMasterclass(adapterPosition)
    }


    override fun setupItemView(view: View) {
        view.setOnClickListener { onReportCardClick(it) }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectReportCardViewHolder(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as StreamViewModel).sessionEvent.observe(
            this,
            ::onReportCardUpdate
        )
        (viewModel as StreamViewModel).masterclassEvent.observe(
            this,
            ::onReportCardSelected
        )
    }
}
