/*
 * Captures the same eight values as the other click callbacks that take a navigator, but forwards
 * them to orderSummaryScreenLambda12 instead. Since it takes no arguments, repeated calls reuse
 * the captured references unchanged.
 */
package com.fendavo.feature.checkout.presentation

import cafe.adriel.voyager.navigator.Navigator

import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.checkout.domain.model.ApplyCouponModel.AppliedCoupon
import com.fendavo.feature.checkout.domain.model.couponModel.AllCoupons
import com.fendavo.feature.home.ui.domain.model.DetailedBatch

/** Click callback that forwards its captured values to the screen. */
class OrderSummaryScreenLambda12(private val model: OrderSummaryViewModel,
                                 private val batch: DetailedBatch,
                                 private val user: User,
                                 private val navigator: Navigator,
                                 private val coupons: AllCoupons,
                                 private val flag: Boolean,
                                 private val appliedCoupon: AppliedCoupon,
                                 private val flag1: Boolean) : () -> Any? {
  /**
   * Order is positional, model through flag1 as in the constructor. Flag and flag1 share a type,
   * so mixing them up would not be caught by the compiler.
   */
  override fun invoke(): Any? = orderSummaryScreenLambda12(model, batch, user, navigator, coupons,
      flag, appliedCoupon, flag1)
}
