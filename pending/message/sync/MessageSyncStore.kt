/*
 * Serves message-sync settings to the provider interface: the config and consent checks pass the
 * held context and SDK instance to helper utilities, while the last sync time lives in key-value
 * storage under a single key that the save and clear methods share. getLastSyncTime returns 0 when
 * nothing was saved or after clearLastSync has removed the key, so zero means no recorded sync.
 */
package message.sync

import android.content.Context
import compliance.ConsentStatusChecker
import core.config.MessageConfig
import core.sdk.SdkInstance
import core.storage.DataAccessor
import core.util.MessageConfigUtils

internal class MessageSyncStore(
    private val context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance
) : MessageSyncProvider {
    override fun getMessageConfig(): MessageConfig {
        return MessageConfigUtils.getMessageConfig(context, sdkInstance)
    }

    override fun isMessageSyncEnabled(): Boolean {
        return ConsentStatusChecker.isMessageSyncAllowed(context, sdkInstance)
    }

    override fun hasPendingSync(): Boolean {
        return ConsentStatusChecker.getPendingSyncStatus(context, sdkInstance).isPending()
    }

    override fun getLastSyncTime(): Long {
        return dataAccessor.storage().getLong("last_message_sync", 0L)
    }

    override fun saveLastSyncTime(syncTime: Long) {
        dataAccessor.storage().putLong("last_message_sync", syncTime)
    }

    override fun clearLastSync() {
        dataAccessor.storage().remove("last_message_sync")
    }
}
