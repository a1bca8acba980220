/*
 * Forwards country code loading and code filtering straight to RegionRepository, adding no logic
 * of its own.
 */
package app.remote.repository

import region.RegionRepository

class LocalFilesRepository(
    private val localFiles: RegionRepository
) {
    fun observeFiles() = localFiles.loadCountryCodes()

    fun observeFile(code: String) = localFiles.filterByCode(code)
}
