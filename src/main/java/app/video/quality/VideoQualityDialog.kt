/*
 * Bottom sheet that lists the available video qualities and reports the one the user taps.
 * newInstance stores the current quality and the available qualities in the fragment arguments and
 * keeps the change listener in a field. setupViews then wires the list, marks the current quality
 * from those arguments, and sends each adapter selection to the listener before dismissing. The
 * close button only dismisses, so the listener is not called. onCreateDialog opens the sheet
 * expanded in a full-screen window.
 */
package app.video.quality

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBottomSheetFragment
import app.di.AppInjector
import app.home.model.VideoQuality
import app.ui.binding.DialogVideoSpeedBinding
import app.videoquality.VideoQualityAdapter
import com.fendavo.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

class VideoQualityDialog : BaseBottomSheetFragment<VideoQualityViewModel, DialogVideoSpeedBinding>() {
    private val binding get() = nonNullBinding

    @Inject
    lateinit var videoQualityAdapter: VideoQualityAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Set only through newInstance; when it is null, a selection still dismisses the sheet but
     * reports nothing.
     */
    private var videoQualityChangeListener: VideoQualityChangeListener? = null

    companion object VideoQualityDialogFactory {

        /**
         * Use this instead of the constructor, because it fills the arguments that
         * preselectCurrentQuality reads and sets the listener.
         */
        fun newInstance(currentVideoQuality: VideoQuality, availableVideoQualityList: ArrayList<VideoQuality>, videoQualityChangeListener: VideoQualityChangeListener): VideoQualityDialog {
            val videoQualityDialog = VideoQualityDialog()
            videoQualityDialog.videoQualityChangeListener = videoQualityChangeListener
            videoQualityDialog.arguments = Bundle().apply {
                putParcelable(EXTRA_CURRENT_VIDEO_QUALITY, currentVideoQuality)
                putParcelableArrayList(EXTRA_AVAILABLE_VIDEO_QUALITY_LIST, availableVideoQualityList)
            }
            return videoQualityDialog
        }

        private const val EXTRA_CURRENT_VIDEO_QUALITY = "EXTRA_CURRENT_VIDEO_QUALITY"
        private const val EXTRA_AVAILABLE_VIDEO_QUALITY_LIST = "EXTRA_AVAILABLE_VIDEO_QUALITY_LIST"

    }

    interface VideoQualityChangeListener {
        fun onVideoQualitySelected(videoQuality: VideoQuality)
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.injectVideoQualityDialog(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    /**
     * The listener receives the selected quality before the sheet closes.
     */
    private fun onQualitySelected(position: Int, selectedQuality: VideoQuality) {
        videoQualityChangeListener?.onVideoQualitySelected(selectedQuality)
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Marks as current the one entry whose width equals the stored current width; if no entry
     * matches, or more than one does, none is marked. The list is then sorted widest first, so
     * widths 640, 1920, 1280 become 1920, 1280, 640. If the available-list argument is missing,
     * the adapter gets no items.
     */
    private fun preselectCurrentQuality() {
        val currentVideoQuality = arguments?.getParcelable<VideoQuality>(EXTRA_CURRENT_VIDEO_QUALITY)
        val availableVideoQualityList = arguments?.getParcelableArrayList<VideoQuality>(EXTRA_AVAILABLE_VIDEO_QUALITY_LIST)
        availableVideoQualityList?.let { videoQualityList ->
            videoQualityList
                    .singleOrNull { it.width == currentVideoQuality?.width }
                    ?.isCurrent = true
            videoQualityAdapter.setItems(videoQualityList.sortedByDescending { it.width })
        }
    }

    override fun setupViews(view: View) {
        binding.apply {
            title.text = resources.getString(R.string.label_choose_video_quality)
            subtitle.text = resources.getString(R.string.label_choose_video_quality_desc)
            recyclerView.adapter = videoQualityAdapter
            recyclerView.layoutManager = linearLayoutManager
        }

        // Preselect current quality
        preselectCurrentQuality()

        // The adapter calls this with the position and the quality that was tapped.
        videoQualityAdapter.selectionListener = { position, selectedQuality ->
            onQualitySelected(position, selectedQuality)
        }
        binding.closeButton.setOnClickListener { view -> onCloseClicked(view) }
    }

    override fun createBinding(inflater: LayoutInflater, parentContainer: ViewGroup?): DialogVideoSpeedBinding {
        return DialogVideoSpeedBinding.inflate(inflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.AppTheme_CustomBottomSheetDialogTheme).apply {
            // Starting expanded shows the whole list at once rather than a partly hidden sheet.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            window?.apply {
                // FLAG_FULLSCREEN on the dialog window hides the status bar while the sheet is
                // shown.
                setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }
}
