/*
 * Supplies the transaction-status and code-verification use cases to their callers.
 */
package com.prirador.v2.android.sdk.usecase

internal interface UseCaseProvider {

    fun getGetTransactionStatusUseCase() : GetTransactionStatusUseCase

    fun getVerifyCodeUseCase() : VerifyCodeUseCase

}
