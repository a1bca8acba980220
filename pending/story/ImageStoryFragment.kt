/*
 * Displays one story category whose data arrives as a parcelable argument, filling the title,
 * image and elapsed-time header as soon as the view is created. The full content stays hidden
 * until the shared StoryViewModel's page pair matches this category's index and total. When it
 * does, showStory reveals the content, posts an opened event and a like, and loads the story.
 * Button clicks open a course, share through a dialog or close the host activity; continue and
 * share also post story events.
 */
package story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.di.FragmentComponent
import app.helper.ShareType
import app.home.model.ShareItemData
import app.image.ImageLoader
import app.share.ShareLoadingDialogFragment
import app.story.StoryViewModel
import app.ui.binding.CourseStoryBinding
import app.util.DateUtils
import app.util.DeepLinks
import app.util.ShapeableImageUtils
import app.util.ShareContentType
import app.util.ViewHelper
import com.fendavo.AppResources
import com.fendavo.data.remote.response.StoryCategoryData
import com.fendavo.ui.mylearning.MyLearningActivity
import java.util.Date

class ImageStoryFragment : BaseFragment<ImageStoryViewModel, CourseStoryBinding>() {

  /**
   * Shared with other story screens through pageLiveData; nothing in this class assigns it, so it
   * must be set before observeViewModel or any click or resume handler runs.
   */
  lateinit var sharedStoryChildViewModel: StoryViewModel

  private var categoryId: String? = null
  private var categoryTitle: String? = null
  private lateinit var categoryData: StoryCategoryData
  /**
   * Last page pair received from pageLiveData, both 0 until the first emission; onResume and
   * onProgressUpdated compare them with the category's index and total.
   */
  private var progressCurrent = 0
  private var progressTotal = 0

  override fun injectComponent(fragmentComponent: FragmentComponent) =
    fragmentComponent.inject(this)

  override fun getScreenName(): String = "ImageStoryFragment"

  override fun observeViewModel() {
    super.observeViewModel()
    // Uses the fragment, not its view, as lifecycle owner for the page updates.
    sharedStoryChildViewModel.pageLiveData.observe(this) { onProgressUpdated(it) }
  }

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
    CourseStoryBinding.inflate(inflater)

  override fun onViewCreated(view: View) {
    // Throws if the fragment was not built through newInstance, because the argument is asserted
    // non-null; categoryData must be set here before bindViews or any page update reads it.
    categoryData = arguments?.getParcelable(EXTRA_STORY_CATEGORY_DATA)!!
    categoryId = categoryData.categoryId
    categoryTitle = categoryData.categoryTitle
    bindClickListeners()
    bindViews()
  }

  override fun onResume() {
    super.onResume()
    // Re-posts a like on return when this category is the current page, for example index 2 and
    // total 5 against a last page pair of (2, 5).
    if (categoryData.index == progressCurrent &&
      categoryData.total == progressTotal &&
      this::categoryData.isInitialized
    ) {
      sharedStoryChildViewModel.postLike(progressCurrent, progressTotal)
    }
  }

  private fun bindViews() {
    binding.titleText.text = categoryData.title

    val corner = resources.getDimension(AppResources.dimen.dimen_8)
    ShapeableImageUtils.setCornerRadius(binding.titleImage, corner)
    ViewHelper.loadCircleImage(
      binding.titleImage,
      requireContext(),
      categoryData.imageUrl
    )

    // If startDate cannot be parsed, seconds is null and timeText is set to null instead of a
    // formatted duration.
    val startDate = DateUtils.parseDate(categoryData.startDate)
    val seconds = startDate?.let { DateUtils.secondsBetween(Date(), it) }
    binding.timeText.text = seconds?.let { DateUtils.formatDuration(it.toLong()) }
  }

  private fun makeStatusBarTransparent() {
    // Does nothing without an attached activity; the light status bar flag draws dark status icons
    // over the transparent bar.
    activity?.window?.statusBarColor =
      ContextCompat.getColor(requireContext(), AppResources.color.transparent)
    activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
  }

  private fun bindClickListeners() {
    binding.ctaButton.setOnClickListener { onContinueClicked(it) }
    binding.shareLayout.setOnClickListener { onShareClicked(it) }
    binding.crossImage.setOnClickListener { onCloseClicked(it) }
  }

