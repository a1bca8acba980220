/*
 * Bottom sheet that shows the user's leaderboard card and offers to share their rank or move on.
 * newInstance puts the profile picture, inTop, XP and rank into the arguments. setupViews wires
 * the clicks, copies the arguments into the views and into rank, and labels the main button. The
 * three share controls open a ShareLoadingDialogFragment with the rank as a QUIZ_RANK placeholder.
 * The main button opens the next quiz or the apps list, and each resultEvent from the view model
 * is passed to ShareUtils for link sharing.
 */
package app.midevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseBottomSheetFragment
import app.deeplink.ShareUtils
import app.home.model.DeeplinkShareMetaData
import app.home.model.ShareItemData
import app.helper.TelreniaHelper
import app.helper.ShareType as ShareTextType
import app.image.GlideHelper
import app.image.ImageLoader
import app.share.ShareLoadingDialogFragment
import app.ui.binding.ShareRankDialogBinding
import app.util.DeepLinkTarget
import app.util.DeepLinks
import app.util.formatCount
import app.helper.ShareType
import app.util.hide
import app.util.loadCircleImage
import app.util.setBackgroundTint
import app.util.ViewHelper
import app.util.show
import com.fendavo.R
import com.fendavo.ui.allappsgames.AllAppsGamesActivity
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity
import app.di.AppInjector
import javax.inject.Inject

class ShareRankBottomSheet : BaseBottomSheetFragment<ShareRankViewModel, ShareRankDialogBinding>() {
    /**
     * Stays 0 until bindArguments reads EXTRA_RANK. It is also 0 when the arguments are missing,
     * and the share placeholders would then carry "0".
     */
    private  var rank:Long = 0L
    private val binding get() = nonNullBinding
    @Inject
    lateinit var telreniaHelper: TelreniaHelper

    @Inject
    lateinit var glideHelper: GlideHelper

