/*
 * Stores the identifier under UNIQUE_IDENTIFIER, overwriting any earlier value in these mutable
 * preferences.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setUniqueIdentifier(identifier: String){
    this[PreferenceKeys.UNIQUE_IDENTIFIER] = identifier
}
