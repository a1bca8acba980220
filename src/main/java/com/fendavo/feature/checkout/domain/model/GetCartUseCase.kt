/*
 * Exposes the repository's postCart call as an invoke operator. The returned Flow yields a
 * ValidCart or a DataError for the given type id.
 */
package com.fendavo.feature.checkout.domain.model

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.checkout.domain.model.cartModel.ValidCart
import kotlinx.coroutines.flow.Flow

class GetCartUseCase(private val orderSummaryRepository: OrderSummaryRepository) {
    operator fun invoke(typeId: String): Flow<Result<ValidCart, DataError>> {
        return orderSummaryRepository.postCart(typeId)
    }

}