  private fun onContinueClicked(view: View) {
    // Navigation happens only when the category has a course id, but the clicked event below is
    // posted either way.
    categoryData.courseId?.let {
      val intent = MyLearningActivity.createIntent(requireContext(), it, false)
      startActivity(intent)
    }

    sharedStoryChildViewModel.postStoryEvent(
      categoryTitle = categoryData.categoryTitle,
      categoryId = categoryData.categoryId,
      title = categoryData.title,
      bannerUrl = categoryData.bannerUrl,
      index = categoryData.index,
      total = categoryData.total,
      clicked = true
    )
  }

  private fun onShareClicked(view: View) {
    // A single map whose COURSE_NAME value may be null; it is passed unchanged into
    // ShareItemData.params.
    val params = listOf(
      mapOf("COURSE_NAME" to categoryData.courseName)
    )
    showShareDialog(shareType = ShareType.STORY_SHARE, params = params)
  }

  private fun onCloseClicked(view: View) {
    activity?.finish()
  }

  private fun onProgressUpdated(pageProgress: Pair<Int, Int>) {
    progressCurrent = pageProgress.first
    progressTotal = pageProgress.second

    // Only a pair equal to this category's index and total reveals content: with index 2 and total
    // 5, (2, 5) shows the story while (3, 5) changes nothing, and content already revealed is not
    // hidden again.
    if (categoryData.index == progressCurrent &&
      categoryData.total == progressTotal &&
      this::categoryData.isInitialized
    ) {
      showStory(categoryData)
    }
  }

  private fun showShareDialog(
    shareType: ShareType,
    params: List<Map<String, String?>>
  ) {
    // Uses the competition URI when competitionId is present, otherwise the home URI.
    val deeplink = categoryData.competitionId
      ?.let(DeepLinks::getCompetitionUri)
      ?: DeepLinks.getHomeUri()

    val shareItemData = ShareItemData(
      shareType = ShareContentType.STORY,
      title = categoryData.categoryTitle,
      deepLink = deeplink,
      shareWithParent = shareType,
      showBottomSheet = false,
      params = params,
      displayName = "ImageStoryFragment"
    )

    val dialogFragment = ShareLoadingDialogFragment.newInstance(shareItemData)
    // Back presses and outside touches cannot dismiss it, so the dialog must close itself.
    dialogFragment.isCancelable = false
    dialogFragment.showSafely(childFragmentManager, "ShareLoadingDialogFragment")

    sharedStoryChildViewModel.postStoryEvent(
      categoryTitle = categoryData.categoryTitle,
      categoryId = categoryData.categoryId,
      title = categoryData.title,
      bannerUrl = categoryData.bannerUrl,
      index = categoryData.index,
      total = categoryData.total,
      shared = true
    )
  }

  private fun showStory(data: StoryCategoryData) {
    makeStatusBarTransparent()
    binding.headingText.text = data.heading
    binding.maxXpCountText.text =
      getString(AppResources.string.msg_earn_upto, data.maxXp)

    val stageUrl = "https://cdn.example/assets/course-story-bg_1659613587131.png"

    ImageLoader.with(requireContext())
      .load(stageUrl)
      .placeholder(AppResources.drawable.background_gray)
      .error(AppResources.drawable.background_gray)
      .into(binding.bannerImage)

    // Load circular course icon into courseIcon ImageView
    ImageLoader.with(requireContext())
      .load(data.courseIconUrl)
      .placeholder(AppResources.drawable.background_gray)
      .error(AppResources.drawable.background_gray)
      .circleCrop()
      .into(binding.courseIcon)

    binding.courseNameText.text = data.courseName
    binding.courseDescText.text = data.courseDescription
    binding.contentLayout.visibility = View.VISIBLE

    sharedStoryChildViewModel.postStoryEvent(
      categoryTitle = data.categoryTitle,
      categoryId = data.categoryId,
      title = data.title,
      bannerUrl = data.bannerUrl,
      index = data.index,
      total = data.total,
      opened = true
    )
    // Every matching emission repeats the opened event, this like and the story load, which uses
    // the category title.
    sharedStoryChildViewModel.postLike(progressCurrent, progressTotal)
    sharedStoryChildViewModel.loadStory(data.categoryTitle)
  }

  companion object {
    private const val EXTRA_STORY_CATEGORY_DATA = "EXTRA_STORY_CATEGORY_DATA"

    /**
     * The way to build this fragment that onViewCreated expects, since it stores the category
     * under the key read there.
     */
    fun newInstance(categoryData: StoryCategoryData) =
      ImageStoryFragment().apply {
        arguments = Bundle().apply {
          putParcelable(EXTRA_STORY_CATEGORY_DATA, categoryData)
        }
      }
  }
}
