// A stand-in for PRDownloader's Error (com.downloader.Error): what a failed download reports.
package com.downloader;

public class Error {
    private boolean isServerError;
    private boolean isConnectionError;
    private String serverErrorMessage;
    private int responseCode;
    private Throwable connectionException;

    public boolean isServerError() { return isServerError; }
    public boolean isConnectionError() { return isConnectionError; }
    public String getServerErrorMessage() { return serverErrorMessage; }
    public int getResponseCode() { return responseCode; }
    public Throwable getConnectionException() { return connectionException; }
}
