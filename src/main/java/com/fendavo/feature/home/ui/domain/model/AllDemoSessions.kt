/*
 * Pairs a set of batch ids with demo-session lists keyed by string pairs.
 */
package com.fendavo.feature.home.ui.domain.model

data class AllDemoSessions(
    val batchIds : Set<String> = setOf(),
    val demoSessions : Map<Pair<String,String>,List<DemoSession>> = mutableMapOf()
)
