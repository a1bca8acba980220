/*
 * Shows the result of onboarding and records which curriculum paths the user keeps. The experience
 * string from the intent goes to the view model, whose `paths` data is split into recommended and
 * other milestones and bound to two lists. By default the user keeps every recommended path;
 * tapping an "other" course switches to that single path until a recommended item is tapped again.
 * Submitting sends the chosen path ids with `updatePaths` and then `submit`, and a `pathCompleted`
 * event opens the curriculum screen. Submit and both click handlers read lateinit state that only
 * `onPathsLoaded` sets.
 */
package com.fendavo.ui.onboarding.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavo.R
import com.fendavo.data.remote.request.UpdatePersonalisedCurriculumPathsRequest
import com.fendavo.data.remote.response.MilestonesInfo
import com.fendavo.data.remote.response.PersonalisedCurriculumPathsData
import com.fendavo.ui.curriculum.base.CurriculumBaseActivity
import app.util.SharedPrefsHelper
import javax.inject.Inject
import app.ui.binding.OnboardingResultBinding as ActivityOnboardingResultBinding
import app.curriculum.viewmodel.CurriculumPathsViewModel as OnboardingResultViewModel
import app.di.ActivityInjector
import milestones.MilestonesAdapter as OtherCoursesAdapter
import milestone.list.MilestoneListAdapter as RecommendedCoursesAdapter
import app.base.BaseActivity
import app.util.gone
import app.util.visible
import app.ui.ToastHelper

