/*
 * Converts the email and mobile entries of user details into OneTapIdentity lists, copying name,
 * value, uiId and logo from each entry in list order. One method returns both kinds, and the other
 * two return one kind each. Each call builds a new list.
 */
package com.prirador.v2.android.sdk.network.model

import com.prirador.v2.android.sdk.dto.OneTapIdentity

internal data class UserDetails(
    val email: List<Email>?,
    val mobile: List<Mobile>?
){
    /**
     * Email identities come before mobile ones, and if both lists are null or empty the result is
     * empty. For example, two emails and one mobile give three identities, with the emails at
     * indexes 0 and 1 and the mobile at index 2.
     */
    fun toOneTapIdentities(): List<OneTapIdentity>{
        val identities = mutableListOf<OneTapIdentity>()
        // adding email identities
        if (!email.isNullOrEmpty()){
            for (item in email){
                identities.add(
                    OneTapIdentity(
                        item.name,
                        item.value,
                        item.uiId,
                        item.logo
                    )
                )
            }
        }
        // adding phone identities
        if (!mobile.isNullOrEmpty()){
            for (item in mobile){
                identities.add(
                    OneTapIdentity(
                        item.name,
                        item.value,
                        item.uiId,
                        item.logo
                    )
                )
            }
        }
        return identities
    }

    /**
     * Gives the same result as the mobile half of toOneTapIdentities; a null or empty mobile list
     * gives an empty list.
     */
    fun toMobileOneTapIdentities(): List<OneTapIdentity> {
        // adding phone identities
        val identities = mutableListOf<OneTapIdentity>()
        if (!mobile.isNullOrEmpty()){
            for (item in mobile){
                identities.add(
                    OneTapIdentity(
                        item.name,
                        item.value,
                        item.uiId,
                        item.logo
                    )
                )
            }
        }
        return identities
    }

    /**
     * Gives the same result as the email half of toOneTapIdentities; a null or empty email list
     * gives an empty list.
     */
    fun toEmailOneTapIdentities(): List<OneTapIdentity> {
        // adding email identities
        val identities = mutableListOf<OneTapIdentity>()
        if (!email.isNullOrEmpty()){
            for (item in email){
                identities.add(
                    OneTapIdentity(
                        item.name,
                        item.value,
                        item.uiId,
                        item.logo
                    )
                )
            }
        }
        return identities
    }
}
