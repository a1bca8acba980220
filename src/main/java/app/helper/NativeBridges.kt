package app.helper

import android.webkit.JavascriptInterface
import com.fendavo.data.model.BlocklyNativeAction
import com.fendavo.data.model.FenlaRaNativeAction
import com.fendavo.data.model.IDENativeAction
import com.fendavo.data.model.JalsaRexNativeAction
import com.fendavo.data.model.VelmeVoNativeAction

/*
 * The objects that WebActionBridge.installNativeBridge registers under the page's global name
 * "Native". The page hands each action over as JSON through Native.transfer(json), the mirror of
 * the bridge.transfer call by which the app talks to the page; WebView calls it on its own
 * thread, so each receiver posts to the UI thread itself where it touches views.
 */

/** A code lesson page's actions. */
class NativeActionListener(private val onAction: (VelmeVoNativeAction) -> Unit) {
    @JavascriptInterface
    fun transfer(json: String) = onAction(WebActionBridge.parseVelmeVoNativeAction(json))
}

/** An IDE page's actions. */
class IdeNativeActionListener(private val onAction: (IDENativeAction) -> Unit) {
    @JavascriptInterface
    fun transfer(json: String) = onAction(WebActionBridge.parseIdeNativeAction(json))
}

/** A Blockly page's actions. */
class NativeBridgeHandler(private val onAction: (BlocklyNativeAction) -> Unit) {
    @JavascriptInterface
    fun transfer(json: String) = onAction(WebActionBridge.parseBlocklyNativeAction(json))
}

/** A practice (JalsaRex) page's actions. */
class NativeActionCallback(private val onAction: (JalsaRexNativeAction) -> Unit) {
    @JavascriptInterface
    fun transfer(json: String) = onAction(WebActionBridge.parsePracticeNativeAction(json))
}

/** An arena (FenlaRa) page's actions. */
class ArenaNativeActionListener(private val onAction: (FenlaRaNativeAction) -> Unit) {
    @JavascriptInterface
    fun transfer(json: String) = onAction(WebActionBridge.parseArenaNativeAction(json))
}
