/*
 * Shows a language picker with four options and a consent line holding two tappable links.
 * initViews marks the chooser as shown, stores the option bindings, builds the consent text,
 * attaches click handlers and fills the labels. Each option handler sets the locale, stores the
 * code as both app and learning language through the view model, opens login, then reports the
 * choice. Back needs two presses within 2000 ms to exit.
 */
package com.fendavo.ui.chooselanguage

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import chooselanguage.ChooseLanguageViewModel
import com.fendavo.R
import com.fendavo.ui.login.LoginActivity
import app.ui.binding.ActivityChooseLanguageBinding as ChooseLanguageBinding
import app.ui.binding.ArrowTitleItemBinding as LanguageOptionBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.util.CrashReporter
import app.util.ExternalLinkOpener
import utils.getThemeColor
import app.helper.CurrentlySubjectLearningHelper
import app.ui.ToastHelper

class ChooseLanguageActivity : BaseActivity<ChooseLanguageBinding, ChooseLanguageViewModel>() {

    @javax.inject.Inject
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
    /**
     * Assigned in initViews before setupLanguageClicks reads them; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutTamilBinding: LanguageOptionBinding
    private lateinit var layoutTeluguBinding: LanguageOptionBinding
    private lateinit var layoutHindiBinding: LanguageOptionBinding
    private lateinit var layoutEnglishBinding: LanguageOptionBinding
    /**
     * Holds the code of the last tapped option ("en", "hi", "te" or "ta"); null until a tap.
     */
    private var selectedLanguage: String? = null
    /**
     * True only during the 2000 ms window after a first back press.
     */
    private var backPressedOnce = false

    private fun resetBackPressed() {
        backPressedOnce = false
    }

    companion object {}

    override fun getLayoutResId(): Int = R.layout.activity_choose_language

    override fun inflateBinding(): ChooseLanguageBinding = ChooseLanguageBinding.inflate(layoutInflater)

    override fun getScreenName(): String = "ChooseLanguageActivity"

    override fun observeViewModel() {
        super.observeViewModel()
    }

    /**
     * The first press sets the flag, shows a toast and schedules a reset. A second press inside
     * the window exits and reports it. A press after the reset starts the cycle again.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()
            viewModel.onExit(getScreenName())
        } else {
            backPressedOnce = true
            ToastHelper.showToast(this, R.string.msg_click_back_again)

            // Posting to the main looper runs the reset on the UI thread, the same thread that
            // calls onBackPressed.
            Handler(Looper.getMainLooper()).postDelayed({
                resetBackPressed()
            }, 2000)
        }
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectChooseLanguage(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Recorded before any view setup, so it is stored even if later setup fails.
        currentlySubjectLearningHelper.setLanguageChooserShown(true)
        layoutEnglishBinding = binding.layoutEnglish
        layoutHindiBinding = binding.layoutHindi
        layoutTamilBinding = binding.layoutTamil
        layoutTeluguBinding = binding.layoutTelugu
        // A failure while building the consent text is logged and not rethrown, so the click
        // handlers and labels are still set up.
        try {
            setupTermsText()
        } catch (e: Exception) {
            CrashReporter.logThrowable(e)
        }

        setupLanguageClicks()

        layoutEnglishBinding.tvTitle.text = getString(R.string.label_english)
        layoutHindiBinding.tvTitle.text = getString(R.string.label_hindi)
        layoutTamilBinding.tvTitle.text = getString(R.string.label_tamil)
        layoutTeluguBinding.tvTitle.text = getString(R.string.label_telugu)

        layoutEnglishBinding.tvSubTitle.text = getString(R.string.label_learn_in_english)
        layoutHindiBinding.tvSubTitle.text = getString(R.string.label_learn_in_hindi)
        layoutTamilBinding.tvSubTitle.text = getString(R.string.label_learn_in_tamil)
        layoutTeluguBinding.tvSubTitle.text = getString(R.string.label_learn_in_telugu)
    }


    /**
     * Builds the text as agree prefix, privacy label, "and" label and terms label, then attaches a
     * span to each link label.
     */
    private fun setupTermsText() {

        val spannableString = SpannableStringBuilder()

        spannableString.append(getString(R.string.label_tap_to_Agree) + getString(R.string.label_privacy_policy))

        // The range is the last privacy-label-length characters of the buffer as it is now. For
        // example, prefix length 20 and label length 14 give a span of 20..34. The span must be
        // set before the later appends.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    widget.invalidate()
                    ExternalLinkOpener.open(
                        this@ChooseLanguageActivity,
                        "https://app.example/policies/privacy"
                    )
                    viewModel.onPrivacyPolicyClicked(
                    )
                }

