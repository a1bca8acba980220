package com.fendavo.platform

/**
 * The getter builds a new stateless AndroidDetails on every read.
 */
actual val deviceDetails: DeviceDetails
    get() = AndroidDetails()
