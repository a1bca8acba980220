/*
 * Creates a SubjectViewHolder for each row of a subject list, inflating the row layout and passing
 * it the adapter's item count and a selection callback; selections a holder reports are passed on
 * to onItemSelected, which may be null.
 */
package home2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.l_2
import app.base.BaseAdapter
import app.ui.binding.ItemSubjectListBinding
import com.fendavo.data.remote.response.Subject
import java.util.ArrayList

class SubjectAdapter(
        parentLifecycle: l_2,
        private val data: ArrayList<Subject>,
        var onItemSelected: ((position: Int, event: Subject) -> Unit)? = null) :
        BaseAdapter(parentLifecycle, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        // The lambda reads onItemSelected only when a selection happens, so reassigning the
        // property later also affects holders that already exist.
        return SubjectViewHolder(
                ItemSubjectListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                this::getItemCount,
                itemSelectionListener = { position, event ->
                    onItemSelected?.invoke(position, event)
                })
    }
}
