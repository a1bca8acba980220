/*
 * Declares two composition locals that throw when read without a provider, and a root composable
 * that builds the values its content reads. PWTalkTheme creates and remembers a permissions
 * controller, binds it to the host, and picks the dark or light colour set. It then provides these
 * values with shapes, dimensions, text styles, utilities and a fixed left-to-right direction.
 */
package com.obvovo.resolver.theme

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.base.theme.LocalShape
import com.obvovo.fendavo.fendaVoText.FendaVoTextStyle
import com.obvovo.fendavo.fendaVoWidget.FendaVoUtils
import com.obvovo.fendavo.theme.FendaVoShapes
import com.obvovo.fendavo.theme.darkThemeFendaVoColor
import com.obvovo.fendavo.theme.lightThemeFendaVoColor
import com.obvovo.ui.theme.LocalDimensions
import com.obvovo.ui.theme.PwDimens
import com.obvovo.ui.widget.LocalUtils

import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.compose.BindEffect
import dev.icerock.moko.permissions.compose.PermissionsControllerFactory
import dev.icerock.moko.permissions.compose.rememberPermissionsControllerFactory

/**
 * The throwing default makes any read outside a provider, such as PWTalkTheme, fail with
 * IllegalStateException instead of getting a fallback controller.
 */
val LocalPermissionController = staticCompositionLocalOf<PermissionsController> {
    throw IllegalStateException("No permission controller Provided")
}

/**
 * PWTalkTheme does not provide this local, so an enclosing composable must supply a ScaffoldState
 * before anything reads it.
 */
val LocalScaffoldState = staticCompositionLocalOf<ScaffoldState> {
    throw IllegalStateException("No ScaffoldState Provided")
}

@Composable
fun PWTalkTheme(
    darkTheme: Boolean = true,
    type: CustomThemeType = CustomThemeType.CURIOUSJRTHEME,
    content: @Composable() () -> Unit
) {
    val factory: PermissionsControllerFactory = rememberPermissionsControllerFactory()
    // Keyed on factory, so every recomposition provides the same controller object unless the
    // factory instance changes.
    val controller: PermissionsController = remember(factory) {
        factory.createPermissionsController()
    }
    val textStyles = FendaVoTextStyle
    // BindEffect ties the controller to the current lifecycle and activity, which it needs before
    // it can request permissions.
    BindEffect(controller)
    // darkTheme defaults to true, so callers get the dark set unless they pass false.
    val colors = if (darkTheme) darkThemeFendaVoColor else lightThemeFendaVoColor
    val dimens = PwDimens
    val shapes = FendaVoShapes
    val utils = FendaVoUtils

    CompositionLocalProvider(
        LocalPermissionController provides controller,
        LocalShape provides shapes,
        LocalDimensions provides dimens,
        LocalTextStyles provides textStyles,
        LocalThemeColors provides colors,
        LocalUtils provides utils,
        // layout is always left-to-right
        LocalLayoutDirection provides LayoutDirection.Ltr,
    ) {
        content()
    }
}
