/*
 * Android implementation of Platform, reporting the fixed name "android".
 */
package com.fendavo.platform

class AndroidPlatform : Platform {
    override val name: String = "android"

}
