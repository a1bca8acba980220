/*
 * Android version of currentTimeMillis, giving wall-clock milliseconds since the Unix epoch.
 */
package com.fendavo.platform

fun currentTimeMillis() = System.currentTimeMillis()
