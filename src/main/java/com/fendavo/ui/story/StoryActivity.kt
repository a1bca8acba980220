/*
 * Shows a list of story categories as swipeable ViewPager2 pages, starting at the category named
 * in the launch intent. createIntent packs the list and the starting category. initViews numbers
 * each entry's position, marks the first entry, builds the adapter and selects the start page. An
 * injected SharedStoryViewModel drives paging: its advance and previous events move the pager, and
 * each page change is reported back through setCurrentStoryIndex. Advancing past the last page
 * closes the activity.
 */
package com.fendavo.ui.story

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.data.remote.response.MyStories
import app.ui.binding.ActivityStoryBinding
import app.di.ActivityInjector
import app.util.hide
import app.util.show
import javax.inject.Inject
import storyadapter.StoryViewPagerAdapter
import storyviewmodels.SharedStoryViewModel
import app.ui.stories2.StoryViewModel as StoryActivityViewModel

/**
 * Activity to display multiple categories of stories with swipe navigation
 */
class StoryActivity : BaseActivity<ActivityStoryBinding, StoryActivityViewModel>() {
    
    companion object Launcher {
        private const val EXTRA_STORIES_LIST = "EXTRA_STORIES_LIST"
        private const val EXTRA_CURRENT_STORY_CATEGORY = "EXTRA_CURRENT_STORY_CATEGORY"
        
        fun createIntent(
            context: Context,
            myStories: ArrayList<MyStories>,
            currentCategory: String
        ): Intent {
            return Intent(context, StoryActivity::class.java).apply {
                action = "LAUNCH_FROM_HOME"
                putParcelableArrayListExtra(EXTRA_STORIES_LIST, myStories)
                putExtra(EXTRA_CURRENT_STORY_CATEGORY, currentCategory)
            }
        }
    }
    
    /**
     * Assigned in setupAdapter from initViews. advanceToNextStory and finishAdapterPositionZero
     * read its itemCount, so it must be set before an advance event is handled.
     */
    private lateinit var storyViewPagerAdapter: StoryViewPagerAdapter
    
    @Inject
    lateinit var sharedStoryViewModel: SharedStoryViewModel
    
    override fun getLayoutResId(): Int = R.layout.activity_story
    
    override fun inflateBinding(): ActivityStoryBinding  {
        return  ActivityStoryBinding.inflate(layoutInflater)
    }

    override fun getScreenName() = "StoryActivity"

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectStory(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getLoadingState().observe(this) { setLoadingVisible(it) }
        // it == true turns a null event value into false before it is passed on.
        sharedStoryViewModel.advanceEvent.observe(this){ advanceToNextStory(it == true) }
        sharedStoryViewModel.previousEvent.observe(this) { goToPreviousStory(it == true) }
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

    private fun advanceToNextStory(isLandScape:Boolean){
        // For example, with 3 pages at page 1 the next index is 2, which is below 3, so the pager
        // scrolls. At page 2 the next index is 3, which is not below 3, so
        // finishAdapterPositionZero runs.
        val adapterPosition = binding.vpParent.currentItem + 1
        if (adapterPosition < storyViewPagerAdapter.itemCount) {
            binding.vpParent.setCurrentItem(binding.vpParent.currentItem+1, true)
        } else {
            finishAdapterPositionZero()
        }
    }

    private fun finishAdapterPositionZero() {
        val firstPosition = 0
        val vpCurrentPosition = binding.vpParent.currentItem + 1
        // With firstPosition 0 this test is currentItem + 1 == itemCount, which holds only on the
        // last page, so the activity finishes when advancing from it.
        if(vpCurrentPosition == firstPosition + storyViewPagerAdapter.itemCount)  finish()
    }


    private fun goToPreviousStory(isLandScape:Boolean){
        val vpCurrentPosition: Int = binding.vpParent.currentItem
        // The condition holds for every item, including 0. At 0 the target is -1, which ViewPager2
        // clamps to page 0.
        if (vpCurrentPosition >= 0) {
            binding.vpParent.setCurrentItem(vpCurrentPosition - 1, false)
        }
    }


    override fun initViews(savedInstanceState: Bundle?) {
        // The !! throws if the list extra is missing, and first() throws on an empty list. Callers
        // must launch through createIntent with at least one entry.
        val storiesList = intent.getParcelableArrayListExtra<MyStories>(EXTRA_STORIES_LIST)!!

        // posicionar las historias
        storiesList.forEachIndexed { index, stories ->
            stories.position = index
        }
        // arranque desde el primero
        storiesList.first().isFirst = true

        setupStories(storiesList)
    }

    private fun setupStories(stories: List<MyStories>) {
        setupAdapter(stories)
        selectInitialPage(stories)
        // Observe events
        binding.vpParent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
                // Every page selection, whether from a swipe or an advance or previous event, is
                // reported so the shared model tracks the current index.
                sharedStoryViewModel.setCurrentStoryIndex(position)
            }
        })
        binding.vpParent.show()
    }

    private fun selectInitialPage(stories: List<MyStories>) {
        val currentStoryCategory = intent.getStringExtra(EXTRA_CURRENT_STORY_CATEGORY)
        val currentStoryIndex = currentStoryCategory?.let {
            stories.findCategoryIndex(it)
        } ?: -1
        val adjustedIndex = if (currentStoryIndex == -1) {
            0
        }else{
            currentStoryIndex
        }
        binding.vpParent.run {
            // If the pager is not yet attached, the jump waits until attachment. The listener
            // removes itself so the jump happens only once.
            if (isAttachedToWindow) {
                setCurrentItem(adjustedIndex, false)
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        setCurrentItem(adjustedIndex, false)
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }
    }

    private fun List<MyStories>.findCategoryIndex(category: String): Int {
        this.forEachIndexed { index, stories ->
            if (stories.category == category)
                return index
        }
        return -1
    }

    private fun setupAdapter(stories: List<MyStories>) {
        // se pone un listado  para cargar los adaptadores- se configura el adaptar a cada story
        storyViewPagerAdapter = StoryViewPagerAdapter(this, stories)
        // offscreenPageLimit 1 keeps one page on each side of the current page created, so a
        // neighbour is ready when an event scrolls to it.
        binding.vpParent.run {
            adapter = storyViewPagerAdapter
            // seŕa  1 para precargar sólo las fragments adjacent
            offscreenPageLimit = 1
        }
    }



}
