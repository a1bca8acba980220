// A stand-in for precompose's RouteBuilder (precompose-android is not served here); not the vendor's code.
// It records the route groups that are declared in it.
package moe.tlaster.precompose.navigation

class RouteBuilder {

    class Group(val route: String, val initialRoute: String, val routes: RouteBuilder)

    val groups = mutableListOf<Group>()

    fun group(route: String, initialRoute: String, content: RouteBuilder.() -> Unit) {
        groups += Group(route, initialRoute, RouteBuilder().apply(content))
    }
}
