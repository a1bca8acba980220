/*
 * Shows one profile frame passed in through the intent, lets the user apply it to their profile,
 * and turns the framed preview into an image for sharing. Intent extras feed the static views, and
 * clicks call into the view model. The view model's LiveData drives the rest: button state, the
 * profile picture, closing once the frame is applied, and the share sheet. Sharing has two steps.
 * A click captures clProfileFrame as a bitmap while a loading dialog shows, the bitmap goes to
 * viewModel.postShareFrame, and the resulting shareEvent reaches ShareUtils. A locked frame hides
 * every action view, so only the close icon remains.
 */
package com.fendavo.ui.profile.frame.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.loading.LoadingDialogFragment
import app.image.ImageLoader
import logging.Logger
import com.fendavo.R
import com.fendavo.data.remote.response.common.ProfileFrame
import com.fendavo.ui.profile.frame.all.AllFramesActivity
import app.home.model.ProfileFrameShareMetaData as CampaignShare
import app.profile2.ProfileFrameViewModel
import app.deeplink.ShareUtils
import app.deeplink.ShareBitmapRenderer as ViewBitmapHelper
import javax.inject.Inject
import app.ui.binding.ActivityProfileFrameBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.di.ActivityInjector
import app.base.BaseActivity
import app.util.Event
import app.helper.SessionViewModel as RefreshBroadcast
import app.helper.ShareType as ShareSource
import app.ui.ToastHelper

class ProfileFrameActivity : BaseActivity<ActivityProfileFrameBinding, ProfileFrameViewModel>() {

    companion object {
        private const val EXTRA_PROFILE_FRAME = "EXTRA_PROFILE_FRAME"
        private const val EXTRA_TOTAL_FRAMES = "EXTRA_TOTAL_FRAMES"
        /**
         * Builds the only intent this screen expects; readIntentExtras force-unwraps the frame
         * extra, so launching without it crashes in initViews.
         */
        fun newIntent(context: Context, profileFrame: ProfileFrame, totalFrames: Int) =
            Intent(context, ProfileFrameActivity::class.java).also {
                it.putExtra(EXTRA_PROFILE_FRAME, profileFrame)
                it.putExtra(EXTRA_TOTAL_FRAMES, totalFrames)
            }
    }

    /**
     * Injected shared holder that other screens observe. onFrameApplied posts to it so the profile
     * page reloads.
     */
    @Inject
    lateinit var profilePageRefreshBroadcast: RefreshBroadcast
    private lateinit var mProfileFrame: ProfileFrame
    private var totalFrames = 0

    private lateinit var profileFrameLoading: LoadingDialogFragment

    /**
     * SupervisorJob keeps one failed capture from cancelling later ones. The scope is cancelled in
     * onDestroy, so a pending capture cannot touch the binding after the activity is gone.
     */
    private val frameBitmapScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onDestroy() {
        frameBitmapScope.cancel()
        super.onDestroy()
    }

    override fun inflateBinding() = ActivityProfileFrameBinding.inflate(layoutInflater)

    override fun getLayoutResId() = R.layout.activity_profile_frame

    /**
     * Extras must be read before bindProfileFrame, which reads mProfileFrame and totalFrames.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        readIntentExtras()
        bindProfileFrame()
        setClickListeners()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // While an apply is in flight, the apply and skip buttons stop taking clicks.
        viewModel.isLoading.observe(this) { updateApplyButtonState(it) }
        viewModel.frameUrl.observe(this) { loadProfileImage(it) }
        // The event payload is ignored; any emission means the frame was applied.
        viewModel.navigationEvent.observe(this) { onFrameApplied(it) }
        viewModel.shareEvent.observe(this) { shareCampaign(it) }
    }

    override fun getScreenName() = "ProfileFrameActivity"

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectProfileFrame(this)
    }

    /**
     * frameId goes along as extra share data under the campaignResource key; the WhatsApp flag
     * comes from the event and is set by the click that started the capture.
     */
    private fun shareCampaign(it: CampaignShare) {
        ShareUtils.shareImage(
            this,
            it.bitmap,
            it.title,
            it.description,
            ShareSource.PROFILE_FRAME_SHARE.value,
            it.isWhatsAppShare,
            hashMapOf("campaignResource" to it.frameId)
        )
    }

    private fun readIntentExtras() {
        val i = intent
        // Asks the view model to load the user's picture URL, which arrives through the frameUrl
        // observer.
        viewModel.refreshFrameUrl()
        mProfileFrame = i.getParcelableExtra(EXTRA_PROFILE_FRAME)!!
        // A missing count defaults to 0, which hides the more-frames link.
        totalFrames = i.getIntExtra(EXTRA_TOTAL_FRAMES, 0)
    }

    private fun bindProfileFrame() {
        binding.tvFrameDescription.text = mProfileFrame.info
        ImageLoader.with(this)
            .load(mProfileFrame.appTemplate)
            .placeholder(R.drawable.gray_rounded_corner_rect)
            .error(R.drawable.gray_rounded_corner_rect)
            .into(binding.ivProfileFrame)
        // Locked frames keep their image and description but lose every action.
        if (mProfileFrame.locked) {
            hideFrameViews()
        } else {
            updateMoreFrames()
        }
    }

    private fun hideFrameViews() {
        binding.apply {
            // The dimmed preview signals that the frame is locked. INVISIBLE on the heading keeps
            // its space in the layout, while GONE collapses the other views.
            clProfileFrame.alpha = 0.7f
            tvCongratulations.visibility = View.INVISIBLE
            tvMoreFrames.visibility = View.GONE
            tvCommonFrameDescription.visibility = View.GONE
            clShareProfileFrame.visibility = View.GONE
            tvDontApplyFrame.visibility = View.GONE
            btnApplyFrame.visibility = View.GONE
        }
    }

