/*
 * Supplies the Android Platform, building a new AndroidPlatform on every call.
 */
package com.obvovo

fun getPlatform(): Platform = AndroidPlatform()
