/*
 * Defines the coupon listing screen's contract: one immutable State snapshot, the Events the
 * screen can send and the Effects it can receive. Events carry callbacks, so the result comes back
 * to the caller rather than only through State.
 */
package com.fendavo.feature.couponsListing

import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.checkout.domain.model.ApplyCouponModel.AppliedCoupon
import com.fendavo.feature.checkout.domain.model.cartModel.ValidCart
import com.fendavo.feature.checkout.domain.model.couponModel.AllCoupons
import com.fendavo.feature.checkout.domain.model.couponModel.Coupon
import com.fendavo.feature.checkout.domain.model.planModel.AllPlans
import com.fendavo.feature.checkout.presentation.OrderSummaryViewModel
import com.fendavo.feature.home.ui.domain.model.DetailedBatch

interface CouponListingContract {
    /**
     * Every field has a default, so State() is a valid empty screen; detailBatch, appliedCoupon
     * and selectedCoupon stay null until set.
     */
    data class State(
        val isLoadedOnce:Boolean=false,
        val batchName:String="",
        val currentBatchId:String="",
        val allCoupons: AllCoupons = AllCoupons(),
        val allPlans:AllPlans = AllPlans(),
        val detailBatch:DetailedBatch ?= null,
        val validCart:ValidCart = ValidCart(false),
        val feeId :String = "",
        val appliedCoupon:AppliedCoupon ?= null,
        val cartAmount :Double =0.0,
        val selectedCoupon:Coupon?=null,
        val user: User = User()
    )
    sealed class Event{
        /**
         * The handler reports the outcome through onComplete with a single Boolean.
         */
        data class PostCart(val typeId: String, val onComplete :(known:Boolean)->Unit):Event()
        /**
         * Carries an OrderSummaryViewModel reference and the plan type ids the coupon is checked
         * against.
         */
        data class ApplyCoupon(val couponCode:String, val typeIds:List<String>, val viewModel: OrderSummaryViewModel, val onComplete :(isApplied:Boolean)->Unit):Event()
    }
    sealed class Effect{

        /**
         * The coupon may be null.
         */
        data class CouponApplied(val appliedCoupon: AppliedCoupon?):Effect()
    }
}
