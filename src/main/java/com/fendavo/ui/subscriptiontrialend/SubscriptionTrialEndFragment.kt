/*
 * Shows a screen saying that the user's free trial or subscription has ended, with a back button
 * and a button that opens the subscription plan screen. newInstance packs a commodity id and a
 * flag into the fragment arguments. setupView reads them back, picks the title and subtitle from
 * the flag and keeps the id for the subscribe click.
 */
package com.fendavo.ui.subscriptiontrialend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import com.fendavo.R
import com.fendavo.ui.plans.subscription.SubscriptionPlanActivity
import app.ui.binding.SubscriptionTrialEndBinding
import app.di.AppInjector as FragmentComponent
import app.screens.SupportViewModel

class SubscriptionTrialEndFragment :
    BaseFragment<SupportViewModel, SubscriptionTrialEndBinding>() {

    override fun getScreenName(): String = "SubscriptionTrialEndFragment"


    /**
     * Assigned only in readArguments when arguments exist, so the subscribe click depends on the
     * fragment being built through newInstance.
     */
    private lateinit var commodityId: String

    companion object Launcher {
        /**
         * The keys written here must match those read in readArguments. A true flag selects the
         * free-trial texts, and false selects the subscription-ended texts.
         */
        fun newInstance(isTrialBookPlayed: Boolean, commodityId: String) : SubscriptionTrialEndFragment {

            return SubscriptionTrialEndFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_COMMODITY_ID", commodityId)
                    putBoolean("EXTRA_IS_TRIAL_ENDED", isTrialBookPlayed)
                }
            }
        }
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.injectSubscriptionTrialEndFragment(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SubscriptionTrialEndBinding {
        return SubscriptionTrialEndBinding.inflate(inflater)
    }

    override fun setupView(view: View) {
        // Runs before the click listeners are set, so commodityId is assigned before a subscribe
        // click can read it.
        readArguments()
        getBinding().backIcon.setOnClickListener(::onBackClicked)
        getBinding().paymentButton.setOnClickListener(::onSubscribeClicked)
    }

    private fun readArguments() {
        arguments?.let {
            commodityId = it.getString("EXTRA_COMMODITY_ID")!!
            val isTrialBookPlayed = it.getBoolean("EXTRA_IS_TRIAL_ENDED")
            if (isTrialBookPlayed) {
                getBinding().titleText.setText(R.string.msg_free_trial_end)
                getBinding().subTitleText.setText(R.string.msg_trial_end)
            } else {
                getBinding().titleText.setText(R.string.msg_subscription_end)
                getBinding().subTitleText.setText(R.string.msg_renew_subscription)
            }
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onSubscribeClicked(view: View) {
        // trialEnded is passed as true whichever flag chose the texts.
        startActivity(
            SubscriptionPlanActivity.createIntent(requireContext(), commodityId, trialEnded = true)
        )
    }
}
