/*
 * Plays the stories of one category in a single StoryChildFragment, optionally starting at a given
 * story id. The two launchers set different actions, and parseIntent reads the category (and the
 * story id) according to that action. The view model then loads all stories. When the list
 * arrives, the entry matching the category is marked first at position 0 and hosted in fcv, and
 * the shared story index is reset to 0. An advance event from SharedStoryViewModel closes the
 * activity instead of moving on.
 */
package com.fendavo.ui.story.singlecategory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.ui.stories2.StoryViewModel as SingleCategoryStoryViewModel
import com.fendavo.R
import com.fendavo.data.remote.response.MyStories
import app.ui.binding.SingleCategoryStoryBinding as ActivitySingleCategoryStoryBinding
import app.di.ActivityInjector
import app.util.hide
import app.util.show
import javax.inject.Inject
import app.story.StoryChildFragment
import storyviewmodels.SharedStoryViewModel
import app.ui.ToastHelper

class SingleCategoryStoryActivity : BaseActivity<ActivitySingleCategoryStoryBinding, SingleCategoryStoryViewModel>() {

    companion object Launcher {
        const val EXTRA_CATEGORY = "EXTRA_CATEGORY"
        const val EXTRA_STORY_ID = "EXTRA_STORY_ID"
        // Strings del Action
        private const val ACTION_LAUNCH_FULL_CATEGORY = "LAUNCH_FULL_CATEGORY"
        private const val ACTION_LAUNCH_STORY_OF_CATEGORY = "LAUNCH_STORY_OF_CATEGORY"

        fun createIntent(context: Context, categoryName: String): Intent =
            Intent(context, SingleCategoryStoryActivity::class.java).apply {
                action = ACTION_LAUNCH_FULL_CATEGORY
                putExtra(EXTRA_CATEGORY, categoryName)
            }

        fun createIntentWith(context: Context, categoryName: String, storyId: String): Intent =
            Intent(context, SingleCategoryStoryActivity::class.java).apply {
                action = ACTION_LAUNCH_STORY_OF_CATEGORY
                putExtra(EXTRA_CATEGORY, categoryName)
                putExtra(EXTRA_STORY_ID, storyId)
            }
    }

    /**
     * Set by parseIntent only when the action matches one of the two launcher actions. Launch
     * through createIntent or createIntentWith, because showCategoryStory reads this when the list
     * arrives.
     */
    private lateinit var category: String
    /**
     * Assigned only for the story-of-category action. showStoryFragment reads it only when the
     * action is not the full-category one.
     */
    private lateinit var storyId: String

    @Inject
    lateinit var sharedStoryViewModel: SharedStoryViewModel

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectSingleCategoryStory(this)
    }

    override fun getScreenName() = "SingleCategoryStoryActivity"

    override fun getLayoutResId() = R.layout.activity_single_category_story

    override fun inflateBinding(): ActivitySingleCategoryStoryBinding {
        return  ActivitySingleCategoryStoryBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        parseIntent()
        viewModel.loadStories()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getLoadingState().observe(this) { setLoadingVisible(it) }
        // The !! means a null list posted by the view model throws here.
        viewModel.getStoryList().observe(this) { showCategoryStory(it!!) }
        sharedStoryViewModel.advanceEvent.observe(this) { onFinishRequested(it == true) }
    }

    private fun parseIntent() {
        with(intent) {
            // orEmpty turns a missing extra into an empty string.
            if (action == ACTION_LAUNCH_FULL_CATEGORY) category = getStringExtra(EXTRA_CATEGORY).orEmpty()
            if (action == ACTION_LAUNCH_STORY_OF_CATEGORY) {
                category = getStringExtra(EXTRA_CATEGORY).orEmpty()
                storyId = getStringExtra(EXTRA_STORY_ID).orEmpty()
            }
        }
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        with(binding) {
            if (isVisible) {
                pbLoading.show()
                pbText.show()
            } else {
                pbLoading.hide()
                pbText.hide()
            }
        }
    }

    private fun showCategoryStory(storyList: List<MyStories>) {
        if (storyList.isNotEmpty()) {
            // singleOrNull returns null both when no entry matches and when more than one entry
            // does. Duplicate categories therefore also end in the no-longer-available toast.
            val stories = storyList.singleOrNull { it.category == category }
            if (stories != null) {
                stories.apply {
                    isFirst = true
                    position = 0
                }
                showStoryFragment(stories)
            } else {
                // Unlike the empty-list case below, the activity stays open here.
                ToastHelper.showToast(this, R.string.msg_story_no_longer_available)
            }
        } else {
            ToastHelper.showToast(this, R.string.msg_story_no_longer_available)
            finish()
        }
    }

    private fun onFinishRequested(isLandScape: Boolean){
        finish()
    }

    private fun showStoryFragment(stories: MyStories){
        val fragment = when {
            // A full-category launch starts the fragment at its default story. Any other action
            // passes the stored storyId along.
            intent.action == ACTION_LAUNCH_FULL_CATEGORY -> {
                StoryChildFragment.newInstance(stories)
            }
            else -> {
                StoryChildFragment.newInstanceWithId(stories,storyId)
            }
        }
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fcv, fragment, "StoryChildFragment")
            .commit()
        with(supportFragmentManager.beginTransaction()) {
            // Resets the shared current index to 0 to match the single hosted category fragment.
            sharedStoryViewModel.setCurrentStoryIndex(0)
        }
    }
}
