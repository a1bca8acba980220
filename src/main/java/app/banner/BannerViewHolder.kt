/*
 * Shows one banner image in a list item and turns taps into selections. A tap calls
 * postBannerClick on the BannerViewModel. The model republishes its current banner as an Event in
 * bannerClickEvent, and this holder observes it and passes it, with adapterPosition, to the
 * adapter's selection callback. Banner data arrives through the model's liveData, and binding it
 * shows a shimmer until Glide reports the image as ready or failed.
 */
package app.banner

import android.graphics.drawable.Drawable
import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.ScreenUtils
import app.image.ImageLoader
import app.ui.binding.CompetitionBannerItemBinding
import app.util.Event
import app.util.setCornerRadius
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fendavo.R
import com.fendavo.data.remote.response.Banner

class BannerViewHolder(
    binding: CompetitionBannerItemBinding,
    private val fetchItemSize: () -> Int,
    private var itemSelectionListener: (Int, Banner) -> Unit
) :
    BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel as BannerViewModel).liveData.observe(this) {
            bindBanner(it as Banner)
        }

        (viewModel as BannerViewModel).bannerClickEvent.observe(this) {
            onBannerItemClicked(it)
        }

    }

    override fun setupItemView(view: View) {
        fetchItemSize?.let {
            // When the adapter holds anything other than exactly one item, the root is narrowed to
            // 80% of screen width; for example, 1080 px becomes 864. A single banner keeps the
            // width from its layout.
            if (it() != 1) {
                val width = ScreenUtils.getScreenWidth() * 0.8
                (binding as CompetitionBannerItemBinding).rootLayout.layoutParams.width = width.toInt()
            }
        }
        view.setOnClickListener { onItemClicked(it) }
    }

    /**
     * The shimmer is shown before every load, so a holder bound again shows it until
     * BannerImageLoadListener hides it; the image corners are then rounded by the dimen_8
     * dimension.
     */
    private fun bindBanner(banner: Banner) {
        (binding as CompetitionBannerItemBinding).bannerShimmerFrameLayout.visibility = View.VISIBLE
        ImageLoader.with(itemView).load(banner.bannerRes)
            .placeholder(R.drawable.ic_image_placeholder)
            .listener(BannerImageLoadListener())
            .into((binding as CompetitionBannerItemBinding).ivCompetitionBanner)

        setCornerRadius(
            (binding as CompetitionBannerItemBinding).ivCompetitionBanner,
            (binding as CompetitionBannerItemBinding).root.resources.getDimension(R.dimen.dimen_8)
        )
    }

    private fun onBannerItemClicked(response: Event<Banner?>) {
        // Events whose banner is null are ignored.
        response.data?.let {
            itemSelectionListener.invoke(adapterPosition, it)
        }
    }

    // Hides the shimmer once the banner image has loaded or failed
    private inner class BannerImageLoadListener : RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            (binding as CompetitionBannerItemBinding).bannerShimmerFrameLayout.visibility = View.GONE
            // Returning false lets Glide go on to put the result into the target itself.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            (binding as CompetitionBannerItemBinding).bannerShimmerFrameLayout.visibility = View.GONE
            return false
        }
    }

    private fun onItemClicked(view: View) {
        (viewModel as BannerViewModel).postBannerClick(adapterPosition)
    }

}
