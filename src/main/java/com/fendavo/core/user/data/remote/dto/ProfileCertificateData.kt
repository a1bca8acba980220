/*
 * Serializable wrapper around one required Long count, used for kotlinx.serialization encoding and
 * decoding.
 */
package com.fendavo.core.user.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProfileCertificateData(
    val count: Long
)
