/*
 * Stateless UI error singleton, typed as Nothing and carrying no data.
 */
package com.evdaren.core.network.response

object NoInternetUiApiError : CompleteUiApiError<Nothing>()
