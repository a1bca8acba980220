/*
 * Smaller child record holding only id and first name; selected has no default and must be passed.
 */
package com.evdaren.core.domain.modal

import com.evdaren.core.extensions.EMPTY

data class ChildMini(
    val id: String = String.EMPTY,
    val firstName: String = String.EMPTY,
    override val selected: Boolean
) : Selectable
