/*
 * Bottom-sheet dialog that lists five fixed playback speeds, marks the one passed in as current,
 * and reports the tapped speed to a listener before closing. newInstance puts the speed into the
 * fragment arguments and the listener into a field. setupViews then builds the list from that
 * argument, and the adapter's selection callback drives onSpeedClicked. The close button only
 * dismisses.
 */
package app.video

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBottomSheetFragment
import app.di.AppInjector
import app.home.model.VideoSpeed
import app.speed.SpeedAdapter
import app.ui.binding.DialogVideoSpeedBinding
import com.fendavo.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

class VideoSpeedDialog : BaseBottomSheetFragment<VideoSpeedViewModel, DialogVideoSpeedBinding>() {
    private val binding get() = nonNullBinding
    companion object {

        /**
         * Builds the dialog with the speed to preselect; selectedSpeed must equal one of the
         * values listed in selectCurrentSpeed.
         */
        fun newInstance(
            selectedSpeed: Float,
            listener: OnSpeedSelectedListener
        ): VideoSpeedDialog {

            val videoSpeedDialog = VideoSpeedDialog()
            // Only the speed goes into the Bundle, and the listener is kept in a plain field of
            // this instance.
            videoSpeedDialog.speedChangeListener = listener

            Bundle().apply {
                putFloat("EXTRA_CURRENT_VIDEO_SPEED", selectedSpeed)
                videoSpeedDialog.arguments = this
            }

            return videoSpeedDialog
        }

    }

    interface OnSpeedSelectedListener {
        fun onSpeedSelected(videoSpeed: Float)
    }

    @Inject
    lateinit var videoSpeedAdapter: SpeedAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * This stays null until newInstance sets it, and in that case the safe call in onSpeedClicked
     * skips reporting but still dismisses.
     */
    private var speedChangeListener: OnSpeedSelectedListener? = null

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun setupViews(view: View) {
        with(binding) {
            title.text = resources.getString(R.string.label_choose_video_speed)
            subtitle.text = resources.getString(R.string.label_choose_video_speed_desc)
            recyclerView.apply {
                adapter = videoSpeedAdapter
                layoutManager = linearLayoutManager
            }
            selectCurrentSpeed()
            videoSpeedAdapter.setSelectionListener { adapterPosition, data -> onSpeedClicked(adapterPosition, data) }
            closeButton.setOnClickListener { onCloseClicked(it) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogVideoSpeedBinding {
        return DialogVideoSpeedBinding.inflate(inflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.AppTheme_CustomBottomSheetDialogTheme)
        // Opening expanded shows the whole list at once instead of a partly collapsed sheet.
        // FLAG_FULLSCREEN is set on the dialog's window, which is nullable, hence the safe call.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        return dialog
    }

    private fun selectCurrentSpeed() {
        // getFloat returns 0 when the key is missing, and the whole expression is null when there
        // are no arguments.
        val currentVideoSpeed = arguments?.getFloat("EXTRA_CURRENT_VIDEO_SPEED")
        val videoSpeedList = listOf(
            VideoSpeed(0.75F),
            VideoSpeed(1F),
            VideoSpeed(1.5F),
            VideoSpeed(2F),
            VideoSpeed(3F)
        )
        // single needs exactly one match, compared by exact Float equality. For 1.5F the third
        // entry is marked current, while a value such as 1.25F, 0 or null matches nothing and
        // single throws NoSuchElementException.
        videoSpeedList.single { videoSpeed -> videoSpeed.speed == currentVideoSpeed }.apply {
            // Set the initial current item as the selected one.
            isCurrent = true
        }
        videoSpeedAdapter.setItems(videoSpeedList)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSpeedClicked(adapterPosition: Int, videoSpeed: VideoSpeed) {
        speedChangeListener?.onSpeedSelected(videoSpeed.speed)
        dismiss()
    }

}
