/*
 * Starts app flows under Robolectric from their entry points: the FCM messaging service, the
 * splash screen's routing, deep links, the settings and login screens, and screens built from
 * their createIntent helpers. Each test reads the next screen's intent from the shadow's queue of
 * started activities, builds that activity from it, and waits with await on views or files that
 * fill in asynchronously. Some tests call the API service from the application's component
 * directly to put the backend replacement in a state, such as a finished course or a published
 * app, before a screen reads it. A clickable span, a private fragment field and fragments found by
 * tag are reached where no binding exposes them.
 */
package com.fendavo.ui

import android.app.NotificationManager
import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import app.rating.RatingDialogFragment
import app.reward.home.RewardHomeFragment
import app.ui.binding.FragmentRatingDialogBinding
import app.ui.binding.RegionItemBinding
import app.ui.binding.TelreNiaBinding
import com.fendavo.FendaVoApp
import com.fendavo.R
import com.fendavo.data.remote.request.CreateAppRequest
import com.fendavo.data.remote.request.PublishAppRequest
import com.fendavo.data.remote.request.UpdateCourseProgressRequest
import com.fendavo.fcm.NotificationService
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.competition.competitiondetail.CompetitionDetailActivity
import com.fendavo.ui.competition.fenlara.practice.JalsaRexActivity
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.lesson.LessonActivity
import com.fendavo.ui.login.LoginActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.mylearning.MyLearningActivity
import com.fendavo.ui.otpverification.OtpVerificationActivity
import com.fendavo.ui.phonenumberverification.PhoneNumberVerificationActivity
import com.fendavo.ui.plans.commodityplans.CommodityPlansActivity
import com.fendavo.ui.quizchallenge.home.QuizChallengeHomeActivity
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity
import com.fendavo.ui.regionpicker.RegionPickerActivity
import com.fendavo.ui.reward.RewardActivity
import com.fendavo.ui.settings.SettingsActivity
import com.fendavo.ui.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import android.widget.TextView
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities

