/*
 * Renders a home-screen section that shows each purchased batch as a fixed-width card in a
 * horizontal pager, tinting the cards by cycling through six theme colours. MyBatchesSection owns
 * the pager state and the colour list, and hands each page's batch and colour to
 * IndividualMyBatch. IndividualMyBatch lays out the end-date badge from BatchEndText, the batch
 * name and a button. Pressing the button pushes a detail screen for that batch's id onto the
 * Voyager navigator read from the composition, so the card must be composed inside a Navigator.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.fendavo.feature.detailbatch.presentation.DetailedBatchScreen
import com.fendavo.feature.home.ui.domain.model.IndividualPurchasedBatches
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.buttons.ButtonSize
import com.obvovo.ui.buttons.ButtonType
import com.obvovo.ui.buttons.IconDirection
import com.obvovo.ui.buttons.PWCButton
import com.obvovo.ui.pwText.PWCText

import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_circular_filled_left_circle
import renbezo.composeapp.generated.resources.ic_rocket

import org.jetbrains.compose.resources.painterResource

@Composable
fun MyBatchesSection(allPurchasedBatches: List<IndividualPurchasedBatches>){
    // The page count is a lambda that reads the list size, so the pager follows the size of the
    // list it was given; an empty list yields zero pages and no cards.
    val state = rememberPagerState(pageCount = {allPurchasedBatches.size})
    // Theme colours are read during composition; the list itself is remembered once.
    val yellow = localThemeColors.current.secondaryColor.secondary_yellow_50
    val orange = localThemeColors.current.secondaryColor.secondary_orange_50
    val violet = localThemeColors.current.secondaryColor.secondary_violet_50
    val red = localThemeColors.current.secondaryColor.secondary_red_50
    val blue = localThemeColors.current.secondaryColor.secondary_blue_50
    val green = localThemeColors.current.secondaryColor.secondary_green_50
    // The order of this list fixes the colour sequence across pages, starting with yellow at index
    // 0.
    val backgroundColors = remember{
        listOf(
            yellow,
            orange,
            violet,
            red,
            blue,
            green
        )
    }

    Column(
        modifier = Modifier
            .background(localThemeColors.current.basicColor.color_FFFFFF)
            .padding(vertical = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PWCText(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 14.dp),
            text = "My Batches",
            style = localTextStyles.current.h3Bold
        )
        // Each page is fixed at 350dp, and the 44dp end padding leaves room for the next card to
        // peek in. Two pages beyond the visible ones are also composed on each side, so nearby
        // cards are ready before they scroll into view.
        HorizontalPager(
            state = state,
            contentPadding = PaddingValues(start = 16.dp, end = 44.dp, top = 0.dp, bottom = 0.dp),
            pageSize = PageSize.Fixed(350.dp),
            beyondViewportPageCount = 2,
            pageSpacing = 8.dp

        ){pageNo ->
            IndividualMyBatch(
                individualPurchasedBatches = allPurchasedBatches[pageNo],
                backgroundColor = backgroundColors[pageNo%backgroundColors.size])
        }
    }
}

@Composable
fun IndividualMyBatch(individualPurchasedBatches: IndividualPurchasedBatches, backgroundColor: Color){
    // currentOrThrow throws when no Navigator is provided, so composing this card outside a
    // Voyager Navigator fails at composition rather than leaving a dead button.
    val navigator = LocalNavigator.currentOrThrow

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .border(
                width = 1.dp,
                color = localThemeColors.current.pwStrokeColor.stroke_50,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(start = 14.dp, top = 12.dp, end = 20.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A weight of 2f against the image's 1f gives this text column two thirds of the row width
        // that remains after padding.
        Column(
            modifier = Modifier.weight(2f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            BatchEndText(endDate = individualPurchasedBatches.batchEndDate)
            // This spacer and the later one split the leftover height equally, so the name sits
            // midway between badge and button whether it takes one line or two.
            Spacer(modifier = Modifier.weight(1f))
            PWCText(
                modifier = Modifier.padding(vertical = 12.dp),
                text = individualPurchasedBatches.batchName,
                style = localTextStyles.current.subSemiBold,
                maxLines = 2
            )
            Spacer(modifier = Modifier.weight(1f))
            PWCButton(
                type = ButtonType.DARK,
                size = ButtonSize.SMALL,
                icon = painterResource(Res.drawable.ic_circular_filled_left_circle),
                iconDirection = IconDirection.Start,
                text = "Let's Study",
                onClick = {
                        navigator.push(DetailedBatchScreen(individualPurchasedBatches.batchId))
                }
            )
        }

        Image(
            painter = painterResource(Res.drawable.ic_rocket),
            contentDescription = "My Batches",
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun BatchEndText(endDate: String){
    // endDate is shown exactly as given, with no parsing or formatting, after a fixed "Ends on "
    // prefix set in a lighter weight than the date.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(localThemeColors.current.basicColor.color_FFFFFF)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        PWCText(
            text = "Ends on ",
            style = localTextStyles.current.bodyTinyMedium
        )

        PWCText(
            text = endDate,
            style = localTextStyles.current.bodyTinyBold
        )
    }
}
