/*
 * Shows the learner's current streak after a chapter is completed and offers links to streak and
 * coin info screens. The view model drives the screen. observeViewModel subscribes to loadingState
 * and streakData. toggleLoading shows or hides the progress views, and each streak value passes
 * through onStreakLoaded into renderStreak, which fills in the texts. Click handlers set up in
 * setupView either fire the shared trigger, go back, or open one of two info activities.
 */
package app.streak3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.di.AppInjector
import app.preferences2.TriggerViewModel
import app.ui.binding.ChapterStreakBinding
import com.fendavo.utils.common.PathwayCode as CoinSourceType
import app.util.ViewHelper
import app.viewmodel3.CohortSelectionViewModel
import com.fendavo.R
import com.fendavo.data.remote.response.MyCurrentStreak
import com.fendavo.ui.reward.info.CoinInfoActivity
import com.fendavo.ui.reward.pathwaycoininfo.PathwayCoinInfoActivity

internal class ChapterStreakFragment :
    BaseFragment<StreakViewModel, ChapterStreakBinding>() {

    companion object {
        /**
         * Arguments are an empty Bundle, and nothing here reads from them.
         */
        fun newInstance(): ChapterStreakFragment {
            val fragment = ChapterStreakFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Accessing either lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedZenlaLiaViewModel: TriggerViewModel
    lateinit var navigator: CohortSelectionViewModel

    /**
     * The getter calls getBinding() on every access instead of caching the result.
     */
    private val binding get() = getBinding()

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.run {

            btnNext.setOnClickListener { onCloseClick(it) }
            ivBack.setOnClickListener { onBackClick(it) }
            tvStreakKnowMore.setOnClickListener { onPathwayCoinInfoClick(it) }
            tvCoinsKnowMore.setOnClickListener { onCoinInfoClick(it) }
        }
    }

    private fun onCloseClick(view: View) {
        sharedZenlaLiaViewModel.fire()
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onPathwayCoinInfoClick(view: View) {
        startActivity(
            PathwayCoinInfoActivity.createIntent(
                requireContext(),
                CoinSourceType.STREAK.value
            )
        )
    }

    private fun onCoinInfoClick(view: View) {
        startActivity(CoinInfoActivity.createIntent(requireContext()))
    }

    private fun renderStreak(streak: MyCurrentStreak) {
        binding.run {
            tvMsg.text = getString(R.string.msg_completed_chapter)

            // The plural form is picked from the count, and the same count fills the format. In
            // English, a streak of 1 uses the one form and 5 uses the other form. A null streak
            // leaves the text unchanged.
            streak.streak?.let {
                tvStreakText.text = resources.getQuantityString(
                    R.plurals.msg_streak_daily, it.toInt(), it
                )
            }

            // The let block ends in an assignment, so it yields Unit. The run branch therefore
            // fires only when nextStreakCoinReward is null, and it hides the whole earn-coin
            // group.
            streak.nextStreakCoinReward?.let {
                tvCoinTitle.text = resources.getString(
                    R.string.msg_earn_coins_from_streak,
                    it.count,
                    it.coins
                )
            } ?: run { ViewHelper.hide(clEarnCoin) }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ChapterStreakBinding {
        return ChapterStreakBinding.inflate(inflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loadingState.observe(this, Observer { toggleLoading(it) })
        viewModel.streakData.observe(this, Observer { onStreakLoaded(it) })
    }

    /**
     * The progress bar and its label always change visibility together. GONE also removes them
     * from the layout.
     */
    private fun toggleLoading(visible: Boolean) {
        binding.run {
            if (visible) {
                pbLoading.visibility = View.VISIBLE
                pbText.visibility = View.VISIBLE
            } else {
                pbLoading.visibility = View.GONE
                pbText.visibility = View.GONE
            }
        }
    }

    private fun onStreakLoaded(it: MyCurrentStreak) {
        renderStreak(it)
    }

    /**
     * A fixed literal, so renaming the class does not change this value.
     */
    override fun getScreenName(): String {
        return "ChapterStreakFragment"
    }
}
