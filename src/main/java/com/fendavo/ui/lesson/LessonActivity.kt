/*
 * Shows a chapter's lessons in a pager the user cannot swipe, with a row of numbered tabs, in one
 * of three flows chosen by the launch intent's action. readIntentExtras reads the extras for that
 * action and keeps the stream ids in fields. It asks the shared model to load lesson assets and
 * asks the screen's view model for the lessons, which come back through the tasks observer.
 * onLessonsLoaded tags stream lessons with the stored ids and rejects unsupported categories, then
 * showLessons builds the pager, opens the first uncompleted lesson and reports the opening. The
 * right arrow and completion events both move forward through goToNextLesson; on the last lesson
 * it opens the reward screen, reports the chapter and closes. Later branches read intent.action
 * again each time rather than storing the flow.
 */
package com.fendavo.ui.lesson

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.fendavo.R
import com.fendavo.data.remote.response.ZenlaLia
import com.fendavo.data.remote.response.Lesson
import com.fendavo.ui.zenlalia.ZenlaLiaActivity
import com.fendavo.ui.update.ForceAppUpdateActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.home.model.StreamTaskFetchData
import javax.inject.Inject
import app.ui.binding.LessonActivityBinding as ActivityLessonBinding
import app.di.ActivityInjector
import app.adapter.LessonPagerAdapter as LessonViewPagerAdapter
import app.base.BaseActivity
import app.util.SupportedLessonType
import app.util.hide
import app.util.show
import app.helper.CurrentlySubjectLearningHelper
import app.presenter.StreamViewModel
import app.presenter.LessonViewModel as SharedLessonViewModel
import app.ui.ToastHelper

/**
 * Screen for one chapter, bound to the lesson layout, with StreamViewModel as its screen view
 * model.
 */
class LessonActivity : BaseActivity<ActivityLessonBinding, StreamViewModel>() {

    /**
     * In the normal flow, readIntentExtras writes the subject, topic and chapter ids here, and
     * showLessons and goToNextLesson read them back to look up titles.
     */
    @Inject
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper

    /**
     * Shared with the lesson pages. Its loadingLiveData drives lesson advance, unzipStatusLiveData
     * drives answer sounds, isChapterComplete gates the right arrow, and zenlaLia feeds the reward
     * screen.
     */
    @Inject
    lateinit var sharedLessonViewModel: SharedLessonViewModel

    override fun getScreenName(): String = "LessonActivity"

    private var isReviewMode = false

    private lateinit var lessonViewPagerAdapter: LessonViewPagerAdapter
    /**
     * Assigned only in onLessonsLoaded. setupTabs and goToNextLesson read it, so they require the
     * lessons to have arrived first.
     */
    private lateinit var lessons: List<Lesson>

    /**
     * The five fields below are filled only by the two stream actions and stay null in the normal
     * flow. In that flow the chapter id lives in currentlySubjectLearningHelper instead.
     */
    private var streamSubjectId: String? = null
    private var streamTopicId: String? = null
    private var streamCourseId: String? = null
    private var curriculumId: String? = null
    private var chapterId: String? = null
    private var resUrl: String? = null
    /**
     * Kept so setupTabs can detach the previous mediator before it attaches a new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    companion object {
        /**
         * Carries no chapter id, so readIntentExtras loads the task list rather than a single
         * chapter for this action.
         */
        fun createStreamAssessmentIntent(
            context: Context,
            curriculumId: String,
            resUrl: String,
            streamTaskFetchData: StreamTaskFetchData
        ): Intent {
            return Intent(context, LessonActivity::class.java).apply {
                action = "FETCH_STREAM_CURRICULUM_FOR_ASSESSMENT"
                putExtra("EXTRA_CURRICULUM_ID", curriculumId)
                putExtra("EXTRA_RES_URL", resUrl)
                putExtra("EXTRA_STREAM_TASK_FETCH_DATA", streamTaskFetchData)
            }
        }

        /**
         * Carries only ids; the asset URL is looked up from currentlySubjectLearningHelper instead
         * of being passed in.
         */
        fun createNormalCurriculumIntent(
            context: Context,
            subjectId: String,
            topicId: String,
            chapterId: String
        ): Intent {
            return Intent(context, LessonActivity::class.java).apply {
                action = "FETCH_NORMAL_CURRICULUM"
                putExtra("EXTRA_SUBJECT_ID", subjectId)
                putExtra("EXTRA_TOPIC_ID", topicId)
                putExtra("EXTRA_CHAPTER_ID", chapterId)
            }
        }

