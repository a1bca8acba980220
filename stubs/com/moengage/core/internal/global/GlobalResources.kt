// A stand-in for MoEngage core's GlobalResources (the MoEngage SDK is not served here); not the
// vendor's code. The executor for work that belongs to no one instance.
package com.moengage.core.internal.global

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object GlobalResources {
    val executor: ExecutorService = Executors.newCachedThreadPool()
}
