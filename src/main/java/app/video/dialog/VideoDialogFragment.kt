/*
 * Shows a full-screen dialog with a title and an embedded product video player that autoplays
 * muted. newInstance packs the product id, the video list and the title into the fragment
 * arguments, and setupViews reads them back. setupViews adds the player as a child fragment only
 * when both the id and the list are present. onStart stretches the dialog window to full screen
 * each time the dialog starts.
 */
package app.video.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.base.BaseDialogFragment
import app.di.AppInjector as FragmentComponent
import app.ui.binding.FragmentCommonVideoBinding
import com.fendavo.R
import video.CommonVideoPlayerFragment

class VideoDialogFragment : BaseDialogFragment<VideoViewModel, FragmentCommonVideoBinding>() {
    private val binding get() = nonNullBinding

    companion object {
        private const val EXTRA_PRODUCT_ID = "EXTRA_PRODUCT_ID"
        private const val EXTRA_VIDEO_DATA = "EXTRA_VIDEO_DATA"
        private const val EXTRA_VIDEO_TITLE = "EXTRA_VIDEO_TITLE"

        fun newInstance(productId: String, videoData: List<Parcelable>, title: String) = VideoDialogFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_PRODUCT_ID, productId)
                // At runtime videoData has to be an ArrayList, since it is cast to one to be
                // stored in the Bundle.
                putParcelableArrayList(EXTRA_VIDEO_DATA, videoData as ArrayList<Parcelable>)
                putString(EXTRA_VIDEO_TITLE, title)
            }
        }
    }

    override val title: String
        get() = "BlankDialogFragment"

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun setupViews(view: View) {
        val productId = arguments?.getString(EXTRA_PRODUCT_ID)
        val videoData = arguments?.getParcelableArrayList<Parcelable>(EXTRA_VIDEO_DATA)
        val videoTitle = arguments?.getString(EXTRA_VIDEO_TITLE)
        // A missing title leaves the text view empty.
        binding.tvTitle.text = videoTitle
        // Without a product id or video list the dialog still opens, with its title and close
        // button but no player.
        if (productId != null && videoData != null) {
            val commonVideoPlayerFragment: CommonVideoPlayerFragment = CommonVideoPlayerFragment.factory.newCategoryVideo(
                productId = productId,
                videoList = videoData,
                isVideoAutoPlay = true,
                isMuted = true
            )
            // Using childFragmentManager ties the player's lifecycle to this dialog, and replace
            // keeps at most one player in clVideo.
            childFragmentManager.beginTransaction().replace(R.id.clVideo, commonVideoPlayerFragment).commit()
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) = FragmentCommonVideoBinding.inflate(inflater)

    /**
     * The dialog window exists by onStart, so the full-screen size and flag are applied here,
     * overriding the default dialog sizing on every start.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}
