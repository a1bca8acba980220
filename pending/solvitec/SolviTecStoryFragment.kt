/*
 * Shows a competition-winners story screen from the StoryCategoryData placed in the fragment's
 * arguments by newInstance. setupView reads those arguments, attaches the leaderboard list and
 * fills the header. Winners are not drawn until the shared StoryViewModel's pageLiveData emits a
 * (competitionId, roundId) pair that matches the argument's ids. When it does, showWinners fills
 * the three podium cards and the remaining list, wires the click listeners, posts a like, loads
 * the story and tracks an event. onResume posts the like again whenever the last stored pair still
 * matches.
 */
package solvitec

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.constants.ShareType
import app.di.AppInjector
import app.home.model.ShareItemData
import app.image.GlideHelper
import app.image.ImageLoader
import app.leaderboard.LeaderboardAdapter
import app.share.ShareLoadingDialogFragment
import app.story.StoryViewModel
import app.ui.ToastHelper
import app.ui.binding.SolviTecStoryBinding
import app.ui.binding.UserRankBinding
import app.util.DateUtils
import app.util.DeepLinks
import app.util.ShareTypeData
import app.util.formatCount
import app.util.hide
import app.util.invisible
import app.util.loadCircleImage
import app.util.loadImage
import app.util.setCornerRadius
import app.util.setImageTint
import app.util.show
import com.fendavo.R
import com.fendavo.data.remote.response.LeaderboardUser
import com.fendavo.data.remote.response.StoryCategoryData
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.profile.publicprofile.PublicProfileActivity
import java.util.Date
import javax.inject.Inject

