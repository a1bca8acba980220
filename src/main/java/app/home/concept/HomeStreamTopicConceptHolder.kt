/*
 * Binds a container row that holds a nested chapter list. The row injects its adapter and layout
 * manager, attaches them to rvConcept, and refills the adapter from each LessonData emission of
 * its LessonListViewModel. It also forwards any chapter tap from the nested list to
 * conceptItemSelectionListener.
 */
package app.home.concept

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.LessonData
import app.ui.binding.ConceptContainerBinding
import app.util.ViewHelper
import com.fendavo.data.remote.response.Chapter
import javax.inject.Inject
import ui.lesson.LessonListViewModel

class HomeStreamTopicConceptHolder(
    binding: ConceptContainerBinding,
    private val conceptItemSelectionListener: (Int, Chapter) -> Unit,
) : BaseViewHolder(binding) {

    @Inject
    lateinit var homeStreamTopicConceptAdapter: HomeStreamTopicConceptAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    private fun bindAdapterListeners() {
        homeStreamTopicConceptAdapter.itemSelectionListener = ::onChapterSelected
    }

    private fun onChapterSelected(position: Int, data: Chapter) {
        // The tapped item's own position is ignored; the listener receives this container holder's
        // position together with the chapter.
        conceptItemSelectionListener.invoke(getPosition(), data)
    }

    private fun applyConceptState(lessonData: LessonData) {
        // The adapter's list is replaced on every emission, and rvConcept is shown only after the
        // adapter holds the new items.
        homeStreamTopicConceptAdapter.setItems(@Suppress("UNCHECKED_CAST") (lessonData.conceptLessons as List<Any>))
        (binding as ConceptContainerBinding).rvConcept.run(ViewHelper::show)
    }

    override fun injectComponent(viewHolderComponent: AppComponent) {
        // Fills both @Inject fields. This must happen before setupItemView or observeViewModel,
        // which otherwise throw UninitializedPropertyAccessException on the unset lateinit
        // adapter.
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as LessonListViewModel).liveData.observe(this) { applyConceptState(it as LessonData) }
    }

    override fun setupItemView(view: View) {
        (binding as ConceptContainerBinding).rvConcept.run {
            adapter = homeStreamTopicConceptAdapter
            layoutManager = linearLayoutManager
        }
        bindAdapterListeners()
    }
}
