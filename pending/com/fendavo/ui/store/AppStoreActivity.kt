package com.fendavo.ui.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import com.fendavo.R
import databinding.ActivityAppStoreBinding
import di.ActivityComponent

/**
 * Full-screen host for AppStoreFragment.
 */
class AppStoreActivity : BaseActivity<ActivityAppStoreBinding>() {

    companion object {
        const val EXTRA_LANDING_SECTION_NAME = "EXTRA_LANDING_SECTION_NAME"

        // Builds the launch intent, optionally carrying the section the store should open at.
        fun createIntent(context: Context, landingSection: String? = null): Intent =
            Intent(context, AppStoreActivity::class.java).apply {
                // A null landingSection is still stored under the key; initView reads it back as
                // an empty string through orEmpty.
                putExtra(EXTRA_LANDING_SECTION_NAME, landingSection)
            }
    }

    override fun getLayoutResId(): Int = R.layout.activity_app_store

    override fun inflateBinding(): ActivityAppStoreBinding =
        ActivityAppStoreBinding.inflate(layoutInflater)

    override val logTag: String
        get() = "AppStoreActivity"

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.injectAppStoreActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Setup toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.s(true)
        supportActionBar?.u("App Store")

        binding.toolbar.setNavigationOnClickListener {
            handleNavigationClick()
        }

        // Only add fragment on first creation (not on rotation)
        if (savedInstanceState == null) {
            // A missing or null landing section reaches the fragment as an empty string, and the
            // fragment is added under the tag "AppStoreFragment".
            supportFragmentManager
                .beginTransaction()
                .t(
                    R.id.fragment_container,
                    AppStoreFragment.newInstance(
                        intent.getStringExtra(EXTRA_LANDING_SECTION_NAME).orEmpty()
                    ),
                    "AppStoreFragment"
                )
                .i()
        }
    }

    /**
     * The toolbar's navigation icon takes the same path as the system back action.
     */
    private fun handleNavigationClick() {
        onBackPressed()
    }
}