/** View jobs run from the app's start against the backend replacement: FCM's push routing, a stream chapter's lesson,
 * the strings the code parses (store link, consent terms, OTP message), the country list, the store-link host, and the
 * backend's answers (invite share, published app, procure, archives, quiz pack, plans). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ViewStartJobsTest : SignedInFlow() {
    /**
     * The application object is cast to FendaVoApp to reach its component; as a getter it is read
     * anew on each use.
     */
    private val graph get() = (context as FendaVoApp).applicationComponent
    /**
     * Returns the latest toast's text in parentheses, which prints as null when no toast has been
     * shown.
     */
    override fun shown() = " (toast: ${ShadowToast.getTextOfLatestToast()})"

    /** The screen the splash screen routes [intent] to. */
    private fun routedFromSplash(intent: Intent): Intent {
        // The splash activity picks its destination during setup; only the first intent it starts
        // is returned, and that screen is not built.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        return await("the splash screen to route") { shadowOf(splash).nextStartedActivity }
    }

    @Test
    fun aPushFromFcmReachesTheAppsServiceAndPostsItsNotification() {
        // FCM hands a message to the one service declared for MESSAGING_EVENT, as a RECEIVE intent carrying the data.
        val services = context.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0).map { it.serviceInfo.name }
        // Exactly one service in this package must answer the MESSAGING_EVENT action, and it must
        // be NotificationService.
        assertEquals(listOf(NotificationService::class.java.name), services)
        // The class is loaded by the resolved name and cast unchecked, so the service that runs is
        // the one the manifest declares.
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(services[0]) as Class<FirebaseMessagingService>).create().get()
        // Calling handleIntent directly hands the service a RECEIVE intent as FCM delivery would,
        // without any FCM connection.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "New lesson")
            .putExtra("subtitle", "Open it today").putExtra("type", "TEXT").putExtra("action", "HANDLE_DEEPLINK"))
        // getNotification(1005) is null until a notification with id 1005 has been posted.
        val shown = await("the notification") { shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(1005) }
        assertEquals("New lesson", shown.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun aStreamChapterOpensItsLesson() {
        val (curriculum, module) = streamModule()
        val concepts = topicChapters(module)
        // The first chapter row is clicked once it has been laid out.
        await("the chapter") { concepts.rvConcept.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        val intent = await("the lesson screen") {
            // The queue is drained until a LessonActivity intent turns up, skipping other
            // activities started on the way.
            generateSequence { shadowOf(curriculum).nextStartedActivity }.find { it.component?.className == LessonActivity::class.java.name }
        }
        assertEquals("cur-1" to "schap-1", intent.getStringExtra("EXTRA_CURRICULUM_ID") to intent.getStringExtra("EXTRA_CHAPTER_ID"))
        val lesson = Robolectric.buildActivity(LessonActivity::class.java, intent).setup().get()
        // A tab count of 0 means the lessons have not loaded; the chapter must show two lesson
        // tabs.
        assertEquals(2, await("the chapter's lessons") { lesson.binding.tabLayout.tabCount.takeIf { it > 0 } })
    }

    @Test
    fun rateOnStoreOpensTheStoreListing() {
        signIn("9000001301")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        settings.binding.clRateApp.performClick()
        // The rating dialog is found by its tag, and its view stays null until the dialog has been
        // created.
        val dialog = await("the rating dialog") {
            (settings.supportFragmentManager.findFragmentByTag("RatingDialogFragment") as RatingDialogFragment?)?.view
        }
        // bind wraps the dialog's existing view to reach its rate button.
        FragmentRatingDialogBinding.bind(dialog).rateButton.performClick()
        val store = await("the store listing") {
            // Only an ACTION_VIEW intent is kept, so any other started activity is skipped.
            generateSequence { shadowOf(settings).nextStartedActivity }.find { it.action == Intent.ACTION_VIEW }
        }
        // The listing must point at this app's own package id.
        assertEquals("market://details?id=" + context.packageName, store.dataString)
    }

    @Test
    fun theLoginScreensConsentTextLinksItsTerms() {
        // No signIn is called here, and the launcher intent routed through the splash screen must
        // lead to LoginActivity.
        val launched = routedFromSplash(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        assertEquals(LoginActivity::class.java.name, launched.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, launched).setup().get()
        // The cast to Spanned keeps the spans the consent text carries.
        val text = login.binding.termsText.text as Spanned
        // The terms label is located as a substring of the whole consent text.
        val terms = text.indexOf(context.getString(R.string.label_only_tc))
        // indexOf gives -1 when the label is absent and 0 when it opens the text, and both fail
        // here, with the text printed as the message.
        assertTrue(text.toString(), terms > 0)
        // A one-character range at the label's start must overlap exactly one ClickableSpan, since
        // single() throws on none or several; calling onClick stands in for a tap.
        text.getSpans(terms, terms + 1, ClickableSpan::class.java).single().onClick(login.binding.termsText)
        val opened = await("the terms page") { shadowOf(login).nextStartedActivity }
        assertEquals("https://www.app.example/policies/terms-and-conditions", opened.dataString)
    }

    @Test
    fun germanyIsPickedAndItsNumberIsSentAnOtp() {
        // The connectivity shadow is given an active network with internet and validated
        // capabilities, so a check through ConnectivityManager sees the device as online.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val phone = Robolectric.buildActivity(PhoneNumberVerificationActivity::class.java,
            PhoneNumberVerificationActivity.createIntent(context, null, null)).setup().get()
        phone.binding.tvSelectCountry.performClick()
        // The started picker intent is kept, because it is passed back to receiveResult as the
        // request.
        val pick = await("the country picker") { shadowOf(phone).nextStartedActivity }
        assertEquals(RegionPickerActivity::class.java.name, pick.component?.className)
        val picker = Robolectric.buildActivity(RegionPickerActivity::class.java, pick).setup().get()
        // Typing the name filters the country list.
        picker.binding.searchEditText.setText("Germany")
        val rows = picker.binding.regionList
        // The row is taken only when the filter has left exactly one item and it reads Germany, so
        // a half-filtered list is not clicked.
        await("Germany") { rows.findViewHolderForAdapterPosition(0)?.itemView?.let(RegionItemBinding::bind)
            ?.takeIf { rows.adapter?.itemCount == 1 && it.regionName.text.toString() == "Germany" } }.root.performClick()
        // isFinishing turns true once the picker has called finish; takeIf maps false to null.
        await("the picker to close") { picker.isFinishing.takeIf { it } }
        // Robolectric does not pass results between activities on its own, so the picker's result
        // code and intent are fed to the phone screen by hand.
        shadowOf(phone).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The code field shows the dialing code without a plus sign, and the country field shows
        // the name.
        assertEquals("49" to "Germany", phone.binding.etCountryCode.text.toString() to phone.binding.tvSelectCountry.text.toString())

        phone.binding.etPhoneNumber.setText("6912345678")
        // Forty rounds of 50 ms looper time and 25 ms of real sleep give the lookup about 2 s of
        // main-looper time and 1 s of wall time before Next is pressed.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) } // the code's lookup
        phone.binding.btnNext.performClick()
        val intent = await("the OTP screen") { shadowOf(phone).nextStartedActivity }
        // The code extra carries the plus sign, unlike the text field.
        assertEquals(OtpVerificationActivity::class.java.name to "+49", intent.component?.className to intent.getStringExtra("COUNTRY_CODE"))
        val otp = Robolectric.buildActivity(OtpVerificationActivity::class.java, intent).setup().get()
        // The send is checked on the backend replacement's side, by the number alone.
        await("the OTP sent") { backend.otp("6912345678") }
        // The description joins the plus sign, 49 and 6912345678 with no space between them.
        assertEquals("Waiting to automatically detect an SMS sent to +496912345678. Change Number", otp.binding.optDesc.text.toString())
    }

    @Test
    fun anAppStoreLinkFromOutsideOpensTheAppsStoreScreen() {
        signIn("9000000063")
        // The link is limited to this package and marked BROWSABLE, so resolveActivity reports
        // which of the app's activities its manifest filters send it to.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.brightkids.example/store/app-1"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.packageName)
        // The manifest must route this web link to the splash screen.
        assertEquals(SplashActivity::class.java.name, context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val opened = routedFromSplash(link) // a signed-in user's link is handed on, whatever the remote config
        // The splash screen hands the link to DeeplinkActivity, which in turn starts
        // AppDetailsActivity.
        assertEquals(DeeplinkActivity::class.java.name, opened.component?.className)
        val router = Robolectric.buildActivity(DeeplinkActivity::class.java, opened).setup().get()
        val details = await("the app's store screen") { shadowOf(router).nextStartedActivity }
        assertEquals(AppDetailsActivity::class.java.name, details.component?.className)
        val screen = Robolectric.buildActivity(AppDetailsActivity::class.java, details).setup().get()
        // The test passes by this wait alone: it returns only when the shown name matches.
        await("the app's details") { screen.binding.projectNameTv.text.toString().takeIf { it == "Space Run" } }
    }

    @Test
    fun inviteAndEarnSharesTheReferralLink() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000001303")).setup().get()
        // Setting openRewardEvent to true makes MainActivity start RewardActivity, whose intent is
        // read next.
        main.sharedMainViewModel.openRewardEvent.value = true
        val reward = Robolectric.buildActivity(RewardActivity::class.java, await("the reward screen") { shadowOf(main).nextStartedActivity }).setup().get()
        // The cast throws if the container holds any fragment other than RewardHomeFragment.
        val home = reward.supportFragmentManager.findFragmentById(R.id.fragment_container) as RewardHomeFragment
        // referralUrl is private, so reflection makes it readable; it is read as null until the
        // fragment has loaded the link.
        val field = RewardHomeFragment::class.java.getDeclaredField("referralUrl").apply { isAccessible = true }
        val link = await("the referral link") { field.get(home) as String? }
        home.getBinding().clInvite.performClick()
        // The share goes out as a chooser; its EXTRA_INTENT carries the send intent whose
        // EXTRA_TEXT holds the message.
        val chooser = await("the share sheet") {
            generateSequence { shadowOf(reward).nextStartedActivity }.find { it.action == Intent.ACTION_CHOOSER }
        }
        // getParcelableExtra with a class argument is the typed form from API 33, which the sdk 35
        // config allows.
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only the message's ending is fixed, and the link in it must equal the one the fragment
        // loaded.
        assertTrue(text, text.endsWith("invites you to learn coding: $link"))
    }

    /** Finishes course-2 for the signed-in user through the backend, as its materials' saves do. */
    private fun finishCourseTwo() = runBlocking {
        // One progress request per material of module cmod-21 is sent in order, each marked true
        // with three null trailing fields.
        listOf("mat-21", "mat-22", "mat-23").forEach {
            graph.getApiService().updateCourseProgress(UpdateCourseProgressRequest("course-2", "cmod-21", it, true, null, null, null))
        }
    }

    @Test
    fun aNewlyPublishedAppsDetailsLoad() {
        signIn("9000000062")
        // The course's progress is recorded before an app is created from that course.
        finishCourseTwo()
        val appId = runBlocking {
            // createApp returns the new id in data.id, and also publishes it with a name and
            // description before the id is handed back, so the details screen opens an app that is
            // already published.
            graph.getApiService().createApp(CreateAppRequest("course-2")).data.id.also {
                graph.getApiService().publishApp(PublishAppRequest(it, "Maze app", "Escape the maze"))
            }
        }
        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, AppDetailsActivity.createIntent(context, appId)).setup().get()
        // The name shown must be the one given when publishing.
        await("the published app") { details.binding.projectNameTv.text.toString().takeIf { it == "Maze app" } }
    }

    @Test
    fun createThisAppOpensTheAppsCourse() {
        signIn("9000001305")
        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, AppDetailsActivity.createIntent(context, "app-1")).setup().get()
        await("the app's details") { details.binding.projectNameTv.text.toString().takeIf { it == "Space Run" } }
        details.binding.buildApp.performClick()
        val intent = await("the course") { shadowOf(details).nextStartedActivity }
        // Only the started intent is checked here, MyLearningActivity with course-1 as its course
        // id; the course screen is not built.
        assertEquals(MyLearningActivity::class.java.name to "course-1", intent.component?.className to intent.getStringExtra(MyLearningActivity.EXTRA_COURSE_ID))
    }

    @Test
    fun aCoursesMaterialsDownloadIntoItsFolder() {
        signIn("9000001306")
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://course/course-2")).setup().get()
        // The course screen is set up but not kept; setting it up is what leads to the files the
        // next wait looks for.
        Robolectric.buildActivity(MyLearningActivity::class.java, await("the course") { shadowOf(link).nextStartedActivity }).setup()
        // the course's archive is fetched, unpacked and moved where the code lesson's check looks for its resource
        val page = await("the course's materials") { File(context.filesDir, "course-2/course-2/exit.html").takeIf { it.exists() } }
        // The unpacked page's content must match exactly.
        assertEquals("<html><title>Script the exit</title></html>", page.readText())
    }

    @Test
    fun thePracticeArenaLoadsItsGame() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000001307")).setup()
        // The competition screen is opened straight from its createIntent with the id comp-0.
        val detail = Robolectric.buildActivity(CompetitionDetailActivity::class.java, CompetitionDetailActivity.createIntent(context, "comp-0")).setup().get()
        // tvTopic is found by id rather than through the binding, and non-empty text marks the
        // competition as loaded.
        await("the competition") { detail.findViewById<TextView>(R.id.tvTopic)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        // The button is clicked only once it is VISIBLE; takeIf yields null while it is hidden or
        // gone.
        await("the practice button") { detail.binding.btnPracticeNow.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val arena = Robolectric.buildActivity(JalsaRexActivity::class.java, await("the practice arena") { shadowOf(detail).nextStartedActivity }).setup().get()
        val page = await("the game page") { shadowOf(arena.binding.webView).lastLoadedUrl }
        // The game page must be a local page ending in the practice asset path.
        assertTrue(page, page.endsWith("/competition_practice_asset/practice/index.html"))
        assertTrue(File(page.removePrefix("file:///")).readText().contains("Practice: "))
    }

    @Test
    fun theQuizPackOpensItsQuiz() {
        // ShadowMediaPlayer rejects data sources with no registered media info; this provider
        // gives every source an empty MediaInfo, so any sound the quiz screens load is accepted.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000001308")).setup()
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://telrenia/all")).setup().get()
        val home = Robolectric.buildActivity(QuizChallengeHomeActivity::class.java,
            await("the quiz challenge home") { shadowOf(link).nextStartedActivity }).setup().get()
        // The first pack row is accepted only when its title reads Logic pack, then its card is
        // clicked.
        await("the quiz pack") { home.binding.rvTelreNia.findViewHolderForAdapterPosition(0)?.let { TelreNiaBinding.bind(it.itemView) }
            ?.takeIf { it.quizTitle.text.toString() == "Logic pack" } }.telreNiaCard.performClick()
        // The playground intent is read with no wait, so the card's click must have started it by
        // the time performClick returns.
        val quiz = Robolectric.buildActivity(QuizPlaygroundActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("Q. How many times does repeat 3 run?", await("the pack's first question") {
            // ViewPager2's FragmentStateAdapter tags its fragments f plus the item id, so with
            // default ids f0 is the first question page.
            quiz.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<TextView>(R.id.tvQuestionStatement)?.text?.toString()?.takeIf { it.isNotEmpty() }
        })
    }

    @Test
    fun aCommoditysPlanIsChosenForPayment() {
        signIn("9000001309")
        val plans = Robolectric.buildActivity(CommodityPlansActivity::class.java,
            CommodityPlansActivity.createIntent(context, arrayListOf("com-1"))).setup().get()
        await("the plan") { plans.binding.plansList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // The payment sheet is found by its tag, and its view stays null until the sheet has been
        // created.
        await("the payment sheet") { plans.supportFragmentManager.findFragmentByTag("PaymentInfoBottomSheet")?.view }
        // The list must hold exactly one plan for com-1.
        assertEquals(1, plans.binding.plansList.adapter!!.itemCount)
    }
}
