/*
 * Exposes both checkbox sample lambdas under shorter internal names.
 */
package com.obvovo.ui.widget

internal val checkboxLambda1 = PwCheckboxLambda1

internal val checkboxLambda2 = PwCheckboxLambda2
