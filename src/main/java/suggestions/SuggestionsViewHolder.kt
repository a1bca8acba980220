/*
 * Binds one Suggestions item into a row and sends its clicks through a SuggestionsViewModel. A row
 * click or a CTA link click goes to the view model, which wraps the item in an Event on its own
 * LiveData. The observers here unwrap that Event and call the adapter's listeners with the
 * holder's current adapterPosition. Each value arriving on liveData picks either an information
 * layout with an HTML subtitle or a CTA layout with a nested list of links.
 */
package suggestions

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.cta.CtaLinkAdapter
import app.di.AppComponent
import app.ui.binding.SuggestionsItemBinding
import app.util.Event
import app.util.SuggestionType
import app.util.ViewHelper
import app.image.ImageLoader
import com.fendavo.R
import com.fendavo.data.remote.response.CTALink
import com.fendavo.data.remote.response.Suggestions

class SuggestionsViewHolder(
    binding: SuggestionsItemBinding,
    private val suggestionSelectionListener: (Int, Suggestions) -> Unit,
    private val itemSelectionListener: (Int, CTALink) -> Unit
) : BaseViewHolder(binding) {
    private val itemBinding get() = binding as SuggestionsItemBinding

    /**
     * This must be assigned before setupItemView or bindCtas runs, because lateinit access throws
     * otherwise.
     */
    lateinit var suggestionsCtaAdapter: CtaLinkAdapter

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectSuggestionsViewHolder(this)
    }

    override fun setupItemView(view: View) {
        suggestionsCtaAdapter.setClickListener { position, data ->
            onCtaLinkClicked(position, data)
        }
        view.setOnClickListener {
            onItemClicked(it)
        }
    }

    /**
     * This must be assigned before a CTA suggestion is bound. A LinearLayoutManager can belong to
     * only one RecyclerView, so each holder needs its own instance.
     */
    lateinit var suggestionsCtaLayoutManager: LinearLayoutManager

    private fun bindSuggestion(suggestions: Suggestions) {
        // A category that matches neither label changes nothing, so the row keeps whatever an
        // earlier bind left in it.
        when {
            suggestions.category == SuggestionType.INFORMATION.label -> {
                ImageLoader.with(itemView.context)
                    .load(suggestions.icon)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(itemBinding.ivSuggestion)
                itemBinding.tvTitle.text = suggestions.title
                // The info text is parsed as legacy-mode HTML. If info or its text is null, the
                // subtitle gets null text.
                itemBinding.tvSubTitle.text = suggestions.info?.text?.let { text ->
                    HtmlCompat.fromHtml(
                        text,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
                ViewHelper.visibleOrGone(itemBinding.tvSubTitle)
                // Hiding the CTA list stops a row reused from a CTA suggestion from still showing
                // the old links.
                itemBinding.rvCTAs.visibility = View.GONE
            }

            suggestions.category == SuggestionType.CTA.label -> {
                ImageLoader.with(itemView.context)
                    .load(suggestions.icon)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(itemBinding.ivSuggestion)
                itemBinding.tvTitle.text = suggestions.title
                itemBinding.tvSubTitle.visibility = View.GONE
                bindCtas(suggestions.ctaLinks)
            }
        }
    }

    private fun onSuggestionDataChanged(data: Suggestions?) {
        // This throws NullPointerException if liveData emits null.
        bindSuggestion(data!!)
    }

    private fun onCtaLinkDispatched(data: Event<CTALink>) {
        data.data?.apply {
            // adapterPosition is read when the event is delivered, not when the click happened.
            itemSelectionListener.invoke(adapterPosition, this)
        }
    }

    private fun onSuggestionDispatched(data: Event<Suggestions>) {
        data.data?.apply {
            suggestionSelectionListener.invoke(adapterPosition, this)
        }
    }

    private fun bindCtas(ctaLinks: List<CTALink>?) {
        ViewHelper.visibleOrGone(itemBinding.rvCTAs)
        itemBinding.rvCTAs.apply {
            adapter = suggestionsCtaAdapter
            layoutManager = suggestionsCtaLayoutManager
        }
        // A null list leaves the adapter showing the links from its last setItems call.
        ctaLinks?.apply {
            suggestionsCtaAdapter.setItems(ctaLinks)
        }
    }

    private fun onCtaLinkClicked(position: Int, data: CTALink) {
        (viewModel as SuggestionsViewModel).onCtaLinkClicked(position, data)
    }

    /**
     * Only the position is passed, and the view model takes the clicked Suggestions from its own
     * liveData.
     */
    private fun onItemClicked(v: View?) {
        (viewModel as SuggestionsViewModel).onSuggestionClicked(adapterPosition)
    }

    /**
     * The click events leave the holder through the view model and return through these observers,
     * so listeners fire only while this holder is observing.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as SuggestionsViewModel).liveData.observe(this) {
            onSuggestionDataChanged(it as Suggestions?)
        }
        (viewModel as SuggestionsViewModel).ctaLinkClickEvent.observe(this) {
            onCtaLinkDispatched(it)
        }
        (viewModel as SuggestionsViewModel).suggestionClickEvent.observe(this) {
            onSuggestionDispatched(it)
        }
    }
}
