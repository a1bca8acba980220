/*
 * Serializable record of one child's contact, class, exam and organization details. Every field
 * has a default, String.EMPTY or an empty list, so it can be built from partial data; selected
 * comes from Selectable.
 */
package com.evdaren.core.domain.modal

import com.evdaren.core.extensions.EMPTY
import kotlinx.serialization.Serializable

/**
 * Lets kotlinx.serialization encode and decode this class, and fields missing from the input take
 * their defaults.
 */
@Serializable
data class ChildDetails(
    val id: String = String.EMPTY,
    val dialCode: String = String.EMPTY,
    val firstName: String = String.EMPTY,
    val lastName: String = String.EMPTY,
    val phone: String = String.EMPTY,
    val relation: String = String.EMPTY,
    val classX: String = String.EMPTY,
    val email: String = String.EMPTY,
    val exams: List<String> = listOf(),
    val organization: String = String.EMPTY,
    override val selected: Boolean = false
) : Selectable
