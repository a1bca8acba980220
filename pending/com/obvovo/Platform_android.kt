package com.obvovo

/**
 * Creates a fresh AndroidPlatform on every call; nothing is cached.
 */
actual fun getPlatform(): Platform = AndroidPlatform()
