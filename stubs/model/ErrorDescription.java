// A stand-in for the player SDK's ErrorDescription (the SDK's own class is not in the tree):
// what the player hands its listeners with a load or licence error: a code, its message and the
// HTTP status behind it (-1 when none).
package model;

public final class ErrorDescription {
    public final int errorCode;
    public final String errorMsg;
    public final int httpStatusCode;

    public ErrorDescription(int errorCode, String errorMsg, int httpStatusCode) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.httpStatusCode = httpStatusCode;
    }
}
