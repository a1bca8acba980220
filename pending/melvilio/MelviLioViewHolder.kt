package melvilio

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.CommodityHighlightBinding
import com.fendavo.R
import com.fendavo.data.remote.response.MelviLio
import image.ImageLoader

class MelviLioViewHolder(
    binding: CommodityHighlightBinding,
    private val itemSelectionListener: ((Int, MelviLio) -> Unit)
) : BaseViewHolder<CommodityHighlightBinding>(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as IconHighlightsViewModel).getLiveData().observe(this) {
            bindHighlight(it)
        }
    }

    override fun setupItemView(view: View) {

    }

    private fun bindHighlight(commodityHighlight: MelviLio) {
        ImageLoader.with(itemView.context)
            .load(commodityHighlight.iconUrl)
            .placeholder(R.drawable.background_rasin_light)
            .error(R.drawable.background_rasin_light)
            .into(binding.ivHighlight)

        binding.tvHighlight.text = commodityHighlight.text
    }
}
