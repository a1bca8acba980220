/*
 * Extracts a zip archive into the directory that holds the archive file. unzip runs the entries
 * through a lazy sequence, one entry at a time, while the ZipFile is open. Each entry name is
 * resolved against that directory and rejected if it lands outside it. Missing parent folders are
 * created, directory entries are dropped, and each file entry is copied to disk.
 */
package app.download2

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

fun File.unzip() {
    val rootFolder = File(parentFile.absolutePath)

    // Create the directory if it doesn't exist.
    if (!rootFolder.exists()) {
        rootFolder.mkdirs()
    }

    ZipFile(this).use { zip ->
        zip.entries().asSequence()
            .map { zipEntry -> createEntry(rootFolder, zipEntry) }
            .map { getOrCreateEntry(it) }.filter { isFileEntry(it) }
            .forEach { saveEntry(zip, it) }
    }
}

private fun createEntry(rootFolder: File, zipEntry: ZipEntry): ZipEntryFile {
    val filePath = rootFolder.absolutePath + File.separator + zipEntry.name
    val file = File(filePath)
    val rootPath = rootFolder.canonicalPath
    val entryPath = file.canonicalPath
    // Canonical paths collapse "..", so root /a with entry ../b resolves to /b and fails both
    // tests. The throw stops the remaining entries, but files already written stay on disk.
    if (entryPath != rootPath && !entryPath.startsWith(rootPath + File.separator)) {
        throw SecurityException("Zip entry is outside of the target directory: ${zipEntry.name}")
    }
    return ZipEntryFile(zipEntry, file)
}

private fun getOrCreateEntry(zipEntryFile: ZipEntryFile): ZipEntryFile {
    val parentDir = zipEntryFile.file.parentFile
    // Parents are created before directory entries are filtered out, so a directory entry still
    // gets its parent folder made.
    if (parentDir != null && !parentDir.exists()) parentDir.mkdirs()
    return zipEntryFile
}

private fun isFileEntry(zipEntryFile: ZipEntryFile): Boolean {
    return !zipEntryFile.entry.isDirectory
}

private fun saveEntry(zipFile: ZipFile, zipEntryFile: ZipEntryFile) {
    zipFile.getInputStream(zipEntryFile.entry).use { input ->
        FileOutputStream(zipEntryFile.file).use { fos ->
            input.copyTo(fos)
        }
    }
}
