/*
 * Binds one playstack card into a banner row and routes taps through the holder's
 * PlaystackViewModel. A tap on bannerImage calls emitCardClick, and the view model publishes its
 * current card in cardClickEvent. The observer set in observeViewModel then passes that card to
 * itemSelectionListener. New cards from liveData re-bind the image and the end spacer.
 */
package app.home.featured

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.binding.FeaturedPlaystackItemBinding
import app.util.Resource2
import app.util.hide
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.PlaystackCard

class PlaystackCardHolder(
    private val binding: FeaturedPlaystackItemBinding,
    private val itemSelectionListener: (Int, PlaystackCard) -> Unit
) : BaseViewHolder(binding) {

    private fun bindCard(card: PlaystackCard) {
        // The end spacer is shown only when isLast is true; every other value hides it.
        when (card.isLast) {
            true -> binding.viewEnd.show()
            else -> binding.viewEnd.hide()
        }

        // Loads imageUrl into bannerImage, with background_rasin_light passed to both drawable
        // calls.
        ImageLoader.with(itemView.context)
            .w(card.imageUrl)
            .c0(R.drawable.background_rasin_light)
            .l(R.drawable.background_rasin_light)
            .F0(binding.bannerImage)
    }

    private fun onCardClicked(view: View) {
        (viewModel as PlaystackViewModel).emitCardClick(k())
    }

    private fun handleCardClickEvent(event: Resource2) {
        // Null content returns here, so the listener only ever receives a card. Content that is
        // not a PlaystackCard makes the cast throw.
        val clickedCard = event.getContent() as PlaystackCard? ?: return
        itemSelectionListener.invoke(k(), clickedCard)
    }

    private fun handleCardChanged(card: PlaystackCard) {
        bindCard(card)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        // Only bannerImage takes taps; the rest of the row does not start a click.
        binding.bannerImage.setOnClickListener { onCardClicked(it) }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel as PlaystackViewModel).liveData.j(this) {
            handleCardChanged(it)
        }

        (viewModel as PlaystackViewModel).cardClickEvent.j(this) {
            handleCardClickEvent(it)
        }
    }
}
