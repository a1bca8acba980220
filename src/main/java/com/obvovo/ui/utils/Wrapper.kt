package com.obvovo.ui.utils

/**
 * A mutable holder, so a remembered instance can carry a value that changes without recomposing.
 */
class Wrapper<T>(var value: T?)
