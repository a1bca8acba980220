/*
 * Shows a section with a title and a nested list of live and upcoming competitions, driven by a
 * CompetitionDetailViewModel. Each section emission calls loadPages with its programmingCode. The
 * pages that result are filtered to CompetitionDetail, stamped with the last stored server time
 * and given to the injected adapter. A tap on a nested row goes to the view model through
 * setCompetitionDetail, and the competitionDetail events observed here are passed to
 * itemSelectionListener with this section's position. Injection must happen before setupItemView,
 * because that method uses the injected adapter and layout manager.
 */
package competition2

import app.base.BaseViewHolder
import app.competition4.CompetitionDetailViewModel
import app.home.model.CompetitionSectionData as SectionData
import app.ui.binding.ItemCompetitionSectionBinding
import app.util.Event
import app.di.AppComponent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavo.R
import com.fendavo.data.remote.response.CompetitionDetail
import app.home.model.CompetitionSectionData
import app.home.model.CompetitionsData
import javax.inject.Inject

class LiveUpcomingCompetitionViewHolder(
    binding: ItemCompetitionSectionBinding,
    private val itemSelectionListener: (position: Int, data: CompetitionDetail) -> Unit
):BaseViewHolder(binding){
    private val itemBinding get() = binding as ItemCompetitionSectionBinding

    /**
     * The reference time for the nested countdowns. It stays 0 until totalCount emits, so pages
     * that arrive first are stamped with 0.
     */
    private var serverTime: Long = 0L
    @Inject
    lateinit var liveUpcomingCompetitionAdapter: LiveUpcomingCompetitionAdapter
    @Inject
    lateinit var linearLayoutManager:LinearLayoutManager

    private fun showLoading(isLoading:Boolean){
        if (isLoading) {
            itemBinding.pbLoading.visibility=View.VISIBLE
        } else {
            itemBinding.pbLoading.visibility=View.GONE
        }
    }
    private fun setServerTime(time: Long) {
        serverTime=time
    }
    private fun handleNavigation(section: CompetitionSectionData) {
        (viewModel as CompetitionDetailViewModel).loadPages(section.programmingCode)
    }


    /**
     * An empty list changes nothing: the title, the list's visibility and the adapter's items all
     * keep their previous state.
     */
    private fun bindLiveUpcomingList(list: List<CompetitionDetail>) {
        if(list.isNotEmpty()){
            itemBinding.tvTitle.text=itemBinding.root.resources.getString(R.string.label_live_upcoming)
            // Every item gets the same serverTime, so all nested rows count down from one
            // reference.
            val upcomingItems = list.map {
                CompetitionsData(
                    competitionDetail = it,
                    currentTimeInMillis = serverTime
                )
            }
            liveUpcomingCompetitionAdapter.setItems(ArrayList(upcomingItems))
            itemBinding.tvTitle.visibility=View.VISIBLE
            itemBinding.rvAllCompetition.visibility=View.VISIBLE
        }
    }
    private fun onCompetitionSelected(event: Event<*>) {
        (event.getContentIfNotHandled() as CompetitionDetail?)?.let {
            itemSelectionListener(
                bindingAdapterPosition,
                it
            )
        }
    }
    /**
     * position is ignored, and only the competition is passed to the view model.
     */
    private fun onUpcomingItemClicked(position: Int, data: CompetitionDetail) {
        (viewModel as CompetitionDetailViewModel).setCompetitionDetail(data)
    }


    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectComponent(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as CompetitionDetailViewModel).loading.observe(this) { isLoading ->
            showLoading(isLoading)
        }
        (viewModel as CompetitionDetailViewModel).totalCount.observe(this) { serverTime ->
            setServerTime(serverTime)
        }
        (viewModel as CompetitionDetailViewModel).liveData.observe(this) { section ->
            handleNavigation(section as SectionData)
        }
        (viewModel as CompetitionDetailViewModel).pages.observe(this) { pages ->
            bindLiveUpcomingList(pages.filterIsInstance<CompetitionDetail>())
        }
        (viewModel as CompetitionDetailViewModel).competitionDetail.observe(this) { competition ->
            onCompetitionSelected(competition)
        }
    }

    /**
     * Attaches the injected adapter and layout manager to the nested list, then routes taps on
     * nested rows to onUpcomingItemClicked.
     */
    override fun setupItemView(view: View) {
        itemBinding.rvAllCompetition.apply {
            adapter = liveUpcomingCompetitionAdapter
            layoutManager = linearLayoutManager
        }
        liveUpcomingCompetitionAdapter.setOnItemClickListener { position, data ->
            onUpcomingItemClicked(position, data)
        }
    }
}
