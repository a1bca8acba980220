/*
 * Contract for opening a URL string or opening the app itself.
 */
package com.fendavo.util.urlOpener

interface UrlOpener {
    fun openUrl(url: String)
    fun openApp()
}
