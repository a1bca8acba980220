/*
 * Holds a shared string constant; JvmName fixes the Java-facing class name.
 */
@file:JvmName("KtorHttpClientBuilderKt")

package com.fendavo.core.arch.data.remote.client

const val CJR_APP = "cjr_app"
