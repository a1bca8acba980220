/*
 * Two constants; exhaustive when expressions must cover both NoInternet and Generic.
 */
package com.evdaren.core.network.response

enum class UiApiError {
    NoInternet,
    Generic
}
