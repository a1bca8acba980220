/*
 * Shows a mixed list of module items, choosing a view holder from each item's type. Each holder
 * gets the item's layout and a lambda that forwards clicks to one of the nullable callback fields.
 * The callbacks can come from the constructor or be replaced later through the setters. The
 * lambdas read the fields only when a click happens, so a later setter call also reaches holders
 * that already exist.
 */
package app.stream.curriculum

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.assessment.items.AssessmentItemViewHolder
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.home.model.SessionItemState
import app.ui.binding.AssessmentTaskBinding
import app.ui.binding.CompetitionTaskItemBinding
import app.ui.binding.HomeSessionTaskBinding
import app.ui.binding.HomeTopicTaskBinding
import app.ui.binding.ItemHomeReportCardTaskBinding
import app.ui.binding.MasterclassTaskBinding
import app.ui.competition.CompetitionItemViewHolder
import app.ui.session.SessionItemViewHolder
import app.util.ModuleItemType
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.ModuleCompetition
import com.fendavo.data.remote.response.ModuleReportCard
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.StreamModuleTask
import com.fendavo.data.remote.response.Topic
import masterclass.MasterclassItemViewHolder
import reportcard2.ReportCardViewHolder
import ui.lesson.TopicViewHolder

/**
 * Every callback defaults to null, and clicks of that kind do nothing until a listener is supplied
 * here or through a setter.
 */
class ModuleAdapter(
    parentLifecycle: LifecycleOwner,
    private val data: ArrayList<SessionItemState>,
    private var onAssessmentClick: ((Int, StreamModuleTask) -> Unit)? = null,
    private var onCompetitionClick: ((Int, ModuleCompetition) -> Unit)? = null,
    private var onSessionClick: ((Int, StreamModuleTask) -> Unit)? = null,
    private var onMasterclassClick: ((Int, StreamModuleTask) -> Unit)? = null,
    private var onReportCardClick: ((Int, ModuleReportCard) -> Unit)? = null,
    private var onTopicClick: ((Int, Topic) -> Unit)? = null,
    private var onChapterClick: ((Int, Chapter) -> Unit)? = null,
    private var onProjectClick: ((Int, Project) -> Unit)? = null,
) : BaseAdapter(parentLifecycle, data) {


    /**
     * The value returned here must equal one of the ModuleItemType viewType values checked in
     * onCreateViewHolder, or creating the holder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == ModuleItemType.ASSESSMENT.viewType) {
            // The parent is passed so the layout gets the correct layout params, but with attach
            // set to false, because the RecyclerView attaches the view itself.
            val binder = AssessmentTaskBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // onAssessmentClick is read inside the lambda at click time, not captured when the
            // holder is created, and a null field makes the click a no-op.
            AssessmentItemViewHolder(binder) { pos, content -> onAssessmentClick?.invoke(pos, content) }
        } else if (viewType == ModuleItemType.COMPETITION.viewType) {
            val binder = CompetitionTaskItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CompetitionItemViewHolder(binder) { pos, content -> onCompetitionClick?.invoke(pos, content) }
        } else if (viewType == ModuleItemType.SESSION.viewType) {
            val binder = HomeSessionTaskBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            SessionItemViewHolder(binder) { s, e -> onSessionClick?.invoke(s, e) }
        } else if (viewType == ModuleItemType.MASTERCLASS.viewType) {
            val binder = MasterclassTaskBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MasterclassItemViewHolder(binder) { s, e -> onMasterclassClick?.invoke(s, e) }
        } else if (viewType == ModuleItemType.REPORT_CARD.viewType) {
            val binder = ItemHomeReportCardTaskBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ReportCardViewHolder(binder) { s, e -> onReportCardClick?.invoke(s, e) }
        } else if (viewType == ModuleItemType.TOPIC.viewType) {
            val binder = HomeTopicTaskBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            // The first lambda returns itemCount each time it is called, so the holder sees the
            // current list size rather than the size when it was created. The next three lambdas
            // route topic, chapter and project clicks to their own callbacks.
            TopicViewHolder(
                binder,
                { itemCount },
                { i, e -> onTopicClick?.invoke(i, e) },
                { i, e -> onChapterClick?.invoke(i, e) },
                { i, e -> onProjectClick?.invoke(i, e) })

        } else {
            // Any view type without a branch above, such as a new ModuleItemType value, stops the
            // app here at runtime.
            throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    /**
     * Each setter replaces the earlier listener, and passing null turns that kind of click off.
     */
    fun setOnAssessmentClickListener(listener: ((Int, StreamModuleTask) -> Unit)?) {
        onAssessmentClick = listener
    }

    fun setOnCompetitionClickListener(listener: ((Int, ModuleCompetition) -> Unit)?) {
        onCompetitionClick = listener
    }


    fun setOnChapterClickListener(listener: ((Int, Chapter) -> Unit)?) {
        onChapterClick = listener
    }

    fun setOnMasterclassClickListener(listener: ((Int, StreamModuleTask) -> Unit)?) {
        onMasterclassClick = listener
    }


    fun setOnProjectClickListener(listener: ((Int, Project) -> Unit)?) {
        onProjectClick = listener

    }

    fun setOnReportCardClickListener(listener: ((Int, ModuleReportCard) -> Unit)?) {
        onReportCardClick = listener


    }


    fun setOnSessionClickListener(listener: ((Int, StreamModuleTask) -> Unit)?) {
        onSessionClick = listener

    }

}
