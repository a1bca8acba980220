package com.fendavo.ui.reward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fendavo.R
import ie.RewardHomeFragment
import k4.ActivityRewardBinding
import l4.ActivityComponent
import s5.BaseActivity

/**
 * Hosts RewardHomeFragment, which supplies the reward home content.
 */
class RewardActivity : BaseActivity() {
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

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_reward
    }

    /**
     * Uses replace rather than add, so each call leaves only the new RewardHomeFragment in the
     * container.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        val fragment = RewardHomeFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }
}
