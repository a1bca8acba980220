/*
 * Downloads all of a video, or its first bytes, into an on-disk ExoPlayer cache in the background,
 * keyed by the video URL. One lazily created SimpleCache backs both the download and the isCached
 * check. Writers are kept in a map while they run, and progress is logged. A user attribute is set
 * once a download reaches 100%.
 */
package app.player

import android.content.Context
import android.net.Uri
import io.reactivex.android.schedulers.AndroidSchedulers
import app.tracking.UserTracker
import app.util.CrashReporter
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider as AppDatabaseProvider
import java.io.File
import logging.Logger
import io.reactivex.Completable as RxCall
import io.reactivex.schedulers.Schedulers

class VideoCacheManager(private val appContext: Context){

    // Number of bytes to cache when no length is given (10 MB)
    private var maxCacheSize = 10485760L
    /**
     * Holds in-progress writers keyed by URL and is guarded by synchronized. If a second download
     * of the same URL starts, it overwrites the entry, and whichever download finishes first
     * removes it.
     */
    private val downloads: HashMap<String, CacheWriter> = HashMap()

    /**
     * The cache is built on first use, and every later call on this instance shares it.
     */
    private val cacheLazy: SimpleCache by lazy {
        createCache()
    }


    private fun createCache(): SimpleCache {
        // Nothing is ever evicted, so the folder grows until entries are removed.
        val cacheEvictor = NoOpCacheEvictor()
        val cacheFolder = File(appContext.cacheDir, "exo_cache")
        val databaseProvider = AppDatabaseProvider(appContext)
        return SimpleCache(cacheFolder, cacheEvictor, databaseProvider)
    }

    fun getCache(): SimpleCache {
        return cacheLazy
    }



    /**
     * Keys are URLs because the DataSpec sets the key to the URL. A partly written URL also counts
     * as cached.
     */
    fun isCached(videoUrl : String):Boolean{
        return getCache().keys.contains(videoUrl)
    }


    fun cacheVideo(
        videoUrl: String,
        length :Long?,
        mediaSourceType: ExoVideoPlayer.MediaSourceType,
    ){
        val downloadId = videoUrl




        // The call returns at once. The download runs on an IO thread, and an already cached URL
        // is skipped.
        RxCall.fromCallable {
            if (!isCached(videoUrl)){
                val dataSource = ExoVideoPlayer.createDataSourceFactory(mediaSourceType).createDataSource()

                // If no length is given, only the first 10485760 bytes are requested.
                val dataSpec = DataSpec.Builder()
                    .setPosition(0)
                    .setFlags(2)
                    .setUri(Uri.parse(videoUrl))
                    .setLength(length ?: maxCacheSize)
                    .setKey(videoUrl)
                    .build()

                val cacheWriter = CacheWriter(
                    CacheDataSource(getCache(), dataSource),

                    dataSpec,
                    null,
                ){
                    requestLength, bytesCached, newBytesCached -> reportProgress(requestLength, bytesCached, newBytesCached)
                }

                synchronized(downloads) { downloads[downloadId] = cacheWriter }

                try {
                    // This blocks until the range is written. Failures are reported and not
                    // rethrown.
                    cacheWriter.cache()
                } catch (e : Exception){
                    CrashReporter.logThrowable(e)

                } finally {
                    // The entry is removed even after a failure.
                    synchronized(downloads) { downloads.remove(downloadId) }
                }
            }



        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * For example, a requestLength of 10485760 with 5242880 bytes cached gives 50.0.
     */
    private fun reportProgress(requestLength : Long, bytesCached: Long, newBytesCached: Long) {
        // Convert byte count to percentage
        val percentage = bytesCached * 100.0 / requestLength
        Logger.logInfo("exoPlayer", "percentage : $percentage%")
        // The value is exactly 100.0 only when bytesCached equals requestLength.
        if (percentage == 100.0) {
            UserTracker.getInstance(appContext).setUserAttribute("user_video_cached", true)

        }


    }



}
