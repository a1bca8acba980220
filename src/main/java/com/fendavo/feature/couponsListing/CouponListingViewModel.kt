/*
 * Drives a coupon-listing screen by loading the cart for a set of type ids, applying a coupon code
 * against those ids, and keeping the current user, validated cart and applied coupon in screen
 * state. Both calls launch in screenModelScope, collect a flow of Result values and report each
 * outcome through an onComplete callback. Errors show as a snackbar. postCart shows the loading
 * indicator; applyCoupon hides it but never shows it. Coupon-click analytics go straight to the
 * tracker.
 */
package com.fendavo.feature.couponsListing

import cafe.adriel.voyager.core.model.screenModelScope

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.feature.checkout.domain.model.GetApplyCouponUseCase
import com.fendavo.feature.checkout.domain.model.GetCartUseCase
import com.fendavo.feature.checkout.domain.model.GetCouponsUseCase
import com.fendavo.feature.checkout.domain.model.GetFeeIdUseCase
import com.fendavo.feature.checkout.domain.model.couponModel.Coupon
import com.fendavo.feature.profile.domain.GetCurrentUserUseCase

import io.github.aakira.napier.Napier

import kotlinx.coroutines.launch

class CouponListingViewModel(
    private val getCouponsUseCase: GetCouponsUseCase,
    private val getCartUseCase: GetCartUseCase,
    private val getFeeIdUseCase: GetFeeIdUseCase,
    private val getApplyCouponUseCase: GetApplyCouponUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val tracker: Tracker

): BaseViewModel<CouponListingContract.State, CouponListingContract.Event, CouponListingContract.Effect>() {

    /**
     * Keeps collecting the user flow for the life of the screen model. A null emission is skipped,
     * so the last known user stays in state rather than being cleared.
     */
    init {
        screenModelScope.launch {
            getCurrentUserUseCase.invoke().collect{ data->
                data?.let {
                    setState { copy(user = data) }
                }
            }
        }
    }

    override fun getInitialState(): CouponListingContract.State {
        return  CouponListingContract.State()
    }
    /**
     * PostCart only records the given typeId as feeId and does not call postCart itself.
     */
    override fun processEvent(event: CouponListingContract.Event) {
        when(event){
            is CouponListingContract.Event.PostCart -> {
                setState {
                    copy(feeId = event.typeId)
                }
            }
            is CouponListingContract.Event.ApplyCoupon -> {
                setState {
                    copy()
                }
            }
        }
    }

    /**
     * showLoading runs before the coroutine starts, so the indicator is visible before the first
     * emission. Within this method only the error branch hides it.
     */
    fun postCart(typeId : String,onComplete : (Boolean) -> Unit){
        showLoading()
        // onComplete runs once per emitted Result, so a flow that emits more than once calls it
        // more than once.
        screenModelScope.launch {getCartUseCase.invoke(typeId).collect {
            when(it){
                is Result.Success -> {

                    val data = it.data
                    Napier.d {
                        "data for cart: $data"
                    }
                    setState {
                        copy(
                            validCart = data
                        )
                    }
                    Napier.d { "id list is : $typeId" }
                    onComplete(true)
                }

                is Result.Error -> {
                    val error = it.error
                    hideLoading()
                    showSnackbar(error.asUiText().asString())
                    Napier.d {
                        "error in cart : $error"
                    }
                    onComplete(false)

                }
            }
        } }
    }

    fun applyCoupon(couponCode : String, typeIds : List<String>,onComplete : (Boolean) -> Unit){
        screenModelScope.launch {
            // Every emission hides the loading indicator before branching, whether the result is
            // success or error.
            getApplyCouponUseCase.invoke(couponCode,typeIds).collect { applyCouponItem ->
                hideLoading()
                when(applyCouponItem){
                    is Result.Success -> {
                        val data = applyCouponItem.data
                        Napier.d {
                            "data for apply Coupon : $data"
                        }
                        // State is updated before the CouponApplied effect is sent and before
                        // onComplete(true), so anything reacting to either already sees
                        // appliedCoupon set.
                        setState {
                            copy(
                                appliedCoupon = data
                            )
                        }
                        sendEffect(CouponListingContract.Effect.CouponApplied(data))
                        onComplete(true)
                    }

                    is Result.Error -> {
                        val error = applyCouponItem.error
                        showSnackbar(error.asUiText().asString())
                        Napier.d {
                            "error in  apply Coupon : $error"
                        }
                        onComplete(false)

                    }
                }
            }
        }
    }

    /**
     * Returns the position of the first coupon whose code equals couponCode exactly, or -1 if none
     * does. With codes [A, B, A] and "A", the result is 0.
     */
    fun getCouponIndex(coupons: List<Coupon>, couponCode: String): Int {
        return coupons.indexOfFirst { it.couponCode == couponCode }
    }

    fun applyCouponClick(
        batchId: String,
        batchType: String,
        userCohort: String,
        couponCode: String,
        couponDiscount: String,
        totalAmt: String,
        userID: String,
        userClass: String,
        userStatus: Boolean,
        paidBatchType: String
    ) {
        // Forwards all ten arguments unchanged and in the same order to the tracker, without
        // touching screen state.
        tracker.applyCoupon(
            batchId,
            batchType,
            userCohort,
            couponCode,
            couponDiscount,
            totalAmt,
            userID,
            userClass,
            userStatus,
            paidBatchType
        )
    }

}
