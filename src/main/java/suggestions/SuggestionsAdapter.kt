/*
 * Adapts a list of Suggestions to RecyclerView rows through BaseAdapter, creating one
 * SuggestionsViewHolder per row. Row clicks and CTA link clicks come back from each holder into
 * the two dispatch methods, which forward them to whichever listener is set at that moment.
 */
package suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.SuggestionsItemBinding
import com.fendavo.data.remote.response.CTALink
import com.fendavo.data.remote.response.Suggestions
import java.util.ArrayList

class SuggestionsAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<Suggestions>,
    private var suggestionSelectionListener: ((Int, Suggestions) -> Unit)? = null,
    private var ctaSelectionListener: ((Int, CTALink) -> Unit)? = null,
) :
    BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    private fun dispatchSuggestionClick(position: Int, data: Suggestions) {
        suggestionSelectionListener?.invoke(position, data)
    }

    private fun dispatchCtaClick(position: Int, data: CTALink) {
        ctaSelectionListener?.invoke(position, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionsViewHolder {
        val itemViewBinding =
            ((SuggestionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)))
        // Passing method references instead of the listener values means that later setter calls
        // also reach holders that already exist.
        return SuggestionsViewHolder(itemViewBinding, ::dispatchSuggestionClick, ::dispatchCtaClick)
    }

    /**
     * Passing null makes later suggestion clicks be dropped without notice.
     */
    fun setSuggestionSelectionListener(listener: ((Int, Suggestions) -> Unit)?) {
        suggestionSelectionListener = listener
    }

    fun setCtaSelectionListener(listener: ((Int, CTALink) -> Unit)?) {
        ctaSelectionListener = listener
    }
}
