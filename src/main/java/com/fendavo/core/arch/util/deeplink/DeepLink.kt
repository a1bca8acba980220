/*
 * Turns a deep-link string into its scheme, host, path, segments, query parameters and fragment
 * using Ktor's Url, logging the segments first; if parsing throws, the result has empty parts but
 * keeps the raw string.
 */
package com.fendavo.core.arch.util.deeplink

import io.github.aakira.napier.Napier
import io.ktor.http.Url
import io.ktor.util.flattenEntries

data class DeepLink(
    val scheme:String,
    val segments:List<String>,
    val host:String,
    val path:String,
    val queryParams:Map<String,String> = emptyMap(),
    val fragment:String,
    val deeplinkUrl :String
){

    companion object{
        fun fromUrl (url:String?):DeepLink{
            return try{
                // A null url is parsed as an empty string, and deeplinkUrl then stores an empty
                // string too.
                val parsedUrl = Url(url?:"")
                println("Segments :- ${parsedUrl.segments} - ${parsedUrl.fragment}")
                Napier.d(parsedUrl.segments.toString() , null , "segments")
               // Every value of a repeated key becomes its own pair, and toMap keeps the last one,
               // so ?a=1&a=2 gives a=2.
               val map = parsedUrl.parameters.flattenEntries().toMap()
                DeepLink(
                    scheme = parsedUrl.protocol.name,
                    segments = parsedUrl.segments,
                    host = parsedUrl.host,
                    path = parsedUrl.encodedPath,
                    queryParams = map,
                    fragment = parsedUrl.fragment,
                    deeplinkUrl = url ?: ""
                )

            }catch (e:Exception){
                DeepLink(
                    scheme = "",
                    segments = emptyList(),
                    host = "",
                    path = "",
                    queryParams = emptyMap(),
                    fragment = "",
                    deeplinkUrl = url ?: ""
                )
            }
        }

    }

}
