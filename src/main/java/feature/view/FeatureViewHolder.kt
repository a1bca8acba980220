/*
 * Binds a feature row showing a title, text and icon, and refreshes it whenever the observed view
 * model emits feature data. Clicks on the row go to the view model's onItemSelected with the
 * current adapter position.
 */
package feature.view

import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.FeatureInfoData
import app.imagecarousel.ImageViewModel
import app.ui.ColorUtils
import app.ui.binding.FeatureIconLeftBinding
import com.fendavo.R
import app.image.ImageLoader

internal class FeatureViewHolder(
    binding: FeatureIconLeftBinding,
    private val itemSelectionListener: Function2<Int, FeatureInfoData, Unit>,
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        // The listener is attached once and reads the position only at click time, so it stays
        // correct after the row is rebound.
        view.setOnClickListener { onItemClick(it) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ImageViewModel).liveData.observe(this) { onItemUpdated(it as FeatureInfoData) }
    }

    private fun onItemUpdated(data: FeatureInfoData) {
        bind(data)
    }

    private fun onItemClick(view: View) {
        (viewModel as ImageViewModel).onItemSelected(adapterPosition)
    }

    private fun bind(item: FeatureInfoData) {
        val itemBinding = binding as FeatureIconLeftBinding
        itemBinding.featureTitle.text = item.title
        // A given title color string is parsed and applied; without one the title is reset to the
        // orange500 resource, so a recycled row does not keep an earlier color.
        if (item.titleTextColor != null) {
            ColorUtils.applyTextColor(itemBinding.featureTitle, item.titleTextColor!!)
        } else {
            itemBinding.featureTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.orange500))
        }
        itemBinding.featureText.text = item.text
        ImageLoader.with(itemView.context).load(item.image)
            .placeholder(R.drawable.background_gray)
            .error(R.drawable.background_gray)
            .into(itemBinding.featureIcon)
    }
}
