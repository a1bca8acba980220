/*
 * Creates the list rows for multiple-choice options. Each row gets an inflated
 * ItemMcqChoiceBinding and a callback that passes the row's position and Choice on to
 * onItemSelected.
 */
package app.choice2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ItemMcqChoiceBinding
import com.fendavo.data.remote.response.Choice

class ChoiceAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<Choice>,
    var onItemSelected: ((index: Int, Choice) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        // The lambda reads onItemSelected each time it runs. A listener assigned after the holder
        // exists still receives selections, and while the listener is null, selections go nowhere.
        return ChoiceViewHolder(
            ItemMcqChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { index: Int, Choice -> onItemSelected?.invoke(index, Choice) }
        )
    }
}
