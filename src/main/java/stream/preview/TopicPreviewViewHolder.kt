/*
 * Binds one topic row from ModuleViewModel state: icon, title, chapter and project counts,
 * connector lines and an expandable nested lesson list. The nested LessonAdapter receives at most
 * two grouped entries built from the preview. Chapter taps first select this row in the view
 * model. isConfigAvailable resets the views that binding fills.
 */
package stream.preview

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import com.fendavo.R
import com.fendavo.data.remote.response.StreamModuleTaskTopicChapterPreview
import com.fendavo.data.remote.response.StreamModuleTaskTopicPreview
import app.course.lesson.LessonAdapter
import app.dashboard.ModuleViewModel
import app.ui.binding.ItemTopicActivityPreviewBinding
import app.di.AppComponent
import app.image.ImageLoader
import javax.inject.Inject
import app.home.model.CompetitionItemState
import app.home.model.LessonData as LanreDexEvent
import app.util.ContentKind
import app.util.hide
import app.util.show

/**
 * Binds a topic preview row and its nested lesson list. Tapping a chapter selects this row in
 * ModuleViewModel and then calls lanreDexItemClickListener.
 */
class TopicPreviewViewHolder(
    binding: ItemTopicActivityPreviewBinding,
    fetchItemSize: () -> Int,
    private val topicItemItemClickListener: () -> Unit,
    private val lanreDexItemClickListener: () -> Unit,
    private val pelneLinItemClickListener: () -> Unit
) : BaseViewHolder(binding, { fetchItemSize() }) {

    // Field injection must finish before setupItemView, which reads both lateinit fields.
    @Inject
    lateinit var lanraFenLessonAdapter: LessonAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun setupItemView(view: View) {
        with(binding as ItemTopicActivityPreviewBinding) {
            rvLesson.apply {
                adapter = lanraFenLessonAdapter
                layoutManager = linearLayoutManager
            }
        }

        view.setOnClickListener {
            onViewClicked(it)
        }
        // The chapter's position and data are ignored; only this row's adapterPosition reaches the
        // view model.
        lanraFenLessonAdapter.setOnConceptClick { position, data ->
            onChapterClicked(position, data)
        }
    }

    // Row taps are consumed without further action.
    private fun onViewClicked(view: View) {
    }

    private fun onChapterClicked(position: Int, data: StreamModuleTaskTopicChapterPreview) {
        (viewModel as ModuleViewModel).selectItem(adapterPosition)
        lanreDexItemClickListener()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as ModuleViewModel).liveData.observe(this) { bindState(it as CompetitionItemState) }
    }

    private fun bindState(state: CompetitionItemState) {
        state.preview?.topic?.let { preview ->
            bindTopicPreview(preview)
            // This runs after bindTopicPreview, so the state's isFirst/isLast flags override the
            // viewTop and viewBottom visibility that bindTopicPreview set from the preview's own
            // flags.
            setSectionVisibility(state.isFirst, state.isLast)
        }
    }

    // A true flag hides connectors. The first row hides viewTop, and the last row hides both
    // viewBottom and viewMiddle; viewMiddle is controlled only here.
    private fun setSectionVisibility(isTopVisible: Boolean, isBottomVisible: Boolean) {
        with(binding as ItemTopicActivityPreviewBinding) {
            if (isTopVisible) {
                viewTop.hide()
            } else {
                viewTop.show()
            }
            if (isBottomVisible) {
                viewBottom.hide()
                viewMiddle.hide()
            } else {
                viewBottom.show()
                viewMiddle.show()
            }
        }
    }

    private fun bindTopicPreview(preview: StreamModuleTaskTopicPreview) {
        with(binding as ItemTopicActivityPreviewBinding) {
            ImageLoader.with(itemView)
                .load(preview.icon)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(ivTopicIcon)
            tvTopicName.text = preview.title

            tvTotalConcepts.text =
                itemView.resources.getString(
                    R.string.label_chapters_count,
                    preview.chapters?.size.toString()
                )


            // The count is hidden only for a non-null empty list. With 3 projects, quantity 3
            // picks the plural form and is also passed as the format argument.
            if (preview.projects?.isEmpty() == true) {
                viewCircle.hide()
                tvTotalProjects.hide()
            } else {
                tvTotalProjects.text = preview.projects?.size?.let {
                    itemView.resources.getQuantityString(
                        R.plurals.label_games_count,
                        it, it
                    )
                }
                viewCircle.show()
                tvTotalProjects.show()
            }

            // This background is set on every bind, and isConfigAvailable clears it by passing
            // resource 0.
            pbTopicCompletion.setBackgroundResource(R.drawable.circle_shape)

            // The nested lesson list shows only for an expanded preview and is GONE otherwise, so
            // a collapsed row takes no space for it.
            if (preview.isExpanded) {
                rvLesson.visibility = View.VISIBLE
            } else {
                rvLesson.visibility = View.GONE
            }

            if (preview.isFirst) {
                viewTop.hide()
            } else {
                viewTop.show()
            }
            if (preview.isLast) {
                viewBottom.visibility = View.GONE
            } else {
                viewBottom.visibility = View.VISIBLE
            }
            bindLessons(preview)
        }
    }

    // Builds 0 to 2 entries, with chapters always before projects. If both are null or empty,
    // setItems receives an empty list and any previous lessons are replaced.
    private fun bindLessons(preview: StreamModuleTaskTopicPreview) {
        val list = ArrayList<LanreDexEvent>()
        if (!preview.chapters.isNullOrEmpty()) {
            list.add(
                LanreDexEvent(
                    ContentKind.CONCEPT,
                    conceptLessons = preview.chapters
                )
            )
        }
        if (!preview.projects.isNullOrEmpty()) {
            list.add(
                LanreDexEvent(
                    ContentKind.PROJECT,
                    projectLessons = preview.projects
                )
            )
        }
        lanraFenLessonAdapter.setItems(list)
    }

    // Undoes what bindTopicPreview sets. Resource 0 removes the background and image, the title is
    // cleared, and the lesson list and bottom connector become GONE.
    override fun isConfigAvailable() {
        super.isConfigAvailable()
        with(binding as ItemTopicActivityPreviewBinding) {
            pbTopicCompletion.setBackgroundResource(0)
            ivTopicIcon.setImageResource(0)
            tvTopicName.text = null
            rvLesson.visibility = View.GONE
            viewBottom.visibility = View.GONE
        }
    }
}