                // super applies the default link look, including the underline. The colour is then
                // replaced with the theme text colour.
                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.color = getThemeColor(
                        this@ChooseLanguageActivity,
                        R.attr.textColor
                    )
                }
            },
            spannableString.length - getString(R.string.label_privacy_policy).length,
            spannableString.length, 0
        )
        spannableString.append(getString(R.string.label_and))
        spannableString.append(getString(R.string.label_tc))

        // The range starts at the first match of label_only_tc anywhere in the buffer. If the text
        // is absent, indexOf gives -1 and setSpan throws, which the catch in initViews logs.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    widget.invalidate()
                    ExternalLinkOpener.open(
                        this@ChooseLanguageActivity,
                        "https://app.example/policies/terms-and-conditions"
                    )
                    viewModel.onTermsClicked()
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.color = getThemeColor(
                        this@ChooseLanguageActivity,
                        R.attr.textColor
                    )
                }
            },
            spannableString.indexOf(getString(R.string.label_only_tc)),
            spannableString.indexOf(getString(R.string.label_only_tc)) +
                    getString(R.string.label_only_tc).length, 0
        )

        // Without LinkMovementMethod, taps would never reach the spans' onClick.
        binding.tvTAndC.setMovementMethod(LinkMovementMethod.getInstance())
        binding.tvTAndC.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Each option's root view is bound through a method reference to its own handler.
     */
    private fun setupLanguageClicks() {
        layoutEnglishBinding.root.setOnClickListener(::onEnglishSelected)
        layoutHindiBinding.root.setOnClickListener(::onHindiSelected)
        layoutTeluguBinding.root.setOnClickListener(::onTeluguSelected)
        layoutTamilBinding.root.setOnClickListener(::onTamilSelected)
    }

    /**
     * The locale is set before openLogin starts the next screen. The analytics call comes last,
     * after the start request.
     */
    private fun onEnglishSelected(view: View) {
        selectedLanguage = "en"
        ExternalLinkOpener.setLocale(this, "en")
        viewModel.setAppLanguage("en")
        viewModel.setLearningLanguage("en")
        openLogin()
        viewModel.onLanguageSelected(
            "en"
        )
    }

    private fun onHindiSelected(view: View) {
        selectedLanguage = "hi"
        ExternalLinkOpener.setLocale(this, "hi")
        viewModel.setAppLanguage("hi")
        viewModel.setLearningLanguage("hi")
        openLogin()
        viewModel.onLanguageSelected(
            "hi"
        )
    }

    private fun onTeluguSelected(view: View) {
        selectedLanguage = "te"
        ExternalLinkOpener.setLocale(this, "te")
        viewModel.setAppLanguage("te")
        viewModel.setLearningLanguage("te")
        openLogin()
        viewModel.onLanguageSelected(
            "te"
        )
    }

    private fun onTamilSelected(view: View) {
        selectedLanguage = "ta"
        ExternalLinkOpener.setLocale(this, "ta")
        viewModel.setAppLanguage("ta")
        viewModel.setLearningLanguage("ta")
        openLogin()
        viewModel.onLanguageSelected(
            "ta"
        )
    }

    /**
     * This activity is not finished, so it stays on the back stack beneath login.
     */
    private fun openLogin() {
        startActivity(LoginActivity.createIntent(this))
    }
}
