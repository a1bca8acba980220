/*
 * Error cases for file work, grouped under Media for image download and save failures.
 */
package com.fendavo.util.error

import com.fendavo.core.arch.domain.Error

sealed interface FileError : Error {
  sealed class Media : FileError {
    /**
     * Carries the failure text. The save case needs no data, so it is a singleton object.
     */
    data class IMAGE_DOWNLOAD_ERROR(val message: String) : FileError
    object IMAGE_SAVE_ERROR : FileError
  }
}
