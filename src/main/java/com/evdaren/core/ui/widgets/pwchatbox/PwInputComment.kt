/*
 * Builds a comment input bar: a white shadowed strip holding a rounded grey row with a multi-line
 * text field and a send icon. The text is hoisted, so PwInputComment only receives text and
 * reports edits through onValueChanged; the caller must write each edit back, as the preview does
 * with remembered state. isEmpty is computed once from the trimmed text, and together with
 * isDisabled it controls both the dimming of the send icon and whether a tap calls onSendComment.
 * Clearing the field after a send is left to the caller.
 */
package com.evdaren.core.ui.widgets.pwchatbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.evdaren.core.extensions.EMPTY
import com.evdaren.core.ui.values.dimension.localDimensions
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import dev.icerock.moko.resources.compose.painterResource
import com.evdaren.core.MR
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.colors.pwcolors.PwColors
import com.evdaren.core.ui.values.fontstyles.pwfontstyle.PwTextStyle
import com.evdaren.core.ui.values.shape.pwshapes.PwShapes
import com.evdaren.core.ui.widgets.boxShadowLight
import com.evdaren.core.ui.widgets.pwtext.PWCText
import com.evdaren.core.ui.widgets.utils.noRippleClickable
import com.evdaren.core.ui.values.dimension.localDimensions

/**
 * The preview owns the comment state: onValueChanged stores each edit and onSendComment resets it,
 * which is the contract real callers follow.
 */
@Preview
@Composable
private fun PwInputCommentPreview() {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp20)
    ) {
        val comment = remember { mutableStateOf(String.EMPTY) }

        Spacer(
            modifier = Modifier.weight(1f)
        )

        PwInputComment(
            text = comment.value,
            placeholder = "Add A Comment Here.",
            isDisabled = false,
            onValueChanged = {
                comment.value = it
            },
            onSendComment = {
                comment.value = String.EMPTY
            }
        )
    }
}

@Composable
fun PwInputComment(
    modifier: Modifier = Modifier,
    text: String,
    placeholder: String,
    isDisabled: Boolean = false,
    onSendComment: (String) -> Unit,
    onValueChanged: (String) -> Unit
) {

    // Whitespace-only input counts as empty: "  " trims to "" and blocks sending. "hi " passes and
    // is sent untrimmed, trailing space included.
    val isEmpty = text.trim().isEmpty()

    Box(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .boxShadowLight(
                    cornersRadius = localDimensions.current.dp0,
                )
                .background(localThemeColors.current.greyPaletteColors.white),
            contentAlignment = Alignment.Center
        ) {
            // The grey fill uses the same shape the row is clipped to, so the field and icon stay
            // inside the rounded box.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = localDimensions.current.dp12,
                        vertical = localDimensions.current.dp8
                    )
                    .background(
                        color = localThemeColors.current.greyPaletteColors.grey_A,
                        shape = PwShapes.chatInputBox
                    )
                    .clip(shape = PwShapes.chatInputBox),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field takes weight 1f in the row, so it fills whatever width the fixed-size
                // send icon leaves.
                commentField(
                    placeholder = placeholder,
                    text = text,
                    isDisabled = isDisabled,
                    onValueChanged = onValueChanged,
                )

                commentSendIcon(
                    isEmpty = isEmpty,
                    text = text,
                    isDisabled = isDisabled,
                    onSendComment = onSendComment
                )
            }
        }
    }
}

@Composable
private fun RowScope.commentField(
    placeholder: String,
    text: String,
    isDisabled: Boolean,
    onValueChanged: (String) -> Unit
) {
    // With singleLine false and maxLines 4, the field grows with wrapped or newline text up to
    // four lines and scrolls beyond that.
    BasicTextField(
        value = text,
        onValueChange = { newText ->
            onValueChanged(newText)
        },
        modifier = Modifier
            .weight(1f)
            .padding(
                horizontal = localDimensions.current.dp18,
                vertical = localDimensions.current.dp12,
            )
            .alpha(if (isDisabled) 0.5f else 1f),
        enabled = !isDisabled,
        textStyle = PwTextStyle.bodyRegMedium,
        maxLines = 4,
        singleLine = false,
        decorationBox = { innerTextField ->
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                // The placeholder checks for exactly empty text, not the trimmed isEmpty. A text
                // of only spaces therefore hides the placeholder while still blocking sending.
                if (text.isEmpty()) {
                    PWCText(
                        text = placeholder,
                        color = PwColors.text_body_757575,
                        style = PwTextStyle.bodyRegMedium,
                    )
                }
                // The inner field is drawn after the placeholder, so typed text and the cursor
                // share the same Box and layer above it.
                innerTextField()
            }
        }
    )
}


@Composable
private fun commentSendIcon(
    isEmpty: Boolean,
    text: String,
    isDisabled: Boolean = false,
    onSendComment: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .padding(end = localDimensions.current.dp12)
            .size(localDimensions.current.dp30)
            .noRippleClickable {
                // This is the same condition as the icon's alpha below; keeping them identical
                // means a fully opaque icon always signals that a tap will send.
                if (!isEmpty && !isDisabled) {
                    onSendComment(text)
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(MR.images.comment_send),
            contentDescription = "",
            modifier = Modifier
                .size(localDimensions.current.dp12)
                .alpha(if (!isEmpty && !isDisabled) 1f else 0.5f),
            tint = localThemeColors.current.primaryColor.primary_500
        )
    }
}

/**
 * Draws only an empty, full-width white Surface with no content.
 */
@Composable
fun PreviewCommentField() {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = PwColors.colorWhite,
    ) {
    }
}
