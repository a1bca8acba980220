package com.fendavo.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.bytes2.BytesQuestionFragment
import app.share2.BytesImageFragment
import app.story.StoryChildFragment
import app.ui.binding.ItemOptionBinding
import com.fendavo.FendaVoApp
import com.fendavo.R
import com.fendavo.data.remote.response.MyStories
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.story.StoryActivity
import com.fendavo.ui.story.singlecategory.SingleCategoryStoryActivity
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import ui.imagestory.ImageStoryFragment

/** Stories: the story link opens a category's stories from the backend; a tap on the right side pages on, past the
 * last page of a category to the next category. The BYTES story shows today's byte: a question, whose pick the backend
 * stores and grades, or an image, which shares. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StoryFlowTest : SignedInFlow() {
    private inline fun <reified T : Fragment> SingleCategoryStoryActivity.page(): T? =
        (supportFragmentManager.findFragmentByTag("StoryChildFragment") as StoryChildFragment?)?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()

    /** In the 360x720 dp window the page's [shown] views lie inside the window, each with a height (an empty text has
     * no width), over its backdrop (the page's first view, covering it), and its cross closes the story. */
    private fun assertShownOverBackdrop(screen: Activity, root: ViewGroup, backdrop: View, cross: View, vararg shown: View) {
        await("the page laid out") { root.takeUnless { it.isLayoutRequested } }
        val window = screen.findViewById<View>(android.R.id.content)!!.bounds()
        (shown.toList() + cross).forEach { assertTrue("$it at ${it.bounds()} in $window", it.height > 0 && window.contains(it.bounds())) }
        assertSame(backdrop, root.getChildAt(0))
        assertEquals(root.bounds(), backdrop.bounds())
        cross.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    fun storyLinkOpensTheCategoryStories() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000061")).setup()
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://story/NEWS")).setup().get()
        val opened = await("the story screen") { shadowOf(link).nextStartedActivity }
        assertEquals(SingleCategoryStoryActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(SingleCategoryStoryActivity::class.java, opened).setup().get()
        assertEquals(2, await("the category's stories") { screen.findViewById<ViewPager>(R.id.vpChild)?.adapter?.count })
        assertEquals("NEWS", await("the first story") { screen.findViewById<TextView>(R.id.tvTitle)?.text?.toString()?.takeIf { it.isNotEmpty() } })
        // its first story, an image, on a dark page: its title, cross and share label show; the icon is the backend's image
        val story = await("the story's icon") { screen.page<ImageStoryFragment>()?.getBindingOrNull()?.takeIf { it.pbLoading.visibility == View.GONE && it.ivTitle.drawable is BitmapDrawable } }
        val share = story.btnFullShare.getChildAt(0) as TextView
        listOf(story.tvTitle.currentTextColor, story.ivCross.imageTintList!!.defaultColor, share.currentTextColor)
            .forEach { assertTrue(ColorUtils.calculateContrast(it, ((story.root.background ?: screen.window.decorView.background) as ColorDrawable).color) > 4.5) }
        assertShownOverBackdrop(screen, story.root, story.ivBlurred, story.ivCross, story.ivTitle, story.tvTitle, story.tvTime, story.ivImageStory, story.btnFullShare)
        assertEquals(0xFFB0BEC5.toInt(), (story.ivImageStory.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0)) // the story's picture: the backend's image
        assertTrue("the story's time", story.tvTime.text.isNotEmpty())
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

    /** Opened again, its first image now at hand at once, a story still moves on by itself after its time, while the
     * next category's stories are set up beside it. */
    @Test
    fun aStoryOpenedAgainMovesOnByItself() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000062")).setup()
        val categories = arrayListOf(MyStories("NEWS", "", "News", 2, null), MyStories("EVENTS", "", "Events", 1, null))
        val open = { Robolectric.buildActivity(StoryActivity::class.java, StoryActivity.createIntent(context, categories, "NEWS")).setup() }
        val first = open()
        await("the first story's image") { first.get().findViewById<View>(R.id.ivImageStory)?.takeIf { it.visibility == View.VISIBLE } }
        first.pause().stop().destroy()
        val again = open().get()
        val news = await("the NEWS stories") { again.findViewById<ViewPager>(R.id.vpChild)?.takeIf { it.adapter?.count == 2 } }
        await("the second NEWS story, by itself") { news.takeIf { it.currentItem == 1 } }
    }

    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Signs in and opens the BYTES story from its link, in a time zone whose day (the backend picks a byte a day,
     * by the day's number) gives the seed's byte [index]; returns the screen and the byte's page once it shows (its header's time shown). */
    private inline fun <reified T : Fragment> bytesPage(phone: String, index: Int): Pair<SingleCategoryStoryActivity, T> {
        val now = System.currentTimeMillis(); val hour = 3_600_000L; val day = 24 * hour
        // ±18 h (java.time's range), not ±12 h: then a zone of either parity is at least 6 h from its midnight, so the byte holds
        val offset = (-18L..18L).map { it * hour }.filter { (now + it) / day % 2 == index.toLong() }.minBy { Math.abs((now + it) % day - day / 2) }
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format(offset / hour)))
        Robolectric.buildActivity(MainActivity::class.java, signIn(phone)).setup()
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://story/BYTES")).setup().get()
        val screen = Robolectric.buildActivity(SingleCategoryStoryActivity::class.java, await("the story screen") { shadowOf(link).nextStartedActivity }).setup().get()
        return screen to await("the byte's page") { screen.page<T>() }.also { assertTrue("the header's time", await("the page's header") { it.view?.findViewById<TextView>(R.id.tvTime) }.text.isNotEmpty()) }
    }

    @Test
    fun aQuestionBytesPickIsStoredAndGraded() {
        val page = bytesPage<BytesQuestionFragment>("9000000063", 1).second
        val binding = await("the question") { page.getBindingOrNull()?.takeIf { it.questionText.text.isNotEmpty() } }
        assertEquals("Which one stores a value?", binding.questionText.text.toString())
        val variable = await("the options") { binding.optionsList.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals(2, binding.optionsList.adapter?.itemCount)
        assertEquals("variable", ItemOptionBinding.bind(variable).optionText.text.toString())
        variable.performClick()
        binding.checkLayout.performClick()
        await("the graded answer") { binding.checkText.text.toString().takeIf { it == context.getString(R.string.label_already_attempted) } }
        assertEquals(context.getString(R.string.label_already_attempt, "5", "5"), binding.xpCountText.text.toString())
        assertEquals(context.getColor(R.color.green400), ItemOptionBinding.bind(variable).optionCard.strokeColor)
        // the page reads top to bottom: close cross, title, time, statement, options, Check answer, XP line
        val tops = with(binding) { listOf(crossImage, titleText, timeText, questionText, optionsList, checkLayout, xpCountText) }
            .map { IntArray(2).also(it::getLocationOnScreen)[1] }
        assertEquals(tops.distinct().sorted(), tops)
        val stored = runBlocking { (context as FendaVoApp).applicationComponent.getApiService().getBytes(TimeZone.getDefault().rawOffset) }
        assertEquals(listOf(true, false), stored.data.bytes.single().question!!.options.map { it.choice })
        // another learner's wrong pick ("loop") is graded 0 of the byte's 5 XP
        val second = bytesPage<BytesQuestionFragment>("9000000065", 1).second
        val other = await("the question") { second.getBindingOrNull()?.takeIf { it.questionText.text.isNotEmpty() } }
        await("the options") { other.optionsList.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        other.checkLayout.performClick()
        await("the graded answer") { other.checkText.text.toString().takeIf { it == context.getString(R.string.label_already_attempted) } }
        assertEquals(context.getString(R.string.label_already_attempt, "0", "5"), other.xpCountText.text.toString())
    }

    /** Offline, Check answer sends nothing; the button stays tappable, and once online the pick is sent and graded. */
    @Test
    fun anOfflineCheckLeavesCheckAnswerTappable() {
        val page = bytesPage<BytesQuestionFragment>("9000000068", 1).second
        val binding = await("the question") { page.getBindingOrNull()?.takeIf { it.questionText.text.isNotEmpty() } }
        await("the options") { binding.optionsList.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        binding.checkLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Check answer tappable", binding.checkLayout.isClickable)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        binding.checkLayout.performClick()
        await("the graded answer") { binding.checkText.text.toString().takeIf { it == context.getString(R.string.label_already_attempted) } }
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    fun anImageByteShowsItsImageAndShares() {
        val (screen, page) = bytesPage<BytesImageFragment>("9000000064", 0)
        val binding = await("the byte's image") { page.getBindingOrNull()?.takeIf { it.pbLoading.visibility == View.GONE } }
        assertEquals(0xFFB0BEC5.toInt(), (binding.storyImage.drawable as BitmapDrawable).bitmap.getPixel(0, 0)) // the backend's image, not the placeholder
        // the white title and cross, and the share label, show on what stands behind them: the page's background, else the window's
        val behind = ((binding.root.background ?: screen.window.decorView.background) as ColorDrawable).color
        listOf(binding.titleText.currentTextColor, binding.ivCross.imageTintList!!.defaultColor, binding.fullShareText.currentTextColor)
            .forEach { assertTrue(ColorUtils.calculateContrast(it, behind) > 4.5) }
        binding.fullShareLayout.performClick()
        val chooser = await("the share sheet") { generateSequence { shadowOf(screen).nextStartedActivity }.find { it.action == Intent.ACTION_CHOOSER } }
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Today's coding byte from"))
        assertShownOverBackdrop(screen, binding.root, binding.blurredImage, binding.ivCross, binding.ivTitle, binding.titleText, binding.timeText, binding.storyImage, binding.fullShareLayout)
    }
}
