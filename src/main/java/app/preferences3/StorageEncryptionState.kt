package app.preferences3

/**
 * Whether the SDK's storage is encrypted; saved by ordinal in StatePreferences.
 */
enum class StorageEncryptionState {
    NON_ENCRYPTED
}
