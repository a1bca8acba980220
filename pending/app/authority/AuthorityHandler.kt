/*
 * Keeps an in-memory list of authority URLs, each with a blocked flag. The list is loaded on first
 * use from the local storage that DataManager returns and written back whenever it changes.
 * getNonBlockedAuthority hands out the first unblocked URL. When every known URL is blocked, it
 * asks updateAuthorityFromServer for more, which fetches at most once an hour, judged by the
 * stored last update time. Loading, blocking and merging run under one lock, while the two read
 * paths filter the list without it.
 */
package app.authority

import android.content.Context
import compliance.DataManager
import core.model.Authority
import core.sdk.SdkInstance
import core.util.TimeUtils

class AuthorityHandler(private val context: Context, private val sdkInstance: SdkInstance) {

    private val tag = "Core_AuthorityHandler"
    /**
     * Monitor shared by loading, blocking and server merging so that those three steps do not
     * interleave on the list.
     */
    private val lock = Any()
    /**
     * Unset until initializeAuthorityFromLocalStorage runs; getNonBlockedAuthority,
     * markAuthorityBlocked and isAuthorityBlocked load it first when it is unset.
     */
    private lateinit var authorities: MutableList<Authority>

    /**
     * Give a non-blacklisted authority from the list of received authorities.
     *
     * @return authority(if available otherwise null)
     * */
    fun getNonBlockedAuthority(): String? {
        return try {
            sdkInstance.logger.log { "$tag getNonBlockedAuthority(): " }

            if (!::authorities.isInitialized) {
                initializeAuthorityFromLocalStorage()
            }

            // List order decides the pick: the first unblocked entry wins, and entries merged from
            // the server are appended after the stored ones.
            var nonBlackListedAuthority = authorities.filter { !it.isBlocked }
            if (nonBlackListedAuthority.isEmpty()) {
                // Re-filter only when the merge added an entry; if the hour has not passed or
                // nothing new came back, the empty result stands and null is returned.
                if (updateAuthorityFromServer()) {
                    nonBlackListedAuthority = authorities.filter { !it.isBlocked }
                }
            }

            if (nonBlackListedAuthority.isNotEmpty()) {
                sdkInstance.logger.log { "$tag getNonBlockedAuthority(): ${nonBlackListedAuthority[0].url}" }
                nonBlackListedAuthority[0].url
            } else {
                sdkInstance.logger.log { "$tag getNonBlockedAuthority(): no authority available" }
                null
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag getNonBlockedAuthority(): " }
            null
        }
    }

    /**
     * Block the given authority, adding it to the list if it is unknown,
     * and store the authorities locally.
     * */
    fun markAuthorityBlocked(authorityUrl: String) {
        try {
            synchronized(lock) {
                sdkInstance.logger.log { "$tag markAuthorityBlocked(): $authorityUrl" }

                if (!::authorities.isInitialized) {
                    initializeAuthorityFromLocalStorage()
                }
                // Every entry with a matching URL is flagged. An unknown URL is appended as a
                // blocked entry, so a later server merge will not add it again as unblocked.
                if (authorities.map { it.url }.contains(authorityUrl)) {
                    sdkInstance.logger.log { "$tag markAuthorityBlocked(): changing authority state" }
                    authorities.forEach {
                        if (it.url == authorityUrl) {
                            it.isBlocked = true
                        }
                    }
                } else {
                    sdkInstance.logger.log { "$tag markAuthorityBlocked(): adding authority in blacklisted authorities" }
                    authorities.add(Authority(authorityUrl, true))
                }
                // The whole list is persisted on each call, even when the entry was already
                // blocked.
                DataManager.getLocalStorage(context, sdkInstance).storeAuthorities(authorities)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag markAuthorityBlocked(): " }
        }
    }

    /**
     * Check whether the given authority is marked as blocked.
     * */
    fun isAuthorityBlocked(authorityUrl: String): Boolean {
        return try {
            sdkInstance.logger.log { "$tag isAuthorityBlocked(): " }
            if (!::authorities.isInitialized) {
                initializeAuthorityFromLocalStorage()
            }
            // Only the first matching entry is checked; an unknown URL counts as not blocked, and
            // so does any error below.
            val isBlocked =
                authorities.filter { it.url == authorityUrl }.let {
                    it.isNotEmpty() && it[0].isBlocked
                }
            sdkInstance.logger.log { "$tag isAuthorityBlocked(): $isBlocked" }
            return isBlocked
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag isAuthorityBlocked(): " }
            false
        }
    }

    /**
     * check if an hour has passed since the last update.
     * @param lastUpdateInEpoch specifies last update time, -1 if never updated
     * @param currentTime specifies current time
     * @return true if the given time has past, false otherwise
     * */
    fun isExpired(lastUpdateInEpoch: Long, currentTime: Long): Boolean {
        // 3600000 ms is one hour and the bound is inclusive: a last update of 1,000,000 with a
        // current time of 4,600,000 gives true, while 4,599,999 gives false.
        return if (lastUpdateInEpoch == -1L) true
        else lastUpdateInEpoch + 3600000 <= currentTime
    }

    /**
     * Fetch authorities from the server once the last update has expired
     * and add the ones not yet known.
     * @return true if any authority was added
     * */
    fun updateAuthorityFromServer(): Boolean {
        // Precondition: authorities must already be loaded, because this reads the list without
        // loading it; getNonBlockedAuthority ensures that. Nothing is caught here, so storage or
        // fetch errors reach the caller.
        sdkInstance.logger.log { "$tag updateAuthorityFromServer(): " }
        var isAuthorityUpdated = false

        synchronized(lock) {
            val dataManager = DataManager.getLocalStorage(context, sdkInstance)

            if (isExpired(
                    dataManager.getLastAuthorityUpdateTime(),
                    TimeUtils.currentTimeMillis()
                )
            ) {
                val currentTime = TimeUtils.currentTimeMillis()

                // The currently blocked URLs are handed to fetchAuthorities together with the
                // current time.
                val blackListedAuthority =
                    authorities.filter { it.isBlocked }.map { it.url }

                val newAuthorities =
                    dataManager.fetchAuthorities(currentTime, blackListedAuthority).toMutableList()
                sdkInstance.logger.log { "$tag updateAuthorityFromServer(): new authorities $newAuthorities" }

                // Known URLs are captured once, before the loop. Fetched copies of known URLs are
                // ignored, so their local blocked state is kept; only unknown URLs are appended.
                val authorityList = authorities.map { it.url }
                for (authority in newAuthorities) {
                    if (!authorityList.contains(authority.url)) {
                        authorities.add(authority)
                        isAuthorityUpdated = true
                    }
                }
                sdkInstance.logger.log { "$tag updateAuthorityFromServer(): updated authorities $authorities" }

                // Storage is written only when the list grew.
                if (isAuthorityUpdated) {
                    sdkInstance.logger.log { "$tag updateAuthorityFromServer(): updating authorities in local db" }
                    dataManager.storeAuthorities(authorities)
                }
            }
        }
        return isAuthorityUpdated
    }

    /**
     * Retrieves a mutable List of authorities
     * from the local database if not yet loaded.
     * */
    fun initializeAuthorityFromLocalStorage() {
        sdkInstance.logger.log { "$tag initializeAuthorityFromLocalStorage(): " }
        synchronized(lock) {
            // Checked again inside the lock so that two threads that both saw it unset load it
            // only once.
            if (!::authorities.isInitialized) {
                val dataManager = DataManager.getLocalStorage(context, sdkInstance)

                // toMutableList gives a list that later calls can append to.
                authorities = dataManager.getAuthorityList().toMutableList()
                sdkInstance.logger.log { "$tag initializeAuthorityFromLocalStorage(): $authorities" }
            } else {
                sdkInstance.logger.log { "$tag initializeAuthorityFromLocalStorage(): already initialized" }
            }
        }
    }
}
