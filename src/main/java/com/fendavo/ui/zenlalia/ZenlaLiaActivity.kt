/*
 * Shows reward pages in a pager built from a ZenlaLia reward passed in the launch intent. It plays
 * an applause sound when a chapter reward is present. Swiping is disabled, so pages move only when
 * the shared trigger emits true. On the last page, the intent action chooses the next step: the
 * next general chapter, the next chapter in the current stream task, or just closing. The media
 * player is freed in onStop.
 */
package com.fendavo.ui.zenlalia

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import com.fendavo.R
import com.fendavo.data.remote.response.ZenlaLia
import com.fendavo.ui.lesson.LessonActivity
import app.home.model.StreamTaskFetchData
import app.remote.repository.RemoteConfigRepository
import app.ui.binding.ZenlaLiaBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.obtenor.ZenlaLiaViewPagerAdapter
import app.zenlalia.ZenlaLiaViewModel
import app.preferences2.TriggerViewModel as SharedZenlaLiaViewModel
import app.helper.CurrentlySubjectLearningHelper
import app.util.RewardType

class ZenlaLiaActivity : BaseActivity<ZenlaLiaBinding, ZenlaLiaViewModel>() {
    private lateinit var zenlaLiaViewPagerAdapter: ZenlaLiaViewPagerAdapter
    /**
     * Null when no sound is loaded; set by playApplauseSound and cleared by releasePlayer.
     */
    private var mediaPlayer: MediaPlayer? = null

    @javax.inject.Inject
    lateinit var sharedZenlaLiaViewModel: SharedZenlaLiaViewModel

    @javax.inject.Inject
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper

    @javax.inject.Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * createIntent packs the action, the reward and the assessment flag. showRewards and
     * advanceOrFinish read them back.
     */
    companion object IntentFactory {
        private const val EXTRA_CHAPTER_REWARDS = "EXTRA_CHAPTER_REWARDS"
        private const val EXTRA_FROM_ASSESSMENT = "EXTRA_FROM_ASSESSMENT"

        fun createIntent(context: Context, action: String, zenlaLia: ZenlaLia, isFromAssessment: Boolean): Intent {
            val intent = Intent(context, ZenlaLiaActivity::class.java)
            intent.action = action
            intent.putExtra(EXTRA_CHAPTER_REWARDS, zenlaLia)
            intent.putExtra(EXTRA_FROM_ASSESSMENT, isFromAssessment)
            return intent
        }
    }

    /**
     * Frees the player whenever the screen stops, so the sound does not continue after leaving.
     */
    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectZenlaLia(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Only true values advance; false is ignored in onRewardsCompleted.
        sharedZenlaLiaViewModel.trigger.observe(this) { completed -> onRewardsCompleted(completed) }
    }

    override fun getLayoutResId(): Int = R.layout.activity_chapter_rewards

    override fun inflateBinding(): ZenlaLiaBinding =
        ZenlaLiaBinding.inflate(layoutInflater)

    /**
     * If the reward extra is missing, showRewards never runs, so the loading views stay visible
     * and the pager gets no adapter.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        readRewardsFromIntent()
        setupBackButton()
    }

    override fun getScreenName(): String = "ZenlaLiaActivity"

    private fun getViewModel() = viewModel

    private fun readRewardsFromIntent() {
        intent.takeIf { it != null }?.let { intent ->
            val rewards =
                intent.getParcelableExtra<ZenlaLia>(
                    EXTRA_CHAPTER_REWARDS
                )
            rewards?.let { showRewards(it) }
        }
    }

    /**
     * Page lists: a chapter with the streak not yet shown and not from an assessment gives
     * [CHAPTER, CHAPTER_STREAK]. A null chapter from an assessment gives [CHAPTER_END]. The list
     * always has at least one page.
     */
    private fun showRewards(rewards: ZenlaLia) {
        val isFromAssessment = intent.getBooleanExtra(EXTRA_FROM_ASSESSMENT, false)
        val viewPagerItems = mutableListOf<String>()
        rewards.chapter?.let {
            playApplauseSound()
            viewPagerItems.add(RewardType.CHAPTER.value)
        }

        // The streak page is shown only once and never after an assessment
        if (!(getViewModel() as ZenlaLiaViewModel).isStreakShown() && !isFromAssessment) {
            // The flag is saved when the page is queued, not when it is viewed.
            viewPagerItems.add(RewardType.CHAPTER_STREAK.value)
            (getViewModel() as ZenlaLiaViewModel).setStreakShown(true)
        }
        if (rewards.chapter == null) viewPagerItems.add(RewardType.CHAPTER_END.value)
        zenlaLiaViewPagerAdapter =
            ZenlaLiaViewPagerAdapter(this, rewards, viewPagerItems, isFromAssessment)
        with(binding) {
            rewardViewPager.adapter = zenlaLiaViewPagerAdapter
            // With user input off, advanceOrFinish is the only way to change page.
            rewardViewPager.isUserInputEnabled = false
            pbLoading.visibility = View.GONE
            pbText.visibility = View.GONE
            ivBack.visibility = View.VISIBLE
            rewardViewPager.visibility = View.VISIBLE
        }
    }

