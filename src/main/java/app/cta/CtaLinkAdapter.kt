/*
 * Builds list rows for CTALink items, each inflated from CtaItemBinding into a CtaLinkViewHolder
 * whose callback forwards to the adapter's current click listener. The list goes to BaseAdapter as
 * ArrayList<Any> through an unchecked cast, which works at runtime because of type erasure, and
 * the same list object is handed over.
 */
package app.cta

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.CtaItemBinding
import com.fendavo.data.remote.response.CTALink

class CtaLinkAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<CTALink>,
    private var clickListener: ((Int, CTALink) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CtaLinkViewHolder {
        val binding = CtaItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CtaLinkViewHolder(binding) { position, element ->
            clickListener?.invoke(position, element)
        }
    }

    /**
     * A new or null listener also applies to existing rows, since their lambda reads clickListener
     * at tap time.
     */
    fun setClickListener(listener: ((Int, CTALink) -> Unit)?) {
        this.clickListener = listener
    }
}
