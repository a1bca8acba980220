/*
 * Turns a list of CompetitionItemState into six kinds of row and wires each row's clicks to this
 * adapter's optional listener properties. getItemViewType gives each position the viewType number
 * of its item's itemType, and onCreateViewHolder maps that number back to a binding and a view
 * holder. The click lambdas read the listener properties only when a click happens, so a listener
 * assigned after the adapter is built still takes effect. The same list and the parent lifecycle
 * are passed on to BaseAdapter.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.l_2
import app.assessment.item.AssessmentItemViewHolder
import app.base.BaseAdapter
import app.base.BaseViewHolder
import competition.CompetitionPreviewViewHolder
import app.ui.binding.AssessmentTaskBinding
import app.ui.binding.CompetitionTaskItemBinding
import app.ui.binding.HomeSessionTaskBinding
import app.ui.binding.HomeTopicTaskBinding
import app.ui.binding.ItemHomeReportCardTaskBinding
import app.ui.binding.MasterclassTaskBinding
import ui.masterclass.MasterclassViewHolder
import app.home.model.CompetitionItemState
import app.module.preview.StreamTopicPreviewViewHolder
import reporttask.ReportCardTaskViewHolder
import app.sessions.ui.SessionItemViewHolder
import app.util.ModuleItemType

/**
 * Each listener property defaults to null, and a click on a row whose listener is null does
 * nothing.
 */
class ModuleAdapter(
    parentLifecycle: l_2,
    private val data: ArrayList<CompetitionItemState>,
    var assessmentClickListener: (() -> Unit)? = null,
    var competitionClickListener: (() -> Unit)? = null,
    var sessionClickListener: (() -> Unit)? = null,
    var masterclassClickListener: (() -> Unit)? = null,
    var reportCardClickListener: (() -> Unit)? = null,
    var topicOneClickListener: (() -> Unit)? = null,
    var topicTwoClickListener: (() -> Unit)? = null,
    var topicThreeClickListener: (() -> Unit)? = null,
) : BaseAdapter(parentLifecycle, data) {

    /**
     * The number returned here is the viewType that onCreateViewHolder receives, so every
     * ModuleItemType used in data needs a matching branch below.
     */
    override fun getItemViewType(position: Int): Int =
        data[position].itemType.viewType


    /**
     * Every branch inflates with attachToRoot false: parent only supplies layout params, and
     * RecyclerView attaches the view itself. A viewType with no branch throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ModuleItemType.ASSESSMENT.viewType -> {
                val binding =
                    AssessmentTaskBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                // The safe call lets the lambda run with a null listener; it looks the property up
                // at click time, not at creation time.
                AssessmentItemViewHolder(binding) {
                    assessmentClickListener?.invoke()
                }
            }

            ModuleItemType.COMPETITION.viewType -> {
                val binding =
                    CompetitionTaskItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                CompetitionPreviewViewHolder(binding) {
                    competitionClickListener?.invoke()
                }
            }

            ModuleItemType.SESSION.viewType -> {
                val binding =
                    HomeSessionTaskBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                SessionItemViewHolder(binding) {
                    sessionClickListener?.invoke()
                }

            }
            ModuleItemType.MASTERCLASS.viewType -> {
                val binding =
                    MasterclassTaskBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                MasterclassViewHolder(binding) {
                    masterclassClickListener?.invoke()
                }

            }

            ModuleItemType.REPORT_CARD.viewType -> {
                val binding =
                    ItemHomeReportCardTaskBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                ReportCardTaskViewHolder(binding) {
                    reportCardClickListener?.invoke()
                }
            }
            // The topic row needs three separate callbacks plus a way to read the list size.
            ModuleItemType.TOPIC.viewType -> {
                val binding =
                    HomeTopicTaskBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                // The first lambda is evaluated on each call, so the holder sees the adapter's
                // current itemCount, not the count at creation. For example, it returns 4 after
                // the list grows to four items.
                StreamTopicPreviewViewHolder(
                    binding,
                    {
                        itemCount
                    },
                    {
                        topicOneClickListener?.invoke()
                    },
                    {
                        topicTwoClickListener?.invoke()
                    },
                    {
                        topicThreeClickListener?.invoke()
                    })
            }
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

}
