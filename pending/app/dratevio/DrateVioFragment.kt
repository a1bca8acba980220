/*
 * Shows one story entry whose data arrives as a parcelable argument, and acts only when the shared
 * StoryViewModel's page indexes match the indexes carried by that data. initViews reads the
 * argument and fills the title, thumbnail and relative time. observeViewModel passes each (story,
 * item) pair from pageLiveData to onIndexesReceived, which calls loadContent when the pair
 * matches. loadContent shows a progress bar and requests the cover image into ivCover. On success
 * it reveals the extra images and messages; on failure it shows a fallback background and a toast.
 */
package app.dratevio

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.load.engine.GlideException
import com.fendavo.R
import com.fendavo.data.remote.response.StoryCategoryData
import app.base.BaseFragment
import app.di.FragmentComponent
import app.story.StoryViewModel
import app.ui.ToastHelper
import app.ui.binding.DrateVioBinding
import app.util.DateUtils
import app.util.ShapeableImageUtils
import app.util.loadImage
import app.util.show
import U0.a_2
import Y7.b_2
import l1.g_2
import m1.h_2
import java.util.Date
import kotlin.Pair

class DrateVioFragment : BaseFragment<DrateVioViewModel, DrateVioBinding>() {

    /**
     * These hold the last page indexes received from pageLiveData. Both start at 0, so until a
     * pair arrives only data matching (0, 0) counts as the current page.
     */
    private var storyIndex: Int = 0
    private var itemIndex: Int = 0

    companion object {
        /**
         * Stores the category data under the same key that initViews reads back, and initViews
         * throws if that entry is missing.
         */
        fun newInstance(categoryData: StoryCategoryData): DrateVioFragment {
            val args = Bundle().apply {
                putParcelable("EXTRA_STORY_CATEGORY_DATA", categoryData)
            }
            return DrateVioFragment().apply {
                arguments = args
            }
        }
    }

    private var categoryTitle: String? = null
    private var categoryId: String? = null
    private lateinit var categoryData: StoryCategoryData

