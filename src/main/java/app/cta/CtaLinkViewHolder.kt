/*
 * Shows one CTALink's text and reports taps to the adapter. A tap asks CtaViewModel to emit a link
 * event. The event returns through getLinkEvents, and its non-null data goes to
 * itemSelectionListener with the row's adapterPosition. Both rendering and events come from the
 * injected view model.
 */
package app.cta

import android.view.View
import app.base.BaseViewHolder
import app.di.AppComponent
import app.ui.binding.CtaItemBinding
import com.fendavo.data.remote.response.CTALink

class CtaLinkViewHolder(
    binding: CtaItemBinding,
    private val itemSelectionListener: (pos: Int, link: CTALink) -> Unit,
) : BaseViewHolder(binding) {
    /**
     * Throws ClassCastException if the injected view model is not a CtaViewModel.
     */
    private fun getViewModel() = viewModel as CtaViewModel

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectCtaLinkViewHolder(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each liveData value is cast to CTALink and its text becomes the title.
        getViewModel().liveData.observe(this) { data ->
            bindLink(data as CTALink)
        }

        getViewModel().getLinkEvents().observe(this) { event ->
            event.data?.let { link ->
                itemSelectionListener.invoke(adapterPosition, link)
            }
        }
    }

    override fun setupItemView(view: View) {
        view.setOnClickListener {
            getViewModel().shareLink(adapterPosition)
        }
    }

    private fun bindLink(link: CTALink) {
        (binding as CtaItemBinding).tvTitle.text = link.text
    }
}
