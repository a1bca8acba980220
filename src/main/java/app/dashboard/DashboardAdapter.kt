/*
 * Builds the dashboard list by turning each CompetitionItemState into one of six preview rows,
 * chosen by the item's ModuleItemType typeCode. getItemViewType reads that code for a position,
 * and onCreateViewHolder maps the same code to a binding and a view holder, so the two must stay
 * in step. Each holder gets a lambda or function reference that calls a private notify method,
 * which then invokes the matching public click callback. No click passes on the item or its
 * position, so callers only learn which kind of row was tapped.
 */
package app.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.assessment.AssessmentItemViewHolder
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.competition2.CompetitionViewHolder
import app.home.model.CompetitionItemState
import app.reportcard2.ReportCardViewHolder
import app.sessions.SessionViewHolder
import app.ui.binding.AssessmentPreviewBinding as ItemAssessmentBinding
import app.ui.binding.ItemCompetitionActivityPreviewBinding
import app.ui.binding.ItemMasterclassActivityPreviewBinding
import app.ui.binding.ReportCardItemBinding as ItemReportCardActivityPreviewBinding
import app.ui.binding.ItemTopicActivityPreviewBinding
import app.ui.binding.SessionActivityPreviewBinding
import app.util.ModuleItemType
import stream.preview.TopicPreviewViewHolder
import taskpreview.TaskPreviewViewHolder

/**
 * The click callbacks are vars that default to null. A null callback makes its click do nothing.
 * The notify methods read the property at click time, so a callback assigned after rows already
 * exist still reaches them.
 */
class DashboardAdapter(
    parentLifecycle: Lifecycle,
    dataItems: ArrayList<CompetitionItemState>,
    var onAssessmentClick: (() -> Unit)? = null,
    var onCompetitionClick: (() -> Unit)? = null,
    var onSessionClick: (() -> Unit)? = null,
    var onMasterclassClick: (() -> Unit)? = null,
    var onReportCardClick: (() -> Unit)? = null,
    var onTopicClick: (() -> Unit)? = null,
    var onPracticeClick: (() -> Unit)? = null,
    var onDetailClick: (() -> Unit)? = null,
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (dataItems as ArrayList<Any>)) {

    /**
     * This is the same list object handed to BaseAdapter, because the unchecked cast changes only
     * the static type and does not copy. Changes made through either side are seen by
     * getItemViewType.
     */
    private val items = dataItems

    private fun notifyAssessmentClicked() {
        onAssessmentClick?.invoke()
    }

    /**
     * Returns the adapter's item count at the moment it is called. It is handed to
     * TopicPreviewViewHolder as fetchItemSize.
     */
    private fun getTopicViewType(): Int = itemCount

    private fun notifyTopicClicked() {
        onTopicClick?.invoke()
    }

    private fun notifyPracticeClicked() {
        onPracticeClick?.invoke()
    }

    private fun notifyDetailClicked() {
        onDetailClick?.invoke()
    }

    private fun notifyCompetitionClicked() {
        onCompetitionClick?.invoke()
    }

    private fun notifySessionClicked() {
        onSessionClick?.invoke()
    }

    private fun notifyMasterclassClicked() {
        onMasterclassClick?.invoke()
    }

    private fun notifyReportCardClicked() {
        onReportCardClick?.invoke()
    }

    /**
     * Branches are tested top to bottom with ==, so if two ModuleItemType entries shared a
     * typeCode, the earlier branch would win. Every binding is inflated with attachToParent false
     * because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when {
            viewType == ModuleItemType.ASSESSMENT.typeCode -> {
                val binding = ItemAssessmentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                AssessmentItemViewHolder(binding) {
                    notifyAssessmentClicked()
                }
            }
            viewType == ModuleItemType.COMPETITION.typeCode -> {
                val binding = ItemCompetitionActivityPreviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                CompetitionViewHolder(binding) {
                    notifyCompetitionClicked()
                }
            }
            viewType == ModuleItemType.SESSION.typeCode -> {
                val binding = SessionActivityPreviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                SessionViewHolder(binding) {
                    notifySessionClicked()
                }
            }
            viewType == ModuleItemType.MASTERCLASS.typeCode -> {
                val binding = ItemMasterclassActivityPreviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                TaskPreviewViewHolder(binding) {
                    notifyMasterclassClicked()
                }
            }
            viewType == ModuleItemType.REPORT_CARD.typeCode -> {
                val binding = ItemReportCardActivityPreviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )

                ReportCardViewHolder(binding) {
                    notifyReportCardClicked()
                }
            }
            viewType == ModuleItemType.TOPIC.typeCode -> {
                val binding = ItemTopicActivityPreviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                // Unlike the other holders, this one takes three click listeners, routed to the
                // topic, practice and detail callbacks, plus the item-count source.
                TopicPreviewViewHolder(
                    binding = binding,
                    fetchItemSize = ::getTopicViewType,
                    topicItemItemClickListener = ::notifyTopicClicked,
                    lanreDexItemClickListener = ::notifyPracticeClicked,
                    pelneLinItemClickListener = { notifyDetailClicked() },
                )
            }
            else -> {
                // Reached when getItemViewType returned a typeCode that none of the branches above
                // handles. The exception is thrown while RecyclerView creates the row.
                throw IllegalStateException("Unknown viewType $viewType")
            }
        }

    /**
     * Returns the raw typeCode, which onCreateViewHolder then receives as viewType. A position
     * outside items throws from the ArrayList lookup.
     */
    override fun getItemViewType(position: Int): Int = items[position].itemType.typeCode
}
