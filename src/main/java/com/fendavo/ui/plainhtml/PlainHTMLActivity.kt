/*
 * Shows an HTML string in a WebView and, when opened through the register intent, offers a button
 * that registers the user in an event through the view model. initViews reads the extras, which
 * starts loading the page and stores the event id. When the page finishes loading, the register
 * button appears only for the REGISTER_IN_EVENT action. The view model's isLoading and isSuccess
 * then drive the button's label, clickability and alpha, and a success ends in a dialog.
 */
package com.fendavo.ui.plainhtml

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import app.base.BaseActivity
import com.fendavo.R
import app.ui.binding.ActivityPlainHtmlBinding
import app.di.ActivityInjector
import app.alertdialog.AlertDialogFragment
import event.PlainHTMLViewModel
import app.ui.ToastHelper
import app.util.DialogAction

class PlainHTMLActivity : BaseActivity<ActivityPlainHtmlBinding, PlainHTMLViewModel>() {

  /**
   * Set only from EXTRA_EVENT_ID and read only on a register click, so the button must stay hidden
   * for intents without that extra.
   */
  private lateinit var eventId: String

  private var alertDialog: AlertDialogFragment? = null

  override fun getScreenName(): String =
    "PlainHTMLActivity"

  override fun injectDependencies(activityComponent: ActivityInjector) {
    activityComponent.injectPlainHtml(this)
  }

  override fun observeViewModel() {
    super.observeViewModel()

    // Only true is handled: the button keeps its please-wait state until isSuccess restores alpha
    // and sets the final label.
    viewModel.isLoading.observe(this) { isLoading ->
      if (isLoading) {
        binding.btnRegister.isClickable = false
        binding.btnRegister.text = resources.getString(R.string.label_please_wait)
        binding.btnRegister.alpha = 0.7f
      }
    }

    // After success the button stays unclickable, so this screen cannot register twice. After
    // failure it returns to its register label so the user can retry.
    viewModel.isSuccess.observe(this) { isSuccess ->
      binding.btnRegister.alpha = 1f

      if (isSuccess) {
        binding.btnRegister.isClickable = false
        binding.btnRegister.text = resources.getString(R.string.label_registered)
        ToastHelper.showToast(this, R.string.label_registration_successful)

        showRegistrationSuccessDialog()
      } else {
        binding.btnRegister.isClickable = true
        binding.btnRegister.text = resources.getString(R.string.label_register_now)
      }
    }
  }

  override fun initViews(savedInstanceState: Bundle?) {
    readIntentExtras()

    bindClickListeners()
  }

  private fun showRegisterButton() {
    if (intent.action == "REGISTER_IN_EVENT") {
      binding.btnRegister.visibility = View.VISIBLE
    }
  }

  private fun readIntentExtras() {
    intent?.run {
      // Loading starts before eventId is read on the next line; that order is fine because eventId
      // is needed only on click.
      getStringExtra("EXTRA_HTML")?.run { loadHtml(this) }
      getStringExtra("EXTRA_EVENT_ID")?.run { eventId = this }
    }
  }

  private fun bindClickListeners() {
    with(binding) {
      btnRegister.setOnClickListener { onRegisterClicked() }
      ivBack.setOnClickListener { onBackClicked() }
    }
  }

  private fun onRegisterClicked() {
    viewModel.setEventId(eventId)
    viewModel.registerInEvent()
  }

  private fun onBackClicked() {
    super.onBackPressed()
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun loadHtml(html: String) {
    // JavaScript must be enabled both for the page's own scripts and for the setTheme call
    // injected in onPageFinished.
    binding.webView.settings.javaScriptEnabled = true
    binding.webView.webViewClient = object : WebViewClient() {
      // The spinner is swapped for the WebView and the button is revealed only here, after the
      // page has loaded.
      override fun onPageFinished(view: WebView, url: String) {
        // Set the current theme
        binding.webView.loadUrl("javascript:setTheme('${themeHelper.currentTheme()}');")

        binding.pbLoading.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE

        showRegisterButton()
      }
    }
    // A null base URL loads the string directly, and the charset in the mime type makes non-ASCII
    // text decode as UTF-8.
    binding.webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null)
  }

  private fun showRegistrationSuccessDialog() {
    alertDialog = AlertDialogFragment(
      dialogTitle = getString(R.string.label_registration_successful),
      subTitle = getString(R.string.msg_event_registration_successful),
      positiveButton = getString(R.string.label_ok),
      onPositiveButtonClick = { dialog -> dismissDialog(dialog) },
      alertType = DialogAction.NONE,
      animationRes = R.raw.right,
      callerScreenTag = "PlainHTMLActivity"
    )

    // The OK button only dismisses the dialog, and the activity stays open.
    alertDialog?.show(supportFragmentManager, "AlertDialogFragment")
  }

  private fun dismissDialog(dialog: DialogFragment) {
    dialog.dismiss()
  }

  override fun getLayoutResId() = R.layout.activity_plain_html

  override fun inflateBinding() = ActivityPlainHtmlBinding.inflate(layoutInflater)

  /**
   * createShowIntent gives a read-only page. createRegisterIntent adds the event id and the action
   * that reveals the register button.
   */
  companion object IntentFactory {
    fun createShowIntent(context: Context, html: String): Intent {
      return Intent(context, PlainHTMLActivity::class.java).apply {
        action = "SHOW_INFORMATION"
        putExtra("EXTRA_HTML", html)
      }
    }

    fun createRegisterIntent(context: Context, html: String, eventId: String): Intent {
      return Intent(context, PlainHTMLActivity::class.java).apply {
        action = "REGISTER_IN_EVENT"
        putExtra("EXTRA_HTML", html)
        putExtra("EXTRA_EVENT_ID", eventId)
      }
    }
  }
}
