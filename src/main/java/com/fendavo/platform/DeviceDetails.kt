/*
 * Contract for supplying a device identifier string, implemented on Android by AndroidDetails.
 */
package com.fendavo.platform

interface DeviceDetails {
    val deviceId: String
}