class OnboardingResultActivity :
    BaseActivity<ActivityOnboardingResultBinding, OnboardingResultViewModel>() {

    companion object {

        fun createIntent(
            context: Context,
            experience: String,
        ) = Intent(context, OnboardingResultActivity::class.java).apply {
            // Clearing the task makes this activity the task root, which is the case
            // `onBackPressed` checks before opening the curriculum.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra(EXTRA_EXPERIENCE, experience)
        }

        private const val EXTRA_EXPERIENCE = "EXTRA_EXPERIENCE"
    }

    override fun getLayoutResId(): Int = R.layout.activity_onboarding_result
    override fun getScreenName(): String = "OnboardingResultActivity"
    /**
     * Set by the first back press and cleared 2000 ms later, so only a second press inside that
     * window leaves the screen.
     */
    private var backPressedOnce = false
    /**
     * Mirrors the view model's `loadingChanged` value and blocks submit and course taps while a
     * request runs.
     */
    private var loading = false
    /**
     * Starts true, so submitting with no taps sends every recommended path id.
     */
    private var useRecommended = true

    private lateinit var personalisedPathId: String
    private lateinit var recommendedCourses: List<MilestonesInfo>
    private lateinit var otherCourses: List<MilestonesInfo>

    /**
     * After a tap on an "other" course this holds just that course's id. On submit it is replaced
     * by the recommended ids whenever `useRecommended` is true.
     */
    private var selectedCourseIds: MutableList<String> = mutableListOf()

    @Inject
    lateinit var otherCoursesAdapter: OtherCoursesAdapter

    @Inject
    lateinit var recommendedCoursesAdapter: RecommendedCoursesAdapter

    @Inject
    lateinit var otherCoursesLayoutManager: LinearLayoutManager

    @Inject
    lateinit var recommendedCoursesLayoutManager: LinearLayoutManager

    override fun injectDependencies(activityComponent: ActivityInjector) =
        activityComponent.injectOnboardingResult(this)

    override fun inflateBinding(): ActivityOnboardingResultBinding =
        ActivityOnboardingResultBinding.inflate(layoutInflater)

    override fun initViews(bundle: Bundle?) {
        readExperienceExtra()
        setupClickListeners()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.loading.observe(this) { isLoading ->
            setLoading(isLoading)
        }

        viewModel.loadingChanged.observe(this) { isLoading ->
            onLoadingChanged(isLoading)
        }

        viewModel.pathCompleted.observe(this) {
            onPathCompleted()
        }

        viewModel.paths.observe(this) { data ->
            onPathsLoaded(data)
        }

        // The adapters' listeners are attached here, next to the LiveData observers.
        otherCoursesAdapter.setSelectionListener { position, data ->
            onOtherCourseClicked(position, data)
        }

        recommendedCoursesAdapter.setItemClickListener { position, data ->
            onRecommendedCourseClicked(position, data)
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Second press within the window. As task root, the curriculum opens instead of the app
        // closing; otherwise normal back handling runs.
        if (backPressedOnce) {
            if (isTaskRoot) {
                openCurriculumAndFinish()
            } else {
                super.onBackPressed()
            }

            viewModel.endPageTracking(getScreenName())
            return
        }

        backPressedOnce = true
        ToastHelper.showToast(this, R.string.msg_click_back_again)
        Handler(Looper.getMainLooper()).postDelayed({ resetBackPressed() }, 2000)

        // Page tracking ends on the first press as well, even though the screen stays open.
        viewModel.endPageTracking(getScreenName())
    }

    private fun resetBackPressed() {
        backPressedOnce = false
    }

    private fun selectOtherCourse(position: Int) {
        // Exactly one item is marked selected. A position outside the list clears every selection.
        otherCourses.forEachIndexed { index, milestone ->
            milestone.isSelected = index == position
        }
        otherCoursesAdapter.setItems(otherCourses)
    }

    private fun readExperienceExtra() {
        // If the extra is missing, neither the view model nor the stored preference is updated.
        intent.getStringExtra(EXTRA_EXPERIENCE)?.also { experience ->
            viewModel.setExperience(experience)
            SharedPrefsHelper.putString(this, "user_experience", experience)
        }
    }

    private fun setupClickListeners() {
        binding.ctaButton.setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(view: View) {
        if (loading) return

        if (useRecommended) {
            // Both branches give the same result: the recommended path ids in list order,
            // discarding any earlier single pick. For example, recommended a,b with an earlier
            // pick c sends [a,b]. With no recommendations the list is empty.
            selectedCourseIds = if (selectedCourseIds.isEmpty()) {
                recommendedCourses.map { it.pathId } as MutableList<String>
            } else {
                selectedCourseIds.clear()
                recommendedCourses.map { it.pathId } as MutableList<String>
            }
        }

        // The request is handed over before `submit`, so `submit` acts on the ids just set.
        viewModel.updatePaths(
            UpdatePersonalisedCurriculumPathsRequest(
                personalisedPathId,
                selectedCourseIds
            )
        )

        viewModel.submit()
    }

    /**
     * Toggles only the progress indicator and text. `onLoadingChanged` also dims the content and
     * updates the click guard.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.loadingProgress.visible()
            binding.progressText.visible()
        } else {
            binding.loadingProgress.gone()
            binding.progressText.gone()
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        this.loading = loading

        if (loading) {
            // Half alpha only dims the views. Taps are still received and are ignored through the
            // `loading` flag.
            binding.scrollView.alpha = 0.5f
            binding.bottomActions.alpha = 0.5f
        } else {
            binding.scrollView.alpha = 1f
            binding.bottomActions.alpha = 1f
        }

        setLoading(loading)
    }

    private fun onPathCompleted() {
        openCurriculumAndFinish()
    }

    private fun onPathsLoaded(data: PersonalisedCurriculumPathsData) {
        personalisedPathId = data.id

        // `partition` keeps the order of `data.milestones`. Milestones [a,b,c] with recommended
        // [c,a] give recommended [a,c] and other [b].
        if (!data.recommended.isNullOrEmpty()) {
            data.milestones.partition { data.recommended.contains(it.pathId) }
                .also {
                    recommendedCourses = it.first
                    otherCourses = it.second
                    bindRecommendedCourses(recommendedCourses)
                }
        } else {
            binding.tickIcon.gone()
            binding.recommendedTitle.gone()
            binding.otherCoursesTitle.gone()
            binding.recommendationsCard.gone()
            // No recommendations: submitting without a selection must not hit an uninitialized list
            recommendedCourses = emptyList()
            // Every milestone becomes an "other" course when nothing is recommended.
            otherCourses = data.milestones
        }

        bindOtherCourses(otherCourses)

        // Content is shown only once paths have arrived and the lateinit fields are set.
        binding.scrollView.visible()
        binding.bottomActions.visible()
    }

    private fun onOtherCourseClicked(position: Int, data: MilestonesInfo) {
        if (loading) return

        selectOtherCourse(position)
        // The stroke colour and tick switch the recommendations card to its unselected look.
        binding.recommendationsCard.strokeColor = ContextCompat.getColor(this, R.color.whiteAlpha40)
        binding.tickIcon.gone()

        // Either way, the list ends up holding only this course's id.
        if (selectedCourseIds.isEmpty()) {
            selectedCourseIds.add(data.pathId)
        } else {
            selectedCourseIds.clear()
            selectedCourseIds.add(data.pathId)
        }

        useRecommended = false
    }

    /**
     * Other-course selections are cleared visually, but `selectedCourseIds` keeps its value.
     * Submit overwrites it because `useRecommended` is now true.
     */
    private fun onRecommendedCourseClicked(position: Int, data: MilestonesInfo) {
        if (loading) return

        binding.recommendationsCard.strokeColor = ContextCompat.getColor(this, R.color.green900)
        binding.tickIcon.visible()
        otherCourses.forEach {
            it.isSelected = false
        }
        useRecommended = true
        otherCoursesAdapter.setItems(otherCourses)
    }

    private fun bindOtherCourses(list: List<MilestonesInfo>) {
        // The adapter and layout manager are attached only when there is something to show. An
        // empty list hides its title and list.
        if (list.isNotEmpty()) {
            binding.otherCoursesList.apply {
                adapter = otherCoursesAdapter
                layoutManager = otherCoursesLayoutManager
            }
            otherCoursesAdapter.setItems(list)
        } else {
            binding.otherCoursesTitle.gone()
            binding.otherCoursesList.gone()
        }
    }

    private fun bindRecommendedCourses(list: List<MilestonesInfo>) {
        if (list.isNotEmpty()) {
            // The flags are set on the items themselves. A single-item list marks that item as
            // both first and last.
            list.first().isFirst = true
            list.last().isLast = true
            binding.recommendedCoursesList.apply {
                adapter = recommendedCoursesAdapter
                layoutManager = recommendedCoursesLayoutManager
            }
            recommendedCoursesAdapter.setItems(list)
        } else {
            binding.recommendedTitle.gone()
            binding.recommendationsCard.gone()
        }
    }

    private fun openCurriculumAndFinish() {
        startActivity(CurriculumBaseActivity.createIntent(this, true, null))
        // Finishing removes this screen, so back from the curriculum does not return here.
        finish()
    }
}
