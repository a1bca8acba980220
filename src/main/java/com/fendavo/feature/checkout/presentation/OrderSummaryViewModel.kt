/*
 * Drives the order summary screen for one batch through a chain of steps. A batch-details event
 * loads the batch, then its plans, then a fee id for the first plan. From that fee id it fetches
 * coupons and posts the cart in parallel. Each step collects a use-case flow and, on success,
 * writes into the shared contract state and starts the next step, reading values such as
 * cartAmount and feeId back from uiState instead of passing them along. An error ends the chain at
 * that step with a snackbar or UI error and hides the loader. A collector started at construction
 * keeps the signed-in user in state, and tracker calls record visits and clicks.
 */
package com.fendavo.feature.checkout.presentation

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.checkout.domain.model.GetApplyCouponUseCase
import com.fendavo.feature.checkout.domain.model.GetCartUseCase
import com.fendavo.feature.checkout.domain.model.GetCouponsUseCase
import com.fendavo.feature.checkout.domain.model.GetFeeIdUseCase
import com.fendavo.feature.checkout.domain.model.GetPlansUseCases
import com.fendavo.feature.detailbatch.domain.GetBatchDetailUseCase
import com.fendavo.feature.home.ui.domain.model.DetailedBatch
import com.fendavo.feature.profile.domain.GetCurrentUserUseCase
import io.github.aakira.napier.Napier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * None of the injected use cases is called until an event arrives, except the current-user flow
 * collected in init.
 */
