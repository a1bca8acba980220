/*
 * Suspending use case with a loading flag subclasses can read but not assign.
 */
package com.evdaren.core.domain.usecase

abstract class UseCaseLoading<Params, Return> : UseCaseSuspend<Params, Return> {

    protected var loading: Boolean = false
        private set
}
