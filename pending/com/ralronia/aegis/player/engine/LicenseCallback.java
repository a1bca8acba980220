/*
 * Provides license and provisioning responses to ExoPlayer's DRM layer. A key request fails at
 * once when keysExpired is set, goes to the delegate when not wrapped, and otherwise is POSTed as
 * {"token": ...} JSON to licenseUrl. In that last case the reply's "license" field is
 * Base64-decoded into the returned bytes. Provisioning always goes to the delegate. Failures
 * become LicenseException inside MediaDrmCallbackException, and LicenseLoadErrorPolicy reads its
 * retryable flag to stop retries for server-coded errors.
 */
package com.ralronia.aegis.player.engine;

import tracking.Tracker;
import util.Logger;

import android.net.Uri;
import android.util.Base64;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.ralronia.aegis.player.VdoPlayer;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseCallback implements MediaDrmCallback {

    private final boolean keysExpired;
    private final String licenseUrl;
    private final boolean wrapped;
    private final VdoPlayer.PlayerConfig playbackParams;
    private final Tracker tokenProvider;
    private final MediaDrmCallback delegate;
    private final LicenseListener listener;

    public LicenseCallback(boolean keysExpired, boolean wrapped, VdoPlayer.PlayerConfig playbackParams,
                           Tracker tokenProvider, String licenseUrl, MediaDrmCallback delegate,
                           LicenseListener listener) {
        // Wrapped mode needs both the config and a non-empty license URL, so bad arguments fail
        // here instead of on the first key request.
        if (wrapped && (playbackParams == null || Logger.isEmpty(licenseUrl))) {
            throw new IllegalArgumentException("invalid wrapped params");
        }
        this.keysExpired = keysExpired;
        this.licenseUrl = licenseUrl;
        this.wrapped = wrapped;
        this.playbackParams = playbackParams;
        this.tokenProvider = tokenProvider;
        this.delegate = delegate;
        this.listener = listener;
    }

    /**
     * MediaDrmCallbackException needs load details; an empty URI, no headers and zero bytes are
     * used because these failures are not tied to a load.
     */
    private static MediaDrmCallbackException wrapError(Throwable cause) {
        Uri loggedUri = Uri.EMPTY;
        DataSpec dataSpec = new DataSpec.Builder().setUri(loggedUri).build();
        Map<String, List<String>> responseHeaders = new HashMap<>();
        return new MediaDrmCallbackException(dataSpec, loggedUri, responseHeaders, 0, cause);
    }

    /**
     * For a non-retryable LicenseException it returns ExoPlayer's C.TIME_UNSET value, which means
     * no retry; every other error gets the default delay.
     */
    public static final class LicenseLoadErrorPolicy extends DefaultLoadErrorHandlingPolicy {

        @Override
        public long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
            IOException cause = loadErrorInfo.exception;
            if (cause instanceof LicenseException) {
                LicenseException exception = (LicenseException) cause;
                if (!exception.retryable) {
                    return -9223372036854775807L;
                }
            }
            return super.getRetryDelayMsFor(loadErrorInfo);
        }
    }

    /**
     * A status starting with "2" reads the normal stream and anything else reads the error stream;
     * lines are joined without separators.
     */
    private static String readResponse(HttpURLConnection conn) throws IOException {
        InputStream inputStream = null;
        StringBuilder response = new StringBuilder();
        if(String.valueOf(conn.getResponseCode()).startsWith("2")) {
            inputStream = new BufferedInputStream(conn.getInputStream());
        } else {
            inputStream = new BufferedInputStream(conn.getErrorStream());
        }
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
        String inputLine;
        while ((inputLine = br.readLine()) != null) {
            response.append(inputLine);
        }
        inputStream.close();
        return response.toString();
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request)
            throws MediaDrmCallbackException {
        // Checked first, so expired keys never cause a network call.
        if (keysExpired) {
            throw wrapError(new KeysExpiredException());
        }
        try {
            if (!wrapped) {
                return delegate.executeKeyRequest(uuid, request);
            } else {
                JSONObject requestJsonObject = new JSONObject();
                // With no tokenProvider the token passed to buildToken is null.
                String token = tokenProvider != null ? tokenProvider.getToken() : null;
                requestJsonObject.put("token", Logger.buildToken("wv", playbackParams, token, request.getData()));
                String responseJson = postLicenseRequest(requestJsonObject.toString());
                // The listener sees the raw body before parsing, even when it later turns out to
                // lack "license".
                LicenseListener listener = this.listener;
                if (listener != null) {
                    listener.onLicenseResponse(responseJson);
                }
                JSONObject responseJsonObj = new JSONObject(responseJson);
                String encodedDrmLicense = responseJsonObj.getString("license");
                byte[] drmLicense = Base64.decode(encodedDrmLicense, Base64.NO_WRAP);
                return drmLicense;
            }
        } catch (LicenseException e) {
            throw wrapError(e);
        } catch (IOException e) {
            throw wrapError(new LicenseException(ErrorType.KEY, e));
        } catch (JSONException e) {
            throw wrapError(new LicenseException(ErrorType.KEY, e));
        }
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request)
            throws MediaDrmCallbackException {
        try {
            return delegate.executeProvisionRequest(uuid, request);
        } catch (MediaDrmCallbackException e) {
            LicenseException le = new LicenseException(ErrorType.PROVISION, e);
            throw new MediaDrmCallbackException(e.dataSpec, e.uriAfterRedirects, e.responseHeaders,
                    e.bytesLoaded, le);
        } catch (Exception e) {
            throw wrapError(new LicenseException(ErrorType.PROVISION, e));
        }
    }

    /**
     * retryable is true when code <= 0. For example, a 403 reply with {"code":2001} is not
     * retryable, while a 500, or a 403 without a code, keeps -1 and is retryable.
     */
    public static class LicenseException extends IOException {

        public final ErrorType errorType;

        public final int code;
        /**
         * This field is separate from Throwable's message; getMessage() still comes from the cause
         * passed to super.
         */
        public final String message;
        public final int responseCode;
        public final boolean retryable;

        LicenseException(ErrorType errorType, Throwable cause) {
            this(errorType, -1, null, -1, cause);
        }

        LicenseException(ErrorType errorType, int code, String message, int responseCode,
                         Throwable cause) {
            super(cause);
            this.errorType = errorType;
            this.code = code;
            this.message = message;
            this.responseCode = responseCode;
            this.retryable = code <= 0;
        }
    }

    enum ErrorType {
        PROVISION, KEY
    }

    public interface LicenseListener {
        void onLicenseResponse(String response);
    }

    /**
     * The UTF-8 JSON body is written and closed before the status is read. Only status 200 returns
     * the body; any other status throws a KEY LicenseException carrying that status.
     */
    protected String postLicenseRequest(String requestBodyJson) throws IOException {
        URL url = new URL(licenseUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json");

        OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
        out.write(requestBodyJson);
        out.flush();
        out.close();

        conn.connect();

        int responseCode = conn.getResponseCode();
        String responseBody = readResponse(conn);

        if (responseCode == HttpURLConnection.HTTP_OK) {
            return responseBody;
        } else {
            String message = null;
            int code = -1;
            Exception err = null;
            // Only 403 bodies are parsed; a parse failure becomes the cause and leaves code at -1,
            // so the error stays retryable.
            if (responseCode == 403) {
                try {
                    JSONObject jsonResposne = new JSONObject(responseBody);
                    if (jsonResposne.has("code")) {
                        code = jsonResposne.getInt("code");
                    }
                    if (jsonResposne.has("message")) {
                        message = jsonResposne.getString("message");
                    }
                } catch (JSONException e) {
                    err = e;
                } catch (NullPointerException e) {
                    err = e;
                }
            }
            throw new LicenseException(ErrorType.KEY, code, message, responseCode, err);
        }
    }
}
