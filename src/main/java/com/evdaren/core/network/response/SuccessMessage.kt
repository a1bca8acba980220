/*
 * Memberless singleton; as a plain object, it gets no generated toString.
 */
package com.evdaren.core.network.response

object SuccessMessage
