/*
 * Hosts the reward home screen. It supplies BaseActivity with its binding, layout, screen name and
 * injection call, then puts a RewardHomeFragment into the fragment container on first creation.
 */
package com.fendavo.ui.reward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fendavo.R
import app.base.BaseActivity
import app.base.BaseViewModel
import app.di.ActivityInjector
import app.reward.home.RewardHomeFragment
import app.ui.binding.ActivityRewardBinding

class RewardActivity : BaseActivity<ActivityRewardBinding, BaseViewModel>() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, RewardActivity::class.java)
        }
    }

    override fun getScreenName(): String {
        return "RewardActivity"
    }

    override fun inflateBinding(): ActivityRewardBinding {
        return ActivityRewardBinding.inflate(layoutInflater)
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectReward(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_reward
    }

    /**
     * Uses replace rather than add, so a fresh start leaves only the new RewardHomeFragment in the
     * container.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the fragment that was already in the
        // container, so returning here keeps that instance and its state instead of replacing it
        // with a new one.
        if (savedInstanceState != null) return
        val fragment = RewardHomeFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }
}
