package com.fendavo.platform

import android.os.Build

/**
 * The device maker as Android reports it, e.g. "Google".
 */
val manufacturer: String
    get() = Build.MANUFACTURER
