/*
 * Two readiness states in declaration order, with NOT_READY first at ordinal 0.
 */
package com.prirador.v2.android.sdk.main

enum class SdkState {
    NOT_READY,
    READY
}
