/*
 * Works as a view holder that hosts a three-column grid of chapter previews. Injection supplies
 * the adapter, and setupItemView attaches it to the grid and wires up selection. observeViewModel
 * then swaps in the concept lessons each time the course view model publishes LessonData.
 */
package app.ui.lanredex

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.base.BaseViewHolder

import app.course.lesson.CourseBaseViewModel

import app.di.AppComponent

import app.home.model.LessonData

import app.ui.binding.LanreDexListBinding

import app.util.show

import com.fendavo.data.remote.response.StreamModuleTaskTopicChapterPreview

import javax.inject.Inject

class LanreDexFragment(
    binding: LanreDexListBinding,
    private var lanreDexItemSelectionListener: (position: Int, StreamModuleTaskTopicChapterPreview) -> Unit,
) :
    BaseViewHolder(binding) {

    @Inject
    lateinit var lanraFenLanreDexAdapter: LanreDexAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }


    override fun observeViewModel() {
        super.observeViewModel()
        val courseViewModel = viewModel as CourseBaseViewModel
        // Each emission replaces the whole adapter list and only then shows the grid.
        courseViewModel.liveData.observe(this) { event ->
            lanraFenLanreDexAdapter.replaceItems((event as LessonData).conceptLessons as List<Any>)
            with((binding as LanreDexListBinding).rvLanreDex) {
                show()
            }
        }
    }

    override fun setupItemView(view: View) {
        (binding as LanreDexListBinding).rvLanreDex.apply {
            adapter = lanraFenLanreDexAdapter
            layoutManager = GridLayoutManager(itemView.context, 3)
        }
        // Selections from any tile are forwarded with this holder's own adapterPosition, not the
        // tile position the adapter reports, together with the chosen preview.
        lanraFenLanreDexAdapter.setItemClickListener { position, viewModel ->
            lanreDexItemSelectionListener.invoke(adapterPosition, viewModel)
        }
    }

}
