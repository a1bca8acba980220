/*
 * Hosts a nested list of concept previews inside one item of an outer list. When
 * LessonListViewModel emits, its items go into the injected ConceptHomePreviewAdapter and the
 * recycler is shown. When a preview in the inner list is selected, the selection passes through
 * the adapter's listener to the callback given to this holder.
 */
package app.concept

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.LanreDexEvent
import lesson.list.LessonListViewModel
import app.ui.binding.ConceptContainerBinding
import app.util.show
import com.fendavo.data.remote.response.StreamModuleTaskTopicChapterPreview
import javax.inject.Inject

class ConceptSectionViewHolder(
    binding: ConceptContainerBinding,
    private val itemSelectionListener: (Int, StreamModuleTaskTopicChapterPreview) -> Unit
) : BaseViewHolder(binding) {
    @Inject
    lateinit var conceptHomePreviewAdapter: ConceptHomePreviewAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager


    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as LessonListViewModel).liveData.observe(this) { lessonListData ->
            onConceptItemsChanged(lessonListData)
        }
    }


    override fun setupItemView(view: View) {
        (binding as ConceptContainerBinding).rvConcept.apply {
            adapter = conceptHomePreviewAdapter
            layoutManager = linearLayoutManager
        }

        bindAdapterClicks()
    }

    private fun bindAdapterClicks() {
        // This replaces any listener already on the adapter, so only this holder receives its
        // selections.
        conceptHomePreviewAdapter.let { conceptHomePreviewAdapter ->
            conceptHomePreviewAdapter.itemSelectionListener = { position, preview ->
                onConceptPreviewSelected(
                    position,
                    preview
                )
            }
        }

    }

    private fun onConceptPreviewSelected(
        itemPosition: Int,
        selectedLesson: StreamModuleTaskTopicChapterPreview
    ) {
        // The outer callback gets this holder's position in the outer list, paired with the
        // preview chosen inside it.
        itemSelectionListener(bindingAdapterPosition, selectedLesson)
    }

    private fun onConceptItemsChanged(lessonListData: LanreDexEvent) {
        // The recycler is shown after every emission, including one whose list is empty.
        conceptHomePreviewAdapter.setItems(lessonListData.items)
        show((binding as ConceptContainerBinding).rvConcept)
    }
}
