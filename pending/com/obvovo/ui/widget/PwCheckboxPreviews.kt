package com.obvovo.ui.widget

/**
 * Alias for the shared composable value; no new lambda is built here.
 */
internal val lambda1 = PwCheckboxLambda1

internal val lambda2 = PwCheckboxLambda2
