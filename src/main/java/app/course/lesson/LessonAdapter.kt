/*
 * Shows a list of LessonData as concept or project rows, choosing the holder from each item's
 * ContentKind code and forwarding row clicks to optional callbacks.
 */
package app.course.lesson

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.home.model.LessonData
import app.ui.binding.LanreDexListBinding
import app.ui.binding.PelneLinItemBinding
import app.ui.lanredex.LanreDexFragment
import app.util.ContentKind
import com.fendavo.data.remote.response.StreamModuleTaskTopicChapterPreview
import com.fendavo.data.remote.response.StreamModuleTaskTopicProjectPreview
import layoutmanager.PelneLinSectionViewHolder

/**
 * The unchecked cast hands BaseAdapter the same list object, so both see the same items. Project
 * clicks can only be set through this constructor.
 */
class LessonAdapter(
    parentLifecycle: Lifecycle,
    private val lessons: ArrayList<LessonData>,
    private var onConceptClick: ((Int, StreamModuleTaskTopicChapterPreview) -> Unit)? = null,
    private var onProjectClick: ((Int, StreamModuleTaskTopicProjectPreview) -> Unit)? = null
) : BaseAdapter(parentLifecycle, @Suppress("UNCHECKED_CAST") (lessons as ArrayList<Any>)) {

    /**
     * Only CONCEPT and PROJECT codes have holders; an item of any other kind makes
     * onCreateViewHolder throw IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        return lessons[position].type.code
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        // The click lambdas read the callback fields at click time, so a listener set after the
        // holders are created still takes effect, and a null listener makes clicks do nothing.
        return when (viewType) {
            ContentKind.CONCEPT.code -> {
                LanreDexFragment(LanreDexListBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { position, data ->
                    onConceptClick?.invoke(position, data)
                }
            }
            ContentKind.PROJECT.code -> {
                PelneLinSectionViewHolder(PelneLinItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { position, data ->
                    onProjectClick?.invoke(position, data)
                }
            }
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    /**
     * Replaces or clears the concept callback used by all existing and future concept rows.
     */
    fun setOnConceptClick(listener: ((position: Int, data: StreamModuleTaskTopicChapterPreview) -> Unit)?) {
        onConceptClick = listener
    }
}
