/*
 * Groups a URL with base path, zip file name, folder name and folder path strings.
 */
package app.home.model

data class DownloadableResourceAsset(
    val url: String,
    val basePath: String,
    val zipFileName: String,
    val folderName: String,
    val folderPath: String,
)