    private fun setupBackButton() {
        binding.ivBack.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View?) {
        super.onBackPressed()
    }

    private fun onRewardsCompleted(completed: Boolean) {
        if (completed) {
            advanceOrFinish()
        }
    }

    private fun playApplauseSound() {
        // Releasing first means a repeated call does not leave the previous player alive.
        releasePlayer()
        mediaPlayer = MediaPlayer.create(this, R.raw.applause)
        mediaPlayer!!.start()
    }

    /**
     * Does nothing when no player exists, for example in onStop when no chapter sound was played.
     */
    private fun releasePlayer() {
        mediaPlayer?.let {
            it.stop()
            it.release()
            mediaPlayer = null
        }
    }

    /**
     * With 2 pages, a trigger on page 0 gives 0+1≠2, so the pager advances. A trigger on page 1
     * gives 2==2, so the action is handled.
     */
    private fun advanceOrFinish() {
        if (binding.rewardViewPager.currentItem + 1 == zenlaLiaViewPagerAdapter.itemCount) {
            when (intent.action) {

                "GENERAL_CURRICULUM_CHAPTER_REWARD" -> {
                    // If there is no next chapter, nothing is started but the screen still
                    // finishes.
                    currentlySubjectLearningHelper.getNextChapter()?.let { chapter ->
                        startActivity(
                            LessonActivity.createNormalCurriculumIntent(
                                this,
                                currentlySubjectLearningHelper.currentSubjectId,
                                currentlySubjectLearningHelper.currentTopicId,
                                chapter.id
                            )
                        )
                    }

                    finish()
                }

                "STREAM_CURRICULUM_CHAPTER_REWARD" -> {
                    // Coming from an assessment skips the lookup entirely and only finishes.
                    if (intent.getBooleanExtra(EXTRA_FROM_ASSESSMENT, false).not()) {
                        // The next chapter is looked up only when both moduleId and taskId are
                        // present. It becomes currentChapter before the intent is built.
                        currentlySubjectLearningHelper.currentChapter.moduleId?.let { moduleId ->
                            currentlySubjectLearningHelper.currentChapter.taskId?.let { taskId ->
                                currentlySubjectLearningHelper.getNextChapterInTask(
                                    moduleId,
                                    taskId,
                                    currentlySubjectLearningHelper.currentChapter.id
                                )
                            }
                        }?.let { chapter ->
                            currentlySubjectLearningHelper.currentChapter = chapter
                            // Any missing streamId, moduleId, taskId or curriculumId returns null
                            // from run, so no lesson starts. currentChapter has already been
                            // updated by then.
                            run {
                                    val fetchData = StreamTaskFetchData(
                                        "lessons",
                                        chapter.streamId ?: return@run null,
                                        chapter.moduleId ?: return@run null,
                                        chapter.taskId ?: return@run null
                                    )
                                    LessonActivity.createStreamTopicIntent(
                                        this,
                                        chapter.curriculumId ?: return@run null,
                                        chapter.id,
                                        currentlySubjectLearningHelper.stream.resUrl,
                                        fetchData
                                    )
                            }?.let { startActivity(it) }
                        }
                    }
                    // Runs whether or not a lesson was started.
                    finish()
                }

                else -> {
                    // Actions other than the two curriculum ones simply close the screen.
                    finish()
                }
            }
        } else
            binding.rewardViewPager.currentItem += 1
    }
}
