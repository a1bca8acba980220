/*
 * Shows one category page of a story pager and starts its media only when that page is the current
 * one. It reads a StoryCategoryData from the fragment arguments and binds the title, title image
 * and elapsed time. It then follows (index, count) page positions from the shared StoryViewModel.
 * When a pushed position equals the category's own storyIndex and storyCount, it posts a view
 * count, styles the status bar and loads the background; the rest of the graphics, the like and
 * the animation wait until that image is ready. currentStoryIndex and currentStoryCount are
 * written by the page observer and read by setupView, onResume and the image callbacks.
 */
package app.rewind2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.di.FragmentComponent
import app.image.ImageLoader
import app.story.StoryViewModel
import app.ui.ToastHelper
import app.ui.binding.RewindGreetingsBinding
import app.util.DateUtils
import app.util.getImage
import app.util.setCornerRadius
import app.util.show
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fendavo.R
import com.fendavo.data.remote.response.StoryCategoryData
import java.util.Date
import javax.inject.Inject

class RewindGreetingsFragment : BaseFragment<RewindViewModel, RewindGreetingsBinding>() {

    private var categoryId: String? = null
    private var categoryTag: String? = null
    /**
     * Last page position pushed through pageLiveData. Both start at 0, so before any update only a
     * category with storyIndex 0 and storyCount 0 matches.
     */
    private var currentStoryCount = 0
    private var currentStoryIndex = 0
    /**
     * Set once in setupView from the arguments. The page observer, onResume and loadStoryMedia all
     * read it.
     */
    private lateinit var categoryData: StoryCategoryData

    /**
     * Filled by fragmentComponent.inject in injectComponent. It supplies page positions and
     * receives the view, like, load and tracking calls.
     */
    @Inject
    lateinit var sharedStoryChildViewModel: StoryViewModel

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName() = "RewindGreetingsFragment"

    override fun observeViewModel() {
        super.observeViewModel()
        // The fragment itself is the lifecycle owner, so page updates reach onStoryPositionChanged
        // only while the fragment is active.
        sharedStoryChildViewModel.pageLiveData.observe(this, Observer(::onStoryPositionChanged))
    }

    override fun setupView(view: View) {
        // The key must match the one newInstance writes. The !! throws when the arguments or the
        // parcel are missing.
        categoryData =
            arguments?.getParcelable<StoryCategoryData>("EXTRA_STORY_CATEGORY_DATA")!!
        categoryId = categoryData.categoryId
        categoryTag = categoryData.tag
        // Reported only while this category is the current page; before any page update has
        // arrived the position is still 0/0.
        if (categoryData.storyIndex == currentStoryIndex && categoryData.storyCount == currentStoryCount) {
            sharedStoryChildViewModel.postViewCount(currentStoryIndex, currentStoryCount)
        }
        setUpCloseButton()
        bindCategoryInfo()
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?) =
        RewindGreetingsBinding.inflate(inflater)

    /**
     * Runs only while this category is the current page: it posts a like and sets the animation
     * again from the first graphic's URL.
     */
    override fun onResume() {
        super.onResume()
        if (categoryData.storyIndex != currentStoryIndex || categoryData.storyCount != currentStoryCount
            || !::categoryData.isInitialized
        ) {
            return
        }
        // Example: with storyIndex 2, storyCount 5 and a last pushed pair of (2, 5), this posts
        // postLike(2, 5); a pair of (3, 5) returns above.
        sharedStoryChildViewModel.postLike(currentStoryIndex, currentStoryCount)
        binding.animationView.setAnimationFromUrl(
            categoryData.rewind?.graphics?.firstOrNull()?.animationUrl ?: ""
        )
    }

    /**
     * Binds the static header, whether or not the page is current.
     */
    private fun bindCategoryInfo() = with(binding) {
        tvTitle.text = categoryData.title
        ivTitle.apply {
            setCornerRadius(this@RewindGreetingsFragment.resources.getDimension(R.dimen.dimen_8))
            getImage(requireContext(), categoryData.titleImage)
        }
        // When parseDate gives null, both lets are skipped and tvTimeAgo gets null text. Otherwise
        // the value from secondsBetween(now, date) is formatted by formatDuration.
        val date = DateUtils.parseDate(categoryData.createdAt)
        tvTimeAgo.text = date?.let {
            DateUtils.secondsBetween(Date(), date)
        }?.let {
            DateUtils.formatDuration(it)
        }
    }

