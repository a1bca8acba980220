/*
 * Draws one cohort option as 14sp text prefixed with "Class " in the black500 color;
 * DropdownOptionsLambda uses it as each menu item's label.
 */
package app.cohort.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.fendavo.AppResources

class CohortLabelLambda(
    private val label: String
) {
    @Composable
    fun drawLabel() {
        Text(
            text = "Class $label",
            color = colorResource(AppResources.color.black500),
            fontSize = 14.sp
        )
    }
}
