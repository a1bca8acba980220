/*
 * Hosts the horizontal stories row on the dashboard and drives it from the dashboard view model.
 * Story lists from homeStoryLiveData fill the injected adapter and replace the shimmer with the
 * list. Story taps on an item go to the view model, whose storyEvent comes back here and is passed
 * to the outer selection listener along with the whole current list. Treasure-hunt taps skip the
 * view model and go straight to the outer listener.
 */
package app.home.story

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.HomeSectionData
import app.home3.DashboardViewModel
import app.ui.binding.StoriesContainerBinding
import app.util.Resource2
import app.util.hide
import app.util.show
import com.fendavo.data.model.EventInfo
import com.fendavo.data.remote.response.MyStories
import javax.inject.Inject

class StoriesSectionViewHolder(binding: StoriesContainerBinding,
                               private var itemSelectionListener: (Any?, List<MyStories>) -> Unit,
                               private var treasureHuntSelectionListener: (Int, EventInfo) -> Unit) :
    BaseViewHolder<DashboardViewModel, StoriesContainerBinding>(binding) {

    @Inject lateinit var storiesAdapter: StoriesAdapter
    @Inject lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var myStories: List<MyStories>

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.homeStoryLiveData.observe(this, Observer { homeStories -> onStoriesReceived(homeStories) })
        viewModel.storyEvent.observe(this, Observer { content -> onStorySelection(content) })
    }

    override fun setupItemView(view: View) {

        binding.rvStories.apply {
            adapter = storiesAdapter
            layoutManager = linearLayoutManager
        }

        // The listeners are attached here and not at construction because the adapter is injected.
        // The adapter's wrapper lambdas pass them on to every item holder.
        storiesAdapter.setStoryClickListener { position, data ->
            onViewClick(position, data)
        }

        storiesAdapter.setTreasureHuntClickListener { position, data ->
            onTreasureHuntViewClick(position, data)
        }
    }

    private fun removeShimmerProgress() {
        binding.rvStories.hide()
        binding.shimmerFrameLayout.hide()
    }

    private fun onStoriesReceived(models: HomeSectionData) {
        // deleteItem hides both the list and the shimmer, which leaves the section empty. If
        // stories is null and deleteItem is false, nothing changes and the shimmer keeps showing.
        if (models.deleteItem) {
            removeShimmerProgress()
        } else if (models.stories != null) {
            this.myStories = models.stories
            storiesAdapter.setItems(myStories)
            binding.rvStories.show()
            binding.shimmerFrameLayout.hide()
        }
    }


    private fun onStorySelection(resource: Resource2) {
        // Returns quietly when the event carries no data. Only the pair's first value is passed
        // on, together with the list received last.
        val result = resource.data as Pair<*, *>? ?: return
        itemSelectionListener.invoke(result.first, myStories)
    }


    private fun onViewClick(position: Int, data: MyStories) {
        viewModel.onStorySelection(position, data)
    }

    private fun onTreasureHuntViewClick(position: Int, data: EventInfo) {
        treasureHuntSelectionListener.invoke(position, data)
    }
}
