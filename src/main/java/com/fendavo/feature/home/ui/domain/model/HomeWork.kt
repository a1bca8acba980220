/*
 * Immutable homework record holding an id, a topic and an attachment id.
 */
package com.fendavo.feature.home.ui.domain.model

import kotlinx.serialization.Serializable

/**
 * Lets kotlinx.serialization encode and decode this class.
 */
@Serializable
data class HomeWork(
    val id: String,
    val topic: String,
    val attachmentId: String
)
