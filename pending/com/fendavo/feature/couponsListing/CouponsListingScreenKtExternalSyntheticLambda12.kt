package com.fendavo.feature.couponsListing

import androidx.compose.runtime.MutableState
import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.home.ui.domain.model.BatchSummary

public class CouponsListingScreenKtExternalSyntheticLambda12(
  val viewModel: CouponListingViewModel,
  val batch: BatchSummary?,
  val user: User,
  val text: String,
  val firstState: MutableState<*>,
  val secondState: MutableState<*>,
) : Function0<Any?> {
  // Forwards the captured values to the lambda body defined in the coupons listing screen
  public override fun invoke(): Any? {
    // Whatever couponsListingLambda12 returns is passed back unchanged as Any?, so the caller gets
    // that function's result as-is.
    return couponsListingLambda12(viewModel, batch, user, text, firstState, secondState)
  }
}
