/*
 * Defines a closed set of analytics events, each fixing its event name and building its parameter
 * map from constructor values. The events are grouped into purchase and referral families so
 * consumers can branch on the family.
 */
package app.analytics2

sealed class AnalyticsEvent(val name: String, val params: Map<String, Any>) {

    sealed class PurchaseEvent(name: String, params: Map<String, Any>) :
        AnalyticsEvent(name, params) {

        class BuyNowClickEvent(
            batchName: String,
            batchType: String,
            totalAmount: String
        ) : PurchaseEvent(
            "buy_now_click", mapOf(
                "batch_name" to batchName,
                "batch_type" to batchType,
                "total_amount" to totalAmount
            )
        )

        class TransactionSuccessEvent(
            batchName: String,
            batchType: String,
            totalAmount: String,
            orderId: String
        )
            : PurchaseEvent(
                "transaction_success", mapOf(
                    "batch_name" to batchName,
                    "batch_type" to batchType,
                    "total_amount" to totalAmount,
                    "order_id" to orderId
                )
            ) {}

    }


    sealed class ReferralEvent(name: String, params: Map<String, Any>) :
        AnalyticsEvent(name, params) {

        /**
         * referral_code_present is derived from the code itself, so an empty or whitespace-only
         * code such as " " gives false, while "X1" gives true.
         */
        class SignupSuccessEvent(referralCode: String) : ReferralEvent(
            "signup_success",
            mapOf("referral_code" to referralCode, "referral_code_present" to referralCode.isNotBlank())
        )
    }

}
