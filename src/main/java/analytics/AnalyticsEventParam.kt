/*
 * Pairs a parameter name with a value of any type, including null.
 */
package analytics

data class AnalyticsEventParam(val name : String, val value : Any? )
