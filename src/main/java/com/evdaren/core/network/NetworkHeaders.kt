package com.evdaren.core.network

import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.HeadersBuilder

/**
 * Headers every request of a client carries, set from its default request.
 */
object NetworkHeaders {
    fun AppHeaders(builder: DefaultRequest.DefaultRequestBuilder, block: HeadersBuilder.() -> Unit) {
        builder.headers.block()
    }

    fun ParentAppHeaders(builder: DefaultRequest.DefaultRequestBuilder, block: HeadersBuilder.() -> Unit) {
        builder.headers.block()
    }
}
