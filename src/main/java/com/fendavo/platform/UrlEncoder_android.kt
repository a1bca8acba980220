/*
 * Form-encodes a string as UTF-8, so a space becomes "+" and "/" becomes "%2F".
 */
package com.fendavo.platform

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

fun encodeUrl(url: String): String {
    return URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
}
