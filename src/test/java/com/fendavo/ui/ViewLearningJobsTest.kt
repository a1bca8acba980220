package com.fendavo.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.fendavo.R
import com.fendavo.ui.compose.demo.OnboardingActivity
import com.fendavo.ui.curriculum.base.CurriculumBaseActivity
import com.fendavo.ui.plans.subscription.SubscriptionPlanActivity
import com.fendavo.ui.subscriptiontrialend.SubscriptionTrialEndFragment
import com.fendavo.data.remote.response.LoginConfigType
import com.fendavo.data.remote.response.LoginServices
import com.fendavo.ui.login.LoginActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.phonenumberverification.PhoneNumberVerificationActivity
import com.fendavo.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/** View jobs of the start, sign-in, main screen and learning that no other class reaches: a link opened from outside
 * the app, the login screen's button, a new user's Compose onboarding, the drawer's contact and social items, the Home
 * tab page's download and token reload, and the curriculum's paywall once a subscription ran out, each reached as a user
 * reaches it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ViewLearningJobsTest : SignedInFlow() {

    /** The screen the splash screen routes [intent] to, after its wait for a Branch link. */
    private fun routedFromSplash(intent: Intent): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        return await("the splash screen to route") { shadowOf(splash).nextStartedActivity }
    }

    private fun online() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The Compose nodes shown, the top window's first (the class dropdown is a window of its own). */
    @Suppress("UNCHECKED_CAST")
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        fun owner(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { owner(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots.reversed().mapNotNull { owner(it) }.flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.rootSemanticsNode) }
    }

    /** Runs the click action of the node showing [text] or of the nearest clickable node above it. */
    private fun tap(text: String) {
        var node: SemanticsNode? = await("\"$text\" on screen") { nodes().firstOrNull { n ->
            (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.EditableText)?.text)
                .any { it == text } } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aPhoneVerificationLinkOpenedFromOutsideGoesThroughTheSplashToThePhoneScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("cjr://phoneverification"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.packageName)
        assertEquals(SplashActivity::class.java.name, context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        assertEquals(PhoneNumberVerificationActivity::class.java.name, routedFromSplash(link).component?.className)
    }

    @Test
    fun loginButtonOpensThePhoneScreenWithTheBackendsLoginServices() {
        online() // offline the login screen takes its default services without asking the backend
        val launched = routedFromSplash(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val login = Robolectric.buildActivity(LoginActivity::class.java, launched).setup().get()
        login.binding.loginButton.performClick()
        val phone = await("the phone screen") { shadowOf(login).nextStartedActivity }
        assertEquals(PhoneNumberVerificationActivity::class.java.name, phone.component?.className)
        @Suppress("DEPRECATION")
        val services = phone.getParcelableExtra<LoginServices>("EXTRA_LOGIN_SERVICES")!!.services
        assertEquals(listOf(LoginConfigType.PW_NATIVE, LoginConfigType.FIREBASE), services.map { it.code })
        // no Truecaller service is enabled in the backend's login config
        assertFalse(phone.getBooleanExtra("EXTRA_USE_TRUECALLER", true))
    }

    @Test
    fun newUsersOnboardingSavesTheNameAndClassOfTheChosenGoalAndOpensMain() {
        ShadowChoreographer.setPaused(true) // the screen's spinner animates for ever: frames come only as the clock moves
        val phone = "9000001150"
        val intent = signIn(phone)
        assertEquals(OnboardingActivity::class.java.name, intent.component?.className)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val name = await("the name field") { nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null &&
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == context.getString(R.string.label_enter_your_child_name) } } }
        name.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Kavi 2"))
        tap("Class 6") // the goal: cohort-6, whose one class option is 6
        tap(context.getString(R.string.label_enter_your_class)) // opens the goal's class options
        tap(context.getString(R.string.format_select_class, "6"))
        tap(context.getString(R.string.action_letz_go))
        val main = await("the main screen") { shadowOf(onboarding).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        val user = db().getAsJsonArray("users").map { it.asJsonObject }.single { it.get("phone")?.asString == phone }
        assertEquals("Kavi " to "6", user.get("name").asString to user.get("grade").asString) // digits are dropped from the name
        assertEquals("cohort-6" to "IN", user.get("cohortId")?.asString to user.get("country")?.asString) // the goal is the cohort
        onboarding.setContentView(View(onboarding)) // nothing stays composed for the teardown's idling
    }

    @Test
    fun drawerConnectItemsShowOnceThePageConfigArrivesAndTheyAndContactUsOpenTheirLinks() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        val menu = main.binding.navView.menu
        await("the connect items") { menu.findItem(R.id.navYoutubeConnect).takeIf { it.isVisible } }
        assertEquals(listOf(true, true, true, true), listOf(R.id.navInstagramConnect, R.id.navFacebookConnect,
            R.id.navTwitterConnect, R.id.navTelegramConnect).map { menu.findItem(it).isVisible })

        menu.performIdentifierAction(R.id.navYoutubeConnect, 0)
        assertEquals("https://www.youtube.com/channel/UC0000000000000000000000",
            await("the YouTube page") { shadowOf(main).nextStartedActivity }.dataString)
        menu.performIdentifierAction(R.id.navContactUs, 0)
        assertEquals("https://wa.me/915550100200?text=I'm%20using%20CodeSprout%20Android%20App%20",
            await("the contact link") { shadowOf(main).nextStartedActivity }.dataString)
    }

    @Test
    fun aLearnerWhoseCurriculumOrderRanOutSeesTheSubscriptionEndedPaywallWhoseButtonOpensThePlans() {
        signIn("9000001151") // paid for the curriculum product long before its 365 days
        val curriculum = Robolectric.buildActivity(CurriculumBaseActivity::class.java,
            CurriculumBaseActivity.createIntent(context, true, null)).setup().get()
        val paywall = await("the paywall") {
            (curriculum.supportFragmentManager.findFragmentByTag("SubscriptionTrialEndFragment") as SubscriptionTrialEndFragment?)?.getBindingOrNull()
        }
        assertEquals(context.getString(R.string.msg_subscription_end), paywall.titleText.text.toString())
        paywall.paymentButton.performClick()
        val plans = shadowOf(curriculum).nextStartedActivity
        assertEquals(SubscriptionPlanActivity::class.java.name to "com-1", plans.component?.className to plans.getStringExtra("EXTRA_COMMODITY_ID"))
    }
}
