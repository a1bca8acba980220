package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.fendavo.feature.checkout.presentation.DiscountTag
import com.fendavo.feature.checkout.presentation.getCurrency
import com.fendavo.feature.home.ui.domain.model.BatchSummary
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.buttons.PWCButton
import com.obvovo.ui.pwText.PWCText

// Bottom bar showing the fee summary, the discount tag and the purchase button for a batch.
@Composable
fun BottomBar(batchDetail: BatchSummary, modifier: Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    PWCText(
                        text = getCurrency(batchDetail.feeCurrency),
                        style = localTextStyles.current.h4SemiBold
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Drops everything after the first dot without rounding, so "499.0" shows
                    // "499" and "499.99" shows "499". A value with no dot is shown whole.
                    PWCText(
                        text = batchDetail.feeTotal.toString().substringBefore("."),
                        style = localTextStyles.current.h4SemiBold
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The struck-through original fee is cut at the dot in the same way.
                    PWCText(
                        text = batchDetail.feeAmount.substringBefore("."),
                        color = Color.Gray,
                        decoration = TextDecoration.LineThrough
                    )

                }
                Spacer(modifier = Modifier.width(8.dp))
                // The discount is also cut to whole units, so "20.5" reads "20 % OFF".
                DiscountTag(discount = "${batchDetail.feeDiscount.substringBefore(".")} % OFF")
            }
            // The weighted spacer takes the leftover width, which keeps the button at the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            // Any total below 1 counts as free and shows "Enroll Now". For example, 0.75 becomes 0
            // after toInt(), while 1.0 shows "Buy Now".
            PWCButton(
                text = if (batchDetail.feeTotal.toDouble().toInt() == 0) "Enroll Now" else "Buy Now",
                modifier = Modifier.width(180.dp),
                onClick = onClick
            )
        }
    }
}
