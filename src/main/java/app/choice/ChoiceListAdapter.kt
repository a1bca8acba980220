/*
 * Supplies fill-in-the-blank choice rows to a list. Each ChoiceViewHolder gets a lambda that
 * forwards toggles to the adapter's current choiceListener, so a listener set later through
 * setChoiceListener still reaches holders built earlier.
 */
package app.choice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.FillBlanksItemBinding
import com.fendavo.data.remote.response.Choice
import java.util.ArrayList

class ChoiceListAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<Choice>,
    private var choiceListener: ((position: Int, choice: Choice) -> Unit)? = null
): BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val viewBinding = FillBlanksItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The lambda reads choiceListener when a toggle fires, not when the holder is built. While
        // it is null, the toggle is dropped.
        return ChoiceViewHolder(viewBinding) { position: Int, choice: Choice ->
            choiceListener?.invoke(position, choice)
        }
    }

    fun setChoiceListener(listener: ((Int, Choice) -> Unit)?){
        choiceListener = listener
    }
}
