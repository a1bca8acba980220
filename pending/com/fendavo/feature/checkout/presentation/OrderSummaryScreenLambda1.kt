/*
 * Bundles eleven values fixed at construction and, when invoked with a composer and an Int, hands
 * them all to orderSummaryScreenLambda1 along with those two arguments. The object keeps no state
 * beyond its fields, so every call sees the same captured references.
 */
package com.fendavo.feature.checkout.presentation

import androidx.compose.runtime.Composer

import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.checkout.domain.model.ApplyCouponModel.AppliedCoupon
import com.fendavo.feature.checkout.domain.model.couponModel.AllCoupons
import com.fendavo.feature.checkout.domain.model.couponModel.Coupon
import com.fendavo.feature.home.ui.domain.model.DetailedBatch

/** Composable content lambda that forwards its captured values and the composer to the screen. */
class OrderSummaryScreenLambda1(private val coupons: AllCoupons,
                                private val model: OrderSummaryViewModel,
                                private val coupon: Coupon,
                                private val flag: Boolean,
                                private val appliedCoupon: AppliedCoupon,
                                private val user: User,
                                private val batch: DetailedBatch,
                                private val action: () -> Any?,
                                private val flag1: Boolean,
                                private val position: Int,
                                private val count: Int) : (Any?, Any?) -> Any? {
  /**
   * The eleven fields go first, in constructor order, followed by p1 cast to Composer and p2 cast
   * to Int. A caller passing other types makes a cast throw. Whatever orderSummaryScreenLambda1
   * returns is passed back unchanged.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = orderSummaryScreenLambda1(coupons, model, coupon,
      flag, appliedCoupon, user, batch, action, flag1, position, count, p1 as Composer, p2 as Int)}
