package com.fendavo

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

import com.fendavo.core.arch.util.deeplink.DeepLinkNavigationHelper
import com.fendavo.feature.payment.native_.PaymentGateway
import com.fendavo.util.ContextUtils
import com.fendavo.util.getDeepLinkIntent
import com.fendavo.util.shareChooser.ShareChooser
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

import org.koin.android.ext.android.inject

/**
 * Hosts the Compose part: its content is [App], and the links it is opened with go to the
 * deep-link helper. Koin is started by the Application (KoinInitializer) before this runs.
 */
class ComposeAppActivity : ComponentActivity(), PaymentResultWithDataListener {

    private val deepLinkNavigationHelper: DeepLinkNavigationHelper by inject()
    private val shareChooser: ShareChooser by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContextUtils.setContext(application)
        ContextUtils.setActivity(this)
        shareChooser.updateActivityContext(this)
        handleDeepLink(intent)
        setContent { App() }
    }

    override fun onDestroy() {
        shareChooser.updateActivityContext(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    // Razorpay's checkout answers the activity that opened it; PaymentGateway hands the result to its payment
    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) = PaymentGateway.onPaymentSuccess(paymentId, paymentData)

    override fun onPaymentError(errorCode: Int, msg: String?, data: PaymentData?) = PaymentGateway.onPaymentError(errorCode, msg, data)

    private fun handleDeepLink(intent: Intent?) {
        getDeepLinkIntent(this, intent)?.let { deepLinkNavigationHelper.updateNavigationStack(it) }
    }
}
