/*
 * Declares per-stream callbacks for request headers, response headers, data and stream resets,
 * each keyed by stream id. The shared NO_OP instance accepts every stream and drains data so that
 * nothing is left unread.
 */
package http2

import app.bytes.BufferedByteSource

interface Http2Listener {
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean
    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean
    fun onData(streamId: Int, source: BufferedByteSource, length: Int, inFinished: Boolean): Boolean
    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    companion object {
        /** Accepts every stream and skips any incoming data. */
        val NO_OP: Http2Listener = object : Http2Listener {
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean = true

            override fun onResponseHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                inFinished: Boolean
            ): Boolean = true

            override fun onData(streamId: Int, source: BufferedByteSource, length: Int, inFinished: Boolean): Boolean {
                // Consumes exactly length bytes, so the source moves past this payload even though
                // nothing reads it.
                source.skip(length.toLong())
                return true
            }

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {}
        }
    }
}
