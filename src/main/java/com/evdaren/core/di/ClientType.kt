/*
 * Defines two client kinds, PW and MAP_CHILD_TO_PARENT_CLIENT, with no extra members.
 */
package com.evdaren.core.di

enum class ClientType {
    PW,
    MAP_CHILD_TO_PARENT_CLIENT
}
