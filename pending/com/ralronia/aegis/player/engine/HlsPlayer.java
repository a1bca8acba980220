/*
 * Plays an HLS stream whose address is not known up front but comes from a metadata request made
 * per load. onLoad collects subtitle tracks into pendingTasks, installs a process-wide cookie
 * handler and posts fetchMeta to a private network thread. requestMeta performs a GET and
 * Base64-decodes the body into JSON. From that JSON it fills mediaUrl, otp, playbackId, contentId
 * and duration, and stores the response cookies. It then sends message 2 to the inherited handler
 * on success, or message 1 carrying an ErrorEvent on failure. buildMediaSource later reads
 * mediaUrl and joins the HLS source with one WebVTT source per subtitle track; stop clears the
 * fetched state and release3 ends the network thread.
 */
package com.ralronia.aegis.player.engine;

import annotations.SubtitleCue;
import common.ConfigParser;
import common.ErrorMessages;
import errors.ErrorEvent;
import media.MediaInfo;
import util.Logger;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;
import android.util.Log;
import android.view.SurfaceView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.ralronia.aegis.store.OfflineStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class HlsPlayer extends AbstractExoPlayerWrapper {

    /**
     * One CookieManager is shared by every instance; ACCEPT_ORIGINAL_SERVER keeps only cookies
     * whose domain matches the host that sent them.
     */
    private static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Blocking HttpURLConnection calls run on this thread rather than the caller's; it is started
     * in the constructor and quit in release3.
     */
    final private HandlerThread networkThread = new HandlerThread("VdoHls:NetworkThread");
    private final Handler networkHandler;

    private String metaJson;
    private String mediaUrl;

    public HlsPlayer(Context context, SurfaceView surfaceView, OfflineStore store) {
        super(context, surfaceView, store);
        networkThread.start();
        // A looper exists only after start(), so the thread must be started before this Handler is
        // created.
        networkHandler = new Handler(networkThread.getLooper());
    }

    /**
     * Joins lines with no separator, so line breaks in the body are dropped; used only for error
     * bodies.
     */
    private String readStream(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String inputLine;
        StringBuilder response = new StringBuilder();
        while ((inputLine = reader.readLine()) != null) {
            response.append(inputLine);
        }
        reader.close();
        return response.toString();
    }

    /**
     * Expects the default CookieHandler to be a CookieManager, as installCookieHandler makes it
     * when none was set. Only the first cookie parsed from each Set-Cookie header is kept, and it
     * is added with a null URI.
     */
    private void storeCookies(Map<String, List<String>> headerMap) {
        if (headerMap == null) return;
        CookieManager manager = (CookieManager)CookieHandler.getDefault();
        List<String> cookieList = headerMap.get("Set-Cookie");
        if (cookieList == null) return;
        for (String c: cookieList) {
            HttpCookie cookie = HttpCookie.parse(c).get(0);
            manager.getCookieStore().add(null, cookie);
        }
    }

    /**
     * Runs on the network thread and turns failures of requestMeta into message 1 for the handler:
     * IOException maps to code 5124 and JSONException to code 3100, each with a LoadError of
     * status -1.
     */
    private void fetchMeta(final HlsPlayback.PlaybackInfo playbackInfo) {
        try {
            requestMeta(playbackInfo.config.mediaId);
        } catch (IOException e) {
            Logger.error("VdoHls", "meta data error: " + Log.getStackTraceString(e));
            String message = ErrorMessages.getMessage(5124);
            LoadError loadError = new LoadError("IOException", -1, null, e.getMessage());
            // 1: load error
            handler.obtainMessage(
                    1,
                    new ErrorEvent(5124, message, loadError)).sendToTarget();

        } catch (JSONException e) {
            Logger.error("VdoHls", "meta data error: " + Log.getStackTraceString(e));
            String message = ErrorMessages.getMessage(3100);
            LoadError loadError = new LoadError("JSONException", -1, null, e.getMessage());
            handler.obtainMessage(
                    1,
                    new ErrorEvent(3100, message, loadError)).sendToTarget();
        }
    }

    /**
     * Expects Base64 text of a JSON object holding "message"; any failure returns null so the
     * caller falls back to the default text for the code.
     */
    private static String extractErrorMessage(String encoded) {
        try {
            byte[] messageHex = Base64.decode(encoded, Base64.DEFAULT);
            String messageString = new String(messageHex);
            JSONObject messageObject = new JSONObject(messageString);
            return messageObject.getString("message");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The otp argument is the config's mediaId and is appended to the query unchanged.
     */
    private void requestMeta(String otp) throws IOException, JSONException {
        String url = "https://meta.example/a/?p=hls&o=" + otp;
        HttpURLConnection metaConnection = (HttpURLConnection) new URL(url).openConnection();
        metaConnection.setRequestMethod("GET");
        int responseCode = metaConnection.getResponseCode();
        Logger.debug("VdoHls", "response code = " + responseCode);
        // Only status 200 counts as success; any other status, redirects included, takes the error
        // branch.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            BufferedReader in = new BufferedReader(new InputStreamReader(metaConnection.getInputStream()));
            String inputLine;
            StringBuilder response = new StringBuilder();
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();
            String metaResponse = response.toString();
            // The body is Base64 text; the decoded bytes become a String in the platform default
            // charset.
            byte[] messageHex = Base64.decode(metaResponse, Base64.DEFAULT);
            String messageString = new String(messageHex);
            Logger.debug("response_decoded", messageString);
            metaJson = messageString;
            JSONObject jsonObject = new JSONObject(messageString);
            String targetUrl = jsonObject.getString("url");
            Logger.debug("targetUrl", targetUrl);
            mediaUrl = targetUrl;
            // Note the mapping as written: "id" feeds otp, "title" feeds playbackId and
            // "description" (or "NA" when absent) feeds contentId.
            String title = jsonObject.getString("id");
            this.otp = title;
            String uniqueId = jsonObject.getString("title");
            this.playbackId = uniqueId;
            String tag = jsonObject.has("description") ? jsonObject
                    .getString("description") : "NA";
            this.contentId = tag;
            // "duration" is a string of seconds turned into milliseconds, for example "90" gives
            // 90000.
            this.duration = Integer.parseInt(jsonObject.getString("duration")) * 1000;
            this.pendingError = new MediaInfo(1, this.otp, playbackId, contentId, duration);
            // parse annotations
            try {
                if (jsonObject.has("annotations")) {
                    String annotations = jsonObject.getString("annotations");
                    parseAnnotations(annotations);
                }
            } catch (Exception e) {
                Logger.error("VdoHls", Log.getStackTraceString(e));
            }
            // report meta data
            try {
                reportMetaData(metaJson);
            } catch (Exception e) {
                Logger.error("VdoHls", Log.getStackTraceString(e));
            }
            // put cookies
            storeCookies(metaConnection.getHeaderFields());

            // 2: meta data loaded
            handler.obtainMessage(2).sendToTarget();
        } else {
            Logger.debug("VdoHls", "meta call failed: " + responseCode);
            InputStream inputStream = metaConnection.getErrorStream();
            String bodyText;
            try {
                // "metaError" stands in for the body when there is no error stream or it cannot be
                // read.
                bodyText = inputStream == null ? "metaError" : readStream(inputStream);
            } catch (IOException e) {
                Logger.error("VdoHls", Log.getStackTraceString(e));
                bodyText = "metaError";
            }
            String message = null;
            int errorCode = 5120;
            // Status 4xx gives code 5122 and uses the server's own message when it decodes, 5xx
            // gives 5123, and anything else keeps 5120. For example, 404 with a body decoding to
            // {"message":"x"} gives 5122 with "x", while 503 gives 5123 with ErrorMessages text.
            if (responseCode >= 400 && responseCode < 500) {
                message = extractErrorMessage(bodyText);
                errorCode = 5122;
            } else if (responseCode >= 500 && responseCode < 600) {
                errorCode = 5123;
            }
            if (message == null) {
                message = ErrorMessages.getMessage(errorCode);
            }
            LoadError loadError = new LoadError("metaError", responseCode, url, bodyText);
            handler.obtainMessage(
                    1,
                    new ErrorEvent(errorCode, message, loadError)).sendToTarget();
        }
    }

    /**
     * Saves the raw decoded metadata JSON under "hlsMeta" only when sessionReporter is set.
     */
    private void reportMetaData(String metaJson) {
        OfflineStore store = sessionReporter;
        if (store != null) {
            store.put("hlsMeta", metaJson);
        }
    }

    /**
     * An empty cue array posts nothing; otherwise delivery is posted to the handler so the
     * listener runs on the handler's thread rather than the network thread.
     */
    private void parseAnnotations(String annotationsJson) throws JSONException {
        SubtitleCue[] cues = Logger.parseAnnotations(annotationsJson);
        if (cues.length == 0) return;
        handler.post(() -> notifyAnnotations(cues));
    }

    private void notifyAnnotations(SubtitleCue[] cues) {
        HlsPlayback.AnnotationListener listener = trackListener;
        if (listener != null) {
            listener.onAnnotations(cues);
        }
    }

    /**
     * Sets the default only when none exists, so a handler already installed for the process stays
     * in place.
     */
    private void installCookieHandler() {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(cookieManager);
        }
    }

    /**
     * pendingTasks is cleared on each load so tracks from an earlier load do not carry over.
     * Offline playback skips subtitle parsing, and a JSON error is logged while the load
     * continues. The metadata fetch is always posted last.
     */
    @Override
    protected void onLoad(HlsPlayback.PlaybackInfo playbackInfo) {
        try {
            pendingTasks.clear();
            if (!playbackInfo.config.offline) {
                new ConfigParser(playbackInfo.otp).parseSubtitles(pendingTasks);
            }
        } catch (JSONException e) {
            Logger.error("VdoHls", Log.getStackTraceString(e));
        }
        installCookieHandler();
        networkHandler.post(() -> fetchMeta(playbackInfo));
    }

    @Override
    protected void prepareOffline() {
    }

    @Override
    public void release3() {
        super.release3();
        // The thread is quit after the superclass release; tasks still queued on it are not run.
        networkThread.quit();
    }

    @Override
    public void stop() {
        super.stop();
        // Cleared so a later load cannot reuse the previous stream's address or metadata.
        mediaUrl = null;
        metaJson = null;
    }

    /**
     * Needs mediaUrl from a completed requestMeta. The HLS source sits at index 0 and the
     * subtitles follow, so two tracks give an array of three. If building any subtitle source
     * throws, the plain HLS source is returned.
     */
    @Override
    protected MediaSource buildMediaSource(DataSource.Factory dataSourceFactory, final MediaSourceEventListener eventListener,
                                                final Handler handler, String playbackId) {

        Uri uri = Uri.parse(mediaUrl);
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).setMimeType("application/x-mpegURL").build();
        MediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem);
        hlsMediaSource.addEventListener(handler, eventListener);
        if (pendingTasks.isEmpty()) {
            return hlsMediaSource;
        } else {
            try {
                List<SingleSampleMediaSource> subTitleSources = new ArrayList<>();
                for (ConfigParser.SubtitleTrack task: pendingTasks) {
                    Uri subtitleUri = Uri.parse(task.url);
                    // Each track is declared as WebVTT with its language and no selection flags.
                    MediaItem.Subtitle subTitleMediaItem = new MediaItem.Subtitle(subtitleUri,
                            "text/vtt", task.language, 0);

                    SingleSampleMediaSource subTitleSource = new SingleSampleMediaSource.Factory(
                            dataSourceFactory).createMediaSource(subTitleMediaItem, -9223372036854775807L);
                    subTitleSources.add(subTitleSource);
                }

                MediaSource[] mediaSources = new MediaSource[subTitleSources.size() + 1];
                mediaSources[0] = hlsMediaSource;
                for (int i = 0; i < subTitleSources.size(); i++) {
                    SingleSampleMediaSource subsSrc = subTitleSources.get(i);
                    mediaSources[i + 1] = subsSrc;
                }
                return new MergingMediaSource(mediaSources);
            } catch (Exception e) {
                Logger.error("VdoHls", Log.getStackTraceString(e));
            }
        }
        return hlsMediaSource;
    }
}
