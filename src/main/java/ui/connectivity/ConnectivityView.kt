package ui.connectivity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.DeliveryInjector
import app.network2.NetworkHelper
import app.ui.ToastHelper
import com.fendavo.FendaVoApp
import com.fendavo.R
import javax.inject.Inject

/**
 * "No connection" view with a retry button.
 *
 * [setOnRetryListener] takes a plain lambda; the lambda is invoked only when the
 * network is available, otherwise a "still no connection" message is shown.
 */
class ConnectivityView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var networkHelper: NetworkHelper

    /**
     * attachToRoot is true, so the layout's views become children of this view. Injecting here
     * sets networkHelper before any retry click can read it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_connectivity, this, true)
        DeliveryInjector.builder()
            .appComponent((context.applicationContext as FendaVoApp).applicationComponent)
            .build()
            .navigateTo(this)
    }

    /**
     * Each call replaces the button's click listener, so only the latest retry lambda runs. The
     * network is checked when the button is clicked, not when the listener is set.
     */
    fun setOnRetryListener(retry: () -> Unit) {
        findViewById<Button>(R.id.btnRetry)!!.setOnClickListener {
            if (networkHelper.isNetworkAvailable()) {
                retry()
            } else {
                ToastHelper.show(context, R.string.msg_no_connect_still)
            }
        }
    }
}
