/*
 * Shows a streak summary taken from a MyCurrentStreak placed in the fragment arguments by
 * newInstance. setupViews binds the streak and reward text, reads the current chapter or project
 * from CurrentlySubjectLearningHelper, and wires the close, continue and coin-info buttons.
 * onStart forces the sheet fully open. Continue dismisses the sheet and then calls
 * StreakPresenter.navigateToNext.
 */
package caldetix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetFragment
import app.di.AppInjector as FragmentComponent
import app.helper.CurrentlySubjectLearningHelper
import app.ui.binding.WelcomeBackBinding
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.MyCurrentStreak
import com.fendavo.data.remote.response.Project
import com.fendavo.ui.reward.info.CoinInfoActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

class StreakBottomSheet : BaseBottomSheetFragment<StreakPresenter, WelcomeBackBinding>() {

    override fun injectComponent(fragmentComponent: FragmentComponent) {fragmentComponent.injectStreakBottomSheet(this)}

    companion object {
        /**
         * The argument key must match the one setupViews reads, or the streak is never bound.
         */
        fun newInstance(streakInfo: MyCurrentStreak): StreakBottomSheet {
            val fragment = StreakBottomSheet()
            val args = Bundle()
            args.putParcelable("EXTRA_MY_CURRENT_STREAK", streakInfo)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper

    private val binding get() = nonNullBinding


    private var chapter: Chapter? = null
    private var project: Project? = null

    override fun observeViewModel() = with(viewModel) {
        super.observeViewModel()
    }

    override fun setupViews(view: View) {
        // With no arguments or no parcelled streak, the streak views keep the texts from the
        // layout.
        arguments?.let {
            val streakInfo = it.getParcelable<MyCurrentStreak>("EXTRA_MY_CURRENT_STREAK")
            streakInfo?.let { streak -> bindStreak(streak) }
        }

        getChapterAndProjectData()


        setClickListeners()
    }

    /**
     * Nothing is read unless the helper has a current subject. In the returned pair, first is the
     * chapter and second the project. A null half leaves that field unchanged.
     */
    private fun getChapterAndProjectData() {
        if (currentlySubjectLearningHelper.hasCurrentSubject()) {
            val currentData = currentlySubjectLearningHelper.getCurrentChapterOrProjectOfSubject(currentlySubjectLearningHelper.currentSubjectId)
            currentData.first?.let { chapter = it }
            currentData.second?.let { project = it }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WelcomeBackBinding =
        WelcomeBackBinding.inflate(inflater)


    override fun onStart() {
        super.onStart()
        // Open the sheet fully expanded
        val bottomSheet =
            binding.root.parent as View
        val behaviour =
            BottomSheetBehavior.from(bottomSheet)
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }


    private fun setClickListeners() {
        binding.ivClose.setOnClickListener(this::onCloseClicked)
        binding.btnContinueLearning.setOnClickListener(this::onContinueClicked)
        binding.tvCoinsKnowMore.setOnClickListener(this::onInfoClicked)
    }

    private fun onInfoClicked(view: View) {
        // requireContext is called before dismiss, while the fragment is still attached.
        startActivity(CoinInfoActivity.createIntent(requireContext()))
        dismiss()

    }

    private fun onContinueClicked(view: View) {
        // The sheet is closed first, then the presenter logs the welcome-back click.
        dismiss()
        viewModel.navigateToNext()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun bindStreak(streak: MyCurrentStreak) = with(binding) {
        // A null streak count is shown as 1. A streak of 5 fills both strings with 5.
        tvStreakText.text = resources.getString(R.string.label_day, streak.streak ?: 1L)
        tvStreakTitle.text = resources.getString(R.string.msg_streak_resumed, streak.streak ?: 1L)
        // With a next reward, its coins and count fill the coin title. Without one, the whole
        // earn-coins block is hidden.
        streak.nextStreakCoinReward?.let {
            tvCoinTitle.text = resources.getString(R.string.msg_earn_coins_from_streak, it.coins, it.count)
        } ?: ViewHelper.hide(clEarnCoin)
    }


}
