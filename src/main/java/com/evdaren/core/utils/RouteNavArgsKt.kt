/*
 * Query parameter name that RouteNavArgs uses both to build routes and to parse them.
 */
package com.evdaren.core.utils

const val ARGS_KEY = "ARGS_KEY"
