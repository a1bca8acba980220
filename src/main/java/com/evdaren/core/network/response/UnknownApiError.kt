/*
 * Another CompleteApiError<Any> singleton; data object gives it a readable toString and equality.
 */
package com.evdaren.core.network.response

data object UnknownApiError : CompleteApiError<Any>()