    private fun updateMoreFrames() {
        // The count shown excludes the current frame. For example, totalFrames 4 formats the
        // message with 3, while 0 or 1 hides the link.
        if (totalFrames > 1) {
            binding.tvMoreFrames.visibility = View.VISIBLE
            val moreFramesText = getString(R.string.msg_view_more_frames, totalFrames - 1)
            setupFrameLinkText(moreFramesText)
        } else {
            binding.tvMoreFrames.visibility = View.GONE
        }
    }

    private fun setupFrameLinkText(text: String) {
        val linkText = "Click"
        // The formatted string must contain Click followed by at least nine more characters.
        // Otherwise the range passed to setSpan is invalid and setSpan throws.
        val startIndex = text.indexOf(linkText)
        // The link covers ten characters starting at "Click"
        val endIndex = startIndex + 10
        val textSpannable = SpannableString(text)

        val viewFrameClickSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // Opens the full frame list; this screen stays on the back stack.
                val intent = AllFramesActivity.newIntent(this@ProfileFrameActivity)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@ProfileFrameActivity, R.color.orange)
            }
        }

        textSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textSpannable.setSpan(
            viewFrameClickSpan,
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A transparent highlight stops the TextView from painting a colored box on tap; the
        // movement method is what makes the ClickableSpan receive taps at all.
        binding.tvMoreFrames.highlightColor = Color.TRANSPARENT
        binding.tvMoreFrames.text = textSpannable
        binding.tvMoreFrames.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setClickListeners() {
        binding.apply {
            btnApplyFrame.setOnClickListener { onApplyClicked(it) }
            clShareProfileFrame.setOnClickListener { onPreviewClicked(it) }
            ivShare.setOnClickListener { onShareClicked(it) }
            ivShareWhatsapp.setOnClickListener { onShareWithFrameClicked(it) }
            tvDontApplyFrame.setOnClickListener { onCloseClicked(it) }
            ivClose.setOnClickListener { onBackClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Only starts the update; the result comes back through isLoading and navigationEvent.
     */
    private fun onApplyClicked(view: View) {
        viewModel.apply {
            updateFrame(mProfileFrame.id)
            retryDownload()
        }
    }

    private fun onPreviewClicked(view: View) {
        generateFrameBitmap(mProfileFrame, share = false)
    }

    private fun onShareClicked(view: View) {
        generateFrameBitmap(mProfileFrame, share = false)
    }

    private fun onShareWithFrameClicked(view: View) {
        generateFrameBitmap(mProfileFrame, share = true)
    }

    private fun updateApplyButtonState(isApplying: Boolean) {
        if (isApplying) {
            binding.apply {
                tvDontApplyFrame.isClickable = false
                btnApplyFrame.isClickable = false
                // The label swaps to an updating message and goes back to the apply label when
                // loading ends.
                btnApplyFrame.text = resources.getString(R.string.msg_updating_profile_frame)
            }
        } else {
            binding.apply {
                tvDontApplyFrame.isClickable = true
                btnApplyFrame.isClickable = true
                btnApplyFrame.text = resources.getString(R.string.label_frame_apply_on_profile)
            }
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun loadProfileImage(profileUrl: String?) {
        // A null URL loads a fixed default picture. Both branches circle-crop and fall back to
        // ic_person on failure.
        if (profileUrl == null) {
            ImageLoader.with(this)
                .load("https://static.example/assets/ic_dummy_profile.png")
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .circleCrop()
                .into(binding.ivProfileImage)
        } else {
            ImageLoader.with(this)
                .load(profileUrl)
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .circleCrop()
                .into(binding.ivProfileImage)
        }
    }

    private fun onFrameApplied(event: Event<*>) {
        // Event(true) wraps the signal so observers handle it once. The screen then confirms with
        // a toast and closes.
        profilePageRefreshBroadcast.postValue(Event(true))
        ToastHelper.showToast(this, getString(R.string.msg_frame_applied))
        finish()
    }

    private fun generateFrameBitmap(frame: ProfileFrame, share: Boolean) {
        // A new dialog is created on every call and replaces the previous one. The catch and
        // collect blocks below dismiss the instance created by this call.
        val loadingDialog = LoadingDialogFragment.create(
            title = getString(R.string.label_please_wait),
            subTitle = getString(R.string.label_frame_getting_ready)
        )
        // Only this method writes the field, and it always holds the latest dialog.
        profileFrameLoading = loadingDialog
        loadingDialog.show(
            supportFragmentManager,
            "LoadingDialogFragment"
        )
        // The view is drawn to a bitmap inside the flow, on the Main dispatcher, since views must
        // be drawn on the main thread.
        val bitmapFlow = flow {
            // Captures the whole frame container, including the user's picture, as it is currently
            // drawn.
            val bitmap = ViewBitmapHelper.captureView(binding.clProfileFrame)
            emit(bitmap)
        }
        frameBitmapScope.launch {
            // catch only handles failures from the capture above it; an exception thrown inside
            // collect is not handled here. dismissAllowingStateLoss avoids an
            // IllegalStateException when the activity has already saved its state.
            bitmapFlow.flowOn(Dispatchers.Main).catch {
                loadingDialog.dismissAllowingStateLoss()
                ToastHelper.showToastRes(this@ProfileFrameActivity, R.string.err_msg_something_went_wrong)
                Logger.logError("ProfileFrameActivity", "Error : while creating bitmap: $it")
            }.collect { bitmap ->
                loadingDialog.dismissAllowingStateLoss()
                // The share flag decides whether the view model's share event targets WhatsApp or
                // the general share sheet.
                viewModel.postShareFrame(frame.id, bitmap, share)
            }
        }
    }
}
