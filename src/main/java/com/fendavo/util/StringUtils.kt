package com.fendavo.util

import com.fendavo.BuildKonfig
import com.fendavo.feature.home.ui.domain.model.Subject
import java.util.Locale

// convert List<Subject> to a readable string like - "Subject1, Subject2 & Subject3"
fun List<Subject>.formatSubjects(): String {
    return when (size) {
        0 -> ""
        1 -> this[0].subjectName
        2 -> "${this[0].subjectName} & ${this[1].subjectName}"
        else -> dropLast(1).joinToString(", ") { it.subjectName } + " & ${last().subjectName}"
    }
}

fun List<String>.formatListAsHashTags(): String {
    return this.joinToString(", ") { "# $it" }
}

private const val EMAIL_REGEX =
    "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"

fun String.isValidEmail() = Regex(EMAIL_REGEX).matches(this)

/**
 * function to fetch value of params in url
 * eg: for a url containing ?scheduleId=<value>,
 * to fetch the value of scheduleId we pass - url = that url, params = scheduleId
 */
fun getParamFromUrl(url: String, param: String): String? {
    // Captures only the alphanumeric run after the first match, e.g. "scheduleId=ab12-x" yields
    // "ab12".
    val regex = Regex("$param=([a-zA-Z0-9]+)")
    return regex.find(url)?.groupValues?.get(1)
}

fun getVideoUrl(randomId: String, scheduleId: String?, subjectSlug: String?, batchSlug: String?, batchSubjectId: String?, urlType: String?, parentId: String?, childId: String?, vType: String? = "BATCHES"): String {
    // Null arguments become empty values; no argument is URL-encoded.
    return "${BuildKonfig.WEB_URL}/watch/?came_from=CURIOS_JUNIOR&random_id=$randomId&scheduleId=${scheduleId ?: ""}&subjectSlug=${subjectSlug?: ""}&batchSlug=${batchSlug?: ""}&batchSubjectId=${batchSubjectId?: ""}&type=${urlType?: ""}&vType=${vType?: ""}&parentId=${parentId?: ""}&childId=${childId?: ""}&webview=true"
}

// adds (or replaces) the username and redirection_url query params of the given url
fun createZoomUrl(publicUrl: String, name: String, pwId: String, redirectionUrl: String): String {
    // Example: name "A" and pwId "1234567" give "A-34567"; ids under five characters are used
    // whole.
    val uName = "$name-${pwId.takeLast(5)}"

    val urlParts = publicUrl.split("?", limit = 2)
    val baseUrl = urlParts[0]
    val queryParams = urlParts.getOrNull(1) ?: ""
    // Pairs without '=' are dropped, a repeated key keeps its last value, and existing values are
    // not re-encoded.
    val queryMap = queryParams.split("&")
        .mapNotNull { param ->
            param.split("=", limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1] }
        }
        .toMap()
        .toMutableMap()
    queryMap["username"] = encodeUrlComponent(uName)
    queryMap["redirection_url"] = encodeUrlComponent(redirectionUrl)

    val updatedQueryString = queryMap.entries.joinToString("&") { "${it.key}=${it.value}" }
    return if (updatedQueryString.isNotEmpty()) "$baseUrl?$updatedQueryString" else baseUrl
}

// percent-encodes every UTF-8 byte except unreserved characters
private fun encodeUrlComponent(input: String): String {
    return input.encodeToByteArray().joinToString("") { byte ->
        val char = byte.toInt().toChar()
        // Negative bytes are non-ASCII UTF-8 parts and always get encoded, e.g. "é" becomes
        // "%C3%A9".
        if (byte >= 0 && (char.isLetterOrDigit() || char == '-' || char == '_' || char == '.' || char == '~')) {
            char.toString()
        } else {
            "%${(byte.toInt() and 0xFF).toString(16).uppercase(Locale.ROOT).padStart(2, '0')}"
        }
    }
}
