/*
 * Contract for tracking events, setting user attributes and identity, and logging out.
 */
package com.fendavo.core.moEngage.client

interface MoengageClient {

    fun trackEvent(eventName: String, properties: Map<String, Any>)
    fun setUserAttribute(attributeName: String, value: Any)
    fun setUser(userName:String,userId:String,userPhone:String)

    fun logOutUser()
}
