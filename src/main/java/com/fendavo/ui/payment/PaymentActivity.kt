/*
 * Runs one payment checkout for an order and hands the outcome back to the screen that launched
 * it. The caller builds the launch intent with createIntent, and initViews reads those extras into
 * fields, preloads the checkout and opens it. The checkout then calls onPaymentSuccess or
 * onPaymentError on this activity. Each path sets a result holding a "PAYMENT_DATA" bundle (code
 * 1001 for success, 1002 for failure), finishes, and then records the outcome through the app
 * event logger and the presenter's tracking calls. The fields are read only after loadIntentExtras
 * has filled them, so that call must stay first.
 */
package com.fendavo.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics2.AnalyticsEvent.PurchaseEvent.TransactionSuccessEvent as PurchaseEvent
import app.analytics2.AppsFlyerTracker
import app.base.BaseActivity
import app.payment.PurchasePresenter
import com.fendavo.FendaVoApp
import com.fendavo.R
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import app.ui.binding.PaymentBinding as ActivityPaymentBinding
import app.di.ActivityInjector
import javax.inject.Inject
import org.json.JSONObject
import util.AmountFormatter

/**
 * Implements PaymentResultWithDataListener so the checkout opened from this activity reports its
 * success or error back through the callback overrides below.
 */
class PaymentActivity : BaseActivity<ActivityPaymentBinding, PurchasePresenter>(), PaymentResultWithDataListener {

    /**
     * Filled by injectDependencies through the activity injector; it is used only on the success
     * path to send a purchase event.
     */
    @Inject
    lateinit var appsFlyerTracker: AppsFlyerTracker

    override fun getScreenName(): String = "PaymentActivity"

