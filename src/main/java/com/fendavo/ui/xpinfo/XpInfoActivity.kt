/*
 * A screen that only shows a fixed layout and gives two ways to leave it. Its overrides supply the
 * base class with a screen name, the dependency injection call, a layout id and a view binding. It
 * has no arguments and no screen-specific state, and the base class's view model type is used as
 * is.
 */
package com.fendavo.ui.xpinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.base.BaseActivity
import app.base.BaseViewModel
import com.fendavo.R
import app.ui.binding.ActivityXpInfoBinding
import app.di.ActivityInjector

@StabilityInferred(parameters = 1)
class XpInfoActivity : BaseActivity<ActivityXpInfoBinding, BaseViewModel>() {

    companion object {

        /**
         * The intent carries no extras, because the screen reads no input.
         */
        fun newIntent(context: Context) = Intent(
            context,
            XpInfoActivity::class.java
        )
    }

    override fun getScreenName(): String =
        "XpInfoActivity"


    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectXpInfo(this)
    }

    override fun getLayoutResId(): Int =
        R.layout.activity_xp_info

    override fun initViews(bundle: Bundle?) {
        binding.apply {
            // Both controls call the base class's back handling directly, so an onBackPressed
            // override added to this class would be skipped.
            llNavigationBar.setOnClickListener { super@XpInfoActivity.onBackPressed() }
            btnBack.setOnClickListener { super@XpInfoActivity.onBackPressed() }
        }
    }

    override fun inflateBinding(): ActivityXpInfoBinding =
        ActivityXpInfoBinding.inflate(layoutInflater)
}
