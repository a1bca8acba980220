package com.lornebex.libraries.mpfilepicker

import android.content.ContentResolver
import android.net.Uri

data class AndroidFile(
    override val path: String,
    override val platformFile: Uri,
    private val contentResolver: ContentResolver
): MPFile<Uri> {
    /**
     * Read through the ContentResolver, which opens both content- and file-scheme Uris.
     */
    override suspend fun getFileByteArray(): ByteArray =
        contentResolver.openInputStream(platformFile)!!.use { it.readBytes() }
}
