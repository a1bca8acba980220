/*
 * Fetches a VoyagerResultExtension for a navigator from NavigatorLifecycleStore, building it with
 * the given factory lambda, and remembers the result across recompositions.
 */
package com.fendavo.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.lifecycle.NavigatorLifecycleStore

@Composable
fun rememberNavigationResultExtension(): VoyagerResultExtension {
  val navigator = LocalNavigator.currentOrThrow
  return remember {
    NavigatorLifecycleStore.get(
      navigator,
      { VoyagerResultExtension(navigator) }
    ) as VoyagerResultExtension
  }
}

/**
 * Takes the navigator explicitly instead of LocalNavigator; remember has no key, so the first
 * result is kept.
 */
@Composable
fun rememberNavigationResultExtension(navigator: Navigator): VoyagerResultExtension {
  return remember {
    NavigatorLifecycleStore.get(
      navigator,
      { VoyagerResultExtension(navigator) }
    ) as VoyagerResultExtension
  }
}
