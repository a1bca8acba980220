/*
 * Declares the checkout data source that the five use cases in this package delegate to, one
 * method each. Every method returns a Flow of Result that pairs a model with DataError.
 */
package com.fendavo.feature.checkout.domain.model

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.checkout.domain.model.ApplyCouponModel.AppliedCoupon
import com.fendavo.feature.checkout.domain.model.cartModel.ValidCart
import com.fendavo.feature.checkout.domain.model.couponModel.AllCoupons
import com.fendavo.feature.checkout.domain.model.feeIdModel.FeeIdData
import com.fendavo.feature.checkout.domain.model.planModel.AllPlans
import kotlinx.coroutines.flow.Flow

interface OrderSummaryRepository {
    fun postCart(typeId : String) : Flow<Result<ValidCart, DataError>>
    fun getPlans(batchId: String) : Flow<Result<AllPlans, DataError>>

    fun getCouponsList(typeId:String,cartAmt : Double) : Flow<Result<AllCoupons, DataError>>
    fun getFeeId(batchId: String,planId: String,cartAmt: Double) : Flow<Result<FeeIdData,DataError>>

    /**
     * Unlike postCart and getCouponsList, which take one typeId, this method takes a list of type
     * ids.
     */
    fun applyCoupon(couponCode:String,typeIds:List<String>) : Flow<Result<AppliedCoupon,DataError>>
}
