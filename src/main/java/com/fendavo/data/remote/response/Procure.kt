package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * How an app is obtained: through an order of a product, or a product itself. The app screen
 * opens the order's product first, then the product.
 */
@Parcelize
data class Procure(
    @Json(name = "order") val order: Order?,
    @Json(name = "product") val product: ProductInfo?
) : Parcelable {
    @Parcelize
    data class Order(
        @Json(name = "product") val product: ProductInfo
    ) : Parcelable
}
