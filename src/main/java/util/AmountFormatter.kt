package util

import java.math.BigDecimal
import java.math.RoundingMode

/** Money amounts as sent to the trackers: two decimal places. */
object AmountFormatter {
    fun format(amount: Double): BigDecimal = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP)
}
