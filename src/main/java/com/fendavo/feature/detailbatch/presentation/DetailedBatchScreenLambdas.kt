/*
 * Reusable composable content blocks, stored as values so lazy lists and grids can take them as
 * item content. Each has LazyItemScope or LazyGridItemScope as its receiver, so it fits only where
 * that scope's content is expected. Colors and text styles come from composition locals when
 * drawn, so they follow the active theme.
 */
package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import com.fendavo.core.uiComponents.NoContentAvailable

internal val subjectHeader: @Composable (LazyItemScope.() -> Unit) =
    {
        PWCText(
            text = "Subject",
            color = localThemeColors.current.secondaryColor.secondary_blue_700,
        )
    }
/**
 * Full width plus centered alignment centers the title across the grid cell, and the 18dp top and
 * 8dp bottom padding space it from the neighbouring items.
 */
internal val yourClassesHeader: @Composable (LazyGridItemScope.() -> Unit) =
    {
        PWCText(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp, bottom = 8.dp),
            text = "Your Classes",
            style = localTextStyles.current.h4Bold,
            align = TextAlign.Center,
        )
    }
internal val chaptersHeader: @Composable (LazyGridItemScope.() -> Unit) =
    {
        PWCText(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp, bottom = 8.dp),
            text = "\ud83d\udcd6 Chapters",
            style = localTextStyles.current.h4Bold,
        )
    }
/**
 * Wraps NoContentAvailable so the shared empty-state view can be used as grid item content.
 */
internal val noChaptersContent: @Composable (LazyGridItemScope.() -> Unit) =
    {
        NoContentAvailable()
    }
/**
 * The 20dp vertical padding gives 40dp of total spacing around the 1dp line; lambda6 draws the
 * same divider.
 */
internal val lambda5: @Composable (LazyItemScope.() -> Unit) =
    {
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            thickness = 1.dp,
            color = localThemeColors.current.pwStrokeColor.strokeExtraLight,
        )
    }

internal val lambda6: @Composable (LazyItemScope.() -> Unit) =
    {
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            thickness = 1.dp,
            color = localThemeColors.current.pwStrokeColor.strokeExtraLight,
        )
    }
