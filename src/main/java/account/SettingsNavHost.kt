/*
 * Hosts a two-screen settings graph with its own nav controller, starting at the settings home
 * screen. Choosing account deletion on the home screen navigates to the deletion screen. That
 * screen's back action pops it off the stack, while the home screen's back action goes to the
 * caller's onBackNavigation.
 */
package account

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.accountdeletion.AccountDeletionScreen
import app.ui.deleteaccount.DeleteAccountContent

@Composable
fun SettingsNavHost(
	viewModel: AccountViewModel,
	onBackNavigation: () -> Unit,
) {
	// The controller is remembered, so it and its back stack persist across recompositions.
	val settingsNavController = rememberNavController()
	NavHost(
	    navController = settingsNavController,
		startDestination = SettingsRoute.AppSettingsHome.route(),
	) {
		// this is the NavHost's NavGraphBuilder, which the routes are registered on.
		buildNavGraph(
            onBackNavigation,
			settingsNavController,
			viewModel,
			this
		)
	}
}

private fun buildNavGraph(
    onBackNavigation: () -> Unit,
	settingsNavController: NavHostController,
	viewModel: AccountViewModel,
	navGraphBuilder: NavGraphBuilder,
) {
	navGraphBuilder.composable(route = SettingsRoute.AppSettingsHome.route()) {
		DeleteAccountContent(
			onSelectAccountDeletion = { navigateToAccountDeletion(settingsNavController) },
			onBack = onBackNavigation
		)
	}

	navGraphBuilder.composable(route = SettingsRoute.AccountDeletion.route()) {
		AccountDeletionScreen(
			viewModel = viewModel,
			onBack = { navigateBack(settingsNavController) }
		)
	}
}

private fun navigateToAccountDeletion(settingsNavController: NavHostController) {
	settingsNavController.navigate(route = SettingsRoute.AccountDeletion.route())
}

/**
 * The deletion screen is only pushed from home, so popping it returns there.
 */
private fun navigateBack(settingsNavController: NavHostController) {
	settingsNavController.popBackStack()
}
