/*
 * Holds one refresh flag and, when run() is called, forwards it to HomeViewModel.fetchData.
 */
package com.fendavo.feature.home.ui

internal class InitDataJob(
    private val viewModel: HomeViewModel,
    private val shouldRefresh: Boolean
) {
    suspend fun run() {
        viewModel.fetchData(shouldRefresh = shouldRefresh)
    }
}
