/*
 * Data class with one string field that defaults to empty.
 */
package com.evdaren.core

data class CoreModel1(val a: String = "")
