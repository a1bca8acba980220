package com.moengage.pushbase.internal

import com.moengage.core.internal.model.SdkInstance
import android.graphics.Bitmap

/**
 * This class provides methods to perform operations on a Image Cache stored in
 * a [HashMap]. The supported operations include adding, removing and retrieving a
 * [Bitmap].
 *
 * @constructor
 * @param sdkInstance instance of current SDK.
 */
internal class MemoryCache(private val sdkInstance: SdkInstance) {
    private val tag = "PushBase_8.3.0_MemoryCache"

    /**
     * Returns a [Bitmap] stored in cache, or null if there is none.
     * @param url url for Image in cache.
     */
    fun getBitmap(url: String): Bitmap? {
        val bitmap = cache[url]
        sdkInstance.logger.log { "${tag} getBitmapFromUrl(): Cache for image $url exists - ${bitmap != null}" }
        return bitmap
    }

    /**
     * Removes image stored in cache. If the url is blank
     * it simply returns.
     * @param url url for Image in cache.
     */
    fun removeImage(url: String) {
        // Failures are logged and never thrown to the caller.
        try {
            // A blank url leaves the cache untouched.
            if (url.isBlank()) {
                sdkInstance.logger.log {
                    "${tag} removeImageFromCache(): Image Url is Blank"
                }
                return
            }
            cache.remove(url)
            sdkInstance.logger.log { "${tag} removeImageFromCache(): Removing image from Cache -$url" }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "${tag} removeImageFromCache() : " }
        }
    }

    /**
     * Saves given image to an internal cache.
     * @param url url for the current [Bitmap].
     */
    fun saveImage(url: String, bitmap: Bitmap) {
        // Saving under an existing url replaces the earlier bitmap.
        cache[url] = bitmap
        sdkInstance.logger.log { "${tag} Saving image in Memory Cache - $url" }
    }

    companion object {
        /**
         * Lives in the companion object, so every MemoryCache instance shares one map; entries
         * stay until removeImage is called for the url.
         */
        private val cache = HashMap<String, Bitmap>()
    }
}
