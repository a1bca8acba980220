/*
 * Runs the login screen: a consent line with two tappable policy links, an auto-scrolling
 * carousel, and a login button that opens phone verification. Three view-model streams feed it:
 * login services, carousel items and the terms state. If login is tapped before services arrive,
 * the progress bar shows and, when terms are accepted, pendingLogin makes the services callback
 * navigate later. One main-looper handler drives carousel scrolling; onStop clears it and onStart
 * restarts scrolling once the adapter exists.
 */
package com.fendavo.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.fendavo.R
import com.fendavo.data.remote.response.LoginServices
import com.fendavo.data.remote.response.VideoAccessData
import com.fendavo.ui.phonenumberverification.PhoneNumberVerificationActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.LoginBinding
import app.di.ActivityInjector
import app.login.LoginViewModel
import app.login.carousel.LoginCarouselAdapter as LoginCarouselViewPagerAdapter
import com.fendavo.data.model.LoginCarousel as CarouselItem
import app.player.ExoVideoPlayer.MediaSourceType
import app.player.VideoCacheManager
import app.base.BaseActivity
import services.ServiceChecks
import app.util.CrashReporter
import app.util.Event
import app.util.ExternalLinkOpener
import utils.getThemeColor
import app.util.ViewHelper.hide
import app.util.ViewHelper.show
import utils.startAutoScroll
import javax.inject.Inject

