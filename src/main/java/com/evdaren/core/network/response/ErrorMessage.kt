/*
 * Holds fixed user-facing error texts as compile-time constants, so every caller shares one
 * wording per failure case.
 */
package com.evdaren.core.network.response

/**
 * Because each text is a const val, it is inlined where it is used, so changing one requires those
 * callers to be recompiled.
 */
object ErrorMessage {
    const val SERVER_ERROR = "Server Error!, Please wait..."
    const val SOME_THING_WENT_WRONG = "Something went wrong"
    const val NO_STUDENT_FOUND = "No Student found on this no"
    const val USER_NOT_EXIST = "User does not exist"
    const val CHILD_ALREADY_ADDED = "This child has already been added"
    const val CANT_ADD_NO_AS_GUARDIAN = "You Cannot add your number as guardian !"
    const val COULD_NOT_SENT_OTP = "Could not sent OTP"
    const val NO_INTERNET_FOUND = "No Internet Found!"
    const val DATA_NOT_AVL = "Data not available for the requested dates"
    const val FAILED_LOGOUT = "Failed to logout"
    const val CANT_LOGOUT = "Can't Logout!"
    const val FAILED_TO_DOWNLOAD = "Failed to download!"
}
