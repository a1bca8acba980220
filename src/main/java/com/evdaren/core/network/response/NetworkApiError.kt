package com.evdaren.core.network.response

/**
 * In case of error other than NoInternet
 */
data object NetworkApiError : CompleteApiError<Any>()
