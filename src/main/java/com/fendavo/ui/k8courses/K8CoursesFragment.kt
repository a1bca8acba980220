/*
 * Runs a course web app inside a WebView and connects it to native screens. setupView configures
 * the WebView, loads an authenticate page carrying the user's token, wires the cohort spinner and
 * header buttons, and observes the view model. onViewCreated listens to ScreenStateStore flags
 * that reload or redirect the page. Events sent by the page through the JSBridge interface start
 * downloads, payments, players, tests or external links, but only while bridgePageUrl is on the
 * courses host. pageLoaded makes the deep link run once, orderSummaryStack links an order-summary
 * deep link to the next back press, and filePathCallback carries a chooser request until the
 * picker returns.
 */
package com.fendavo.ui.k8courses

import app.analytics2.AnalyticsEvent
import app.analytics2.AppsFlyerTracker
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.base.BaseFragment
import app.cohort.CohortViewModel
import com.fendavo.R
import com.fendavo.data.remote.response.MyCurrentStreak
import com.fendavo.ui.payment.PaymentActivity
import com.fendavo.ui.reward.RewardActivity
import com.fenvovo.pluto.PlutoLog
import app.ui.binding.FragmentK8CoursesBinding
import core.util.DebugUtils
import app.di.AppInjector
import app.helper.CohortIdHandler
import app.helper.ShareType as ShareAction
import app.util.ExternalLinkOpener as ExternalLinks
import logging.Logger
import app.home.model.ShareItemData
import util.AmountFormatter
import app.share.ShareLoadingDialogFragment
import app.viewmodel3.CohortSelectionViewModel
import app.state.ScreenEvent
import app.state.ScreenStateStore
import caldetix.StreakBottomSheet
import app.ui.ToastHelper
import util.BackPressDispatcher
import app.util.CrashReporter
import app.util.DeepLinks
import app.helper.ShareType
import app.util.ViewHelper

/**
 * As a BackPressHandler, onBackPressed returns true when it handles the press inside the WebView
 * and false to leave it to the caller.
 */
