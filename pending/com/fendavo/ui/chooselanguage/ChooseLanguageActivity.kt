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
import b7.ChooseLanguageViewModel
import com.fendavo.R
import com.fendavo.ui.login.LoginActivity
import k4.ChooseLanguageBinding
import k4.LanguageOptionBinding
import l4.ActivityComponent
import s5.BaseActivity
import vg.ErrorLogger
import vg.ExternalLinkOpener
import vg.ThemeUtils
import vg.applyLanguage
import x3.CurrentlySubjectLearningHelper
import yg.ToastHelper

/**
 * First-run language picker. Choosing a language applies it, stores it as both the app and the
 * learning language, and then opens login.
 */
class ChooseLanguageActivity : BaseActivity<ChooseLanguageBinding>() {

    @javax.inject.Inject
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
    private lateinit var layoutTamilBinding: LanguageOptionBinding
    private lateinit var layoutTeluguBinding: LanguageOptionBinding
    private lateinit var layoutHindiBinding: LanguageOptionBinding
    private lateinit var layoutEnglishBinding: LanguageOptionBinding
    private var selectedLanguage: String? = null
    private var backPressedOnce = false

    private fun resetBackPressed() {
        backPressedOnce = false
    }

    companion object

    override fun getLayoutResId(): Int = R.layout.activity_choose_language

    override fun inflateBinding(): ChooseLanguageBinding = ChooseLanguageBinding.inflate(layoutInflater)

    override fun screenName(): String = "ChooseLanguageActivity"

    override fun observeViewModel() {
        super.observeViewModel()
    }

    /**
     * Exiting needs a second back press within 2000 ms. A press at 0 ms shows the toast, and a
     * press before 2000 ms exits. After the reset runs, two presses are needed again.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            // The exit event is reported after the back handling.
            super.onBackPressed()
            (getViewModel() as ChooseLanguageViewModel).onExit(screenName())
        } else {
            backPressedOnce = true
            ToastHelper.showToast(this, R.string.msg_click_back_again)

            Handler(Looper.getMainLooper()).postDelayed({
                resetBackPressed()
            }, 2000)
        }
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // Marked as shown as soon as the screen is ready, even if no language is picked.
        currentlySubjectLearningHelper.setLanguageChooserShown(true)
        layoutEnglishBinding = binding.layoutEnglish
        layoutHindiBinding = binding.layoutHindi
        layoutTamilBinding = binding.layoutTamil
        layoutTeluguBinding = binding.layoutTelugu
        // If building the terms text fails, the error is logged and the language buttons are still
        // wired up.
        try {
            setupTermsText()
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }

        setupLanguageClicks()

        layoutEnglishBinding.title.text = getString(R.string.label_english)
        layoutHindiBinding.title.text = getString(R.string.label_hindi)
        layoutTamilBinding.title.text = getString(R.string.label_tamil)
        layoutTeluguBinding.title.text = getString(R.string.label_telugu)

        layoutEnglishBinding.subtitle.text = getString(R.string.label_learn_in_english)
        layoutHindiBinding.subtitle.text = getString(R.string.label_learn_in_hindi)
        layoutTamilBinding.subtitle.text = getString(R.string.label_learn_in_tamil)
        layoutTeluguBinding.subtitle.text = getString(R.string.label_learn_in_telugu)
    }


    private fun setupTermsText() {

        val spannableString = SpannableStringBuilder()

        // Spans are placed by character offsets into the built text. The privacy span covers the
        // tail just appended: if the agree text has 20 chars and the policy text has 14, the span
        // runs from 20 to 34.
        spannableString.append(getString(R.string.label_tap_to_Agree) + getString(R.string.label_privacy_policy))

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    widget.invalidate()
                    ExternalLinkOpener.openUrl(
                        this@ChooseLanguageActivity,
                        "https://app.example/policies/privacy"
                    )
                    (getViewModel() as ChooseLanguageViewModel).onPrivacyPolicyClicked(
                    )
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    // The default link colour is replaced with the theme text colour, while the
                    // rest of the link styling from super is kept.
                    super.updateDrawState(textPaint)
                    textPaint.color = ThemeUtils.getThemeColor(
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

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    widget.invalidate()
                    ExternalLinkOpener.openUrl(
                        this@ChooseLanguageActivity,
                        "https://app.example/policies/terms-and-conditions"
                    )
                    (getViewModel() as ChooseLanguageViewModel).onTermsClicked()
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.color = ThemeUtils.getThemeColor(
                        this@ChooseLanguageActivity,
                        R.attr.textColor
                    )
                }
            },
            spannableString.indexOf(getString(R.string.label_only_tc)),
            spannableString.indexOf(getString(R.string.label_only_tc)) +
                    getString(R.string.label_only_tc).length, 0
        )

        // ClickableSpan clicks fire only with LinkMovementMethod set.
        binding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance())
        binding.tvTerms.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun setupLanguageClicks() {
        layoutEnglishBinding.container.setOnClickListener(::onEnglishSelected)
        layoutHindiBinding.container.setOnClickListener(::onHindiSelected)
        layoutTeluguBinding.container.setOnClickListener(::onTeluguSelected)
        layoutTamilBinding.container.setOnClickListener(::onTamilSelected)
    }

    /**
     * Order is: apply the locale, store it as both app and learning language, open login, then
     * report the choice. This screen is not finished, so back from login returns here.
     */
    private fun onEnglishSelected(view: View) {
        selectedLanguage = "en"
        applyLanguage(this, "en")
        (getViewModel() as ChooseLanguageViewModel).setAppLanguage("en")
        (getViewModel() as ChooseLanguageViewModel).setLearningLanguage("en")
        openLogin()
        (getViewModel() as ChooseLanguageViewModel).onLanguageSelected(
            "en"
        )
    }

    private fun onHindiSelected(view: View) {
        selectedLanguage = "hi"
        applyLanguage(this, "hi")
        (getViewModel() as ChooseLanguageViewModel).setAppLanguage("hi")
        (getViewModel() as ChooseLanguageViewModel).setLearningLanguage("hi")
        openLogin()
        (getViewModel() as ChooseLanguageViewModel).onLanguageSelected(
            "hi"
        )
    }

    private fun onTeluguSelected(view: View) {
        selectedLanguage = "te"
        applyLanguage(this, "te")
        (getViewModel() as ChooseLanguageViewModel).setAppLanguage("te")
        (getViewModel() as ChooseLanguageViewModel).setLearningLanguage("te")
        openLogin()
        (getViewModel() as ChooseLanguageViewModel).onLanguageSelected(
            "te"
        )
    }

    private fun onTamilSelected(view: View) {
        selectedLanguage = "ta"
        applyLanguage(this, "ta")
        (getViewModel() as ChooseLanguageViewModel).setAppLanguage("ta")
        (getViewModel() as ChooseLanguageViewModel).setLearningLanguage("ta")
        openLogin()
        (getViewModel() as ChooseLanguageViewModel).onLanguageSelected(
            "ta"
        )
    }

    private fun openLogin() {
        startActivity(LoginActivity.createIntent(this))
    }
}
