package com.fendavo.ui.xpinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import base.BaseActivity
import com.fendavo.R
import databinding.ActivityXpInfoBinding
import di.ActivityComponent

@StabilityInferred(parameters = 1)
class XpInfoActivity : BaseActivity() {

    companion object {

        /**
         * Carries no extras, so the screen needs no input from the caller.
         */
        fun newIntent(context: Context) = Intent(
            context,
            XpInfoActivity::class.java
        )
    }

    override fun getLogTag(): String =
        "XpInfoActivity"


    override fun onContentReady() {
        super.onContentReady()
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutResId(): Int =
        R.layout.activity_xp_info

    override fun initViews(bundle: Bundle?) {
        (getViewBinding() as ActivityXpInfoBinding).apply {
            // Both views use BaseActivity's onBackPressed through the qualified super call, so an
            // override of it in this class would be skipped.
            llNavigationBar.setOnClickListener { super@XpInfoActivity.onBackPressed() }
            btnBack.setOnClickListener { super@XpInfoActivity.onBackPressed() }
        }
    }

    override fun inflateViewBinding(): ActivityXpInfoBinding =
        ActivityXpInfoBinding.inflate(layoutInflater)
}
