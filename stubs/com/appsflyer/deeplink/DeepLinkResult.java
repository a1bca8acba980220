// Part of the AppsFlyer stand-in (see com.appsflyer.AppsFlyerLib): a resolved deep link, as the app reads it.
package com.appsflyer.deeplink;

public class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }

    public enum Error { TIMEOUT, NETWORK, HTTP_STATUS_CODE, UNEXPECTED, DEVELOPER_ERROR }

    private final Status status;
    private final DeepLink deepLink;
    private final Error error;

    public DeepLinkResult(Status status, DeepLink deepLink, Error error) {
        this.status = status;
        this.deepLink = deepLink;
        this.error = error;
    }

    public Status getStatus() {
        return status;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public Error getError() {
        return error;
    }
}
