/*
 * Shows a country picker with a fixed header holding the title, an optional Done button and a
 * close icon. Below it is a scrolling list whose sticky search field filters countries by name.
 * The chosen set lives in local state seeded from selectedCountries, and each row reports taps
 * through CountryListItem so CountrySelectionList can build a new set. In single-selection mode a
 * tap reports the result at once through onSelectionComplete. In multi-selection mode taps only
 * toggle membership, and the Done button delivers the set. The close icon calls onCloseClick
 * without passing a selection.
 */
package com.fendavo.feature.onboarding.presentation.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_search
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.fendavo.util.NoRippleInteractionSource
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.base.theme.localShape
import com.obvovo.ui.buttons.DividerGrey
import com.obvovo.ui.inputfields.PwInputField
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.localDimensions
import live.pw.kmm_pw_ui_module.generated.resources.Res as KmmPwUiModuleRes
import live.pw.kmm_pw_ui_module.generated.resources.ic_close
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource

/**
 * The search field's leading icon is passed as a composable lambda. It reads the theme's tint when
 * composed, so it has to run inside the theme's providers.
 */
internal val searchIcon = @Composable {
    Icon(
        painter = painterResource(Res.drawable.ic_search),
        contentDescription = "search",
        modifier = Modifier
            .padding(start = 4.dp),
        tint = LocalThemeColors.current.primaryColor.primary_900
    )
}

/**
 * onSelectionComplete always receives the whole current set. In single mode it fires on every row
 * tap, so the caller decides when to dismiss the picker.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CountrySelectionList(
    countries: List<CountryItem>,
    selectedCountries: Set<CountryItem> = emptySet(),
    multiSelectionEnabled: Boolean = false,
    onCloseClick: () -> Unit,
    onSelectionComplete: (Set<CountryItem>) -> Unit
) {
    // The state is seeded once, because remember has no key. A later change to selectedCountries
    // does not reset the selection while this composable stays composed.
    var selection by remember { mutableStateOf(selectedCountries) }

    Column() {
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp,   end = 4.dp, bottom = 6.dp)
                .size(64.dp)
                .drawBehind {
                    // Draw bottom shadow
                    val shadowHeight = 3.dp.toPx()
                    // The shadow is a 3dp band along the bottom edge that fades from 10% black to
                    // transparent. It is drawn behind the row so the title and icons sit on top of
                    // it.
                    val shadowColor = Color.Black.copy(alpha = 0.1f)
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(shadowColor, Color.Transparent),
                            startY = size.height - shadowHeight,
                            endY = size.height
                        ),
                        topLeft = Offset(0f, size.height - shadowHeight),
                        size = Size(size.width, shadowHeight)
                    )
                },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ){
            PWCText(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = localDimensions.current.dp32),
                text = "Select Country", style = localTextStyles.current.h4SemiBold)
            // Only multi-selection needs a confirm step, since in single mode each tap completes
            // the selection by itself.
            if (multiSelectionEnabled) {
                TextButton(onClick = { onSelectionComplete(selection) }) {
                    PWCText(text = "Done")
                }
            }
            // A fresh NoRippleInteractionSource with a null indication makes the icon react to
            // taps without any press effect.
            Icon(painter = painterResource(KmmPwUiModuleRes.drawable.ic_close),
                contentDescription = "close", modifier = Modifier.padding(end= localDimensions.current.dp16)
                    .clickable(interactionSource = NoRippleInteractionSource(), indication = null,
                        onClick = { onCloseClick() })
            )
        }
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .background(color = localThemeColors.current.greyPaletteColors.white)
                .padding(horizontal = localDimensions.current.dp16,
                    vertical = localDimensions.current.dp8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // The query survives recomposition, and typing recomposes the filtered list. It starts
            // empty each time the picker enters composition.
            var search by remember { mutableStateOf("") }
            // Weight 1f gives the list the height left under the header, so it scrolls inside that
            // space.
            LazyColumn(modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(vertical = 8.dp)) {

                // Sticky TextField
                stickyHeader {
                    // As a sticky header the field stays pinned while rows scroll under it. Its
                    // white background stops rows from showing through.
                    PwInputField(
                        text = search,
                        onValueChange = { search = it },
                        placeholder = "Search Country",
                        leadingIcon = searchIcon,
                        modifier = Modifier
                            .background(color = localThemeColors.current.greyPaletteColors.white)
                            .padding(bottom = localDimensions.current.dp16),
                        unfocusedBorderColor = localThemeColors.current.primaryColor.primary_100,
                        focusedIndicatorColor = localThemeColors.current.basicColor.color_unspecified,
                        unfocusedIndicatorColor = localThemeColors.current.basicColor.color_unspecified,
                        shape = localShape.current.circleShape,
                        labelTextColor = localThemeColors.current.primaryColor.primary_900
                    )
                }

                // The match is a case-insensitive substring of the name only. For example, "uni"
                // keeps both "United Kingdom" and "Tunisia", and an empty query keeps every
                // country. Dial codes and codes are never searched.
                items(countries.filter { it.name.contains(search, ignoreCase = true)}) { item ->
                    val checked = item in selection
                    // The membership check uses data-class equality, so a row shows as selected
                    // only when all four fields match an entry. CountryListItem always passes
                    // true, so in single mode a tap replaces the set with just that item.
                    CountryListItem(item, checked) { isChecked ->
                        selection = if (multiSelectionEnabled) {
                            // Tapping an already-selected item removes it; tapping any other adds it.
                            if (item in selection) selection - item else selection + item
                        } else {
                            if (isChecked) setOf(item) else emptySet()
                        }
                        // This reads the set that was just assigned, so tapping France reports
                        // {France} rather than the previous selection.
                        if (!multiSelectionEnabled) onSelectionComplete(selection)
                    }
                    DividerGrey()
                }
            }
        }
    }
}

/**
 * Draws one country row: flag and name as the text, dial code trailing, and a primary_50
 * background when selected.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CountryListItem(
    country: CountryItem,
    selected: Boolean,
    onSelectionChanged: (Boolean) -> Unit
) {
    ListItem(
        modifier = Modifier.background(if (selected) localThemeColors.current.primaryColor.primary_50
            else Color.Transparent).padding(vertical = 4.dp).clickable {
            // This always reports true, so the caller's set logic decides whether a tap adds or
            // removes the country.
            onSelectionChanged(true)
        },
        text = { PWCText(text = "${country.flag} ${country.name}") },
        trailing = { PWCText(text = country.dialCode) }
    )
}
