/*
 * Opens the app store screen in its own activity and passes it a landing section from the launch
 * intent. newIntent stores the section under EXTRA_LANDING_SECTION_NAME. initViews sets up the
 * toolbar, sends its up arrow to back handling, and on first creation places an AppStoreFragment
 * built from that extra into fragment_container.
 */
package com.fendavo.ui.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.base.BaseViewModel
import com.fendavo.R
import app.ui.binding.ActivityAppStoreBinding
import app.di.ActivityInjector

/**
 * Full-screen host for AppStoreFragment.
 */
class AppStoreActivity : BaseActivity<ActivityAppStoreBinding, BaseViewModel>() {

    companion object {
        const val EXTRA_LANDING_SECTION_NAME = "EXTRA_LANDING_SECTION_NAME"

        // Builds the launch intent, optionally carrying the section the store should open at.
        fun newIntent(context: Context, landingSection: String? = null): Intent =
            Intent(context, AppStoreActivity::class.java).apply {
                // A null landingSection is still put into the intent. initViews reads it back, and
                // orEmpty turns a missing or null value into an empty string before it reaches the
                // fragment.
                putExtra(EXTRA_LANDING_SECTION_NAME, landingSection)
            }
    }

    override fun getLayoutResId(): Int = R.layout.activity_app_store

    override fun inflateBinding(): ActivityAppStoreBinding =
        ActivityAppStoreBinding.inflate(layoutInflater)

    val logTag: String
        get() = "AppStoreActivity"

    override fun getScreenName(): String = logTag

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectAppStore(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Setup toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("App Store")

        binding.toolbar.setNavigationOnClickListener {
            handleNavigationClick()
        }

        // Only add fragment on first creation (not on rotation)
        if (savedInstanceState == null) {
            // This runs only when savedInstanceState is null. After recreation the fragment
            // manager restores the existing fragment, and replacing it would drop the restored
            // fragment and its state.
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment_container,
                    AppStoreFragment.newInstance(
                        intent.getStringExtra(EXTRA_LANDING_SECTION_NAME).orEmpty()
                    ),
                    "AppStoreFragment"
                )
                .commit()
        }
    }

    private fun handleNavigationClick() {
        // Up navigation is treated the same as the back button, so it follows whatever
        // onBackPressed does for this activity.
        onBackPressed()
    }
}
