/*
 * Builds FCM topic names from batch identifiers.
 */
package com.evdaren.core.firebase.fcm

object FirebaseTopic {
    /**
     * For batch id 42 the topic is PARENT_42.
     */
    fun batchTopic(batchId: String) = "PARENT_$batchId"
}
