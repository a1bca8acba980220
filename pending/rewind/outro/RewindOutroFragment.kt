/*
 * Shows a closing screen for a story category passed in through the arguments Bundle, and drives
 * the shared StoryViewModel from it. setupViews reads the category, binds its title, image and a
 * time countdown, and wires the close button. The fragment also observes the shared pageLiveData.
 * When a delivered index pair equals the category's o() and p(), showRewindContent posts a view
 * count, restyles the window, loads a poster image and starts the story. onResume posts a like
 * under the same match.
 */
package rewind.outro

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.base.BaseFragment
import app.di.AppInjector
import app.story.StoryViewModel
import app.ui.ToastHelper
import app.ui.binding.RewindOutroBinding
import app.util.DateUtils
import app.util.ShapeableImageUtils
import app.util.ViewHelper
import com.bumptech.glide.load.engine.GlideException
import com.fendavo.data.remote.response.StoryCategoryData
import imageloader.ImageLoader
import imagelistener.ImageLoadListener
import imagesource.DataSource
import imagetarget.ImageTarget
import java.util.Date
import javax.inject.Inject

class RewindOutroFragment : BaseFragment<RewindOutroViewModel, RewindOutroBinding>() {

    @Inject
    lateinit var sharedStoryChildViewModel: StoryViewModel
    private var title: String? = null
    private var storyId: String? = null
    /**
     * Latest pair from pageLiveData; both stay 0 until the first pair arrives, and indexesReceived
     * tells that default apart from a real pair.
     */
    private var firstIndex: Int = 0
    private var lastIndex: Int = 0
    private var indexesReceived = false
    /**
     * Assigned in setupViews and then read by onIndexesChanged, onResume and the image callbacks.
     */
    private lateinit var categoryData: StoryCategoryData

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    companion object {
        /**
         * The key must match the one read back in setupViews.
         */
        fun newInstance(categoryData: StoryCategoryData) = RewindOutroFragment().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_STORY_CATEGORY_DATA", categoryData)
            }
        }
    }

    override fun getScreenName() = "RewindOutroFragment"

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with the fragment as lifecycle owner stops delivery once the fragment is
        // destroyed.
        sharedStoryChildViewModel.pageLiveData.observe(this, this::onIndexesChanged)
    }

    override fun setupViews(view: View) {

        // Throws if the fragment was created without this argument, so newInstance is the required
        // entry point.
        categoryData = arguments?.getParcelable<StoryCategoryData>("EXTRA_STORY_CATEGORY_DATA")!!
        title = categoryData.g()
        storyId = categoryData.C()
        // Posted only once pageLiveData has delivered a pair; until then both indexes are 0.
        if (indexesReceived) sharedStoryChildViewModel.postViewCount(firstIndex, lastIndex)
        setupClickListeners()
        bindViews()
    }

    private fun bindViews() = binding {
        tvTitle.text = categoryData.f()
        ShapeableImageUtils.setCornerRadius(
            ivTitle, resources.getDimension(com.fendavo.R.dimen.dimen_8)
        )
        ViewHelper.loadImage(ivTitle, requireContext(), categoryData.l())
        // If q() does not parse, both values stay null and the days-left text is cleared. The
        // interval is measured from now to the parsed date.
        val secondsDuration = DateUtils.parseDate(categoryData.q())?.let { DateUtils.secondsBetween(Date(), it) }
        val formattedDuration = secondsDuration?.toLong()?.let { DateUtils.toDuration(it) }
        tvDaysLeft.text = formattedDuration
    }

    private fun applyFullScreenStyle() {
        activity?.window?.statusBarColor = ContextCompat.getColor(
            requireContext(), com.fendavo.R.color.blackHighEmphasis
        )
        // Setting 0 clears every system UI flag on the decor view.
        activity?.window?.decorView?.systemUiVisibility = 0
    }

    private fun setupClickListeners() = binding {
        btnClose.setOnClickListener(this@RewindOutroFragment::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        // Finishes the whole hosting activity, not just this fragment.
        activity?.finish()
    }

    private fun onIndexesChanged(indexes: Pair<Int, Int>) {
        firstIndex = indexes.first
        lastIndex = indexes.second
        indexesReceived = true
        // Both values must match. For example, pair (2,5) with o()==2 and p()==5 shows content,
        // while (2,6) does nothing.
        if (categoryData.o() == firstIndex && categoryData.p() == lastIndex) {
            showRewindContent(categoryData)
        }
    }

    override fun onResume() {
        super.onResume()
        // Before any pair arrives, both indexes are 0, so this matches only when o() and p() are
        // both 0.
        if (categoryData.o() == firstIndex && categoryData.p() == lastIndex)
            sharedStoryChildViewModel.postLike(firstIndex, lastIndex)
    }

    private fun showRewindContent(items: StoryCategoryData) {
        // This posts again, in addition to any post made in setupViews, each time matching content
        // is shown.
        sharedStoryChildViewModel.postViewCount(firstIndex, lastIndex)
        applyFullScreenStyle()
        binding {
            pbLoading.isVisible = true
        }
        // The progress bar stays visible until one of the two callbacks below hides it.
        ImageLoader.with(requireContext())
            .load(items.E())
            .listener(object : ImageLoadListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: ImageTarget<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The like is posted with the indexes current when the image finishes, which
                    // may differ from those at request time.
                    sharedStoryChildViewModel.postLike(firstIndex, lastIndex)
                    // The callback can arrive after the view is gone, so view work runs only while
                    // a binding exists.
                    if (bindingOrNull != null) {
                        bindingOrNull?.apply {
                            pbLoading.isGone = true
                            groupPoster.isVisible = true
                        }
                        // Needs A() to be non-null with at least one element in f(). Nullable b()
                        // and a() simply skip their image.
                        categoryData.A()!!.f()[0].b()?.let { ViewHelper.loadImage(binding.ivImage, requireContext(), it) }
                        categoryData.A()!!.f()[0].a()?.let { ViewHelper.loadImage(binding.ivBgImage, requireContext(), it) }
                        binding.ivImage.startAnimation(
                            AnimationUtils.loadAnimation(
                                context, com.fendavo.R.anim.zoom_in
                            )
                        )
                        ViewHelper.show(binding.tvKeepLearning)
                    }
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: ImageTarget<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    bindingOrNull?.apply {
                        pbLoading.isGone = true
                        groupPoster.setBackgroundResource(com.fendavo.R.drawable.background_rasin_light)
                    }
                    // The toast is skipped when the fragment no longer has an activity.
                    activity?.baseContext?.let {
                        ToastHelper.Toaster.show(
                            it, com.fendavo.R.string.err_msg_something_went_wrong
                        )
                    }
                    return false
                }
            })
            .placeholder(com.fendavo.R.drawable.background_rasin_light)
            .into(binding.groupPoster)
        // The story is loaded and initialised right after the poster request starts, without
        // waiting for the image result.
        sharedStoryChildViewModel.loadStory(items.C())
        sharedStoryChildViewModel.initStory(
            storyId = items.C(),
            storyTitle = items.g(),
            title = items.f(),
            thrId = items.i(),
            pub = items.o(),
            story = items.p(),
            isFirstVideo = true
        )
    }

    /**
     * Inflated without the parent, so the layout's root parameters are not resolved against the
     * container.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        RewindOutroBinding.inflate(inflater)
}
