/*
 * Exposes two composable lambdas: one renders the write-your-issue label and one renders the item
 * preview content.
 */
package app.compose

import androidx.compose.runtime.Composable

object IssueComposables {
    val writeIssueLambda: @Composable () -> Unit = { WriteIssueLabelContent.renderLabel() }

    val previewLambda: @Composable () -> Unit = { ItemPreviewContent.renderPreview() }
}
