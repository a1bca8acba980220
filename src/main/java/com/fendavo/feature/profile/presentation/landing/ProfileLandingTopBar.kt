/*
 * Draws the profile screen's white top app bar with a bold title and a back arrow. The arrow does
 * not navigate by itself; it only sends OnBackNavigationClicked to the view model and leaves the
 * navigation to the view model's event handling.
 */
package com.fendavo.feature.profile.presentation.landing

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The opt-in is needed because TopAppBar is experimental in Material 3. The 4 dp shadow uses clip
 * = false so it is drawn outside the bar's bounds.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileLandingTopBar(viewModel: ProfileLandingViewModel) = TopAppBar(
    title = {
        Text(
            text = "Profile",
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )
    },
    navigationIcon = {
        IconButton(onClick = {
            viewModel.processEvent(ProfileLandingScreenContract.Event.OnBackNavigationClicked)
        }) {
            // The container is fixed white, while the icon and title take the theme's onSurface
            // colour.
            Icon(
                Icons.Filled.ArrowBack,
                contentDescription = "Go back"
            )
        }
    },
    colors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.White,
        navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
        titleContentColor = MaterialTheme.colorScheme.onSurface
    ),
    modifier = Modifier.shadow(4.dp, clip = false)
)
