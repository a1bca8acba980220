/*
 * Enumerates coarse API failure kinds, from missing data through to unknown causes.
 */
package com.evdaren.core.network.response

enum class GenericApiError {
    NoDataFound,
    NoInternet,
    Network,
    Server,
    Unknown
}
