/*
 * Holds a nested list of chapters inside a lesson row and relays chapter selections outward.
 * Injection supplies the adapter and layout manager, and setupItemView attaches both along with
 * the listener. Each LessonData from the LessonViewModel then hands its conceptLessons to the
 * adapter and reveals the list.
 */
package app.chapters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.ui.binding.ConceptContainerBinding2
import com.fendavo.data.remote.response.Chapter
import app.di.AppComponent
import javax.inject.Inject
import app.lesson.LessonViewModel
import app.home.model.LessonData
import util.show

class ConceptFragment(binding: ConceptContainerBinding2, private val conceptItemSelectionListener: (position: Int, Chapter) -> Unit) : BaseViewHolder(binding) {
    @Inject
    lateinit var conceptAdapter: ChapterAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.injectConceptFragment(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as LessonViewModel).liveData.observe(this) {
            updateConcepts(it as LessonData)
        }
    }

    override fun setupItemView(view: View) {
        val binding = (binding as ConceptContainerBinding2)
        val rvConcept = binding.rvConcept
        // The adapter and layout manager must be injected before this runs, since lateinit fields
        // throw if read while unset.
        rvConcept.adapter = conceptAdapter
        rvConcept.layoutManager = linearLayoutManager
        setupAdapterListener()
    }

    // Reports the selected chapter together with this holder's own position
    private fun setupAdapterListener() {
        conceptAdapter.itemSelectionListener = { position, concept ->
            conceptItemSelectionListener(getItemPosition(), concept)
        }
    }

    private fun updateConcepts(lessonData: LessonData) {
        conceptAdapter.setItems(lessonData.conceptLessons)
        val binding = (binding as ConceptContainerBinding2)
        val rvConcept = binding.rvConcept
        // The list stays as the layout left it until the first lesson data arrives, and is shown
        // from then on.
        rvConcept.show()
    }
}
