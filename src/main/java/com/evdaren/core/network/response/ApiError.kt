/*
 * Enum with two API error kinds: no data found, or unknown.
 */
package com.evdaren.core.network.response

enum class ApiError {
    NoDataFound,
    Unknown
}