class OrderSummaryViewModel(
    private val batchDetailUseCase: GetBatchDetailUseCase,
    private val getCouponsUseCase: GetCouponsUseCase,
    private val getPlansUseCases: GetPlansUseCases,
    private val getCartUseCase: GetCartUseCase,
    private val getFeeIdUseCase: GetFeeIdUseCase,
    private val getApplyCouponUseCase: GetApplyCouponUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val tracker: Tracker,
    private val dataStore: AppPreferencesDataStore,
) : BaseViewModel<OrderSummaryContract.State, OrderSummaryContract.Event, OrderSummaryContract.Effect>() {

    /**
     * The collector lives for the whole screen-model scope, so each later non-null user replaces
     * state.user. A null emission is ignored and leaves the previous user in place.
     */
    init {
        // Keep the current user in the state
        screenModelScope.launch {
            getCurrentUserUseCase.invoke().collect { user ->
                if (user != null) {
                    setState {
                        copy(
                            user = user
                        )
                    }
                }
            }
        }
    }

    /**
     * The chain below starts from these contract defaults, so user, cart and coupon values keep
     * their default values until the first flows emit.
     */
    override fun getInitialState(): OrderSummaryContract.State {
        return OrderSummaryContract.State()
    }

    /**
     * The first three events write state synchronously before their work starts, so the methods
     * they call can read the new values back from uiState.
     */
    override fun processEvent(event: OrderSummaryContract.Event) {
        when (event) {
            is OrderSummaryContract.Event.GetBatchDetails -> {
                // currentBatchId is stored before loading, so the state names the requested batch
                // even when the load fails.
                setState {
                    copy(
                        currentBatchId = event.batchId
                    )
                }
                getBatchDetail(event.batchId)
            }

            is OrderSummaryContract.Event.PostCart -> {
                // feeId must be set before postCart, because postCart later reads
                // uiState.value.feeId to build the list for applyCoupon. For example, typeId "A"
                // posts the cart for "A" and, if a coupon is selected, applies it to listOf("A").
                setState {
                    copy(
                        feeId = event.typeId
                    )
                }
                // This is the only call that passes true; the automatic post from getFeeId uses
                // the default false and never applies a coupon.
                postCart(event.typeId, true)
            }

            is OrderSummaryContract.Event.RemoveCoupon -> {
                // Only the flag changes, here and again inside removeCoupon; appliedCoupon keeps
                // the last applied response.
                setState {
                    copy(
                        isCouponApplied = false,
                    )
                }
                removeCoupon()
            }

            is OrderSummaryContract.Event.HitEventForPayNow -> {
                // payNowClick launches its own IO coroutine, so this outer launch only hands the
                // call off and returns.
                screenModelScope.launch(Dispatchers.IO) {
                    payNowClick(event.model)
                }
            }
        }
    }

    /**
     * The loader stays up on success because getPlans, getFeeId and postCart continue the chain.
     * Only an error here hides it, sets isLoadedOnce and isSuccess to false, and stops the chain.
     */
    private fun getBatchDetail(batchId: String) {

        screenModelScope.launch {
            showLoading()
            batchDetailUseCase.invoke(batchId).collect { result ->
                when (result) {
                    is Result.Error -> {
                        hideLoading()
                        setState {
                            copy(
                                isLoadedOnce = false,
                                isSuccess = false
                            )
                        }
                        showSnackbar(result.error.asUiText().asString())
                    }

                    is Result.Success -> {
                        val data = result.data
                        // isPaymentAllowed compares the batch's countryGroup with whatever user is
                        // in state at this moment, so it depends on the init collector having
                        // delivered the user already. cartAmount is feeTotal as a Double and is
                        // read back by getPlans and getFeeId.
                        setState {
                            copy(
                                isLoadedOnce = true,
                                batchName = data.batchName,
                                detailBatch = data,
                                cartAmount = data.feeTotal.toDouble(),
                                isPaymentAllowed = uiState.value.user.countryGroup == data.countryGroup
                            )
                        }

                        // Tracking runs in its own IO coroutine and does not hold up the plans
                        // request.
                        trackOrderSummaryVisit(data)
                        getPlans(data.batchId)
                    }
                }
            }
        }
    }

    /**
     * The loader is shown before the launch, so it is visible even before the plans flow emits.
     */
    private fun getPlans(batchId: String) {
        showLoading()
        screenModelScope.launch {
            getPlansUseCases.invoke(batchId).collect { result ->
                when (result) {
                    is Result.Error -> {
                        hideLoading()
                        showSnackbar(
                            result.error.asUiText().asString()
                        )
                        // Setting isSuccess to false ends the chain here, and no fee id or cart
                        // request follows.
                        setState {
                            copy(
                                isSuccess = false
                            )
                        }
                        Napier.d { "error in plans : ${result.error}" }
                    }

                    is Result.Success -> {
                        val data = result.data
                        Napier.d { "data for plan : ${data.plans}" }
                        setState {
                            copy(
                                allPlans = data,
                            )
                        }
                        // Only the first plan's id is used to look up the fee. An empty plan list
                        // stops the chain here, hides the loader and flags isPlanIdNotAvailable.
                        val typeId = data.plans.firstOrNull()?.id

                        // cartAmount comes from state, where getBatchDetail stored the batch
                        // feeTotal just before calling getPlans.
                        typeId?.let {
                            getFeeId(
                                batchId, it, uiState.value.cartAmount
                            )
                        } ?: run {
                            hideLoading()
                            setState {
                                copy(
                                    isPlanIdNotAvailable = true,
                                )
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * typeId goes straight to the coupon use case; getFeeId passes the fee response's batchId
     * here. The first recommended coupon, or null when the list is empty, becomes selectedCoupon,
     * which a later PostCart event applies.
     */
    private fun getAllCoupons(typeId: String, cartAmt: Double) {
        screenModelScope.launch {
            getCouponsUseCase.invoke(typeId, cartAmt).collect { result ->
                when (result) {
                    is Result.Error -> {
                        hideLoading()
                        showSnackbar(
                            result.error.asUiText().asString()
                        )
                        Napier.d(tag = "error") { "Error in coupons Data: ${result.error}" }
                    }

                    is Result.Success -> {
                        val data = result.data
                        hideLoading()
                        Napier.d("data for coupons : $data", tag = "coupon")
                        setState {
                            copy(
                                allCoupons = data,
                                selectedCoupon = data.recommendedCoupon.firstOrNull()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * On success it stores the fee id and starts the coupon fetch and the cart post as two
     * independent coroutines. Either may finish first, and each one hides the loader on its own
     * path.
     */
    private fun getFeeId(batchId: String, planId: String, cartAmt: Double) {
        screenModelScope.launch {
            Napier.d { "type id : $planId, cartAmt : $cartAmt" }
            getFeeIdUseCase.invoke(batchId, planId, cartAmt).collect { result ->
                when (result) {
                    is Result.Error -> {
                        hideLoading()
                        setState {
                            copy(
                                isSuccess = false
                            )
                        }
                        // Only the no-internet and unknown network errors go to showUiError. The
                        // cast is needed because asUiError is called on DataError.Network, while
                        // the branch matches the concrete subclasses. Every other error becomes a
                        // snackbar.
                        when (result.error) {
                            is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> {
                                showUiError((result.error as DataError.Network).asUiError())
                            }

                            else -> {
                                showSnackbar(result.error.asUiText().asString())
                            }
                        }

                        Napier.d { "error in feeId : ${result.error}" }
                    }

                    is Result.Success -> {
                        val data = result.data
                        Napier.d { "data for feeId : ${data.id}" }
                        setState {
                            copy(
                                feeId = data.id,
                            )
                        }
                        // getAllCoupons runs alongside postCart(data.id), and shouldApplyCoupon
                        // defaults to false, so no coupon is applied here even when one is
                        // recommended.
                        getAllCoupons(data.batchId, uiState.value.cartAmount)
                        postCart(data.id)
                    }
                }
            }
        }
    }

    /**
     * shouldApplyCoupon decides whether a successful cart post hands off to applyCoupon, which
     * keeps the loader up until the coupon result arrives. When it is false, or no coupon is
     * selected, the loader is hidden right after the cart is stored.
     */
    private fun postCart(typeId: String, shouldApplyCoupon: Boolean = false) {
        showLoading()
        screenModelScope.launch {
            getCartUseCase.invoke(typeId).collect { result ->
                when (result) {
                    is Result.Error -> {
                        hideLoading()
                        setState {
                            copy(
                                isSuccess = false
                            )
                        }
                        showSnackbar(
                            result.error.asUiText().asString()
                        )
                        Napier.d { "error in cart : ${result.error}" }
                    }

                    is Result.Success -> {
                        val data = result.data
                        Napier.d { "data for cart: $data" }
                        setState {
                            copy(
                                validCart = data,
                            )
                        }

                        Napier.d { "id list is : ${uiState.value.feeId}" }
                        
                        try {
                            // The coupon is read from state at this moment. A PostCart event that
                            // arrives before getAllCoupons has stored a coupon finds null, skips
                            // applying, and only hides the loader.
                            val selectedCoupon = uiState.value.selectedCoupon
                            if (shouldApplyCoupon && selectedCoupon != null) {
                                // The list always holds one entry, the fee id in state, which the
                                // PostCart event set just before this post.
                                val appliedResponse = listOf(uiState.value.feeId)
                                applyCoupon(selectedCoupon.couponCode, appliedResponse)
                            } else {
                                hideLoading()
                            }
                        } catch (e: Exception) {
                            Napier.e(e) { "Failed to apply coupon" }
                        }
                    }
                }
            }
        }
    }

    /**
     * The method is public, so a coupon code can also be applied without posting the cart. A
     * failure leaves isCouponApplied and appliedCoupon unchanged; only a success sets both.
     */
    fun applyCoupon(couponCode: String, typeIds: List<String>) {
        screenModelScope.launch {
            getApplyCouponUseCase.invoke(couponCode, typeIds).collect { result ->
                when (result) {
                    is Result.Error -> {
                        hideLoading()
                        showSnackbar(
                            result.error.asUiText().asString()
                        )
                        Napier.d { "error in  apply Coupon : ${result.error}" }
                    }

                    is Result.Success -> {
                        val data = result.data
                        hideLoading()
                        Napier.d { "data for apply Coupon : $data" }

                        setState {
                            copy(
                                appliedCoupon = data,
                                isCouponApplied = true,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the flag is cleared. No request is made and appliedCoupon is not reset.
     */
    fun removeCoupon() {
        setState {
            copy(
                isCouponApplied = false,
            )
        }
    }

    /**
     * The tracker receives the arguments in cohort, id, class order, which differs from this
     * method's parameter order.
     */
    fun orderSummaryBack(userID: String, userClass: String, userCohort: String) {
        tracker.orderSummaryBack(userCohort, userID, userClass)
    }

    /**
     * The arguments are forwarded to the tracker unchanged, and no state is read or written.
     */
    fun viewAllCoupons(
        batchId: String,
        batchType: String,
        totalAmt: String,
        userID: String,
        userClass: String,
        userStatus: Boolean,
        paidBatchType: String,
    ) {
        tracker.viewAllCoupons(
            batchId,
            batchType,
            totalAmt,
            userID,
            userClass,
            userStatus,
            paidBatchType,
        )
    }

    /**
     * Only the click is recorded. Nothing here applies the coupon, which is done through
     * applyCoupon or the PostCart event.
     */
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
        paidBatchType: String,
    ) {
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
            paidBatchType,
        )
    }

    /**
     * Each preference is read once with first(), so a later change is not picked up. Null
     * preferences and missing user fields are sent as empty strings, including when no stored user
     * exists at all.
     */
    private fun payNowClick(model: PayNowEventModel) {
        screenModelScope.launch(Dispatchers.IO) {
            val paidBatchType = dataStore.paidBatchType.first()?: ""
            val userStatus =  dataStore.userStatus.first()?:""
            val user = dataStore.user.first()
            tracker.payNowClicked(
                model.batchId,
                model.batchName,
                model.batchType,
                user?.cohortId?:"",
                model.batchClass,
                model.subTotal,
                model.discount,
                model.couponCode,
                model.totalAmt,
                user?.pwId?:"",
                user?.name?:"",
                user?.grade?:"",
                userStatus,
                paidBatchType,
                user?.lastSelectedCohortId?:"",
                user?.countryGroup?:"",
                user?.countryCode?:"",
            )
        }

    }

    /**
     * Batch figures come from the loaded DetailedBatch, while user fields come from stored
     * preferences and not from state.user. Nulls become empty strings, including a missing
     * cjrBatchType.
     */
    private fun trackOrderSummaryVisit(batch: DetailedBatch) {
        screenModelScope.launch(Dispatchers.IO) {
            val user = dataStore.user.first()
            val userStatus = dataStore.userStatus.first()
            tracker.trackOrderSummaryVisit(
                batchId = batch.batchId,
                batchName = batch.batchName,
                userCohort = user?.cohortId?:"",
                totalAmt = batch.feeTotal,
                userId = user?.pwId?:"",
                userClass = user?.grade?:"",
                userStatus = userStatus?:"",
                subTotal = batch.feeAmount,
                discount = batch.feeDiscount,
                userName = user?.name?:"",
                selectedCohort = user?.lastSelectedCohortId?:"",
                batchType = batch.cjrBatchType ?: "",
                batchClass = batch.`class`,
                batchUrl = batch.previewImage,
                userCountry = user?.countryGroup?:"",
                countryCode = user?.countryCode?:"",
            )
        }

    }

    fun showErrorInSnakeBar(msg: String) {

    }
}
