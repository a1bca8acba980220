/*
 * Carries a numeric error code, a subcode and a message as public fields. getMessage() shows them
 * as '[code, subcode, message]', for example '[1050, -1, IOException: timeout]'.
 */
package com.ralronia.aegis.offline.license;

public class OfflineLicenseException extends Exception {

    public final int errorCode;
    public final int errorSubCode;
    public final String message;

    public OfflineLicenseException(int errorCode, int errorSubCode, String message, Throwable cause) {
        super("[" + errorCode + ", " + errorSubCode + ", " + message + "]", cause);
        this.errorCode = errorCode;
        this.errorSubCode = errorSubCode;
        this.message = message;
    }
}
