/*
 * Renders one coupon row of a lazy list: it casts the item at the given index to Coupon and hands
 * its code, description, button label and click handler to CouponItem. Clicking a coupon that
 * isn't applied first reports the apply through the view model with batch and user details, then
 * posts the cart, and calls applyCoupon only if that post succeeds.
 */
package com.fendavo.feature.couponsListing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.checkout.domain.model.couponModel.Coupon
import com.fendavo.feature.home.ui.domain.model.BatchSummary
import io.github.aakira.napier.Napier

public class CouponItemContent(
    private val items: List<Any?>,
    private val code: String,
    private val viewModel: CouponListingViewModel,
    private val batch: BatchSummary?,
    private val user: User,
    private val typeId: String,

    ) : (LazyItemScope, Int, Composer, Int) -> Unit {

    public override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        val item = items[index]
        // A null or non-Coupon item at this index makes this cast throw.
        val coupon = item as Coupon
        // This is an exact match, so only the coupon whose code equals the applied code shows as applied.
        val isCouponApplied = coupon.couponCode == code
        val couponCode = coupon.couponCode
        val discription = coupon.description
        val buttonText = if (isCouponApplied) "APPLIED" else "APPLY"
        // Clicking an already applied coupon skips every call and only logs the code.
        val onApplyClick: () -> Unit = {
            if (!isCouponApplied) {
                // Batch fields fall back to empty strings or false when batch is null; the last
                // argument is the batch type only for a purchased batch.
                viewModel.applyCouponClick(
                    batch?.batchId ?: "",
                    batch?.cjrBatchType ?: "",
                    user.cohortName,
                    coupon.couponCode,
                    coupon.discountAmount.toString(),
                    batch?.feeTotal.toString(),
                    user.pwId,
                    user.grade,
                    batch?.isPurchased ?: false,
                    if ((batch?.isPurchased ?: false)) batch?.cjrBatchType ?: "" else ""
                )
                viewModel.postCart(typeId) { isSuccess ->
                    if (isSuccess) {
                        Napier.d { "Cart API completed successfully" }
                        applyCoupon(coupon.couponCode, typeId, viewModel)

                    } else {
                        Napier.d { "Cart API failed" }
                    }
                }
            }
            Napier.d { "coupon Code is : " + coupon.couponCode }
        }

        CouponItem(
            couponCode,
            discription,
            buttonText,
            onApplyClick

        )

    }
}
