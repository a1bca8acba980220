/*
 * Handles image and file work on local storage. It decodes a downscaled bitmap, turns it upright
 * from its EXIF orientation and writes it back as a JPEG. It also offers helpers to create, move
 * and delete files and directories, pull a file name out of a URL and read a raw resource as text.
 * compressImage and saveStreamAsImage share one pipeline: readExifRotation, then
 * decodeSampledBitmap, then rotateBitmap when needed, then saveBitmap at quality 80.
 * saveStreamAsImage first copies its stream into a temporary file, because both the EXIF read and
 * the two-pass decode need a file they can open again.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.TextUtils
import androidx.exifinterface.media.ExifInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.MalformedURLException
import java.net.URL

object ImageFileUtils {

    /**
     * Returns true if the file is already there or was just created; an IOException, for example
     * from a missing parent directory, yields false.
     */
    private fun ensureFileExists(dirPath: String, fileName: String): Boolean {
        val file = File(dirPath, fileName)
        if (file.exists()) {
            return (true)
        }
        return try {
            file.createNewFile()
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees of 0, 90, 180 or 270; mirrored or
     * undefined orientations fall into the else branch and give 0, so they are left unrotated.
     */
    private fun readExifRotation(path: String): Int {
        val exifInterface = ExifInterface(path)
        val orientation: Int =
            exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        var rotate = 0
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotate = 90
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotate = 180
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotate = 270
            }
            else -> {}
        }
        return rotate
    }

    /**
     * An empty path fails at once and an existing directory succeeds; otherwise mkdirs creates
     * every missing parent. If a regular file already sits at the path, mkdirs returns false.
     */
    private fun ensureDirectoryExists(path: String): Boolean {
        if (path.isEmpty()) {
            return (false)
        }
        val dir = File(path) // directory
        if (dir.exists() && dir.isDirectory) return (true)
        return dir.mkdirs()
    }

    /**
     * Rotates with filtering; createBitmap shifts the result so that it starts at 0,0, and a turn
     * of 90 or 270 swaps width and height.
     */
    private fun rotateBitmap(bitmap: Bitmap, rotate: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotate)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Overwrites the file at path with a downscaled, upright JPEG at quality 80. It throws when
     * the file cannot be decoded, including when decodeSampledBitmap returns null for a missing
     * file.
     */
    fun compressImage(path: String, desiredSize: Int) {
        val rotate = ImageFileUtils.readExifRotation(path)
        var bitmap = ImageFileUtils.decodeSampledBitmap(File(path), desiredSize)
        if (rotate != 0 && bitmap != null) {
            bitmap = ImageFileUtils.rotateBitmap(bitmap!!, rotate.toFloat())
        }
        if (bitmap != null) {
            ImageFileUtils.saveBitmap(bitmap!!, path, "jpg", 80)
        } else {
            throw Exception("bitmap is null at: $path")
        }
    }

    /**
     * Returns null if the file is missing or its contents cannot be decoded as an image.
     */
    fun decodeSampledBitmap(file: File, desiredSize: Int): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // Decode bitmap with inJustDecodeBounds=true to check dimensions
            val options = BitmapFactory.Options()
            // This bounds-only pass fills outWidth and outHeight without allocating pixels, which
            // is why the file is opened a second time for the real decode.
            options.inJustDecodeBounds = true
            FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
            var scale = 1
            // Doubles the scale while halving once more still leaves both sides at least
            // desiredSize. For 4000x3000 with desiredSize 1000, scale 1 passes (2000 and 1500),
            // then scale 2 fails on height (750), so the bitmap is decoded at about 2000x1500.
            while (options.outWidth / scale / 2 >= desiredSize &&
                options.outHeight / scale / 2 >= desiredSize) {
                scale *= 2
            }
            val decodeOptions = BitmapFactory.Options()
            decodeOptions.inSampleSize = scale
            bitmap = FileInputStream(file).use {
                BitmapFactory.decodeStream(it, null, decodeOptions) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return (bitmap)
    }

    /**
     * Returns false both when nothing exists at path and when the deletion fails.
     */
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return (if (file.exists()) file.delete() else false)
    }

    /**
     * Deletes a single file or a whole directory tree; the success result of deleteRecursively is
     * not returned.
     */
    fun deleteFileTree(desFilePath: String) {
        val fileOrDirectory = File(desFilePath)
        fileOrDirectory.deleteRecursively()
    }

    /**
     * Uses mkdir, which creates only this one level under filesDir.
     */
    fun getFilesSubdir(context: Context, dirName: String): File {
        val outputDir = File(context.filesDir.path + File.separator + dirName)
        if (!outputDir.exists()) {
            outputDir.mkdir()
        }
        return (outputDir)
    }

    fun extractFileNameFromUrl(url: String): String {
        try {
            val host: String = URL(url).host
            if (host.isNotEmpty() && url.endsWith(host)) {
                return ("")
            }
        } catch (e: MalformedURLException) {
            return ""
        }
        val lastSlash = url.lastIndexOf('/')
        val end = url.length

        // find end index for ?
        var lastIndex = url.indexOf('?')
        if (lastIndex == -1) {
            lastIndex = end
        }

        // check ending character index for suffix # in case its undesired
        val suffixIndex = url.indexOf('#')
        if (suffixIndex != -1) {
            lastIndex = Math.min(lastIndex, suffixIndex)
        }
        return url.substring(Math.min(lastSlash, url.lastIndexOf('/', lastIndex - 1)) + 1, lastIndex)
    }

    /**
     * Deletes any existing destination first and then renames. It returns false for an empty path,
     * a missing source or a failed rename.
     */
    fun moveFile(srcPath: String, dstPath: String): Boolean {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(dstPath)) {
            return (false)
        }

        val src = File(srcPath)
        if (!src.exists()) {
            return (false)
        }
        val dst = File(dstPath)
        if (dst.exists()) {
            deleteFile(dstPath)
        }
        return (try {
            src.renameTo(File(dstPath)) // src is deleted too!
        } catch (e: Exception) {
            e.printStackTrace()
            false
        })
    }

    /**
     * Reads the raw resource [id] as UTF-8 text and emits it as a single value.
     */
    fun readRawResourceAsFlow(context: Context, id: Int): Flow<String> = flow {
        // The flow is cold, so the resource is opened only when the flow is collected and is read
        // again on each collection. The finally block closes it even if emit throws or the
        // collector cancels.
        val stream = context.resources.openRawResource(id)
        try {
            val writer = StringWriter()
            val buffer = CharArray(1024)
            val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
            var n = reader.read(buffer)

            while (n != -1) {
                writer.write(buffer, 0, n)
                n = reader.read(buffer)
            }
            emit(writer.toString())
        } finally {
            try {
                stream.close()
            } catch (e: IOException) {
                Logger.logDebug("FileUtils", e.toString())
            }
        }
    }

    /**
     * Writes bm to filePath as a PNG or JPEG, chosen by imageType; any other type leaves the
     * opened file empty. The quality setting affects only JPEG, since PNG is lossless. Errors are
     * printed rather than thrown.
     */
    fun saveBitmap(bm: Bitmap, filePath: String, imageType: String, imageQuality: Int) {
        val fos: FileOutputStream
        try {
            fos = FileOutputStream(filePath)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }
        try {
            when (imageType) {
                "png", "PNG", ".png" -> {
                    bm.compress(Bitmap.CompressFormat.PNG, imageQuality, fos)
                }
                "jpg", "jpeg", "JPEG", "JPG", ".jpg", ".jpeg" -> {
                    bm.compress(Bitmap.CompressFormat.JPEG, imageQuality, fos)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            try {
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Makes sure the directory and file exist, then writes a full-quality PNG. It returns false if
     * either setup step fails or writing throws an IOException.
     */
    fun saveBitmapAsPng(bitmap: Bitmap, desFilePath: String, desFileName: String): Boolean {
        return try {
            if (!ImageFileUtils.ensureDirectoryExists(desFilePath) ||
                !ImageFileUtils.ensureFileExists(desFilePath, desFileName)) {
                return (false)
            }
            val out = FileOutputStream(File(desFilePath, desFileName))
            out.use { fos -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos) }
            true
        } catch (io: IOException) {
            io.printStackTrace()
            false
        }
    }

    fun saveStreamAsImage(
        inputStream: InputStream,
        directory: File,
        imagePath: String,
        desiredSize: Int
    ): File {
        // The temp file name is fixed for each directory, so calls that share a directory must not
        // overlap.
        val tempPath = directory.path + File.separator + "temp\$file\$for\$processing"
        val imageFile = File(imagePath)
        val tempImageFile = File(tempPath)

        inputStream.use { bis ->
            try {
                FileOutputStream(tempImageFile).use { bos ->
                    val buffer = ByteArray(4096)
                    var byte = bis.read(buffer)
                    while (byte != -1) {
                        bos.write(buffer, 0, byte)
                        byte = bis.read(buffer)
                    }
                    bos.flush()
                    val rotate = ImageFileUtils.readExifRotation(tempImageFile.path)
                    var bitmap = ImageFileUtils.decodeSampledBitmap(tempImageFile, desiredSize)
                    if (rotate != 0 && bitmap != null) {
                        bitmap = ImageFileUtils.rotateBitmap(bitmap, rotate.toFloat())
                    }
                    if (bitmap != null) {
                        ImageFileUtils.saveBitmap(bitmap, imageFile.path, "jpg", 80)
                    } else {
                        throw Exception("bitmap is null at: $tempImageFile")
                    }
                }
            } finally {
                // Runs on success and on any exception; because inputStream.use encloses it, the
                // input stream is closed as well.
                tempImageFile.delete()
            }
        }
        return (imageFile)
    }
}
