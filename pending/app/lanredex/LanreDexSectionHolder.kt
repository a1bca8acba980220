/*
 * Shows one section of the course screen as a three-column grid of chapter tiles. Each LessonData
 * value from the CourseViewModel's liveData replaces the adapter's items with its conceptLessons,
 * and then the grid is shown. A chapter chosen in the grid goes through the adapter's
 * selectionListener to the listener given at construction, paired with this section's
 * layoutPosition.
 */
package app.lanredex

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.course.CourseViewModel
import app.di.AppComponent
import app.home.model.LessonData
import app.ui.binding.LanreDexListBinding
import app.util.ViewHelper
import com.fendavo.data.remote.response.Chapter
import javax.inject.Inject

class LanreDexSectionHolder(binding: LanreDexListBinding, private val lanreDexItemSelectionListener: (position: Int, chapter: Chapter) -> Unit) : BaseViewHolder(binding) {

    @Inject
    lateinit var lanreDexAdapter: LanreDexAdapter

    @Inject
    lateinit var layoutManager : LinearLayoutManager

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as CourseViewModel).liveData.observe(this) {
            // Each value is cast to LessonData, so this view model's liveData must hold only that
            // type, or null.
            updateChapters(it as LessonData)
        }
    }

    override fun setupItemView(view: View) {
        with(binding as LanreDexListBinding) {
            rvLanreDex.run {
                adapter = lanreDexAdapter
                // Inside run, the innermost receiver is the RecyclerView, so this sets the grid's
                // own layout manager with three columns per row.
                layoutManager = GridLayoutManager(itemView.context, 3)
            }
            // This overwrites the adapter's listener rather than adding one, so this holder
            // becomes the only receiver of its chapter selections.
            lanreDexAdapter.selectionListener = { position, chapter ->
                notifyChapterSelected(position, chapter)
            }
        }
    }

    private fun updateChapters(chapters: LessonData) {
        lanreDexAdapter.replaceItems(chapters.conceptLessons)
        // The grid is made visible only after its items have been replaced.
        ViewHelper.show((binding as LanreDexListBinding).rvLanreDex)
    }

    private fun notifyChapterSelected(position: Int, chapter: Chapter) {
        // Reports this section's own position, not the chapter's position inside the grid
        lanreDexItemSelectionListener.invoke(layoutPosition, chapter)
    }
}
