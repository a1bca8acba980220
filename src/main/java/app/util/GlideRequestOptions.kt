package app.util

import com.bumptech.glide.request.RequestOptions

/** The request options applied to a report card's concept icons: Glide's defaults. */
object GlideRequestOptions {
    fun requestOptions(): RequestOptions = RequestOptions()
}
