// A stand-in for precompose's QueryString (precompose-android is not served here); not the vendor's code.
// The parameters of a path's query, each name with its values as they stand in the path (not decoded).
package moe.tlaster.precompose.navigation

class QueryString(val rawInput: String) {
    val map: Map<String, List<String>> =
        rawInput.split('&')
            .filter { it.isNotEmpty() }
            .groupBy({ it.substringBefore('=') }, { it.substringAfter('=', "") })
}
