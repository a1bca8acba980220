package com.fendavo.util.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fendavo.R

/**
 * Texts of the permission explanation dialog, read from the app's string resources.
 */
enum class Str(private val resId: Int) {
    UiPermissionExplanationTitle(R.string.permission_explanation_title),
    UiPermissionExplanationMessage(R.string.permission_explanation_message),
    UiPermissionExplanationGotIt(R.string.label_got_it),
    ButtonCancel(R.string.cancel);

    @Composable
    fun localized(): String = stringResource(resId)
}
