/*
 * Report card row driven by ModuleViewModel. liveData updates redraw the icon, title, selected
 * style and dividers. A tap sends the row's position to onReportCardSelected, and each
 * reportCardEvent passes the delivered card and this row's current position to the selection
 * listener. Every use casts viewModel to ModuleViewModel, so any other view model type throws
 * ClassCastException.
 */
package reportcard

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import com.fendavo.R
import com.fendavo.data.remote.response.ModuleReportCard
import app.course4.ModuleViewModel
import app.ui.binding.ReportCardItemBinding
import app.di.AppComponent as ViewHolderComponent
import app.image.ImageLoader
import app.home.model.SessionItemState
import app.util.Event
import app.util.hide
import app.util.show

/**
 * A click asks ModuleViewModel to select the report card at this position. The selection
 * listener runs when reportCardEvent later delivers an item.
 */
class ReportCardViewHolder(
    binding: ReportCardItemBinding,
    private var reportCardItemSelectionListener: (position: Int, item: ModuleReportCard) -> Unit,
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { this.onRootClicked(it) }
    }

    /**
     * Both observers use this holder as lifecycle owner, after the base class has set up its own
     * observers.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel as ModuleViewModel).liveData.observe(this) { onItemChanged(it as SessionItemState) }
        (viewModel as ModuleViewModel).reportCardEvent.observe(this, this::onItemClicked)
    }

    private fun onItemChanged(state: SessionItemState) {
        bindReportCard(state)
    }

    /**
     * Events with no moduleReportCard are ignored. The position is read when the event arrives, so
     * it reflects any moves made since the click.
     */
    private fun onItemClicked(event: Event<SessionItemState>) {
        val item = event.data.moduleReportCard
        if (item != null) {
            reportCardItemSelectionListener.invoke(bindingAdapterPosition, item)
        }
    }

    /**
     * The position is read at click time; it is RecyclerView.NO_POSITION (-1) while the holder is
     * not bound to the adapter.
     */
    private fun onRootClicked(view: View) {
        (viewModel as ModuleViewModel).onReportCardSelected(bindingAdapterPosition)
    }

    /**
     * When moduleReportCard is null, the icon, title and colours keep whatever an earlier bind
     * set, but the dividers are still updated.
     */
    private fun bindReportCard(state: SessionItemState) {
        with(binding as ReportCardItemBinding) {
            state.moduleReportCard?.let { reportCard ->
                ImageLoader.withContext(itemView.context)
                    .load(reportCard.icon)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(this.iconImage)

                this.titleText.text = reportCard.title
            }
            state.moduleReportCard?.let { reportCard ->
                applySelectedStyle(reportCard.isCurrent)
            }
            setDividerVisibility(state.isFirst, state.isLast)
        }
    }

    /**
     * A selected card gets an orange stroke, arrow tint and title. Otherwise it gets a gray stroke
     * and arrow and a black title.
     */
    private infix fun applySelectedStyle(isSelected: Boolean) {
        val itemBinding = binding as ReportCardItemBinding
        if (isSelected) {
            itemBinding.detailCard.setStrokeColor(
                ContextCompat.getColor(
                    itemBinding.root.context, R.color.orange400
                )
            )
            itemBinding.rightImage.setColorFilter(
                ContextCompat.getColor(
                    itemBinding.root.context, R.color.orange400
                ), PorterDuff.Mode.SRC_IN
            )
            itemBinding.titleText.setTextColor(
                ContextCompat.getColor(
                    itemBinding.root.context, R.color.orange500
                )
            )
        } else {
            itemBinding.detailCard.setStrokeColor(
                ContextCompat.getColor(
                    itemBinding.root.context, R.color.gray100
                )
            )
            itemBinding.rightImage.setColorFilter(
                ContextCompat.getColor(
                    itemBinding.root.context, R.color.gray300
                ), PorterDuff.Mode.SRC_IN
            )
            itemBinding.titleText.setTextColor(
                ContextCompat.getColor(
                    itemBinding.root.context, R.color.blackHighEmphasis
                )
            )
        }
    }

    /**
     * The first row hides its top line and the last row hides its bottom line, so a single-item
     * list hides both.
     */
    private fun setDividerVisibility(hideTop: Boolean, hideBottom: Boolean) {
        val itemBinding = binding as ReportCardItemBinding
        if (hideTop)
            itemBinding.topView.hide()
        else itemBinding.topView.show()

        if (hideBottom)
            itemBinding.bottomView.hide()
        else itemBinding.bottomView.show()
    }
}
