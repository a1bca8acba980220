/*
 * Sealed error types for the data layer, implementing Error so they can fill a Result's error slot
 * and be matched exhaustively.
 */
package com.fendavo.core.arch.data

import com.fendavo.core.arch.domain.Error

sealed interface DataError : Error {

    sealed class Network : DataError {
        object REQUEST_TIME_OUT : Network()
        object UNKNOWN : Network()
        object NO_INTERNET : Network()
        /**
         * Data classes carry the failure message and compare equal by it.
         */
        data class SERIALIZATION(val message: String): Network()
        data class SERVER_ERROR(val message: String): Network()
    }


    sealed class OnBoardingError : DataError {
        object ACCOUNT_ALREADY_EXISTS : Network()
        object ACCOUNT_DOESNT_EXISTS : Network()
    }

    enum class Local : DataError {
        NO_DATA_FOUND
    }
}
