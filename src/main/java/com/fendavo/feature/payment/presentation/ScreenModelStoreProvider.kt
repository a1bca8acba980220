/*
 * Maps any key string to the single ScreenModelStore object, ignoring the key.
 */
package com.fendavo.feature.payment.presentation

import cafe.adriel.voyager.core.model.ScreenModelStore

object ScreenModelStoreProvider : (String) -> ScreenModelStore {
    override fun invoke(it: String): ScreenModelStore {
        return ScreenModelStore
    }
}
