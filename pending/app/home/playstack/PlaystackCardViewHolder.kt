/*
 * Binds one Playstack card in the carousel and sends its clicks through PlaystackViewModel instead
 * of straight to the listener. A banner click calls selectCard, which posts a Resource on
 * selectedCardData. The holder observes that Resource and calls itemSelectionListener with its
 * current adapter position. Card content arrives on liveData and updates the end marker and the
 * banner image.
 */
package app.home.playstack

import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.PlaystackItemBinding
import app.util.Resource
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.PlaystackCard

class PlaystackCardViewHolder(
    binding: PlaystackItemBinding,
    private val itemSelectionListener: (Int, PlaystackCard) -> Unit
) : BaseViewHolder(binding) {

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectPlaystackCard(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val playstackViewModel = viewModel as PlaystackViewModel
        playstackViewModel.liveData.observe(this, Observer { onCardChanged(it!!) })
        playstackViewModel.selectedCardData.observe(this, Observer { onCardSelected(it) })
    }

    override fun setupItemView(view: View) {
        (binding as PlaystackItemBinding).bannerCard.setOnClickListener { onCardClicked(it) }
    }

    private fun onCardChanged(data: PlaystackCard) {
        bindCard(data)
    }

    private fun onCardSelected(resource: Resource<PlaystackCard>) {
        val card = resource.data
        // A Resource without data is ignored, and the listener is not called.
        if (card != null) {
            itemSelectionListener.invoke(bindingAdapterPosition, card)
        }
    }

    private fun bindCard(data: PlaystackCard) {
        val binding = binding as PlaystackItemBinding
        // viewEnd is set to shown or hidden on every bind, so the value from an earlier card never
        // carries over.
        if (data.showViewEnd) {
            ViewHelper.show(binding.viewEnd)
        } else {
            ViewHelper.hide(binding.viewEnd)
        }
        // One drawable serves as the placeholder during loading and as the fallback when the load
        // fails.
        ImageLoader.with(itemView.context)
            .load(data.imageUrl)
            .placeholder(R.drawable.background_rasin_light)
            .error(R.drawable.background_rasin_light)
            .into(binding.bannerImage)
    }

    private fun onCardClicked(view: View) {
        val playstackViewModel = viewModel as PlaystackViewModel
        playstackViewModel.selectCard(bindingAdapterPosition)
    }
}
