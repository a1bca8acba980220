/*
 * Holds eight values fixed at construction, among them the view model, the navigator and the
 * coupon data, and passes them to orderSummaryScreenLambda10 on each call. It takes no arguments,
 * so every call works with the same captured references.
 */
package com.fendavo.feature.checkout.presentation

import cafe.adriel.voyager.navigator.Navigator

import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.checkout.domain.model.ApplyCouponModel.AppliedCoupon
import com.fendavo.feature.checkout.domain.model.couponModel.AllCoupons
import com.fendavo.feature.home.ui.domain.model.DetailedBatch

/** Click callback that forwards its captured values to the screen. */
class OrderSummaryScreenLambda10(private val model: OrderSummaryViewModel,
                                 private val batch: DetailedBatch,
                                 private val user: User,
                                 private val navigator: Navigator,
                                 private val coupons: AllCoupons,
                                 private val flag: Boolean,
                                 private val appliedCoupon: AppliedCoupon,
                                 private val flag1: Boolean) : () -> Any? {
  /**
   * Arguments are passed by position in constructor order, model through flag1, and the callee's
   * result is returned as is. Swapping flag and flag1, both Boolean, would still compile.
   */
  override fun invoke(): Any? = orderSummaryScreenLambda10(model, batch, user, navigator, coupons,
      flag, appliedCoupon, flag1)
}
