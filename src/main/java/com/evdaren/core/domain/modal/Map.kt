package com.evdaren.core.domain.modal

/**
 * Maps the receiver itself to another value, e.g. a whole Map to a flattened copy.
 */
inline fun <T, R> T.map(transform: (T) -> R): R = transform(this)