class K8CoursesFragment : BaseFragment<CohortViewModel, FragmentK8CoursesBinding>(),
    BackPressDispatcher.BackPressHandler {

    /**
     * Assigned in setupView and used by handlePaymentSuccess; the result comes back to
     * handleRazorpayActivityResult. A launch before setupView throws, and the catch in
     * handlePaymentSuccess absorbs it.
     */
    private lateinit var razorpayPaymentResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Set by the first onPageFinished and never reset, so the deep link is dispatched at most once
     * per fragment instance, even when setupWebView runs again after a purchase.
     */
    private var pageLoaded = false
    /**
     * Read from arguments in setupView. It hides the header and skips the streak fetch, and it
     * gates the events published by trackPaymentsDialogOpen and by failed payments.
     */
    private var openedFromPaymentsDialog = false

    /**
     * Filled by onShowFileChooser and answered once in onFilePicked, which then clears it.
     */
    private  var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Holds the authenticate URL with the token. The lambda in doUpdateVisitedHistory declares its
     * own currentUrl, which hides this field there.
     */
    private var currentUrl: String = ""
    @Volatile private var bridgePageUrl: String = ""
    lateinit var appsFlyerTracker: AppsFlyerTracker
    /**
     * Its cohortId holds the shared selected cohort. The spinner, syncCohortSelection and
     * populateCohortSpinner write it, and handlePaymentSuccess passes it as the last argument to
     * PaymentActivity.
     */
    lateinit var sharedMainViewModel: CohortSelectionViewModel
    lateinit var cohortIdHandler: CohortIdHandler
    /**
     * binding is used where the view must exist. bindingOrNull is used in callbacks that can run
     * after the view is gone, such as setLoaderVisible and syncCohortSelection.
     */
    private val binding get() = getBinding()
    private val bindingOrNull get() = getBindingOrNull()


    // Picks a file for the WebView's file chooser and hands it back through filePathCallback
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            onFilePicked(uri)
        }
    /**
     * The WebView waits for exactly one onReceiveValue call. A picked file goes back as a
     * one-element array, and a cancelled pick (null uri) or a missing callback sends null.
     * Clearing the field afterwards stops a second answer.
     */
    private fun onFilePicked(uri: Uri?) {
        if (uri != null && filePathCallback != null) {
            filePathCallback?.onReceiveValue(arrayOf(uri))
        } else {
            filePathCallback?.onReceiveValue(null)
        }
        filePathCallback = null
    }


    // Pending (pageKey, batchId) entries consumed on back navigation
    private val orderSummaryStack = mutableListOf<Pair<String, String>>()

    companion object {
        // The argument keys must match the reads: DEEPLINK_URL in onPageFinished and
        // IS_OPENED_FROM_PAYMENTS_DIALOG in setupView. The empty default makes onPageFinished
        // return before any deep-link routing.
        fun newInstance(
            deeplinkUrl: String = "",
            openedFromPaymentsDialog: Boolean = false
        ): K8CoursesFragment = K8CoursesFragment().apply {
            arguments = bundleOf(
                "DEEPLINK_URL" to deeplinkUrl,
                "IS_OPENED_FROM_PAYMENTS_DIALOG" to openedFromPaymentsDialog
            )
        }
    }

    /**
     * Triggered by WebEvent.TrackPaymentsDialogOpen from the page. SixthEvent is published only
     * for instances created with the payments-dialog flag.
     */
    private fun trackPaymentsDialogOpen() {
        if (openedFromPaymentsDialog) {
            ScreenStateStore.publishEvent(ScreenEvent.SixthEvent)
        }
    }

    /**
     * Called for every navigation the WebView asks about, so the loader is hidden on each one.
     * Returning true cancels the load for URLs starting with the YouTube https prefix, and this
     * method opens nothing in their place. Any other URL, such as one using http, returns false
     * and loads in the WebView.
     */
    private fun handleYoutubeLink(url: String): Boolean {
        setLoaderVisible(false)
        return url.startsWith("https://www.youtube.com/")
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.injectK8CoursesFragment(this)
    }

    /**
     * Starts a payment, not a success path. It records a BuyNowClickEvent with the formatted
     * amount, then launches PaymentActivity with the page's payload. Null optional fields become
     * "" or 0.0. If context is null nothing happens, and any exception stops the method silently.
     */
    private fun handlePaymentSuccess(payload: RazorpayPayload) {
        try {
            context?.let { context ->

                appsFlyerTracker.trackEvent(
                    AnalyticsEvent.PurchaseEvent.BuyNowClickEvent(
                        payload.commodityName,
                        payload.batchType ?: "",
                        AmountFormatter.format(payload.amount).toString()
                    )
                )
                // The matching result is handled by handleRazorpayActivityResult through the
                // launcher registered in setupView.
                razorpayPaymentResultLauncher.launch(
                    PaymentActivity.createIntent(
                        context,
                        payload.orderId,
                        payload.razorpayKey,
                        payload.razorpayOrderId,
                        payload.userName ?: "",
                        payload.phoneNumber,
                        payload.currency,
                        payload.userEmail,
                        payload.commodityName,
                        payload.commodityDescription,
                        payload.commodityImageUrl,
                        payload.amount,
                        payload.batchType ?: "",
                        payload.batchId ?: "",

                        payload.subTotal ?: 0.0,
                        payload.couponCode ?: "",
                        payload.discount ?: 0.0,
                        payload.totalAmount ?: 0.0,
                        payload.userId ?: "",
                        payload.userStatus ?: "",

                        payload.paidBatchType ?: "",
                        payload.userClass ?: "",
                        payload.batchClass ?: "",

                        sharedMainViewModel.cohortId
                    )
                )
            }
        } catch (_: Exception) {
        }
    }

    /**
     * From a deep link in onPageFinished the whole URL is passed as id. From the bridge it is the
     * id sent by the page.
     */
    private fun openLiveClass(id: String) {
        context?.let { ctx ->
            startActivity(LiveLecturePlayerActivity.createIntent(ctx, id))
        }
    }

    private fun openRecordedClass(id: String) {
        context?.let { ctx ->
            startActivity(RecordedLecturePlayerActivity.createIntent(ctx, id))
        }
    }

    /**
     * Runs a JavaScript reload, so the page reloads the document it currently shows rather than
     * the authenticate URL. Used by the reload button and the fourth-event flag.
     */
    private fun reloadWebView() {
        binding.k8WebView.loadUrl("javascript:location.reload()")
    }

    /**
     * Does nothing when the view is gone. The user id is used as the cohort id: it is looked up in
     * cohorts, saved to the shared view model and the handler, and selected in the spinner.
     * Without an id it starts fetchUserProfile and returns without retrying here.
     */
    private fun syncCohortSelection() {
        bindingOrNull?.let { binding ->
            val userId = viewModel.getUserId() ?: run {
                viewModel.fetchUserProfile()
                return
            }

            val position = indexOfCohort(userId)
            sharedMainViewModel.cohortId = userId
            cohortIdHandler.saveCohortId(userId)
            binding.k8CohortSpinner.setSelection(position, true)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        binding.apply {
            // One object serves as both touch and selection listener. onTouch returns false so the
            // spinner still handles the touch normally. The flag makes programmatic setSelection
            // calls in syncCohortSelection and populateCohortSpinner skip the page call, tracking
            // and saving below.
            val listener = object : AdapterView.OnItemSelectedListener, View.OnTouchListener {
                // Only selections that follow a user touch are handled
                private var isTouched = false
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    isTouched = true
                    return false
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    if (isTouched) {
                        (viewModel.getCohortId(position))?.let { data ->
                            viewModel.setLastSelectedCohort(data)
                            // The cohort id is put inside single quotes of a JavaScript string, so
                            // the page's handleCohortChangeFromClient receives it as text.
                            binding.k8WebView.evaluateJavascript("JSBridge.handleCohortChangeFromClient('$data')") { }
                            // Runs before cohortId is overwritten, so the event records the old
                            // cohort from sharedMainViewModel and the new one from data, plus
                            // "paid" or "free" from isPremium.
                            viewModel.trackCohortChange(
                                "dropdown", sharedMainViewModel.cohortId,
                                data, if (viewModel.isPremium()) "paid" else "free"
                            )
                            sharedMainViewModel.cohortId = data
                            cohortIdHandler.saveCohortId(data)
                        }
                        // Reset only after a selection was handled, so the next programmatic
                        // selection is ignored again.
                        isTouched = false
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            k8CohortSpinner.onItemSelectedListener = listener
            k8CohortSpinner.setOnTouchListener(listener)
            // Lets the arrow open the same dropdown as tapping the spinner.
            k8CohortArrow.setOnClickListener {
                k8CohortSpinner.performClick()
            }

            k8Reward.setOnClickListener {
                val intent = RewardActivity.createIntent(requireContext())
                startActivity(intent)
            }

            // Does nothing until the view model has a referral. The referral URL is passed as a
            // REFERRAL_URL placeholder for the share text.
            k8Invite.setOnClickListener {
                viewModel.getReferral()?.let { referral ->
                    val placeHolders = listOf(
                        mapOf("REFERRAL_URL" to referral.referralUrl)
                    )
                    showShareDialog(
                        ShareType.INVITE_USER,
                        "DUMMY",
                        DeepLinks.getHomeUri(),
                        ShareAction.INVITE_USER,
                        placeHolders
                    )
                }
            }
        }
    }

    /**
     * Wraps the arguments into ShareItemData with false and "HomeFragment" as fixed values. The
     * dialog cannot be cancelled and is shown through showSafely on the child fragment manager.
     */
    private fun showShareDialog(
        type: ShareType,
        thumbnailUrl: String,
        deeplinkUrl: String,
        shareType: ShareAction,
        placeholders: List<Map<String, String>>
    ) {
        ShareLoadingDialogFragment.newInstance(
            ShareItemData(
                type, thumbnailUrl, deeplinkUrl, shareType, false, placeholders, "HomeFragment"
            )
        ).apply {
            isCancelable = false
            showSafely(this@K8CoursesFragment.childFragmentManager,"ShareLoadingDialogFragment")
        }
    }

    /**
     * Reloads the page and then publishes FirstEvent so other listeners of ScreenStateStore can
     * react.
     */
    private fun setupReloadButton() = binding.k8Reload.setOnClickListener {
        reloadWebView()
        ScreenStateStore.publishEvent(ScreenEvent.FirstEvent)
    }

    /**
     * Needs a PAYMENT_DATA bundle with non-blank ORDER_ID and RAZORPAY_ORDER_ID, or it returns.
     * Result code 1001 reports success and 1002 reports failure. Any other code, such as a plain
     * cancel, is ignored.
     */
    private fun handleRazorpayActivityResult(result: ActivityResult) {
        val paymentData =
            result.data?.getBundleExtra("PAYMENT_DATA") ?: return
        val orderId = paymentData.getString("ORDER_ID")
        val razorpayOrderId = paymentData.getString("RAZORPAY_ORDER_ID")
        if (razorpayOrderId.isNullOrBlank() || orderId.isNullOrBlank()) {
            return
        }
        when (result.resultCode) {
            1001 -> {
                notifyRazorpayResult(razorpayOrderId, orderId, true)
            }

            1002 -> {
                notifyRazorpayResult(razorpayOrderId, orderId, false)
            }
        }
    }

    /**
     * Builds a call like handleRazorpayNative('rp1','o1',false). The JavaScript try/catch logs a
     * missing function in the page console. A failure on a payments-dialog instance also publishes
     * SecondEvent, then SeventhEvent.
     */
    private fun notifyRazorpayResult(razorpayOrderId: String, orderId: String, isSuccess: Boolean) {
        try {
            val flag = if (isSuccess) "true" else "false"
            val js =
                "try{window.handleRazorpayNative('$razorpayOrderId','$orderId',$flag)}catch(e){console.error(e);}"
            binding.k8WebView.evaluateJavascript(js) { result ->
                Logger.logInfo("callRazorpayWebBridge", result)
            }
            if (!isSuccess && openedFromPaymentsDialog) {
                ScreenStateStore.publishEvent(ScreenEvent.SecondEvent)
                ScreenStateStore.publishEvent(ScreenEvent.SeventhEvent)
            }

        } catch (_: Exception) {
        }
    }

    /**
     * indexOfFirst gives -1 when no cohort matches. The 0 applies only when cohorts has no value
     * yet.
     */
    private fun indexOfCohort(id: String): Int {
        return viewModel.cohorts.value?.indexOfFirst { it.id == id } ?: 0
    }

    private fun showStreakSheet(streak: MyCurrentStreak) {
        StreakBottomSheet.newInstance(streak).showSafely(childFragmentManager, "TickInfoBottomSheet")
    }

    /**
     * The test code is added as the last path segment of the practice URL opened in
     * OnlineTestActivity.
     */
    private fun openOnlineTest(code: String) {
        val intent =
            OnlineTestActivity.createIntent(requireContext(), "https://www.courses.example/practice/$code")
        startActivity(intent)
    }

    override fun getScreenName(): String = "K8CoursesFragment"
    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): FragmentK8CoursesBinding = FragmentK8CoursesBinding.inflate(inflater)

    /**
     * The JavaScript interface is registered in setupWebView, before the payment launcher is
     * assigned here. A purchaseLiveData value of true runs setupWebView again, which reloads the
     * authenticate URL and registers the bridge again. A value of false only hides the loader.
     */
    override fun setupView(view: View) {
        setupWebView()
        setupClickListeners()
        // A missing argument counts as false.
        openedFromPaymentsDialog =
            arguments?.getBoolean("IS_OPENED_FROM_PAYMENTS_DIALOG") ?: false
        if (openedFromPaymentsDialog) {
            ViewHelper.hide(binding.k8Header)
        } else {
            viewModel.fetchStreak()
        }
        setupReloadButton()
        razorpayPaymentResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleRazorpayActivityResult(result) }
        // The streak sheet is shown only while isCohortPeriodActive holds when the value arrives.
        viewModel.selectedCohortLiveData.observe(this) {
            it?.let {
                if (viewModel.isCohortPeriodActive()) showStreakSheet(it)
            }
        }
        // The spinner gets its adapter only after eligible emits true.
        viewModel.eligible.observe(this) { if (it) populateCohortSpinner() }
        viewModel.purchaseLiveData.observe(viewLifecycleOwner) { hasPurchased ->
            if (hasPurchased) {
                setupWebView()
            } else {
                setLoaderVisible(false)
            }
        }
    }

    /**
     * Runs on every call, including the repeat after a purchase, so settings, clients and the
     * bridge are applied again each time.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val binding = binding
        // The cookie setting is posted through activity.runOnUiThread and is skipped when the
        // fragment has no activity.
        activity?.runOnUiThread {
            CookieManager.getInstance()
                .setAcceptThirdPartyCookies(binding.k8WebView, true)
        }
        if (DebugUtils.isDebug(requireContext())) WebView.setWebContentsDebuggingEnabled(true)
        binding.k8WebView.apply {
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
            // Starts the page at 100 percent scale, with wide viewport and zoom enabled below.
            setInitialScale(100)
            settings.apply {
                useWideViewPort = true
                setSupportZoom(true)
                javaScriptEnabled = true
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = false
                allowFileAccess = true
                allowContentAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                userAgentString =
                    "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.6367.171 Mobile Safari/537.36"
            }
        }
        // Its callbacks update bridgePageUrl, toggle the cohort container, route the one-time deep
        // link and filter navigations.
        binding.k8WebView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                // Updated on every history change, including in-page ones, so the bridge filter
                // checks the page now shown and not the first one loaded.
                bridgePageUrl = url ?: ""
                url?.let { currentUrl ->
                    if (bindingOrNull != null) {
                        // The container stays visible and the cohort is re-synced only on URLs
                        // containing "/home". Otherwise it becomes invisible and keeps its layout
                        // space.
                        if (currentUrl.contains("/home")) {
                            ViewHelper.show(binding.k8CohortContainer)
                            syncCohortSelection()
                        } else ViewHelper.invisible(binding.k8CohortContainer)
                    }
                }
            }

            // Runs the deep link after the first page finishes, which lets the authenticate page
            // load first. The first matching branch wins: a link such as
            // …/batches/ABC/order-summary matches "/order-summary" before "/batches", so it pushes
            // ("order-summary", "ABC") and loads. The player branches do no host check. The others
            // load only courses-host URLs and ignore the rest.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (!pageLoaded) {
                    pageLoaded = true
                    val deepLinkUrl = arguments?.getString("DEEPLINK_URL") ?: ""
                    if (deepLinkUrl.isBlank()) return
                    when {
                        deepLinkUrl.contains("/watch") -> {

                            openRecordedClass(deepLinkUrl)
                        }

                        deepLinkUrl.contains("/classroom/pw-live-class/") -> {
                            openLiveClass(deepLinkUrl)
                        }

                        deepLinkUrl.contains("/order-summary") -> {
                            if (isCoursesUrl(deepLinkUrl)) {
                                orderSummaryStack.add("order-summary" to extractBatchIdFromUrl(deepLinkUrl))
                                view?.loadUrl(deepLinkUrl)
                            }
                        }

                        (deepLinkUrl.contains("/batches")) -> {
                            if (isCoursesUrl(deepLinkUrl)) {
                                view?.loadUrl(deepLinkUrl) // Load the full URL directly
                            }
                        }

                        deepLinkUrl.contains("/home") -> {
                            if (isCoursesUrl(deepLinkUrl)) {
                                view?.loadUrl(deepLinkUrl)
                            }
                        }
                    }
                }
            }

            // The request form is used on newer platforms and the string form on older ones. Both
            // delegate to handleYoutubeLink. A null request becomes the string "null", which
            // returns false.
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                return handleYoutubeLink(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.d("K8CoursesFragment", "shouldOverrideUrlLoading: $url")
                return handleYoutubeLink(url ?: "")
            }
        }
        binding.k8WebView.webChromeClient = object : WebChromeClient() {
            // Grants every requested resource to pages on the courses host and denies all other
            // origins.
            override fun onPermissionRequest(request: PermissionRequest) {
                if (isCoursesUrl(request.origin.toString())) request.grant(request.resources) else request.deny()
            }

            // Keeps the callback for onFilePicked and opens the picker limited to PDF content.
            // Returning true tells the WebView that the callback will be answered.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                this@K8CoursesFragment.filePathCallback = filePathCallback
                fileChooserLauncher.launch("application/pdf")
                return true
            }

        }
        // The token travels in the query string, and the log call below prints only the part
        // before "?token=".
        currentUrl = "https://www.courses.example/authenticate?token=${
            viewModel.getAuthToken()
        }&from_app=true"

        PlutoLog.d("webview_url", currentUrl.substringBefore("?token="))
        // Set before loadUrl so bridge events from the first page pass the host check before any
        // history update.
        bridgePageUrl = currentUrl
        binding.k8WebView.loadUrl(currentUrl)
        // The page reaches this object as "JSBridge". Each event is acted on only while
        // bridgePageUrl is on the courses host. Event kinds not listed fall to the empty else.
        binding.k8WebView.addJavascriptInterface(JsBridge { event ->
            if (isCoursesUrl(bridgePageUrl)) when (event) {
                is WebEvent.Download -> downloadFile(event.url, event.name)
                is WebEvent.RazorpayPayment -> handlePaymentSuccess(event.payload)
                is WebEvent.LiveClassPlayer -> openLiveClass(event.id)
                is WebEvent.VideoPlayer -> openRecordedClass(event.id)
                is WebEvent.UrlEvent -> openExternalUrl(event.url)
                is WebEvent.StartTest -> openOnlineTest(event.code)
                WebEvent.TrackPaymentsDialogOpen -> trackPaymentsDialogOpen()
                // Shows the loader and asks for the active status again. The loader is hidden
                // later by setLoaderVisible(false), either from purchaseLiveData being false or
                // from the next navigation check.
                WebEvent.ReloadWebview -> {
                    PlutoLog.d("token_refresh_test", "ReloadWebViewWithNewToken triggered from FE")
                    setLoaderVisible(true)
                    viewModel.fetchActiveStatus()
                }
                else -> {}
            }
        }, "JSBridge")
    }

    /**
     * Does nothing when the view no longer exists.
     */
    private fun setLoaderVisible(visible: Boolean) {
        PlutoLog.d("token_refresh_test", "loader enable: $visible")
        bindingOrNull?.apply {
            k8Loader.isVisible = visible
        }
    }

    /**
     * Queues the file through DownloadManager into the public Downloads folder as name plus
     * ".pdf", then shows a toast. Any failure, including a detached fragment in requireContext,
     * goes to CrashReporter.
     */
    private fun downloadFile(url: String, name: String) {
        try {
            val request = DownloadManager.Request(url.toUri())
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(1)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, "$name.pdf"
            )
            val downloadManager =
                requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
            ToastHelper.show(requireContext(), getString(R.string.msg_downloading_file))
        } catch (e: Exception) {
            CrashReporter.logThrowable((e))
        }
    }

    private fun openExternalUrl(url: String) {
        ExternalLinks.open(requireContext(), url)
    }

    /**
     * Same id lookup and saving as syncCohortSelection, but it also builds the adapter from
     * cohorts, using an empty list when there is no value. The programmatic setSelection is
     * ignored by the touch-gated listener.
     */
    private fun populateCohortSpinner() {
        val userId = viewModel.getUserId() ?: run {
            viewModel.fetchUserProfile()
            return
        }

        val position = indexOfCohort(userId)
        binding.apply {
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.view_spinner_item,
                viewModel.cohorts.value ?: emptyList(),
            )
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
            k8CohortSpinner.adapter = adapter
            sharedMainViewModel.cohortId = userId
            cohortIdHandler.saveCohortId(userId)
            k8CohortSpinner.setSelection(position, true)
            ViewHelper.show(k8CohortContainer)
        }
    }

    /**
     * Example: after the deep link …/batches/ABC/order-summary, the first back press loads the ABC
     * batch page and removes the entry, and the next one asks the page to go back. If extraction
     * found no id, the batches path is loaded with an empty id.
     */
    override fun onBackPressed(): Boolean {
        // Only handle back navigation when the WebView can go back and
        // we are not on the home URL.
        if (!(binding.k8WebView.canGoBack())) return false
        val url = binding.k8WebView.url ?: ""
        if (url.contains("/home")) return false

        // If we have a pending order-summary entry, navigate back
        // to the corresponding batch page.
        val pending = orderSummaryStack.find { it.first == "order-summary" }
        if (pending != null) {
            val batchId = pending.second
            binding.k8WebView.loadUrl("https://www.courses.example/batches/$batchId")
            // consume the order-summary entry so subsequent back presses
            // don't re-trigger this behavior
            orderSummaryStack.remove(pending)
        } else {
            binding.k8WebView.evaluateJavascript("JSBridge.goToPreviousPageInWebview()") { }
        }
        return true
    }

    /**
     * Requires the https scheme and the exact courses host, ignoring case. Unparsable input
     * returns false, and a URI without a host compares null and returns false. An http URL or
     * another subdomain fails.
     */
    private fun isCoursesUrl(url: String): Boolean {
        val uri = runCatching { java.net.URI(url) }.getOrNull() ?: return false
        return uri.scheme.equals("https", ignoreCase = true) &&
            uri.host.equals("www.courses.example", ignoreCase = true)
    }

    /**
     * Example: …/batches/ABC/order-summary?x=1 gives "ABC". No match gives "".
     */
    private fun extractBatchIdFromUrl(url: String): String {
        val pattern = """batches/([^/]+)/order-summary""".toRegex()
        val match = pattern.find(url)
        return match?.groupValues?.get(1) ?: ""
    }

    /**
     * These observers use the view lifecycle, so they stop when the view is destroyed. The fourth
     * flag re-syncs the cohort and reloads, the payload navigates only to courses-host URLs, the
     * fifth flag forces a JavaScript reload, and the third flag refetches purchase status.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ScreenStateStore.fourthEventFlagData.observe(viewLifecycleOwner) { shouldFetch ->
            if (shouldFetch) {
                syncCohortSelection()
                reloadWebView()

            }
        }

        ScreenStateStore.payloadStateData.observe(viewLifecycleOwner) { deepLinkUrl ->
            if (deepLinkUrl is String && deepLinkUrl.isNotBlank() && isCoursesUrl(deepLinkUrl)) {
                binding.k8WebView.loadUrl(deepLinkUrl)
            }
        }

        ScreenStateStore.fifthEventFlagData.observe(viewLifecycleOwner) { shouldFetch ->
            if (shouldFetch) {
                binding.k8WebView.loadUrl("javascript:window.location.reload(true)")            }
        }

        ScreenStateStore.thirdEventFlagData.observe(viewLifecycleOwner) { shouldFetch ->
            if (shouldFetch) {
                viewModel.fetchPurchaseStatus()
            }
        }
    }
}