    /**
     * The extra keys are private, so callers pass data through createIntent, and loadIntentExtras
     * reads the same keys back.
     */
    companion object {
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        private const val EXTRA_RAZORPAY_KEY = "EXTRA_RAZORPAY_KEY"
        private const val EXTRA_RAZORPAY_ORDER_ID = "EXTRA_RAZORPAY_ORDER_ID"
        private const val EXTRA_USER_NAME = "EXTRA_USER_NAME"
        private const val EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER"
        private const val EXTRA_CURRENCY = "EXTRA_CURRENCY"
        private const val EXTRA_USER_EMAIL = "EXTRA_USER_EMAIL"
        private const val EXTRA_COMMODITY_NAME = "EXTRA_COMMODITY_NAME"
        private const val EXTRA_COMMODITY_DESCRIPTION = "EXTRA_COMMODITY_DESCRIPTION"
        private const val EXTRA_COMMODITY_IMAGE_URL = "EXTRA_COMMODITY_IMAGE_URL"
        private const val EXTRA_AMOUNT = "EXTRA_AMOUNT"
        private const val EXTRA_BATCH_TYPE = "EXTRA_BATCH_TYPE"
        private const val EXTRA_BATCH_ID = "EXTRA_BATCH_ID"
        private const val EXTRA_SUB_TOTAL = "EXTRA_SUB_TOTAL"
        private const val EXTRA_COUPON_CODE = "EXTRA_COUPON_CODE"
        private const val EXTRA_DISCOUNT = "EXTRA_DISCOUNT"
        private const val EXTRA_TOTAL_AMOUNT = "EXTRA_TOTAL_AMOUNT"
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_USER_STATUS = "EXTRA_USER_STATUS"
        private const val EXTRA_PAID_BATCH_TYPE = "EXTRA_PAID_BATCH_TYPE"
        private const val EXTRA_USER_CLASS = "EXTRA_USER_CLASS"
        private const val EXTRA_BATCH_CLASS = "EXTRA_BATCH_CLASS"
        private const val EXTRA_COHORT_ID = "EXTRA_COHORT_ID"

        /**
         * Only the key, the ids, the contact details, the currency, the name, the amount and the
         * batch type are required. Nullable arguments such as userEmail are stored as null extras,
         * so getStringExtra later returns null and the fallbacks in loadIntentExtras apply. For
         * example, a null commodityDescription becomes the label_order_id string formatted with
         * orderId.
         */
        fun createIntent(
            context: Context,
            orderId: String,
            razorpayKey: String,
            razorpayOrderId: String,
            userName: String,
            phoneNumber: String,
            currency: String,
            userEmail: String? = null,
            commodityName: String,
            commodityDescription: String? = null,
            commodityImageUrl: String? = null,
            amount: Double,
            batchType: String,
            batchId: String = "",
            subTotal: Double = 0.0,
            couponCode: String = "",
            discount: Double = 0.0,
            totalAmount: Double = 0.0,
            userId: String = "",
            userStatus: String = "",
            paidBatchType: String = "",
            userClass: String = "",
            batchClass: String = "",
            cohortId: String = ""
        ): Intent {
            return Intent(context, PaymentActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ID, orderId)
                putExtra(EXTRA_RAZORPAY_KEY, razorpayKey)
                putExtra(EXTRA_RAZORPAY_ORDER_ID, razorpayOrderId)
                putExtra(EXTRA_USER_NAME, userName)
                putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
                putExtra(EXTRA_CURRENCY, currency)
                putExtra(EXTRA_USER_EMAIL, userEmail)
                putExtra(EXTRA_COMMODITY_NAME, commodityName)
                putExtra(EXTRA_BATCH_TYPE, batchType)
                putExtra(EXTRA_COMMODITY_DESCRIPTION, commodityDescription)
                putExtra(EXTRA_COMMODITY_IMAGE_URL, commodityImageUrl)
                putExtra(EXTRA_AMOUNT, amount)
                putExtra(EXTRA_BATCH_ID, batchId)
                putExtra(EXTRA_SUB_TOTAL, subTotal)
                putExtra(EXTRA_COUPON_CODE, couponCode)
                putExtra(EXTRA_DISCOUNT, discount)
                putExtra(EXTRA_TOTAL_AMOUNT, totalAmount)
                putExtra(EXTRA_USER_ID, userId)
                putExtra(EXTRA_USER_STATUS, userStatus)
                putExtra(EXTRA_PAID_BATCH_TYPE, paidBatchType)
                putExtra(EXTRA_USER_CLASS, userClass)
                putExtra(EXTRA_BATCH_CLASS, batchClass)
                putExtra(EXTRA_COHORT_ID, cohortId)
            }
        }
    }

    // region: variables ---
    private lateinit var orderId: String
    /**
     * These lateinit fields throw UninitializedPropertyAccessException if they are read before
     * loadIntentExtras assigns them, which is why initViews calls it before opening the checkout.
     */
    private lateinit var razorpayKey: String
    private lateinit var razorpayOrderId: String
    private lateinit var userName: String
    private lateinit var phoneNumber: String
    private lateinit var currency: String
    private lateinit var userEmail: String
    private lateinit var commodityName: String
    private lateinit var batchType: String
    private lateinit var commodityDescription: String
    private lateinit var commodityImageUrl: String
    private var amount: Double = 0.0
    private lateinit var batchId: String
    private var subTotal: Double = 0.0
    private lateinit var couponCode: String
    private var discount: Double = 0.0
    private var totalAmount: Double = 0.0
    private lateinit var userId: String
    private lateinit var userStatus: String
    private lateinit var paidBatchType: String
    private lateinit var userClass: String
    private lateinit var batchClass: String
    private lateinit var cohortId: String
    // endregion

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectPayment(this)
    }

    override fun inflateBinding(): ActivityPaymentBinding =
        ActivityPaymentBinding.inflate(layoutInflater)

    override fun getLayoutResId() = R.layout.activity_payment

    /**
     * The order is required: the extras are loaded first because openCheckout builds its options
     * from them, and preload runs before the checkout instance is created and opened.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        loadIntentExtras()
        Checkout.preload(applicationContext)
        openCheckout()
    }

    private fun loadIntentExtras() {
        orderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
        // If the caller supplied no key, the key falls back to the RAZORPAY_KEY_ID string
        // resource.
        razorpayKey = intent.getStringExtra(EXTRA_RAZORPAY_KEY) ?: getString(R.string.RAZORPAY_KEY_ID)
        razorpayOrderId = intent.getStringExtra(EXTRA_RAZORPAY_ORDER_ID) ?: ""
        userName = intent.getStringExtra(EXTRA_USER_NAME) ?: ""
        phoneNumber = intent.getStringExtra(EXTRA_PHONE_NUMBER) ?: ""
        currency = intent.getStringExtra(EXTRA_CURRENCY) ?: ""
        userEmail = intent.getStringExtra(EXTRA_USER_EMAIL) ?: ""
        // A missing name falls back to the app name, so the checkout always gets a non-null
        // display name.
        commodityName = intent.getStringExtra(EXTRA_COMMODITY_NAME) ?: resources.getString(R.string.app_name)
        batchType = intent.getStringExtra(EXTRA_BATCH_TYPE) ?: ""
        commodityDescription = intent.getStringExtra(EXTRA_COMMODITY_DESCRIPTION) ?: getString(R.string.label_order_id, orderId)
        commodityImageUrl = intent.getStringExtra(EXTRA_COMMODITY_IMAGE_URL) ?: ""
        // If the amount extra is missing, getDoubleExtra returns Double.MAX_VALUE rather than 0.0,
        // unlike the sub-total, discount and total below.
        amount = intent.getDoubleExtra(EXTRA_AMOUNT, Double.MAX_VALUE)
        batchId = intent.getStringExtra(EXTRA_BATCH_ID) ?: ""
        subTotal = intent.getDoubleExtra(EXTRA_SUB_TOTAL, 0.0)
        couponCode = intent.getStringExtra(EXTRA_COUPON_CODE) ?: ""
        discount = intent.getDoubleExtra(EXTRA_DISCOUNT, 0.0)
        totalAmount = intent.getDoubleExtra(EXTRA_TOTAL_AMOUNT, 0.0)
        userId = intent.getStringExtra(EXTRA_USER_ID) ?: ""
        userStatus = intent.getStringExtra(EXTRA_USER_STATUS) ?: ""
        paidBatchType = intent.getStringExtra(EXTRA_PAID_BATCH_TYPE) ?: ""
        userClass = intent.getStringExtra(EXTRA_USER_CLASS) ?: ""
        batchClass = intent.getStringExtra(EXTRA_BATCH_CLASS) ?: ""
        cohortId = intent.getStringExtra(EXTRA_COHORT_ID) ?: ""
    }

    /**
     * Builds the checkout options as a flat JSONObject and opens the checkout against this
     * activity, which also receives the result callbacks.
     */
    private fun openCheckout() {
        try {
            val checkout = Checkout()
            checkout.setKeyID(razorpayKey)
            checkout.setImage(R.mipmap.ic_launcher)

            val options = JSONObject().apply {
                put("order_id", razorpayOrderId)
                put("key", razorpayKey)
                put("theme.color", "#FF7739")
                put("name", commodityName)
                // The amount is passed exactly as the caller gave it, with no unit or rounding
                // conversion here.
                put("amount", amount)
                put("currency", currency)
                put("prefill.contact", phoneNumber)
                // The image, email and name fallbacks are empty strings, so those keys are left
                // out when they are absent. The description fallback is non-empty, so it is
                // omitted only when the caller explicitly passed an empty string.
                if (commodityDescription.isNotEmpty()) put("description", commodityDescription)
                if (commodityImageUrl.isNotEmpty()) put("image", commodityImageUrl)
                if (userEmail.isNotEmpty()) put("prefill.email", userEmail)
                if (userName.isNotEmpty()) put("prefill.name", userName)
            }
            checkout.open(this, options)
        } catch (e: Exception) {
            // Any exception thrown while setting up or opening the checkout ends the screen with
            // the failure result. Nothing is logged here, unlike the callback paths.
            finishWithFailure()
        }
    }

    /** Return failure result and close. */
    private fun finishWithFailure() {
        // The failure bundle carries only the two order ids; it has no payment id or signature.
        val resultBundle = Bundle().apply {
            putString("ORDER_ID", orderId)
            putString("RAZORPAY_ORDER_ID", razorpayOrderId)
        }
        // The launching intent is reused as the result intent, so every original extra goes back
        // to the caller together with PAYMENT_DATA.
        intent.putExtra("PAYMENT_DATA", resultBundle)
        // The caller tells failure apart from success by result code 1002 versus 1001.
        setResult(1002, intent)
        finish()
    }

    /** Return success result and close. */
    private fun finishWithSuccess(resultBundle: Bundle) {
        intent.putExtra("PAYMENT_DATA", resultBundle)
        // The success bundle is supplied by onPaymentSuccess and includes the payment id and
        // signature.
        setResult(1001, intent)
        finish()
    }

    // region: razorpay callbacks ---
    override fun onPaymentError(errorCode: Int, msg: String?, data: PaymentData?) {
        // The activity finishes first. finish() only schedules the close, so the logging and
        // tracking below still run. errorCode and msg are not used. If data is null,
        // data?.data.toString() produces the text "null".
        finishWithFailure()
        (application as FendaVoApp).applicationComponent.eventLogger.logSubscriptionPaymentStatus(
            orderId = orderId,
            amount = amount.toString(),
            currency = currency,
            status = "FAILED",
            info = data?.data.toString(),
            commodityName = commodityName
        )
        // The failed or cancelled enrollment is reported to the presenter with the batch and user
        // fields taken from the extras.
        viewModel.trackBatchEnrollment(batchId, commodityName, batchType, orderId, subTotal, discount, totalAmount,
            userId, userStatus, paidBatchType, userName, userClass, batchClass, cohortId)
    }

    /**
     * The purchase event is sent before paymentData is checked, so it is tracked even when the
     * branch below treats the payment as failed.
     */
    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
        appsFlyerTracker.trackEvent(
            PurchaseEvent(
                batchName = commodityName,
                batchType = batchType,
                totalAmount = AmountFormatter.format(amount).toString(),
                orderId = orderId
            )
        )
        // A success callback with no payment data is handled like an error: a failure result, a
        // FAILED log and an enrollment-tracking call.
        if (paymentData != null) {
            val resultBundle = Bundle().apply {
                putString("ORDER_ID", orderId)
                // Unlike the failure bundle, the Razorpay order id here comes from paymentData
                // rather than from the intent extra.
                putString("RAZORPAY_ORDER_ID", paymentData.orderId)
                putString("RAZORPAY_PAYMENT_ID", paymentData.paymentId)
                putString("RAZORPAY_SIGNATURE", paymentData.signature)
            }
            finishWithSuccess(resultBundle)
            (application as FendaVoApp).applicationComponent.eventLogger.logSubscriptionPaymentStatus(
                orderId = orderId,
                amount = amount.toString(),
                currency = currency,
                status = "COMPLETED",
                info = paymentData.data.toString(),
                commodityName = commodityName
            )
            // The paid-batch tracking call also receives couponCode, which the failure paths do
            // not pass.
            viewModel.trackPaidBatch(batchId, commodityName, batchType, orderId, subTotal, couponCode, discount, totalAmount,
                userId, userStatus, paidBatchType, userName, userClass, cohortId)
        } else {
            // This branch mirrors onPaymentError, except that info is an empty string because
            // there is no payment data to record.
            finishWithFailure()
            (application as FendaVoApp).applicationComponent.eventLogger.logSubscriptionPaymentStatus(
                orderId = orderId,
                amount = amount.toString(),
                currency = currency,
                status = "FAILED",
                info = "",
                commodityName = commodityName
            )
            viewModel.trackBatchEnrollment(batchId, commodityName, batchType, orderId, subTotal, discount, totalAmount,
                userId, userStatus, paidBatchType, userName, userClass, batchClass, cohortId)
        }
    }
    // endregion
}
