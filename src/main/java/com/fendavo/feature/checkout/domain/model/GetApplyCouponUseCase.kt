/*
 * Wraps the repository's applyCoupon call in an invoke operator, so callers run it like a
 * function. It passes a coupon code and a list of type ids and returns the Flow unchanged.
 */
package com.fendavo.feature.checkout.domain.model

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.checkout.domain.model.ApplyCouponModel.AppliedCoupon
import kotlinx.coroutines.flow.Flow

class GetApplyCouponUseCase(private val orderSummaryRepository: OrderSummaryRepository) {
    operator fun invoke(
        couponCode : String,
        typeIds : List<String>
    ): Flow<Result<AppliedCoupon, DataError>> {
        return orderSummaryRepository.applyCoupon(couponCode,typeIds)
    }
}
