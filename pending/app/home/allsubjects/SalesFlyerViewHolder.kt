/*
 * Binds a home-feed card that shows a sales flyer, driven by a DashboardViewModel. Each liveData
 * emission either hides the flyer, when the section is flagged deleted, or binds its CTA link
 * data. Tapping the container only asks the view model to show loading. Each loading emission that
 * carries data then calls allSubjectsItemClickListener. Both the hide path and bindLink assign the
 * lateinit flyer binding before reading it.
 */
package app.home.allsubjects

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import com.fendavo.R
import com.fendavo.data.remote.response.CTALink
import app.ui.binding.AllSubjectsCtaBinding
import databinding.SalesFlyerLayoutBinding
import app.di.AppComponent
import app.home3.DashboardViewModel
import image.ImageLoader
import app.home.model.HomeSectionData
import ui.ScreenUtils
import util.Resource
import util.createGradientDrawable
import util.hide
import util.setGradientColors
import util.show

class SalesFlyerViewHolder(
    binding: AllSubjectsCtaBinding,
    private var allSubjectsItemClickListener: () -> Unit
) : BaseViewHolder(binding) {
    /**
     * Points at the nested layoutGetPro layout and is set just before use on both paths; reading
     * it before any liveData emission throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutMarketPlaceSalesFlyerBinding: SalesFlyerLayoutBinding

    private fun onFlyerStateChanged(holder: SalesFlyerViewHolder, item: HomeSectionData) = holder.apply {
        // A removed section hides the flyer instead of binding it
        if (item.deleteItem) {
            layoutMarketPlaceSalesFlyerBinding = (binding as AllSubjectsCtaBinding).layoutGetPro
            hide(layoutMarketPlaceSalesFlyerBinding.clParent)
        } else {
            item.allSubjectsCTAData?.let(::bindLink)
        }
    }

    private fun onAllSubjectsStateChanged(holder: SalesFlyerViewHolder, res: Resource<Boolean>) = holder.apply {
        // Only a non-null payload fires the callback; the Boolean value itself is not checked, so
        // data of false also triggers it.
        res.data?.let { allSubjectsItemClickListener() }
    }

    /**
     * The tap does not call the listener directly; it goes through the view model's loading state,
     * which onAllSubjectsStateChanged observes.
     */
    private fun onAllSubjectsClicked(holder: SalesFlyerViewHolder, view: View) = holder.apply {
        (viewModel as DashboardViewModel).showLoading()
    }

    override fun setupItemView(view: View) {
        (binding as AllSubjectsCtaBinding).container.setOnClickListener { onAllSubjectsClicked(this, it) }
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as DashboardViewModel).liveData.observe(this) { onFlyerStateChanged(this, it) }
        (viewModel as DashboardViewModel).loading.observe(this) { onAllSubjectsStateChanged(this, it) }
    }

    private fun bindLink(link: CTALink) {
        // apply assigns the flyer binding as a side effect and returns the outer binding, which is
        // kept for the container background at the end.
        val ctaBinding = (binding as AllSubjectsCtaBinding).apply { layoutMarketPlaceSalesFlyerBinding = layoutGetPro }
        layoutMarketPlaceSalesFlyerBinding.cvParent.apply {
            // A null backgroundGradient sets the background to null; otherwise the gradient gets
            // 12dp corners converted to pixels.
            background = link.backgroundGradient?.let { createGradientDrawable(it, ScreenUtils.dpToPx(12f), true) }
        }
        layoutMarketPlaceSalesFlyerBinding.tvTitle.apply {
            text = link.title
            link.titleGradient?.let { setGradientColors(this, it) }
        }
        layoutMarketPlaceSalesFlyerBinding.cvParent.apply {
            strokeColor = Color.parseColor("#FFBC9E")
        }
        // The arrow is tinted with the first colour of the title gradient
        link.titleGradient?.let { gradient -> layoutMarketPlaceSalesFlyerBinding.ivRight.setColorFilter(Color.parseColor(gradient[0])) }
        // The gray drawable covers both the loading and the failed-load state of the icon.
        ImageLoader.with(itemView.context)
            .load(link.imageUrl)
            .placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray)
            .into(layoutMarketPlaceSalesFlyerBinding.ivIcon)
        // Made visible explicitly because an earlier deleteItem emission may have hidden clParent
        // on this same holder.
        show(layoutMarketPlaceSalesFlyerBinding.clParent)
        // Premium users see a transparent container, everyone else sees lavender100.
        ctaBinding.container.setBackgroundColor(
            if ((viewModel as DashboardViewModel).isPremium()) {
                ContextCompat.getColor(itemView.context, R.color.transparent)
            } else {
                ContextCompat.getColor(itemView.context, R.color.lavender100)
            }
        )
    }
}
