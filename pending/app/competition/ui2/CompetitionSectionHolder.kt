/*
 * Shows one dashboard section of competitions inside a list, driven by the DashboardViewModel it
 * observes. Each sections-state update either hides the whole section or, for a non-empty
 * competition list, sets the title, colours the background by premium status and hands the list to
 * the nested LiveUpcomingCompetitionAdapter. A tap on a nested card goes through the view model's
 * selectCompetition and comes back through competitionSelection, which then calls
 * itemSelectionListener. Register taps and the "all" call-to-action skip the view model and call
 * the constructor callbacks directly. setupAdapterListeners uses the injected adapter, so
 * injection must happen before setupItemView.
 */
package app.competition.ui2

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.CompetitionsData
import app.home.model.HomeSectionData
import app.home3.DashboardViewModel
import app.ui.binding.ItemCompetitionBinding
import app.util.Resource2
import app.util.hide
import app.util.invisible
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.CompetitionDetail
import android.view.View
import javax.inject.Inject

class CompetitionSectionHolder(
    binding: ItemCompetitionBinding,
    private val itemSelectionListener: (Int, CompetitionDetail) -> Unit,
    private val allCompetitionClickListener: () -> Unit,
    private val competitionRegisterItemSelectionListener: (Int, String) -> Unit
) : BaseViewHolder<ItemCompetitionBinding>(binding) {

    /**
     * Set only in onSectionsStateChanged, just before showSections reads it; a read before the
     * first non-empty state would throw UninitializedPropertyAccessException.
     */
    private lateinit var competitionSectionTitle: String
    @Inject
    lateinit var liveUpComingCompetitionAdapter: LiveUpcomingCompetitionAdapter
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        setupAdapterListeners()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as DashboardViewModel).apply {
            // Both observers use this holder as the lifecycle owner, so updates arrive only while
            // the holder's lifecycle is active.
            sectionsState.observe(this@CompetitionSectionHolder) { state -> onSectionsStateChanged(state) }
            competitionSelection.observe(this@CompetitionSectionHolder) { selection ->
                onCompetitionSelected(
                    selection
                )
            }
        }
    }

    /**
     * Used when the state marks the section for deletion; all four views are hidden, including the
     * loading shimmer.
     */
    private fun hideContent() {
        with(binding) {
            tvTitle.hide()
            tvCTA.hide()
            rvCompetition.hide()
            shimmerFrameLayout.hide()
        }
    }

    private fun setupAdapterListeners() {
        liveUpComingCompetitionAdapter.setItemSelectionListener { position, data ->
            handleCompetitionClick(
                position,
                data
            )
        }
        liveUpComingCompetitionAdapter.setCompetitionRegisterItemSelectionListener { position, data ->
            handleRegisterClick(
                position,
                data
            )
        }
    }

    private fun handleCompetitionClick(position: Int, data: CompetitionDetail) {
        (viewModel as DashboardViewModel).selectCompetition(position, data)
    }

    private fun handleRegisterClick(position: Int, data: String) {
        // Reports this section holder's bindingAdapterPosition, not the inner card position, which
        // is ignored.
        competitionRegisterItemSelectionListener(bindingAdapterPosition, data)
    }

    private fun showSections(data: List<CompetitionDetail>, currentTime: Long?) {
        with(binding) {
            tvTitle.text = competitionSectionTitle
            tvTitle.show()
            tvCTA.show()
            // Premium users get a transparent background; everyone else gets lavender100.
            rootLayout.setBackgroundColor(
                when {
                    (viewModel as DashboardViewModel).isPremium -> ContextCompat.getColor(itemView.context, R.color.transparent)
                    else -> ContextCompat.getColor(itemView.context, R.color.lavender100)
                }
            )
            populateCompetitions(data, currentTime)

            // setOnClickListener replaces any earlier listener, so repeated showSections calls
            // leave exactly one handler.
            tvCTA.setOnClickListener {
                handleAllCompetitionsClick(it)
            }
        }
    }

    private fun handleAllCompetitionsClick(view: View) {
        allCompetitionClickListener()
    }

    private fun populateCompetitions(
        data: List<CompetitionDetail>,
        currentTimeInMillis: Long?
    ) {
        with(binding) {
            // The adapter and layout manager are reassigned on every update, so each refresh goes
            // through the same injected instances.
            rvCompetition.adapter = liveUpComingCompetitionAdapter
            rvCompetition.layoutManager = linearLayoutManager
            // Convert CompetitionDetail to CompetitionsData
            val competitionsDataList = data.mapNotNull { competitionDetail ->
                currentTimeInMillis?.let { time ->
                    CompetitionsData(
                        competitionDetail = competitionDetail,
                        currentTimeInMillis = time
                    )
                }
            }
            // When currentTimeInMillis is null, mapNotNull drops every item. For example, three
            // competitions with a null time give an empty list here, yet the shimmer is still
            // hidden and the list shown.
            liveUpComingCompetitionAdapter.setItems(competitionsDataList)
            shimmerFrameLayout.invisible()
            rvCompetition.show()
        }
    }

    private fun onSectionsStateChanged(state: HomeSectionData) {
        // deleteItem takes priority over any competitions in the state; a null or empty list
        // leaves the views as they were.
        if (state.deleteItem) {
            hideContent()
        } else {
            state.competitions?.let { competitions ->
                if (competitions.isNotEmpty()) {
                    competitionSectionTitle = state.title
                    showSections(competitions, state.currentTimeInMillis)
                }
            }
        }
    }

    /**
     * Null data is ignored; any non-null data must be a CompetitionDetail, or the cast throws.
     */
    private fun onCompetitionSelected(resource: Resource2) {
        (resource.data as CompetitionDetail?)?.let { competitionDetail ->
            itemSelectionListener(bindingAdapterPosition, competitionDetail)
        }
    }
}