class SolviTecStoryFragment :
    BaseFragment<SolviTecViewModel, SolviTecStoryBinding>() {
    /**
     * Shared view model that supplies the pageLiveData pairs and receives the like, story-load and
     * tracking calls from this screen.
     */
    @Inject
    lateinit var sharedStoryChildViewModel: StoryViewModel

    /**
     * Adapter for leaderboard entries from fourth place on. Its item click listener is set in
     * setupListeners.
     */
    @Inject
    lateinit var quizLeaderboardAdapter: LeaderboardAdapter

    @Inject
    lateinit var glideHelper: GlideHelper

    //region Variables
    private lateinit var categoryData: StoryCategoryData
    private var categoryName: String? = null

    @Suppress("unused")
    private var categoryKey: String? = null
    /**
     * Last pair received from pageLiveData, starting at 0 until the first emission. Both are
     * compared against the argument's competition and round ids.
     */
    private var competitionId = 0
    private var roundId = 0
    /**
     * Podium card bindings are assigned in setupView and filled by showWinners through
     * bindRankCard.
     */
    private lateinit var rankOne: UserRankBinding
    private lateinit var rankTwo: UserRankBinding
    private lateinit var rankThree: UserRankBinding
    //endregion

    //region Lifecycle Methods
    /**
     * Hooks right after the view is created.
     *
     * @param view The View object associated with the Fragment.
     */
    override fun setupView(view: View) {
        with(binding.rankList) {
            // Attaches the adapter and layout manager only when neither is set yet, so a repeated
            // setupView on the same RecyclerView keeps the existing ones.
            if (adapter == null && layoutManager == null) {
                adapter = quizLeaderboardAdapter
                layoutManager = LinearLayoutManager(activity)
            }
        }
        rankOne = binding.rankOneLayout
        rankTwo = binding.rankTwoLayout
        rankThree = binding.rankThreeLayout
        // The non-null assertion throws if the arguments lack this key, so the fragment has to be
        // created through newInstance.
        categoryData = arguments?.getParcelable<StoryCategoryData>("EXTRA_STORY_CATEGORY_DATA")!!
        categoryName = categoryData.category
        categoryKey = categoryData.storyId
        bindCategoryDetails()
    }

    //endregion

    override fun inflateBinding(inflater: LayoutInflater, root: ViewGroup?) =
        SolviTecStoryBinding.inflate(inflater)

    //region Override Methods
    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String = "SolviTecStoryFragment"

    override fun observeViewModel() {
        super.observeViewModel()
        sharedStoryChildViewModel.pageLiveData.observe(this, ::onRankingsChanged)
    }

    //region View Binding methods
    private fun bindCategoryDetails() {
        with(binding) {
            titleText.text = getString(R.string.label_competition_winners, categoryData.competitionName)

            // "BLOCKLY" and "JAVASCRIPT" get their own labels. Any other non-null mode sets empty
            // text but keeps the view visible. A null mode hides both the mode text and the
            // circle.
            if (categoryData.gameMode != null) {
                modeText.text = when (categoryData.gameMode) {
                    "BLOCKLY" ->
                        getString(R.string.label_blockly_competition)
                    "JAVASCRIPT" ->
                        getString(R.string.label_js_competition)
                    else -> ""
                }
            } else {
                modeText.hide()
                circleView.hide()
            }

            val context = binding.root.context
            titleText.setTextColor(ContextCompat.getColor(context, R.color.white400))
            modeText.setTextColor(ContextCompat.getColor(context, R.color.white400))
            timeText.setTextColor(ContextCompat.getColor(context, R.color.white400))
            crossIcon.setImageTint(requireContext(), R.color.white400)

            titleImage.setCornerRadius(resources.getDimension(R.dimen.dimen_8))
            titleImage.loadImage(requireContext(), categoryData.imageUrl)

            // If the completion date cannot be parsed, the chain yields null and timeText is
            // cleared. Otherwise the seconds between now and that date are formatted as a
            // duration.
            val completeDate = DateUtils.toDate(categoryData.completionDate)
            val currentDate = Date()
            timeText.text = completeDate?.let { DateUtils.secondsBetween(currentDate, it) }
                ?.toLong()?.let { DateUtils.formatDuration(it) }
        }
    }

    /**
     * Called at the start of showWinners. Setting systemUiVisibility to 0 clears every system UI
     * flag on the decor view.
     */
    private fun resetStatusBar() {
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.pink500)
        activity?.window?.decorView?.systemUiVisibility = 0
    }

    /**
     * Fills one podium card with an avatar, a name, the username, XP, a medal icon and a tint
     * colour, then makes the card visible and clickable. The shared backgroundIcon is reloaded on
     * each call, so once per bound card.
     */
    private fun bindRankCard(
        rankBinding: UserRankBinding,
        user: LeaderboardUser,
        bgTint: Int,
        rankIcon: Int
    ) {
        ImageLoader.with(requireContext())
            .load("https://cdn.example/assets/quiz-leaderboard-bg_1659633434384.png")
            .into(binding.backgroundIcon)
        // The safe call gives null for a null picture, and null is not equal to false. The helper
        // URL is therefore used only when the picture is non-null and non-blank; otherwise the
        // fallback image loads.
        if (user.profilePic?.isNullOrBlank() == false) {
            ImageLoader.with(requireContext())
                .load(glideHelper.getImageUrl(user.profilePic!!))
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .circleCrop()
                .into(rankBinding.profilePic)
        } else {
            rankBinding.profilePic.loadCircleImage(
                requireContext(),
                "https://cdn.example/assets/ic_dummy_profileee_1643150610364.png"
            )
        }

        // A null name falls back to "Coder" on the card. openUserProfile still treats that user as
        // having no profile.
        rankBinding.nameText.text = user.name ?: "Coder"

        // A missing username makes the text invisible rather than hidden.
        if (user.userName != null) {
            rankBinding.userNameText.text = user.userName
            rankBinding.userNameText.show()
        } else
            rankBinding.userNameText.invisible()


        // A null xp skips formatCount and passes null as the format argument.
        rankBinding.userXpCountText.text =
            getString(R.string.label_total_xp, user.xp?.formatCount())

        ImageLoader.with(requireContext())
            .load(rankIcon)
            .into(rankBinding.rankIcon)

        rankBinding.imageBackground.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                bgTint
            )
        )

        rankBinding.rootLayout.show()

        rankBinding.rootLayout.setOnClickListener {
            openUserProfile(user, this, it)
        }
    }

    /**
     * Users with a null name get a toast and no navigation. All others open the public profile by
     * userId.
     */
    private fun openUserProfile(
        user: LeaderboardUser,
        fragment: SolviTecStoryFragment,
        view: View,
    ) {
        if (user.name == null) {
            ToastHelper.showToastOnTop(
                fragment.requireContext(),
                fragment.getString(R.string.err_msg_profile_not_available)
            )
            return
        }
        fragment.startActivity(
            PublicProfileActivity.createIntent(
                fragment.requireContext(),
                user.userId
            )
        )
    }
    //endregion

    //region Helper Methods
    private fun setupListeners() {
        binding.ctaButton.setOnClickListener {
            // The deep link opens only when the story has one and competitionUri returns non-null.
            // The CTA click is tracked either way.
            categoryData.deeplink?.let {
                val deeplink = DeepLinks.competitionUri(it)
                deeplink?.run {
                    val intent = DeeplinkActivity.createIntent(requireContext(), this, false)
                    startActivity(intent)
                }
            }
            sharedStoryChildViewModel.trackStoryEvents(
                categoryData.storyId,
                categoryData.category,
                categoryData.subCategory,
                categoryData.title,
                categoryData.competitionId,
                categoryData.roundId,
                isCtaClicked = true
            )
        }
        binding.shareLayout.setOnClickListener {
            // One map keyed by COMPETITION_NAME is passed as the share payload.
            val payload = listOf(mapOf(Pair("COMPETITION_NAME", categoryData.competitionName)))
            launchShareDialog(ShareType.STORY_SHARE, payload)
        }

        binding.crossIcon.setOnClickListener {
            activity?.finish()
        }
        // set adapter click listener
        quizLeaderboardAdapter.setItemClickListener { _, item ->
            startActivity(PublicProfileActivity.createIntent(requireContext(), item))
        }
    }

    /**
     * Builds the story share item from the category and story id, shows the loading dialog, then
     * records the share click.
     */
    private fun launchShareDialog(
        shareSource: ShareType,
        payload: List<Map<String, String>?>
    ) {
        val shareDialog = ShareLoadingDialogFragment.newInstance(
            ShareItemData(
                ShareTypeData.STORY,
                categoryData.storyId,
                DeepLinks.storyUri(categoryData.category, categoryData.storyId),
                shareSource = shareSource,
                isVideo = false,
                payload = payload,
                screenName = "SolviTecStoryFragment"
            )
        )
        // The dialog cannot be dismissed by back or by an outside tap while it prepares the share.
        shareDialog.isCancelable = false
        shareDialog.showSafely(childFragmentManager, "ShareLoadingDialogFragment")

        sharedStoryChildViewModel.trackStoryEvents(
            categoryData.storyId,
            categoryData.category,
            categoryData.subCategory,
            categoryData.title,
            categoryData.competitionId,
            categoryData.roundId,
            isSharedClicked = true
        )
    }

    /**
     * Binds up to three podium cards and the remaining ranks, then wires the listeners and sends
     * the like, load and closed-story events for this story.
     */
    private fun showWinners(data: StoryCategoryData) {
        resetStatusBar()
        val rankings = data.leaderboard

        // Index 0 gets gold, the first medal and the crown. An entry missing at any of the first
        // three indices leaves that card unbound.
        rankings?.getOrNull(0)?.run {
            bindRankCard(rankOne, this, R.color.gold, R.drawable.ic_medal_rank_1)
            rankOne.crownIcon.show()
        }

        rankings?.getOrNull(1)?.run {
            bindRankCard(rankTwo, this, R.color.silver, R.drawable.ic_medal_rank_2)
        }

        rankings?.getOrNull(2)?.run {
            bindRankCard(rankThree, this, R.color.bronze, R.drawable.ic_medal_rank_3)
        }

        // A null leaderboard keeps the list hidden. With 10 entries, indices 3..9 (7 rows)
        // go to the list and index 9 is flagged highlighted. With fewer than 4 entries the list
        // stays hidden.
        if (rankings != null && rankings.size >= 4) {
            // apply mutates the last entry in place before the sublist is handed to the adapter,
            // so the adapter receives the flagged object.
            rankings.last().apply { highlighted = true }
            quizLeaderboardAdapter.setItems(rankings.subList(3, rankings.size))
            binding.rankList.show()
        }

        setupListeners()
        // Uses the ids stored by onRankingsChanged, which equal the argument's ids whenever
        // showWinners is reached.
        sharedStoryChildViewModel.postLike(competitionId, roundId)
        sharedStoryChildViewModel.loadStory(data.storyId)
        binding.contentLayout.show()
        sharedStoryChildViewModel.trackStoryEvents(
            data.storyId,
            data.category,
            data.subCategory,
            data.title,
            data.competitionId,
            data.roundId,
            storyClosed = true
        )
    }

    /**
     * Observer for pageLiveData that always stores the pair but shows winners only on a full
     * match. For example, with arguments (12, 3), an emission of (12, 4) is stored and nothing is
     * drawn. Each later matching emission runs showWinners again, which repeats the listeners,
     * like, load and tracking.
     */
    private fun onRankingsChanged(rankings: Pair<Int, Int>) {
        competitionId = rankings.first
        roundId = rankings.second

        if (categoryData.competitionId == competitionId && categoryData.roundId == roundId &&
            this::categoryData.isInitialized
        ) {
            showWinners(categoryData)
        }
    }

    /**
     * Posts the like again on each resume while the last received pair still matches the
     * argument's ids.
     */
    override fun onResume() {
        super.onResume()
        if (categoryData.competitionId == competitionId && categoryData.roundId == roundId &&
            this::categoryData.isInitialized
        ) {
            sharedStoryChildViewModel.postLike(competitionId, roundId)
        }
    }

    //endregion

    companion object {
        /**
         * Stores the category data under the key that setupView reads back.
         */
        fun newInstance(categoryData: StoryCategoryData): SolviTecStoryFragment {
            val fragmentBundle = Bundle()
            fragmentBundle.putParcelable("EXTRA_STORY_CATEGORY_DATA", categoryData)
            val fragment =
                SolviTecStoryFragment()
            fragment.arguments = fragmentBundle
            return fragment
        }
    }
}
