/*
 * Country code and national number as strings; failed parses leave countryCode empty.
 */
package com.fendavo.widgets

data class ParsedPhoneNumber(val countryCode: String, val nationalNumber: String)
