/*
 * Four composables draw tooltip card bodies: text only, text with an optional button, an optional
 * image above text, and a fixed image, text and button layout. Each one builds a centred Column
 * inside a rounded 8dp background. The background colour comes from TooltipBoxConfig, or is white
 * when no config is passed. Each title and description property is resolved on its own, so a
 * partial config keeps the defaults for every property it leaves null. No state is shared between
 * the functions, and their only outside effect is calling the click lambdas passed in.
 */
package network.chaintech.cmptooltip.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import network.chaintech.cmptooltip.state.TooltipBoxConfig
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Draws a title and, if a description is given, the description below it, with 20dp of space above
 * and below the text.
 */
@Composable
fun TooltipText(
    title: String,
    tooltipBoxConfig: TooltipBoxConfig? = null,
    description: String? = null
) {
    // Modifier order matters here. The first 12dp horizontal padding comes before the background,
    // so it acts as a margin outside the rounded box, while the 20dp padding after it insets the
    // text inside the box. animateContentSize animates the card when its measured size changes,
    // for example when the description appears.
    Column(
        modifier = Modifier
            .animateContentSize()
            .padding(horizontal = 12.dp)
            .then(
                if (tooltipBoxConfig != null) {
                    Modifier.background(
                        tooltipBoxConfig.backgroundColor,
                        shape = RoundedCornerShape(8.dp)
                    )
                } else {
                    Modifier.background(
                        Color.White,
                        shape = RoundedCornerShape(8.dp)
                    )
                }
            ).padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // Each property falls back on its own whenever its safe-call chain gives null: black,
        // 20.sp, bold and centred. fontFamily has no fallback, so null goes straight to Text,
        // which then uses its default style.
        Text(
            text = title,
            color = tooltipBoxConfig?.titleTextStyle?.color ?: Color.Black,
            fontSize = tooltipBoxConfig?.titleTextStyle?.fontSize ?: 20.sp,
            fontWeight = tooltipBoxConfig?.titleTextStyle?.fontWeight ?: FontWeight.Bold,
            fontFamily = tooltipBoxConfig?.titleTextStyle?.fontFamily,
            textAlign = tooltipBoxConfig?.titleTextStyle?.textAlign ?: TextAlign.Center
        )
        // A null description skips both the spacer and the Text, so no empty 9dp gap is left below
        // the title.
        description?.let {
            Spacer(modifier = Modifier.height(9.dp))
            Text(
                text = it,
                color = tooltipBoxConfig?.descriptionTextStyle?.color ?: Color.Black,
                fontSize = tooltipBoxConfig?.descriptionTextStyle?.fontSize ?: 14.sp,
                fontWeight = tooltipBoxConfig?.descriptionTextStyle?.fontWeight
                    ?: FontWeight.Normal,
                fontFamily = tooltipBoxConfig?.descriptionTextStyle?.fontFamily,
                textAlign = tooltipBoxConfig?.descriptionTextStyle?.textAlign ?: TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Same card as TooltipText, with a button slot under the text. Its vertical spacing differs: 22dp
 * at the top, 10dp before the description, and 22dp at the bottom.
 */
@Composable
fun TooltipButton(
    tooltipBoxConfig: TooltipBoxConfig? = null,
    title: String,
    description: String? = null,
    buttonTitle: String? = null,
    buttonClickEvent: (() -> Unit)? = null,
    customButtonContent: @Composable (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .animateContentSize()
            .padding(horizontal = 12.dp)
            .then(
                if (tooltipBoxConfig != null) {
                    Modifier.background(
                        tooltipBoxConfig.backgroundColor,
                        shape = RoundedCornerShape(8.dp)
                    )
                } else {
                    Modifier.background(
                        Color.White,
                        shape = RoundedCornerShape(8.dp)
                    )
                }
            ).padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(22.dp))
        Text(
            text = title,
            color = tooltipBoxConfig?.titleTextStyle?.color ?: Color.Black,
            fontSize = tooltipBoxConfig?.titleTextStyle?.fontSize ?: 20.sp,
            fontWeight = tooltipBoxConfig?.titleTextStyle?.fontWeight ?: FontWeight.Bold,
            fontFamily = tooltipBoxConfig?.titleTextStyle?.fontFamily,
            textAlign = tooltipBoxConfig?.titleTextStyle?.textAlign ?: TextAlign.Center
        )
        description?.let {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = it,
                color = tooltipBoxConfig?.descriptionTextStyle?.color ?: Color.Black,
                fontSize = tooltipBoxConfig?.descriptionTextStyle?.fontSize ?: 14.sp,
                fontWeight = tooltipBoxConfig?.descriptionTextStyle?.fontWeight
                    ?: FontWeight.Normal,
                fontFamily = tooltipBoxConfig?.descriptionTextStyle?.fontFamily,
                textAlign = tooltipBoxConfig?.descriptionTextStyle?.textAlign ?: TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // customButtonContent wins over the built-in button, even when buttonTitle and
        // buttonClickEvent are also given. The built-in pill needs both of those values. With
        // neither path taken, the 12dp and 22dp spacers leave 34dp of empty space under the text.
        if (customButtonContent != null) {
            customButtonContent()
        } else if (buttonTitle != null && buttonClickEvent != null) {
            // The background comes before the padding, so the dark pill covers the 30dp by 8dp
            // padding around the label. clickable comes after the padding, so it covers the padded
            // inner area. indication = null means a tap shows no ripple or pressed state.
            Box(
                modifier = Modifier.background(
                    color = Color(0xFF393535),
                    shape = RoundedCornerShape(20.dp)
                )
                    .padding(horizontal = 30.dp, vertical = 8.dp)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = { buttonClickEvent() }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The label style is fixed and ignores tooltipBoxConfig, so only the custom
                // content slot can restyle the button.
                Text(
                    text = buttonTitle,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
        Spacer(modifier = Modifier.height(22.dp))
    }
}

/**
 * Puts an optional image above the title and description, using the same background and text
 * fallbacks as the other cards.
 */
@Composable
fun TooltipImage(
    tooltipBoxConfig: TooltipBoxConfig? = null,
    imageName: DrawableResource? = null,
    title: String,
    description: String? = null,
    customImageContent: @Composable (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .animateContentSize()
            .padding(horizontal = 12.dp)
            .then(
                if (tooltipBoxConfig != null) {
                    Modifier.background(
                        tooltipBoxConfig.backgroundColor,
                        shape = RoundedCornerShape(8.dp)
                    )
                } else {
                    Modifier.background(
                        Color.White,
                        shape = RoundedCornerShape(8.dp)
                    )
                }
            ).padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // customImageContent takes priority over imageName. When both are null, nothing is drawn
        // here and the title sits 35dp below the top edge, from the 20dp and 15dp spacers.
        if (customImageContent != null) {
            customImageContent()
        } else if (imageName != null) {
            // The image is fixed at 64dp. The border is drawn first as a 2dp light grey ring, and
            // then clip cuts the image that follows to a circle. contentDescription is simply the
            // resource's toString text.
            Image(
                painter = painterResource(imageName),
                contentDescription = imageName.toString(),
                modifier = Modifier.size(64.dp)
                    .border(2.dp, Color(0xFFE7E7E7), CircleShape)
                    .clip(CircleShape),
                contentScale = ContentScale.Fit
            )
        }

        // This 15dp gap is always kept, even when no image was drawn.
        Spacer(Modifier.height(15.dp))
        Text(
            text = title,
            color = tooltipBoxConfig?.titleTextStyle?.color ?: Color.Black,
            fontSize = tooltipBoxConfig?.titleTextStyle?.fontSize ?: 20.sp,
            fontWeight = tooltipBoxConfig?.titleTextStyle?.fontWeight ?: FontWeight.Bold,
            fontFamily = tooltipBoxConfig?.titleTextStyle?.fontFamily,
            textAlign = tooltipBoxConfig?.titleTextStyle?.textAlign ?: TextAlign.Center
        )
        // As in the other cards, the 9dp spacer is added only together with a non-null
        // description.
        description?.let {
            Spacer(modifier = Modifier.height(9.dp))
            Text(
                text = it,
                color = tooltipBoxConfig?.descriptionTextStyle?.color ?: Color.Black,
                fontSize = tooltipBoxConfig?.descriptionTextStyle?.fontSize ?: 14.sp,
                fontWeight = tooltipBoxConfig?.descriptionTextStyle?.fontWeight
                    ?: FontWeight.Normal,
                fontFamily = tooltipBoxConfig?.descriptionTextStyle?.fontFamily,
                textAlign = tooltipBoxConfig?.descriptionTextStyle?.textAlign ?: TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Every content parameter is required here, so the image, description and green button are always
 * drawn. Unlike the other three cards, this one has no animateContentSize, and its outer margin is
 * 20dp instead of 12dp.
 */
@Composable
fun TooltipImageButton(
    tooltipBoxConfig: TooltipBoxConfig? = null,
    imageName: DrawableResource,
    title: String,
    description: String,
    buttonTitle: String,
    buttonClickEvent: (() -> Unit)
) {
    // Both paddings are 20dp, so the content sits 40dp from each side of the space the caller
    // gives it.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .then(
                if (tooltipBoxConfig != null) {
                    Modifier.background(
                        tooltipBoxConfig.backgroundColor,
                        shape = RoundedCornerShape(8.dp)
                    )
                } else {
                    Modifier.background(
                        Color.White,
                        shape = RoundedCornerShape(8.dp)
                    )
                }
            ).padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The image is 100dp tall and fills the width left inside the card's padding.
        // ContentScale.Crop scales it to cover that box and trims the overflow, then the result is
        // clipped to 16dp rounded corners. painterResource is called a second time only to make
        // the contentDescription string.
        Image(
            painter = painterResource(imageName),
            contentDescription = painterResource(imageName).toString(),
            modifier = Modifier.height(100.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(14.dp))
        Text(
            text = title,
            color = tooltipBoxConfig?.titleTextStyle?.color ?: Color.Black,
            fontSize = tooltipBoxConfig?.titleTextStyle?.fontSize ?: 20.sp,
            fontWeight = tooltipBoxConfig?.titleTextStyle?.fontWeight ?: FontWeight.Bold,
            fontFamily = tooltipBoxConfig?.titleTextStyle?.fontFamily,
            textAlign = tooltipBoxConfig?.titleTextStyle?.textAlign ?: TextAlign.Center
        )
        // The description here is non-null, so its 8dp spacer is always present, unlike the
        // optional gap in the other cards.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = description,
            color = tooltipBoxConfig?.descriptionTextStyle?.color ?: Color.Black,
            fontSize = tooltipBoxConfig?.descriptionTextStyle?.fontSize ?: 14.sp,
            fontWeight = tooltipBoxConfig?.descriptionTextStyle?.fontWeight ?: FontWeight.Normal,
            fontFamily = tooltipBoxConfig?.descriptionTextStyle?.fontFamily,
            textAlign = tooltipBoxConfig?.descriptionTextStyle?.textAlign ?: TextAlign.Center
        )
        Spacer(modifier = Modifier.height(18.dp))
        // The pill is the same as in TooltipButton except for its green fill. The padding still
        // sits inside the background, the clickable covers the padded inner area, and a tap gives
        // no ripple.
        Box(
            modifier = Modifier.background(
                color = Color(0xFF6CB14C),
                shape = RoundedCornerShape(20.dp)
            )
                .padding(horizontal = 30.dp, vertical = 8.dp)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = { buttonClickEvent() }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The button label ignores tooltipBoxConfig and always draws as white 14.sp bold text.
            Text(
                text = buttonTitle,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        // This 20dp gap closes the card below the button, inside the rounded background.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
