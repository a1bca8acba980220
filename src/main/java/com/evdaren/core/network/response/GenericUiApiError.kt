/*
 * Single shared UI error case with no payload, typed as Nothing.
 */
package com.evdaren.core.network.response

object GenericUiApiError : CompleteUiApiError<Nothing>()