    companion object {
        const val EXTRA_PROFILE_PIC_URL = "EXTRA_PROFILE_PIC_URL"
        const val EXTRA_IN_TOP = "EXTRA_IN_TOP"
        const val EXTRA_XP = "EXTRA_XP"
        const val EXTRA_RANK = "EXTRA_RANK"

        /**
         * A null profilePicUrl is stored as is, and it later selects the fallback image in
         * bindUserProfile.
         */
        fun newInstance(profilePicUrl: String?, inTop: Long, xp: Long ,rank:Long) =
            ShareRankBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_PROFILE_PIC_URL, profilePicUrl)
                    putLong(EXTRA_IN_TOP, inTop)
                    putLong(EXTRA_XP, xp)
                    putLong(EXTRA_RANK,rank)
                }
            }
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.injectShareRankBottomSheet(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each value posted to resultEvent starts a share, and it uses this sheet's context.
        viewModel.resultEvent.observe(this){
            handleDeeplink(it)
        }
    }

    /**
     * The click handlers read rank only when they fire, so they see the value bindArguments
     * stores, even though the listeners are set first.
     */
    override fun setupViews(view: View) {
        setClickListeners()
        bindArguments()
        updateActionButtonText()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShareRankDialogBinding =
        ShareRankDialogBinding.inflate(inflater)

    private fun setClickListeners() {
        binding.nextQuizButton.setOnClickListener { handleShareClick(it) }
        binding.shareLayout.ivWhatsApp.setOnClickListener {
            onRankTextClicked(it)
        }
        binding.shareLayout.ivShare.setOnClickListener {
            onShareIconClicked(it)
        }
        binding.shareLayout.layout.setOnClickListener {
            onBackgroundClicked(it)
        }
    }

    /**
     * The branch matches the button label chosen in updateActionButtonText. Only the quiz branch
     * logs the source, and the sheet is dismissed in both branches.
     */
    private fun handleShareClick(view: View) {
        val telreNia = telreniaHelper.nextTelreniaId()
        if (telreNia != null) {
            val intent = QuizPlaygroundActivity.createIntent(requireContext(), telreNia)
            startActivity(intent)
            viewModel.trackShareSource("ShareRankBottomSheet")
        } else {
            startActivity(AllAppsGamesActivity.createIntent(requireContext()))

        }
        dismiss()
    }

    /**
     * All three share handlers build the same one-map list and pass true for whatsAppShare, so
     * each control opens the same sheet. For example, rank 42 gives [{"QUIZ_RANK": "42"}].
     */
    private fun onRankTextClicked(view: View) {
        val placeholders: List<Map<String, String>> = listOf(
            mapOf(
                "QUIZ_RANK" to rank.toString()
            )
        )
        showShareLoadingSheet(true, placeholders)

    }

    private fun onShareIconClicked(view: View) {
        val placeholders: List<Map<String, String>> = listOf(
            mapOf(
                "QUIZ_RANK" to rank.toString()
            )
        )
        showShareLoadingSheet(true, placeholders)
    }

    private fun onBackgroundClicked(view: View) {
        val placeholders: List<Map<String, String>> = listOf(
            mapOf(
                "QUIZ_RANK" to rank.toString()
            )
        )
        showShareLoadingSheet(true, placeholders)
    }


    /**
     * A missing user name becomes an empty string in the greeting but "Coder" in the banner.
     */
    private fun bindUserProfile(profilePicUrl: String?, inTop: Long, xp: Long) {
        binding.congratulationsText.setText(
            getString(
                R.string.label_congratulation,
                viewModel.getUserName() ?: ""
            )
        )

        // A non-null URL goes through glideHelper.getImageUrl first. A null one loads a fixed
        // default image through loadCircleImage instead.
        if (profilePicUrl != null) {
            ImageLoader.with(requireContext())
                .load(glideHelper.getImageUrl(profilePicUrl))
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .dontAnimate()
                .into(binding.mideVelLeaderboardBanner.profilePic)

        } else {
            binding.mideVelLeaderboardBanner.profilePic.loadCircleImage(
                context = requireContext(),
                imageUrl = "https://cdn.example/assets/ic_dummy_profileee_1643150610364.png"
            )
        }

        binding.mideVelLeaderboardBanner.userXpCountText.text =
            getString(R.string.label_total_xp, formatCount(xp))
        binding.mideVelLeaderboardBanner.userNameText.text = viewModel.getUserName() ?: "Coder"
        // Only inTop exactly 1 uses the rank-one text. Any other value, such as 5, is formatted
        // into label_current_rank_details, and 0 is included when the argument was missing.
        binding.rankDetailsText.text = if (inTop == 1L) {
            getString(R.string.label_current_rank_details_rank_one)
        } else {
            getString(R.string.label_current_rank_details, inTop)
        }
        // Restyles the share strip with an orange background and white400 text, dividers and share
        // icon.
        binding.shareLayout.layout.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.background_orange_button)
        binding.shareLayout.tvShare.setTextColor(resources.getColor(R.color.white400))
        binding.shareLayout.viewLineOne.setBackgroundTint(requireContext(), R.color.white400)
        binding.shareLayout.viewLineTwo.setBackgroundTint(requireContext(), R.color.white400)
        ViewHelper.setImageTint(binding.shareLayout.ivShare, requireContext(), R.color.white400)
        binding.mideVelLeaderboardBanner.rootLayout.show()
        binding.mideVelLeaderboardBanner.crownIcon.hide()
    }

    private fun bindArguments() {
        // With no arguments nothing is bound, so the views keep their layout defaults and rank
        // stays 0. Missing keys fall back to 0, and a missing picture falls back to null.
        arguments?.let { args ->
            bindUserProfile(
                profilePicUrl = args.getString(EXTRA_PROFILE_PIC_URL),
                inTop = args.getLong(EXTRA_IN_TOP, 0),
                xp = args.getLong(EXTRA_XP, 0),
            )
            rank = args.getLong(EXTRA_RANK,0)
        }
    }

    /**
     * Calls nextTelreniaId separately from handleShareClick, so the label reflects the value at
     * setup time, not at click time.
     */
    private fun updateActionButtonText() {
        if (telreniaHelper.nextTelreniaId() != null) {
            binding.nextQuizButton.text =
                resources.getString(R.string.label_attempt_next_quiz)
        } else {
            binding.nextQuizButton.text =
                resources.getString(R.string.label_make_apps)
        }
    }


    /**
     * The title, description and WhatsApp choice come from the event. The campaign and the
     * all-quizzes target are always the same.
     */
    private fun handleDeeplink(deeplink:DeeplinkShareMetaData){
        ShareUtils.shareTextWithLink(
            context = requireContext(),
            title = deeplink.title,
            description = deeplink.description,
            campaign = ShareTextType.QUIZ_RANK_SHARE.value,
            useWhatsApp = deeplink.isWhatsAppShare,
            dataMap = hashMapOf(
                "campaignAppAction" to DeepLinkTarget.HANDLE_DEEPLINK.label,
                "campaignResource" to DeepLinks.getAllQuizzesUri()
            )
        )
    }

    private fun showShareLoadingSheet(
        whatsAppShare: Boolean,
        placeholders: List<Map<String, String>>
    ) {
        // ShareType and ShareTextType are both imports of app.helper.ShareType, so category and
        // campaignType use one enum under two names. Setting isCancelable to false keeps the
        // loading sheet open against back presses and outside taps. It is attached to
        // childFragmentManager under a fixed tag.
        ShareLoadingDialogFragment.newInstance(
            shareItemData = ShareItemData(
                category = ShareType.QUIZ_PACK,
                res = "RANK",
                deeplink = DeepLinks.getAllQuizzesUri(),
                campaignType = ShareTextType.QUIZ_RANK_SHARE,
                whatsappShare = whatsAppShare,
                placeholders = placeholders,
                pageName = "ShareRankBottomSheet"
            )
        )
            .apply { isCancelable = false }
            .showSafely(childFragmentManager, "ShareLoadingDialogFragment")
    }
}
