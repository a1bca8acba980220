/*
 * Shows one competition story page with a header, a banner, a start time and a button that either
 * registers the user or opens the competition. onViewReady reads the StoryCategoryData stored by
 * newInstance, wires the click listeners and binds the header. The rest of the page is bound only
 * when the shared StoryViewModel's page pair matches this story's category and story positions.
 * The button label doubles as state: onActionClicked compares it against the register and view
 * strings, and registration results from the fragment's own view model switch it. Clicks, shares
 * and binds are each reported through trackStoryEvents.
 */
package app.competition5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.di.AppInjector
import app.helper.ShareType
import app.home.model.ShareItemData
import app.image.ImageLoader
import app.share.ShareLoadingDialogFragment
import app.story.StoryViewModel
import app.ui.ToastHelper
import app.ui.binding.CompetitionStoryBinding
import app.util.DateUtils
import app.util.DeepLinks
import app.util.ShapeableImageUtils
import app.util.ShareContentType
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.StoryCategoryData
import com.fendavo.ui.deeplink.DeeplinkActivity
import java.util.Date

class CompetitionStoryFragment :
    BaseFragment<CompetitionStoryViewModel, CompetitionStoryBinding>() {
    /**
     * Story view model shared with the other story pages; it must be assigned before
     * observeViewModel runs, or the first access throws UninitializedPropertyAccessException.
     */
    lateinit var sharedStoryChildViewModel: StoryViewModel

    private var title: String? = null
    private var categoryId: String? = null
    /**
     * Last category and story positions received from pageLiveData; they are forwarded to postLike
     * as category and story ids, and both start at 0 until the first update arrives.
     */
    private var primaryId: Int = 0
    private var secondaryId: Int = 0

    /**
     * Assigned once in onViewReady; the non-null assertion there throws if the fragment was
     * created without the bundle that newInstance builds.
     */
    private lateinit var categoryData: StoryCategoryData

    override fun onViewReady(view: View) {
        setStatusBarTransparent()

        // The key must match the one written in newInstance.
        categoryData = arguments?.getParcelable<StoryCategoryData>(
            "EXTRA_STORY_CATEGORY_DATA",
        )!!
        title = categoryData.title
        categoryId = categoryData.id
        setupClickListeners()
        bindHeader()
    }

    private fun bindHeader() {
        binding.run {
            titleText.text = categoryData.name
            ShapeableImageUtils.setCornerRadius(
                ivTitle,
                resources.getDimension(
                    R.dimen.dimen_8,
                ),
            )

            ViewHelper.loadImage(
                imageView = ivTitle,
                context = requireContext(),
                imageUrl = categoryData.imageUrl,
            )

            // When parseDate yields null, duration and durationString stay null and the time text
            // is cleared.
            val deadline = DateUtils.parseDate(categoryData.deadline)

            val duration =
                deadline?.let {
                    // Seconds from now until the deadline; for example, a deadline one hour ahead
                    // gives about 3600. The value is computed once per header bind, so the shown
                    // text does not count down on its own.
                    DateUtils.secondsBetween(
                        Date(),
                        it,
                    )
                }

            val durationString =
                duration?.let {
                    DateUtils.formatDuration(it)
                }

            timeText.text = durationString
        }
    }

    private fun setStatusBarTransparent() {
        activity?.window?.statusBarColor =
            ContextCompat.getColor(
                requireContext(),
                R.color.transparent,
            )
        // Assigning systemUiVisibility replaces any earlier flags with only the light-status-bar
        // flag, so status bar icons are drawn dark over the transparent bar.
        activity?.window?.decorView?.systemUiVisibility =
            (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            )
    }

    private fun updateActionButton() {
        // When isRegistered is null the button keeps whatever text it already has.
        if (categoryData.isRegistered != null) {
            if (!categoryData.isRegistered!!) {
                binding.ctaButton.text = resources.getString(R.string.label_register_now)
            } else {
                binding.ctaButton.text =
                    resources.getString(R.string.label_view_competition)
            }
        }
    }

    private fun setupClickListeners() {
        binding.run {
            ctaButton.setOnClickListener {
                onActionClicked(it)
            }

            shareLayout.setOnClickListener {
                onShareClicked(it)
            }

            crossIcon.setOnClickListener {
                onCloseClicked(it)
            }
        }
    }

    private fun onShareClicked(view: View) {
        showShareDialog(
            shareType = ShareType.STORY_SHARE,
            analyticsMap = listOf(mapOf("COMPETITION_NAME" to categoryData.competitionName)),
        )
    }

    private fun onCloseClicked(view: View) {
        activity?.finish()
    }

    /**
     * Branches on the displayed label, not on isRegistered. Register text starts registration and
     * view text opens the competition through DeeplinkActivity. The tracking call at the end runs
     * for either label, and also when competitionId is null and nothing else happens.
     */
    private fun onActionClicked(view: View) {
        if (binding.ctaButton.text == resources.getString(R.string.label_register_now)) {
            val competitionId = categoryData.competitionId
            competitionId?.let {
                viewModel.registerForCompetition(
                    competitionId = it,
                )

                viewModel.trackRegisterClicked(
                    "CompetitionStoryFragment",
                    it,
                )
            }

            // Blocks repeated registration requests until onRegistrationSuccess sets isClickable
            // back.
            binding.ctaButton.isClickable = false
        } else if (binding.ctaButton.text == resources.getString(R.string.label_view_competition)) {
            val competitionId = categoryData.competitionId
            val deeplinkUri =
                competitionId?.let {
                    DeepLinks.getCompetitionUri(
                        it,
                    )
                }
            deeplinkUri?.let {
                val intent =
                    DeeplinkActivity.createIntent(
                        requireContext(),
                        deeplinkUri,
                        false,
                    )

                startActivity(intent)
            }
        }

        sharedStoryChildViewModel.trackStoryEvents(
            storyId = categoryData.id,
            title = categoryData.title,
            categoryId = categoryData.name,
            categoryTitle = categoryData.categoryTitle,
            pageIndex = categoryData.categoryPosition,
            pageCount = categoryData.storyPosition,
            actionButtonClicked = true,
        )
    }

    private fun onRegistrationSuccess(isSuccess: Boolean?) {
        // Re-enables the button disabled at click time and, on success, switches the label, so the
        // next click opens the competition.
        if (isSuccess != true) {
            binding.ctaButton.isClickable = true
            return
        }
        categoryData.isRegistered = true
        binding.ctaButton.text = resources.getString(R.string.label_view_competition)
        binding.ctaButton.isClickable = true
        ToastHelper.showToast(
            requireContext(),
            getString(
                R.string.msg_registered_in_competition,
            ),
        )
    }

    /**
     * Receives the (category position, story position) pair of the page now shown; for example,
     * (2, 0) binds only the fragment whose categoryPosition is 2 and storyPosition is 0.
     */
    private fun onStoryStatsChanged(stats: Pair<Int, Int>) {
        primaryId = stats.first
        secondaryId = stats.second

        // Bind only when this story is the one currently shown
        if (categoryData.categoryPosition == primaryId &&
            categoryData.storyPosition == secondaryId &&
            this::categoryData.isInitialized
        ) {
            bindStory(categoryData)
        }
    }

    companion object {
        /**
         * Stores the story data in the fragment arguments so that onViewReady can read it back,
         * including after the fragment is recreated.
         */
        fun newInstance(categoryData: StoryCategoryData): CompetitionStoryFragment {
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_STORY_CATEGORY_DATA", categoryData)
            return CompetitionStoryFragment().apply {
                arguments = bundle
            }
        }
    }

    private fun showShareDialog(
        shareType: ShareType,
        analyticsMap: List<Map<String, String?>>,
    ) {
        // The share link falls back to the home deep link when the story has no competition id.
        val shareItemData =
            ShareItemData(
                ShareContentType.STORY,
                categoryData.id,
                categoryData
                    .competitionId
                    ?.let { DeepLinks.getCompetitionUri(it) }
                    ?: DeepLinks.getHomeUri(),
                shareType,
                false,
                analyticsMap,
                "CompetitionStoryFragment",
            )

        val dialog =
            ShareLoadingDialogFragment.newInstance(
                data = shareItemData,
            )
        // A non-cancelable dialog cannot be dismissed by back press or an outside tap; it is shown
        // in the child fragment manager, which ties it to this fragment.
        dialog.isCancelable = false
        dialog.showSafely(childFragmentManager, "ShareLoadingDialogFragment")
        sharedStoryChildViewModel.trackStoryEvents(
            storyId = categoryData.id,
            title = categoryData.title,
            categoryId = categoryData.name,
            categoryTitle = categoryData.categoryTitle,
            pageIndex = categoryData.categoryPosition,
            pageCount = categoryData.storyPosition,
            shared = true,
        )
    }

    /**
     * Runs each time this page becomes current. It fills the story body, refreshes the button
     * label and sends postLike with the stored positions. It then asks the shared view model to
     * load the story, reveals clParent and reports a tracking event flagged as dismissed.
     */
    private fun bindStory(categoryData: StoryCategoryData) {
        // The string resource is formatted with maxXp as its argument.
        binding.maxXpCount.text =
            getString(
                R.string.msg_earn_upto,
                categoryData.maxXp,
            )
        ImageLoader
            .with(requireContext())
            .load(
                categoryData.bannerUrl,
            ).l(R.drawable.background_gray)
            .c0(R.drawable.background_gray)
            .into(
                binding.ivBanner,
            )

        ShapeableImageUtils.setCornerRadius(
            binding.ivBanner,
            binding.root.resources.getDimension(
                R.dimen.dimen_16,
            ),
        )

        binding.heading.text = categoryData.heading
        binding.competitionName.text = categoryData.competitionName
        binding.competitionDesc.text = categoryData.competitionDescription
        val startAt =
            categoryData
                .startAt
                ?.let { DateUtils.parseDate(it) }
        val time =
            startAt?.let {
                DateUtils
                    .formatDayTimeLong(
                        it,
                    )
            }

        // The formatted text is split on commas: the part before the first comma goes to the time
        // view and the part after it, up to any next comma, goes to the date view. For example,
        // "10:00 AM, Mon 5" gives "10:00 AM" and " Mon 5", with the leading space kept.
        if (time != null) {
            val time2 =
                time
                    .split(",")[0]

            val date2 =
                time
                    .split(",")[1]

            binding.startAtTimeText.text = time2
            binding.startAtDateText.text = date2
        }

        updateActionButton()

        sharedStoryChildViewModel.postLike(
            categoryId = primaryId,
            storyId = secondaryId,
        )
        sharedStoryChildViewModel.loadStory(storyId = categoryData.id)
        ViewHelper.show(binding.clParent)
        sharedStoryChildViewModel.trackStoryEvents(
            storyId = categoryData.id,
            title = categoryData.title,
            categoryId = categoryData.name,
            categoryTitle = categoryData.categoryTitle,
            pageIndex = categoryData.categoryPosition,
            pageCount = categoryData.storyPosition,
            dismissed = true,
        )
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(
            this,
        )
    }

    override fun getScreenName(): String = "CompetitionStoryFragment"

    /**
     * Both observers use the fragment as lifecycle owner, so updates are delivered only while it
     * is at least started.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.registrationLiveData.observe(this) {
            onRegistrationSuccess(it)
        }

        sharedStoryChildViewModel.pageLiveData.observe(this) {
            onStoryStatsChanged(it)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = CompetitionStoryBinding.inflate(
        inflater,
    )

    /**
     * Resending postLike on resume covers returning to a page that is still current, using the
     * positions last received from pageLiveData.
     */
    override fun onResume() {
        super.onResume()
        if (categoryData.categoryPosition == primaryId &&
            categoryData.storyPosition == secondaryId &&
            this::categoryData.isInitialized
        ) {
            sharedStoryChildViewModel.postLike(
                categoryId = primaryId,
                storyId = secondaryId,
            )
        }
    }
}
