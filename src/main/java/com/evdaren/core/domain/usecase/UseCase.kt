/*
 * Synchronous use-case contract, called with function syntax, mapping Params to Return.
 */
package com.evdaren.core.domain.usecase

interface UseCase<Params, Return> {
    operator fun invoke(params: Params): Return
}
