/*
 * Shows an event screen built from the EventInfo parcelable carried in the launching intent.
 * initViews reads that extra and loads its image twice: a bitmap goes into image and a copy with a
 * placeholder goes into blurredImage. The CTA button is revealed only when a cta is present, and
 * initViews then wires the click handlers. A CTA tap reads the extra again and sends its action to
 * a deeplink screen, the web view helper or the force-update screen, then records the action
 * through the analytics view model. Callers should build the intent with createIntent so that the
 * extra key matches.
 */
package com.fendavo.ui.event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.data.model.EventInfo
import com.fendavo.data.remote.response.ActionType
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.update.ForceAppUpdateActivity
import app.ui.binding.EventInfoBinding as ActivityEventInfoBinding
import app.di.ActivityInjector
import app.image.ImageLoader
import app.image.ImageLoaderListener
import app.analytics.AnalyticsViewModel
import vg.WebViewHelper
import app.util.show as showView

class EventInfoActivity : BaseActivity<ActivityEventInfoBinding, AnalyticsViewModel>() {

    private fun bindClickListeners() {
        binding.closeImage.setOnClickListener(::onCloseClicked)
        binding.ctaButton.setOnClickListener(::onCtaClicked)
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onCtaClicked(view: View) {
        // The extra is read again on each tap and not cached from initViews, so a missing
        // EventInfo or a null cta makes the tap do nothing.
        val eventInfo: EventInfo? = intent.getParcelableExtra(EXTRA_EVENT_INFO)
        eventInfo?.cta?.let {
            handleAction(it.action, it.res)
        }
    }

    private fun handleAction(action: String?, target: String?) {
        // Any action matching none of the deeplink, web or none types opens the force-update
        // screen with the update message.
        if (action == ActionType.DEEPLINK.type) startActivity(DeeplinkActivity.createIntent(this, target, false))
        else if (action == ActionType.WEB.type) WebViewHelper.launch(this, target)
        else if (action != ActionType.NONE.type) {
            val reason = getString(R.string.msg_banner_require_app_update)
            startActivity(ForceAppUpdateActivity.createIntent(this, reason))
        }
        // Tracking runs after every branch, including the none type and the update fallback.
        viewModel.trackAction(action, target)
    }

    override fun inflateBinding(): ActivityEventInfoBinding =
        ActivityEventInfoBinding.inflate(layoutInflater)

    override fun getScreenName(): String = "EventInfoActivity"

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectEventInfo(this)
    }


    override fun getLayoutResId(): Int = R.layout.activity_event_info

    override fun initViews(savedInstanceState: Bundle?) {
        val eventInfo: EventInfo? = intent.getParcelableExtra(EXTRA_EVENT_INFO)
        // If the extra is missing, both loads receive a null image.
        ImageLoader.with(this).asBitmap()
            .load(eventInfo?.image)
            .listener(ImageLoaderListener(this)).into(binding.image)
        ImageLoader.with(this)
            .load(eventInfo?.image)
            .placeholder(R.drawable.background_rasin_light)
            .into(binding.blurredImage)
        // showView is only called here, so without a cta the button keeps its state from the
        // layout.
        if (eventInfo?.cta != null) {
            binding.ctaButton.showView()
            binding.ctaButton.text = eventInfo.cta?.text
        }
        bindClickListeners()
    }

    companion object Launcher {

        /**
         * One key shared by createIntent and both reads of the extra.
         */
        private const val EXTRA_EVENT_INFO = "EXTRA_EVENT_INFO"


        fun createIntent(context: Context, info: EventInfo) = Intent(
            context,
            EventInfoActivity::class.java
        ).putExtra(EXTRA_EVENT_INFO, info)

    }
}
