/*
 * Shows one feature row with a title, text and icon, and rebinds it whenever the ImageViewModel's
 * liveData emits. A tap on the item view reports the holder's current adapter position to the view
 * model's onItemSelected. The casts require viewModel to be an ImageViewModel and binding to be a
 * FeatureIconRightBinding.
 */
package ui.feature

import app.home.model.FeatureInfoData
import app.ui.binding.FeatureIconRightBinding
import app.di.AppComponent
import app.imagecarousel.ImageViewModel
import app.ui.ColorUtils
import app.image.ImageLoader
import android.view.View
import androidx.core.content.ContextCompat
import com.fendavo.R
import app.base.BaseViewHolder

class FeatureItemViewHolder(
    binding: FeatureIconRightBinding,
    private val itemSelectionListener: (Int, FeatureInfoData) -> Unit
) : BaseViewHolder(binding) {
    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    private fun bindItem(item: FeatureInfoData) {
        (binding as FeatureIconRightBinding).run {
            featureTitle.text = item.title

            // apply returns its non-null receiver, so the orange500 fallback runs only when
            // titleTextColor is null. A non-null value is applied through ColorUtils instead.
            item.titleTextColor
                ?.apply { ColorUtils.applyTextColor(featureTitle, this) }
                ?: featureTitle.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.orange500)
                )

            featureText.text = item.text

            // background_gray shows while the image loads and stays if loading fails.
            ImageLoader.with(itemView.context)
                .load(item.image)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(featureIcon)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ImageViewModel).liveData.observe(this) { onItemUpdated(it as FeatureInfoData) }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener(::onItemClicked)
    }

    /**
     * The position is read at tap time, so it follows the holder if the list has shifted since
     * binding.
     */
    private fun onItemClicked(view: View) {
        (viewModel as ImageViewModel).onItemSelected(adapterPosition)
    }

    private fun onItemUpdated(item: FeatureInfoData) {
        bindItem(item)
    }

}
