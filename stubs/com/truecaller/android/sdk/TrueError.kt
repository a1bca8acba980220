// A stand-in for the Truecaller SDK's TrueError (the SDK is not served here); not the vendor's code.
package com.truecaller.android.sdk

class TrueError(val errorType: Int)
