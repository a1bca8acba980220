/*
 * One FAQ entry; isExpanded defaults to false when not given.
 */
package com.fendavo.feature.detailbatch.domain.model

data class Faq(
    val id: String,
    val title: String,
    val description: String,
    val isExpanded: Boolean = false
)
