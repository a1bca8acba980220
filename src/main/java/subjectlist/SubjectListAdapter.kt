package subjectlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSubjectListBinding
import com.fendavo.R
import com.fendavo.data.remote.response.Subject

/** The horizontal subject chips of the all-subjects screen; the current subject is outlined. */
class SubjectListAdapter : RecyclerView.Adapter<SubjectListAdapter.Holder>() {
    var onSubjectClick: ((position: Int, data: Subject) -> Unit)? = null
    private var items: List<Subject> = emptyList()

    class Holder(val binding: ItemSubjectListBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<Subject>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemSubjectListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        val subject = items[position]
        tvTitle.text = subject.title
        val context = root.context
        cvSubject.strokeColor = ContextCompat.getColor(context, if (subject.isCurrent) R.color.orange300 else R.color.gray200)
        tvTitle.setTextColor(ContextCompat.getColor(context, if (subject.isCurrent) R.color.orange500 else R.color.gray300))
        root.setOnClickListener { onSubjectClick?.invoke(holder.bindingAdapterPosition, subject) }
    }
}
