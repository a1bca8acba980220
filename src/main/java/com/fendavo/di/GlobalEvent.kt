/*
 * Closed set of app-wide events; LOGOUT is its only case.
 */
package com.fendavo.di

sealed class GlobalEvent {
    data object LOGOUT : GlobalEvent()
}
