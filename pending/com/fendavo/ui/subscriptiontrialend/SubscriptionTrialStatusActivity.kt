package com.fendavo.ui.subscriptiontrialend

import android.os.Bundle
import androidx.fragment.app.commit
import com.fendavo.R
import k4.SubscriptionTrialStatusBinding
import l4.ActivityComponent
import s5.BaseActivity

class SubscriptionTrialStatusActivity(
) : BaseActivity<ContractDummy.Presenter, SubscriptionTrialStatusBinding>()  {
    override fun getScreenName(): String = "SubscriptionTrialStatusActivity"

    override fun injectDependencies(activityComponent: ActivityComponent) {

        activityComponent.inject(this)
    }

    override fun getLayoutResId() = R.layout.activity_subscription_trial_status

    override fun onViewReady(savedInstanceState: Bundle?) {
        addTrialStatusFragment()
    }

    private fun addTrialStatusFragment() {
        intent?.let { intent ->
            val showEndedMessage = intent.getBooleanExtra(EXTRA_IS_TRIAL_ENDED, false)
            // `!!` throws if the commodity id extra is absent. The trial-ended flag falls back to
            // false instead.
            val commodityId = intent.getStringExtra(EXTRA_COMMODITY_ID)!!
            val fragment = LanraFenFragment.create(
                showEndedMessage,
                commodityId
            )
            supportFragmentManager.commit {
                t(R.id.fragmentContainer, fragment, "LanraFenFragment")
            }
        }
    }

    override fun createBinding(): SubscriptionTrialStatusBinding {
        return SubscriptionTrialStatusBinding.inflate(layoutInflater)
    }

    companion object {

        private const val EXTRA_IS_TRIAL_ENDED = "EXTRA_IS_TRIAL_ENDED"
        private const val EXTRA_COMMODITY_ID = "EXTRA_COMMODITY_ID"
    }

}
