/*
 * Shows a mixed list of module items, picking a binding and view holder for each item from its
 * itemType. getItemViewType reads the type number from the typed items list, and
 * onCreateViewHolder maps that number back to a holder; the two must agree, or creation throws.
 * Each holder gets a lambda that routes clicks through a private forwarder to the matching
 * nullable callback. The forwarder reads that callback when it is called, so the setters can swap
 * or clear callbacks after holders exist. Topic rows also receive the adapter's item count and
 * separate topic, chapter and project callbacks.
 */
package app.course4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.competition.CompetitionViewHolder
import app.home.model.SessionItemState
import app.masterclass.ModuleTaskViewHolder
import app.session.item.SessionItemViewHolder
import app.ui.binding.AssessmentItemBinding
import app.ui.binding.ItemCompetitionActivityBinding
import app.ui.binding.ItemTopicActivityBinding
import app.ui.binding.MasterclassItemBinding
import app.ui.binding.ReportCardItemBinding
import app.ui.binding.SessionActivityBinding
import app.util.ModuleItemType
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.ModuleCompetition
import com.fendavo.data.remote.response.ModuleReportCard
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.StreamModuleTask
import com.fendavo.data.remote.response.Topic
import reportcard.ReportCardViewHolder
import topic.list.TopicViewHolder
import ui.task.TaskItemViewHolder

/**
 * Callbacks given here only seed the private vars below. Any left null makes that row type's
 * clicks do nothing until a setter supplies one.
 */