        /**
         * Carries both a chapter id and the asset URL, plus the stream task parcel.
         */
        fun createStreamTopicIntent(
            context: Context,
            curriculumId: String,
            chapterId: String,
            resUrl: String,
            streamTaskFetchData: StreamTaskFetchData
        ): Intent {
            return Intent(context, LessonActivity::class.java).apply {
                action = "FETCH_STREAM_CURRICULUM_FOR_TOPIC"
                putExtra("EXTRA_CURRICULUM_ID", curriculumId)
                putExtra("EXTRA_CHAPTER_ID", chapterId)
                putExtra("EXTRA_RES_URL", resUrl)
                putExtra("EXTRA_STREAM_TASK_FETCH_DATA", streamTaskFetchData)
            }
        }
    }

    override fun inflateBinding(): ActivityLessonBinding {
        return ActivityLessonBinding.inflate(layoutInflater)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_lesson
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectLesson(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Starts loading through the view model before the arrow listeners are set.
        readIntentExtras()
        setupClickListeners()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.loading.observe(this) { isLoading ->
            updateLoadingState(isLoading)
        }

        viewModel.tasks.observe(this) { lessons ->
            onLessonsLoaded(lessons)
        }

        // Each emission counts as the current lesson being finished and advances the pager by one.
        sharedLessonViewModel.loadingLiveData.observe(this) { isCompleted ->
            onLessonCompleted(isCompleted)
        }

        // The emitted flag selects the correct or wrong sound.
        sharedLessonViewModel.unzipStatusLiveData.observe(this) { correct ->
            playFeedbackSound(correct!!)
        }
    }

    private fun readIntentExtras() {
        intent?.let {
            // An action that matches no branch loads nothing, so the pager stays empty.
            when (intent.action) {
                "FETCH_NORMAL_CURRICULUM" -> {
                    // Missing extras become empty strings, so the helper and the loaders receive
                    // "" rather than null.
                    val subjectId = it.getStringExtra("EXTRA_SUBJECT_ID") ?: ""
                    val topicId = it.getStringExtra("EXTRA_TOPIC_ID") ?: ""
                    val chapterId = it.getStringExtra("EXTRA_CHAPTER_ID") ?: ""

                    currentlySubjectLearningHelper.currentSubjectId = subjectId
                    currentlySubjectLearningHelper.currentTopicId = topicId
                    currentlySubjectLearningHelper.currentChapterId = chapterId

                    // The value returned here is passed as the asset URL. When it is null, only a
                    // toast is shown and the lessons still load below.
                    val lastSelectedTopicId =
                        currentlySubjectLearningHelper.getSubjectRes(subjectId)

                    if (lastSelectedTopicId != null) {
                        persistSelection(subjectId, lastSelectedTopicId)
                    } else {
                        ToastHelper.show(this, R.string.err_msg_something_went_wrong)
                    }

                    viewModel.loadSubject(subjectId, topicId, chapterId)
                }

                "FETCH_STREAM_CURRICULUM_FOR_TOPIC" -> {
                    val streamTaskFetchData =
                        it.getParcelableExtra<StreamTaskFetchData>("EXTRA_STREAM_TASK_FETCH_DATA")
                    chapterId = it.getStringExtra("EXTRA_CHAPTER_ID") ?: ""
                    curriculumId = it.getStringExtra("EXTRA_CURRICULUM_ID") ?: ""
                    resUrl = it.getStringExtra("EXTRA_RES_URL")
                    streamSubjectId = streamTaskFetchData?.streamId
                    streamTopicId = streamTaskFetchData?.moduleId
                    streamCourseId = streamTaskFetchData?.taskId
                    // Shadows the mutable field with a local val so the null check below can
                    // smart-cast it.
                    val chapterId = chapterId

                    if (streamTaskFetchData != null && chapterId != null) {
                        viewModel.loadChapter(chapterId, streamTaskFetchData)
                    }
                    // streamSubjectId comes from the parcel, so assets load only when the parcel
                    // was present and resUrl is non-null.
                    persistSelection(streamSubjectId, resUrl)
                }

                "FETCH_STREAM_CURRICULUM_FOR_ASSESSMENT" -> {
                    val streamTaskFetchData =
                        it.getParcelableExtra<StreamTaskFetchData>("EXTRA_STREAM_TASK_FETCH_DATA")
                    curriculumId = it.getStringExtra("EXTRA_CURRICULUM_ID") ?: ""
                    // Unlike the topic flow, a missing URL becomes "" here, so only
                    // streamSubjectId decides whether assets load.
                    resUrl = it.getStringExtra("EXTRA_RES_URL") ?: ""
                    streamSubjectId = streamTaskFetchData?.streamId
                    streamTopicId = streamTaskFetchData?.moduleId
                    streamCourseId = streamTaskFetchData?.taskId

                    if (streamTaskFetchData != null) {
                        viewModel.loadTaskList(streamTaskFetchData)
                    }
                    persistSelection(streamSubjectId, resUrl)
                }
            }
        }
    }

    private fun setupClickListeners() {
        // On the first lesson this leaves the screen. Otherwise it steps back one page and
        // rebuilds the tabs so the current-lesson marker moves too.
        binding.ivLeft.setOnClickListener { view: View? ->
            if (binding.lessonViewPager.currentItem == 0) {
                super.onBackPressed()
            } else {
                binding.lessonViewPager.currentItem -= 1
                setupTabs()
            }
        }

        // Moves forward only once the shared model reports the chapter complete; otherwise a toast
        // asks the user to finish the current lesson.
        binding.ivRight.setOnClickListener { view: View? ->
            if (sharedLessonViewModel.isChapterComplete) {
                goToNextLesson()
                setupTabs()
            } else {
                ToastHelper.show(this, R.string.msg_completed_current_lesson)
            }
        }
    }

    private fun onLessonsLoaded(lessons: List<Lesson>) {
        this.lessons = lessons

        if (intent.action == "FETCH_STREAM_CURRICULUM_FOR_TOPIC" ||
            intent.action == "FETCH_STREAM_CURRICULUM_FOR_ASSESSMENT"
        ) {
            // Mutates each Lesson in place with the ids read at launch and marks it as belonging
            // to a stream curriculum.
            this.lessons.forEach { lesson ->
                lesson.curriculumId = curriculumId
                lesson.streamId = streamSubjectId
                lesson.moduleId = streamTopicId
                lesson.taskId = streamCourseId
                lesson.chapterId = chapterId
                lesson.resUrl = resUrl
                lesson.isLessonOfStreamCurriculum = true
            }
        }

        // If any lesson's category is not a SupportedLessonType value, the whole chapter is refused. The
        // user is sent to the update screen and this activity closes.
        if (areAllLessonsSupported(this.lessons)) {
            showLessons(this.lessons)
        } else {
            startActivity(
                ForceAppUpdateActivity.createIntent(
                    this,
                    getString(R.string.msg_lesson_require_app_update)
                )
            )
            finish()
        }
    }

    private fun showLessons(lessons: List<Lesson>) {
        // A new adapter is built on every load, using the current isReviewMode value.
        lessonViewPagerAdapter = LessonViewPagerAdapter(this, lessons, isReviewMode)
        with(binding.lessonViewPager) {
            adapter = lessonViewPagerAdapter
        }
        // Swiping is disabled, so the arrows and completion events are the only way to change
        // pages.
        binding.lessonViewPager.isUserInputEnabled = false

        // This is -1 when every lesson is completed; the pager then stays on lesson 0. Both
        // branches read the lessons list; an empty list gives an empty current lesson id.
        val uncompletedLessonIndex = lessons.indexOfFirst { !it.completed }
        val allLessonsCompleted: Boolean
        lateinit var currentLessonId: String

        if (uncompletedLessonIndex != -1) {
            // The jump is posted so it runs after the new adapter is attached. The arrows, tabs
            // and pager become visible in the same block, so lesson 0 is not shown first.
            binding.lessonViewPager.post {
                binding.lessonViewPager.setCurrentItem(uncompletedLessonIndex, false)
                binding.ivLeft.isVisible = true
                binding.ivRight.isVisible = true
                setupTabs()
                binding.lessonViewPager.isVisible = true
            }
            // Example: with completed flags [true, true, false], the index is 2, the pager opens
            // the third lesson and that lesson's id is reported.
            currentLessonId = lessons[uncompletedLessonIndex].id
            allLessonsCompleted = false
        } else {
            binding.ivLeft.isVisible = true
            binding.ivRight.isVisible = true
            setupTabs()
            binding.lessonViewPager.isVisible = true
            // When all lessons are completed, the pager opens at 0 and the first lesson's id is
            // reported.
            currentLessonId = lessons.firstOrNull()?.id ?: ""
            allLessonsCompleted = true
        }

        // Only the topic and normal flows report the opening; the assessment flow reports nothing
        // here. The topic flow reports only when all four ids are present.
        if (intent.action == "FETCH_STREAM_CURRICULUM_FOR_TOPIC") {
            val subjectId = streamSubjectId
            val topicId = streamTopicId
            val courseId = streamCourseId
            val chapterId = chapterId
            if (subjectId != null && topicId != null && courseId != null && chapterId != null) {
                viewModel.openStreamTaskDetail(
                    subjectId,
                    topicId,
                    courseId,
                    chapterId,
                    allLessonsCompleted
                )
            }
        } else if (intent.action == "FETCH_NORMAL_CURRICULUM") {
            // A missing chapter title is reported as "UNKNOWN". The subject title is passed
            // through as returned.
            val subjectName =
                currentlySubjectLearningHelper.getSubjectTitle(
                    currentlySubjectLearningHelper.currentSubjectId
                )
            val chapterName =
                currentlySubjectLearningHelper.getChapterTitle(
                    currentlySubjectLearningHelper.currentSubjectId,
                    currentlySubjectLearningHelper.currentTopicId,
                    currentlySubjectLearningHelper.currentChapterId
                ) ?: "UNKNOWN"
            val subjectId = currentlySubjectLearningHelper.currentSubjectId
            val chapterId = currentlySubjectLearningHelper.currentChapterId
            viewModel.openLesson(
                subjectName,
                chapterName,
                subjectId,
                chapterId,
                currentLessonId,
                allLessonsCompleted
            )
        }

        // The banner shows only when the very first lesson is the uncompleted one, that is, for a
        // chapter not yet started. It does not show when the index is -1.
        if (uncompletedLessonIndex == 0) {
            showNewChapterBanner()
        }
    }

    private fun onLessonCompleted(isCompleted: Boolean) {
        goToNextLesson()
        // Existing tabs are cleared before the rebuild, so the completion tint reflects the
        // lessons' current flags.
        binding.tabLayout.removeAllTabs()
        setupTabs()
    }

    private fun goToNextLesson() {
        // Example: with 5 lessons and the pager on index 4, the next index is 5, which equals the
        // size, so the reward path runs instead of a page change.
        val nextLessonIndex = binding.lessonViewPager.currentItem + 1
        val isLastLesson = nextLessonIndex == lessons.size

        if (isLastLesson) {
            // Both stream actions give the stream reward type. Normal and unknown actions give the
            // general type.
            val chapterType = when (intent.action) {
                in listOf(
                    "FETCH_STREAM_CURRICULUM_FOR_TOPIC",
                    "FETCH_STREAM_CURRICULUM_FOR_ASSESSMENT"
                ) -> {
                    "STREAM_CURRICULUM_CHAPTER_REWARD"
                }
                in listOf("FETCH_NORMAL_CURRICULUM") -> {
                    "GENERAL_CURRICULUM_CHAPTER_REWARD"
                }
                else -> {
                    "GENERAL_CURRICULUM_CHAPTER_REWARD"
                }
            }

            // True only for the assessment action, not for the stream topic action.
            var fromStream =
                (intent.action == "FETCH_STREAM_CURRICULUM_FOR_ASSESSMENT")
            // canRelaunch is true only when no rewards are held. In that case the reward screen
            // gets an all-null ZenlaLia.
            val canRelaunch: Boolean = if (sharedLessonViewModel.hasZenlaLia()) {
                startActivity(
                    ZenlaLiaActivity.createIntent(
                        this,
                        chapterType,
                        sharedLessonViewModel.zenlaLia,
                        fromStream
                    )
                )
                false
            } else {
                startActivity(
                    ZenlaLiaActivity.createIntent(
                        this,
                        chapterType,
                        ZenlaLia(null, null, null),
                        fromStream
                    )
                )
                true
            }

            // Only the topic and normal flows report chapter completion; the assessment flow just
            // opens the reward screen and closes.
            if (intent.action == "FETCH_STREAM_CURRICULUM_FOR_TOPIC") {
                if (streamSubjectId != null && streamTopicId != null && streamCourseId != null && chapterId != null) {
                    viewModel.openStreamTask(
                        streamSubjectId!!,
                        streamTopicId!!,
                        streamCourseId!!,
                        chapterId!!,
                        canRelaunch
                    )
                }
            } else if (intent.action == "FETCH_NORMAL_CURRICULUM") {
                val subjectName =
                    currentlySubjectLearningHelper.getSubjectTitle(
                        currentlySubjectLearningHelper.currentSubjectId
                    )
                val chapterName =
                    currentlySubjectLearningHelper.getChapterTitle(
                        currentlySubjectLearningHelper.currentSubjectId,
                        currentlySubjectLearningHelper.currentTopicId,
                        currentlySubjectLearningHelper.currentChapterId
                    ) ?: "UNKNOWN"
                val subjectId = currentlySubjectLearningHelper.currentSubjectId
                val chapterId = currentlySubjectLearningHelper.currentChapterId
                viewModel.openChapter(
                    subjectName,
                    chapterName,
                    subjectId,
                    chapterId,
                    canRelaunch
                )
            }
            // The screen closes after the reward screen is started, so going back does not return
            // to the finished chapter.
            finish()
        } else {
            // Only moves the page. Callers rebuild the tabs afterwards so the marker follows.
            binding.lessonViewPager.currentItem += 1
        }
    }

    private fun areAllLessonsSupported(lessons: List<Lesson>): Boolean {
        // The allowed categories are exactly the value fields of SupportedLessonType.
        val validLessonTypes = SupportedLessonType.values().map { it.value }
        // An empty list passes because all() is true for no elements. Example: categories ["a",
        // "b"] pass only if both appear among the enum's values.
        return lessons.all { validLessonTypes.contains(it.category) }
    }

    private fun setupTabs() {
        // The previous mediator is detached and a new one attached on every call, and attaching
        // repopulates the tabs from the adapter. The custom views are set afterwards so they are
        // not overwritten.
        tabLayoutMediator?.detach()
        // The configure callback leaves the default tabs, and the custom views are applied per
        // index after attaching.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.lessonViewPager
        ) { tab: TabLayout.Tab, position: Int -> configureTab(tab, position) }.also { it.attach() }
        lessons.forEachIndexed { index, lesson ->
            val customView = binding.tabLayout.getTabAt(index)
            // Tabs ignore taps, so a tab cannot be used to jump to a later lesson.
            customView?.view?.isClickable = false

            // createTabView reads the pager's current item, so calling setupTabs after a page
            // change moves the animation to the new tab.
            customView?.customView = createTabView(index, lesson.completed)

            customView?.view?.width
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // No additional configuration needed
    }

    private fun createTabView(position: Int, isCompleted: Boolean): View {
        // Inflated without a parent, because the view is handed to the tab as its custom view.
        val tabView = LayoutInflater.from(this).inflate(R.layout.lesson_tab, null)

        val lessonCount = tabView.findViewById<TextView>(R.id.tvLessonCount)!!
        val lottie = tabView.findViewById<LottieAnimationView>(R.id.lottie)!!

        // Completed lessons get the stronger orange tint and the rest the lighter one.
        if (isCompleted) {
            lessonCount.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.orange400
                    )
                )
            )
        } else {
            lessonCount.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.orange100
                    )
                )
            )
        }

        // The Lottie animation marks only the tab for the page currently shown.
        if (position == binding.lessonViewPager.currentItem) {
            lottie.isVisible = true
        } else {
            lottie.isVisible = false
        }

        // Labels are 1-based: position 0 shows "1".
        lessonCount.setText((position + 1).toString())
        return tabView
    }

    private fun persistSelection(subjectId: String?, resUrl: String?) {
        // Assets load only when both values are present, and a null from either silently skips the
        // load.
        if (subjectId != null && resUrl != null) {
            sharedLessonViewModel.loadLessonAssets(
                subjectId,
                resUrl
            )
        }
    }

    private fun showNewChapterBanner() {
        binding.tvNewChapterStarted.show()

        // Keeps the banner for 3000 ms. Ticks do nothing, and on finish the ease-out animation
        // starts and the banner is hidden.
        object : CountDownTimer(3000, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                binding.tvNewChapterStarted.startAnimation(
                    AnimationUtils.loadAnimation(
                        this@LessonActivity,
                        R.anim.ease_out
                    )
                )
                binding.tvNewChapterStarted.hide()
            }
        }.start()
    }

    private fun updateLoadingState(isLoading: Boolean) {
        // The progress bar and its text are shown and hidden together.
        if (isLoading) {
            binding.pbLoading.isVisible = true
            binding.pbText.isVisible = true
        } else {
            binding.pbLoading.isVisible = false
            binding.pbText.isVisible = false
        }
    }

    private fun playFeedbackSound(isCorrect: Boolean) {
        // A new player is created for each event and is released in its completion listener once
        // the sound ends.
        val mediaPlayer = if (isCorrect) {
            MediaPlayer.create(this, R.raw.audio_correct)
        } else {
            MediaPlayer.create(this, R.raw.audio_wrong)
        }
        mediaPlayer.setOnCompletionListener { it.release() }
        mediaPlayer.start()
    }
}
