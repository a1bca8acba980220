/*
 * Registers coupon-listing dependencies with Koin: two use cases as shared singletons over the
 * order-summary repository, and the view model as a fresh instance per request.
 */
package com.fendavo.feature.couponsListing.di

import com.fendavo.core.analytics.Tracker
import com.fendavo.feature.checkout.domain.model.GetApplyCouponUseCase
import com.fendavo.feature.checkout.domain.model.GetCartUseCase
import com.fendavo.feature.checkout.domain.model.GetCouponsUseCase
import com.fendavo.feature.checkout.domain.model.GetFeeIdUseCase
import com.fendavo.feature.checkout.domain.model.OrderSummaryRepository
import com.fendavo.feature.couponsListing.CouponListingViewModel
import com.fendavo.feature.profile.domain.GetCurrentUserUseCase
import org.koin.dsl.module

val couponListingModule = module{
    // Created lazily on first lookup, then reused.
    single { GetCartUseCase(get<OrderSummaryRepository>()) }
    single { GetApplyCouponUseCase(get<OrderSummaryRepository>()) }

    // Arguments are positional, so their order must match the constructor.
    factory { CouponListingViewModel( get<GetCouponsUseCase>(),get<GetCartUseCase>(),get<GetFeeIdUseCase>(),get<GetApplyCouponUseCase>(),get<GetCurrentUserUseCase>(),get<Tracker>() ) }
}
