/*
 * Stateless CompleteApiError singleton; being a data object gives it a readable toString.
 */
package com.evdaren.core.network.response

data object NoError : CompleteApiError<Any>()
