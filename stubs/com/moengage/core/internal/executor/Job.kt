// A stand-in for MoEngage core's Job (the MoEngage SDK is not served here); not the vendor's code.
// A named unit of work for an instance's TaskHandler.
package com.moengage.core.internal.executor

class Job(val tag: String, val isDataTracking: Boolean, val runnable: Runnable)
