/*
 * Closed set of analytics backends, each tagged with an upper-case name, plus a lookup from that
 * name back to its object.
 */
package com.fendavo.core.analytics

sealed class AnalyticsClientType (val name: String) {

    data object Firebase :  AnalyticsClientType(name = "FIREBASE")
    data object Appsflyer :  AnalyticsClientType(name = "APPSFLYER")
    data object MoEngage :  AnalyticsClientType(name = "MOENGAGE")

    companion object {

        val allAnalyticsClient: List<AnalyticsClientType>
            get() = listOf(Firebase, Appsflyer, MoEngage)

        /**
         * Matching is exact and case-sensitive, so any other string, such as "firebase", returns
         * null.
         */
        fun fromName(name: String): AnalyticsClientType?{
            return when (name){
                Firebase.name -> Firebase
                Appsflyer.name -> Appsflyer
                MoEngage.name -> MoEngage
                else -> { null   }
            }
        }
    }

}
