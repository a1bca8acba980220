// A stand-in for PRDownloader (com.downloader; the library is not served here); not the vendor's code.
// Fetches a URL over HTTP into dirPath/fileName on a worker thread, with the request headers set,
// and reports start, progress, completion and failure on the main thread.
package com.downloader

import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Builds a request whose start fetches the URL on a new thread into dirPath/fileName and posts
 * start, each chunk's progress, completion or failure to the main looper; unlike the library, this
 * stub needs no initialize call first.
 */
object PRDownloader {
    fun download(url: String, dirPath: String, fileName: String) = DownloadRequestBuilder(url, dirPath, fileName)
}

class DownloadRequestBuilder(private val url: String, private val dirPath: String, private val fileName: String) {
    private val headers = LinkedHashMap<String, String>()

    fun setHeader(name: String, value: String): DownloadRequestBuilder = apply { headers[name] = value }

    fun build() = DownloadRequest(url, File(dirPath, fileName), headers)
}

class Progress(val downloaded: Long, val total: Long) {
    override fun toString() = "Progress{downloaded=$downloaded, total=$total}"
}

fun interface OnStartOrResumeListener { fun onStartOrResume() }

fun interface OnProgressListener { fun onProgress(progress: Progress) }

interface OnDownloadListener {
    fun onDownloadComplete()
    fun onError(error: Error)
}

class DownloadRequest(private val url: String, private val file: File, private val headers: Map<String, String>) {
    private var onStart: OnStartOrResumeListener? = null
    private var onProgress: OnProgressListener? = null
    private val main = Handler(Looper.getMainLooper())

    fun setOnStartOrResumeListener(listener: OnStartOrResumeListener) = apply { onStart = listener }

    fun setOnProgressListener(listener: OnProgressListener) = apply { onProgress = listener }

    /**
     * This stub always writes the file from byte zero and offers no pause, resume or cancel, which
     * the library supports.
     */
    fun start(listener: OnDownloadListener): Int {
        main.post { onStart?.onStartOrResume() }
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
                val code = connection.responseCode
                if (code !in 200..299) {
                    main.post { listener.onError(Error(isServerError = true, serverErrorMessage = connection.responseMessage, responseCode = code)) }
                    return@Thread
                }
                val total = connection.contentLengthLong
                file.parentFile?.mkdirs()
                connection.inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var downloaded = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            downloaded += read
                            val progress = Progress(downloaded, total)
                            main.post { onProgress?.onProgress(progress) }
                        }
                    }
                }
                main.post { listener.onDownloadComplete() }
            } catch (e: Exception) {
                main.post { listener.onError(Error(isConnectionError = true, connectionException = e)) }
            }
        }.start()
        return file.absolutePath.hashCode()
    }
}
