/*
 * Groups a path kind with its topics and an optional certificate. Each instance gets its own empty
 * list by default, and isFirst and isLast are the only mutable fields.
 */
package app.home.model

import app.util.PathKind
import com.fendavo.data.remote.response.Certificate

data class TopicData(
    val type: PathKind,
    val topics:List<Any> = ArrayList(),
    val certificate: Certificate? = null,
    val subjectEligibleForCertificate: Boolean = false,
    var isLast: Boolean = false,
    var isFirst:Boolean = false
)
