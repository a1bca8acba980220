package com.fendavo.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.fendavo.R
import com.fendavo.data.remote.response.MyStories
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.story.StoryActivity
import com.fendavo.ui.story.singlecategory.SingleCategoryStoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Stories: the story link opens a category's stories from the backend; a tap on the right side pages on, past the
 * last page of a category to the next category. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StoryFlowTest : SignedInFlow() {
    @Test
    fun storyLinkOpensTheCategoryStories() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000061")).setup()
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://story/NEWS")).setup().get()
        val opened = await("the story screen") { shadowOf(link).nextStartedActivity }
        assertEquals(SingleCategoryStoryActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(SingleCategoryStoryActivity::class.java, opened).setup().get()
        assertEquals(2, await("the category's stories") { screen.findViewById<ViewPager>(R.id.vpChild)?.adapter?.count })
        assertEquals("NEWS", await("the first story") { screen.findViewById<TextView>(R.id.tvTitle)?.text?.toString()?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun tappingPastACategorysLastStoryOpensTheNextCategory() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000062")).setup()
        val categories = arrayListOf(MyStories("NEWS", "", "News", 2, null), MyStories("EVENTS", "", "Events", 1, null))
        val screen = Robolectric.buildActivity(StoryActivity::class.java,
            StoryActivity.createIntent(context, categories, "NEWS")).setup().get()
        val news = await("the NEWS stories") { screen.findViewById<ViewPager>(R.id.vpChild)?.takeIf { it.adapter?.count == 2 } }
        val tap = { action: Int -> news.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
            action, context.resources.displayMetrics.widthPixels - 1f, news.height / 2f, 0)) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { tap(it) }
        assertEquals(1, news.currentItem)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { tap(it) }
        assertEquals(1, screen.binding.vpParent.currentItem)
    }
}
