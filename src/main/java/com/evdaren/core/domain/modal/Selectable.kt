/*
 * Common selected flag shared by ChildDetails and ChildMini, so both can be handled as one type.
 */
package com.evdaren.core.domain.modal

interface Selectable {
    val selected: Boolean
}
