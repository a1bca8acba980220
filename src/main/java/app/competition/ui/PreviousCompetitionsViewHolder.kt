package app.competition.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseViewHolder
import app.competition4.CompetitionDetailViewModel as CompetitionSectionViewModel
import app.di.AppComponent
import app.home.model.CompetitionSectionData
import app.ui.binding.ItemCompetitionSectionBinding
import app.util.Event
import com.fendavo.AppResources
import com.fendavo.data.remote.response.CompetitionDetail

class PreviousCompetitionsViewHolder(binding: ItemCompetitionSectionBinding, private val itemSelectionListener: (Int, CompetitionDetail) -> Unit): BaseViewHolder(binding) {
    /**
     * Nothing in this class assigns this. It must be set before setupItemView runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var previousCompetitionAdapter: CompetitionAdapter

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectComponent(this)
    }

    /**
     * Sets up observers for LiveData properties in the ViewModel.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        // Observer loading state to show/hide progress
        (viewModel as CompetitionSectionViewModel).searchLoading.observe(this) {
            isLoading -> applyLoadingState(isLoading)
        }

        // Observe competition section data to trigger previous competitions search
        (viewModel as CompetitionSectionViewModel).liveData.observe(this) {
            // Each new section value starts another search, so searchResults and the loading state
            // can emit again for the same holder.
            competitionSection -> openCompetition(competitionSection as CompetitionSectionData)
        }

        // Observe search results and update UI
        (viewModel as CompetitionSectionViewModel).searchResults.observe(this) {
            competitions -> showPreviousCompetitions(competitions.filterIsInstance<CompetitionDetail>())
        }

        // Observe competition detail selection to notify parent
        (viewModel as CompetitionSectionViewModel).competitionDetail.observe(this) {
            competitionDetail -> notifyDetailSelected(competitionDetail)
        }
    }

    /**
     * Initializes the RecyclerView and sets up the click listener for previous competitions.
     *
     * @param view The view to setup.
     */
    override fun setupItemView(view: View) {
        val itemBinding = binding as ItemCompetitionSectionBinding

        itemBinding.rvAllCompetition.adapter = previousCompetitionAdapter
        // The list is a two-column grid.
        itemBinding.rvAllCompetition.layoutManager = GridLayoutManager(itemBinding.root.context, 2)

        // Adapter clicks go to the view model, not straight to itemSelectionListener. The parent
        // is told only through the competitionDetail observer.
        previousCompetitionAdapter.setItemClickListener { position, competitionDetail ->
            handleAdapterClick(position, competitionDetail)
        }
    }

    /**
     * Shows or hides the loading progress indicator based on the loading state.
     */
    private fun applyLoadingState(isLoading: Boolean) {
        val itemBinding = binding as ItemCompetitionSectionBinding

        if(isLoading) itemBinding.pbLoading.visibility = View.VISIBLE
        else itemBinding.pbLoading.visibility = View.GONE
    }

    /**
     * Triggers a search for previous competitions based on the programming code.
     *
     * @param competitions The competition section data containing the programming code.
     */
    private fun openCompetition(competitions: CompetitionSectionData) {
        (viewModel as CompetitionSectionViewModel).searchCompetitions(competitions.programmingCode)
    }

    /**
     * Updates the adapter with previous competitions and shows them on the UI.
     *
     * @param previousCompetitions The list of previous competitions to display.
     */
    private fun showPreviousCompetitions(previousCompetitions: List<CompetitionDetail>) {
        val itemBinding = binding as ItemCompetitionSectionBinding

        // An empty result changes nothing. The title, list visibility and earlier items stay as
        // they were.
        if (previousCompetitions.isNotEmpty()) {
            itemBinding.tvTitle.text = itemBinding.root.resources.getString(AppResources.string.label_previous)

            previousCompetitionAdapter.replaceItems(previousCompetitions)

            itemBinding.tvTitle.visibility = View.VISIBLE
            itemBinding.rvAllCompetition.visibility = View.VISIBLE
        }
    }

    /**
     * Notifies the parent component about the selected competition detail.
     *
     * @param competitionDetail The competition detail selected by the user.
     */
    private fun notifyDetailSelected(competitionDetail: Event<CompetitionDetail>) {
        // The parent is notified only when getContentIfNotHandled returns non-null content.
        val detail = competitionDetail.getContentIfNotHandled()
        if(detail != null) itemSelectionListener.invoke(bindingAdapterPosition, detail)
    }

    /**
     * Handles the click event on an item in the adapter.
     *
     * @param position The position of the clicked item.
     * @param competitionDetail The competition detail that was clicked.
     */
    private fun handleAdapterClick(position: Int, competitionDetail: CompetitionDetail) {
        // The clicked position is dropped here. Only the detail goes to the view model, and the
        // parent is notified later from the competitionDetail observer.
        (viewModel as CompetitionSectionViewModel).setCompetitionDetail(competitionDetail)
    }
}
