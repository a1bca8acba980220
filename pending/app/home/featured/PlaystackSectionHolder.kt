/*
 * Renders one featured playstack section of the dashboard from DashboardViewModel's liveData. If
 * the state has deleteItem set, every view in the section is hidden. Otherwise the section binds
 * its title, its banners, an optional call-to-action and a background colour. A single card uses
 * the cvSingleBanner view, and several cards fill rvBanners through PlaystackAdapter. Card taps
 * from either path go to itemSelectionListener, and CTA taps go to ctaSelectionListener with the
 * link.
 */
package app.home.featured

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.HomeSectionData
import app.home3.DashboardViewModel
import app.ui.binding.FeaturedPlaystackBinding
import app.util.hide
import app.util.loadImage
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.Playstack
import com.fendavo.data.remote.response.PlaystackCard

class PlaystackSectionHolder(
    private val binding: FeaturedPlaystackBinding,
    private val itemSelectionListener: (Int, PlaystackCard) -> Unit,
    private val ctaSelectionListener: (Int, String) -> Unit
) : BaseViewHolder(binding) {

    /**
     * Assigned just before the CTA click listener that reads it is attached, so a tap always finds
     * a value.
     */
    private lateinit var ctaLink: String
    /**
     * Assigned before bindSingleCardClick attaches the listener that reads it.
     */
    private lateinit var singlePlaystackCardData: PlaystackCard
    /**
     * Must be assigned before setupItemView runs, or reading it throws
     * UninitializedPropertyAccessException; the same holds for linearLayoutManager.
     */
    lateinit var playStackAdapter: PlaystackAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        binding.rvBanners.setAdapter(playStackAdapter)
        binding.rvBanners.setLayoutManager(linearLayoutManager)

        // Forwards taps on cards inside the list to itemSelectionListener with the adapter's
        // position.
        playStackAdapter.setItemClickListener { position, card -> dispatchCardClick(position, card) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as DashboardViewModel).liveData.j(this@PlaystackSectionHolder) {
            handleViewState(it)
        }
    }

    private fun handleViewState(viewState: HomeSectionData) {
        // deleteItem wins over any data. If deleteItem is false and featuredPlayStack is null, the
        // views are left as they were.
        if (viewState.deleteItem) showLoading()
        else viewState.featuredPlayStack?.let { bindPlaystack(it) }
    }

    private fun showLoading() {
        binding.tvTitle.hide()
        binding.tvCTA.hide()
        binding.rvBanners.hide()
        binding.cvSingleBanner.hide()
        binding.shimmerFrameLayout.hide()
    }

    private fun bindPlaystack(playstack: Playstack) {
        binding.tvTitle.text = playstack.title

        // Only exactly one card uses the single banner. Zero cards falls into the else branch, so
        // the adapter gets an empty list and rvBanners is shown empty. For example, three cards go
        // to the adapter.
        if (playstack.cards.size == 1) {
            // Kept so that onSingleCardClicked can pass this card when the banner is tapped.
            singlePlaystackCardData = playstack.cards[0]
            binding.ivSingleBanner.loadImage(itemView.context, singlePlaystackCardData.imageUrl)
            bindSingleCardClick()

            binding.cvSingleBanner.show()
            binding.rvBanners.hide()
        } else {
            playStackAdapter.setItems(playstack.cards)

            binding.cvSingleBanner.hide()
            binding.rvBanners.show()
        }

        // Without a cta the button is hidden, so a CTA from an earlier bind does not stay visible.
        playstack.cta?.let {
            ctaLink = it.link
            binding.tvCTA.text = it.text
            binding.tvCTA.setOnClickListener { view -> onCtaClicked(view) }
            binding.tvCTA.show()
        } ?: binding.tvCTA.hide()

        // The colour is checked again on every bind: transparent for premium users and lavender100
        // for everyone else.
        binding.contentLayout.setBackgroundColor(
            if ((viewModel as DashboardViewModel).isPremium()) {
                ContextCompat.getColor(itemView.context, R.color.transparent)
            } else {
                ContextCompat.getColor(itemView.context, R.color.lavender100)
            }
        )

        binding.tvTitle.show()
        // The shimmer is hidden once the content has been bound.
        binding.shimmerFrameLayout.hide()
    }

    private fun bindSingleCardClick() {
        binding.cvSingleBanner.setOnClickListener { onSingleCardClicked(it) }
    }

    private fun onSingleCardClicked(view: View) {
        // The index is always 0 because this path only handles a single card.
        itemSelectionListener.invoke(0, singlePlaystackCardData)
    }

    private fun onCtaClicked(view: View) {
        // Sends the link from the most recent bind that had a cta.
        ctaSelectionListener.invoke(l(), ctaLink)
    }

    private fun dispatchCardClick(position: Int, card: PlaystackCard) {
        itemSelectionListener.invoke(position, card)
    }
}
