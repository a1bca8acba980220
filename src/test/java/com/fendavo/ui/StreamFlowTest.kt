/*
 * Robolectric tests for paid content screens. One opens the curriculum base activity through its
 * intent factory and waits for its stream fragment's module list. The other two resolve a
 * commodity features deep link with resolveIntent and build the resulting activity from that
 * intent. All three sign in with the same phone number, and each waits with await until content is
 * bound before asserting on the first row of a list.
 */
package com.fendavo.ui

import android.content.Intent
import android.net.Uri
import app.course4.ModuleViewHolder
import app.curriculum.stream.StreamFragment
import app.ui.binding.FeatureIconRightBinding
import app.ui.binding.HighlightItemBinding
import app.ui.binding.ItemStreamModuleBinding
import com.fendavo.ui.commodityfeatures.CommodityFeaturesAndListingActivity
import com.fendavo.ui.curriculum.base.CurriculumBaseActivity
import deeplink.resolveIntent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.procurriculumfeatures.ProCurriculumFeaturesFragment

/** The paid curriculum's stream screen and the pro features screen, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StreamFlowTest : SignedInFlow() {
    @Test
    fun learnerWithAPaidCurriculumSeesTheStreamsModules() {
        signIn("9000000041") // a paid order for the curriculum product
        val curriculum = Robolectric.buildActivity(CurriculumBaseActivity::class.java,
            CurriculumBaseActivity.createIntent(context, true, null)).setup().get()
        // The nullable cast yields null while no fragment carries the StreamFragment tag, so await
        // polls until the curriculum screen has added it.
        val stream = await("the stream screen") {
            curriculum.supportFragmentManager.findFragmentByTag("StreamFragment") as StreamFragment?
        }
        // The chain yields null until the fragment's binding exists, the first row is bound and
        // its title text is non-empty, so await keeps polling through each stage.
        val module = await("the first module's row") {
            (stream.getBindingOrNull()?.moduleInfoList?.findViewHolderForAdapterPosition(0) as ModuleViewHolder?)
                ?.let { (it.binding as ItemStreamModuleBinding).tvTitle.text.toString() }?.takeIf { it.isNotEmpty() }
        }
        assertEquals("Games", module)
        // The stream's title shows the level name Level 1.
        assertEquals("Level 1", stream.getBinding().titleText.text.toString())
    }

    @Test
    fun commodityFeaturesDeepLinkOpensTheFeaturesScreen() {
        signIn("9000000041")
        // resolveIntent maps the cjr features link for commodity com-1 to a result whose intent is
        // the only part used to build the activity.
        val link = resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://commodity/features/com-1")))
        val screen = Robolectric.buildActivity(CommodityFeaturesAndListingActivity::class.java, link.intent).setup().get()
        // The fragment is looked up right after setup without waiting, and the hard cast fails the
        // test if it is missing.
        val page = screen.supportFragmentManager.findFragmentByTag("ProCurriculumFeaturesFragment") as ProCurriculumFeaturesFragment
        val row = await("the features") { page.getBindingOrNull()?.rvFeatures?.findViewHolderForAdapterPosition(0)?.itemView }
        // FeatureIconRightBinding.bind reads the first feature row's views from the bound item
        // view.
        assertEquals("Your own games", FeatureIconRightBinding.bind(row).featureTitle.text.toString())
    }

    @Test
    fun commodityFeaturesShowTheBackendsHighlights() {
        signIn("9000000041")
        val link = resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://commodity/features/com-1")))
        val screen = Robolectric.buildActivity(CommodityFeaturesAndListingActivity::class.java, link.intent).setup().get()
        val page = screen.supportFragmentManager.findFragmentByTag("ProCurriculumFeaturesFragment") as ProCurriculumFeaturesFragment
        // Same link and screen as the test above, but polling until the first highlight row is
        // bound with non-empty text.
        val highlight = await("the highlights") {
            page.getBindingOrNull()?.rvHighlights?.findViewHolderForAdapterPosition(0)?.itemView
                ?.let { HighlightItemBinding.bind(it).tvHighLightText.text.toString() }?.takeIf { it.isNotEmpty() }
        }
        assertEquals("Doubt solving", highlight)
    }
}
