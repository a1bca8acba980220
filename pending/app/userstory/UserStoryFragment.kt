/*
 * Shows one user's story page built from a StoryCategoryData passed in the fragment arguments.
 * setupViews reads that data, wires the three buttons and fills the header with the title, image
 * and elapsed time. The full profile is filled in only when the injected StoryViewModel's
 * pageLiveData emits a level and XP pair equal to this story's currentLevel and currentXp. Every
 * view, share and click action is reported back through that same view model as a story event.
 * categoryData is assigned in setupViews, and every handler below reads it.
 */
package app.userstory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.di.FragmentComponent
import app.helper.ShareType
import app.image.GlideHelper
import app.image.ImageLoader
import app.home.model.ShareItemData
import app.share.ShareLoadingDialogFragment
import app.story.StoryViewModel
import app.ui.binding.UserStoryBinding
import app.util.DateUtils
import app.util.DeepLinks
import app.util.NumberFormatUtils
import app.util.ShapeableImageUtils
import app.util.ShareContentType
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.StoryCategoryData
import com.fendavo.ui.deeplink.DeeplinkActivity
import java.util.Date
import javax.inject.Inject

class UserStoryFragment : BaseFragment<UserStoryViewModel, UserStoryBinding>() {

    /**
     * Supplies the page selection observed in observeViewModel, and receives all like, load and
     * story events sent from this fragment.
     */
    @Inject
    lateinit var sharedStoryChildViewModel: StoryViewModel

    @Inject
    lateinit var glideHelper: GlideHelper

    private var categoryId: String? = null
    private var ownerId: String? = null
    /**
     * Filled only from the arguments in setupViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var categoryData: StoryCategoryData

    /**
     * Last level and XP received from pageLiveData. Both start at 0, so a story whose currentLevel
     * and currentXp are both 0 already matches in onResume before any page is selected.
     */
    private var selectedLevel: Int = 0
    private var selectedXp: Int = 0

    private fun bindCategoryData() {
        binding.tvTitle.text = categoryData.categoryName
        ShapeableImageUtils.setCornerRadius(
            binding.ivTitle,
            resources.getDimension(R.dimen.dimen_8)
        )
        ViewHelper.loadImage(binding.ivTitle, requireContext(), categoryData.categoryImage)
        val startDate = DateUtils.parseDate(categoryData.createdAt)
        // If createdAt cannot be parsed, elapsedSecs stays null and the time label is set to null,
        // leaving it blank.
        val elapsedSecs = startDate?.let {
            DateUtils.secondsBetween(Date(), it)
        }
        binding.tvTime.text = elapsedSecs?.let {
            DateUtils.formatDuration(elapsedSecs)
        }
    }

