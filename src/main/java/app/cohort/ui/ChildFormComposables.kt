/*
 * Holds reusable Compose pieces for the child details form: two fixed field labels and the content
 * of a "next" button.
 */
package app.cohort.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavo.R

object ChildFormComposables {

    /**
     * The label texts are hard-coded, while the button text comes from a string resource.
     */
    val childNameLabel = @Composable { Text(text = "Child’s Name*") }
    val childClassLabel = @Composable { Text(text = "Child Class*") }
    /**
     * Declared with a RowScope receiver so it can be passed directly as a button's content lambda;
     * it lays out the text, an 8dp gap and a right-arrow icon in that order.
     */
    val nextButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.label_next),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
            contentDescription = "ArrowRight Icon"
        )
    }
}
