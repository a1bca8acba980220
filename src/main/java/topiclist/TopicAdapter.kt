package topiclist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemLearningTopicBinding
import com.fendavo.R
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.Topic
import common.ItemType
import model.SubjectItem

/** The all-subjects rows: the subject's topics (each with its chapters and projects), then its certificate. */
class TopicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onChapterClick: ((position: Int, data: Chapter) -> Unit)? = null
    var onProjectClick: ((position: Int, data: Project) -> Unit)? = null
    var onTopicClick: ((position: Int, data: Topic) -> Unit)? = null
    var onCertificateToggled: ((position: Int, checked: Boolean) -> Unit)? = null
    private var items: List<SubjectItem> = emptyList()

    private class Holder(view: android.view.View) : RecyclerView.ViewHolder(view)

    fun submitList(list: List<SubjectItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int) = items[position].itemType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(if (viewType == ItemType.LEARNING.ordinal) LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        else TextView(parent.context).apply { setText(R.string.label_certificate) })

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        if (view is LinearLayout) {
            view.removeAllViews()
            item.topics.forEachIndexed { index, topic ->
                val row = ItemLearningTopicBinding.inflate(LayoutInflater.from(view.context), view, true)
                row.topicName.text = topic.title
                row.tvTotalConcepts.text = topic.chapters.size.toString()
                row.tvTotalProjects.text = topic.projects.size.toString()
                row.topicDetails.setOnClickListener { onTopicClick?.invoke(index, topic) }
                row.rvLesson.layoutManager = LinearLayoutManager(view.context)
                row.rvLesson.adapter = LessonRows(topic.chapters + topic.projects)
            }
        } else view.setOnClickListener { onCertificateToggled?.invoke(holder.bindingAdapterPosition, item.isEligible) }
    }

    /** A topic's chapters, then its projects, by title. */
    private inner class LessonRows(private val rows: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = Holder(TextView(parent.context))
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            (holder.itemView as TextView).text = if (row is Chapter) row.title else (row as Project).course.title
            holder.itemView.setOnClickListener {
                if (row is Chapter) onChapterClick?.invoke(position, row) else onProjectClick?.invoke(position, row as Project)
            }
        }
    }
}
