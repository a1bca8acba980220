/*
 * Builds the list cells for a learning screen from a list of TopicData. getItemViewType reads each
 * item's type code, and onCreateViewHolder turns that code into either a topic holder or a
 * certificate holder. Each holder gets forwarding lambdas that read the adapter's click listener
 * fields only when a click arrives. Because of this, listeners set through the setters after the
 * holders exist still take effect. The same list is handed to BaseAdapter and is also indexed by
 * the view-type lookup.
 */
package app.learning

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.certificate3.CertificateViewHolder
import app.home.model.TopicData
import app.lessons.ui.LearningTopicHolder
import app.ui.binding.CertificateTopicBinding
import app.ui.binding.TopicItemBinding
import app.util.PathKind
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.Topic

class LearningAdapter(
    parentLifecycle: LifecycleOwner,
    private val topicDataItems: ArrayList<TopicData>,
    private var onTopicClick: ((Int, Topic) -> Unit)? = null,
    private var onChapterClick: ((Int, Chapter) -> Unit)? = null,
    private var onProjectClick: ((Int, Project) -> Unit)? = null,
    private var onCertificateClick: ((Int, Boolean) -> Unit)? = null
) : BaseAdapter(parentLifecycle, topicDataItems) {
    /**
     * Only the LEARNING and CERTIFICATE codes are handled. Any other type code returned by
     * getItemViewType fails with IllegalStateException through error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when {
            viewType == PathKind.LEARNING.code -> {
                LearningTopicHolder(
                    TopicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), {
                        // Passed as a lambda, so the holder gets the adapter's item count at the
                        // moment it asks rather than the count when the holder was created.
                        itemCount
                    }, { position: Int, data: Topic ->
                        onTopicClick?.invoke(position, data)
                    }, { position: Int, data: Chapter ->
                        onChapterClick?.invoke(position, data)
                    }, { position: Int, data: Project ->
                        onProjectClick?.invoke(position, data)
                    })
            }

            viewType == PathKind.CERTIFICATE.code -> {
                CertificateViewHolder(
                    CertificateTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                ) { position: Int, data: Boolean ->
                    onCertificateClick?.invoke(position, data)
                }
            }

            else -> error("Unknown viewType $viewType")
        }
    }

    /**
     * Replacing or clearing a listener here also affects holders that already exist, because their
     * lambdas read this field on every click. Passing null turns the click into a no-op.
     */
    fun setCertificateClickListener(listener: ((Int, Boolean) -> Unit)?) {
        onCertificateClick = listener
    }

    fun setChapterClickListener(listener: ((Int, Chapter) -> Unit)?) {
        onChapterClick = listener
    }

    fun setProjectClickListener(listener: ((Int, Project) -> Unit)?) {
        onProjectClick = listener
    }

    fun setTopicClickListener(listener: ((Int, Topic) -> Unit)?) {
        onTopicClick = listener
    }

    /**
     * Indexes the shared list directly, so the position must be in range for topicDataItems.
     */
    override fun getItemViewType(position: Int): Int {
        return topicDataItems[position].type.code
    }
}
