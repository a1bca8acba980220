/*
 * Names the qualifiers that coroutineModule uses to register its four coroutine scopes.
 */
package com.evdaren.core.di

enum class DispatcherType {
    DEFAULT,
    MAIN,
    MAIN_IMMEDIATE,
    IO
}
