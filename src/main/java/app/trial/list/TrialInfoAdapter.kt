/*
 * Feeds TrialInfo items to BaseAdapter and creates a TrialInfoViewHolder per row from an inflated
 * ItemHowTrialWorksBinding. Each holder's selection callbacks are routed to an optional listener.
 */
package app.trial.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.ui.binding.ItemHowTrialWorksBinding
import com.fendavo.data.model.TrialInfo

/**
 * The TrialInfo list reaches BaseAdapter through an unchecked cast to ArrayList<Any>, so it is the
 * same list object, not a copy.
 */
class TrialInfoAdapter(
    parentLifecycle: Lifecycle,
    data: ArrayList<TrialInfo>,
    private var listener: ((index: Int, item: TrialInfo) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (data as ArrayList<Any>)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrialInfoViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemHowTrialWorksBinding.inflate(layoutInflater, parent, false)
        // Selections go through notifySelection, so when no listener is set they are simply
        // dropped.
        return TrialInfoViewHolder(binding, { index, item -> notifySelection(index, item) })
    }

    private fun notifySelection(index: Int, item: TrialInfo) {
        listener?.invoke(index, item)
    }
}
