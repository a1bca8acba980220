/*
 * Ignores the value passed in and always returns null.
 */
package com.fendavo.feature.onboarding.presentation.personalisation

private object SelectClassDefaultKey : (Any?) -> Any? {
    override fun invoke(value: Any?) = null
}
