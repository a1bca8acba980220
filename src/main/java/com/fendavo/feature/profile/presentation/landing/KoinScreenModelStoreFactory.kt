package com.fendavo.feature.profile.presentation.landing

import cafe.adriel.voyager.core.model.ScreenModelStore

// Every key maps to the shared screen model store.
private object KoinScreenModelStoreFactory : (String) -> ScreenModelStore {
    /**
     * The key is ignored; every key returns the same ScreenModelStore object.
     */
    override fun invoke(it: String) = ScreenModelStore
}
