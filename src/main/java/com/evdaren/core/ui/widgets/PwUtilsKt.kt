/*
 * Exposes the BaseUtil composition local, which falls back to PwUtils when no provider sets one.
 */
@file:JvmName("PwUtilsKt")

package com.evdaren.core.ui.widgets

import androidx.compose.runtime.compositionLocalOf

import com.evdaren.core.ui.values.customView.BaseUtil

val LocalUtils = compositionLocalOf<BaseUtil> { PwUtils }

val localUtils @JvmName("localUtils") get() = LocalUtils
