/*
 * Serializable paging counts; every field defaults to null, so missing keys still decode.
 */
package com.evdaren.core.network.response

import kotlinx.serialization.Serializable

@Serializable
data class PagingResponse(
    var totalCount : Int? = null,
    var totalResolved : Int? = null,
    var totalPending : Int? = null,
    var limit: Int? = null,
    var page : Int? = null
)
