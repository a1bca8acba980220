/*
 * Wraps click handling on a view or an `AdapterView` so that the listener already attached still
 * runs, and a codeless app event described by `mapping` is then logged. Each wrapper stores the
 * host's existing listener at construction, plus weak references to the root and host views. On
 * each click it calls that listener first, then `logCodelessEvent` if both views still exist.
 * `logCodelessEvent` builds a `Bundle` from the views, normalizes it in `processParameters` and
 * posts `sendEvent` to the SDK executor. Most entry points check `CrashShield` first and swallow
 * any `Throwable` through it.
 */
package codeless.events

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import app.crash.CrashShield
import app.dorvivex.CodelessMapping
import app.dorvivex.ViewHelper
import codeless.util.ValueUtils
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import java.lang.ref.WeakReference

object CodelessEvents {

    /**
     * Returns null either when `CrashShield` already flags this object or when construction
     * throws, so callers must be ready for no wrapper.
     */
    @JvmStatic
    fun createViewListener(
        mapping: CodelessMapping,
        rootView: View,
        hostView: View
    ): ViewOnClickListenerWrapper? {
        if (CrashShield.isObjectCrashing(CodelessEvents::class.java)) {
            return null
        }
        try {
            return ViewOnClickListenerWrapper(mapping, rootView, hostView)
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, CodelessEvents::class.java)
            return null
        }
    }


    /**
     * Same null contract as `createViewListener`, but for item clicks on an `AdapterView`.
     */
    @JvmStatic
    fun createAdapterListener(
        mapping: CodelessMapping,
        rootView: View,
        hostView: AdapterView<*>
    ): AdapterOnItemClickListenerWrapper? {
        if (CrashShield.isObjectCrashing(CodelessEvents::class.java)) {
            return null
        }
        try {
            return AdapterOnItemClickListenerWrapper(mapping, rootView, hostView)
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, CodelessEvents::class.java)
            return null
        }
    }

    /**
     * Delegates to whatever click listener the host had when this wrapper was built, so installing
     * the wrapper as the new listener keeps the app's own behavior.
     */
    class ViewOnClickListenerWrapper internal constructor(
        private val mapping: CodelessMapping,
        rootView: View,
        hostView: View
    ) : View.OnClickListener {
        private val onClickListener: View.OnClickListener?
        private val rootViewRef: WeakReference<View?>?
        private val hostViewRef: WeakReference<View?>?
        private var enabled = true
        val isEnabled: Boolean
            get() = enabled

        /**
         * The original listener runs before logging, so the app's click action still happens even
         * when the event is skipped.
         */
        override fun onClick(view: View) {
            if (CrashShield.isObjectCrashing(this)) {
                return
            }
            try {
                if (CrashShield.isObjectCrashing(this)) {
                    return
                }
                try {
                    onClickListener?.onClick(view)
                    val rootView = rootViewRef?.get()
                    val hostView = hostViewRef?.get()
                    // Views are held weakly; if either one has been garbage collected, the click
                    // is passed on but no event is logged.
                    if (null != rootView && null != hostView) {
                        logCodelessEvent(mapping, rootView, hostView)
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(e, this)
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, this)
            }
        }

        init {
            onClickListener = ViewHelper.getExistingOnClickListener(hostView)
            rootViewRef = WeakReference(rootView)
            hostViewRef = WeakReference(hostView)
        }
    }

    class AdapterOnItemClickListenerWrapper internal constructor(
        private val mapping: CodelessMapping,
        rootView: View,
        hostView: AdapterView<*>
    ) : AdapterView.OnItemClickListener {
        /**
         * Read from `hostView.onItemClickListener` at construction, so a listener set on the
         * adapter view after wrapping is not called by this wrapper.
         */
        private val onItemClickListener: AdapterView.OnItemClickListener?
        private val rootViewRef: WeakReference<View?>?
        private val hostViewRef: WeakReference<AdapterView<*>?>?
        private var enabled = true
        val isEnabled: Boolean
            get() = enabled

        /**
         * No `CrashShield` check here, so an exception thrown by the original listener reaches the
         * caller; only the logging body is shielded inside `logCodelessEvent`.
         */
        override fun onItemClick(
            parent: AdapterView<*>?,
            view: View,
            position: Int,
            id: Long
        ) {
            onItemClickListener?.onItemClick(parent, view, position, id)
            val rootView = rootViewRef?.get()
            val hostView = hostViewRef?.get()
            if (null != rootView && null != hostView) {
                logCodelessEvent(mapping, rootView, hostView)
            }
        }

        init {
            onItemClickListener = hostView.onItemClickListener
            rootViewRef = WeakReference(rootView)
            hostViewRef = WeakReference<AdapterView<*>?>(hostView)
        }
    }

    @JvmStatic
    fun logCodelessEvent(
        mapping: CodelessMapping,
        rootView: View,
        hostView: View
    ) {
        if (CrashShield.isObjectCrashing(CodelessEvents::class.java)) {
            return
        }
        try {
            // Parameters are read from the views on the calling thread, and only the send is moved
            // to the executor. The same `Bundle`, already changed by `processParameters`, is
            // captured by the lambda.
            val eventName = mapping.getEventName()
            val parameters = CodelessParameters.getParameters(mapping, rootView, hostView)
            processParameters(parameters)
            FacebookSdk.getExecutor().execute { sendEvent(eventName, parameters) }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, CodelessEvents::class.java)
        }
    }

    fun processParameters(parameters: Bundle) {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            // If `_valueToSum` holds a string, for example "12.50", it is overwritten under the
            // same key by the `Double` that `ValueUtils.parseDouble` returns for it. A missing key
            // leaves the bundle unchanged here.
            val currency = parameters.getString("_valueToSum")
            if (currency != null) {
                parameters.putDouble("_valueToSum", ValueUtils.parseDouble(currency))
            }
            // Added to every bundle that reaches this line, whether or not a value was present.
            parameters.putString("_is_fb_codeless", "1")
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, this)
        }
    }

    @JvmStatic
    private fun sendEvent(eventName: String, parameters: Bundle) {
        if (CrashShield.isObjectCrashing(CodelessEvents::class.java)) {
            return
        }
        try {
            val context = FacebookSdk.getApplicationContext()
            val appEvents = AppEventsLogger.newLogger(context)
            appEvents.logEvent(eventName, parameters)
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, CodelessEvents::class.java)
        }
    }
}
