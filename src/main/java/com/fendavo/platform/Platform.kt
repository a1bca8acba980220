/*
 * Contract for naming the running platform, which AndroidPlatform answers with "android".
 */
package com.fendavo.platform

interface Platform{
    val name: String

}
