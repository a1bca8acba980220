/*
 * Shows stories full screen in a ViewPager2, one page per story, and picks the list and the
 * starting page from how the intent was built. A home launch carries the list as a parcelable
 * extra and builds the pager at once. A deep-link launch asks StoriesViewModel to load stories and
 * waits for getMyStoriesData, then opens the story whose type matches the extra. A list with any
 * type outside StoryItemType sends the user to ForceAppUpdateActivity instead. Page changes go to
 * both view models, and events from SharedStoriesViewModel move the pager back or forward, or
 * close the screen.
 */
package com.fendavo.ui.stories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.fendavo.R
import com.fendavo.data.remote.response.MyStories
import com.fendavo.di.component.ActivityComponent
import com.fendavo.helper.transformer.StoryPageTransformer
import com.fendavo.helper.view.toast.ToastHelper
import com.fendavo.ui.base.BaseActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.splash.SplashActivity
import com.fendavo.ui.stories.adapter.StoriesViewPagerAdapter
import com.fendavo.ui.update.ForceAppUpdateActivity
import com.fendavo.utils.common.StoryItemType
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_stories.*

/**
 * Full-screen stories viewer with horizontal swipe navigation between stories.
 *
 * ## Navigation Flows:
 * 1. **Home Screen Entry**: Launched with the stories list and the selected position
 * 2. **Deep Link Entry**: Loads the stories and opens the one of the requested item type
 */
class StoriesActivity : BaseActivity<StoriesViewModel>() {

    @Inject
    lateinit var sharedStoriesViewModel: SharedStoriesViewModel

