/*
 * Binds one home banner card from the dashboard view model's banner data and reports taps back
 * through that view model. The bannerData observer either clears the card or stores the banner and
 * calls bindBanner, which picks an image layout, a notice layout or a hidden card by banner type.
 * Taps on the card or its CTA go to selectBanner. The bannerSelection observer then passes the
 * selected banner and this holder's adapter position to the listener given to the constructor. The
 * stored banner is the shared state between binding and click handling.
 */
package app.home.advert

import androidx.core.content.ContextCompat
import app.ui.DisplayUtils
import app.ui.binding.AdvertBinding
import app.util.DrawableUtils
import app.util.ImageLoader
import app.util.ViewHelper
import app.di.AppComponent
import app.home3.DashboardViewModel
import app.base.BaseViewHolder
import com.fendavo.R
import com.fendavo.data.remote.response.Banner
import com.fendavo.data.remote.response.BannerType
import android.view.View

/*
* View holder for the home banner card: an image banner or a notice with title, subtitle and CTA
* */
class BannerViewHolder(binding: AdvertBinding, private val itemSelectionListener: (Int, Banner) -> Unit) :
    BaseViewHolder<AdvertBinding>(binding) {

    /**
     * Set only by the bannerData observer, so the click handlers check isInitialized and ignore
     * taps that arrive before the first banner.
     */
    private lateinit var banner: Banner

    /**
     * Used when the banner is flagged for deletion; it hides the text, CTA, icon and shimmer views
     * but does not change ivBanner or clParent.
     */
    private fun hideContent() {
        ViewHelper.hide(binding.tvTitle)
        ViewHelper.hide(binding.tvSubTitle)
        ViewHelper.hide(binding.tvCTA)
        ViewHelper.hide(binding.ivIcon)
        ViewHelper.hide(binding.shimmerFrameLayout)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        setClickListeners()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as DashboardViewModel).bannerData.observe(this) {
            // A delete flag takes priority over any banner in the same emission, and a null banner
            // with no delete flag leaves the card unchanged.
            if (it.deleteItem) {
                hideContent()
            } else {
                it.banner?.let { banner ->
                    this.banner = banner
                    bindBanner()
                }
            }
        }


        (viewModel as DashboardViewModel).bannerSelection.observe(this) {
            // Emissions with null data return early, so the listener only ever gets a non-null
            // banner.
            itemSelectionListener(adapterPosition, it.data ?: return@observe)
        }
    }

    private fun setClickListeners() {
        // Both the whole card and the CTA lead to the same selection, so either tap produces one
        // bannerSelection update.
        binding.clParent.setOnClickListener { onBannerClick(it) }
        binding.tvCTA.setOnClickListener { onCtaClick(it) }
    }




    private fun onBannerClick(it: View?) {
        if (this::banner.isInitialized) {
            (viewModel as DashboardViewModel).selectBanner(banner)
        }
    }

    private fun onCtaClick(it: View?) {
        if (this::banner.isInitialized) {
            (viewModel as DashboardViewModel).selectBanner(banner)
        }

    }

    private fun bindBanner() {
        binding.run {
            // Types are compared as raw values from BannerType, and any type that is neither
            // BANNER nor NOTICE falls through to the final branch, which hides the card.
            if (banner.type == BannerType.BANNER.type) {
                ImageLoader.with(itemView.context).load(banner.imageUrl)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(binding.ivBanner)
                ViewHelper.show(binding.ivBanner)
                ViewHelper.hide(binding.tvTitle)
                ViewHelper.hide(binding.tvSubTitle)
                ViewHelper.hide(binding.ivIcon)
                ViewHelper.hide(binding.tvCTA)
                ViewHelper.show(binding.clParent)

            } else if (banner.type == BannerType.NOTICE.type){

                // With no background colors the card background is set to null rather than left as
                // before.
                binding.clParent.background = banner.backgroundColors?.let {
                    DrawableUtils.createGradientDrawable(
                        it,
                        0f, false
                    )
                }
                binding.tvTitle.text = banner.title
                binding.tvSubTitle.text = banner.subtitle

                // A missing ctaLink gives the default "Know More" label.
                banner.ctaLink?.let {
                    binding.tvCTA.text = it.text
                }  ?: run{
                    binding.tvCTA.text = "Know More"
                }

                // Without CTA text colors the label is drawn in plain black, otherwise in a
                // gradient built from those colors.
                if (banner.ctaLink?.textColors == null) {
                    binding.tvCTA.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.blackTextColor
                        )
                    )
                } else {
                    // ctaLink cannot be null here, because the check above only reaches this
                    // branch when ctaLink and its textColors are present.
                    banner.ctaLink!!.textColors?.let {
                        ViewHelper.setGradientText(binding.tvCTA, it)
                    }
                }
                // The CTA gets a background with a 32dp corner radius, from the link's colors when
                // given and otherwise from two identical white stops, which gives solid white.
                if (banner.ctaLink?.backgroundColors != null) {
                    binding.tvCTA.background = banner.ctaLink!!.backgroundColors?.let {
                        DrawableUtils.createGradientDrawable(
                            it,
                            DisplayUtils.dpToPx(32f),
                            true
                        )
                    }
                } else {
                    binding.tvCTA.background =
                        DrawableUtils.createGradientDrawable(
                            listOf("#FFFFFF", "#FFFFFF"),
                            DisplayUtils.dpToPx(32f),
                            true
                        )
                }


                ImageLoader.with(itemView.context).load(banner.iconUrl)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(binding.ivIcon)

                ViewHelper.hide(binding.ivBanner)

                ViewHelper.show(binding.tvSubTitle)
                ViewHelper.show(binding.tvTitle)
                ViewHelper.show(binding.ivIcon)
                ViewHelper.show(binding.tvCTA)
                ViewHelper.show(binding.clParent)

            } else {

                ViewHelper.hide(binding.clParent)
                ViewHelper.hide(binding.ivBanner)
                ViewHelper.hide(binding.tvSubTitle)
                ViewHelper.hide(binding.tvTitle)
                ViewHelper.hide(binding.ivIcon)
                ViewHelper.hide(binding.tvCTA)
                ViewHelper.hide(binding.clParent)

            }


            // This runs after every branch, so the card color depends on premium status:
            // transparent for premium users, lavender otherwise.
            binding.clParent.setBackgroundColor(
                if ((viewModel as DashboardViewModel).isPremium()) ContextCompat.getColor(
                    itemView.context,
                    R.color.transparent
                )
                else ContextCompat.getColor(itemView.context, R.color.lavender100)
            )


            // The loading placeholder is hidden after every bind, whatever the banner type.
            ViewHelper.hide(binding.shimmerFrameLayout)

        }
    }

}
