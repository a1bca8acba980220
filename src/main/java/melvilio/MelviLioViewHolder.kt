/*
 * Shows one commodity highlight as an icon and text, driven by IconHighlightsViewModel's liveData.
 * Each emission is cast to MelviLio, drawn, and then remembered in highlight. A tap reports the
 * holder's position and that remembered item to the adapter's listener.
 */
package melvilio

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.CommodityHighlightBinding
import com.fendavo.R
import com.fendavo.data.remote.response.MelviLio
import app.image.ImageLoader

class MelviLioViewHolder(
    binding: CommodityHighlightBinding,
    private val itemSelectionListener: ((Int, MelviLio) -> Unit)
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectComponent(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as IconHighlightsViewModel).liveData.observe(this) {
            bindHighlight(it as MelviLio)
        }
    }

    /**
     * Assigned only as the last step of bindHighlight; until then it is null and taps are ignored.
     */
    private var highlight: MelviLio? = null

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            // adapterPosition is read at tap time rather than bind time, so it reflects where the
            // row is when tapped.
            highlight?.let { itemSelectionListener(adapterPosition, it) }
        }
    }

    private fun bindHighlight(commodityHighlight: MelviLio) {
        // The base class is used without a binding type here, so the cast is needed to reach
        // ivHighlight and tvHighlight.
        val binding = this.binding as CommodityHighlightBinding
        ImageLoader.with(itemView.context)
            .load(commodityHighlight.icon)
            .placeholder(R.drawable.background_rasin_light)
            .error(R.drawable.background_rasin_light)
            .into(binding.ivHighlight)

        binding.tvHighlight.text = commodityHighlight.text
        highlight = commodityHighlight
    }
}
