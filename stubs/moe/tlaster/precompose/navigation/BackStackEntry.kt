// A stand-in for precompose's BackStackEntry (precompose-android is not served here); not the vendor's
// code. An entry of the back stack, for the path it was navigated to; its query is read from that path.
package moe.tlaster.precompose.navigation

class BackStackEntry(val path: String) {
    val queryString: QueryString? =
        path.substringAfter('?', "").takeIf { it.isNotEmpty() }?.let { QueryString(it) }
}
