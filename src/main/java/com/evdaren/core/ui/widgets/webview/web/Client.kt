package com.evdaren.core.ui.widgets.webview.web

/** Which chrome client a PwWebView gets (see getChromeClient). */
enum class Client { DEFAULT_CLIENT, HELP_CENTER }
