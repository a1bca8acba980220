// A stand-in for ExoPlayer's extension-okhttp OkHttpDataSource (that extension is not served here); not
// the vendor's code. An HttpDataSource that loads over OkHttp.
package com.google.android.exoplayer2.ext.okhttp

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.google.android.exoplayer2.upstream.HttpUtil
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class OkHttpDataSource internal constructor(
    private val callFactory: Call.Factory,
    private val userAgent: String?,
    private val defaultRequestProperties: HttpDataSource.RequestProperties
) : BaseDataSource(true), HttpDataSource {

    private val requestProperties = HttpDataSource.RequestProperties()
    private var dataSpec: DataSpec? = null
    private var response: Response? = null
    private var stream: InputStream? = null
    private var opened = false
    private var bytesToRead = C.LENGTH_UNSET.toLong()
    private var bytesRead = 0L

    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec
        bytesRead = 0
        transferInitializing(dataSpec)

        val builder = Request.Builder().url(dataSpec.uri.toString())
        defaultRequestProperties.snapshot.forEach { (name, value) -> builder.header(name, value) }
        requestProperties.snapshot.forEach { (name, value) -> builder.header(name, value) }
        dataSpec.httpRequestHeaders.forEach { (name, value) -> builder.header(name, value) }
        HttpUtil.buildRangeRequestHeader(dataSpec.position, dataSpec.length)?.let { builder.header("Range", it) }
        userAgent?.let { builder.header("User-Agent", it) }
        if (!dataSpec.isFlagSet(DataSpec.FLAG_ALLOW_GZIP)) builder.header("Accept-Encoding", "identity")
        val body = dataSpec.httpBody?.toRequestBody()
            ?: if (dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) ByteArray(0).toRequestBody() else null
        builder.method(dataSpec.httpMethodString, body)

        val response = try {
            callFactory.newCall(builder.build()).execute()
        } catch (e: IOException) {
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN)
        }
        this.response = response
        val responseBody = response.body!!
        // Every failed status throws here; the library instead opens a 416 answer as an empty read
        // when the requested position equals the resource's size from Content-Range.
        if (!response.isSuccessful) {
            val errorBody = try {
                responseBody.bytes()
            } catch (e: IOException) {
                ByteArray(0)
            }
            val headers = response.headers.toMultimap()
            closeResponse()
            throw HttpDataSource.InvalidResponseCodeException(
                response.code, response.message, null, headers, dataSpec, errorBody
            )
        }
        stream = responseBody.byteStream()

        // A server that ignores the Range header sends the whole resource from its start.
        val toSkip = if (response.code == 200 && dataSpec.position != 0L) dataSpec.position else 0L
        bytesToRead = when {
            dataSpec.length != C.LENGTH_UNSET.toLong() -> dataSpec.length
            responseBody.contentLength() != -1L -> responseBody.contentLength() - toSkip
            else -> C.LENGTH_UNSET.toLong()
        }
        opened = true
        transferStarted(dataSpec)
        skip(toSkip, dataSpec)
        return bytesToRead
    }

    private fun skip(count: Long, dataSpec: DataSpec) {
        var left = count
        val buffer = ByteArray(4096)
        try {
            while (left > 0) {
                val read = stream!!.read(buffer, 0, minOf(left, buffer.size.toLong()).toInt())
                if (read == -1) throw IOException("Response ended before position ${dataSpec.position}")
                left -= read
            }
        } catch (e: IOException) {
            closeResponse()
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN)
        }
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        var toRead = length
        if (bytesToRead != C.LENGTH_UNSET.toLong()) {
            val remaining = bytesToRead - bytesRead
            if (remaining == 0L) return C.RESULT_END_OF_INPUT
            toRead = minOf(toRead.toLong(), remaining).toInt()
        }
        val read = try {
            stream!!.read(buffer, offset, toRead)
        } catch (e: IOException) {
            throw HttpDataSourceException.createForIOException(e, dataSpec!!, HttpDataSourceException.TYPE_READ)
        }
        if (read == -1) return C.RESULT_END_OF_INPUT
        bytesRead += read
        bytesTransferred(read)
        return read
    }

    override fun close() {
        if (opened) {
            opened = false
            transferEnded()
            closeResponse()
        }
    }

    private fun closeResponse() {
        response?.close()
        response = null
        stream = null
    }

    override fun getUri(): Uri? = response?.request?.url?.toString()?.let { Uri.parse(it) }

    override fun getResponseCode(): Int = response?.code ?: -1

    override fun getResponseHeaders(): Map<String, List<String>> = response?.headers?.toMultimap() ?: emptyMap()

    override fun setRequestProperty(name: String, value: String) = requestProperties.set(name, value)

    override fun clearRequestProperty(name: String) = requestProperties.remove(name)

    override fun clearAllRequestProperties() = requestProperties.clear()
}
