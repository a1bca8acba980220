/*
 * Defines string-named qualifiers that keep the three AnalyticsClient bindings apart in Koin.
 */
package com.fendavo.di

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

val FirebaseQualifier: StringQualifier = named("Firebase")
val AppsFlyerQualifier: StringQualifier = named("AppsFlyer")
val MoEngageQualifier: StringQualifier = named("MoEngage")