    private lateinit var storiesViewPagerAdapter: StoriesViewPagerAdapter
    // Assigned either by loadStoriesFromIntent or storiesObtainedFromAPICB; the fast-forward
    // observer reads its size, so it must be set before that event arrives.
    private lateinit var myStories: List<MyStories>

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(
            this,
        )
    }

    override fun observeViewModels() {
        super.observeViewModels()
        viewModel.getMyStoriesData().observe(this) { stories ->
            storiesObtainedFromAPICB(stories)
        }

        // A load failure gives up on the deep link and falls back to MainActivity.
        viewModel.getStoriesErrorState().observe(this) {
            startActivity(MainActivity.getIntent(this))
            finish()
        }

        observeSharedStoriesViewModelEvents()
    }

    private fun storiesObtainedFromAPICB(stories: List<MyStories>) {
        myStories = stories
        if (isStoryListSupported(myStories)) {
            val targetStoryType = intent?.getStringExtra(EXTRA_DEEPLINK_STORY_ITEM_TYPE)
            targetStoryType?.let {
                // Takes the last match, so types [A, B, A] with target A give index 2.
                val targetIndex = findStoryIndex(it, stories)
                if (targetIndex != -1) {
                    // Deep-link intents carry no EXTRA_CURRENT_STORY_POSITION, so setupPager falls
                    // back to this targetIndex.
                    setupPager(stories, targetIndex)
                } else {
                    ToastHelper.show(
                        context = this,
                        message = R.string.msg_story_no_longer_available,
                    )
                    startActivity(SplashActivity.getIntent(this, "UNKNOWN", "MainActivity"))
                    finish()
                }
            }
        } else {
            val intent = ForceAppUpdateActivity.getIntent(
                this,
                getString(R.string.msg_story_require_app_update),
            )
            startActivity(intent)
            finish()
        }
    }

    private fun findStoryIndex(itemType: String, stories: List<MyStories>): Int {
        // indexOfLast yields -1 when no story has the type, which the caller treats as the story
        // being gone.
        return stories.indexOfLast { storyWithType ->
            storyWithType.type == itemType
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        setFullScreen()

        // The action is set only by the two factory methods in the companion object; anything else
        // is treated as an error.
        when (intent?.action) {
            ACTION_LAUNCH_FROM_HOME -> {
                loadStoriesFromIntent()
                if (isStoryListSupported(myStories)) {
                    // The 0 only applies when the intent lacks EXTRA_CURRENT_STORY_POSITION;
                    // createHomeIntent always sets it, so its position wins.
                    setupPager(myStories, 0)
                } else {
                    val intent = ForceAppUpdateActivity.getIntent(
                        this,
                        getString(R.string.msg_story_require_app_update),
                    )
                    startActivity(intent)
                    finish()
                }
            }
            ACTION_LAUNCH_FROM_DEEPLINK -> {
                viewModel.loadMyStories()
            }
            else -> {
                ToastHelper.show(this, R.string.err_msg_something_went_wrong)
                startActivity(MainActivity.getIntent(this))
                finish()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling so deep-link entries can still open MainActivity
        // behind this screen.
        navigateBackOrHome()
    }

    private fun navigateBackOrHome() {
        if (intent?.action == ACTION_LAUNCH_FROM_DEEPLINK) {
            // Defaults to true, so a deep-link intent without the flag also opens MainActivity
            // before closing.
            if (intent?.getBooleanExtra(EXTRA_IS_FROM_SPLASH, true) == true) {
                startActivity(MainActivity.getIntent(this))
            }
            finish()
        } else {
            finish()
        }
    }

    private fun isStoryListSupported(stories: List<MyStories>): Boolean {
        // Matches story.type against enum constant names; an empty list passes, since all() over
        // no elements is true.
        return stories.all { story ->
            StoryItemType.values().any { type -> type.name == story.type }
        }
    }

    private fun loadStoriesFromIntent() {
        // Throws IllegalStateException when the list extra is missing, so a home launch must go
        // through createHomeIntent.
        myStories = checkNotNull(intent?.getParcelableArrayListExtra(EXTRA_STORIES_LIST))
    }

    private fun setFullScreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
    }

    private fun setupPager(storiesDto: List<MyStories>, currentStoryPosition: Int) {
        storiesViewPagerAdapter = StoriesViewPagerAdapter(this, storiesDto)
        viewPager.adapter = storiesViewPagerAdapter
        // Keeps one neighbour page on each side built, so swiping reaches an already laid-out
        // story.
        viewPager.offscreenPageLimit = 1

        // The intent extra overrides the parameter; getIntExtra returns the parameter when the key
        // is absent.
        val startPosition = intent?.getIntExtra(
            EXTRA_CURRENT_STORY_POSITION,
            currentStoryPosition,
        ) ?: currentStoryPosition
        // Posting defers the smooth scroll until the pager has attached its adapter and been laid
        // out.
        viewPager.post {
            viewPager.setCurrentItem(startPosition, true)
        }

        // startPosition must lie in 0 until storiesDto.size; this reads the list directly and sets
        // the current id before the scroll finishes.
        val currentStory = storiesDto[startPosition]
        viewModel.updateCurrentStoryId(currentStory.type)

        progressBar.visibility = View.GONE
        viewPager.visibility = View.VISIBLE

        viewPager.setPageTransformer(StoryPageTransformer())

        // onPageSelected also fires for the posted initial scroll, so both view models learn the
        // starting page too.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Tells the shared view model the new horizontal position before recording the
                // story type in this screen's view model.
                sharedStoriesViewModel.onHorizontalViewPagerPositionSet(position)
                viewModel.updateCurrentStoryId(storiesDto[position].type)
            }
        })
    }

    private fun observeSharedStoriesViewModelEvents() {
        sharedStoriesViewModel.getReversePageEvent().observe(this) { event ->
            event.getData()?.let { shouldReversePage ->
                if (shouldReversePage) {
                    // ViewPager2 clamps the index, so a reverse event on page 0 stays on page 0.
                    viewPager.currentItem = viewPager.currentItem - 1
                }
            }
        }
        sharedStoriesViewModel.getFastForwardPageEvent().observe(this) { event ->
            event.getData()?.let { shouldfastForwardPage ->
                if (shouldfastForwardPage) {
                    val currentItem = viewPager.currentItem
                    // With three stories, an event on index 2 closes the screen rather than moving
                    // to a page that does not exist.
                    if (currentItem != myStories.size - 1) {
                        viewPager.currentItem = currentItem + 1
                    } else {
                        navigateBackOrHome()
                    }
                }
            }
        }
        // Closes the screen on any emission, without reading the event's data.
        sharedStoriesViewModel.getLastStoryItemFinishedEvent().observe(this) {
            navigateBackOrHome()
        }
    }

    companion object {
        const val EXTRA_CURRENT_STORY_POSITION = "EXTRA_CURRENT_STORY_POSITION"
        const val EXTRA_STORIES_LIST = "EXTRA_STORIES_LIST"
        const val ACTION_LAUNCH_FROM_HOME = "LAUNCH_FROM_HOME"
        const val ACTION_LAUNCH_FROM_DEEPLINK = "LAUNCH_FROM_DEEPLINK"
        /**
         * Private because only createDeepLinkIntent writes it and only this activity reads it.
         */
        private const val EXTRA_DEEPLINK_STORY_ITEM_TYPE = "DEEPLINK_STORY_ITEM_TYPE"
        private const val EXTRA_IS_FROM_SPLASH = "EXTRA_IS_FROM_SPLASH"

        /**
         * Creates intent for deep link navigation with specific story type
         */
        fun createDeepLinkIntent(
            context: Context,
            deepLinkStoryItemType: String = StoryItemType.UNKNOWN.value,
            isFromSplash: Boolean = true,
        ): Intent {
            // No list or position is attached, which is why the deep-link branch of initialize
            // loads stories through the view model.
            return Intent(context, StoriesActivity::class.java).apply {
                action = ACTION_LAUNCH_FROM_DEEPLINK
                putExtra(EXTRA_DEEPLINK_STORY_ITEM_TYPE, deepLinkStoryItemType)
                putExtra(EXTRA_IS_FROM_SPLASH, isFromSplash)
            }
        }

        /**
         * Creates intent for home navigation with the stories list and the position to start at
         */
        fun createHomeIntent(
            context: Context,
            myStories: ArrayList<MyStories>,
            currentStoryPosition: Int,
        ): Intent {
            return Intent(context, StoriesActivity::class.java).apply {
                action = ACTION_LAUNCH_FROM_HOME
                // Read back by loadStoriesFromIntent with getParcelableArrayListExtra under the
                // same key.
                putParcelableArrayListExtra(EXTRA_STORIES_LIST, myStories)
                putExtra(EXTRA_CURRENT_STORY_POSITION, currentStoryPosition)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_stories
    // Reports the class's simple name as the screen name.
    override fun getScreenName(): String = StoriesActivity::class.java.simpleName
}
