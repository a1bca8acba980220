/*
 * Acts as a list row that holds its own RecyclerView of projects. Injection supplies that list's
 * adapter and layout manager, and setupItemView attaches them. Each lessonData update from the
 * LessonViewModel then replaces the inner list. Project picks from the inner list are passed on
 * through the constructor's listener.
 */
package app.pelnelin

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.LessonData
import app.lesson.LessonViewModel
import app.ui.binding.PelneLinItemBinding
import app.util.ViewHelper
import com.fendavo.data.remote.response.Project
import javax.inject.Inject

class PelneLinFragment(binding: PelneLinItemBinding,
                            private val pelneLinItemSelectionListener: ((Int, Project) -> Unit)) : BaseViewHolder(binding, null) {

    @Inject lateinit var pelneLinAdapter: PelneLinAdapter
    @Inject lateinit var linearLayoutManager: LinearLayoutManager

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as LessonViewModel).lessonData.observe(this) {
            applyLessonState(it)
        }
    }

    override fun setupItemView(view: View) {
        (binding as PelneLinItemBinding).rvPelneLin.apply {
            adapter = pelneLinAdapter
            layoutManager = linearLayoutManager
        }

        // This needs injectComponent to have run first, because reading the lateinit adapter
        // before then throws UninitializedPropertyAccessException.
        pelneLinAdapter.projectSelectionListener = {
            pos, item -> dispatchProjectSelected(pos, item)
        }
    }

    private fun dispatchProjectSelected(pos: Int, item: Project) {
        pelneLinItemSelectionListener.invoke(bindingAdapterPosition, item)
    }

    private fun applyLessonState(lessonData: LessonData) {
        // The list is filled with the lesson's projectLessons before the RecyclerView is made
        // visible, so it never appears with the previous contents.
        pelneLinAdapter.replaceItems(lessonData.projectLessons)
        (binding as PelneLinItemBinding).rvPelneLin.apply {
            ViewHelper.setVisible(this)
        }
    }

}
