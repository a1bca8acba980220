/*
 * Carries actions between native code and pages in a WebView, for five action families that each
 * have a web action type and a native action type. Outbound, a send method turns a web action into
 * JSON with a Moshi adapter, puts it in a script that hands it to the page's bridge.transfer
 * function, and logs what the evaluation returns. Inbound, a parse method turns a JSON string from
 * the page into a native action, and installNativeBridge exposes a listener object to page scripts
 * as Native. Every method swallows its exceptions, and a failed conversion falls back to an action
 * of type UNKNOWN.
 */
package app.helper

import android.webkit.WebView
import com.fendavo.data.model.BlocklyNativeAction
import com.fendavo.data.model.BlocklyWebAction
import com.fendavo.data.model.VelmeVoNativeAction
import com.fendavo.data.model.VelmeVoWebAction
import com.fendavo.data.model.FenlaRaNativeAction
import com.fendavo.data.model.FenlaRaWebAction
import com.fendavo.data.model.JalsaRexNativeAction
import com.fendavo.data.model.JalsaRexWebAction
import com.fendavo.data.model.IDENativeAction
import com.fendavo.data.model.IDEWebAction
import logging.Logger
import com.squareup.moshi.Moshi

/**
 * Holds no state, because each conversion builds a new Moshi instance and adapter on every call,
 * so the methods can be called in any order.
 */
object WebActionBridge {

    /**
     * Any exception from the adapter is replaced by a fixed object whose type is UNKNOWN, so the
     * send method always has JSON to embed, and the page receives that object.
     */
    private fun toIdeJson(action: IDEWebAction): String = try {
        Moshi.Builder().build().adapter(IDEWebAction::class.java).toJson(action)
    } catch (_: Exception) { "{\"type\":\"UNKNOWN\"}" }

    private fun toBlocklyJson(action: BlocklyWebAction): String = try {
        val adapter = Moshi.Builder().build().adapter(BlocklyWebAction::class.java)
        adapter.toJson(action)
    } catch (_: Exception) {
        "{\"type\":\"UNKNOWN\"}"
    }

    private fun toVelmeVoJson(action: VelmeVoWebAction): String = try {
        Moshi.Builder().build().adapter(VelmeVoWebAction::class.java).toJson(action)
    } catch (_: Exception) { "{\"type\":\"UNKNOWN\"}" }

    private fun toArenaJson(action: FenlaRaWebAction): String = try {
        Moshi.Builder().build().adapter(FenlaRaWebAction::class.java).toJson(action)
    } catch (_: Exception) { "{\"type\":\"UNKNOWN\"}" }

    private fun toPracticeJson(action: JalsaRexWebAction): String = try {
        Moshi.Builder().build().adapter(JalsaRexWebAction::class.java).toJson(action)
    } catch (_: Exception) { "{\"type\":\"UNKNOWN\"}" }

    /**
     * fromJson returns null for the JSON literal null and throws on malformed JSON, and both cases
     * yield an action of type UNKNOWN. For example, "null" or "{" both return
     * BlocklyNativeAction(UNKNOWN), so callers always get a non-null action but must handle
     * UNKNOWN.
     */
    fun parseBlocklyNativeAction(json: String): BlocklyNativeAction = try {
        Moshi.Builder().build().adapter(BlocklyNativeAction::class.java).fromJson(json)
            ?: BlocklyNativeAction(BlocklyNativeAction.Type.UNKNOWN)
    } catch (_: Exception) {
        BlocklyNativeAction(BlocklyNativeAction.Type.UNKNOWN)
    }

    /**
     * The parse methods below use the same two fallbacks, a null result and a caught exception,
     * each building its own type's UNKNOWN action.
     */
    fun parseVelmeVoNativeAction(json: String): VelmeVoNativeAction = try {
        Moshi.Builder().build().adapter(VelmeVoNativeAction::class.java).fromJson(json)
            ?: VelmeVoNativeAction(VelmeVoNativeAction.Type.UNKNOWN)
    } catch (_: Exception) { VelmeVoNativeAction(VelmeVoNativeAction.Type.UNKNOWN) }

    fun parseArenaNativeAction(json: String): FenlaRaNativeAction = try {
        Moshi.Builder().build().adapter(FenlaRaNativeAction::class.java).fromJson(json)
            ?: FenlaRaNativeAction(FenlaRaNativeAction.Type.UNKNOWN)
    } catch (_: Exception) { FenlaRaNativeAction(FenlaRaNativeAction.Type.UNKNOWN) }

    fun parsePracticeNativeAction(json: String): JalsaRexNativeAction = try {
        Moshi.Builder().build().adapter(JalsaRexNativeAction::class.java).fromJson(json)
            ?: JalsaRexNativeAction(JalsaRexNativeAction.Type.UNKNOWN)
    } catch (_: Exception) { JalsaRexNativeAction(JalsaRexNativeAction.Type.UNKNOWN) }

