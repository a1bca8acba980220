package com.fendavo.data.remote.response

/**
 * A section of [HomeSectionData]; nothing in the app reads its fields, so it declares none.
 */
class HomeCodingGuruData
