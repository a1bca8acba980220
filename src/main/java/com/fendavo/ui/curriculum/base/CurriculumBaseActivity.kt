/*
 * Picks the fragment that fills the container by chaining two view-model results: the page
 * features config first, then, if needed, the order status. A config that disables the stream
 * curriculum trial label shows the stream for the intent's curriculum id, or redirects to
 * AllSubjectsActivity when the page is unavailable. Any other config calls fetchOrders, and the
 * resulting order status picks a subscription-end, trial or stream fragment and records the
 * subscription state as a user property. A loading LiveData toggles the progress views, and a true
 * emission from the shared stream view model opens MainActivity.
 */
package com.fendavo.ui.curriculum.base

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.data.remote.response.MarketplaceOrderStatus
import com.fendavo.data.remote.response.PageFeaturesConfig
import com.fendavo.data.remote.response.ProductPrompt
import com.fendavo.ui.allsubjects.AllSubjectsActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.subscriptiontrialend.SubscriptionTrialEndFragment
import app.util.PurchaseSource as PageFeature
import app.util.SubscriptionState
import app.util.hide
import app.util.show
import home3.HomeViewModel
import app.ui.binding.CurriculumBaseBinding as ActivityCurriculumBaseBinding
import app.di.ActivityInjector
import javax.inject.Inject
import app.viewmodel4.LoadingViewModel as SharedStreamViewModel
import app.curriculum.stream.StreamFragment
import app.curriculum.LanraFenFragment
import app.ui.ToastHelper

class CurriculumBaseActivity : BaseActivity<ActivityCurriculumBaseBinding, HomeViewModel>() {
    companion object {
        private const val EXTRA_CURRICULUM_ID = "EXTRA_CURRICULUM_ID"

        /**
         * curriculumId may be null; the features-config path then shows an error toast instead of
         * the stream.
         */
        fun createIntent(context: Context, clearFlags: Boolean, curriculumId: String?): Intent {
            return Intent(context, CurriculumBaseActivity::class.java).run {
                // With clearFlags the activity starts a fresh task and becomes its root, which
                // changes what onBackPressed does.
                if (clearFlags) flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(EXTRA_CURRICULUM_ID, curriculumId)
            }
        }
    }

    @Inject
    lateinit var sharedStreamViewModel: SharedStreamViewModel

    override fun getLayoutResId(): Int = R.layout.activity_curriculum_base
    override fun inflateBinding() = ActivityCurriculumBaseBinding.inflate(layoutInflater)
    override fun initViews(savedInstanceState: Bundle?) {}

