/*
 * Lets the model package refer to the response Profile as UserProfile.
 */
package model

typealias UserProfile = com.fendavo.data.remote.response.Profile
