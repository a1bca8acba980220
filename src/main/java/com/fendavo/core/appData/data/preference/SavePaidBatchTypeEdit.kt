/*
 * Stores the paid batch type string as a DataStore edit block, replacing any value already under
 * that key.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.MutablePreferences

internal class SavePaidBatchTypeEdit(
    private val paidBatchType: String,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.PAID_BATCH_TYPE] = paidBatchType
    }
}