    override fun getScreenName(): String = "CurriculumBaseActivity"

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            getLoading().observe(this@CurriculumBaseActivity) { updateLoadingState(it) }
            // Null configs are dropped, so nothing is shown until a non-null config arrives.
            getPageConfig().observe(this@CurriculumBaseActivity) { it?.let { config -> onFeaturesConfigChanged(config) } }
            getOrderStatus().observe(this@CurriculumBaseActivity) { onOrderStatusChanged(it) }
        }
        // Only a true value navigates; this activity is not finished, so it stays below
        // MainActivity.
        sharedStreamViewModel.progress.observe(this@CurriculumBaseActivity) { navigateToMain(it) }
    }

    private fun updateLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingProgress.show()
            binding.loadingText.show()
        } else {
            binding.loadingProgress.hide()
            binding.loadingText.hide()
        }
    }

    private fun onFeaturesConfigChanged(config: PageFeaturesConfig) = handleFeaturesConfig(config)
    private fun onOrderStatusChanged(status: MarketplaceOrderStatus) = handleOrderStatus(status)
    private fun navigateToMain(shouldNavigate: Boolean?) {
        if (shouldNavigate == true) startActivity(MainActivity.createIntent(this))
    }

    private fun handleFeaturesConfig(config: PageFeaturesConfig) {
        // Only this branch reads the intent's id; the else branch defers to fetchOrders, whose
        // result comes back through the getOrderStatus observer.
        if (config.disabled.contains(PageFeature.STREAM_CURRICULUM_TRIAL.label)) {
            if (viewModel.isPageAvailable()) {
                val curriculumId = intent.getStringExtra(EXTRA_CURRICULUM_ID)
                if (curriculumId != null) {
                    supportFragmentManager.beginTransaction().run {
                        // replace means a repeated config emission swaps in a new StreamFragment
                        // instead of stacking another one.
                        this.replace(R.id.fragmentContainer, StreamFragment.newInstance(curriculumId, true), "StreamFragment")
                        this.commit()
                    }
                    // The loading views are hidden directly here, apart from the loading LiveData.
                    binding.loadingText.hide()
                    binding.loadingProgress.hide()
                } else {
                    ToastHelper.showToast(this, this.getString(R.string.err_msg_something_went_wrong))
                }
            } else {
                startActivity(AllSubjectsActivity.createFetchCurriculumIntent(this))
                // Finishing keeps back navigation from returning to this screen.
                finish()
            }
        } else {
            viewModel.fetchOrders()
        }
    }

    private fun handleOrderStatus(status: MarketplaceOrderStatus) {
        // resId feeds the trial and stream fragments, while the suggested id feeds the
        // subscription fragment.
        val suggestedCurriculumId = status.suggested.product.resId
        val suggestedId = status.suggested.id
        when (status.suggested.prompt) {
            ProductPrompt.SUBSCRIBE, ProductPrompt.RESUBSCRIBE -> {
                supportFragmentManager.beginTransaction().run {
                    // SUBSCRIBE gives true and RESUBSCRIBE gives false; the same choice below
                    // records TRIAL_END or SUBSCRIPTION_END.
                    val isStartTrialRequired = status.suggested.prompt == ProductPrompt.SUBSCRIBE
                    this.replace(R.id.fragmentContainer, SubscriptionTrialEndFragment.newInstance(isStartTrialRequired, suggestedId), "SubscriptionTrialEndFragment")
                    this.commit()
                }

                if (status.suggested.prompt == ProductPrompt.SUBSCRIBE)
                    trackSubscriptionState(SubscriptionState.TRIAL_END.label)
                else
                    trackSubscriptionState(SubscriptionState.SUBSCRIPTION_END.label)
            }

            ProductPrompt.TRIAL -> {
                supportFragmentManager.beginTransaction().run {
                    this.replace(R.id.fragmentContainer, LanraFenFragment.newInstance(suggestedCurriculumId, true), "LanraFenFragment")
                    this.commit()
                }
                trackSubscriptionState(SubscriptionState.PREVIEW.label)
            }

            // No prompt: open the stream only when an order exists.
            ProductPrompt.NONE, null -> {
                if (status.suggested.order != null) {
                    supportFragmentManager.beginTransaction().run {
                        this.replace(R.id.fragmentContainer, StreamFragment.newInstance(suggestedCurriculumId, true), "StreamFragment")
                        this.commit()
                    }
                } else {
                    ToastHelper.showToast(this, this.getString(R.string.err_msg_something_went_wrong))
                }
            }
        }
    }

    private fun trackSubscriptionState(action: String?) {
        // A null label is stored as "UNKNOWN", so the property is set on every call.
        AnalyticsTracker.setUserProperty(this, "user_subscription_state", action ?: "UNKNOWN")
    }

    override fun onBackPressed() {
        // As task root (for example after clearFlags), back opens MainActivity instead of closing,
        // and this activity is not finished. Page tracking ends after either branch.
        if (isTaskRoot) startActivity(MainActivity.createIntent(this))
        else super.onBackPressed()
        viewModel.endPageTracking("CurriculumBaseActivity")
    }

    /**
     * sharedStreamViewModel is a lateinit field read in observeViewModel, so this injection must
     * run before that method.
     */
    override fun injectDependencies(activityComponent: ActivityInjector) = activityComponent.injectCurriculumBase(this)
}