    lateinit var sharedStoryChildViewModel: StoryViewModel

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String = "DrateVioFragment"

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emitted pair overwrites storyIndex and itemIndex before the match check runs.
        sharedStoryChildViewModel.pageLiveData.observe(this) {
            onIndexesReceived(
                it
            )
        }
    }

    override fun initViews(view: View) {
         // The !! throws when the argument is absent, and every later use of categoryData relies
         // on this assignment.
         categoryData = arguments?.getParcelable("EXTRA_STORY_CATEGORY_DATA")!!
        categoryTitle = categoryData.g()
        categoryId = categoryData.C()
        // This compares against the indexes currently held, which are 0 and 0 unless a pair has
        // already arrived. For example, data with o()=0 and p()=0 matches, so the first entry
        // posts its view count here.
        if (categoryData.o() == storyIndex && categoryData.p() == itemIndex) {
            sharedStoryChildViewModel.postViewCount(storyIndex, itemIndex)
        }
        setupClickListeners()
        populateViews()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DrateVioBinding {
       return DrateVioBinding.inflate(inflater)
    }


    private fun populateViews() {
        binding.tvTitle.text = categoryData.f()
        ShapeableImageUtils.setCornerRadius(
            binding.ivTitle,
            resources.getDimension(R.dimen.dimen_8)
        )
        binding.ivTitle.loadImage(requireContext(), categoryData.l())
        // A null from parseDate leaves timeAgoSeconds null, and the safe-call let then sets tvTime
        // to null text.
        val createdTime = DateUtils.parseDate(categoryData.q())
        val timeAgoSeconds =
            if (createdTime != null) DateUtils.secondsBetween(Date(), createdTime) else null
        binding.tvTime.text = timeAgoSeconds?.let(DateUtils::formatDuration)
    }

    override fun onResume() {
        super.onResume()
        // A like is posted only when this entry is the current page, so fragments for other pages
        // do nothing on resume.
        if (categoryData.o() == storyIndex && categoryData.p() == itemIndex) {
            if (this::categoryData.isInitialized) {
                sharedStoryChildViewModel.postLike(storyIndex, itemIndex)
            }
        }
    }

    private fun applyStatusBarStyle() {
        activity?.window?.statusBarColor = ContextCompat.getColor(
            requireContext(),
            R.color.blackHighEmphasis
        )
        // Setting the flags to 0 clears any system UI flags set earlier, alongside the status bar
        // color above.
        @Suppress("DEPRECATION")
        activity?.window?.decorView?.systemUiVisibility = 0
    }

    private fun setupClickListeners() {
        binding.btnClose.setOnClickListener { onCloseClick(it) }
        binding.btnNext.setOnClickListener { onNextClick(it) }
    }

    private fun onCloseClick(view: View) {
        activity?.finish()
    }

    private fun onNextClick(view: View) {
        // This only hands the current indexes to the shared model; the fragment itself does not
        // change storyIndex or itemIndex here.
        sharedStoryChildViewModel.postProgress(storyIndex, itemIndex)
    }

    private fun onIndexesReceived(it: Pair<Int, Int>) {
        storyIndex = it.first
        itemIndex = it.second
        // Both indexes must match the entry's own. For example, the pair (2, 1) loads content only
        // in the fragment whose data gives o()=2 and p()=1.
        if (categoryData.o() == storyIndex && categoryData.p() == itemIndex &&
            this::categoryData.isInitialized
        ) {
            loadContent(categoryData)
        }
    }

    private fun loadContent(categoryData: StoryCategoryData) {
        // A view count is posted on every matching pair, so the same pair emitted again posts it
        // again.
        sharedStoryChildViewModel.postViewCount(storyIndex, itemIndex)
        applyStatusBarStyle()
        val viewBinding = binding
        viewBinding.pbLoading.isVisible = true
        // The listener below has a success callback and a failure callback. Both change views only
        // when bindingOrNull yields a binding, and both return false.
        with(b_2.a(requireContext())) {
            w(categoryData.E()).H0(object : g_2<Drawable> {
                // Called when the cover image has loaded
                override fun m(
                    resource: Drawable?,
                    model: Any?,
                    target: h_2<Drawable>?,
                    dataSource: a_2?,
                    isFirstResource: Boolean
                ): Boolean {
                    sharedStoryChildViewModel.postLike(storyIndex, itemIndex)

                    bindingOrNull?.let { binding ->
                        binding.pbLoading.visibility = View.GONE
                        binding.ivCover.visibility = View.VISIBLE
                        // Only the first element of the list from A() supplies the two images; a
                        // null value for either image leaves that view unchanged.
                        this@DrateVioFragment.categoryData.A()!!.f()[0].b()
                            ?.let { it1 -> viewBinding.ivImage.loadImage(requireContext(), it1) }
                        this@DrateVioFragment.categoryData.A()!!.f()[0].a()
                            ?.let { it1 -> viewBinding.ivBgImage.loadImage(requireContext(), it1) }
                        // The float_up_down animation starts only on ivImage, after its image load
                        // has been requested.
                        viewBinding.ivImage.startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.float_up_down
                            )
                        )
                        viewBinding.tvMsgOne.show()
                        viewBinding.tvRewind.show()
                        viewBinding.tvMsgTwo.show()
                    }
                    return false
                }

                // Called when the cover image failed to load
                override fun h(
                    e: GlideException?,
                    model: Any?,
                    target: h_2<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    bindingOrNull?.let { binding ->
                        binding.pbLoading.visibility = View.GONE
                        // On failure ivCover shows the same drawable that is set as the
                        // placeholder below.
                        binding.ivCover.setBackgroundResource(R.drawable.background_rasin_light)
                    }
                    activity?.baseContext?.let {
                        ToastHelper.Toaster.messageShort(
                            it,
                            R.string.err_msg_something_went_wrong
                        )
                    }
                    return false
                }
            })
                .l(R.drawable.background_rasin_light)
                .F0(binding.ivCover)
        }
        // Story loading and the viewed event run as soon as the image request is issued, not after
        // it finishes.
        sharedStoryChildViewModel.loadStory(categoryData.C())
        sharedStoryChildViewModel.trackStoryViewed(
            categoryData.C(),
            categoryData.g(),
            categoryData.f(),
            categoryData.i(),
            categoryData.o(),
            categoryData.p(),
            true
        )
    }
}