class LoginActivity : BaseActivity<LoginBinding, LoginViewModel>() {

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }

    /**
     * Shared by every startAutoScroll call, so onStop can cancel all scrolling with one
     * removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())

    private lateinit var loginServices: LoginServices
    /**
     * Set only when login is tapped before services load while termsAccepted is true;
     * onLoginServicesLoaded reads it to finish that tap.
     */
    private var pendingLogin: Boolean = false
    /**
     * Stays true until the first services event replaces it with the ServiceChecks result; passed
     * on to PhoneNumberVerificationActivity.
     */
    private var phoneVerificationRequired: Boolean = true
    private lateinit var loginCarouselViewPagerAdapter: LoginCarouselViewPagerAdapter
    /**
     * Starts true and is overwritten by each non-null terms event; it picks the branch
     * onLoginClick takes while services are missing.
     */
    private var termsAccepted: Boolean = true

    @Inject
    lateinit var exoPlayerCacheHelper: VideoCacheManager

    override fun inflateBinding(): LoginBinding = LoginBinding.inflate(layoutInflater)

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectLogin(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_login

    override fun getScreenName(): String {
        return "LoginActivity"
    }

    override fun observeViewModel(){
        super.observeViewModel()
        viewModel.loginServicesEvent.observe(this) {
            onLoginServicesLoaded(it)
        }
        viewModel.carouselItems.observe(this) {
            onCarouselItemsLoaded(it)
        }
        viewModel.termsStateEvent.observe(this) {
            onTermsStateChanged(it)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(viewModel) {
            // Pre-caches the access data for the "hi" and "en" keys separately; a null result is
            // only logged.
            if (shouldCacheVideos()) {
                startFirstVideoCaching(getVideoAccessData("hi"))
                startFirstVideoCaching(getVideoAccessData("en"))
            }
            // A failure building the consent text is logged and skipped, so the login button is
            // still wired below.
            try {
                setupConsentText()
            } catch (e: Exception) {
                CrashReporter.logThrowable(e)
            }
            setupLoginButton()
        }
    }

    private fun setupConsentText() {
        val text = SpannableStringBuilder()
        // The privacy span covers the tail of this string: with a 10-character prefix and a
        // 14-character policy label, it runs from 10 to 24.
        val privacyText = getString(R.string.label_tap_to_Agree) + getString(R.string.label_privacy_policy)
        text.append(privacyText)

        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Forces a redraw of the text view after the tap.
                widget.invalidate()
                ExternalLinkOpener.open(this@LoginActivity, "https://www.app.example/policies/privacy")
                viewModel.onPrivacyPolicyClicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // super applies the default link styling first; only the colour is then replaced
                // with the theme text colour.
                ds.color = getThemeColor(this@LoginActivity, R.attr.textColor)
            }
        }
        text.setSpan(
            privacyClickableSpan, text.length - getString(R.string.label_privacy_policy).length,
            text.length, 0
        )

        text.append(getString(R.string.label_and))
        text.append(getString(R.string.label_tc))

        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.invalidate()
                ExternalLinkOpener.open(
                    this@LoginActivity, "https://www.app.example/policies/terms-and-conditions"
                )
                viewModel.onTermsClicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getThemeColor(this@LoginActivity, R.attr.textColor)
            }
        }
        // The span sits at the first occurrence of label_only_tc in the whole text; if that label
        // is absent, indexOf gives -1, setSpan throws, and initViews logs it.
        text.setSpan(
            termsClickableSpan, text.indexOf(getString(R.string.label_only_tc)),
            text.indexOf(getString(R.string.label_only_tc)) + getString(R.string.label_only_tc).length, 0
        )

        // Without this movement method the ClickableSpan onClick handlers never receive taps.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        // SPANNABLE keeps the spans attached to the text the view shows.
        binding.termsText.setText(text, TextView.BufferType.SPANNABLE)
    }

    private fun setupLoginButton() {
        binding.loginButton.setOnClickListener {
            onLoginClick(it)
        }
    }

    private fun onLoginClick(view: View) {
        // Services have not arrived yet, so navigation cannot start.
        if (!::loginServices.isInitialized) {
            show(binding.progressBar)
            if (!termsAccepted) {
                // With terms not accepted, the tap goes to the view model and pendingLogin stays
                // unchanged.
                viewModel.onLoginClicked()
            } else {
                // Navigate as soon as the login services arrive
                pendingLogin = true
            }
            return
        }

        hide(binding.progressBar)
        // With services present, the progress bar is hidden and the next screen opens at once.
        openPhoneVerification()
    }

    // Pre-caches the first 15 MB of the video
    private fun startFirstVideoCaching(videoAccessData: VideoAccessData?) {
        // Null access data is logged; a null in any nested field of vimeoData skips caching
        // silently. 15728640 is 15 × 1024 × 1024 bytes.
        if (videoAccessData != null) {
            videoAccessData.vimeoData?.native?.res?.let {
                exoPlayerCacheHelper.cacheVideo(
                    it,
                    15728640L,
                    MediaSourceType.Default
                )
            }
        } else {
            CrashReporter.logError("LoginActivity startFirstVideoCaching: VideoAccessData = null")
        }
    }

    private fun setupCarousel(
        items: List<CarouselItem>
    ) {
        loginCarouselViewPagerAdapter = LoginCarouselViewPagerAdapter(this, items)

        binding.viewPager.adapter = loginCarouselViewPagerAdapter

        // Scrolling starts here for the first setup; later restarts come from onStart.
        startAutoScroll(binding.viewPager, 3000, handler)

        // Keeps one page on each side of the current one attached.
        binding.viewPager.offscreenPageLimit = 1

        // Links the tab indicator to the pager so each adapter item gets one tab.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            onTabConfigured(tab, position)
        }.attach()
        binding.tabLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
    }

    private fun onTabConfigured(tab: TabLayout.Tab, position: Int) {
        // Tabs need no setup of their own; the mediator only links them to the pager
    }

    private fun onLoginServicesLoaded(event: Event<LoginServices?>) {
        // A null event content changes nothing, so no pending navigation happens.
        val newServices = event.content ?: return

        // The verification flag is worked out before the services are stored, so both are ready
        // before a deferred navigation starts.
        phoneVerificationRequired = ServiceChecks.isPhoneVerificationRequired(newServices.services)
        loginServices = newServices

        if (pendingLogin) {
            hide(binding.progressBar)
            openPhoneVerification()
        }
    }

    private fun onCarouselItemsLoaded(list: List<CarouselItem>?) {
        list?.let {
            setupCarousel(it)
        }
    }

    private fun onTermsStateChanged(it: Event<Boolean?>) {
        // A null event content leaves the previous terms state in place.
        val octos = it.content ?: return
        termsAccepted = octos
    }

    private fun openPhoneVerification() {
        // The language is set to "en" on every trip to phone verification.
        viewModel.setLanguage("en")
        startActivity(
            PhoneNumberVerificationActivity.createIntent(
                this, loginServices, phoneVerificationRequired
            )
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Only restarts scrolling once setupCarousel has run; the adapter check stops
        // startAutoScroll from running before the pager has an adapter.
        if (::loginCarouselViewPagerAdapter.isInitialized) {
            startAutoScroll(binding.viewPager, 3000, handler)
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears every pending callback and message on the handler, which halts auto-scroll while
        // the screen is not visible.
        handler.removeCallbacksAndMessages(null)
    }
}
