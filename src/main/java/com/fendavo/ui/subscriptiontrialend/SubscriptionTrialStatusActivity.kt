/*
 * Hosts the trial-status screen. It reads a trial-ended flag and a commodity id from the intent
 * and puts a SubscriptionTrialEndFragment built from them into the fragment container.
 */
package com.fendavo.ui.subscriptiontrialend

import android.os.Bundle
import androidx.fragment.app.commit
import com.fendavo.R
import app.ui.binding.ActivitySubscriptionTrialStatusBinding as SubscriptionTrialStatusBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.viewmodel4.LoadingViewModel

class SubscriptionTrialStatusActivity(
) : BaseActivity<SubscriptionTrialStatusBinding, LoadingViewModel>()  {
    override fun getScreenName(): String = "SubscriptionTrialStatusActivity"

    override fun injectDependencies(activityComponent: ActivityInjector) {

        activityComponent.injectSubscriptionTrialStatus(this)
    }

    override fun getLayoutResId() = R.layout.activity_subscription_trial_status

    override fun initViews(savedInstanceState: Bundle?) {
        addTrialStatusFragment()
    }

    private fun addTrialStatusFragment() {
        intent?.let { intent ->
            val showEndedMessage = intent.getBooleanExtra(EXTRA_IS_TRIAL_ENDED, false)
            // The commodity id is required; !! throws if the extra is absent.
            val commodityId = intent.getStringExtra(EXTRA_COMMODITY_ID)!!
            val fragment = SubscriptionTrialEndFragment.newInstance(
                showEndedMessage,
                commodityId
            )
            // replace removes any fragment already in the container, so a repeated call still
            // leaves a single fragment.
            supportFragmentManager.commit {
                replace(R.id.fragmentContainer, fragment, "LanraFenFragment")
            }
        }
    }

    override fun inflateBinding(): SubscriptionTrialStatusBinding {
        return SubscriptionTrialStatusBinding.inflate(layoutInflater)
    }

    companion object {

        private const val EXTRA_IS_TRIAL_ENDED = "EXTRA_IS_TRIAL_ENDED"
        private const val EXTRA_COMMODITY_ID = "EXTRA_COMMODITY_ID"
    }

}
