/*
 * Shows another user's public profile as a web page with two highlighted messages and a continue
 * button, and plays an audio clip while the screen is in the foreground. The profile URL arrives
 * as an intent extra and goes to the WebView, which replaces the progress bar once the page has
 * loaded. Each onResume resets the play count and adds a fresh AudioExoFragment. Every completed
 * playback stops the player and starts a 3-second timer that replays the clip. onPause and onStop
 * cancel that timer, and onPause also removes the player fragment, so audio stops while the screen
 * is hidden.
 */
package com.fendavo.ui.onboarding.userpublicprofile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View

import com.fendavo.R
import com.fendavo.common.ui.toast.showToast
import com.fendavo.di.component.ActivityComponent
import com.fendavo.helper.AudioUrlHelper
import com.fendavo.ui.base.BaseActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.widget.audio.AudioExoFragment
import com.fendavo.ui.widget.audio.AudioListener
import com.fendavo.utils.common.SpannableHelper
import com.fendavo.utils.common.WebViewHelper

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_user_public_profile.*

class UserPublicProfileActivity : BaseActivity<UserPublicProfilePresenter>() {
    // Set by the first back press and cleared 2000 ms later; only a second press inside that
    // window leaves the screen.
    private var backPressedOnce = false
    @Inject
    lateinit var audioUrlHelper: AudioUrlHelper
    // Kept so the repeat timer can replay the same clip; it is only read from the timer, which
    // exists only after startAudio has assigned it.
    private lateinit var currentlyPlayingAudioUrl: String
    private lateinit var audioExoFragment: AudioExoFragment
    // Only assigned in startRepeatTimer, so the lifecycle callbacks check isInitialized before
    // cancelling it.
    private lateinit var repeatAudioTimer: CountDownTimer
    // Counts playback starts since the last onResume: 0, then 1 on the first onStart, then 2 after
    // the first replay, at which point the timer stops replaying.
    private var audioPlayCount = 0



    companion object {
        fun createIntent(context: Context, profileUrl: String): Intent =
            Intent(context, UserPublicProfileActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // setupView reads the URL back under this same key, so the two strings must match.
                putExtra("PUBLIC_PROFILE_URL", profileUrl)
            }
    }

    override fun provideLayoutId() = R.layout.activity_user_public_profile

    override fun provideScreenName() = "UserPublicProfileActivity"

    override fun injectDependencies(activityComponent: ActivityComponent) = activityComponent.inject(this)

    override fun setupView(savedInstanceState: Bundle?) {
        // Without the extra the page is never loaded, so the callback that hides pbWebView never
        // runs.
        intent.getStringExtra("PUBLIC_PROFILE_URL")?.let { url ->
            loadProfileWeb(url)
        }
        setupMessages()
        setupContinueButton()
    }

    private fun setupMessages() {
        msgContinueLearning.text = SpannableHelper.getColoredText(
            this,
            resources.getString(R.string.msg_continue_learning_to_code),
            listOf(resources.getString(R.string.continue_learning)),
            listOf(R.color.orange)
        )
        // The message is drawn at 80% opacity.
        msgContinueLearning.alpha = 0.8f
        tvProfilePage.text = SpannableHelper.getColoredText(
            this,
            resources.getString(R.string.label_public_profile),
            listOf(resources.getString(R.string.public_profile)),
            listOf(R.color.orange)
        )

    }

    private fun loadProfileWeb(webUrl: String) {
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        // Lets the page start media without a tap.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        // The page is requested with fixed mode and view query parameters added after a '?'.
        webView.loadUrl("$webUrl?mode=FENDAVO_APP&view=FULLSCREEN")
        webView.setBackgroundColor(Color.TRANSPARENT)
        // The WebView stays hidden behind the progress bar until this page-loaded callback fires.
        WebViewHelper.onPageLoaded(webView) {
            webView.visibility = View.VISIBLE
            pbWebView.visibility = View.GONE
        }
    }

    private fun setupContinueButton() {
        btnContinueLearning.setOnClickListener {
            startActivity(MainActivity.createIntent(this, "SIGNUP"))
            // Finishing removes this screen from the back stack; the presenter call below still
            // runs, because finish() does not end the method.
            finish()
            presenter.onContinueLearningClicked()
        }
    }

    override fun onBackPressed() {
        if (backPressedOnce) {
            // A task root is closed with finishAfterTransition; otherwise the default back
            // handling runs. Either way the exit is logged once.
            if (isTaskRoot) {
                finishAfterTransition()
            } else {
                super.onBackPressed()
            }
            presenter.logBackPressed("UserPublicProfileActivity")
        } else {
            backPressedOnce = true
            showToast(this, R.string.msg_click_back_again)
            // Posted on the main looper so the flag resets on the UI thread.
            Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, 2000)
        }
    }

    override fun setupObservers() {
        super.setupObservers()
    }

    private fun releaseWebView() {
        // The synthetic view reference can be null once the layout is gone, hence the check.
        if (webView != null) {
            WebViewHelper.releaseWebView(webView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseWebView()
    }

    override fun onPause() {
        super.onPause()
        if (::repeatAudioTimer.isInitialized) {
            // Prevents a pending replay from restarting audio while the screen is paused.
            repeatAudioTimer.cancel()
        }
        try {
            // Removing the player stops playback; onResume adds a new one with replace.
            val fragment = supportFragmentManager.findFragmentById(R.id.flAudioPlayer)
            fragment?.let {
                supportFragmentManager.beginTransaction().remove(it).commit()
            }
        } catch (e: Exception) {
        }

    }

    override fun onResume() {
        super.onResume()
        // Resetting here lets each return to the screen play the clip up to twice.
        audioPlayCount = 0
        if (audioUrlHelper.isAudioEnabled()) {
            audioUrlHelper.getAudioUrl().let {
                startAudio(it)
            }
        }

    }

    override fun onStop() {
        super.onStop()
        if (::repeatAudioTimer.isInitialized) {
            repeatAudioTimer.cancel()
        }
    }

    private fun startAudio(audioUrl: String) {
        currentlyPlayingAudioUrl = audioUrl
        audioExoFragment = AudioExoFragment.newInstance(audioUrl, true, object : AudioListener {
            override fun onReady() {

            }

            override fun onError(error: String) {

            }

            override fun onStart() {
                // The count rises on each playback start, including replays, not on completion.
                audioPlayCount++
            }

            override fun onProgress(position: Long) {

            }

            override fun onComplete() {
                // Each completion hands control to the stop-and-wait cycle in startRepeatTimer.
                startRepeatTimer()
            }

            override fun onPaused() {

            }

        })
        try {
            // replace keeps at most one audio fragment in flAudioPlayer.
            supportFragmentManager.beginTransaction().replace(
                R.id.flAudioPlayer,
                audioExoFragment
            ).commit()
        } catch (e: Exception) {
        }
    }


    // Stops the current playback and replays the audio after 3 seconds, at most twice
    private fun startRepeatTimer() {
        if (::audioExoFragment.isInitialized) {
            try {
                audioExoFragment.stopPlayer()
            } catch (e: Exception) {

            }
        }
        // The timer runs 3000 ms with 1000 ms ticks; the ticks do nothing, and only onFinish acts.
        repeatAudioTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // The count is checked when the wait ends, so a start counted during the wait also
                // blocks the replay.
                if (audioPlayCount < 2) {
                    startAudio(currentlyPlayingAudioUrl)
                }

            }
        }.apply {
            start()
        }

    }

}
