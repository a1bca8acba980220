package com.prirador.v2.android.sdk.network.model

/**
 * Part of the merchant UI config; the SDK reads none of its fields.
 */
internal class Social
