/*
 * A section row that holds a nested list of project previews. When the CourseBaseViewModel's
 * liveData emits, onProjectsLoaded puts the event's projectLessons into the inner adapter and
 * shows the list. Taps on previews come back through the adapter's itemClickListener and go on to
 * pelneLinItemSelectionListener.
 */
package layoutmanager

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.course.lesson.CourseBaseViewModel
import app.di.AppComponent
import app.home.model.LessonData as LanreDexEvent
import app.ui.binding.PelneLinItemBinding
import app.util.ViewHelper
import com.fendavo.data.remote.response.StreamModuleTaskTopicProjectPreview

class PelneLinSectionViewHolder(binding: PelneLinItemBinding,
                                     private val pelneLinItemSelectionListener: ((position: Int,StreamModuleTaskTopicProjectPreview) -> Unit))
    : BaseViewHolder(binding) {
    /**
     * Both lateinit fields must be set before setupItemView or onProjectsLoaded runs, or the
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var lanraFenPelneLinAdapter: LanraFenPelneLinAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    private fun onProjectsLoaded(event: LanreDexEvent) {
        lanraFenPelneLinAdapter.replaceItems(event.projectLessons as List<Any>)
        // The list is made visible only once loaded data has been handed to the adapter.
        ViewHelper.show((binding as PelneLinItemBinding).rvPelneLin)
    }

    // Reports this section's own position, not the tapped preview's.
    private fun onPreviewSelected(position: Int,preview: StreamModuleTaskTopicProjectPreview) {
        pelneLinItemSelectionListener.invoke(adapterPosition,preview)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

     override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as CourseBaseViewModel).liveData.observe(this) {
            onProjectsLoaded(it as LanreDexEvent)
        }
    }

     override fun setupItemView(view: View) {
        (binding as PelneLinItemBinding).rvPelneLin.let{
            it.adapter = lanraFenPelneLinAdapter
            it.layoutManager = linearLayoutManager
        }
        // This replaces any listener given to the adapter earlier.
        lanraFenPelneLinAdapter.itemClickListener = {position,data->
            onPreviewSelected(position,data)
        }
    }
}
