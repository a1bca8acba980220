/*
 * Calls initData on the view model for each non-null user emitted and ignores null emissions.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.user.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

class UserCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        if (value != null) {
            viewModel.initData()
        }
    }
}
