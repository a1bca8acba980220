/*
 * Typed keys for remote config values: each object holds the remote parameter name, and its sealed
 * subclass fixes the type T that RemoteConfigRepository.getValue returns for it.
 */
package com.fendavo.core.remoteConfig

sealed class RemoteConfigKeys<T>(val key: String) {
    sealed class StringKeys(key: String) : RemoteConfigKeys<String>(key) {
        data object TEST_STRING_KEY : StringKeys("contact_deep_link")
        data object SLOT_BATCH_CATEGORIES_KEY : StringKeys("slot_active_batch_category")
        data object SLOT_BATCH_CATEGORIES_STAGING_KEY : StringKeys("slot_active_batch_category_staging")
    }

    /**
     * JSON keys are typed as String, so getValue returns the raw JSON text without decoding it.
     */
    sealed class JsonKeys(key: String) : RemoteConfigKeys<String>(key) {
        data object PRIRADOR_CONFIG : JsonKeys("otp_less_config")
    }

    sealed class IntKeys(key: String) : RemoteConfigKeys<Int>(key) {
        data object FORCE_UPDATE_LATEST_WORKING_VERSION : IntKeys("force_update_latest_working_version")
    }
}
