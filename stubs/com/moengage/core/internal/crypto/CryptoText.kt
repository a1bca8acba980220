// A stand-in for MoEngage core's PlainText and CipherText (the MoEngage SDK is not served here); not
// the vendor's code. The input and the result of a security handler's cryptoText.
package com.moengage.core.internal.crypto

class PlainText(val text: String)

class CipherText(val text: String)
