/*
 * Binds one story bubble: its image, title, seen or unseen ring, an optional spotlight overlay and
 * an optional treasure-hunt entry. Each holder observes its own StoriesViewModel, which supplies
 * the bound story through liveData. A tap calls selectStory, and the storyEvent that follows goes
 * to the story selection listener with the holder's position. Treasure-hunt taps bypass the view
 * model and reach their listener with event info read at bind time.
 */
package app.home.story

import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.StoryItemBinding
import app.util.Resource2
import app.util.SpotlightKind
import app.util.show
import com.fendavo.R
import com.fendavo.data.model.EventInfo
import com.fendavo.data.remote.response.MyStories
import com.fendavo.data.remote.response.Spotlight

class StoryViewHolder(binding: StoryItemBinding,
                      fetchItemSize: () -> Int,
                      private var itemSelectionListener: (Int, MyStories) -> Unit,
                      private var treasureHuntSelectionListener: (Int, EventInfo) -> Unit) :
    BaseViewHolder<StoriesViewModel, StoryItemBinding>(binding, fetchItemSize) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.liveData.observe(this, Observer { bindStory(it as MyStories) })
        viewModel.storyEvent.observe(this, Observer { content -> onStorySelection(content) })
    }

    override fun setupItemView(view: View) {
        binding.clStoryImage.setOnClickListener { onViewClick(it) }
    }

    private fun bindStory(stories: MyStories) {
        ImageLoader.with(itemView).load(stories.imageUrl).placeholder(R.drawable.background_rasin_light)
            .error(R.drawable.background_rasin_light).centerCrop().into(binding.ivStoryIcon)

        // The margin view is shown only for the first item, so only the first bubble gets the
        // extra spacing.
        if (bindingAdapterPosition == 0) {
            binding.viewMargin.visibility = View.VISIBLE
        } else {
            binding.viewMargin.visibility = View.GONE
        }

        binding.tvStoryTitle.text = stories.title

        // An unseenCount of 0 draws the faded white ring. Any other count, for example 3, draws
        // the orange ring.
        if (stories.unseenCount == 0L) {
            binding.clStoryImage.setBackgroundResource(R.drawable.white_alha_50_circle_shape)
        } else {
            binding.clStoryImage.setBackgroundResource(R.drawable.orange_circle_shape)
        }

        // Both spotlight views are hidden first, so a recycled holder never keeps the overlay of
        // the story it showed before.
        binding.lottieSpotlight.visibility = View.GONE
        binding.ivSpotlight.visibility = View.GONE
        if (!stories.spotlights.isNullOrEmpty()) {
            val imageSpotlights = stories.spotlights.filter { it.type == SpotlightKind.IMAGE.label }
            val videoSpotlights = stories.spotlights.filter { it.type == SpotlightKind.ANIMATION.label }

            // When a story has both kinds, the first animation wins over any image. With several
            // spotlights of one kind, only the first URL is used.
            if (videoSpotlights.isNotEmpty()) {
                binding.lottieSpotlight.setAnimationFromUrl(videoSpotlights.first().url)
                binding.lottieSpotlight.show()
            } else if (imageSpotlights.isNotEmpty()) {
                ImageLoader.with(itemView.context).load(imageSpotlights.first().url).placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray).into(binding.ivSpotlight)
                binding.ivSpotlight.show()
            }
        }

        // The entry needs both the per-story flag and the story page being listed for treasure
        // hunts in remote config. Otherwise it is hidden and its click listener cleared, so a
        // recycled holder cannot fire a stale hunt.
        if (stories.isTreasureHuntEnabled && viewModel.hasStoryEvent()) {
            bindTreasureHunt()
        } else {
            binding.clTreasureHuntImage.visibility = View.GONE
            binding.tvTreasureHuntTitle.visibility = View.GONE
            binding.clTreasureHuntImage.setOnClickListener(null)
        }
    }

    private fun onViewClick(view: View) {
        viewModel.selectStory(bindingAdapterPosition)
    }

    private fun onStorySelection(resource: Resource2) {
        val stories = resource.data as MyStories? ?: return
        itemSelectionListener.invoke(adapterPosition, stories)
    }

    private fun bindTreasureHunt() {
        val imageUrl = viewModel.getTreasureHuntImageUrl()
        val info = viewModel.getTreasureHuntInfo()
        ImageLoader.with(itemView.context).load(imageUrl)
            .placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray).into(binding.ivTreasureHuntIcon)

        binding.clTreasureHuntImage.show()
        binding.tvTreasureHuntTitle.show()
        // info is captured now, so a tap uses the event info read at bind time. A null info makes
        // the tap do nothing.
        binding.clTreasureHuntImage.setOnClickListener { onTreasureHuntViewClick(info, it) }
    }

    private fun onTreasureHuntViewClick(info: EventInfo?, view: View) {
        info ?: return
        treasureHuntSelectionListener.invoke(adapterPosition, info)
    }
}
