// A stand-in for ExoPlayer's extension-okhttp OkHttpDataSourceFactory (that extension is not served here);
// not the vendor's code. Its sources load over OkHttp.
package com.google.android.exoplayer2.ext.okhttp

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import okhttp3.Call

class OkHttpDataSourceFactory @JvmOverloads constructor(
    private val callFactory: Call.Factory,
    private val userAgent: String? = null,
    private val listener: TransferListener? = null
) : HttpDataSource.BaseFactory() {

    override fun createDataSourceInternal(
        defaultRequestProperties: HttpDataSource.RequestProperties
    ): HttpDataSource {
        val dataSource = OkHttpDataSource(callFactory, userAgent, defaultRequestProperties)
        listener?.let { dataSource.addTransferListener(it) }
        return dataSource
    }
}
