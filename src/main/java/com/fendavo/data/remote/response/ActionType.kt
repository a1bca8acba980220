/*
 * Fixed set of action kinds, each carrying its own name as the string in type.
 */
package com.fendavo.data.remote.response

import androidx.annotation.Keep

@Keep
enum class ActionType(val type: String) {
    NONE("NONE"),
    WEB("WEB"),
    DEEPLINK("DEEPLINK"),
    HTML_PLAIN("HTML_PLAIN"),
    HTML_EVENT_REGISTER("HTML_EVENT_REGISTER"),
    HTML_EVENT_REGISTERED("HTML_EVENT_REGISTERED");
}
