/*
 * Reads the first purchased-batches result from the repository, records the user's free or paid
 * status, paid batch type and landing page in preferences, then emits one Success flow value. A
 * Success carries the batch list, a booster flag and the slot-based batches. An Error is
 * re-emitted unchanged. Preferences are written before the Success is emitted.
 */
package com.fendavo.feature.home.ui.domain

import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.remoteConfig.RemoteConfigRepository
import com.fendavo.feature.home.ui.data.repository.HomeRepository
import com.fendavo.feature.home.ui.domain.model.AllPurchasedBatches
import com.fendavo.feature.home.ui.domain.model.IndividualPurchasedBatches

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetAllPurchasedBatchesUseCase(
    private val homeRepository: HomeRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val store: AppPreferencesDataStore
) {
    suspend operator fun invoke(): Flow<Result<AllPurchasedBatches, DataError>> = flow {
        val allPurchasedBatches = homeRepository.getAllPurchasedBatches().first()
        val slotBasedCategories: List<String>? = remoteConfigRepository.getSlotBatchCategories()

        if (allPurchasedBatches is Result.Success) {
            val purchasedBatches = allPurchasedBatches.data
            // The fold starts from null and builds a list only on the first match, so this stays
            // null when no batch qualifies or remote config gives no categories. A batch qualifies
            // when its category is in that list and it has no masterBatchId.
            val slotBasedBatches: MutableList<IndividualPurchasedBatches>? =
                purchasedBatches.batchIds.fold(null) { acc, batch ->
                    if (slotBasedCategories != null && batch.batchCategoryId in slotBasedCategories && batch.masterBatchId == null) {
                        (acc ?: mutableListOf()).apply { add(batch) }
                    } else {
                        acc
                    }
                }

            //Creating the paid batch type value
            val boosterBatchCount =
                purchasedBatches.batchIds.count { it.isBoosterBatch == true }
            // The emitted flag is true only when this count equals the booster count and both are
            // nonzero. For example, 2 and 2 gives true. It compares counts, not which batches they
            // are.
            val nonDropBatchCount =
                purchasedBatches.batchIds.count { !it.shouldShowInBatchDropDown }
            // For example, 3 batches with 1 booster gives "both", 2 of 2 boosters gives "booster",
            // no boosters gives "master", and no batches gives "".
            val paidBatchType =
                if (purchasedBatches.batchIds.isEmpty()) "" else if (boosterBatchCount > 0) {
                    if (purchasedBatches.batchIds.size > boosterBatchCount) "both" else {
                        "booster"
                    }
                } else "master"

            // An empty batch list saves "free" and "home", otherwise "paid" and "paid".
            store.saveUserStatus(if (purchasedBatches.batchIds.isEmpty()) "free" else "paid")
            store.savePaidBatchType(paidBatchType)
            store.savePage(if (purchasedBatches.batchIds.isEmpty()) "home" else "paid")
            // check for non drop down batch
            emit(
                Result.Success(
                    AllPurchasedBatches(
                        purchasedBatches.batchIds,
                        nonDropBatchCount == boosterBatchCount && boosterBatchCount != 0 && nonDropBatchCount != 0,
                        slotBasedBatches
                    )
                )
            )
        }
        // On error, no preferences are written.
        if (allPurchasedBatches is Result.Error) {
            emit(Result.Error(allPurchasedBatches.error))
        }
    }
}
