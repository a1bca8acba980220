/*
 * Launches picker and camera intents through an Intent launcher, so results arrive in that
 * launcher's registered callback.
 */
package com.evdaren.core.ext

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher

fun ActivityResultLauncher<Intent>.openDocumentPicker(mimetypes: Array<String>) {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        // The wildcard type lets EXTRA_MIME_TYPES alone decide which documents are selectable.
        type = "*/*"
        putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
    }
    this.launch(intent)
}

fun ActivityResultLauncher<Intent>.openCamera(fileUri: Uri? = null) {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        // With no output Uri, the camera app returns only a small thumbnail in the result.
        if (fileUri != null) {
            putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        }
    }
    this.launch(intent)
}
