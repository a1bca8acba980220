/*
 * Binds one competition row in a list and routes taps through the shared ModuleViewModel. A root
 * click reports the adapter position to onCompetitionSelected. The view model's competitionEvent
 * then brings back a SessionItemState, and the holder passes its competition, with the current
 * bindingAdapterPosition, to the listener given at construction. Each liveData emission rebinds
 * the icon, title, start date and dividers.
 */
package app.competition

import app.base.BaseViewHolder
import app.course4.ModuleViewModel
import app.di.AppComponent
import app.home.model.SessionItemState
import app.ui.binding.ItemCompetitionActivityBinding
import app.util.DateUtils
import app.util.Event
import app.util.ViewHelper
import app.image.ImageLoader
import com.fendavo.R
import com.fendavo.data.remote.response.ModuleCompetition
import android.view.View

class CompetitionViewHolder(
    binding: ItemCompetitionActivityBinding,
    private var competitionItemSelectionListener: (position: Int, competition: ModuleCompetition) -> Unit
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener { onRootClick(it) }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel as ModuleViewModel).liveData.observe(this) {
            // The emission must be a non-null SessionItemState: a null value throws at the !! and
            // any other type fails the cast.
            onCompetitionLoaded(it!! as SessionItemState)
        }

        (viewModel as ModuleViewModel).competitionEvent.observe(this) {
            onItemSelected(it)
        }
    }

    /**
     * A true argument hides its divider, so a first item loses its top divider and a last item
     * loses its bottom one, while a middle item shows both.
     */
    private fun setDividerVisibility(showTop: Boolean, showBottom: Boolean) {
        (binding as ItemCompetitionActivityBinding).viewTop.let {
            if (showTop) {
                ViewHelper.hide(it)
            } else {
                ViewHelper.show(it)
            }
        }

        (binding as ItemCompetitionActivityBinding).viewBottom.let {
            if (showBottom) {
                ViewHelper.hide(it)
            } else {
                ViewHelper.show(it)
            }
        }
    }

    private fun onCompetitionLoaded(competition: SessionItemState) {
        bindCompetition(competition)
    }

    private fun bindCompetition(competition: SessionItemState) {
        val itemBinding = binding as ItemCompetitionActivityBinding

        // Setting the image and name of the competition.
        competition.moduleCompetition?.let {
            ImageLoader.with(itemView.context).load(it.icon)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(itemBinding.ivIcon)

            itemBinding.tvTitle.setText(it.title)
        }


        // A missing competition or start date, or a parse that yields null, passes null to setText
        // instead of a formatted date.
        competition.moduleCompetition?.start.let {
            itemBinding.tvStartDate.setText(it?.let { DateUtils.parseDate(it) }?.let {
                DateUtils.formatDayMonthYear(it)
            })
        }

        setDividerVisibility(competition.isFirst, competition.isLast)
    }

    private fun onItemSelected(resource: Event<SessionItemState>) {
        (resource.content as SessionItemState?)?.moduleCompetition?.let {
            competitionItemSelectionListener.invoke(bindingAdapterPosition, it)
        }
    }

    private fun onRootClick(view: View) {
        (viewModel as ModuleViewModel).onCompetitionSelected(bindingAdapterPosition)
    }
}