    private fun setTransparentStatusBar() {
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.transparent)
        // Assigning the flag replaces any other system UI flags already set on the decor view.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    private fun setClickListeners() {
        binding.btnCTA.setOnClickListener {
            onProfileClick(it)
        }
        binding.btnShare.setOnClickListener {
            onShareClick(it)
        }
        binding.ivCross.setOnClickListener {
            onCloseClick(it)
        }
    }

    //region: Handle Clicks
    private fun onShareClick(view: View) {
        // Sharing always uses STORY_SHARE and passes no images.
        showShareDialog(ShareType.STORY_SHARE, null)
    }

    private fun onCloseClick(view: View) {
        // Closes the whole host activity, not just this fragment.
        activity?.finish()
    }

    private fun onProfileClick(view: View) {
        // Navigation happens only when profileLink is present and yields a URI, but the click
        // event below is posted in every case.
        val profileUri = categoryData.profileLink?.let { DeepLinks.getProfileUri(it) }
        if (profileUri != null) {
            startActivity(
                DeeplinkActivity.createIntent(
                    requireContext(),
                    profileUri,
                    false
                )
            )
        }
        sharedStoryChildViewModel.postStoryEvent(
            id = categoryData.id,
            categoryId = categoryData.categoryId,
            categoryName = categoryData.categoryName,
            subCategoryIds = categoryData.subCategoryIds,
            currentLevel = categoryData.currentLevel,
            currentXP = categoryData.currentXp,
            clicked = true
        )

    }

    //endregion

    private fun onLevelChanged(level: Pair<Int, Int>) {
        // The pair carries the level first and the XP second.
        selectedLevel = level.first
        selectedXp = level.second

        // Bind the profile only when this story is the one currently selected
        if (categoryData.currentLevel == selectedLevel && categoryData.currentXp == selectedXp &&
            this::categoryData.isInitialized
        ) {
            // Runs on every matching emission, so a repeated emission binds the views again and
            // posts another like, load and seen event.
            bindProfile(categoryData)
        }
    }

    private fun showShareDialog(shareType: ShareType, images: List<String>?) {
        // The share link is built from this story's categoryId and id.
        val data = ShareItemData(
            type = ShareContentType.STORY,
            id = categoryData.id,
            url = DeepLinks.getStoryUri(categoryData.categoryId, categoryData.id),
            shareType = shareType,
            isVideo = false,
            images = images,
            entityType = "UserStoryFragment"
        )
        val shareLoadingDialogFragment = ShareLoadingDialogFragment.newInstance(data)
        // The dialog cannot be dismissed by back or an outside tap.
        shareLoadingDialogFragment.isCancelable = false
        shareLoadingDialogFragment.showSafely(childFragmentManager, "ShareLoadingDialogFragment")

        // The shared event is posted as soon as the dialog is shown, without waiting for the share
        // itself to finish.
        sharedStoryChildViewModel.postStoryEvent(
            id = categoryData.id,
            categoryId = categoryData.categoryId,
            categoryName = categoryData.categoryName,
            subCategoryIds = categoryData.subCategoryIds,
            currentLevel = categoryData.currentLevel,
            currentXP = categoryData.currentXp,
            shared = true
        )
    }

    private fun bindProfile(data: StoryCategoryData) {
        // The status bar is changed only once the profile is bound, not when the header is first
        // shown.
        setTransparentStatusBar()

        ImageLoader
            .request(requireContext())
            .loadUrl("https://static.example/assets/user-story-bg_1659684310171.png")
            .placeholder(R.drawable.background_gray)
            .errorDrawable(R.drawable.background_gray)
            .into(binding.ivBanner)

        // A profilePicture equal to the literal FALLBACK gets a fixed default avatar. Any other
        // value, with null turned into an empty string, goes through glideHelper.resolveUrl. Both
        // paths fall back to ic_person_field.
        if (data.profilePicture == "FALLBACK") {
            ImageLoader
                .request(requireContext())
                .loadUrl("https://static.example/assets/ic_dummy_profileee_1643150610364.png")
                .errorDrawable(R.drawable.ic_person_field)
                .placeholder(R.drawable.ic_person_field)
                .circleCrop()
                .into(binding.ivProfilePic)
        } else {
            ImageLoader
                .request(requireContext())
                .loadResolved(glideHelper.resolveUrl(data.profilePicture ?: ""))
                .errorDrawable(R.drawable.ic_person_field)
                .placeholder(R.drawable.ic_person_field)
                .circleCrop()
                .into(binding.ivProfilePic)
        }

        binding.tvUserName.text = data.userName
        // Loads the tick badge when userTick is present; otherwise the tick view is hidden.
        data.userTick?.let { badge ->
            ImageLoader
                .request(requireContext())
                .loadUrl(badge.url)
                .into(binding.ivUserTick)
        } ?: ViewHelper.hide(binding.ivUserTick)

        // Without a current badge, the level label shows level 0.
        if (data.badgeData?.currentBadge !== null) {
            binding.tvLevelTitle.text = getString(R.string.label_badge_level, data.badgeData?.currentBadge?.level)
        } else {
            binding.tvLevelTitle.text = getString(R.string.label_badge_level, 0)
        }

        // The bio view is hidden when the bio is null or blank.
        if (data.bio != null && (!data.bio.isNullOrBlank())) {
            binding.tvUserBio.text = data.bio
        } else ViewHelper.hide(binding.tvUserBio)

        binding.tvXPTitle.text = (resources.getString(
            R.string.label_total_xp,
            data.totalXp?.let { NumberFormatUtils.formatGrouped(it.toLong()) }
        ))

        // Both the achievements title and the detail are hidden when the list is null or empty.
        if (!data.achievements.isNullOrEmpty()) {
            binding.tvAchievementsDetail.text = ViewHelper.bulletList(data.achievements)
        } else {
            ViewHelper.hide(binding.tvAchievementsTitle)
            ViewHelper.hide(binding.tvAchievementsDetail)
        }

        binding.tvAppLikes.text = data.appData?.let {
            // The plural form is picked from the count converted to Int, while the text shows the
            // original value through formatGrouped. Without appData, the label is set to null.
            val count = it.likes.toInt()
            resources.getQuantityString(
                R.plurals.label_app_likes,
                count,
                NumberFormatUtils.formatGrouped(it.likes)
            )
        }
        binding.tvAppViews.text = data.appData?.let {
            val count = it.views.toInt()
            resources.getQuantityString(
                R.plurals.label_app_views,
                count,
                NumberFormatUtils.formatGrouped(it.views)
            )
        }
        binding.tvAppsTitle.text = resources.getString(
            R.string.label_total_apps,
            data.appData?.let { NumberFormatUtils.formatGrouped(it.totalApps) }
        )
        // The completion bar is always set to full.
        binding.pbProfileCompletion.progress = 100
        // The container is made visible only after every field above has been filled.
        ViewHelper.show(binding.clParent)

        // Runs in this order: postLike with the selected pair, then loadStory for this story's id,
        // then the seen event.
        sharedStoryChildViewModel.postLike(selectedLevel, selectedXp)
        sharedStoryChildViewModel.loadStory(data.id)

        sharedStoryChildViewModel.postStoryEvent(
            id = data.id,
            categoryId = data.categoryId,
            categoryName = data.categoryName,
            subCategoryIds = data.subCategoryIds,
            currentLevel = data.currentLevel,
            currentXP = data.currentXp,
            seen = true
        )
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        // Fills the two @Inject fields, which must be set before any handler touches them.
        fragmentComponent.inject(this)
    }

    override fun getScreenName() = "UserStoryFragment"

    override fun observeViewModel() {
        super.observeViewModel()
        // Observes with the fragment itself as the lifecycle owner, and each emitted pair is
        // passed to onLevelChanged.
        sharedStoryChildViewModel.pageLiveData.observe(this) {
            onLevelChanged(it)
        }
    }

    override fun setupViews(view: View) {
        // Throws a NullPointerException if arguments are missing or lack the key. newInstance
        // stores the data under the same key.
        categoryData = arguments?.getParcelable("EXTRA_STORY_CATEGORY_DATA")!!
        categoryId = categoryData.categoryId
        ownerId = categoryData.id
        setClickListeners()
        bindCategoryData()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): UserStoryBinding {
        // Inflated without the parent, so the layout is not attached here.
        return UserStoryBinding.inflate(inflater)
    }

    companion object {

        /**
         * Puts the story data in the arguments, where setupViews expects to find it.
         */
        fun newInstance(categoryData: StoryCategoryData) = UserStoryFragment().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_STORY_CATEGORY_DATA", categoryData)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Posts the like again on each resume while this story is the selected page, so returning
        // to the page reports it once more.
        if (categoryData.currentLevel == selectedLevel && categoryData.currentXp == selectedXp &&
            this::categoryData.isInitialized
        ) {
            sharedStoryChildViewModel.postLike(selectedLevel, selectedXp)
        }
    }
}
