package app.download2

import java.io.File
import java.util.zip.ZipEntry

/**
 * One archive entry with the file it is extracted to.
 */
data class ZipEntryFile(val entry: ZipEntry, val file: File)
