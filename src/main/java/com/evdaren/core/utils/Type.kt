/*
 * Enumerates the two platforms, iOS and Android, as values.
 */
package com.evdaren.core.utils

enum class Type { iOS, Android }
