/*
 * Stores the device id in preferences as a DataStore edit block, overwriting any earlier stored
 * id.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveDeviceIdEdit(private val deviceId : String) : suspend (MutablePreferences) -> Unit{

    override suspend fun invoke(preferences: MutablePreferences){
        preferences[PreferenceKeys.DEVICE_ID] = deviceId
    }
}
