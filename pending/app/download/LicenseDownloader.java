/*
 * Obtains and inspects offline Widevine licenses through ExoPlayer's OfflineLicenseHelper. The
 * constructor chooses the license server URL and an optional player config, then builds a DRM
 * session manager whose requests go through a LicenseCallback wrapping an HTTP callback. It hands
 * that callback parseResponse, so license responses can set the annotation code or start
 * re-verification. Three public methods forward to the helper, and releaseLicense ends its use.
 */
package app.download;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import app.util.Logger;
import app.verify.LicenseTokenProvider;
import app.verify.LogFileWriter;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.engine.LicenseCallback;

import drm.DrmSchemes;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseDownloader {

    private final Context context;

    private final OfflineLicenseHelper licenseHelper;

    private String annotationCode;

    /**
     * SneakyThrows lets the JSONException from offlineLicenseData escape without a throws clause,
     * so malformed text or a missing otp or playbackInfo key fails construction.
     */
    @SneakyThrows
    public LicenseDownloader(Context context, HttpDataSource.Factory httpDataSourceFactory,
            String licenseUrl, String offlineLicenseData, LicenseTokenProvider licenseTokenProvider) {
        this.context = context;

        // A non-null offlineLicenseData selects the useBerry path, where the URL is cut at its
        // first /wv and a player config is built from the JSON; otherwise the URL stays unchanged
        // and the config stays null.
        boolean useBerry = offlineLicenseData != null;
        String licenseServerUrl;
        VdoPlayer.PlayerConfig playerConfig = null;

        if (useBerry) {
            licenseServerUrl = stripWidevinePath(licenseUrl);
            JSONObject jsonObject = new JSONObject(offlineLicenseData);
            String otp = jsonObject.getString("otp");
            String playbackInfo = jsonObject.getString("playbackInfo");
            playerConfig = VdoPlayer.PlayerConfig.create(otp, playbackInfo);
        } else {
            licenseServerUrl = licenseUrl;
        }

        DefaultDrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(DrmSchemes.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .setLoadErrorHandlingPolicy(new LicenseCallback.LicenseLoadErrorPolicy())
                .setKeyRequestParameters(null)
                .build(new LicenseCallback(false, useBerry, playerConfig, licenseTokenProvider, licenseServerUrl,
                        new HttpMediaDrmCallback(licenseServerUrl, false, httpDataSourceFactory),
                        this::parseResponse));

        licenseHelper = new OfflineLicenseHelper(drmSessionManager, new DrmSessionEventListener.EventDispatcher());
    }

    /**
     * Both keys are optional: a response without annotationCode keeps the previous value, and a
     * reVerifyString, when present, goes to LogFileWriter with the stored context. Text that is
     * not a JSON object is logged and rethrown as IllegalArgumentException.
     */
    private void parseResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("annotationCode")) {
                annotationCode = jsonObject.getString("annotationCode");
            }
            if (jsonObject.has("reVerifyString")) {
                reVerify(jsonObject.getString("reVerifyString"));
            }
        } catch (JSONException e) {
            Logger.warn("OfflineLicenseDownloader", Log.getStackTraceString(e));
            throw new IllegalArgumentException(e);
        }
    }

    private void reVerify(String reVerifyString) {
        LogFileWriter.getInstance().handleReVerify(context, reVerifyString);
    }

    /**
     * Returns the text before the first /wv, so /api/wv/license gives /api; with no /wv it throws
     * IllegalArgumentException, which aborts the constructor.
     */
    private static String stripWidevinePath(String header) {
        int expIndex = header.indexOf("/wv");

        if (expIndex < 0) {
            throw new IllegalArgumentException();
        } else {
            return header.substring(0, expIndex);
        }
    }

    // returns the remaining license and playback durations for the given offline key set id
    public Pair downloadLicense(byte[] initData) {
        return licenseHelper.getLicenseDurationRemainingSec(initData);
    }

    // downloads an offline license for the format and returns its key set id
    public byte[] getOfflineLicense(Format format) {
        return licenseHelper.downloadLicense(format);
    }

    public void releaseLicense() {
        licenseHelper.release();
    }

    /**
     * Null until a parsed license response has carried annotationCode.
     */
    public String getAnnotationCode() {
        return annotationCode;
    }
}