    fun parseIdeNativeAction(json: String): IDENativeAction = try {
        Moshi.Builder().build().adapter(IDENativeAction::class.java).fromJson(json)
            ?: IDENativeAction(IDENativeAction.Type.UNKNOWN)
    } catch (_: Exception) { IDENativeAction(IDENativeAction.Type.UNKNOWN) }

    /**
     * The static type of the listener picks the overload, and each overload registers the object
     * under the JavaScript name Native. Per WebView's rules the object shows up in page scripts
     * only after the next page load, so it should be installed before loading. An exception is
     * discarded and the install fails silently.
     */
    fun installNativeBridge(webView: WebView, nativeBridgeInterface: IdeNativeActionListener) {
        try {
            webView.addJavascriptInterface(nativeBridgeInterface, "Native")
        } catch (_: Exception) { }
    }

    fun installNativeBridge(webView: WebView, nativeBridgeInterface: NativeBridgeHandler) {
        try {
            webView.addJavascriptInterface(nativeBridgeInterface, "Native")
        } catch (_: Exception) { }
    }

    fun installNativeBridge(webView: WebView, nativeBridgeInterface: NativeActionListener) {
        try {
            webView.addJavascriptInterface(nativeBridgeInterface, "Native")
        } catch (_: Exception) { }
    }

    fun installNativeBridge(webView: WebView, nativeBridgeInterface: NativeActionCallback) {
        try {
            webView.addJavascriptInterface(nativeBridgeInterface, "Native")
        } catch (_: Exception) { }
    }

    fun installNativeBridge(webView: WebView, nativeBridgeInterface: ArenaNativeActionListener) {
        try {
            webView.addJavascriptInterface(nativeBridgeInterface, "Native")
        } catch (_: Exception) { }
    }

    /**
     * The post methods only log the evaluation result under the tag callBridge and return nothing
     * to native code.
     */
    private fun postBlocklyCallback(result: String) {
        Logger.logInfo("callBridge", result)
    }

    private fun postVelmeVoCallback(result: String) {
        Logger.logInfo("callBridge", result)
    }

    private fun postArenaCallback(result: String) {
        Logger.logInfo("callBridge", result)
    }

    private fun postPracticeCallback(result: String) {
        Logger.logInfo("callBridge", result)
    }

    private fun postIdeCallback(result: String) {
        Logger.logInfo("callBridge", result)
    }

    /**
     * The JSON is pasted into the script as a JavaScript object literal, and JSON.stringify turns
     * it back into text, so bridge.transfer receives a string. For example, {"type":"X"} runs
     * bridge.transfer(JSON.stringify({"type":"X"})). Errors in the page go to the console, and
     * native exceptions are swallowed.
     */
    fun sendBlocklyAction(webView: WebView, action: BlocklyWebAction) {
        try {
            val actionJson = toBlocklyJson(action)
            val script = "try{bridge.transfer(JSON.stringify($actionJson))}catch(e){console.error(e);}"
            // evaluateJavascript runs asynchronously, so the lambda runs later with the script's
            // result as a string.
            webView.evaluateJavascript(script) { result ->
                postBlocklyCallback(result)
            }
        } catch (_: Exception) { }
    }

    fun sendVelmeVoAction(webView: WebView, action: VelmeVoWebAction) {
        try {
            val actionJson = toVelmeVoJson(action)
            val script = "try{bridge.transfer(JSON.stringify($actionJson))}catch(e){console.error(e);}"
            webView.evaluateJavascript(script) { result ->
                postVelmeVoCallback(result)
            }
        } catch (_: Exception) { }
    }

    fun sendArenaAction(webView: WebView, action: FenlaRaWebAction) {
        try {
            val actionJson = toArenaJson(action)
            val script = "try{bridge.transfer(JSON.stringify($actionJson))}catch(e){console.error(e);}"
            webView.evaluateJavascript(script) { result ->
                postArenaCallback(result)
            }
        } catch (_: Exception) { }
    }

    fun sendPracticeAction(webView: WebView, action: JalsaRexWebAction) {
        try {
            val actionJson = toPracticeJson(action)
            val script = "try{bridge.transfer(JSON.stringify($actionJson))}catch(e){console.error(e);}"
            webView.evaluateJavascript(script) { result ->
                postPracticeCallback(result)
            }
        } catch (_: Exception) { }
    }

    fun sendIdeAction(webView: WebView, action: IDEWebAction) {
        try {
            val actionJson = toIdeJson(action)
            val script = "try{bridge.transfer(JSON.stringify($actionJson))}catch(e){console.error(e);}"
            webView.evaluateJavascript(script) { result ->
                postIdeCallback(result)
            }
        } catch (_: Exception) { }
    }
}
