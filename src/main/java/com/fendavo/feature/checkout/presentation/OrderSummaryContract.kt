/*
 * Models the order summary screen as one State, a closed set of Events the screen sends and a
 * sealed Effect type. Every State field has a default, so State() is the starting value before any
 * batch, cart or coupon data arrives.
 */
package com.fendavo.feature.checkout.presentation

import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.checkout.domain.model.ApplyCouponModel.AppliedCoupon
import com.fendavo.feature.checkout.domain.model.cartModel.ValidCart
import com.fendavo.feature.checkout.domain.model.couponModel.AllCoupons
import com.fendavo.feature.checkout.domain.model.couponModel.Coupon
import com.fendavo.feature.checkout.domain.model.planModel.AllPlans
import com.fendavo.feature.home.ui.domain.model.DetailedBatch

interface OrderSummaryContract {
    /**
     * State is normally updated through copy, but appliedCoupon, selectedCoupon and
     * isCouponApplied are var, so those three can also change on an existing instance; equality
     * compares all fields.
     */
    data class State(
        val isLoadedOnce: Boolean = false,
        val batchName: String = "",
        val currentBatchId: String = "",
        val allCoupons: AllCoupons = AllCoupons(),
        val allPlans: AllPlans = AllPlans(),
        val detailBatch: DetailedBatch? = null,
        val validCart: ValidCart = ValidCart(false),
        val feeId: String = "",
        var appliedCoupon: AppliedCoupon? = null,
        val cartAmount: Double = 0.0,
        var selectedCoupon: Coupon? = null,
        var isCouponApplied: Boolean = false,
        val user: User = User(),
        val isPaymentAllowed: Boolean = true,
        val shouldShowPopUp: Boolean = false,
        val isPlanIdNotAvailable: Boolean = false,
        val isSuccess: Boolean = false,
    )

    /**
     * Because Event is sealed, a when over it can be exhaustive; RemoveCoupon carries no data and
     * is one shared object.
     */
    sealed class Event {
        data class GetBatchDetails(val batchId: String) : Event()
        data class PostCart(val typeId: String) : Event()
        data class HitEventForPayNow(val model: PayNowEventModel) : Event()
        data object RemoveCoupon : Event()
    }

    sealed class Effect
}
