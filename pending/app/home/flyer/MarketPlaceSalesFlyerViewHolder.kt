/*
 * Binds one marketplace sales flyer card on the home screen to the shared HomeViewModel and
 * reports taps back to the owning list. setupItemView caches the card binding and wires the click.
 * observeViewModel then drives everything: homeSectionData either hides the card or fills it from
 * the flyer data. A tap asks the view model to emit courseProgress, and each courseProgress value
 * is passed to the selection listener along with this holder's adapter position.
 */
package app.home.flyer

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.HomeSectionData
import app.home3.HomeViewModel
import app.image.ImageLoader
import app.ui.DisplayUtils
import app.ui.binding.CardBackgroundBinding
import app.ui.binding.MarketPlaceSalesFlyerBinding
import app.util.ColorUtils
import app.util.DrawableUtils
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.MarketPlaceSalesFlyerData

/**
 * The listener receives the adapter position and the flyer data that courseProgress emits; it is
 * invoked only from notifyItemSelected.
 */
class MarketPlaceSalesFlyerViewHolder(
    binding: MarketPlaceSalesFlyerBinding,
    private val marketPlaceSalesFlyerItemSelectionListener: (Int?, MarketPlaceSalesFlyerData) -> Unit
) : BaseViewHolder(binding) {
    /**
     * Reassigned from the binding before each use, so helpers work even if setupItemView has not
     * run yet.
     */
    private lateinit var layoutMarketPlaceSalesFlyerHome: CardBackgroundBinding


    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }



    override fun setupItemView(view: View) {

        layoutMarketPlaceSalesFlyerHome = (binding as MarketPlaceSalesFlyerBinding).layoutMarketPlaceSalesFlyer

        (binding as MarketPlaceSalesFlyerBinding).contentLayout.setOnClickListener {
            onItemClicked(it)
        }
    }

    /**
     * Both observers use this holder as the lifecycle owner; a new homeSectionData value rebinds
     * or hides the card each time.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as HomeViewModel).homeSectionData.observe(this) { data ->
            handleFlyerState(data)
        }
        (viewModel as HomeViewModel).courseProgress.observe(this) { courseProgress ->
            notifyItemSelected(courseProgress)
        }
    }

    /**
     * Hides the whole card container, not just its content, so the list item collapses visually
     * when the section is flagged for deletion.
     */
    private fun hideContent() {
        layoutMarketPlaceSalesFlyerHome = (binding as MarketPlaceSalesFlyerBinding).layoutMarketPlaceSalesFlyer
        ViewHelper.hide(layoutMarketPlaceSalesFlyerHome.clParent)

    }

    private fun bindFlyerData(data: MarketPlaceSalesFlyerData) {

        layoutMarketPlaceSalesFlyerHome = (binding as MarketPlaceSalesFlyerBinding).layoutMarketPlaceSalesFlyer
        ViewHelper.show(layoutMarketPlaceSalesFlyerHome.clParent)
        val flyer = data.flyer

        val titleColors = flyer.titleColors
        val bgUrl = flyer.backgroundUrl
        val bgColors = flyer.gradientColors
        // A background URL takes priority: the image is loaded with a gray placeholder and error
        // drawable and made visible. Without a URL, a horizontal gradient with 12dp corners is
        // used instead, or the background is set to null if no gradient colors exist.
        if (bgUrl != null) {
            ImageLoader.with(itemView.context).load(bgUrl).placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray).into(layoutMarketPlaceSalesFlyerHome.ivBackground)
            ViewHelper.show(layoutMarketPlaceSalesFlyerHome.ivBackground)
        } else {
            val colors = bgColors
            val gradientDrawable = if (colors != null) DrawableUtils.createGradientDrawable(
                gradientColors = colors,
                cornerRadius = DisplayUtils.dpToPx(12f),
                isHorizontal = true
            ) else null
            layoutMarketPlaceSalesFlyerHome.cvParent.background = gradientDrawable
            ViewHelper.hide(layoutMarketPlaceSalesFlyerHome.ivBackground)
        }

        layoutMarketPlaceSalesFlyerHome.tvTitle.text = flyer.title

        titleColors?.let {
            ViewHelper.setGradientColors(layoutMarketPlaceSalesFlyerHome.tvTitle,
                it)
        }

        // The stroke is the first gradient color darkened by 0.1, so the border tracks the card
        // tint; only the first entry is read, and Color.parseColor throws on a string it cannot
        // parse.
        bgColors?.let {
            layoutMarketPlaceSalesFlyerHome.cvParent.strokeColor = (
                    ColorUtils.darkenColor(
                        Color.parseColor(
                            it[0]
                        ), 0.1))

        }

        // The right arrow is tinted with the first title color so it matches the gradient title
        // text.
        titleColors?.let {
            layoutMarketPlaceSalesFlyerHome.ivRight.setColorFilter(Color.parseColor(it[0]))
        }

        // The icon always loads from iconUrl, independently of which background branch ran.
        ImageLoader.with(itemView.context).load(flyer.iconUrl).placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray).into(layoutMarketPlaceSalesFlyerHome.ivIcon)

        (binding as MarketPlaceSalesFlyerBinding).contentLayout.setBackgroundColor(
            if ((viewModel as HomeViewModel).isPremium) ContextCompat.getColor(
                itemView.context,
                R.color.transparent
            ) else ContextCompat.getColor(itemView.context, R.color.lavender100)
        )
    }

    /**
     * deleteItem wins over any flyer data; when neither deleteItem nor a flyer is set, the card is
     * left as it was.
     */
    private fun handleFlyerState(state: HomeSectionData){
        if (state.deleteItem){
            hideContent()
        }
        else if(state.marketPlaceSalesFlyer!=null){
            bindFlyerData(state.marketPlaceSalesFlyer!!)
        }
    }

    private fun notifyItemSelected(data: MarketPlaceSalesFlyerData) {
        // The position is read at emission time, so it reflects where the item sits when
        // courseProgress fires, not when it was bound.
        val position = adapterPosition
        marketPlaceSalesFlyerItemSelectionListener(position,data)
    }

    /**
     * A tap does not call the listener directly; it goes through the view model, and the
     * courseProgress observer then calls notifyItemSelected.
     */
    private fun onItemClicked(view: View) {
        (viewModel as HomeViewModel).emitCourseProgress()
    }


}
