package com.lornebex.libraries.mpfilepicker

import android.net.Uri
import androidx.core.net.toFile

data class AndroidFile(
    override val path: String,
    override val platformFile: Uri
): MPFile<Uri> {
    /**
     * toFile() accepts only file-scheme Uris; content Uris throw IllegalArgumentException.
     */
    override suspend fun getFileByteArray(): ByteArray = platformFile.toFile().readBytes()
}
