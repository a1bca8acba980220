package utils

import app.util.ViewHelper
import app.util.formatGrouped

/** A coin or money amount with grouping separators, e.g. 12,500. */
fun Long.formatCoin(): String = formatGrouped(this)

/** The symbol of this ISO 4217 currency code, e.g. ₹ for INR. */
fun String.formatPrice(): String = ViewHelper.currencySymbol(this)
