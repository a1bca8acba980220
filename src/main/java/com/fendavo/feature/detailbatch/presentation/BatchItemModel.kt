/*
 * Pairs an item string with its batch's status, id, name, type and class.
 */
package com.fendavo.feature.detailbatch.presentation

data class BatchItemModel(
    val item: String,
    val batchStatus: String,
    val batchId: String,
    val batchName: String,
    val batchType: String,
    val batchClass: String
)
