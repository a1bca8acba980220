/*
 * Supplies a new AndroidPlatform on each read and the device manufacturer from Build.
 */
package com.fendavo.platform

import android.os.Build

val platform: Platform
    get() = AndroidPlatform()

fun getManufacturer(): String {
    return Build.MANUFACTURER
}
