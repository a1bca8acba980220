/*
 * Adapter that builds FAQ rows from ItemFaqBinding and hands the FAQ list to BaseAdapter. Each new
 * FaqViewHolder gets a lambda that forwards (position, FAQ) to the optional listener.
 */
package app.faq2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ItemFaqBinding
import com.fendavo.data.remote.response.FAQ

/**
 * The unchecked cast does not copy, so BaseAdapter works on the same list object the caller passed
 * in.
 */
class FaqAdapter(
  parentLifecycle: Lifecycle,
  data: ArrayList<FAQ>,
  private val listener: ((Int, FAQ) -> Unit)? = null
) : BaseAdapter(parentLifecycle,@Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

  private fun notifyItemClicked(position: Int, data: FAQ) {
    listener?.invoke(position,data)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
    val binding =
    ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent,false)
    return FaqViewHolder(binding) { position, data ->
      notifyItemClicked(position,data)
    }
  }
}
