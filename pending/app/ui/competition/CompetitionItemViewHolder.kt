/*
 * Shows one competition as a list row whose content comes only from a StreamViewModel, not from
 * the adapter. A click sends the row's adapter position to the view model. Each
 * competitionSelection value rebinds the icon, title, formatted start date and edge spacers. Each
 * competitionEvent that carries a competition is passed, with the current position, to the
 * listener given in the constructor.
 */
package app.ui.competition

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.SessionItemState
import app.stream.curriculum.StreamViewModel
import app.ui.binding.CompetitionTaskItemBinding
import app.util.DateUtils
import app.util.ImageLoader
import app.util.Resource2
import app.util.hide
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.ModuleCompetition

@Suppress("NOTHING_TO_INLINE")
class CompetitionItemViewHolder(
    binding: CompetitionTaskItemBinding,
    private val competitionItemSelectionListener: (position: Int, competition: ModuleCompetition) -> Unit
): BaseViewHolder(binding) {


    override fun injectComponent(viewHolderComponent: AppComponent) = viewHolderComponent.inject(this)

    @Suppress("UNCHECKED_CAST")
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as StreamViewModel).apply {
            // Every state emitted here redraws the whole row through bindCompetition.
            competitionSelection.observe(this@CompetitionItemViewHolder) { sessionItemState ->
                onCompetitionChanged(sessionItemState)
            }
            // The event's data is read as a SessionItemState, and events whose state has no
            // competition are ignored.
            competitionEvent.observe(this@CompetitionItemViewHolder) { event ->
                notifyCompetitionSelected(event)
            }
        }
    }

    override fun setupItemView(view: View) {
        setupClickListener(view)
    }

    private inline fun setupClickListener(view: View) {
        // A click anywhere on the row only publishes the position. The listener is called later,
        // when the view model emits competitionEvent.
        view.setOnClickListener(::onItemClick)
    }

    /**
     * Each flag sets its own spacer, so a row that is both first and last hides both spacers.
     */
    private fun updateSideViews(hideStart: Boolean, hideEnd: Boolean) {
        (binding as CompetitionTaskItemBinding).apply {
            if(hideStart) viewStart.hide() else viewStart.show()
            if(hideEnd) viewEnd.hide() else viewEnd.show()
        }
    }

    private fun bindCompetition(state: SessionItemState) {
        (binding as CompetitionTaskItemBinding).apply {
            val competition = state.competition
            // With no competition, the icon and title views are left as they are.
            competition?.let {
                // The same gray background serves as the placeholder while the image loads and as
                // the fallback when loading fails.
                ImageLoader.with(itemView)
                    .load(competition.imageUrl)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(ivIcon)
                tvTitle.text = competition.title
            }
            // A state with no competition or no start date leaves the text null, as does
            // a date that parseDate cannot read.
            tvStartDate.text = state.competition?.startDate?.let { DateUtils.parseDate(it) }?.run { DateUtils.formatDayMonthYear(this) }

            // For example, isFirst true and isLast false hides viewStart and shows viewEnd.
            updateSideViews(state.isFirst, state.isLast)
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // Helper functions
    ///////////////////////////////////////////////////////////////////////////
    private fun onCompetitionChanged(state: SessionItemState?) = bindCompetition(state!!)

    private fun notifyCompetitionSelected(event: Resource2<*>) {
        (event.data as SessionItemState?)?.competition?.let {
            // absoluteAdapterPosition is read when the event arrives, not when the row was
            // clicked.
            competitionItemSelectionListener.invoke(absoluteAdapterPosition, it)
        }
    }

    private fun onItemClick(view: View) { (viewModel as StreamViewModel).publishCompetition(absoluteAdapterPosition) }
}
