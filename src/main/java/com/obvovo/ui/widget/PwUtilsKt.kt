/*
 * Provides a BaseUtil composition local that defaults to PwUtils, plus a getter named for Java
 * callers.
 */
@file:JvmName("PwUtilsKt")

package com.obvovo.ui.widget

import androidx.compose.runtime.compositionLocalOf

import com.obvovo.base.customView.BaseUtil

val LocalUtils = compositionLocalOf<BaseUtil>{
    PwUtils
}

val localUtils @JvmName("localUtils") get() = LocalUtils
