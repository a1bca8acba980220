/*
 * Shows a horizontal list of current topics for one home section, filled from
 * CurrentlySubjectLearningHelper rather than from the section's own subject list. State comes from
 * the DashboardViewModel LiveData as HomeSectionData. A deleted section hides every view. A
 * section with subjects sets the title and background, loads the adapter from the helper, scrolls
 * to the helper's current subject index and reports loading as finished. Clicks inside the
 * adapter's rows reach the constructor listeners through callbacks installed in setupItemView.
 */
package app.home.curriculum

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.helper.CurrentlySubjectLearningHelper
import app.home.model.CertificateLaunchData
import app.home.model.HomeSectionData
import app.home3.DashboardViewModel
import app.ui.binding.CurriculumBinding
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.Project
import javax.inject.Inject

class SubjectViewHolder(
    binding: CurriculumBinding,
    private val conceptItemSelectionListener: (Int,Chapter) -> Unit,
    private val projectItemSelectionListener: (Int,Project) -> Unit,
    private val certificateItemSelectionListener: (Int,CertificateLaunchData) -> Unit,
    private val showFullCourse: (Int,String) -> Unit,
    private val loadingCallback: (Boolean) -> Unit,
) :
    BaseViewHolder(binding){

    @Inject
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper

    @Inject
    lateinit var subjectsAdapter: SubjectsAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as DashboardViewModel).liveData.observe(this) {
            onStateChanged(it as HomeSectionData)
        }
    }

    /**
     * Uses the lateinit adapter and layout manager, so injectComponent must have filled them
     * before this runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    override fun setupItemView(view: View) = with(binding as CurriculumBinding) {
        rvCurrentTopic.adapter = subjectsAdapter
        rvCurrentTopic.layoutManager = linearLayoutManager
        bindAdapterCallbacks()
    }

    /**
     * Each adapter callback passes its index and item straight to the matching constructor
     * listener, so this holder adds no logic of its own to clicks.
     */
    private fun bindAdapterCallbacks() {
        subjectsAdapter.setOnConceptClick { index,s ->
            conceptItemSelectionListener(index,s)
        }

        subjectsAdapter.setOnProjectClick { index,p ->
            projectItemSelectionListener(index,p)
        }
        subjectsAdapter.setOnCertificateClick { index,d ->
            certificateItemSelectionListener(index,d)
        }
        subjectsAdapter.setOnShowFullCourse{ index,subject ->
            showFullCourse(index,subject)
        }
    }

    private fun onStateChanged(data: HomeSectionData) {



        // deleteItem wins over any subjects. If deleteItem is false and subjects is null, run is
        // skipped: nothing changes, the shimmer stays as it is and loadingCallback is never
        // called.
        if (data.deleteItem) {
            hideContent()
        } else data.subjects?.run {

            // Runs before showContent, which then reads topic data and the current index from the
            // same helper.
            currentlySubjectLearningHelper.setEnabled(false)
            with(binding as CurriculumBinding){
                tvTitle.text = data.title
                // Premium users get a transparent container; all others get the lavender100
                // background.
                val color = if ((viewModel as DashboardViewModel).isPremium) R.color.transparent else R.color.lavender100
                container.setBackgroundColor(ContextCompat.getColor(itemView.context, color))
            }

            showContent()
        }
    }

    private fun showContent() = with(binding as CurriculumBinding){
        // The list shown is whatever the helper collects. data.subjects only decides whether this
        // branch runs.
        subjectsAdapter.setItems(currentlySubjectLearningHelper.collectCurrentTopicData())
        ViewHelper.show(tvTitle)
        ViewHelper.show(rvCurrentTopic)
        ViewHelper.hide(shimmerFrameLayout)
        ViewHelper.smoothScrollHorizontally(linearLayoutManager, itemView.context, currentlySubjectLearningHelper.getCurrentSubjectIndex(), false)
        // Loading is reported as finished only on this path. hideContent never calls
        // loadingCallback.
        loadingCallback(false)

    }

    /**
     * The shimmer is hidden too, so a deleted section shows no placeholder and no content.
     */
    private fun hideContent() = with(binding as CurriculumBinding){
        ViewHelper.hide(tvTitle)
        ViewHelper.hide(rvCurrentTopic)
        ViewHelper.hide(shimmerFrameLayout)
    }





}
