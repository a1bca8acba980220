/*
 * Plays DASH streams protected by Widevine, either online or from a downloaded copy. onLoad runs
 * first: it reads the otp JSON for metadata, subtitles, the manifest and license URLs, or for an
 * offline load the local manifest path and a stored key set id from the session JSON. On success
 * it posts handler message 2, and on failure message 1 with an ErrorEvent. buildMediaSource later
 * reads manifestUrl, licenseUrl and offlineKeySetId as onLoad left them and picks the online or
 * offline DRM manager. License metadata reaches onMetadata through metadataListener, and stop
 * clears the three fields.
 */
package com.ralronia.aegis.player.engine;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.ralronia.aegis.offline.OfflineStore;

import common.Logger;
import drm.DrmSchemes;
import events.ErrorEvent;
import model.MediaMetadata;
import parser.ConfigParser;
import parser.ErrorMessages;
import util.SdkUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class DashPlayer extends AbstractExoPlayerWrapper {
    /**
     * Shared by every instance. installCookieHandler makes it the process default only when no
     * default exists. ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server
     * that sent them.
     */
    private static final CookieManager cookieManager;

    static {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Created once in the constructor and handed to every online LicenseCallback, so license
     * metadata always ends up in onMetadata of this instance.
     */
    private final LicenseCallback.LicenseListener metadataListener;

    private String manifestUrl;
    private String licenseUrl;
    /**
     * Identifies a stored offline license. It is decoded from Base64 during an offline onLoad and
     * used by createOfflineDrmManager and prepareOffline.
     */
    private byte[] offlineKeySetId;

    public DashPlayer(Context context,
                        SurfaceView surfaceView,
                        OfflineStore offlineStore) {
        super(context, surfaceView, offlineStore);
        metadataListener = metadata -> onMetadata(metadata);
    }

    /**
     * The order matters. parseMetadata runs first, so a missing key or a non-numeric duration
     * fails with code 3100 before any URL is set. The license URL is read in both modes, but the
     * manifest URL comes from the otp only for online loads.
     */
    @Override
    protected void onLoad(PlayerEngine.PlaybackInfo pbInfo) {
        String entitlementUrl;
        try {
            parseMetadata(pbInfo.otp);
            ConfigParser cp = new ConfigParser(pbInfo.otp);
            try {
                // Clearing the list keeps subtitle tracks from an earlier load out of this one.
                // Offline loads leave it empty, so buildMediaSource returns the DASH source on its
                // own.
                pendingTasks.clear();
                if (!pbInfo.config.offline) {
                    cp.collectSubtitles(pendingTasks);
                }
            } catch (JSONException e) {
                Logger.warn("VdoDash", Log.getStackTraceString(e));
            }
            if (!pbInfo.config.offline) {
                manifestUrl = cp.getManifestUrl("dash");
            }
            entitlementUrl = cp.getLicenseUrl();
        } catch (JSONException | NumberFormatException e) {
            Logger.warn("VdoDash", Log.getStackTraceString(e));
            final int code = 3100;
            String errorMessage = ErrorMessages.forCode(code);
            LoadError loadError = new LoadError(
                    e.getClass().getSimpleName(), -1, null, e.getMessage()
            );
            ErrorEvent event = new ErrorEvent(code, errorMessage, loadError);
            // The error is delivered through the handler, and the method returns before the cookie
            // handler is installed or message 2 is sent.
            handler.obtainMessage(1, event).sendToTarget();
            return;
        }

        if (pbInfo.config.offline) {
            try {
                otp = pbInfo.config.offlineOtp;
                licenseUrl = entitlementUrl;
                // The session id is itself a JSON string. "ext_manf" holds a local file path,
                // which buildMediaSource opens with Uri.fromFile, and "ext_k" holds the Base64 key
                // set id.
                manifestUrl = new JSONObject(pbInfo.sessionId).getString("ext_manf");
                offlineKeySetId = Base64.decode(new JSONObject(pbInfo.sessionId).getString("ext_k"),
                        Base64.DEFAULT);
            } catch (JSONException | IllegalArgumentException | NullPointerException e) {
                Logger.warn("VdoDash", Log.getStackTraceString(e));
                final int code = 4101;
                String errorMessage = ErrorMessages.forCode(code);
                LoadError loadError = new LoadError(
                        e.getClass().getSimpleName(), -1, null, e.getMessage()
                );
                ErrorEvent event = new ErrorEvent(code, errorMessage, loadError);
                handler.obtainMessage(1, event).sendToTarget();
                return;
            }
        } else {
            try {
                String playbackToken = pbInfo.config.playbackToken;
                otp = Logger.extractOtp(playbackToken);
                // The online license URL is cut at "/wv". When that marker is absent,
                // stripWidevineSuffix throws IllegalArgumentException and the load fails with code
                // 4101.
                licenseUrl = stripWidevineSuffix(entitlementUrl);
            } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
                Logger.warn("VdoDash", Log.getStackTraceString(e));
                final int code = 4101;
                String errorMessage = ErrorMessages.forCode(code);
                LoadError loadError = new LoadError(
                        e.getClass().getSimpleName(), -1, null, e.getMessage()
                );
                ErrorEvent event = new ErrorEvent(code, errorMessage, loadError);
                handler.obtainMessage(1, event).sendToTarget();
                return;
            }
        }
        String dbg = new StringBuilder()
                .append('[').append(manifestUrl)
                .append(", ").append(licenseUrl)
                .append(']')
                .toString();
        Logger.info("VdoDash", dbg);
        pendingError = new MediaMetadata(
                pbInfo.config.offline ? 2 : 1,
                otp, playbackId, contentId, duration);
        // This runs before message 2 is posted, so the HTTP requests made after it use the shared
        // cookie store through the default CookieHandler.
        installCookieHandler();
        handler.obtainMessage(2).sendToTarget();
    }

    /**
     * Returns null below API 18, where the framework MediaDrm is unavailable. The true flag passed
     * to HttpMediaDrmCallback forces every license request to entitlementUrl. LicenseCallback
     * receives the token provider and metadataListener, and failed license loads follow
     * LicenseLoadErrorPolicy.
     */
    private DrmSessionManager createOnlineDrmManager(String userAgent, String entitlementUrl) {
        if (SdkUtil.SDK_INT < 18) {
            return null;
        }
        final UUID uuid = DrmSchemes.WIDEVINE_UUID;

        DefaultHttpDataSource.Factory udsf = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        HttpMediaDrmCallback httpDrmCallback = new HttpMediaDrmCallback(entitlementUrl, true, udsf);

        LicenseCallback licenseCallback = new LicenseCallback(
                false,
                true,
                playbackRequest.config,
                playbackRequest.tokenProvider,
                entitlementUrl,
                httpDrmCallback,
                metadataListener);
        DefaultDrmSessionManager drm = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(
                        uuid,
                        FrameworkMediaDrm.DEFAULT_PROVIDER)
                .setLoadErrorHandlingPolicy(new LicenseCallback.LicenseLoadErrorPolicy())
                .build(licenseCallback);

        return drm;

    }

    /**
     * Unlike the online path, this uses a fixed user agent, no token provider, no metadata
     * listener and the default load error policy. setMode is called right after build, before any
     * DRM session exists, so playback uses the stored license named by offlineKeySetId.
     */
    private DrmSessionManager createOfflineDrmManager(byte[] offlineKeySetId, String entitlementUrl) {
        if (SdkUtil.SDK_INT < 18) {
            return null;
        }
        final UUID uuid = DrmSchemes.WIDEVINE_UUID;

        DefaultHttpDataSource.Factory udsf = new DefaultHttpDataSource.Factory().setUserAgent("VdoDash");
        HttpMediaDrmCallback httpDrmCallback = new HttpMediaDrmCallback(entitlementUrl, true, udsf);
        LicenseCallback offlineLicenseCallback = new LicenseCallback(
                true,
                true,
                playbackRequest.config,
                null,
                entitlementUrl,
                httpDrmCallback,
                null);
        DefaultDrmSessionManager drm = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(offlineLicenseCallback);

        drm.setMode(
                0, offlineKeySetId);
        return drm;
    }

    /**
     * Relies on licenseUrl and offlineKeySetId from onLoad. The result can be null below API 18.
     */
    private DrmSessionManager selectDrmSessionManager(String userAgent) {
        DrmSessionManager ret;
        if (playbackRequest.config.offline) {
            ret = createOfflineDrmManager(offlineKeySetId, licenseUrl);
        } else {
            ret = createOnlineDrmManager(userAgent, licenseUrl);
        }
        return ret;
    }

    /**
     * "title" and "duration" are required, and "description" falls back to "NA". The duration
     * string is in seconds and is stored in milliseconds, for example "42" becomes 42000.
     */
    private void parseMetadata(String otp) throws JSONException {
        JSONObject metadata = new JSONObject(otp);
        this.playbackId = metadata.getString("title");
        this.contentId = metadata.has("description") ? metadata.getString("description") : "NA";
        this.duration = Integer.parseInt(metadata.getString("duration")) * 1000;
    }

    /**
     * Both keys are optional. annotationCode goes to parseSubtitles and reVerifyString goes to
     * reportLog, and an absent key is skipped.
     */
    private void parseAnnotations(String annotationData) throws UnsupportedEncodingException, JSONException {
        JSONObject annotation = new JSONObject(annotationData);
        if (annotation.has("annotationCode")) {
            String code = annotation.getString("annotationCode");
            parseSubtitles(code);
        }
        if (annotation.has("reVerifyString")) {
            String signature = annotation.getString("reVerifyString");
            reportLog(signature);
        }
    }
    /**
     * Ignored once the player is stopped. The two try blocks are independent, so bad annotation
     * data still lets the tags be reported, and the JSON is parsed once in each block.
     */
    private void onMetadata(String metadata) {
        if (isStopped) {
            return;
        }
        try {
            parseAnnotations(metadata);
        } catch (Exception e) {
            Logger.warn("VdoDash", Log.getStackTraceString(e));
        }
        try {
            JSONObject data = new JSONObject(metadata);
            if (data.has("tags")) {
                String tagString = data.getString("tags");
                EventReporter.notifyTags(sessionReporter, tagString);
            }
        } catch (Exception e) {
            Logger.warn("VdoDash", Log.getStackTraceString(e));
        }

    }

    private static String stripWidevineSuffix(String streamUrl) {
        int widevineStringPosition = streamUrl.indexOf("/wv");
        if (widevineStringPosition < 0) {
            throw new IllegalArgumentException();
        }
        return streamUrl.substring(0, widevineStringPosition);
    }

    private void installCookieHandler() {
        // An existing default handler is left as it is, even if it is not cookieManager.
        if(CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(cookieManager);
        }
    }

    /**
     * Asks the license server how much license time and playback time remain for the stored key
     * set. Both values stay -1 when the lookup throws, and they are reported either way in a
     * separate try block.
     */
    @Override
    protected void prepareOffline() {
        long licenseDuration = -1;
        long playbackDuration = -1;
        try {
            final DrmSessionEventListener.EventDispatcher EVENT_DISPATCHER = new DrmSessionEventListener.EventDispatcher();
            DefaultHttpDataSource.Factory udsf = new DefaultHttpDataSource.Factory().setUserAgent("VdoDash");
            OfflineLicenseHelper licenseHelper = OfflineLicenseHelper.newWidevineInstance(licenseUrl, udsf, EVENT_DISPATCHER);
            Pair<Long, Long> durations = licenseHelper.j(offlineKeySetId);
            licenseDuration = durations.first;
            playbackDuration = durations.second;
            Logger.info("VdoDash", "lic rem " + licenseDuration + ", playback " + playbackDuration);
            licenseHelper.release();
        } catch (Exception e) {
            Logger.warn("VdoDash", Log.getStackTraceString(e));
        }
        try {
            EventReporter.notifyLicenseDuration(sessionReporter, licenseDuration, playbackDuration);
        } catch (Exception e) {
            Logger.warn("VdoDash", Log.getStackTraceString(e));
        }
    }

    @Override
    protected MediaSource buildMediaSource(DataSource.Factory mediaDataSourceFactory,
                                       MediaSourceEventListener eventListener,
                                       Handler mainHandler,
                                       String userAgent) {
        // Offline manifestUrl is a local file path, while online it is a network URL.
        Uri playbackUri = playbackRequest.config.offline ? Uri.fromFile(new File(manifestUrl)) : Uri.parse(manifestUrl);
        DrmSessionManager drmManager = selectDrmSessionManager(userAgent);

        DashMediaSource.Factory dmsFactory = new DashMediaSource.Factory(mediaDataSourceFactory);
        BaseMediaSource dashMediaSource = dmsFactory.setDrmSessionManager(drmManager).createMediaSource(
                // create a dash MediaItem
                new MediaItem.Builder()
                        .h(playbackUri)
                        .e(MimeTypes.APPLICATION_MPD)
                        .build()
        );

        // Only the DASH source gets the event listener. Subtitle sources are added without it.
        dashMediaSource.addEventListener(mainHandler, eventListener);

        // With no subtitle tasks, for example on every offline load, no merging is needed.
        if (pendingTasks.isEmpty()) {
            return dashMediaSource;
        }

        try {
            // add text to video source
            List<MediaSource> subtitles = new ArrayList<>();
            // Build the subtitle MediaSource.
            for (ConfigParser.SubtitleTrack t : pendingTasks) {
                Uri tUri = Uri.parse(t.url);

                // Each track is declared as WebVTT in the track's language with selection flags 0.
                MediaItem.Subtitle subtitle = new MediaItem.Subtitle(tUri, MimeTypes.TEXT_VTT, t.language, 0);

                SingleSampleMediaSource.Factory singleSampleMediaSourceBuilder = new SingleSampleMediaSource.Factory(mediaDataSourceFactory);
                // C.TIME_UNSET leaves the subtitle duration unknown to the player.
                SingleSampleMediaSource subtitleSource = singleSampleMediaSourceBuilder.createMediaSource(subtitle, C.TIME_UNSET);
                subtitles.add(subtitleSource);
            }

            // video and subtitles merged into one MediaSource
            MediaSource[] mediaSources = new MediaSource[subtitles.size() + 1];
            mediaSources[0] = dashMediaSource;
            for (int j = 0; j < subtitles.size(); j++) {
                mediaSources[j+1] = subtitles.get(j);
            }
            return new MergingMediaSource(mediaSources);
        } catch (Exception e) {
            Logger.warn("VdoDash", Log.getStackTraceString(e));
            return dashMediaSource;
        }
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    public void stop() {
        super.stop();
        // After stop, a new onLoad is needed before buildMediaSource can run again.
        manifestUrl = null;
        licenseUrl = null;
        offlineKeySetId = null;
    }
}
