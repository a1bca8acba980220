/*
 * Renders a dashboard section for one Playstack: a title, an optional CTA, and either a single
 * banner or a horizontal card list. DashboardViewModel.liveData drives the state. When deleteItem
 * is set, every content view is hidden. Otherwise a non-null playStack is bound. Clicks from the
 * injected adapter and from the single banner both reach itemSelectionListener, and CTA clicks
 * reach ctaSelectionListener with the stored link. setupItemView reads the lateinit adapter and
 * layout manager, so injection must run before it.
 */
package app.home.playstack

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.HomeSectionData
import app.home3.DashboardViewModel
import app.ui.binding.PlaystackContainerBinding
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.Playstack
import com.fendavo.data.remote.response.PlaystackCard
import javax.inject.Inject

class PlaystackSectionViewHolder(
    binding: PlaystackContainerBinding,
    private val itemSelectionListener: (Int, PlaystackCard) -> Unit,
    private val ctaSelectionListener: (Int, String) -> Unit
) : BaseViewHolder(binding) {

    @Inject
    lateinit var playStackAdapter: PlaystackAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Assigned only on the single-card path of bindPlaystack. The click listener that reads it is
     * attached on that same path.
     */
    private lateinit var singlePlaystackCardData: PlaystackCard
    /**
     * Assigned only when the playstack has a cta, in the branch that also attaches the CTA click
     * listener.
     */
    private lateinit var ctaLink: String

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectPlaystackSection(this)
    }

    override fun setupItemView(view: View) {
        val binding = binding as PlaystackContainerBinding
        binding.rvBanners.adapter = playStackAdapter
        binding.rvBanners.layoutManager = linearLayoutManager
        // The list reports the position inside the card list, not this section's adapter position.
        playStackAdapter.setItemClickListener { position, data ->
            onPlaystackItemClicked(position, data)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val dashboardViewModel = viewModel as DashboardViewModel
        dashboardViewModel.liveData.observe(this, Observer { onViewStateChanged(it) })
    }

    private fun onViewStateChanged(data: HomeSectionData) {
        // deleteItem wins: the section is hidden even when playStack is present.
        if (data.deleteItem) {
            hideContentViews()
        } else if (data.playStack != null) {
            bindPlaystack(data.playStack!!)
        }
    }

    private fun hideContentViews() {
        val binding = binding as PlaystackContainerBinding
        ViewHelper.hide(binding.tvTitle)
        ViewHelper.hide(binding.tvCTA)
        ViewHelper.hide(binding.rvBanners)
        ViewHelper.hide(binding.cvSingleBanner)
        // The shimmer is hidden as well, so a deleted section shows nothing at all.
        ViewHelper.hide(binding.shimmerFrameLayout)
    }

    private fun setupSingleBannerClick() {
        val binding = binding as PlaystackContainerBinding
        binding.cvSingleBanner.setOnClickListener { onSingleBannerClicked(it) }
    }

    private fun onSingleBannerClicked(view: View) {
        // Position 0 is reported because the single banner is the only card.
        itemSelectionListener.invoke(0, singlePlaystackCardData)
    }

    private fun bindPlaystack(playStack: Playstack) {
        val binding = binding as PlaystackContainerBinding
        binding.tvTitle.text = playStack.title

        // The banner view is used only for exactly one card. Zero cards, like two or more, go to
        // the list, so an empty playstack shows an empty list.
        if (playStack.cards.size == 1) {
            // Title and CTA are shown only for a non-blank title. On the list path their
            // visibility is left unchanged.
            binding.tvTitle.isVisible = playStack.title.isNotBlank()
            binding.tvCTA.isVisible = playStack.title.isNotBlank()
            singlePlaystackCardData = playStack.cards[0]
            ViewHelper.loadImage(binding.ivSingleBanner, itemView.context, singlePlaystackCardData.imageUrl)
            setupSingleBannerClick()
            ViewHelper.show(binding.cvSingleBanner)
            ViewHelper.hide(binding.rvBanners)
        } else {
            playStackAdapter.setItems(playStack.cards)
            ViewHelper.hide(binding.cvSingleBanner)
            ViewHelper.show(binding.rvBanners)
        }

        // With no cta, the CTA text and click listener keep their earlier values.
        if (playStack.cta != null) {
            ctaLink = playStack.cta.link
            binding.tvCTA.text = playStack.cta.text
            binding.tvCTA.setOnClickListener { onCtaClicked(it) }
        }

        ViewHelper.hide(binding.shimmerFrameLayout)

        // Premium users get a transparent background, and all other users get lavender100.
        binding.container.setBackgroundColor(
            if ((viewModel as DashboardViewModel).isPremium())
                ContextCompat.getColor(itemView.context, R.color.transparent)
            else
                ContextCompat.getColor(itemView.context, R.color.lavender100)
        )
    }

    private fun onPlaystackItemClicked(position: Int, data: PlaystackCard) {
        itemSelectionListener.invoke(position, data)
    }

    private fun onCtaClicked(view: View) {
        // This reports the section's own adapter position, not a card position.
        ctaSelectionListener.invoke(bindingAdapterPosition, ctaLink)
    }
}
