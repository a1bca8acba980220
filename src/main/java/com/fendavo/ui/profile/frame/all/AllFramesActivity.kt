/*
 * Shows a two-column grid of profile frames from the view model, with a loading indicator and an
 * empty-state message. The injected adapter is attached in initViews, and observeViewModel feeds
 * it the frame list and toggles the loading views from LiveData. A tap on a frame either shows a
 * snackbar with its title when the frame is locked, or opens the frame detail screen.
 */
package com.fendavo.ui.profile.frame.all

import app.profile.frame.ProfileFrameAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.data.remote.response.AllFrames
import com.fendavo.data.remote.response.common.ProfileFrame
import com.fendavo.ui.profile.frame.detail.ProfileFrameActivity
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.AllProfileFramesBinding as ActivityAllProfileFramesBinding
import app.di.ActivityInjector
import common.ObserverAdapter
import app.ui.frames.FramesViewModel as AllFramesViewModel
import javax.inject.Inject

class AllFramesActivity : BaseActivity<ActivityAllProfileFramesBinding, AllFramesViewModel>() {

    /**
     * Filled by injectAllFrames in injectDependencies; as a lateinit, reading it before that
     * throws, so initViews depends on injection having already run.
     */
    @Inject
    lateinit var allProfileFramesAdapter: ProfileFrameAdapter

    companion object Launcher {
        fun newIntent(context: Context): Intent {
            return Intent(context, AllFramesActivity::class.java)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_all_profile_frames
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectAllFrames(this)
    }

    override fun inflateBinding(): ActivityAllProfileFramesBinding {
        return ActivityAllProfileFramesBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding.rvAllFrames) {
            adapter = this@AllFramesActivity.allProfileFramesAdapter
            // Span count 2 puts two frames on each row.
            layoutManager = GridLayoutManager(context, 2)
        }
        allProfileFramesAdapter.setOnItemClickListener { position, data -> onFrameClicked(position, data) }
        initBackButton()
    }

    override fun getScreenName(): String = "AllFramesActivity"

    override fun observeViewModel() {
        super.observeViewModel()
        // Loading true shows both the spinner and its text; false hides both with GONE so they
        // take no layout space.
        viewModel.loading.observe(this) { updateLoading(it) }
        viewModel.allFrames.observe(this, ObserverAdapter { frames -> showFrames(frames) })
    }

    private fun initBackButton() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        super.onBackPressed()
    }

    private fun updateLoading(loading: Boolean) {
        if (loading) {
            binding.pbLoading.visibility = View.VISIBLE
            binding.pbText.visibility = View.VISIBLE
        } else {
            binding.pbLoading.visibility = View.GONE
            binding.pbText.visibility = View.GONE
        }
    }

    private fun showFrames(response: AllFrames) {
        // An empty list leaves the adapter untouched and only swaps visibility, so frames from an
        // earlier emission stay in the adapter but are hidden behind the message.
        if(response.frames.isEmpty()){
            binding.tvNoFramesAvailable.visibility = View.VISIBLE
            binding.rvAllFrames.visibility = View.GONE
        } else {
            // Data reaches the grid only through this call.
            allProfileFramesAdapter.setFrames(response.frames)
            binding.rvAllFrames.visibility = View.VISIBLE
            binding.tvNoFramesAvailable.visibility = View.GONE
        }
    }

    // Locked frames only show a message; unlocked ones open the frame detail screen
    private fun onFrameClicked(position: Int, data: ProfileFrame) {
        if(data.locked) {
            // A locked frame's title becomes the snackbar message instead of opening the detail
            // screen.
            showSnackbar(data.title)
        } else {
            // Passes the tapped frame and the constant 1 to the detail screen's intent builder.
            startActivity(ProfileFrameActivity.newIntent(this, data, 1))
        }
    }

    private fun showSnackbar(message: String) {
        val snackbar =
            Snackbar.make(
                binding.snackbarAnchor,
                message,
                Snackbar.LENGTH_LONG
            )
        // The OK action dismisses the snackbar at once; without a tap it closes after the
        // LENGTH_LONG timeout.
        snackbar.setAction(getString(R.string.label_ok)) { onSnackbarDismiss(snackbar, it) }
        snackbar.setActionTextColor(resources.getColor(R.color.orange400))
        snackbar.show()
    }

    private fun onSnackbarDismiss(snackBar: Snackbar, view: View) {
        snackBar.dismiss()
    }
}
