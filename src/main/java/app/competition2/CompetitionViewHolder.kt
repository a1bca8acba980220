/*
 * Renders one competition entry, showing its icon, title and start date, and reports taps to a
 * callback that takes no arguments. The view model is cast to ModuleViewModel and each liveData
 * value to CompetitionItemState; any other type throws ClassCastException. Divider lines above and
 * below each entry are shown between entries and hidden at the ends of the list, according to the
 * isFirst and isLast flags.
 */
package app.competition2

import android.view.View
import app.base.BaseViewHolder
import app.dashboard.ModuleViewModel
import app.di.AppComponent
import app.home.model.CompetitionItemState
import app.image.ImageLoader
import app.ui.binding.ItemCompetitionActivityPreviewBinding
import app.util.DateUtils
import app.util.ViewHelper
import com.fendavo.R

class CompetitionViewHolder(
    binding: ItemCompetitionActivityPreviewBinding,
    private var competitionItemClickListener: () -> Unit,
) : BaseViewHolder(binding) {
    /**
     * Exposes the binding as ItemCompetitionActivityPreviewBinding; a binding of another type
     * would throw when first used.
     */
    private val itemBinding get() = binding as ItemCompetitionActivityPreviewBinding

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ModuleViewModel).liveData.observe(this) { onCompetitionChanged(it as CompetitionItemState) }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener(::onItemClicked)
    }

    private fun updateDividers(isFirst: Boolean, isLast: Boolean) {
        if (isFirst) ViewHelper.hide(itemBinding.viewTop) else ViewHelper.show(itemBinding.viewTop)
        if (isLast) ViewHelper.hide(itemBinding.viewBottom) else ViewHelper.show(itemBinding.viewBottom)
    }

    private fun bindCompetition(competitionState: CompetitionItemState) {
        val competitionPreview = competitionState.competition
        competitionPreview?.apply {
            ImageLoader
                .with(itemView.context)
                .load(icon)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(itemBinding.ivIcon)

            itemBinding.tvTitle.text = title
        }
        // If the competition or its start date is missing, the date text is set to null and the
        // field is cleared; the dividers are updated either way.
        val parsedTime = competitionPreview?.start?.let { DateUtils.parseDate(it) }
        itemBinding.tvStartDate.text = parsedTime?.let { DateUtils.formatDayMonthYear(it) }

        updateDividers(competitionState.isFirst, competitionState.isLast)

    }

    private fun onCompetitionChanged(competitionState: CompetitionItemState) {
        bindCompetition(competitionState)
    }

    private fun onItemClicked(view: View) {
        competitionItemClickListener()
    }
}
