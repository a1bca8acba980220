/*
 * Shows a chapter-reward screen from a ZenlaLia object passed in the arguments bundle. newInstance
 * stores it under EXTRA_CHAPTER_REWARD, and setupView reads it back, fills the highlight, badge
 * and tick sections, then wires two buttons. The next button fires the shared TriggerViewModel,
 * and the info link opens XpInfoActivity.
 */
package app.zenlalia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.di.AppInjector as FragmentComponent
import app.image.ImageLoader
import app.preferences2.TriggerViewModel
import app.ui.binding.FragmentChapterRewardBinding
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.ZenlaLia
import com.fendavo.ui.xpinfo.XpInfoActivity

class ZenlaLiaFragment :
    BaseFragment<ZenlaLiaViewModel, FragmentChapterRewardBinding>() {

    /**
     * lateinit, so it must be assigned before the next button is clicked or the access throws.
     */
    lateinit var sharedZenlaLiaViewModel: TriggerViewModel

    private val binding get() = getBinding()

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String {
        return "ChapterRewardFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    /**
     * If no reward argument is found, binding is skipped but the click listeners are still wired.
     */
    override fun setupView(view: View) {
        loadRewardsFromArguments()
        bindClickListeners()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChapterRewardBinding {
        return FragmentChapterRewardBinding.inflate(inflater)
    }

    private fun loadRewardsFromArguments() {
        // The key must match the one newInstance writes; a missing bundle or value leaves the
        // views as the layout set them.
        arguments?.getParcelable<ZenlaLia>("EXTRA_CHAPTER_REWARD")?.let {
            bindRewards(rewards = it)
        }
    }

    private fun bindClickListeners() = with(binding) {
        btnNext.setOnClickListener { onRewardsButtonClicked(this@ZenlaLiaFragment,it) }
        tvXPKnowMore.setOnClickListener { onInfoButtonClicked(this@ZenlaLiaFragment,it) }
    }

    private fun onRewardsButtonClicked(fragment: ZenlaLiaFragment, it: View) {
        fragment.sharedZenlaLiaViewModel.fire()
    }

    private fun onInfoButtonClicked(fragment: ZenlaLiaFragment, it: View) {
        fragment.openXpInfo()
    }

    /**
     * Each section is optional: a missing badge or tick hides its container, but a missing chapter
     * leaves the highlight views untouched.
     */
    private fun bindRewards(rewards: ZenlaLia) = with(binding) {
        //highlight
        rewards.chapter?.let { highLight ->
            lottie.setAnimationFromUrl(highLight.imageUrl)
            // Load failures go to onAnimationFailure, which does nothing with the Throwable.
            lottie.setFailureListener { onAnimationFailure(it) }
            tvMsg.text = highLight.text
            // highlight1 is read without a null check, unlike highlight2, and gray is shown while
            // loading and on error.
            ImageLoader.with(requireContext()).load(highLight.highlight1.icon)
                .error(R.color.gray)
                .placeholder(R.color.gray)
                .into(ivHighlight1)
            tvHighlight1.text = highLight.highlight1.text

            //second highlight
            highLight.highlight2?.let { secondHighlight ->
                ImageLoader.with(requireContext()).load(secondHighlight.icon)
                    .error(R.color.gray)
                    .placeholder(R.color.gray)
                    .into(ivHighlight2)
                tvHighlight2.text = secondHighlight.text
            } ?: run {
                // With no second highlight, both its icon and text are hidden so no empty slot
                // remains.
                ivHighlight2.visibility = View.GONE
                tvHighlight2.visibility = View.GONE
            }
        }

        //badge
        rewards.badge?.let { achievedBadge ->
            ImageLoader.with(requireContext()).load(achievedBadge.imageUrl)
                .error(R.color.gray100)
                .placeholder(R.color.gray100)
                .into(ivBadge)
            tvBadgeTitle.text = achievedBadge.title
        } ?: run { ViewHelper.hide(clBadgeInfo) }

        //tick
        rewards.tick?.let { performance ->
            ImageLoader.with(requireContext()).load(performance.imageUrl)
                .error(R.color.gray)
                .placeholder(R.color.gray)
                .into(ivTick)
            tvTickTitle.text = performance.title
        } ?: run { ViewHelper.hide(clTickInfo) }
    }

    private fun onAnimationFailure(it: kotlin.Throwable) {
    }

    private fun openXpInfo() {
        // requireContext throws if the fragment is no longer attached when the link is tapped.
        startActivity(XpInfoActivity.newIntent(requireContext()))
    }

    companion object {
        /**
         * The ZenlaLia is put in the arguments bundle, not a field, so loadRewardsFromArguments
         * can read it back when the view is set up.
         */
        fun newInstance(zenlaLia: ZenlaLia): ZenlaLiaFragment {
            return ZenlaLiaFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_CHAPTER_REWARD", zenlaLia)
                }
            }
        }
    }
}
