/*
 * Hosts a single fragment picked by the launching intent's action: a features screen for a
 * commodity id or a stream screen for a curriculum id. The companion factories build intents
 * carrying the matching action and extras, and showContentFragment reads them back when initViews
 * runs. A boolean extra sets what back does: restart the main screen and clear the task's
 * activities, or simply finish.
 */
package com.fendavo.ui.commodityfeatures

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ui.procurriculumfeatures.ProCurriculumFeaturesFragment
import com.fendavo.R
import com.fendavo.ui.main.MainActivity
import app.ui.binding.CommodityFeaturesBinding as CommodityFeaturesAndListingBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.base.BaseViewModel
import app.curriculum.stream.StreamFragment

/**
 * The container activity to host just the features or listing fragment.
 */
class CommodityFeaturesAndListingActivity :
    BaseActivity<CommodityFeaturesAndListingBinding, BaseViewModel>() {

    companion object {
        fun createFeaturesIntent(
            context: Context,
            commodityId: String,
            handleOnBack: Boolean = false
        ): Intent =
            Intent(context, CommodityFeaturesAndListingActivity::class.java).apply {
                // The action string chooses the fragment, and the action and extra key literals
                // are repeated in showContentFragment and onBackPressed, so renaming one side
                // breaks the lookup.
                action = "VIEW_FEATURES"
                putExtra("EXTRA_COMMODITY_ID", commodityId)
                putExtra("EXTRA_HANDLE_ON_BACK", handleOnBack)
            }

        fun createListingIntent(
            context: Context,
            curriculumId: String,
            handleOnBack: Boolean
        ): Intent =
            Intent(context, CommodityFeaturesAndListingActivity::class.java).apply {
                action = "VIEW_LISTING"
                putExtra("EXTRA_CURRICULUM_ID", curriculumId)
                putExtra("EXTRA_HANDLE_ON_BACK", handleOnBack)
            }
    }

    override fun getScreenName(): String =
        "CommodityFeaturesAndListingActivity"

    override fun getLayoutResId(): Int =
        R.layout.activity_commodity_features_and_listing

    override fun injectDependencies(activityComponent: ActivityInjector) =
        activityComponent.injectCommodityFeaturesAndListing(this)

    override fun initViews(savedInstanceState: Bundle?) {
        showContentFragment()
        initPlaceholder()
    }

    override fun inflateBinding(): CommodityFeaturesAndListingBinding =
        CommodityFeaturesAndListingBinding.inflate(layoutInflater)

    // Do nothing
    private fun initPlaceholder() {}

    // Shows the features or the listing fragment depending on the intent action
    private fun showContentFragment() {
        // A missing extra becomes an empty string that is passed to the fragment unchanged; only
        // the id for the chosen action is used.
        val commodityId = intent.getStringExtra("EXTRA_COMMODITY_ID") ?: ""
        val curriculumId = intent.getStringExtra("EXTRA_CURRICULUM_ID") ?: ""
        // An intent with any other action, or none, adds no fragment and leaves the container
        // empty.
        if (intent.action == "VIEW_FEATURES") {
            val fragment = ProCurriculumFeaturesFragment.newInstance(commodityId)
            supportFragmentManager.beginTransaction().run {
                replace(R.id.fragmentContainer, fragment, "ProCurriculumFeaturesFragment")
                commit()
            }
        } else if (intent.action == "VIEW_LISTING") {
            val fragment = StreamFragment.newInstance(curriculumId)
            supportFragmentManager.beginTransaction().run {
                replace(R.id.fragmentContainer, fragment, "StreamFragment")
                commit()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // NoOp
    }

    override fun onBackPressed() {
        // Default back handling runs before the extra is checked.
        super.onBackPressed()
        if (intent.getBooleanExtra("EXTRA_HANDLE_ON_BACK", false)) {
            startActivity(MainActivity.Launcher.createIntent(this))
            // finishAffinity finishes this activity and those below it in the task that share its
            // affinity, so the main screen started just before becomes the way back.
            finishAffinity()
        } else {
            finish()
        }
    }

}
