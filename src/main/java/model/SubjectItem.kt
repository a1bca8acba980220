package model

import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.Topic
import common.ItemType

/** One row of the all-subjects topic list: the subject's topics, or its certificate. */
data class SubjectItem(
    val itemType: ItemType,
    val topics: List<Topic> = emptyList(),
    val certificate: Certificate? = null,
    val isEligible: Boolean = false,
    var isFirst: Boolean = false,
    var isLast: Boolean = false
)
