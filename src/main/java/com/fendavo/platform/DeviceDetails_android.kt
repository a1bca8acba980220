/*
 * Exposes DeviceDetails on Android, building a new AndroidDetails on each read.
 */
package com.fendavo.platform

val deviceDetails: DeviceDetails
    get() = AndroidDetails()
