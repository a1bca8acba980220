/*
 * Forwards a type id and cart amount to getCouponsList unchanged and returns its Flow. The Flow
 * yields AllCoupons on success or a DataError.
 */
package com.fendavo.feature.checkout.domain.model

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.checkout.domain.model.couponModel.AllCoupons
import kotlinx.coroutines.flow.Flow

class GetCouponsUseCase(private val orderSummaryRepository: OrderSummaryRepository) {
    operator fun invoke(typeId: String,cartAmt: Double): Flow<Result<AllCoupons, DataError>> {
        return orderSummaryRepository.getCouponsList(typeId,cartAmt)
    }


}
