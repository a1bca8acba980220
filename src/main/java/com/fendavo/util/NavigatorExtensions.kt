/*
 * Walks up the Voyager navigator parents recursively and returns the outermost navigator, the one
 * with no parent.
 */
package com.fendavo.util

import cafe.adriel.voyager.navigator.Navigator

fun Navigator.rootNavigator(): Navigator =
    if (parent == null) {
        this
    } else {
        parent!!.rootNavigator()
    }
