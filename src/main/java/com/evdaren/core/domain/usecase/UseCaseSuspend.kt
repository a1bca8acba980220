/*
 * Suspending use-case contract, invoked with function syntax from a coroutine.
 */
package com.evdaren.core.domain.usecase

interface UseCaseSuspend<Params, Return> {
    suspend operator fun invoke(params: Params): Return
}
