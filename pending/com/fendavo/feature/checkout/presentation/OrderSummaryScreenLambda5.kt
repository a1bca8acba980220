/*
 * Captures the screen state, an action callback, the navigator, a MutableState and four other
 * values, and hands them to orderSummaryScreenLambda5 when called. Everything the call needs comes
 * from these eight fields.
 */
package com.fendavo.feature.checkout.presentation

import androidx.compose.runtime.MutableState

import cafe.adriel.voyager.navigator.Navigator

import com.fendavo.feature.checkout.domain.model.ApplyCouponModel.AppliedCoupon
import com.fendavo.feature.home.ui.domain.model.DetailedBatch

/** Click callback that forwards the screen state and its captured values to the screen. */
class OrderSummaryScreenLambda5(private val state: OrderSummaryContract.State,
                                private val onAction: (Any?) -> Any?,
                                private val batch: DetailedBatch,
                                private val flag: Boolean,
                                private val appliedCoupon: AppliedCoupon,
                                private val navigator: Navigator, private val flag1: Boolean,
                                private val mutableState: MutableState<*>) : () -> Any? {
  /**
   * Fields are passed by position, state first and mutableState last. The MutableState holder
   * itself is passed on, not a snapshot of its value.
   */
  override fun invoke(): Any? = orderSummaryScreenLambda5(state, onAction, batch, flag,
      appliedCoupon, navigator, flag1, mutableState)
}
