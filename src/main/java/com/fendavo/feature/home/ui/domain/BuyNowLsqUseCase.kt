/*
 * Records a buy-now event for a batch in two steps. It first loads that batch's plans through
 * GetPlansUseCases, then sends the first plan's id to HomeRepository.lsqBuyNow. The second request
 * runs inside the collection of the first flow, so each plan result emitted triggers its own
 * buy-now request. The caller suspends until both flows complete. Outcomes are only logged with
 * Napier; nothing is returned to the caller.
 */
package com.fendavo.feature.home.ui.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.feature.checkout.domain.model.GetPlansUseCases
import com.fendavo.feature.checkout.domain.model.planModel.AllPlans
import com.fendavo.feature.home.ui.data.repository.HomeRepository

import io.github.aakira.napier.Napier

import kotlinx.coroutines.flow.Flow

class BuyNowLsqUseCase(
    private val homeRepository: HomeRepository,
    private val getPlansUseCases: GetPlansUseCases,
) {
    suspend operator fun invoke(batchId: String) {
        getPlanId(batchId).collect { result ->
            when (result) {
                is Result.Success -> {
                    // Only the first plan is used. An empty plan list yields null, and the event
                    // is then skipped with a log line.
                    val pricingPlanId = result.data.plans.firstOrNull()?.id
                    if (pricingPlanId != null) {
                        // device is left to its interface default, the manufacturer name.
                        homeRepository.lsqBuyNow(
                            planId = pricingPlanId,
                            batchId = batchId
                        ).collect { logResult ->
                            when (logResult) {
                                is Result.Success -> {
                                    logResult.data
                                    Napier.d("Buy now event successful for batchId: $batchId")
                                }

                                is Result.Error -> Napier.d("Buy now event failure for batchId: $batchId")
                            }
                        }
                    } else Napier.d("No plan found for batchId: $batchId")
                }

                is Result.Error -> Napier.d(
                    "Error fetching plans for batchId: $batchId. " +
                            "Error message:  ${result.error.asUiText()}"
                )
            }
        }
    }

    private fun getPlanId(batchId: String): Flow<Result<AllPlans, DataError>> {
        return getPlansUseCases.invoke(batchId)
    }
}