class ModuleAdapter(
    parentLifecycle: Lifecycle,
    dataItems: ArrayList<SessionItemState>,
    onAssessmentClick: ((Int, StreamModuleTask) -> Unit)? = null,
    onCompetitionClick: ((Int, ModuleCompetition) -> Unit)? = null,
    onSessionClick: ((Int, StreamModuleTask) -> Unit)? = null,
    onMasterclassClick: ((Int, StreamModuleTask) -> Unit)? = null,
    onReportCardClick: ((Int, ModuleReportCard) -> Unit)? = null,
    onTopicClick: ((Int, Topic) -> Unit)? = null,
    onChapterClick: ((Int, Chapter) -> Unit)? = null,
    onProjectClick: ((Int, Project) -> Unit)? = null,
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (dataItems as ArrayList<Any>)) {

    /**
     * The cast handed to BaseAdapter does not copy, so this field points to the same list object
     * the base received, but with its element type kept. That lets getItemViewType read itemType
     * without a cast.
     */
    private val items: ArrayList<SessionItemState> = dataItems

    /**
     * These are vars so the setters can replace or clear a callback after construction. A null
     * value means the click is ignored.
     */
    private var onAssessmentClick: ((Int, StreamModuleTask) -> Unit)? = onAssessmentClick
    private var onCompetitionClick: ((Int, ModuleCompetition) -> Unit)? = onCompetitionClick
    private var onSessionClick: ((Int, StreamModuleTask) -> Unit)? = onSessionClick
    private var onMasterclassClick: ((Int, StreamModuleTask) -> Unit)? = onMasterclassClick
    private var onReportCardClick: ((Int, ModuleReportCard) -> Unit)? = onReportCardClick
    private var onTopicClick: ((Int, Topic) -> Unit)? = onTopicClick
    private var onChapterClick: ((Int, Chapter) -> Unit)? = onChapterClick
    private var onProjectClick: ((Int, Project) -> Unit)? = onProjectClick


    /**
     * Like the other forwarders, this reads the field when the click happens, not when the holder
     * is built. That is what lets a later setter take effect on holders already created.
     */
    private fun onAssessmentItemClick(pos: Int, item: StreamModuleTask) {
        onAssessmentClick?.invoke(pos, item)
    }

    /**
     * Handed to TopicViewHolder as a lambda, so the holder gets the count at the time it calls it,
     * not the count when the holder was created.
     */
    private fun itemCountOf() = itemCount

    private fun onTopicItemClick(pos: Int, page: Topic) {
        onTopicClick?.invoke(pos, page)
    }

    private fun onChapterItemClick(pos: Int, chapter: Chapter) {
        onChapterClick?.invoke(pos, chapter)
    }

    private fun onProjectItemClick(pos: Int, project: Project) {
        onProjectClick?.invoke(pos, project)
    }

    private fun onCompetitionItemClick(pos: Int, item: ModuleCompetition) {
        onCompetitionClick?.invoke(pos, item)
    }

    private fun onSessionItemClick(pos: Int, item: StreamModuleTask) {
        onSessionClick?.invoke(pos, item)
    }

    private fun onMasterclassItemClick(pos: Int, item: StreamModuleTask) {
        onMasterclassClick?.invoke(pos, item)
    }

    private fun onReportCardItemClick(pos: Int, item: ModuleReportCard) {
        onReportCardClick?.invoke(pos, item)
    }

    /**
     * Only the six ModuleItemType cases below are handled. Each inflates its binding with
     * attachToRoot false, because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ModuleItemType.ASSESSMENT.viewType -> {
                val binding = AssessmentItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TaskItemViewHolder(binding) { pos, data ->
                    onAssessmentItemClick(pos, data)
                }
            }

            ModuleItemType.COMPETITION.viewType -> {
                val binding = ItemCompetitionActivityBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CompetitionViewHolder(binding) { pos, data ->
                    onCompetitionItemClick(pos, data)
                }
            }

            ModuleItemType.SESSION.viewType -> {
                val binding = SessionActivityBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SessionItemViewHolder(binding) { pos, data ->
                    onSessionItemClick(pos, data)
                }
            }

            ModuleItemType.MASTERCLASS.viewType -> {
                val binding = MasterclassItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Masterclass rows use ModuleTaskViewHolder and forward to the masterclass
                // callback, not the session one, even though both carry a StreamModuleTask.
                ModuleTaskViewHolder(binding) { pos, data ->
                    onMasterclassItemClick(pos, data)
                }
            }

            ModuleItemType.REPORT_CARD.viewType -> {
                val binding = ReportCardItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ReportCardViewHolder(binding) { pos, data ->
                    onReportCardItemClick(pos, data)
                }
            }

            ModuleItemType.TOPIC.viewType -> {
                val binding = ItemTopicActivityBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // After the named binding argument, order matters: the item-count supplier comes
                // first, then the topic, chapter and project click handlers.
                TopicViewHolder(
                    binding = binding,
                    { itemCountOf() },
                    { pos, topic ->
                        onTopicItemClick(pos, topic)
                    },
                    { pos, chapter ->
                        onChapterItemClick(pos, chapter)
                    },
                    { pos, project ->
                        onProjectItemClick(pos, project)
                    })
            }

            else -> {
                // Reached when an item's itemType has a viewType with no branch above, for example
                // a new ModuleItemType value added without a matching holder.
                throw IllegalStateException("Unknown viewType $viewType")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        // Indexes the typed list, so position must be within items. The returned number picks the
        // branch in onCreateViewHolder. For example, an item whose itemType is
        // ModuleItemType.TOPIC returns TOPIC.viewType and gets a TopicViewHolder.
        return items[position].itemType.viewType
    }


    /**
     * Passing null turns off assessment clicks. No rebind is needed, because holders reach the
     * callback only through the forwarder, which reads this field on each call.
     */
    fun setOnAssessmentClick(onAssessmentClick: ((Int, StreamModuleTask) -> Unit)?) {
        this.onAssessmentClick = onAssessmentClick
    }

    fun setOnCompetitionClick(onCompetitionClick: ((Int, ModuleCompetition) -> Unit)?) {
        this.onCompetitionClick = onCompetitionClick
    }

    fun setOnChapterClick(onChapterClick: ((Int, Chapter) -> Unit)?) {
        this.onChapterClick = onChapterClick
    }

    fun setOnMasterclassClick(onMasterclassClick: ((Int, StreamModuleTask) -> Unit)?) {
        this.onMasterclassClick = onMasterclassClick
    }

    fun setOnProjectClick(onProjectClick: ((Int, Project) -> Unit)?) {
        this.onProjectClick = onProjectClick
    }

    fun setOnReportCardClick(onReportCardClick: ((Int, ModuleReportCard) -> Unit)?) {
        this.onReportCardClick = onReportCardClick
    }

    /**
     * Only session rows are routed here; masterclass rows, which also carry StreamModuleTask, have
     * their own setter.
     */
    fun setOnSessionClick(onSessionClick: ((Int, StreamModuleTask) -> Unit)?) {
        this.onSessionClick = onSessionClick
    }
}
