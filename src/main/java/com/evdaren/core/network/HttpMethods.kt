/*
 * Extension functions that fill a Ktor HttpRequestBuilder in place with method, path, query
 * parameters and body, one per request shape; none of them sends anything.
 */
package com.evdaren.core.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.path
import okio.FileSystem

fun HttpRequestBuilder.GET(endpointUrl: String, parameters: Map<String, Any?> = emptyMap()) {
    method = HttpMethod.Get
    url {
        path(endpointUrl)
        // Ktor's parameter skips null values, so a key mapped to null is left out of the query,
        // and other values go in through toString.
        parameters.forEach { (key, value) -> parameter(key, value) }
    }
}

/**
 * T is reified so setBody keeps the body's type information for the client's serializer.
 */
inline fun <reified T> HttpRequestBuilder.POST(
    endpointUrl: String,
    parameters: Map<String, Any?> = emptyMap(),
    body: T?
) {
    method = HttpMethod.Post
    // A null body leaves the request without a body.
    body?.let { setBody(it) }
    url {
        path(endpointUrl)
        parameters.forEach { (key, value) -> parameter(key, value) }
    }
}

inline fun <reified T> HttpRequestBuilder.PUT(
    endpointUrl: String,
    parameters: Map<String, Any?> = emptyMap(),
    body: T?
) {
    method = HttpMethod.Put
    body?.let { setBody(it) }
    url {
        path(endpointUrl)
        parameters.forEach { (key, value) -> parameter(key, value) }
    }
}

fun HttpRequestBuilder.POSTFormData(
    endpointUrl: String,
    parameters: Map<String, String> = emptyMap(),
) {
    url {
        path(endpointUrl)
        parameters.forEach { (key, value) -> parameter(key, value) }
    }
    // The same parameters end up in both the query string and the form body, so {a=1} gives ?a=1
    // and a body of a=1.
    setBody(FormDataContent(url.parameters.build()))
    method = HttpMethod.Post
}

fun HttpRequestBuilder.POSTMultiPartFormData(
    endpointUrl: String,
    file : FileSystem? = null,
    formData: Map<String, String> = emptyMap(),
) {

    url {
        path(endpointUrl)
    }
    url.parameters.build()

    method = HttpMethod.Post

    setBody(MultiPartFormDataContent(
        formData {
            // Each map entry becomes one text form part.
            formData.forEach { (key, value) -> append(key, value) }
        }
    ))
}
