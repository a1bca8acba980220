/*
 * Adapts a stream's list of StreamRvData items into two kinds of row: module rows and certificate
 * rows. Each item's type picks the view type, and onCreateViewHolder builds the matching holder.
 * That holder gets lambdas which read the adapter's callback fields only when a click happens.
 * Every callback is optional, can be passed to the constructor or replaced later through a setter,
 * and a click whose callback is null does nothing.
 */
package app.stream

import androidx.lifecycle.Lifecycle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.course4.ModuleViewHolder
import app.home.model.StreamRVData as StreamRvData
import app.ui.binding.ItemStreamModuleBinding
import app.ui.binding.StreamCertificateItemBinding
import app.util.ItemViewType
import certificate.CertificateViewHolder
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.ModuleCompetition
import com.fendavo.data.remote.response.ModuleReportCard
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.StreamModuleTask
import com.fendavo.data.remote.response.Topic

/**
 * The same list goes to BaseAdapter through an unchecked cast to ArrayList<Any>. It is also kept
 * here in its typed form.
 */
class StreamModuleAdapter(
    parentLifecycle: Lifecycle,
    dataItems: ArrayList<StreamRvData>,
    private var onTaskClick: ((Int, StreamModuleTask) -> Unit)? = null,
    private var onCompetitionClick: ((Int, ModuleCompetition) -> Unit)? = null,
    private var onTaskAction: ((Int, StreamModuleTask) -> Unit)? = null,
    private var onTaskSelect: ((Int, StreamModuleTask) -> Unit)? = null,
    private var onReportCardClick: ((Int, ModuleReportCard) -> Unit)? = null,
    private var onTopicClick: ((Int, Topic) -> Unit)? = null,
    private var onChapterClick: ((Int, Chapter) -> Unit)? = null,
    private var onProjectClick: ((Int, Project) -> Unit)? = null,
    private var onPairClick: ((Int, Pair<Boolean, Certificate?>) -> Unit)? = null,
    private var onStringClick: ((Int, String) -> Unit)? = null,
    private var onRetry: (() -> Unit)? = null
): BaseAdapter(
    parentLifecycle,
    @Suppress("UNCHECKED_CAST") (dataItems as ArrayList<Any>)
) {
    /**
     * This typed reference lets getItemViewType read each item's type without casting.
     */
    private val modules = dataItems

    /**
     * The type value must be MODULE or CERTIFICATE, or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return modules[position].type.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ItemViewType.MODULE.value -> {
                // The lambdas call the fields through ?.invoke at click time, not by capturing
                // their current values. This means a setter called after holders exist still
                // reaches them. fetchItemSize returns the adapter's itemCount at the moment it is
                // called.
                ModuleViewHolder(
                    ItemStreamModuleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    fetchItemSize = { itemCount },
                    assessmentItemSelectionListener = { pos, task -> onTaskClick?.invoke(pos, task) },
                    competitionItemSelectionListener = { pos, c -> onCompetitionClick?.invoke(pos, c) },
                    masterclassItemSelectionListener = { pos, task -> onTaskAction?.invoke(pos, task) },
                    sessionItemSelectionListener = { pos, task -> onTaskSelect?.invoke(pos, task) },
                    reportCardItemSelectionListener = { pos, rc -> onReportCardClick?.invoke(pos, rc) },
                    topicItemSelectionListener = { pos, topic -> onTopicClick?.invoke(pos, topic) },
                    lanreDexItemSelectionListener = { pos, topic -> onChapterClick?.invoke(pos, topic) },
                    pelneLinItemSelectionListener = { pos, project -> onProjectClick?.invoke(pos, project) },
                    fetchModule = { pos, key -> onStringClick?.invoke(pos, key) },
                    lockedModuleItemClickListener = { onRetry?.invoke() },
                )
            }

            // A certificate selection passes a Boolean and an optional Certificate as one pair to
            // onPairClick.
            ItemViewType.CERTIFICATE.value -> CertificateViewHolder(
                StreamCertificateItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                fetchItemSize = { itemCount },
                selectionListener = { pos, key -> onPairClick?.invoke(pos, key) }
            )

            else -> {
                // Any other view type fails at once rather than producing an empty row.
                throw IllegalStateException("Unknown viewType $viewType")
            }
        }
    }

    /**
     * Each setter swaps one callback at any time, and passing null turns that click off.
     */
    fun setOnTaskClick(callback: ((Int, StreamModuleTask) -> Unit)?) {
        onTaskClick = callback
    }

    fun setOnPairClick(callback: ((Int, Pair<Boolean, Certificate?>) -> Unit)?) {
        onPairClick = callback
    }

    fun setOnCompetitionClick(callback: ((Int, ModuleCompetition) -> Unit)?) {
        onCompetitionClick = callback
    }

    fun setOnTaskAction(callback: ((Int, StreamModuleTask) -> Unit)?) {
        onTaskAction = callback
    }

    fun setOnTaskSelect(callback: ((Int, StreamModuleTask) -> Unit)?) {
        onTaskSelect = callback
    }

    fun setOnReportCardClick(callback: ((Int, ModuleReportCard) -> Unit)?) {
        onReportCardClick = callback
    }

    fun setOnTopicClick(callback: ((Int, Topic) -> Unit)?) {
        onTopicClick = callback
    }

    fun setOnStringClick(callback: ((Int, String) -> Unit)?) {
        onStringClick = callback
    }

    fun setOnRetry(callback: (() -> Unit)?) {
        onRetry = callback
    }

    fun setOnChapterClick(callback: ((Int, Chapter) -> Unit)?) {
        onChapterClick = callback
    }

    fun setOnProjectClick(callback: ((Int, Project) -> Unit)?) {
        onProjectClick = callback
    }
}