    /**
     * Colours the status bar and sets systemUiVisibility to 0, which clears every flag set through
     * that property. It is called each time the page becomes current.
     */
    private fun applyStatusBarStyle() {
        activity?.window?.statusBarColor = ContextCompat.getColor(
            requireContext(),
            R.color.blackHighEmphasis
        )
        activity?.window?.decorView?.systemUiVisibility = 0
    }

    private fun setUpCloseButton() = with(binding) {
        btnClose.setOnClickListener(::onCloseClicked)
    }

    /**
     * Finishes the whole hosting activity rather than removing only this fragment.
     */
    private fun onCloseClicked(view: View) = activity?.finish()

    /**
     * The pair is (index, count). Both are stored before the comparison, so onResume and the image
     * callbacks see the latest position. Example: for a category with storyIndex 3 and storyCount
     * 7, a push of (3, 7) loads media, while (4, 7) is only stored.
     */
    private fun onStoryPositionChanged(pair: Pair<Int, Int>) {
        currentStoryIndex = pair.first
        currentStoryCount = pair.second
        if (categoryData.storyIndex == currentStoryIndex && categoryData.storyCount == currentStoryCount
            && ::categoryData.isInitialized
        ) {
            loadStoryMedia(categoryData)
        }
    }

    /**
     * View counting and status bar styling happen at once. loadStory and trackStoryEvents are
     * called right after the background load starts, without waiting for it.
     */
    private fun loadStoryMedia(category: StoryCategoryData) {
        sharedStoryChildViewModel.postViewCount(currentStoryIndex, currentStoryCount)
        applyStatusBarStyle()

        with(binding) {
            pbLoading.visibility = View.VISIBLE
            val imageUrl: String? = category.backgroundImage
            ImageLoader.with(requireContext())
                .load(imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?, model: Any?,
                        target: Target<Drawable>?, dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The index and count are read when the callback runs, not when the load
                        // started.
                        sharedStoryChildViewModel.postLike(currentStoryIndex, currentStoryCount)
                        // The view may have been destroyed before the load finished, so the view
                        // work happens only while a binding still exists.
                        if (bindingOrNull != null) {
                            bindingOrNull?.pbLoading?.visibility = View.GONE
                            bindingOrNull?.ivBackground?.visibility = View.VISIBLE
                            // With a null rewind or no graphic, neither image is loaded.
                            categoryData.rewind?.graphics?.firstOrNull()?.image?.let {
                                ivImage.getImage(requireContext(), it)
                            }
                            categoryData.rewind?.graphics?.firstOrNull()?.backgroundImage?.let {
                                ivBgImage.getImage(requireContext(), it)
                            }

                            // The zoom starts right after the image request, without waiting for
                            // ivImage's own load.
                            ivImage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in))
                            animationView.setAnimationFromUrl(
                                category.rewind?.graphics?.firstOrNull()?.animationUrl ?: ""
                            )

                            tvMsgOne.show()
                        }
                        // Returning false leaves the request unhandled, so Glide still puts the
                        // drawable into ivBackground.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable>?, isFirstResource: Boolean
                    ): Boolean {
                        if (bindingOrNull != null) {
                            bindingOrNull?.pbLoading?.visibility = View.GONE
                            // After a failure, the background shows the same drawable that served
                            // as the placeholder.
                            bindingOrNull?.ivBackground?.setBackgroundResource(R.drawable.background_rasin_light)
                        }
                        // The error toast is skipped when the fragment has no activity.
                        activity?.baseContext?.let {
                            ToastHelper.showRes(
                                it,
                                R.string.err_msg_something_went_wrong
                            )
                        }
                        // Returning false lets Glide carry on with its normal failure handling on
                        // the target.
                        return false
                    }
                })
                .placeholder(R.drawable.background_rasin_light)
                .into(ivBackground)

            // Both calls use the category's tag. trackStoryEvents also gets its id, title, type
            // and position, plus a fixed true.
            sharedStoryChildViewModel.loadStory(category.tag)
            sharedStoryChildViewModel.trackStoryEvents(
                category.tag,
                category.categoryId,
                category.title,
                category.type,
                category.storyIndex,
                category.storyCount,
                true
            )
        }
    }

    companion object {
        /**
         * Stores the category under the same key that setupView reads back.
         */
        fun newInstance(categoryData: StoryCategoryData) = RewindGreetingsFragment().apply {
            val bundle = Bundle().apply {
                putParcelable("EXTRA_STORY_CATEGORY_DATA", categoryData)
            }
            arguments = bundle
        }
    }
}
