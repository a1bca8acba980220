/*
 * Maps string keys to integer ratings, with an empty map by default.
 */
package com.fendavo.feature.home.ui.domain.model

data class AllRatings(
    val rating : Map<String,Int> = mapOf()
)
