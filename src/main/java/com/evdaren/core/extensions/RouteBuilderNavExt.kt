/*
 * Registers a feature's scenes as a PreCompose route group, opening at initialSceneRoute.
 */
package com.evdaren.core.extensions

import moe.tlaster.precompose.navigation.RouteBuilder

fun RouteBuilder.featureNavGraph(
    featureRoute: String,
    initialSceneRoute: String,
    routeBuilder: RouteBuilder.() -> Unit
) {
    group(featureRoute, initialSceneRoute) {
        routeBuilder.invoke(this)
    }
}
